/*
 * Gathers the order screen's actions: opening detail, map, contact and QR-code screens, showing
 * confirm and input dialogs, and sending order requests. Each request starts from a parameter
 * object named after an action by myApp.getTransParams, gets extra fields, and is sent with
 * DyHpTask.launchTrans. Success handlers open screens, show messages or pass the response JSON to
 * a caller's callback. Dialogs come from DialogUtil, and bound dialogs return an array holding the
 * Dialog at index 0 and its binding at index 1. formatAddress is the only pure helper and touches
 * no shared state.
 */
package cn.quadavan.maindriver.ui.order.presenter

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import cn.quadavan.maindriver.BR
import cn.quadavan.maindriver.R
import cn.quadavan.maindriver.bean.OrderInfo
import com.selsaza.p.core.util.GsonHelper
import cn.quadavan.maindriver.common.MyApplication
import cn.quadavan.maindriver.common.MyHelper
import cn.quadavan.maindriver.ui.order.ContactPassengerActivity
import cn.quadavan.maindriver.ui.order.DriverMapActivity
import cn.quadavan.maindriver.ui.order.OrderDetailsActivity
import cn.quadavan.maindriver.ui.order.certification.RealNameQRCodeActivity

import com.selsaza.p.core.util.joAsInt
import com.selsaza.p.dycom.common.MapHelper
import com.selsaza.p.dycom.http.DyHpTask
import com.selsaza.p.dycom.util.DialogUtil
import com.selsaza.p.dydriver.presenter.DriverPresenter
import com.selsaza.p.dydriver.util.OrderPrinter
import com.google.gson.JsonObject

import io.reactivex.functions.Consumer

class OrderPresenter(context: Activity) : DriverPresenter(context) {

    /**
     * Hosting activity, used to start every screen and as the owner of every dialog and request.
     */
    val mContext: Activity = context
    /**
     * The cast throws if the application object is not a MyApplication, so this presenter only
     * works in that app.
     */
    val myApp = context.applicationContext as MyApplication

    /**
     * One printer per presenter, shared by both print overloads.
     */
    private val printer = OrderPrinter(context)

    fun goToOrderDetail(info: OrderInfo?) {
        // A null order returns without starting any screen.
        var orderInfo: OrderInfo = info ?: return

        val bundle = Bundle().apply {
            putSerializable("order_obj", orderInfo)
        }
        val intent = Intent(mContext, OrderDetailsActivity::class.java)
        intent.putExtras(bundle)
        mContext.startActivity(intent)
    }

    /**
     * Fetches the full order from the server first, then hands the response's "data" object to the
     * OrderInfo overload, which opens the detail screen.
     */
    fun goToOrderDetail(orderNo: String, inCase: String = "", subArrangeCode: String?) {
        if (TextUtils.isEmpty(orderNo)) {
            return
        }
        val transParams = myApp.getTransParams("orderDetail").apply {
            addProperty("order_no", orderNo)
            // Empty or null optional values are left out of the request instead of sent as empty
            // fields.
            if (!TextUtils.isEmpty(inCase)) {
                addProperty("inCase", inCase)
            }
            if (!TextUtils.isEmpty(subArrangeCode)) {
                addProperty("sub_arrange_code", subArrangeCode)
            }
        }
        DyHpTask().launchTrans(mContext, transParams) {
            var data = it.getAsJsonObject("data")
            goToOrderDetail(OrderInfo.newInstance(data.toString()))
        }
    }

    /**
     * Both arguments must be non-null, because the !! operators throw before the map app is
     * opened.
     */
    fun goToBaiDuMap(location: String?, title: String?) {
        MapHelper.openBaiDuMapApp(mContext, location!!, title!!, true)
    }

    fun ferryTransfer(v: TextView?, order: OrderInfo?) {
        if (v == null || order == null) {
            return
        }
        ferryTransfer(v, order.srcObject)
    }

    /**
     * Shows a bound confirm dialog whose title embeds the tapped view's current text; the click
     * handler gets the map, binding, dialog, flag and order so it can act on the choice.
     */
    fun ferryTransfer(v: TextView, passengerOrder: JsonObject) {
        val isFerryTransferNeedPickUpType = passengerOrder.joAsInt("isFerryTransferNeedPickUpType")
        DialogUtil.createBindDlg(mContext, R.layout.dlg_ferry_transfer).apply {
            val dlg = this[0] as Dialog
            val binding = this[1] as ViewDataBinding
            // The flag is stored as a string, so an int 1 becomes "1" in the bound map.
            val map = mutableMapOf<String, Any>("title" to "确认${v.text}?", "isFerryTransferNeedPickUpType" to "$isFerryTransferNeedPickUpType")
            // data binding variable ids of the dialog layout
            binding.setVariable(BR.dataMap, map)

            binding.setVariable(BR.click
                    , OrderPresenterFerryTransferClosure(map, binding, dlg, isFerryTransferNeedPickUpType, this@OrderPresenter, v, passengerOrder))

            dlg.show()
        }
    }

