/*
 * Runs the driver login screen, which offers password login, SMS-code login and face login. All
 * three paths copy the returned driver profile into myApp and DriverInfoHolder, save it to
 * preferences, and then call updateDevId, whose request callback opens MainFragmentManager. The
 * btnLoginFlag guard stops a second login request while one is running. Only the error callbacks
 * clear it. The isSMS entry in detailMap, set in init, picks which validation and request the
 * login button uses. Sending an SMS code starts a one-second Handler countdown that keeps the code
 * button disabled.
 */
package cn.quadavan.maindriver.ui.account

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.quadavan.maindriver.MainFragmentManager
import cn.quadavan.maindriver.R
import cn.quadavan.maindriver.bean.DriverInfoHolder
import cn.quadavan.maindriver.common.Constants
import com.selsaza.p.core.util.GsonHelper
import cn.quadavan.maindriver.common.MyHelper
import com.selsaza.p.dycom.common.PermissionHelper
import com.selsaza.p.dycom.common.SystemHelper
import cn.quadavan.maindriver.http.HttpTask
import cn.quadavan.maindriver.kt.myApp
import cn.quadavan.maindriver.lbsapi.util.CommonUtil
import com.selsaza.p.core.util.ButtonUtils
import cn.quadavan.maindriver.util.SystemUtil
import cn.jpush.android.api.JPushInterface
import com.selsaza.p.core.http.HpTask
import com.selsaza.p.core.ui.TopBarActivity
import com.selsaza.p.core.util.joAsDouble
import com.selsaza.p.core.util.joAsInt
import com.selsaza.p.core.util.joAsString
import com.selsaza.p.dycom.http.DyHpTask
import com.selsaza.p.dydriver.util.FaceHelper
import com.google.gson.JsonObject
import kr.co.namee.permissiongen.PermissionFail
import kr.co.namee.permissiongen.PermissionGen
import kr.co.namee.permissiongen.PermissionSuccess
import org.json.JSONException
import org.json.JSONObject

class LoginActivity : TopBarActivity() {

    private var etMobile: EditText? = null
    private var etPassword: EditText? = null
    private var etSmsCode: EditText? = null

    private var btnSendSmsCode: TextView? = null    //短信验证码按钮

    /**
     * Set to true when a password or SMS login request starts and cleared only by that request's
     * error callback. After a successful login it stays true, so later taps on the login button do
     * nothing.
     */
    private var btnLoginFlag: Boolean = false

    /**
     * Assigned in init(). The face-login click and permissionSuccess both use it, so init must run
     * before either.
     */
    private lateinit var faceHelper: FaceHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView(R.layout.activity_login)
        setAndroidNativeLightStatusBar(true)

        etMobile = findViewById<EditText>(R.id.etMobile)
        etPassword = findViewById<EditText>(R.id.etPassword)
        etSmsCode = findViewById<EditText>(R.id.etSmsCode)

        this.btnSendSmsCode = findViewById<TextView>(R.id.btnGetSmsCode)

        // This extra is optional. When MyHelper.isEmpty reports it empty, the field keeps whatever
        // the layout gives it.
        val mobile = intent.getStringExtra("mobile")
        if (!MyHelper.isEmpty(mobile))
            etMobile!!.setText(mobile)

        //显示或者隐藏密码
        findViewById<View>(R.id.fivPassword).setOnClickListener { view ->
            showHidePwd(view as TextView, etPassword!!)
        }

        // Checks run in this order: the mobile number is required in both modes. SMS mode then
        // needs only a non-empty code and skips the number format check. Password mode checks the
        // number format, then a non-empty password, then its length, so "1234567" (7 chars) is
        // rejected.
        findViewById<View>(R.id.btnLogin).setOnClickListener { view ->
            val mobile = etMobile!!.text.toString().trim { it <= ' ' }
            val password = etPassword!!.text.toString().trim { it <= ' ' }
            val smsCode = etSmsCode!!.text.toString().trim { it <= ' ' }

            if (MyHelper.isEmpty(mobile)) {
                MyHelper.showMsg(this, "请填写手机号")
                return@setOnClickListener
            }

            // 判断是否短信登录
            val isSMS = this.detailMap["isSMS"] as Boolean
            // init, called at the end of onCreate, always stores this key, so the cast holds by
            // the time a click arrives. If the key were absent, the cast would throw.
            if (isSMS) {
                if (MyHelper.isEmpty(smsCode)) {
                    MyHelper.showMsg(this, "请输入验证吗码")
                    return@setOnClickListener
                }
                reqLoginSMS(mobile, smsCode, view as TextView)
            } else {
                if (!MyHelper.isMobile(mobile)) {
                    MyHelper.showMsg(this, "手机号有误")
                    return@setOnClickListener
                }

                if (MyHelper.isEmpty(password)) {
                    MyHelper.showMsg(this, "请填写密码")
                    return@setOnClickListener
                }

                if (password.length < 8) {
                    MyHelper.showMsg(this, "密码不能小于8位")
                    return@setOnClickListener
                }
                reqLogin(mobile, password, view as TextView)
            }

        }

