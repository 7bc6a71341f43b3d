/*
 * Shows a vehicle's details and lets the driver unbind the vehicle after the owner confirms with
 * an SMS code. The vehicle record arrives as a JSON extra, and a fuller record is then fetched
 * from the server and bound into the views. Unbinding runs in a set order. The top-right action
 * checks for open shifts, sendSmsCode asks the server to text the owner, and its callback opens
 * the code dialog and starts a 60-second resend countdown. Confirming the dialog sends the code
 * through unbindCar. The countdown and the dialog are each kept in one field, so repeat requests
 * reuse them.
 */
package cn.quadavan.maindriver.ui.vehicle

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import cn.quadavan.maindriver.R
import cn.quadavan.maindriver.http.HttpTask
import cn.quadavan.maindriver.util.StringUtil

import com.selsaza.p.core.ui.TopBarActivity
import com.selsaza.p.core.util.GsonHelper
import com.selsaza.p.core.util.joAsInt
import com.selsaza.p.core.util.joAsString
import com.selsaza.p.core.util.toMap
import com.selsaza.p.dycom.dyApp
import com.selsaza.p.dycom.http.DyHpTask
import com.selsaza.p.dycom.util.DialogUtil
import com.selsaza.p.dydriver.ui.vehicle.check.CheckRecordsActivity
import com.selsaza.p.dydriver.ui.vehicle.maintain.MaintainsActivity
import com.selsaza.p.dydriver.ui.vehicle.upkeep.UpkeepRecordsActivity
import com.selsaza.p.dydriver.ui.vehicle.violation.ViolationsActivity
import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class VehicleInfoActivity : TopBarActivity() {
    /**
     * Non-null and not disposed only while a countdown runs. countDown checks this to refuse a
     * second timer, and onDestroy disposes it.
     */
    private var countDownTimer: Disposable? = null

    /**
     * Built on the first showUnbindDlg call and reused afterwards, so its listeners and owner text
     * come from that first call.
     */
    private var unbindDlg: Dialog? = null
    private lateinit var tvResend: TextView
    /**
     * Parsed from the "carDetail" extra. It supplies order_num and send_mobile for the unbind
     * check, separately from the data fetched in pull.
     */
    private lateinit var oldSysCarDetail: JsonObject

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView(R.layout.activity_vehicle_info)
        setTopBarTitle("车辆信息")
        hideSpitLine()
        showSpitGap()
        showTopRightIcon()
        init()
    }

    private fun init() {
        val carDetailStr = intent.getStringExtra("carDetail")
        // The record must be parsed here, before any click, because orderNum and onClick read this
        // lateinit field.
        oldSysCarDetail = GsonHelper.fromObject(carDetailStr)
        val textView = findViewById<TextView>(R.id.fivTopRight)
        textView.text = "解绑车辆"
        textView.setTextColor(getResColor(R.color.dy_text_blue))
        pull()
    }

    private fun load(detail: JsonObject) {
        // Merges the fetched fields into the detail map before rebinding, so the views reflect the
        // server response.
        getDetailMap().putAll(detail.toMap())
        rebindDetail()
    }

    private fun pull() {
        val transCode = dyApp.getTransParams("vehicleInfo")
        // The callback stores the response's "data" object first, then reloads from getDetailData,
        // so later reads such as unbindCar and onClick see the same object.
        DyHpTask.launchTrans(this, transCode) { resp: JsonObject ->
            val data = resp.getAsJsonObject("data")
            setDetailData(data)
            load(getDetailData()!!)
        }
    }

    private fun showUnbindDlg(name: String, mobile: String) {
        // On reuse, only the code field is cleared and the dialog reshown. The title, owner text
        // and listeners are left as they were.
        if (unbindDlg != null) {
            val etContent = unbindDlg!!.findViewById<TextView>(R.id.etContent)
            etContent.text = ""
            if (!unbindDlg!!.isShowing) {
                unbindDlg!!.show()
            }
            return
        }

        val dlg = DialogUtil.createDlg(this, R.layout.dlg_unbind_car)
        unbindDlg = dlg

        val title = dlg.findViewById<TextView>(R.id.tvTitle)
        title.text = "解除绑定"

        val etContent = dlg.findViewById<TextView>(R.id.etContent)

        // Runs on every show. It pins the button to its current width so that "60s" and "重新发送" do
        // not resize it.
        dlg.setOnShowListener {
            // fix the button width so the countdown text does not resize it
            tvResend.setWidth(tvResend.getWidth())
        }
        dlg.setCanceledOnTouchOutside(false)

        // Assigned before dlg.show at the end of this method, so the show listener and countDown
        // can use the lateinit field safely.
        tvResend = dlg.findViewById(R.id.tvResend)
        tvResend.setOnClickListener {
            sendSmsCode(mobile)
        }

        dlg.findViewById<View>(R.id.btnCancel).setOnClickListener {
            if (dlg.isShowing) {
                dlg.dismiss()
            }
        }

        dlg.findViewById<View>(R.id.btnConfirm).setOnClickListener {
            val smsCode = etContent.text.toString().trim()
            unbindCar(smsCode)
        }

        val tvContent = dlg.findViewById<TextView>(R.id.tvContent)

        // The mobile is masked by StringUtil.dimMobile and wrapped in a font tag, which
        // Html.fromHtml renders in blue.
        val str = String.format(
            "已发送验证码给车主%1\$s (<font color='#23BCFF'>%2\$s</font>)，请向车主索要验证码并输入",
            name,
            StringUtil.dimMobile(mobile)
        )
        tvContent.text = Html.fromHtml(str)
        dlg.show()
    }

    private fun unbindCar(smsCode: String) {
        val licenseNum = getDetailData().joAsString("license_plate_num")
        // Nothing is sent if either the plate number from the fetched detail or the typed code is
        // empty, and the dialog stays open.
        if (!TextUtils.isEmpty(licenseNum) && !TextUtils.isEmpty(smsCode)) {
            val reqParams = dyApp.getReqParams("api_app_driving_car_bound", "unBound")
            reqParams["m"] = "dy_user"
            // user_id copies driver_id from the base params, falling back to an empty string when
            // that key is absent.
            reqParams["user_id"] = reqParams["driver_id"] ?: ""
            reqParams["mobile_type"] = "20"
            reqParams["license_plate_num"] = licenseNum
            reqParams["smsCode"] = smsCode

            val task = HttpTask(this, "") { resp, _ ->
                val code = com.selsaza.p.core.util.GsonHelper.joAsString(resp, "code")
                val str = com.selsaza.p.core.util.GsonHelper.joAsString(resp, "msg")

                // Only code "200" counts as success. That path closes the dialog, shows the
                // centered toast and finishes the activity. Any other code just toasts the server
                // message.
                if ("200" == code) {
                    val dlg = unbindDlg
                    if (dlg != null && dlg.isShowing) {
                        dlg.dismiss()
                    }
                    showBindToast(str)
                    finish()
                } else {
                    toastMsg(str)
                }
            }
            task.setDealErrorModel(HttpTask.ALWAYS_CALLBACK)
            task.launchPost(reqParams)
        }
    }

    private fun showBindToast(content: String) {
        // Uses a custom layout so the server message shows in a centered long toast instead of the
        // standard one.
        val view = layoutInflater.inflate(R.layout.toast_bind_car, null)

        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        tvContent.text = content

        val toast = Toast(this)
        toast.setView(view)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.setDuration(Toast.LENGTH_LONG)
        toast.show()
    }

    private fun sendSmsCode(mobile: String) {
        val reqParams = dyApp.getReqParams("api_app_driving_car_bound", "sendSmsCode")
        reqParams["m"] = "dy_user"
        reqParams["user_id"] = reqParams["driver_id"] ?: ""
        reqParams["mobile_type"] = "20"
        reqParams["send_mobile"] = mobile
        // The dialog and countdown start only from this response callback, so the code dialog
        // appears after each send request is answered.
        HttpTask.launchPost(this, reqParams) { _, _ ->
            val name = getDetailData().joAsString("owner_user_name")
            showUnbindDlg(name, mobile)
            countDown(60)
        }
    }

    private fun countDown(second: Int) {
        // A running countdown is left alone. A resend tap during the countdown therefore cannot
        // start a second timer or reset the count.
        if (countDownTimer != null && !countDownTimer!!.isDisposed) {
            return
        }
        // The first tick comes after 1 s with aLong = 0. With second = 60, the label shows "60s",
        // then "59s", down to "1s" at aLong = 59. At aLong = 60 it shows "重新发送", becomes clickable
        // and disposes itself.
        countDownTimer = Observable.interval(1, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { aLong ->
                val str = if (aLong >= second) "重新发送" else (second - aLong).toString() + "s"
                tvResend.text = str
                tvResend.isClickable = aLong >= second
                if (aLong >= second) {
                    if (!countDownTimer!!.isDisposed) {
                        countDownTimer!!.dispose()
                    }
                }
            }
    }

    override fun onDestroy() {
        // Stops the interval so no tick writes to tvResend after the activity is gone.
        if (countDownTimer != null && !countDownTimer!!.isDisposed) {
            countDownTimer!!.dispose()
        }
        super.onDestroy()
    }

    private val orderNum: Int
        get() = oldSysCarDetail.joAsInt("order_num")

    override fun onClick(v: View?) {
        val viewId = v?.id
        if (viewId == R.id.fivTopRight) {
            // Unbinding is allowed only when order_num is 0. The SMS goes to send_mobile from the
            // original record, and any other value shows a blocking notice instead.
            if (orderNum == 0) {
                val sendMobile = oldSysCarDetail.joAsString("send_mobile")
                sendSmsCode(sendMobile)
            } else {
                DialogUtil.showConfirmDlg(this, "您还有未完成的班次，不能解绑车辆！", null)
            }
        } else if (viewId == R.id.llTransportationLicense) {
            // If the detail or its sub-object is missing, this is null and the extra becomes the
            // string "null", since toString on a null receiver returns that.
            val licenseInfo =
                detailData
                    ?.getAsJsonObject("credentials_transportation")
            val intent = Intent(this, TransportationLicenseActivity::class.java)
            intent.putExtra("detail", licenseInfo.toString())
            startActivity(intent)
        } else if (viewId == R.id.llRegisterBook) {
            val registerInfo =
                detailData
                    ?.getAsJsonObject("credentials_register")
            val intent = Intent(this, RegisterBookActivity::class.java)
            intent.putExtra("detail", registerInfo.toString())
            startActivity(intent)
        } else if (viewId == R.id.llRunLicense) {
            val runInfo = detailData?.getAsJsonObject("credentials_run")
            val intent = Intent(this, RunLicenseActivity::class.java)
            intent.putExtra("detail", runInfo.toString())
            startActivity(intent)
        } else if (viewId == R.id.llInsurance) {
            val intent = Intent(this, InsuranceInfoActivity::class.java)
            startActivity(intent)
        } else if (viewId == R.id.llTask) {
            val intent = Intent(this, VehicleTasksActivity::class.java)
            startActivity(intent)
        } else if (viewId == R.id.llCheck) { // 车辆检查
            val intent = Intent(this, CheckRecordsActivity::class.java)
            startActivity(intent)
        } else if (viewId == R.id.llMaintain) { // 保养记录
            val intent = Intent(this, UpkeepRecordsActivity::class.java)
            startActivity(intent)
        } else if (viewId == R.id.llViolation) { // 违规记录
            val intent = Intent(this, ViolationsActivity::class.java)
            startActivity(intent)
        } else if (viewId == R.id.llRepair) { // 维修记录
            val intent = Intent(this, MaintainsActivity::class.java)
            startActivity(intent)
        } else {
            super.onClick(v)
        }
    }
}