    /**
     * With JvmOverloads, Java callers also get a one-argument version that uses the default driver
     * type.
     */
    @JvmOverloads
    fun goToDriverMap(curOrder: OrderInfo?, driverType: String? = "昆明分流") {
        val bundle = Bundle().apply {
            putSerializable("order_obj", curOrder)
        }
        val intent = Intent(mContext, DriverMapActivity::class.java)
        intent.putExtra("driverType", driverType)
        intent.putExtras(bundle)
        mContext.startActivity(intent)
    }

    /**
     * Returns [street part, prov, city, district]; prov and city come back unchanged, and only the
     * address and possibly the district are rewritten.
     */
    fun formatAddress(address: String, prov: String, city: String, district: String): Array<String> {
        // Every occurrence of each region name is removed, not only a leading one.
        val betweenAddress = address.replace(district, "").replace(city, "").replace(prov, "")
        // trim leading and trailing whitespace / control characters
        var start = 0
        var end = betweenAddress.length - 1
        var isStart = false
        // The range is fixed when the loop starts. The first phase advances start past chars with
        // code <= 32; once a visible char is found, the second phase moves end back. An empty
        // string skips the loop and yields ""; an all-blank string leaves start past end, also
        // yielding "".
        for (i in start..end) {
            var charAt = betweenAddress[if (isStart) end else start]
            val isEmpty = charAt.toInt() <= 32
            if (!isStart) {
                if (!isEmpty) {
                    isStart = true
                } else {
                    start++
                }
            } else {
                if (!isEmpty) {
                    break
                }
                --end
            }
        }
        var newAddress = betweenAddress.subSequence(start, end + 1).toString()
        // The text up to and including the first "区" is taken as a district prefix.
        val indexOf = newAddress.indexOf("区")
        var newDistrict = district
        if (-1 != indexOf) {
            val districtPrefix = newAddress.substring(0, indexOf + 1)
            // Example with remainder "X区Y": an empty district gives address "Y" and district "X区";
            // district "X区" gives "Y"; any other district keeps "X区Y", with repeats of the prefix
            // removed.
            if ("" == district) {
                newAddress = newAddress.replace(districtPrefix, "")
                newDistrict = districtPrefix
            } else if (districtPrefix == district) {
                newAddress = newAddress.replace(districtPrefix, "")
            } else {
                newAddress = "$districtPrefix${newAddress.replace(districtPrefix, "")}"
            }
        }
        return arrayOf(newAddress, prov, city, newDistrict)
    }

    fun showContactPassengerDlg(order: OrderInfo) {
        // When the order says the mobile must not be shown, only a message appears and no dialog
        // opens.
        if (!order.showPassengerMobile()) {
            MyHelper.showMsg(mContext, "已超过48小时，请勿打扰客人")
            return
        }
        val dlg = DialogUtil.createDlg(mContext, R.layout.dlg_contact_passenger)
        dlg.findViewById<View>(R.id.btnCancel).setOnClickListener { dlg.dismiss() }
        dlg.findViewById<TextView>(R.id.btnConfirm).setOnClickListener {
            dlg.dismiss()

            val intent = Intent(mContext, ContactPassengerActivity::class.java)
            // The contact screen gets the order's source JSON under "detail".
            intent.putExtra("detail", order.scrJson)
            mContext.startActivity(intent)
        }
        dlg.show()
    }

    fun flowDriverNotCome(order: OrderInfo, onSuccess: com.annimon.stream.function.Consumer<JsonObject>?) {
        flowDriverNotCome(order.srcObject, onSuccess)
    }

    fun flowDriverNotCome(order: JsonObject, onSuccess: com.annimon.stream.function.Consumer<JsonObject>?) {
        val spanned = Html.fromHtml("<strong>是否确定捡单分流司机没有在现场接单？确定后扣除分流司机相应的服务分")
        val dlg = DialogUtil.createCancelConfirmDlg(mContext, spanned, null)
        // The content text is set to 16dp after the dialog is built, overriding its layout size.
        dlg.findViewById<TextView>(R.id.tvContent).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        dlg.findViewById<View>(R.id.btnConfirm).setOnClickListener {
            // The whole order object is passed to getTransParams, unlike the calls that add single
            // fields.
            val transParams = myApp.getTransParams("flowDriverNotCome", order)
            DyHpTask().launchTrans(mContext, transParams) {
                // The dialog is dismissed only inside the success handler, so it stays open until
                // a response reaches this handler. The server's "msg" is shown before the caller's
                // callback runs.
                dlg.dismiss()
                val msg = GsonHelper.joAsString(it, "msg")
                DialogUtil.showConfirmDlg(mContext, msg, null)

                onSuccess?.accept(it)
            }
        }

        dlg.show()
    }

    fun print(order: OrderInfo?) {
        // A null order is ignored, so no popup is shown.
        if (order == null) {
            return
        }
        printer.showPop(order.orderNo)
    }