        this.init()
    }

    private fun init() {
        this.faceHelper = FaceHelper(this)
        //是否短信登录
        this.detailMap["isSMS"] = intent.getBooleanExtra("isSMS", false)
        rebindDetail()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionHelper.checkPermissions(this)

        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    // 权限请求成功时调用
    @PermissionSuccess(requestCode = 1005)
    fun permissionSuccess() {
        // onActivityResult treats request code 1 as the face capture result and reads its
        // photoFileAbsolutePath extra.
        faceHelper.goToGatherFace(1)
    }

    //定义权限请求失败时调用方法
    @PermissionFail(requestCode = 1005)
    fun permissionFailure() {
        toastMsg("权限拒绝,无法正常使用")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped. For code 1, both data and its path extra are
        // asserted non-null, so an OK result without them throws.
        if (resultCode != RESULT_OK)
            return
        if (requestCode == 1) {
            val photoFileAbsolutePath = data!!.getStringExtra("photoFileAbsolutePath")
            faceLogin(photoFileAbsolutePath!!)
        }
    }

    //人脸登录
    private fun faceLogin(faceFilePath: String) {
        // An empty path means no photo was captured, so no comparison is sent.
        if (TextUtils.isEmpty(faceFilePath)) {
            return
        }

        val bo = JsonObject()
        bo.addProperty("inCase", "login")
        // The body tells compareFace the comparison is for "login", and the lambda receives its
        // response. Unlike the password and SMS paths, this one does not set userId, userMobile or
        // userName.
        FaceHelper.compareFace(this, bo, faceFilePath, null, { res: JsonObject ->
            //激活极光设备
            JPushInterface.resumePush(applicationContext)

            try {
                // If "data" is missing, res["data"] is null and its string becomes "null".
                // JSONObject("null") then throws JSONException, which the catch swallows, so no
                // profile is stored and updateDevId is not reached.
                val robj = JSONObject(res["data"].toString() + "")
                myApp.driverId = robj.optString("driver_id")
                myApp.driverName = robj.optString("driver_name")
                myApp.driverMobile = robj.optString("driver_mobile")
                myApp.licensePlateNum = robj.optString("driver_license_plate_num")
                myApp.driverCoin = robj.optDouble("driver_coin")
                // optInt falls back to the OFF constants when a key is absent, so a sparse
                // response leaves the driver off duty and not tracking.
                myApp.driverStatus = robj.optInt("driver_status", Constants.DRIVING_STATUS_OFF)
                myApp.setTrackStatus(robj.optInt("driver_track_status", Constants.TRACKING_STATUS_OFF))

                // The holder is filled from myApp after myApp is set, so both carry the same four
                // values before saveToPref persists them.
                val driverInfo = DriverInfoHolder.getDriverInfo()
                driverInfo.id = myApp.driverId
                driverInfo.name = myApp.driverName
                driverInfo.mobile = myApp.driverMobile
                driverInfo.plateNo = myApp.licensePlateNum
                DriverInfoHolder.saveToPref(this)

                updateDevId()
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        })
    }

    //用户登录
    private fun reqLogin(mobile: String, password: String, btn: TextView) {
        if (btnLoginFlag) return
        btnLoginFlag = true
        btn.text = "正在登录"

        // The raw number goes in "lainMobile", while "mobile" and "password" go through MyHelper's
        // submit transforms.
        val bo = myApp.getTransParams("login")
        bo.addProperty("lainMobile", mobile)
        bo.addProperty("mobile", MyHelper.getSubmitVal(mobile))
        bo.addProperty("password", MyHelper.getSubmitPwd(password))
        // The first lambda is the error path and re-arms the button. The second handles the
        // response.
        DyHpTask().launchTrans(this, bo,
                {
                    //Error
                    btnLoginFlag = false
                    btn.text = "登 录"
                },
                {
                    //Res
                    //激活极光设备
                    JPushInterface.resumePush(applicationContext)

                    try {
                        // The catch covers only JSONException. Other failures thrown while reading
                        // the Gson object are not caught here.
                        val data = it.getAsJsonObject("data")
                        //司机基本信息
                        myApp.driverId = data.joAsString("driver_id")
                        myApp.driverName = data.joAsString("driver_name")
                        myApp.driverMobile = data.joAsString("driver_mobile")
                        myApp.licensePlateNum = data.joAsString("driver_license_plate_num")
                        myApp.driverCoin = data.joAsDouble("driver_coin")

                        myApp.driverStatus = data.joAsInt("driver_status")
                        myApp.setTrackStatus(data.joAsInt("driver_track_status"))

                        // The generic user fields mirror the driver fields for code that reads the
                        // user* names.
                        myApp.userId = myApp.driverId
                        myApp.userMobile = myApp.driverMobile
                        myApp.userName = myApp.driverName

                        //DriverInfo
                        val driverInfo = DriverInfoHolder.getDriverInfo()
                        driverInfo.id = myApp.driverId
                        driverInfo.name = myApp.driverName
                        driverInfo.mobile = myApp.driverMobile
                        driverInfo.plateNo = myApp.licensePlateNum
                        DriverInfoHolder.saveToPref(this)

                        //更新设备号
                        updateDevId()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                })
    }

    private fun reqLoginSMS(mobile: String, code: String, btn: TextView) {
        if (btnLoginFlag) return
        btnLoginFlag = true
        btn.text = "正在登录"

        // Unlike password login and sendSmsCode, this request sends the mobile number as typed,
        // without getSubmitVal.
        val reqParams = myApp.getReqParams("api_driver_login", "login_code")
        reqParams["mobile"] = mobile   //登录手机号码
        reqParams["sms_code"] = code
        // The first lambda always attempts to read the profile, with res possibly null. The second
        // lambda resets the guard and label, the same way the password path's error callback does.
        HttpTask.launchPost(this, reqParams, { res, error ->
            JPushInterface.resumePush(applicationContext)
            try {
                val data = res?.getAsJsonObject("data")
                //司机基本信息
                myApp.driverId = data.joAsString("driver_id")
                myApp.driverName = data.joAsString("driver_name")
                myApp.driverMobile = data.joAsString("driver_mobile")
                myApp.licensePlateNum = data.joAsString("driver_license_plate_num")
                myApp.driverCoin = data.joAsDouble("driver_coin")

                myApp.driverStatus = data.joAsInt("driver_status")
                myApp.setTrackStatus(data.joAsInt("driver_track_status"))

                myApp.userId = myApp.driverId
                myApp.userMobile = myApp.driverMobile
                myApp.userName = myApp.driverName

                //DriverInfo
                val driverInfo = DriverInfoHolder.getDriverInfo()
                driverInfo.id = myApp.driverId
                driverInfo.name = myApp.driverName
                driverInfo.mobile = myApp.driverMobile
                driverInfo.plateNo = myApp.licensePlateNum
                DriverInfoHolder.saveToPref(this)

                //更新设备号
                updateDevId()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }, {
            btnLoginFlag = false
            btn.text = "登 录"
        })

    }

    //上报极光推送设备Id
    private fun updateDevId() {
        // Without a driver id nothing is reported and MainFragmentManager is not opened, so the
        // user stays here with btnLoginFlag still true.
        if (MyHelper.isEmpty(myApp.driverId))
            return

        val reqParams = myApp.getReqParams("api_driver_info", "updateDevice")
        reqParams["driver_id"] = myApp.driverId
        reqParams["jpush_dev_id"] = myApp.jpushId
        reqParams["unique_dev_id"] = CommonUtil.getUniquePsuedoID()
        // This produces text of the form "示例司机V<app version>-<brand>-<model>-Android<OS version>".
        reqParams["dev_info"] = "示例司机V" + SystemHelper.getAppVersionName(this) +
                "-" + SystemUtil.getDeviceBrand() +
                "-" + SystemUtil.getSystemModel() +
                "-Android" + SystemUtil.getSystemVersion()

        // The callback opens the main screen. This activity is not finished here, so it stays in
        // the back stack.
        HttpTask.launchPost(reqParams, null, {
            startActivity(Intent(this@LoginActivity, MainFragmentManager::class.java))
        })
    }

    private fun showHidePwd(fiv: TextView, et: EditText) {
        // 145 is TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_VISIBLE_PASSWORD (144), and 129 is
        // TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_PASSWORD (128). Any inputType other than
        // 145 is treated as hidden and switched to visible.
        val isVisible = (et.inputType == 145)
        fiv.text = Html.fromHtml(if (isVisible) "&#xe609;" else "&#xe60a;")
        et.inputType = if (isVisible) 129 else 145
        // Changing inputType moves the cursor, so it is put back at the end of the text.
        et.setSelection(et.text.toString().length)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back opens the home screen instead of finishing this activity, and returning true
        // consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val i = Intent(Intent.ACTION_MAIN)        //直接跳转到桌面
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            i.addCategory(Intent.CATEGORY_HOME)
            startActivity(i)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The countdown state read and decremented by smsRunnable. The runnable puts it back to 60
     * when the countdown ends.
     */
    private var smsSeconds = 60
    private fun sendSmsCode() {

        val mobile = etMobile!!.text.toString().trim { it <= ' ' }
        if (MyHelper.isEmpty(mobile)) {
            MyHelper.showMsg(this, "请填写手机号")
            return
        }
        if (!MyHelper.isMobile(mobile)) {
            MyHelper.showMsg(this, "手机号有误")
            return
        }

        // Disabled before the request so repeated taps cannot send several codes. It is re-enabled
        // on a failed response or when the countdown ends.
        btnSendSmsCode!!.isEnabled = false

        val reqParams = myApp.getReqParams("api_driver_login", "sendVerificationCode")
        // Null parameter values are replaced with empty strings before the number is added.
        for (key in reqParams.keys)
            if (reqParams[key] == null)
                reqParams[key] = ""

        val submitVal = MyHelper.getSubmitVal(mobile)
        reqParams["mobile"] = submitVal   //登录手机号码

        val task = DyHpTask()
        // The callback checks isResSuc itself and handles the failure branch, showing the server's
        // message.
        task.dealErrorModel = HpTask.ALWAYS_CALLBACK
        task.launchPost(this, reqParams, null,
                {
                    if (task.isResSuc(it!!)) {
                        sendInvalid()
                    } else {
                        btnSendSmsCode!!.isEnabled = true
                        val message = GsonHelper.joAsString(it, "message")
                        // Uses "message" and falls back to "msg" when "message" is empty.
                        toastMsg(if (TextUtils.isEmpty(message)) GsonHelper.joAsString(it, "msg") else message)
                    }
                })
    }

    /**
     * Created while the activity is being built, so it posts to the thread that constructs the
     * activity.
     */
    private val smsHandler = Handler()
    private val smsRunnable = object : Runnable {
        override fun run() {
            // Trace from 60: the first run shows 60 and stores 59, and so on until the run that
            // shows 1 leaves 0. The next run, about 60 seconds after the first, restores the
            // button.
            if (smsSeconds < 1) {
                smsHandler.removeCallbacks(this)
                smsSeconds = 60
                btnSendSmsCode!!.isEnabled = true
                btnSendSmsCode!!.text = "获取验证码"
                return
            }
            val second = smsSeconds--

            val s = second.toString() + "秒后重新获取"
            btnSendSmsCode!!.text = s
            smsHandler.postDelayed(this, 1000)    //延时1秒
        }
    }

    private fun sendInvalid() {
        // post runs the first tick at once, so the label changes as soon as sending succeeds.
        smsHandler.post(smsRunnable)   //使用Post循环
    }

    override fun onClick(view: View?) {
        // Fast double taps are dropped for every id, including those handled by super.
        if (ButtonUtils.isFastDoubleClick())
            return
        val id = view?.id
        when (id) {
            R.id.btnFindPassword -> {
                // 忘记密码
                val mobile = etMobile!!.text.toString().trim { it <= ' ' }
                val intent = Intent(this, FindPasswordActivity::class.java)
                intent.putExtra("mobile", mobile)
                startActivity(intent)
            }

            R.id.btnFaceLogin -> {
                // 人脸登录，请求权限
                faceHelper.requestPermission(1)
            }

            R.id.btnGetSmsCode -> {
                //短信登录中获取短信验证码
                sendSmsCode()
            }

            else ->
                super.onClick(view)
        }
    }
}
