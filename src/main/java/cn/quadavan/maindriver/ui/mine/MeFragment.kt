/*
 * Runs the driver's personal screen: name, mobile, app version, bound plate and face-capture
 * status, with taps on ten views routed through one click handler to activities, web pages, a
 * broadcast or HTTP requests. onCreateView inflates the layout and wires the views before onResume
 * or onHiddenChanged call pullDriverInfo, which needs the lateinit TextViews. pullDriverInfo
 * paints cached app state at once and again when the server fetch calls back. Face capture passes
 * through initFace, a PermissionGen grant for request code 1005, capture with request code 1,
 * onActivityResult and submitFace, which stores and redisplays the new status.
 */
package cn.quadavan.maindriver.ui.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import cn.quadavan.maindriver.R
import cn.quadavan.maindriver.bean.DriverInfoHolder
import cn.quadavan.maindriver.common.ApiBees
import com.selsaza.p.core.util.GsonHelper
import cn.quadavan.maindriver.common.MyApplication
import cn.quadavan.maindriver.common.MyHelper
import com.selsaza.p.dycom.common.SystemHelper
import cn.quadavan.maindriver.http.HttpTask
import cn.quadavan.maindriver.kt.myApp
import com.selsaza.p.core.http.ServerUrl
import com.selsaza.p.core.ui.TopBarWebActivity
import cn.quadavan.maindriver.ui.account.FindPasswordActivity
import cn.quadavan.maindriver.ui.mine.bind_car.BindCarPreActivity
import cn.quadavan.maindriver.ui.vehicle.VehicleInfoActivity
import cn.quadavan.maindriver.ui.version.VersionActivity
import com.selsaza.p.core.util.ButtonUtils

import com.annimon.stream.Stream
import com.dy.lib.zxing.DyZxingHp
import com.selsaza.p.core.ui.TopBarFragment
import com.selsaza.p.dydriver.util.FaceHelper
import com.tbruyelle.rxpermissions2.RxPermissions

import kr.co.namee.permissiongen.PermissionFail
import kr.co.namee.permissiongen.PermissionGen
import kr.co.namee.permissiongen.PermissionSuccess

class MeFragment : TopBarFragment() {