    fun print(orderNo: String) {
        printer.showPop(orderNo)
    }

    fun goToRealNameQRCode(orderNo: String?, arrangeCode: String?, subArrangeCode: String?) {
        val transParams = myApp.getTransParams("realNameQRCodes").apply {
            // arrange_code is always added, even when null, while orderNo and sub_arrange_code are
            // added only when non-null.
            addProperty("arrange_code", arrangeCode)
            orderNo?.let {
                addProperty("orderNo", it)
            }
            subArrangeCode?.let {
                addProperty("sub_arrange_code", it)
            }
        }

        DyHpTask().launchTrans(mContext, transParams, null) {
            val intent = Intent(mContext, RealNameQRCodeActivity::class.java)
            // The response's "data" element is passed on as serialized JSON text.
            intent.putExtra("detail", it["data"].toString())
            mContext.startActivity(intent)
        }
    }

    fun passengerNotGetOn(info: Map<String, Any?>?, consumer: com.annimon.stream.function.Consumer<JsonObject>?) {
        passengerNotGetOn(GsonHelper.fromObject(info), consumer)
    }

    fun passengerNotGetOn(info: JsonObject?, consumer: com.annimon.stream.function.Consumer<JsonObject>?) {
        val transParams = myApp.getTransParams("passengerNotGetOn")
        // A null info sends the request without a "data" member.
        info?.let { transParams.add("data", it) }

        DyHpTask().launchTrans(mContext, transParams, null) {
            consumer?.accept(it)
        }
    }

    fun replenishInfo(info: JsonObject?, consumer: com.annimon.stream.function.Consumer<JsonObject>?) {
        replenishInfo(GsonHelper.toMap(info), consumer)
    }

    /**
     * Shows an editable dialog bound to a copy of the item, and on confirm submits that copy under
     * "data".
     */
    fun replenishInfo(itemMap: Map<String, Any?>?, consumer: com.annimon.stream.function.Consumer<JsonObject>?) {
        if (itemMap == null) {
            return
        }
        // Copying keeps the caller's map unchanged, and user_name always starts empty whatever the
        // input held.
        val map = HashMap<String, Any?>().apply {
            putAll(itemMap)
            this["user_name"] = ""
        }
        DialogUtil.createBindDlg(mContext, R.layout.dlg_replenish_info).apply {
            val dlg = this[0] as Dialog
            // Outside taps are ignored, so only the cancel and close views or a successful submit
            // close the dialog.
            dlg.setCanceledOnTouchOutside(false)
            dlg.findViewById<View>(R.id.tvCancel).setOnClickListener { dlg.dismiss() }
            dlg.findViewById<View>(R.id.fivClose).setOnClickListener { dlg.dismiss() }
            dlg.findViewById<View>(R.id.tvConfirm).setOnClickListener {
                // The map is serialized at click time, so it holds the values present when confirm
                // is pressed.
                val data: JsonObject = GsonHelper.fromObject(map)
                val transParams = myApp.getTransParams("replenishInfo")
                transParams.add("data", data)
                DyHpTask().launchTrans(mContext, transParams, null) {
                    com.selsaza.p.dycom.common.MyHelper.showMsg(mContext, "提交成功")
                    consumer?.accept(it)
                    dlg.dismiss()
                }
            }

            val binding = this[1] as ViewDataBinding
            // data binding variable id of the dialog layout
            binding.setVariable(BR.detailMap, map)
            // Applies the bound map now so the fields are filled before the dialog shows.
            binding.executePendingBindings()

            dlg.show()
        }
    }

    fun putInPrintPool(orderIds: String, onSuc: Consumer<JsonObject>? = null) {
        // Nothing is sent until the user confirms; orderIds is passed through as one string.
        DialogUtil.showCancelConfirmDlg(mContext, "确定将订单放入打印池？") { _ ->
            val transParams = myApp.getTransParams("putInPrintPool").apply {
                addProperty("order_ids", orderIds)
            }
            DyHpTask().launchTrans(mContext, transParams, null, onSuc)
        }
    }

    fun scanPrint(orderId: String, scanContent: String?, onSuc: Consumer<JsonObject>? = null) {
        val transParams = myApp.getTransParams("scanPrint")
                .apply {
                    addProperty("order_id", orderId)
                    // A fixed inCase marker sets these requests apart from the printImmediately
                    // ones, which send the same order_id and scanContent.
                    addProperty("inCase", "扫码打印")
                    scanContent?.let { addProperty("scanContent", it) }
                }
        DyHpTask().launchTrans(mContext, transParams, null, onSuc)
    }

    fun printImmediately(orderId: String, scanContent: String?, onSuc: Consumer<JsonObject>? = null) {
        val transParams = myApp.getTransParams("printImmediately")
                .apply {
                    addProperty("order_id", orderId)
                    scanContent?.let { addProperty("scanContent", it) }
                }
        DyHpTask().launchTrans(mContext, transParams, null, onSuc)
    }


}
