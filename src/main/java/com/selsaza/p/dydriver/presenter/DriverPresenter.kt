/*
 * Runs the driver's order actions from one Activity: calling a passenger, filling in missing
 * passenger details, reporting a no-show, opening the health-code screens, negotiation and return
 * requests. Each action builds request parameters through the DriverApplication and sends them
 * with DyHpTask. On success the response either goes to a caller-supplied Consumer or its data is
 * passed to a newly started Activity. Most actions return early when the activity is null. The
 * companion object checks whether the vehicle is usable using application state alone, without an
 * instance.
 */
package com.selsaza.p.dydriver.presenter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.util.Consumer
import androidx.databinding.ViewDataBinding
import com.selsaza.p.core.util.GsonHelper
import com.selsaza.p.core.util.joAsString
import com.selsaza.p.dycom.common.MyHelper
import com.selsaza.p.dycom.http.DyHpTask
import com.selsaza.p.dycom.util.DialogUtil
import com.selsaza.p.dydriver.BR
import com.selsaza.p.dydriver.DriverApplication
import com.selsaza.p.dydriver.R
import com.selsaza.p.dydriver.ui.health_code.CheckHealthCodeActivity
import com.selsaza.p.dydriver.ui.health_code.UploadHealthCodeActivity
import com.selsaza.p.dydriver.ui.negotiation.NegotiationActivity
import com.google.gson.JsonObject
import com.previewlibrary.GPreviewBuilder
import com.previewlibrary.enitity.ThumbViewInfo
import org.apache.commons.lang3.StringUtils

open class DriverPresenter(private val activity: Activity?) {

    /**
     * Resolved on first use from the activity's application, then shared by every request builder
     * in the class.
     */
    private val driverApp: DriverApplication by lazy {
        activity?.application as DriverApplication
    }

    fun callPhone(orderId: String?, mobile: String) {
        // Always asks for the call to be logged.
        callPhone(orderId, mobile, true)
    }

    fun callPhone(orderId: String?, mobile: String, isLog: Boolean = true) {
        // A blank number ends silently. The call log is sent only when an activity exists to place
        // the call from.
        if (StringUtils.isBlank(mobile)) {
            return
        }

        activity?.let {
            MyHelper.callMobile(it, mobile)
            if (isLog) {
                callPassengerLog(orderId)
            }
        }
    }

    fun callPassengerLog(orderId: String?, dealer: Consumer<JsonObject>? = null) {
        // A null or empty id sends nothing, so the non-null assertion below only ever sees a
        // non-empty id. The response goes to dealer only when one is given.
        if (TextUtils.isEmpty(orderId)) return
        val reqParams = driverApp.getReqParams("api_driver_order", "callPassengerLog")
        reqParams.put("order_id", orderId!!)

        DyHpTask().launchPost(null, reqParams, null) { dealer?.accept(it) }
    }

    /**
     * 进行信息补全
     * user_name
     */
    fun replenishInfo(itemMap: Map<String, Any>?, consumer: Consumer<JsonObject>?) {
        // With no item map or no activity, no dialog is shown and consumer is never called.
        itemMap ?: return
        val act = activity ?: return

        //订单乘客数据，编辑后将数据发送至后台
        val detailMap: MutableMap<String, Any> = HashMap<String, Any>()
        // The layout edits a copy, not the caller's map. user_name is reset so that field always
        // starts empty.
        detailMap.putAll(itemMap)
        detailMap["user_name"] = ""

        val bindDlg =
            DialogUtil.createBindDlg(act, R.layout.dlg_replenish_info)
        // createBindDlg returns the dialog at index 0 and its binding at index 1, and these casts
        // rely on that order.
        val dlg = bindDlg[0] as Dialog
        val binding = bindDlg[1] as ViewDataBinding

        dlg.setCanceledOnTouchOutside(false)

        dlg.findViewById<View>(R.id.tvCancel).setOnClickListener {
            dlg.dismiss()
        }
        dlg.findViewById<View>(R.id.fivClose).setOnClickListener {
            dlg.dismiss()
        }
        dlg.findViewById<View>(R.id.tvConfirm).setOnClickListener {
            // The map is serialized when Confirm is clicked, so the request carries whatever the
            // bound layout has written into detailMap by then.
            val data = GsonHelper.fromObject(detailMap)

            val par = driverApp.getTransParams("replenishInfo")
            par.add("data", data)

            DyHpTask().launchTrans(
                activity,
                par,
                null,
                {
                    // The dialog closes only here or through the two dismiss buttons, so it stays
                    // open until a submission reaches this callback.
                    MyHelper.showMsg(act, "提交成功")
                    consumer?.accept(it)
                    dlg.dismiss()
                }
            )
        }

        // The pending bindings run before show(), so the dialog first appears already filled from
        // detailMap.
        binding.setVariable(BR.detailMap, detailMap)
        binding.executePendingBindings()
        dlg.show()
    }