    /**
     * Assigned in initView; reading any of the three before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvUserName: TextView
    private lateinit var tvMobile: TextView
    private lateinit var tvVersion: TextView

    /**
     * Created in init; it starts the permission request and the capture activity for this
     * fragment.
     */
    private lateinit var faceHelper: FaceHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with attachToRoot false and handed to setContentView before init,
        // because initView reads contentView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_me, container, false)
        setContentView(binding!!.root)
        immergeBar()
        init()
        return contentView!!
    }

    private fun init() {
        faceHelper = FaceHelper(this)
        initView(contentView)
    }

    private fun initView(viewLayout: View?) {
        tvUserName = viewLayout!!.findViewById(R.id.tvUserName)
        tvMobile = viewLayout.findViewById(R.id.tvMobile)
        tvVersion = viewLayout.findViewById(R.id.tvVersion)
        // Every id here must exist in fragment_me, otherwise setOnClickListener is called on a
        // missing view and throws. All ten views share onClick.
        Stream.of(
            R.id.llBindCar,
            R.id.llVersion,
            R.id.llModifyPassword,
            R.id.rlSetting,
            R.id.rlMsg,
            R.id.tvProtocol,
            R.id.tvPolicy,
            R.id.llGatherFace,
            R.id.llAccount,
            R.id.llOrderDetail
            ).forEach { id -> viewLayout.findViewById<View>(id).setOnClickListener { onClick(it) } }
    }

    private fun refreshFaceStatus() {
        val driverInfo = DriverInfoHolder.getDriverInfo()
        // Stored as "1" or "0". The putAll below runs afterwards, so any same-named key in the
        // serialized driver info replaces these two values.
        detailMap["isFaceGathered"] = if (driverInfo.isFaceGathered) "1" else "0"
        detailMap["faceStatusCN"] = driverInfo.faceStatusCN
        detailMap.putAll(
            GsonHelper.toMap(GsonHelper.fromObject(driverInfo))
        )
        rebindDetail()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only becoming visible refetches; hiding does nothing extra.
        if (!hidden) {
            pullDriverInfo()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // Code 1 matches goToGatherFace(1). Both the result intent and its "photoFileAbsolutePath"
        // extra are asserted non-null.
        if (requestCode == 1) {
            val photoAbsolutePath = data!!.getStringExtra("photoFileAbsolutePath")
            submitFace(photoAbsolutePath!!)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // PermissionGen dispatches the outcome to the method annotated with the matching request
        // code, here 1005.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 1005)
    fun permissionSuccess() {
        faceHelper.goToGatherFace(1);
    }

    @PermissionFail(requestCode = 1005)
    fun permissionFailure() {
        MyHelper.showMsg(activity, "权限拒绝,无法正常使用");
    }

    private fun goToWeb(type: String) {
        val intent = Intent(context, TopBarWebActivity::class.java)
        intent.putExtra("tapBarTitle", type)
        // The title "服务协议" selects the first page; any other title, including an empty one,
        // selects the second.
        intent.putExtra("url", ServerUrl.of(if ("服务协议" == type) "https://app.example/freeRead/app/index.php?i=8&c=entry&m=hf_special_car&do=app_protocol&op=software_protocol" else "https://web.example/sfc_h5/#/agreement/detail/21172000000003"))
        startActivity(intent)
    }

    private fun pullDriverInfo() {
        // Cached values are shown immediately. The same four steps repeat in the callback so the
        // screen reflects the fetched data.
        tvUserName.text = myApp.driverName
        tvMobile.text = myApp.driverMobile
        refreshFaceStatus()
        refreshBondCar()
        ApiBees.pullDriverInfo(null) {
            tvUserName.text = myApp.driverName
            tvMobile.text = myApp.driverMobile
            refreshFaceStatus()
            refreshBondCar()
        }
    }

    private fun refreshBondCar() {
        // The fetch callback can arrive after the fragment is detached; contentView and resources
        // are then unusable, so nothing is updated.
        if (!isAdded) {
            return
        }
        val viewLayout = contentView!!
        val tvBindCar = viewLayout.findViewById<TextView>(R.id.tvBindCar)
        // An empty plate shows "去绑定" in orange-red; otherwise the plate number is shown in light
        // grey.
        tvBindCar.text = if (TextUtils.isEmpty(myApp.licensePlateNum)) "去绑定" else myApp.licensePlateNum
        val colorId = if (TextUtils.isEmpty(myApp.licensePlateNum)) R.color.ml_text_orange_red else R.color.ml_text_light_grey
        tvBindCar.setTextColor(resources.getColor(colorId))
    }

    override fun onResume() {
        super.onResume()
        tvVersion.text = SystemHelper.getAppVersionName(activity)
        pullDriverInfo()
        // Sum of the two counters, written as text: 2 unaccounted plus 1 not passed gives "3".
        detailMap["needAccountNum"] = (myApp.unAccountNum + myApp.unPassAccountNum).toString()
        rebindDetail()
    }

    private fun goToBoundCar() {
        val reqParams = myApp.getReqParams("api_app_driving_car_bound", "car_detail")
        reqParams["m"] = "dy_user"
        // user_id copies driver_id from the same params, or an empty string when it is absent.
        reqParams["user_id"] = reqParams["driver_id"] ?: ""
        reqParams["mobile_type"] = "20"
        // Code "400" opens BindCarPreActivity, "200" opens VehicleInfoActivity with the "data"
        // element as JSON text, and any other code does nothing.
        HttpTask(activity, "") dealSucc@ { jRes, _ ->
            val code = GsonHelper.joAsString(jRes, "code")
            if ("400" == code) {
                startActivity(Intent(activity, BindCarPreActivity::class.java))
                return@dealSucc
            }
            if ("200" != code) {
                return@dealSucc
            }
            val vehicleInfoIntent = Intent(activity, VehicleInfoActivity::class.java)
            vehicleInfoIntent.putExtra("carDetail", jRes.get("data").toString())
            startActivity(vehicleInfoIntent)
        }.apply { setDealErrorModel(HttpTask.ALWAYS_CALLBACK) }.launch(reqParams, "POST")
    }

    private fun goToArrange(tagName: String) {
        // Sent as a broadcast with a fixed action, so this screen does not start the target
        // itself. The extras name the tag to show and mark "我的" as the source.
        val intent = Intent("cn.quadavan.maindriver.action.SHOW_ARRANGE")
        intent.putExtra("tagName", tagName)
        intent.putExtra("isNeedRefresh", true)
        intent.putExtra("isBack", false)
        intent.putExtra("fromInterface", "我的")
        activity!!.sendBroadcast(intent)
    }

    private fun goToVersion() {
        val reqParams = (activity!!.application as MyApplication).getReqParams("api_version", "newest")
        reqParams["m"] = "mobile_manage"
        reqParams["app_user_type"] = "1"
        HttpTask.launchGet(activity, reqParams) { jRes, _ ->
            if (!jRes.has("data") || !jRes["data"].isJsonObject) {
                return@launchGet
            }
            val versionIntent = Intent(activity, VersionActivity::class.java)
            versionIntent.putExtra("detail", jRes["data"].toString())
            startActivity(versionIntent)
        }
    }

    private fun submitFace(filePath: String) {
        // On a successful upload, the four face fields from the response's "data" are copied into
        // the cached driver info. It is saved to preferences before the status is redrawn, so the
        // cache and the screen agree.
        FaceHelper.uploadFace(activity!!, filePath, null) {
            MyHelper.showMsg(activity, "录入成功")
            val asJsonObject = it.getAsJsonObject("data")
            val driverInfo = DriverInfoHolder.getDriverInfo()
            with(driverInfo) {
                faceStatus = GsonHelper.joAsString(asJsonObject, "faceStatus")
                faceObjectName = GsonHelper.joAsString(asJsonObject, "objectName")
                faceBucketName = GsonHelper.joAsString(asJsonObject, "bucketName")
                faceEndPoint = GsonHelper.joAsString(asJsonObject, "endpoint")
            }
            DriverInfoHolder.saveToPref(activity)
            refreshFaceStatus()
        }
    }

    private fun gatherOrBrowseFace() {
        val driverInfo = DriverInfoHolder.getDriverInfo()
        // Status "2" browses the stored photo by bucket and object name; any other status requests
        // permission to capture a new one.
        if ("2" == driverInfo.faceStatus) {
            FaceHelper.browseFacePhoto(activity!!, driverInfo.faceBucketName, driverInfo.faceObjectName)
        } else {
            faceHelper.requestPermission(1);
        }
    }

    private fun onClick(view: View) {
        // Taps that follow too closely are dropped before any branch runs.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        when (view.id) {
            R.id.llAccount -> {
                goToArrange("待报账")
                return
            }
            R.id.llBindCar -> {
                goToBoundCar()
                return
            }
            R.id.llGatherFace -> {
                // Gathering or browsing runs only if face initialisation succeeds; otherwise a
                // failure message is shown.
                FaceHelper.initFace(activity!!, { gatherOrBrowseFace() }) {
                    MyHelper.showMsg(activity, "人脸初始化失败")
                }
                return
            }
            R.id.llModifyPassword -> {
                val intent = Intent(activity, FindPasswordActivity::class.java)
                intent.putExtra("mobile", myApp.driverMobile)
                intent.putExtra("modify_type", "1")
                startActivity(intent)
                return
            }
            R.id.llOrderDetail -> {
                // Scanning starts only once camera permission is granted. Its request code 10010
                // is not 1, so onActivityResult ignores its result.
                RxPermissions(activity!!).request(Manifest.permission.CAMERA).subscribe { granted ->
                    if (granted) DyZxingHp.scanQRCode(activity!!, 10010) else MyHelper.showMsg(activity, "权限拒绝,无法正常使用")
                }
                return
            }
            R.id.llVersion -> {
                goToVersion()
                return
            }
            R.id.rlMsg -> {
                startActivity(Intent(activity, MsgListActivity::class.java))
                return
            }
            R.id.rlSetting -> {
                startActivity(Intent(activity, SettingActivity::class.java))
                return
            }
            R.id.tvPolicy, R.id.tvProtocol -> {
                // The label is trimmed by hand before it selects the page. For " 服务协议 " (length
                // 6), startPosi moves 0→1 and endPosi 5→4, giving "服务协议". An all-blank label ends
                // with startPosi past endPosi and yields an empty string.
                val text = (view as TextView).text.toString()
                var startPosi = 0
                var endPosi = text.length - 1
                var alreadyStart = false
                // strip characters <= ' ' from both ends
                while (startPosi <= endPosi) {
                    val isBlankChar = text[if (!alreadyStart) startPosi else endPosi] <= ' '
                    if (!alreadyStart) {
                        if (isBlankChar) {
                            startPosi++
                        } else {
                            alreadyStart = true
                        }
                    } else {
                        if (isBlankChar) {
                            endPosi--
                        } else {
                            break
                        }
                    }
                }
                goToWeb(text.subSequence(startPosi, endPosi + 1).toString())
            }
        }
    }

}
