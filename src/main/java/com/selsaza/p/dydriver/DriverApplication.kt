package com.selsaza.p.dydriver

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import com.selsaza.p.core.http.HpTask
import com.selsaza.p.core.ui.TopBarActivity
import com.selsaza.p.dycom.DyApplication
import com.selsaza.p.dycom.http.PARAM_DO
import com.selsaza.p.dycom.http.PARAM_OP
import com.selsaza.p.dycom.util.DialogUtil
import com.selsaza.p.dydriver.http.repair.RepairRetrofitManager
import com.google.gson.JsonObject

open class DriverApplication : DyApplication() {

    /** 车辆接单限制，非空原因即禁止对应操作 */
    class VehicleStatus {
        var usable = true
        var pushOrderStopCause = ""
        var acceptOrderStopCause = ""
    }

    val vehicleStatus = VehicleStatus()

    open val isDriving: Boolean
        get() = false

    /** 维修系统（dy_vehicle）的事务参数：带上 _do/_op 与维修系统令牌 */
    fun getRepairTransParams(_do: String, _op: String): JsonObject =
        getTransParams("repair").apply {
            addProperty(HpTask.PARAM_DO, _do)
            addProperty(HpTask.PARAM_OP, _op)
            addProperty("repairToken", RepairRetrofitManager.getAccessToken())
        }

    /** 未加入电池优化白名单时，提示司机加入，避免后台被杀 */
    fun checkAutostart(activity: Activity) {
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        if (pm.isIgnoringBatteryOptimizations(packageName)) return
        DialogUtil.showCancelConfirmDlg(activity, "为保证后台正常接单与定位，请允许应用忽略电池优化") {
            activity.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
        }
    }

    /** 没有悬浮窗权限时，提示司机开启 */
    fun remindDrawOverlays(activity: Activity, requestCode: Int) {
        if (Settings.canDrawOverlays(activity)) return
        DialogUtil.showCancelConfirmDlg(activity, "为显示定位状态悬浮窗，请开启悬浮窗权限") {
            activity.startActivityForResult(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")), requestCode
            )
        }
    }
}

val TopBarActivity.driverApp: DriverApplication
    get() = application as DriverApplication
