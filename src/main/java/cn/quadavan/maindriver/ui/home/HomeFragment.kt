/*
 * Drives a driver's home screen: a message badge, order counters, a grid of feature shortcuts, the
 * on-duty/off-duty switch and phone and vehicle GPS indicators. onCreateView inflates the binding
 * and calls initView, which builds the grid, wires the click ids to onClick and then either pulls
 * driver info or re-sends the stored duty status. onResume pulls driver info and refreshes the
 * order counters, and onHiddenChanged refreshes the two grid counters whenever the fragment is
 * shown again. Changing duty status runs onClick, updateDriverStatus, updateDriverStatusImp,
 * setDriverStatus, reqDriverStatus and finally updateDriverInfo. Along that path the fields
 * preDriverStatus, driverUpdatedFlag, preView and progressDlg carry the pending request, while
 * myApp holds the shared status and counts.
 */
package cn.quadavan.maindriver.ui.home

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.SimpleAdapter
import android.widget.TextView

import androidx.core.app.NotificationCompat
import androidx.databinding.DataBindingUtil

import cn.quadavan.maindriver.R
import cn.quadavan.maindriver.MainFragmentManager
import cn.quadavan.maindriver.bean.DriverInfoHolder
import cn.quadavan.maindriver.common.ApiBees
import cn.quadavan.maindriver.common.Constants
import com.selsaza.p.core.util.GsonHelper
import cn.quadavan.maindriver.common.MyHelper
import com.selsaza.p.dycom.common.PermissionHelper
import cn.quadavan.maindriver.http.HttpTask
import cn.quadavan.maindriver.http.OkHttpHelper
import cn.quadavan.maindriver.kt.myApp
import cn.quadavan.maindriver.lbsapi.trace.DrivingTrace
import cn.quadavan.maindriver.ui.Independent.ProblemSolveActivity
import cn.quadavan.maindriver.ui.exam.ExamNavActivity
import cn.quadavan.maindriver.ui.group_num.GroupNumFeeActivity
import cn.quadavan.maindriver.ui.mine.AdviceActivity
import cn.quadavan.maindriver.ui.mine.GuideActivity
import cn.quadavan.maindriver.ui.mine.MsgListActivity
import cn.quadavan.maindriver.ui.mine.RuleActivity
import cn.quadavan.maindriver.ui.order.model.ArrangeFenceReporter
import cn.quadavan.maindriver.ui.popularize.PopularizerRankActivity
import cn.quadavan.maindriver.ui.todo.TodosActivity
import cn.quadavan.maindriver.ui.vehicle.VehicleTasksActivity
import com.selsaza.p.core.util.ButtonUtils
import com.selsaza.p.dycom.util.DialogUtil
import cn.pedant.SweetAlert.SweetAlertDialog

import com.selsaza.p.core.ui.TopBarFragment
import com.selsaza.p.core.util.joAsInt
import com.selsaza.p.dycom.http.DyHpTask
import com.selsaza.p.dydriver.http.repair.RepairRetrofitManager
import com.selsaza.p.dydriver.sys_float.LocateFloat
import com.selsaza.p.dydriver.ui.accident.AccidentContactActivity
import com.selsaza.p.dydriver.ui.notification.ImportantNotificationsActivity
import com.selsaza.p.dydriver.ui.vehicle.cars.PickVehicleActivity
import com.selsaza.p.dydriver.ui.vehicle.check.CheckRecordsActivity
import com.selsaza.p.dydriver.ui.vehicle.maintain.MaintainsActivity
import com.selsaza.p.dydriver.ui.vehicle.upkeep.UpkeepRecordsActivity
import com.selsaza.p.dydriver.ui.vehicle.violation.ViolationsActivity
import com.selsaza.p.dydriver.util.CarGPSHelper
import com.selsaza.p.dydriver.util.FaceHelper
import com.google.gson.JsonObject
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import kr.co.namee.permissiongen.PermissionFail
import kr.co.namee.permissiongen.PermissionGen
import kr.co.namee.permissiongen.PermissionSuccess

import org.apache.commons.lang3.tuple.ImmutablePair

