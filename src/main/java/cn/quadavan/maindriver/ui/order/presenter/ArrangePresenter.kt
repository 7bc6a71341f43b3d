/*
 * Drives the driver's actions on one arrangement: reporting times, changing service status,
 * opening billing, health-code and order screens, and showing spoken fence notices. Each request
 * is built with MyApplication.getTransParams and sent with DyHpTask.launchTrans. A response either
 * carries a "hintDlg", which is shown with a click handler that gets its opType, or carries data
 * that updates the arrangement or opens the next dialog or screen. The companion holds one
 * countdown timer shared by every presenter. Presenters add per-instance tick tasks to that timer,
 * and it starts after the service is marked finished.
 */
package cn.quadavan.maindriver.ui.order.presenter

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import cn.quadavan.maindriver.BR
import cn.quadavan.maindriver.R
import cn.quadavan.maindriver.bean.ArrangeInfo
import cn.quadavan.maindriver.bean.DriverInfoHolder
import com.selsaza.p.core.util.GsonHelper
import cn.quadavan.maindriver.common.MyApplication
import cn.quadavan.maindriver.common.MyHelper
import cn.quadavan.maindriver.common.SpeechHelper
import cn.quadavan.maindriver.http.OnFBCommuFinish
import cn.quadavan.maindriver.lbsapi.trace.DrivingTrace
import cn.quadavan.maindriver.ui.appointment.AppointmentOrdersActivity3
import cn.quadavan.maindriver.ui.order.AccountRecordsActivity
import cn.quadavan.maindriver.ui.order.RenderAccountActivity2
import cn.quadavan.maindriver.ui.order.model.ArrangeFenceCreator
import cn.quadavan.maindriver.ui.order.model.ArrangeFenceReporter
import com.selsaza.p.core.util.ButtonUtils
import com.selsaza.p.dycom.util.DateUtil
import cn.quadavan.maindriver.util.GpsUtil
import com.selsaza.p.dycom.util.NumUtil
import cn.pedant.SweetAlert.SweetAlertDialog

import com.annimon.stream.Stream
import com.annimon.stream.function.Consumer
import com.selsaza.p.core.util.joAsString
import com.selsaza.p.dycom.http.DyHpTask
import com.selsaza.p.dycom.util.DialogUtil
import com.selsaza.p.dydriver.ui.health_code.UploadHealthCodeActivity
import com.selsaza.p.dydriver.util.CarGPSHelper
import com.selsaza.p.dydriver.util.FaceHelper
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.util.Calendar
import java.util.concurrent.TimeUnit

import org.apache.commons.lang3.StringUtils

/**
 * The no-arg constructor is private, so instances come only from the Activity constructor, which
 * sets mContext and myApp.
 */
class ArrangePresenter private constructor() {

    /**
     * Built on the first notice by initFenceNoticeDlg and then reused, so only its content text
     * and countdown label change between messages.
     */
    private var fenceNoticeDlgObj: Dialog? = null
    /**
     * The auto-close countdown of the fence notice. It is disposed when the notice is closed by
     * hand and before a new notice restarts it.
     */
    private var msgTimer: Disposable? = null
    /**
     * The reused manual-report reminder. showFenceNoticeDlg dismisses it so the two dialogs are
     * never shown at once.
     */
    private var remindManualReportDlg: Dialog? = null

    /**
     * Lateinit and set only by the secondary constructor; the companion methods reach the activity
     * through presenter.mContext.
     */
    lateinit var mContext: Activity
    private lateinit var myApp: MyApplication