    /**
     * 乘客未上车，夹在同一个接口
     *
     * @param info 订单乘客信息/或订单信息
     */
    fun passengerNotGetOn(info: Map<String, Any?>, consumer: Consumer<JsonObject>?) {
        // Converts the map to JSON and reuses the JsonObject overload.
        passengerNotGetOn(GsonHelper.fromObject(info), consumer)
    }

    /**
     * 乘客未上车，夹在同一个接口
     *
     * @param info 订单乘客信息/或订单信息
     */
    fun passengerNotGetOn(info: JsonObject?, consumer: Consumer<JsonObject>?) {
        val par = driverApp.getTransParams("passengerNotGetOn")
        // With null info the request goes out without a data field.
        if (info != null) {
            par.add("data", info)
        }
        DyHpTask().launchTrans(
            activity,
            par
        ) {
            consumer?.accept(it)
        }
    }

    /**
        去查看乘客的健康码
     */
    fun goToCheckHealthCode(orderId: String) {
        val act = activity ?: return
        val par = driverApp.getTransParams("healthCodes")
        par.addProperty("order_id", orderId)

        DyHpTask().launchTrans(activity, par) {
            val data = it.getAsJsonObject("data")
            // The response must hold data.passenger_list. An empty list ends here and opens no
            // screen.
            val passengerList = data.getAsJsonArray("passenger_list")

            if (passengerList.size() == 0) {
                return@launchTrans
            }

            // Each passenger adds one preview entry from its health_code_img URL. For example,
            // three passengers give three images, and the viewer opens on the first with a numeric
            // indicator.
            val infos = ArrayList<ThumbViewInfo>(passengerList.size())
            for (item in passengerList) {
                val url = item.joAsString("health_code_img")
                infos.add(ThumbViewInfo(url))
            }

            val intent = Intent(act, CheckHealthCodeActivity::class.java)
            intent.putExtra("detail", data.toString())
            intent.putParcelableArrayListExtra("imagePaths",infos)
            intent.putExtra("position", 0)
            intent.putExtra("type", GPreviewBuilder.IndicatorType.Number)
            act.startActivity(intent)
        }
    }

    /**
     * 跳转到填报健康码
     */
    fun goToUploadHealthCode(arrangeCode: String?, orderId: String?) {
        val act = activity ?: return
        val par = driverApp.getTransParams("healthCodes")

        // Each id is sent only when it is non-empty, while show_origin_mobile is always sent as
        // "1".
        if(!TextUtils.isEmpty(arrangeCode)) {
            par.addProperty("arrange_code", arrangeCode)
        }

        if(!TextUtils.isEmpty(orderId)) {
            par.addProperty("order_id", orderId)
        }

        par.addProperty("show_origin_mobile", "1")

        DyHpTask().launchTrans(activity, par, null) {
            val intent = Intent(act, UploadHealthCodeActivity::class.java)
            // The whole data element is forwarded as a JSON string for the next screen to parse.
            intent.putExtra("data", it["data"].toString())
            act.startActivity(intent)
        }
    }

    /**
     * 前去改签申请
     */
    fun orderNegotiation(order: JsonObject) {
        val act = activity ?: return

        // The order object is given to getTransParams for inclusion in the request.
        val par = driverApp.getTransParams("goToNegotiation", order)
        DyHpTask().launchTrans(activity, par) {
            val intent = Intent(act, NegotiationActivity::class.java)
            intent.putExtra("detail", it["data"].toString())
            act.startActivity(intent)
        }
    }

    /**
     * 申请退货
     */
    fun applyReturn(order: JsonObject, onSuc: Consumer<JsonObject>? = null) {
        val act = activity ?: return
        // The request is built and sent only after the user confirms the dialog.
        DialogUtil.showCancelConfirmDlg(act, "是否确认申请退货？") {
            val par = driverApp.getTransParams("applyReturn", order)
            DyHpTask().launchTrans(activity, par) {
                onSuc?.accept(it)
            }
        }

    }

    companion object{
        /**
         * 车辆是否可用
         *
         * @param type  1 抢单 2 接单
         */
        fun checkVehicleUsable(context: Context, type: Int): Boolean {
            // Type 1 shows the push-order stop cause and type 2 the accept-order stop cause, while
            // other values show nothing. Showing a cause does not change the result: for example,
            // type 2 with a non-empty acceptOrderStopCause shows the message and still returns
            // vs.usable.
            val app = context.applicationContext as DriverApplication
            val vs = app.vehicleStatus
            if (type == 1 && !TextUtils.isEmpty(vs.pushOrderStopCause)) {
                MyHelper.showMsg(context, vs.pushOrderStopCause)
            }
            if (type == 2 && !TextUtils.isEmpty(vs.acceptOrderStopCause)) {
                MyHelper.showMsg(context, vs.acceptOrderStopCause)
            }
            return vs.usable
        }
    }
}