/**
 * Implements View.OnClickListener so that the views registered in initView all route to the single
 * onClick dispatcher at the end of the class.
 */
class HomeFragment : TopBarFragment(), View.OnClickListener {


    /**
     * The badge is hidden at start and becomes visible only when recordMsgNum(false) adds a
     * message.
     */
    private var tvMsgNum: TextView? = null
    /**
     * Guards refreshArrangeNumbers so only one counter request runs at a time. It is set before
     * the request and cleared in the request's second callback.
     */
    private var isRefreshingArrangeNum = false

    private var tvDriverStatus: TextView? = null

    /**
     * Created in onCreateView before initView, so the face-related click and permission handlers
     * can use it once the view exists.
     */
    private lateinit var faceHelper: FaceHelper

    private var tvCarGPS: TextView? = null
    private var tvPhoneGPS: TextView? = null

    /**
     * These counters are written by refreshVehicleTasksCount and refreshTodoCount. Each write is
     * followed by notifyDataSetChanged on the grid adapter, which was given this fragment as an
     * argument.
     */
    var vehicleTasksCount = 0
    var todoCount = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The binding and setContentView must come first, because initView and every later
        // findViewById call read contentView.
        binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_home, container, false)
        setContentView(binding!!.root)
        faceHelper = FaceHelper(this)
        immergeBar()

        initView(contentView!!)

        return contentView!!
    }

    /**
     * Runs only when a hide/show toggle makes the fragment visible again, so the badge counts are
     * refreshed without recreating the view.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshVehicleTasksCount()
            refreshTodoCount()
        }
    }

    override fun onResume() {
        super.onResume()
        // Passing true means the pulled info only redraws the screen. The duty status is re-sent
        // only when the face check has expired.
        updateDriver(true)

        refreshArrangeNumbers()
    }

    /**
     * 获取待办车辆
     */
    fun refreshVehicleTasksCount() {
        // With no repair access token no request is made, and vehicleTasksCount keeps its previous
        // value.
        if (TextUtils.isEmpty(RepairRetrofitManager.getAccessToken())) {
            return
        }
        val params = myApp.getTransParams("vehicleTasksCount")
        // The int under "data" becomes the vehicle-task count. The whole grid is then redrawn so
        // the new number appears.
        DyHpTask.launchTrans(null, params) { resp: JsonObject ->
                vehicleTasksCount = resp.joAsInt("data")
                // The cast requires the adapter set in initGv to be a SimpleAdapter. Any other
                // adapter type would throw ClassCastException here.
                contentView!!.findViewById<GridView>(R.id.gv).adapter.let {
                    (it as SimpleAdapter).notifyDataSetChanged()
                }
        }
    }

    /**
     *  获取待办事项
     */
    fun refreshTodoCount() {
        if (TextUtils.isEmpty(RepairRetrofitManager.getAccessToken())) {
            return
        }
        val params = myApp.getReqParams()
        params["m"] = "dy_company"
        // user_id is copied from driver_id in the same parameter map, so it is null whenever
        // getReqParams supplies no driver_id.
        params["user_id"] = params["driver_id"]
        params["_do"] = "api_task"
        params["_op"] = "count"

        HttpTask.launchGet(null, params) { response: JsonObject, _: String? ->
            if (response.has("data") && response["data"].isJsonObject) {
                todoCount = response["data"].joAsInt("pending_num")
                contentView!!.findViewById<GridView>(R.id.gv).adapter.let {
                    (it as SimpleAdapter).notifyDataSetChanged()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // PermissionGen dispatches the result to the method annotated with the matching request
        // code, here 1005.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    /**
     * Runs when request 1005 is granted. It starts face gathering with request code 1, and that
     * result returns through onActivityResult.
     */
    @PermissionSuccess(requestCode = 1005)
    fun permissionSuccess() {
        faceHelper.goToGatherFace(1)
    }

    @PermissionFail(requestCode = 1005)
    fun permissionFailure() {
        MyHelper.showMsg(activity, "权限拒绝,无法正常使用")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or a missing Intent is ignored for every request code.
        if (resultCode != Activity.RESULT_OK || data == null) return
        // Code 1 matches the code passed to goToGatherFace and to faceHelper.requestPermission in
        // onClick.
        if (requestCode == 1) { // 人脸采集

            val photoFilePathAbsolute = data.getStringExtra("photoFileAbsolutePath")
            if (photoFilePathAbsolute != null && activity != null) {
                val jsonObject = JsonObject()
                // The inCase property goes with the comparison request and labels where the face
                // check was started.
                jsonObject.addProperty("inCase", "点击人脸过期提示")
                // After a successful comparison, driver info is pulled again so the face-expiry
                // reminder and duty status are redrawn.
                FaceHelper.compareFace(activity!!, jsonObject, photoFilePathAbsolute, null) {
                    updateDriver(true)
                }
            }
        }
    }

    private fun initView(view: View) {
        tvMsgNum = view.findViewById<TextView>(R.id.tvMsgNum)
        // The stored count is written to the badge here but kept hidden until a new message
        // arrives.
        tvMsgNum!!.text = myApp.msgNum.toString()
        tvMsgNum!!.visibility = View.GONE
        view.findViewById<View>(R.id.llMyMsg).setOnClickListener {
            // Opening the message list clears the badge and resets myApp.msgNum to zero before the
            // activity starts.
            recordMsgNum(true)
            val intent1 = Intent(activity, MsgListActivity::class.java)
            intent1.putExtra("fromInterface", "主页")
            intent1.putExtra("backInterface", "主页")
            startActivity(intent1)
        }

        initGv()

        // 司机是否已出车
        tvDriverStatus = view.findViewById<TextView>(R.id.tvDriverStatus)

        // The safe call on findViewById skips any of these ids that is missing from the layout
        // instead of crashing.
        val ids = intArrayOf(R.id.llUnfinishedNum, R.id.llUnAccountNum, R.id.llUnPassAccountNum,
                R.id.btnUpdateDriverStatus, R.id.tvFaceExpireRemind, R.id.llUnPayNum)
        for (id in ids) {
            contentView!!.findViewById<View>(id)?.setOnClickListener(this)
        }

        tvCarGPS = view.findViewById<TextView>(R.id.tvCarGPS)
        tvPhoneGPS = view.findViewById<TextView>(R.id.tvPhoneGPS)

        // 进入应用 司机自动登录后，需要主动同步司机相关信息 -- 这里需要网络请求，结束后更新司机信息
        if (myApp.isAutoLogin) {
            // After an automatic login, updateDriver(false) pulls fresh info and then re-sends the
            // stored duty status to the server.
            updateDriver(false)
        } else {
            // When the driver is already on duty, that status is sent to the server again, which
            // shows the progress dialog. In every other case only the screen is redrawn from
            // myApp.
            if (myApp.driverStatus == Constants.DRIVING_STATUS_ON) {
                val driverStatus = myApp.driverStatus
                preDriverStatus = driverStatus
                setDriverStatus(driverStatus)
            } else {
                // 更新司机信息
                updateDriverInfo()
            }

        }

    }

    /**
     * Defines the 16 grid entries in display order. Each entry pairs a label with an icon resource
     * and an action, and the action is either an Activity class to open or a Runnable to run.
     */
    private fun initFns(): List<ImmutablePair<String, ImmutablePair<Int, Any>>> {
        val fns = mutableListOf<ImmutablePair<String, ImmutablePair<Int, Any>>>()
        fns.add(ImmutablePair("系统通知", ImmutablePair(R.mipmap.xttz, ImportantNotificationsActivity::class.java)))
        fns.add(ImmutablePair("APP问题处理", ImmutablePair(R.mipmap.wtcl, ProblemSolveActivity::class.java)))
        fns.add(ImmutablePair("使用教程", ImmutablePair(R.mipmap.btn_guide, GuideActivity::class.java)))
        fns.add(ImmutablePair("车辆待办", ImmutablePair(R.mipmap.dbsx, VehicleTasksActivity::class.java)))
        fns.add(ImmutablePair("例检记录", ImmutablePair(R.mipmap.btn_check, CheckRecordsActivity::class.java)))
        fns.add(ImmutablePair("违章记录", ImmutablePair(R.mipmap.btn_violation, ViolationsActivity::class.java)))
        fns.add(ImmutablePair("保养记录", ImmutablePair(R.mipmap.btn_maintain, UpkeepRecordsActivity::class.java)))
        fns.add(ImmutablePair("违约条例", ImmutablePair(R.mipmap.btn_rule, RuleActivity::class.java)))
        fns.add(ImmutablePair("问题反馈", ImmutablePair(R.mipmap.btn_advice, AdviceActivity::class.java)))
        fns.add(ImmutablePair("维修记录", ImmutablePair(R.mipmap.wxjl, MaintainsActivity::class.java)))
        fns.add(ImmutablePair("查询公司车辆", ImmutablePair(R.mipmap.clcx, PickVehicleActivity::class.java)))
        fns.add(ImmutablePair("待办事项", ImmutablePair(R.mipmap.dbsx, TodosActivity::class.java)))
        fns.add(ImmutablePair("交通事故处理", ImmutablePair(R.mipmap.jtsg, AccidentContactActivity::class.java)))
        fns.add(ImmutablePair("推广排名", ImmutablePair(R.mipmap.tgpm, PopularizerRankActivity::class.java)))
        fns.add(ImmutablePair("考试功能", ImmutablePair(R.mipmap.ksgn, ExamNavActivity::class.java)))
        // This entry is a Runnable because it must fetch fee data before it can open its page.
        fns.add(ImmutablePair("公司号缴费", ImmutablePair(R.mipmap.jjh_jiao_fei, Runnable {
            //跳转公司号缴费页面
            goToGroupNumFee()
        })))

        return fns
    }

    private fun initGv() {
        val gvColumns = resources.getInteger(R.integer.grid_columns)
        val fns = initFns()
        val realCount = fns.size
        // Pads the cell count up to a full last row. For example, 16 entries in 3 columns give 16
        // % 3 = 1, so the count is (5 + 1) * 3 = 18, with two blank cells. With 4 columns the
        // count stays 16.
        val count: Int = when (realCount % gvColumns == 0) {
            true -> realCount
            else -> (realCount / gvColumns + 1) * gvColumns
        }
        val gv = contentView!!.findViewById<GridView>(R.id.gv)

        val gvData = ArrayList<HashMap<String, Any>>()
        for (i in 0 until count) {
            val map = HashMap<String, Any>()
            // Padding cells get an empty name and the nc_white colour resource in place of an
            // icon.
            val name = if (i < fns.size) fns[i].left else ""
            map["name"] = name
            val icon = if (i < fns.size) fns[i].right.left else R.color.nc_white
            map["icon"] = icon
            gvData.add(map)
        }
        gv.adapter = HomeFragmentInitGvAdapterClosure(gvData, this, this.context, arrayOf("name", "icon"), intArrayOf(R.id.tv, R.id.iv))

        gv.setOnItemClickListener { _, _, idx, _ ->
            if (idx >= fns.size) {
                return@setOnItemClickListener
            }
            // A second tap in quick succession is dropped so the same page is not opened twice.
            if (ButtonUtils.isFastDoubleClick()) {
                return@setOnItemClickListener
            }
            // The action's runtime type decides whether to run it directly or start it as an
            // Activity.
            val action = fns[idx].right.right
            if (action is Runnable) {
                action.run()
            } else if (action is Class<*>) {
                startActivity(Intent(context, action))
            }
        }
    }

    /**
     * With clear true, the count is reset and the badge hidden. With false, the count goes up by
     * one, the badge is shown and the new-message sound plays.
     */
    fun recordMsgNum(clear: Boolean) {
        if (clear) {
            myApp.msgNum = 0
            tvMsgNum!!.text = "0"
            tvMsgNum!!.visibility = View.GONE
        } else {
            myApp.msgNum = myApp.msgNum + 1
            tvMsgNum!!.text = myApp.msgNum.toString()
            tvMsgNum!!.visibility = View.VISIBLE
            playAudio()
        }
    }

    /**
     * 跳入到订单
     */
    private fun goToArrange(tagName: String) {
        // Opens orders through an implicit broadcast rather than an activity start. tagName
        // carries the label chosen in onClick, and the handling belongs to whatever receiver
        // registers this action.
        val intent = Intent("cn.quadavan.maindriver.action.SHOW_ARRANGE")
        intent.putExtra("tagName", tagName)
        intent.putExtra("isNeedRefresh", true)
        intent.putExtra("isBack", false)
        intent.putExtra("fromInterface", "主页")
        // activity!! throws if the fragment is detached when the click arrives.
        activity!!.sendBroadcast(intent)
    }

    // 播放音乐
    private fun playAudio() {
        try {
            // MediaPlayer.create returns null when it fails, so the later calls would throw. The
            // catch swallows that and any other error, so a failed sound never interrupts the
            // caller.
            val newMsg = MediaPlayer.create(context, R.raw.new_msg001)
            newMsg.setVolume(1f, 1f)
            newMsg.start()
        } catch (e: Exception) {
            e.message
        }

    }

    /*
     * 发送通知
     * */
    private fun testNotify() {
        val builder: NotificationCompat.Builder
        // Builds a notification with id 123. On Android O and later the channelId getter first
        // creates the channel, and older versions get an empty channel id.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            //In Android O ,you need to get NotificationManager  first  ,then
            // nm.createNotificationChannel() you can use the channel now
            builder = NotificationCompat.Builder(context!!, channelId)
        } else {
            builder = NotificationCompat.Builder(context!!, "")
        }
        builder.setSmallIcon(R.drawable.ic_launcher)
                .setDefaults(Notification.DEFAULT_ALL)//This sets using the default vibration , sound and light for the notification
                .setTicker("title")
                .setAutoCancel(true)//this can make the notification cancleabe  after you have clicked it
                .setContentTitle("示例司机")//设置通知标题
                .setContentText("你有新信息！")//通知的内容

        val nm = context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nm.notify(123, builder.build())
    }

    /**
     * Each read builds channel "1" and registers it with the NotificationManager, which updates an
     * existing channel with the same id rather than adding another. NotificationChannel needs API
     * 26, and testNotify only reads this on Android O and later.
     */
    val channelId: String
        get() {
            //In Android O ,you need to get NotificationManager  first  ,then
            // nm.createNotificationChannel() you can use the channel now
            val channel = NotificationChannel("1", "com.mmc.tj", NotificationManager.IMPORTANCE_DEFAULT)
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.setShowBadge(true)

            val nm = context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.createNotificationChannel(channel)
            return channel.id
        }

    /**
     * Aligns the screen and the background trackers with myApp.driverStatus. Off duty stops both
     * the fence reporter and the driving trace. Any other value starts both and asks for location
     * service if it is off.
     */
    private fun updateDriverInfo() {
        // 出车 / 收车
        val btnUpdateDriverStatus = contentView!!.findViewById<TextView>(R.id.btnUpdateDriverStatus)
        if (myApp.driverStatus == Constants.DRIVING_STATUS_OFF) {
            tvDriverStatus!!.text = "已收车"
            btnUpdateDriverStatus.text = "出车"
            if (isAdded) {
                // 必须加上isAdded, 在Fragment处于后台时调用会报错
                btnUpdateDriverStatus.background = resources.getDrawable(R.drawable.conner25_blue)
            }

            ArrangeFenceReporter.getInstance().stop()

            DrivingTrace.getInstance().stop()

        } else if (myApp.driverStatus != Constants.DRIVING_STATUS_OFF) {
            tvDriverStatus!!.text = "已出车"
            checkLocationService()
            btnUpdateDriverStatus.text = "收车"
            if (isAdded) {
                // 必须加上isAdded, 在Fragment处于后台时调用会报错
                btnUpdateDriverStatus.background = resources.getDrawable(R.drawable.conner25_grey)
            }

            DrivingTrace.getInstance().start()

            ArrangeFenceReporter.getInstance().launch()
        }

        // Names longer than 3 characters are cut. For example, a 5-character name becomes its
        // first 3 characters plus "...", followed by two spaces and the plate number.
        val driverNameAndVehicle = (if (myApp.driverName.length > 3)
            myApp.driverName.substring(0, 3) + "..."
        else
            myApp.driverName) + "  " + myApp.licensePlateNum
        contentView!!.findViewById<TextView>(R.id.tvDriverName).text = driverNameAndVehicle

        val driverInfo = DriverInfoHolder.getDriverInfo()
        // The face-expiry reminder is stored in controlMap before rebindControl, so the value is
        // in place when the controls are rebound.
        controlMap!!["faceExpireRemind"] = driverInfo.faceExpireRemind
        rebindControl()

    }

    // 司机出车/收车
    private fun updateDriverStatus(preView: View?) {
        //避免点击过快的处理
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        if (!isAdded) {
            return //避免在Fragment处于后台调用activity导致的报错
        }

        if (myApp.driverStatus == Constants.DRIVING_STATUS_ON) {
            updateDriverStatusImp(preView)
            return
        }

        // 出车 要判断权限，收车不用判断
        val dialog = DialogUtil.createCancelConfirmDlg(activity,
                "出车 将收集车辆位置、记录行车轨迹，是否确定出车？",
                null)

        val btnConfirm = dialog.findViewById<TextView>(R.id.btnConfirm)
        btnConfirm.text = "确定"
        btnConfirm.setTextColor(resources.getColor(R.color.ml_text_blue2))
        btnConfirm.setOnClickListener {
            dialog.dismiss()
            // RxPermissions reports granted only when every requested permission is granted.
            // AutoDispose ties the subscription to this fragment's lifecycle, and errors are
            // ignored by the empty handler.
            RxPermissions(activity!!)
                    .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe({ granted ->
                        if (granted) {
                            updateDriverStatusImp(preView)
                        } else {
                            MyHelper.showMsg(activity, "定位权限被拒绝，无法出车")
                        }
                    }, {})
        }
        val tvContent = dialog.findViewById<TextView>(R.id.tvContent)
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        tvContent.paint.isFakeBoldText = true
        dialog.show()

    }

    /**
     * Holds the target status of the request in flight, which is the opposite of the current
     * status when set by updateDriverStatusImp.
     */
    private var preDriverStatus: Int? = Constants.DRIVING_STATUS_OFF
    /**
     * Set while a status change is pending. It is cleared by the reqDriverStatus callback or by
     * cancelling the progress dialog, and until then further switch taps do nothing.
     */
    private var driverUpdatedFlag = false// 避免重复点击
    /**
     * The view to click again once the status change succeeds. While set, it also supplies the
     * progress dialog's context.
     */
    private var preView: View? = null
    /**
     * Keeps a single progress dialog. progressAlert will not create another while this is
     * non-null.
     */
    private var progressDlg: SweetAlertDialog? = null

    private fun updateDriverStatusImp(preView: View?) {
        if (driverUpdatedFlag) {
            return
        }
        driverUpdatedFlag = true
        this.preView = preView
        // If the location permission check fails, the flag is released so a later tap can try
        // again.
        if (!PermissionHelper.checkLocationPermission(activity)) {
            driverUpdatedFlag = false
            return
        }

        preDriverStatus = myApp.driverStatus
        // Flips the current status: ON becomes OFF, and any other value becomes ON.
        preDriverStatus = if (preDriverStatus == Constants.DRIVING_STATUS_ON) Constants.DRIVING_STATUS_OFF else Constants.DRIVING_STATUS_ON
        setDriverStatus(preDriverStatus!!)
    }

    //检查位置服务是否打开
    private fun checkLocationService() {
        // Returns at once when location service is already on. Otherwise a dialog offers to open
        // the system location settings.
        if (myApp.isLocationServiceOpened) {
            return
        }
        val dialog = DialogUtil.createCancelConfirmDlg(activity, "为了提供精准的定位，请打开系统定位服务") {
            // 进入GPS定位服务
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            activity!!.startActivity(intent)
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.findViewById<TextView>(R.id.btnConfirm).text = "去设置"
        dialog.show()

    }

    /**
     * Only ON and OFF show a progress dialog. Any other value is still sent to the server but
     * without a dialog.
     */
    private fun setDriverStatus(preDriverStatus: Int) {
        if (preDriverStatus == Constants.DRIVING_STATUS_ON) {
            progressAlert("正在出车...")
        } else if (preDriverStatus == Constants.DRIVING_STATUS_OFF) {
            progressAlert("正在收车...")
        }
        reqDriverStatus(preDriverStatus)
    }

    /**
     * Sends the target status as a string. On success the status the server returns, not the
     * requested one, is stored, the screen is redrawn and the saved view is clicked again. Both
     * outcomes clear preView and the busy flag.
     */
    private fun reqDriverStatus(preDriverStatus: Int) {
        // 向云端同步司机状态
        val params = myApp.getReqParams()
        params["driver_status"] = "" + preDriverStatus

        OkHttpHelper.postMap(activity, "api_driver_info", "updateDriverStatus", params) { resp ->
            if (progressDlg != null) {
                progressDlg!!.dismissWithAnimation()
                progressDlg = null
            }
            if (resp.isSuccess) {
                val jo = resp.data
                myApp.driverStatus = jo.optInt("driver_status")
                // 更新司机信息
                updateDriverInfo()
                preView?.callOnClick()
            } else {
                MyHelper.showMsg(activity, resp.msg)
            }
            preView = null
            driverUpdatedFlag = false
        }

    }

    private fun progressAlert(btnTitle: String) {
        if (progressDlg == null) {
            // Uses the context of the view that started the change when there is one, and the
            // activity otherwise.
            val dialog = SweetAlertDialog(if (preView == null) activity else preView!!.context, SweetAlertDialog.PROGRESS_TYPE)
            dialog.setTitleText(btnTitle)

                    .setCancelText("取 消")
                    .setCancelClickListener { cancelDialog ->
                        cancelDialog.dismissWithAnimation()
                        // Cancelling only hides the dialog and frees the busy flag. The request
                        // keeps running, and its callback still applies the result.
                        driverUpdatedFlag = false
                    }
                    .show()
            progressDlg = dialog
        }
    }

    /**
     * Pulls driver info and forces an off-duty request whenever the face check has expired. With
     * autoRefresh true the screen is then redrawn. With false, the current status is re-sent only
     * if the face check is still valid.
     */
    fun updateDriver(autoRefresh: Boolean) {
        ApiBees.pullDriverInfo({ _ ->
            // 收车
            val driverInfo = DriverInfoHolder.getDriverInfo()
            if (driverInfo.isFaceExpire) {
                setDriverStatus(Constants.DRIVING_STATUS_OFF)
            }

            if (autoRefresh) {
                updateDriverInfo()
            } else {
                if (!driverInfo.isFaceExpire) {
                    preDriverStatus = myApp.driverStatus
                    setDriverStatus(preDriverStatus!!)
                }
            }
        }, null)

    }

    // 手机定位状态
    private fun checkPhoneGPS() {
        // The checks run in order, and the first failing one sets the label: trace service down,
        // then gathering stopped, then no current point. Only when all three pass does the label
        // show normal.
        val drivingTrace = DrivingTrace.getInstance()
        when {
            !drivingTrace.traceStatus ->{
            tvPhoneGPS!!.text = "服务断开"
            tvPhoneGPS!!.setTextColor(Color.parseColor("#CD3700"))
            }
            !drivingTrace.gatherStatus -> {
                tvPhoneGPS!!.text = "采集停止"
                tvPhoneGPS!!.setTextColor(Color.parseColor("#EE9A00"))
            }
            drivingTrace.curPoint ==null -> {
                tvPhoneGPS!!.text = "定位无效"
                tvPhoneGPS!!.setTextColor(Color.parseColor("#EE9A00"))
            }
            else -> {
                tvPhoneGPS!!.text = "正常"
                tvPhoneGPS!!.setTextColor(Color.parseColor("#32CD32"))
            }
        }
    }

    /**
     * The floating window's text comes from the label that checkPhoneGPS just wrote. Changing the
     * "正常" label text would make the floating window always show failure.
     */
    fun checkGPSForApp() {
        // 手机GPS
        checkPhoneGPS()

        var status = "定位失败"
        if ("正常".equals(tvPhoneGPS!!.text.toString())) {
            status = "定位正常"
        }

        val lf = LocateFloat.getInstance(activity)
        lf.setContent(status)
    }


    fun checkGPSForDevice() {
        // App在线状态
        if (!myApp.isDriving) {
            tvCarGPS!!.text = "服务断开"
            tvCarGPS!!.setTextColor(Color.parseColor("#CD3700"))
            return
        }
        // 车辆运行状态
        CarGPSHelper.pullRunningStatus(activity!!, myApp.licensePlateNum, tvCarGPS)
    }

    fun refreshArrangeNumbers() {
        if (isRefreshingArrangeNum) return
        isRefreshingArrangeNum = true
        val reqParams = myApp.getReqParams("api_driver_order", "getMainDriverArrangeNum")
        // Each counter is read from a dotted path under data, stored in myApp and written to its
        // text view. The main activity's tabs and the order fragment's tabs are then refreshed
        // when the host activity is a MainFragmentManager.
        HttpTask.launchPost(null, reqParams, { response, message ->
            val element = response
            myApp.unfinishedNum = GsonHelper.joAsInt(element, "data.unfinished_num")
            myApp.finishedNum = GsonHelper.joAsInt(element, "data.finished_num")
            myApp.unAccountNum = GsonHelper.joAsInt(element, "data.unfinished_bill")
            myApp.unPassAccountNum = GsonHelper.joAsInt(element, "data.unfinished_bill_fail")
            myApp.unfinishedPayNum = GsonHelper.joAsInt(element, "data.unfinished_pay")

            MyHelper.setText("${myApp.unfinishedNum}", contentView, R.id.tvUnfinishedNum)
            MyHelper.setText("${myApp.unAccountNum}", contentView, R.id.tvUnAccountNum)
            MyHelper.setText("${myApp.unPassAccountNum}", contentView, R.id.tvUnPassAccountNum)
            MyHelper.setText("${myApp.unfinishedPayNum}", contentView, R.id.tvUnPayNum)

            if (activity is MainFragmentManager) {
                val mm = activity as MainFragmentManager
                mm.refreshTabsNum()
                mm.getArrangeFragment()?.refreshTabsNum()
            }
        }, {
            // The guard is cleared only in this second callback, so that callback must run on both
            // success and failure for later refreshes to proceed.
            isRefreshingArrangeNum = false
        })
    }

    /**
     * 跳入缴费页面
     */
    private fun goToGroupNumFee() {
        // Fetches the fee record for this driver, with mobile_type "1" marking the driver side.
        // The whole data element is then passed as JSON text to the fee page.
        val reqParams = myApp.getReqParams("api_ding_company_mobile", "record_info")
        reqParams["m"] = "dy_finance"
        reqParams["mobile_type"] = "1"//司机端
        val driverId = myApp.driverId
        reqParams["user_id"] = driverId//司机id

        // Unlike the other requests here, this one passes the activity to HttpTask.
        HttpTask.launchPost(activity, reqParams) { response, message ->
            val intent = Intent(activity, GroupNumFeeActivity::class.java)
            intent.putExtra("detail", "${response.get("data").toString()}")
            startActivity(intent)
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnUpdateDriverStatus -> updateDriverStatus(null)
            R.id.llUnfinishedNum -> goToArrange("待完成")
            R.id.llUnPassAccountNum -> goToArrange("报账不符")
            R.id.llUnAccountNum -> goToArrange("待报账")
            R.id.llUnPayNum -> {
                // The unpaid counter sends a broadcast with action "3" and only the tagName and
                // refresh extras, unlike goToArrange.
                val intent = Intent("3")
                intent.putExtra("tagName", "待交钱")
                intent.putExtra("isNeedRefresh", true)
                activity!!.sendBroadcast(intent)
            }
            R.id.tvFaceExpireRemind -> {
                // Face initialisation has to succeed before the permission request with code 1,
                // whose photo result is then compared in onActivityResult.
                FaceHelper.initFace(activity!!, {
                    faceHelper.requestPermission(1)
                }, {
                    MyHelper.showMsg(activity, "人脸初始化失败")
                })
            }
        }
    }
}