    companion object {
        /**
         * The arrangement code from the latest countdown start attempt. It is written even when
         * waitFlowDriverOutTime is not positive and no timer starts.
         */
        @JvmStatic
        var flowTimerArrangeCode: String = ""
            private set
        /**
         * One timer for the whole process, shared by all presenters because it lives in the
         * companion.
         */
        private var flowTimer: Disposable? = null
        /**
         * Tick tasks keyed by presenter hashCode, so each presenter has at most one task. The map
         * is set to null when the countdown ends, so later countdowns need tasks added again.
         */
        private var flowTimerTasks: MutableMap<Int, Consumer<Long>>? = null

        /**
         * interval(1, 1) emits 0 after one second, 1 after two, and so on, and each tick value
         * goes to every task. With waitFlowDriverOutTime 3, tasks get 0, 1, 2 and 3, and the timer
         * is disposed after tick 3, about four seconds in.
         */
        private fun flowDriverCountDown(arrange: JsonObject?) {
            if (arrange == null) {
                return
            }
            // A running countdown is never replaced, even when a different arrangement asks to
            // start one.
            if (flowTimer != null && !flowTimer!!.isDisposed) {
                return
            }
            flowTimerArrangeCode = GsonHelper.joAsString(arrange, "arrange_code")
            val waitFlowDriverOutTime = GsonHelper.joAsInt(arrange, "waitFlowDriverOutTime")
            if (waitFlowDriverOutTime > 0) {
                flowTimer = Observable.interval(1, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({
                        if (flowTimerTasks != null) {
                            Stream.of(flowTimerTasks!!.values)
                                .forEach { task -> task.accept(it.toLong()) }
                        }
                        if (it.toLong() >= waitFlowDriverOutTime) {
                            flowTimer?.dispose()
                            flowTimerTasks = null
                        }
                    }, {})
            }
        }

        /**
         * Called after "完成服务" succeeds and passes on the arrangement's raw JSON.
         */
        private fun flowDriverCountDown(arrange: ArrangeInfo) {
            flowDriverCountDown(arrange.srcObject)
        }

        /**
         * Handles clicks in the report-time dialog by index: 0 closes it, 1 picks minutes from the
         * clicked view's tag, 2 opens a map marker for the chosen park, and 3 submits the report.
         */
        @JvmStatic
        fun onArrangeItemClick(dlg: Dialog, map: MutableMap<String, Any?>, binding: ViewDataBinding, arrangeParks: JsonArray,
                               presenter: ArrangePresenter, view: View, item: Any?, i: Int) {
            when (i) {
                0 -> dlg.dismiss()
                1 -> {
                    val min = NumUtil.getInt(view.tag)
                    map["reportTime"] = min
                    // The timestamp is in seconds. With a tag of 10 and a current time of
                    // 1,700,000,000 s, it becomes 1,700,000,600.
                    map["timestamp"] = System.currentTimeMillis() / 1000 + min * 60
                    binding.setVariable(BR.detailMap, map)
                }
                2 -> {
                    // If no park was chosen, the toString of the missing value matches no
                    // car_park_id, and nothing opens.
                    val carParkId = map["car_park_id"].toString()
                    // Takes the first fence of the chosen park whose estimate_time is "1" and
                    // builds the marker URI from that fence's centre coordinates. If no fence
                    // matches, nothing happens.
                    arrangeParks.asSequence()
                        .filter { GsonHelper.joAsString(it, "car_park_id") == carParkId }
                        .flatMap { it.asJsonObject.getAsJsonArray("fences").asSequence() }
                        .find { "1" == GsonHelper.joAsString(it, "estimate_time") }
                        ?.run {
                            val intent = Intent()
                            intent.data = Uri.parse(
                                "baidumap://map/marker?location=${GsonHelper.joAsString(this, "fence_center_lat")},${GsonHelper.joAsString(this, "fence_center_lng")}&title=${map["car_park_name"]}&traffic=on"
                            )
                            // The new-task flag is set on the intent before the activity starts
                            // it.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            presenter.mContext.startActivity(intent)
                        }
                }
                3 -> {
                    dlg.dismiss()
                    val min = NumUtil.getInt(map["reportTime"])
                    // Sends the selected minutes as a string, together with the chosen park id and
                    // the full park list, to the shared fence creator.
                    ArrangeFenceCreator.getInstance()
                        .reportTime(presenter.mContext, arrangeParks, map["car_park_id"].toString(), min.toString(), null)
                }
            }
        }

        /**
         * Null or non-object input gives false; otherwise the decision falls to the from_type
         * check below.
         */
        fun isNewSysArrange(arrange: JsonElement?): Boolean {
            if (arrange == null || !arrange.isJsonObject) {
                return false
            }
            return isNewSysArrange(GsonHelper.joAsInt(arrange, "from_type"))
        }

        fun isNewSysArrange(fromType: Int): Boolean {
            return fromType == 15
        }
    }

    /**
     * Casting applicationContext throws ClassCastException if the application is not a
     * MyApplication.
     */
    constructor(context: Activity) : this() {
        mContext = context
        myApp = context.applicationContext as MyApplication
    }

    /**
     * run_time is read as seconds and times 1000 to compare with epoch millis. For example,
     * "1700000000" becomes 1,700,000,000,000 ms. Before that moment a warning shows and nothing is
     * sent; after it, location service must be on.
     */
    fun reportTime(curArrange: JsonObject) {
        val currentTime = Calendar.getInstance().timeInMillis
        val runTime = curArrange.joAsString("run_time")
        val runTimeInMill = MyHelper.getBigDecimal(runTime, BigDecimal.ZERO).toLong() * 1000
        if (currentTime < runTimeInMill) {
            SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE).apply {
                titleText = "温馨提示"
                contentText = "需在发班时间 ${
                    DateUtil.getDateStringForTime(runTime, "yyyy-MM-dd HH:mm")
                } 后方可报时"
                confirmText = "确定"
                showCancelButton(false)
                setConfirmClickListener { _ -> this.dismissWithAnimation() }
            }.show()
            return
        }
        if (!checkLocationService()) {
            return
        }
        val param = JsonObject()
        val phoneGps = DrivingTrace.packLastInfo()
        phoneGps.addProperty("isGpsOpen", GpsUtil.isOpen(mContext))
        param.apply {
            add("arrangeInfo", curArrange)
            add("carGps", CarGPSHelper.packLastInfo())
            add("phoneGps", phoneGps)
        }
        val args = (mContext.applicationContext as MyApplication).getTransParams("prepareReportTime", param)
        args.add("arrange_code", curArrange.get("arrange_code"))
        DyHpTask.launchTrans(mContext, args, null, io.reactivex.functions.Consumer { res ->
            val data = res.getAsJsonObject("data")
            // opType is read only for the hint path, where it selects what the hint dialog's click
            // does.
            if (data.has("hintDlg")) {
                val dlgData = data.getAsJsonObject("hintDlg")
                val opType = GsonHelper.joAsInt(data, "opType")
                DialogUtil.generateDlg(
                    mContext, dlgData, ReportTimeHintClick(
                        opType,
                        this@ArrangePresenter
                    )
                )
            } else {
                // Without a hint, the offered minutes and parks go to showReportTimeDlg, which
                // does nothing if either is null or empty.
                val reportTimes = data.getAsJsonArray("reportTimes")
                val arrangeParks = data.getAsJsonArray("parks")
                showReportTimeDlg(reportTimes, arrangeParks)
            }
        })
    }

    /**
     * Builds the data-bound report dialog. A single map holds reportTime, timestamp, runTime and
     * the chosen park, and both the park buttons and the bound click handler read and write it.
     */
    private fun showReportTimeDlg(reportTimes: JsonArray?, arrangeParks: JsonArray?) {
        if (reportTimes == null || reportTimes.size() == 0 || arrangeParks == null || arrangeParks.size() == 0) {
            return
        }
        val map = HashMap<String, Any?>()
        val result = com.selsaza.p.dycom.util.DialogUtil.createBindDlg(mContext, R.layout.dlg_report_time)
        val dlg = result[0] as Dialog
        val binding = result[1] as ViewDataBinding

        // The first offered time is the default selection. It is stored as the raw string and
        // converted to minutes later by NumUtil.getInt.
        val reportTime = GsonHelper.joAsString(reportTimes[0], "time")
        map["reportTime"] = reportTime

        val timeList = reportTimes.map { GsonHelper.toMap(it.asJsonObject) }
        binding.setVariable(BR.reportTimes, timeList)

        val llHSV: ViewGroup = dlg.findViewById(R.id.llHSV)
        // The layout's container is cleared, so it holds only the park buttons added below.
        llHSV.removeAllViews()
        val padding = mContext.resources.getDimensionPixelSize(R.dimen.w4)
        val paddingV = mContext.resources.getDimensionPixelSize(R.dimen.h1dot2)
        val textSize = mContext.resources.getDimensionPixelSize(R.dimen.ts30)
        // The listener casts every child of llHSV to TextView and every tag to JsonElement. Only
        // the buttons built below may be added to llHSV.
        val listener = View.OnClickListener {
            val unSelectColor = mContext.resources.getColor(R.color.ml_text_grey)
            val selectColor = mContext.resources.getColor(R.color.ml_text_blue2)
            Stream.range(0, llHSV.childCount).forEach {
                val view = llHSV.getChildAt(it) as TextView
                view.setBackgroundResource(R.drawable.bg_report_park0)
                view.setTextColor(unSelectColor)
            }
            val tvPark = it as TextView
            tvPark.setTextColor(selectColor)
            tvPark.setBackgroundResource(R.drawable.bg_report_park1)
            val park = tvPark.tag as JsonElement
            map["car_park_id"] = GsonHelper.joAsString(park, "car_park_id")
            map["car_park_name"] = GsonHelper.joAsString(park, "car_park_name")
            binding.setVariable(BR.detailMap, map)
        }
        // One clickable TextView per park, tagged with its JSON so the listener can read
        // car_park_id and car_park_name.
        for (i in 0 until arrangeParks.size()) {
            val textView = TextView(mContext)
            textView.run {
                tag = arrangeParks[i]
                setPadding(padding, paddingV, padding, paddingV)
                isClickable = true
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                text = GsonHelper.joAsString(arrangeParks[i], "car_park_name")
                setOnClickListener(listener)
            }
            llHSV.addView(textView)
        }
        // The default minutes are turned into a timestamp, for example 15 minutes gives now plus
        // 900 s.
        val min = NumUtil.getInt(map["reportTime"])
        map["timestamp"] = System.currentTimeMillis() / 1000 + min * 60

        // runTime comes from the first park only.
        val runTime = GsonHelper.joAsString(arrangeParks[0], "run_time")
        map["runTime"] = runTime
        binding.setVariable(BR.click, ArrangeItemClickListener(dlg, map, binding, arrangeParks, this))
        // A click is simulated on the first park so a park is selected and bound before the dialog
        // shows. The empty check at the top ensures this child exists.
        llHSV.getChildAt(0).callOnClick()
        dlg.show()
    }

    /**
     * When location service is off, this shows a dialog whose confirm button opens system location
     * settings, and returns false so the caller stops. The user has to start the action again
     * after enabling it.
     */
    private fun checkLocationService(): Boolean {
        if (!myApp.isLocationServiceOpened) {
            val dialog = com.selsaza.p.dycom.util.DialogUtil.createCancelConfirmDlg(
                mContext,
                "为了提供精准的定位，请打开系统定位服务"
            ) {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                mContext.startActivity(intent)
            }
            dialog.setCanceledOnTouchOutside(true)
            dialog.findViewById<TextView>(R.id.btnConfirm).text = "去设置"
            dialog.show()
            return false
        }
        return true
    }

    /**
     * Asks for confirmation before changing status. With a null arrangement fn runs at once. fn is
     * attached to the cancel and dismiss listeners so the caller hears when the dialog closes.
     */
    fun updateServiceStatus(
        arrange: ArrangeInfo?,
        statusName: String,
        dealer: OnFBCommuFinish?,
        fn: Runnable?
    ) {
        if (arrange == null) {
            fn?.run()
            return
        }
        SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE).apply {
            titleText = "确认$statusName？"
            confirmText = "确 认"
            cancelText = "取 消"
            setCancelClickListener { this.dismissWithAnimation();fn?.run() }
            setOnDismissListener { fn?.run() }
            setConfirmClickListener {
                this.dismissWithAnimation()
                updateServiceStatusNoDlg(arrange, statusName, dealer, fn)
            }
            show()
        }
    }

    /**
     * Sends the status change with the arrangement, the car and phone GPS, statusName and
     * isDriving. "完成服务" maps to status "10", and every other name maps to "5".
     */
    fun updateServiceStatusNoDlg(
        arrange: ArrangeInfo?,
        statusName: String,
        dealer: OnFBCommuFinish?,
        fn: Runnable?
    ) {
        if (arrange == null) {
            fn?.run()
            return
        }
        val param = JsonObject()
        val phoneGps = DrivingTrace.packLastInfo()
        phoneGps.addProperty("isGpsOpen", GpsUtil.isOpen(mContext))
        param.apply {
            add("arrangeInfo", arrange.srcObject)
            add("carGps", CarGPSHelper.packLastInfo())
            add("phoneGps", phoneGps)
            addProperty("statusName", statusName)
            addProperty("isDriving", myApp.isDriving)
        }

        val args = myApp.getTransParams("updateServiceStatus", param)
        args.apply {
            addProperty("order_ids", arrange.orderIds)
            addProperty("arrange_code", arrange.arrangeCode)
            addProperty("mian_driver_status", if ("完成服务" == statusName) "10" else "5")
        }
        DyHpTask().launchTrans(mContext, args, fn) { res ->
            val data = res.getAsJsonObject("data")
            val opType = GsonHelper.joAsInt(data, "opType")
            // A hint response shows its dialog and leaves the arrangement unchanged; dealer is not
            // called.
            if (data.has("hintDlg")) {
                val dlgData = data.getAsJsonObject("hintDlg")
                DialogUtil.generateDlg(
                    mContext, dlgData, ServiceStatusHintClick(
                        opType,
                        this@ArrangePresenter
                    )
                ).show()
            } else {
                // resp_time is read from the top-level response, not from data, and becomes the
                // finish time.
                val timeS = GsonHelper.joAsLong(res, "resp_time")
                // The arrangement object is updated in place, so anyone holding it sees the new
                // statuses.
                arrange.driverConfirmStatus = GsonHelper.joAsString(data, "status")
                arrange.billStatus = GsonHelper.joAsString(data, "bill_status") //更新账单状态
                arrange.mainDriverServiceStatus = GsonHelper.joAsInt(data, "main_driver_service_status")
                arrange.driverPayStatus = GsonHelper.joAsInt(data, "driver_pay_status")
                if ("完成服务" == statusName) {
                    arrange.finishServiceTime = timeS
                    // Finishing service notifies the fence reporter and creator, then starts the
                    // shared countdown unless one is already running.
                    ArrangeFenceReporter.getInstance().doneService()
                    ArrangeFenceCreator.getInstance().doneService()
                    flowDriverCountDown(arrange)
                }
                dealer?.onFBCommuFinish(res, "")
            }
        }
    }

    /**
     * Sends the arrangement for a face check, using the same "10"/"5" status mapping, and handles
     * the result in ArrangePresenterUpdateServiceStatusByFaceClosure. faceFilePath must not be
     * null, or the !! throws.
     */
    fun updateServiceStatusByFace(
        arrange: ArrangeInfo,
        statusName: String,
        faceFilePath: String?,
        dealer: OnFBCommuFinish?,
        fn: Runnable?
    ) {
        val driverInfo = DriverInfoHolder.getDriverInfo()
        val param = JsonObject()
        param.apply {
            add("driverInfo", GsonHelper.fromObject(driverInfo))
            add("arrangeInfo", GsonHelper.fromObject(arrange))
            addProperty("statusName", statusName)
            addProperty("status", if ("完成服务" == statusName) "10" else "5")
            addProperty("inCase", "updateOrderMainDriverStatus")
        }
        FaceHelper.compareFace(
            mContext,
            param,
            faceFilePath!!,
            null,
            ArrangePresenterUpdateServiceStatusByFaceClosure(arrange, statusName, dealer)
        )
    }

    /**
     * A null arrangement or a fast repeat click is ignored; the code and bill status go to the
     * records screen.
     */
    fun goToAccountRecords(arrange: ArrangeInfo?) {
        if (arrange == null) {
            return
        }
        if (ButtonUtils.isFastDoubleClick()) {  //双击防抖
            return
        }
        val mIntent = Intent(mContext, AccountRecordsActivity::class.java)
        mIntent.putExtra("arrange_code", arrange.arrangeCode)
        mIntent.putExtra("bill_status", arrange.billStatus)
        mContext.startActivity(mIntent)
    }

    /**
     * Allowed only after run_time. A billOrders request fills data, which gets line_name and
     * run_time added and goes to the next screen as a JSON string extra. Any non-zero requestCode
     * starts it for result with request code 1.
     */
    fun goToRenderAccount(
        arrange: ArrangeInfo,
        dealer: OnFBCommuFinish?,
        fn: Runnable?,
        requestCode: Int
    ) {
        val runTime = arrange.runTime
        if (!checkRenderAccount(runTime)) {
            fn?.run()
            return
        }
        val arrangeObj = arrange.srcObject
        val args = myApp.getTransParams("billOrders", arrangeObj)
        args.addProperty("arrange_code", arrange.arrangeCode)

        DyHpTask().launchTrans(mContext, args, fn) { res ->
            val bundle = Bundle()
            bundle.putString("arrange_id", arrange.arrangeId)
            val data = res.getAsJsonObject("data")
            data.run {
                addProperty("line_name", arrange.lineName)
                addProperty("run_time", arrange.runTime)
            }
            val mIntent = Intent(mContext, RenderAccountActivity2::class.java)
            mIntent.putExtra("data", "$data")
            mIntent.putExtras(bundle)
            if (requestCode != 0) {
                mContext.startActivityForResult(mIntent, 1)
            } else {
                mContext.startActivity(mIntent)
            }
        }
    }

    /**
     * Uses the same seconds-to-millis comparison as reportTime but reports with showMsg instead of
     * a dialog.
     */
    private fun checkRenderAccount(arrRunTime: String): Boolean {
        if (Calendar.getInstance().timeInMillis <
            MyHelper.getBigDecimal(arrRunTime, BigDecimal.ZERO).toLong() * 1000
        ) {
            MyHelper.showMsg(
                mContext,
                "需在发班时间${
                    DateUtil.getDateStringForTime(
                        arrRunTime,
                        "yyyy-MM-dd HH:mm"
                    )
                }后方可报账"
            )
            return false
        }
        return true
    }

    /**
     * sub_arrange_code is added only when non-empty. The response's data element goes to the
     * upload screen as its string form.
     */
    fun goToUploadHealthCode(arrangeCode: String?, subArrangeCode: String?) {
        val args = myApp.getTransParams("healthCodes")
        args.addProperty("arrange_code", arrangeCode)
        args.addProperty("show_origin_mobile", "1")
        if (!TextUtils.isEmpty(subArrangeCode)) {
            args.addProperty("sub_arrange_code", subArrangeCode)
        }
        DyHpTask.launchTrans(mContext, args, null, io.reactivex.functions.Consumer { res ->
            val mIntent = Intent(mContext, UploadHealthCodeActivity::class.java)
            mIntent.putExtra("data", res.get("data").toString())
            mContext.startActivity(mIntent)
        })
    }

    /**
     * A new OrderPresenter is made on this activity for each call.
     */
    fun goToRealNameQRCode(arrangeCode: String?) {
        OrderPresenter(mContext).goToRealNameQRCode(null, arrangeCode, null)
    }

    /**
     * An arrangement of type "1" from from_type 15 opens the appointment list with its JSON. Any
     * other arrangement is broadcast with action "5", carrying the serialized ArrangeInfo.
     */
    fun openOrderList(curArrange: ArrangeInfo) {
        val arrangeObj = curArrange.srcObject
        val fromType = GsonHelper.joAsInt(arrangeObj, "from_type")
        val newOrder = curArrange.arrangeType.equals("1") && fromType == 15
        if (newOrder) {
            val toList = Intent(mContext, AppointmentOrdersActivity3::class.java)
            toList.putExtra("data", arrangeObj.toString())
            mContext.startActivity(toList)
        } else {
            val bundle = Bundle()
            bundle.putSerializable("arrange_obj", curArrange)
            val mIntent1 = Intent("5")
            mIntent1.putExtras(bundle)
            mContext.sendBroadcast(mIntent1)
        }
    }

    /**
     * Adapts the generic layout into a notice: the confirm button, edit field and split lines are
     * hidden. The cancel button becomes a grey countdown label with no click action, so the
     * top-right icon is the only manual close, and it also stops the timer.
     */
    private fun initFenceNoticeDlg() {
        fenceNoticeDlgObj = com.selsaza.p.dycom.util.DialogUtil.createDlg(mContext, R.layout.dlg_type11).apply {
            setCanceledOnTouchOutside(false)
            findViewById<View>(R.id.rlTop).visibility = View.VISIBLE
            findViewById<View>(R.id.vSpitLine1).visibility = View.GONE
            findViewById<View>(R.id.etContent).visibility = View.GONE
            findViewById<View>(R.id.btnConfirm).visibility = View.GONE
            findViewById<View>(R.id.vSpitLine2).visibility = View.GONE
            findViewById<TextView>(R.id.tvTitle).apply {
                paint.isFakeBoldText = true
                text = "系统通知"
            }
            findViewById<TextView>(R.id.tvContent).apply {
                this.gravity = Gravity.LEFT
                this.paint.isFakeBoldText = false
            }
            //取消按钮设置为关闭
            findViewById<TextView>(R.id.btnCancel).apply {
                setTextColor(mContext.resources.getColor(R.color.ml_text_light_grey))
                setOnClickListener(null)
            }
            //右上角关闭按钮
            findViewById<View>(R.id.fivClose).setOnClickListener {
                msgTimer?.dispose()
                dismiss()
            }
        }
    }

    /**
     * Blank messages are ignored. Otherwise the reminder dialog closes, the text is spoken, the
     * shared dialog gets the new text, and a fresh countdown starts.
     */
    fun showFenceNoticeDlg(msg: String) {
        if (StringUtils.isBlank(msg)) {
            return
        }
        if (remindManualReportDlg != null) {
            if (remindManualReportDlg!!.isShowing)
                remindManualReportDlg!!.dismiss()
        }
        speechMsg(msg)
        if (fenceNoticeDlgObj == null) {
            initFenceNoticeDlg()
        }
        val dlg = fenceNoticeDlgObj!!
        dlg.findViewById<TextView>(R.id.tvContent).text = msg

        val btnCancel = dlg.findViewById<TextView>(R.id.btnCancel)
        btnCancel.text = "5秒后自动关闭"
        // The previous countdown is disposed so a newer message restarts the five seconds instead
        // of two timers racing on one label.
        msgTimer?.run {
            if (!this.isDisposed) {
                this.dispose()
            }
        }
        if (!dlg.isShowing) {
            dlg.show()
        }
        // The label starts at 5 and then shows 5, 4, 3, 2, 1 on ticks 0 to 4. Tick 5, about six
        // seconds after showing, dismisses the dialog and sets the label to 0.
        msgTimer = Observable.interval(1, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                val sec = 5L
                if (it == sec) {
                    if (dlg.isShowing) {
                        dlg.dismiss()
                    }
                    msgTimer?.dispose()
                }
                btnCancel.text = "${sec - it}秒后自动关闭"
            }
    }

    /**
     * The text is spoken each time. An existing reminder only gets new text and is shown again if
     * hidden; otherwise one is created whose confirm and close both dismiss it.
     */
    fun remainManualReport(estimateTime: Int, msg: String) {
        speechMsg(msg)
        if (remindManualReportDlg != null) {
            remindManualReportDlg!!.findViewById<TextView>(R.id.tvContent).text = msg
            if (!remindManualReportDlg!!.isShowing)
                remindManualReportDlg!!.show()
            return
        }
        remindManualReportDlg =
            com.selsaza.p.dycom.util.DialogUtil.showConfirmDlg(mContext, msg) { _ -> remindManualReportDlg!!.dismiss() }
        remindManualReportDlg?.apply {
            setCanceledOnTouchOutside(false)
            val btnCancel = findViewById<TextView>(R.id.btnCancel)
            btnCancel?.text = "关闭"
            val tvContent = findViewById<TextView>(R.id.tvContent)
            tvContent?.text = msg
            show()
        }
    }

    /**
     * The emitter never emits or completes; subscribing on the io scheduler only runs the
     * stop-then-start speech off the main thread, so a new message cuts off the current one.
     */
    private fun speechMsg(speechMsg: String) {
        Observable.create<Any> {
            SpeechHelper.getInstance().stop()
            SpeechHelper.getInstance().start(speechMsg)
        }
            .subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * Null tasks are ignored. Keying by this.hashCode() means calling again replaces this
     * presenter's task. A map created after a countdown ended is used only by the next countdown.
     */
    fun addFlowDriverCountDownTask(task: Consumer<Long>?) {
        if (task == null) {
            return
        }
        if (flowTimerTasks == null) {
            flowTimerTasks = HashMap<Int, Consumer<Long>>()
        }
        flowTimerTasks!![this.hashCode()] = task
    }

    /**
     * Removes only this presenter's task, and does nothing when no map exists.
     */
    fun removeFlowDriverCountDownTask() {
        flowTimerTasks?.remove(this.hashCode())
    }
}
