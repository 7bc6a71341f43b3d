/*
 * Polls a vehicle's real-time position over HTTP and turns the reply into a running-status label
 * on a TextView. Process-wide fields cache the last status, the vehicle number and the last
 * non-zero fix. The public pullRunningStatus wraps the private request, which posts the vehicle
 * number as JSON and delivers the reply on the main thread while the lifecycle owner is active.
 * getLastLocation and packLastInfo only read the cached fields, so they reflect whatever the
 * latest handled reply stored.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.selsaza.p.dydriver.util

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView
import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import com.selsaza.p.core.http.RetrofitProvider
import com.selsaza.p.core.util.joAsBool
import com.selsaza.p.core.util.joAsDouble
import com.selsaza.p.core.util.joAsString
import com.google.gson.JsonObject
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.math.abs
import okhttp3.MediaType
import okhttp3.RequestBody

@SuppressLint("CheckResult", "StaticFieldLeak")
object CarGPSHelper {

    private val MT = MediaType.parse("application/json;charset=utf-8")

    /**
     * Epoch seconds of the last fix with usable coordinates; it stays 0 until one arrives.
     */
    var lastPullTime = 0L
        private set
    var lastPullLatLng: Pair<Double, Double>? = null
        private set

    var lastRunningStatus = ""
        private set
    var lastVehicleNo = ""
        private set

    const val LOCATION_PERIOD = 180

    /**
     * Returns the cached fix only if it is at most period seconds old, and any period of zero or
     * less means 180. Example: a fix stored at 1000 s gives a difference of 100 at 1100 s, so it
     * is returned, and 200 at 1200 s, so null is returned. Before any fix, lastPullTime is 0, so
     * the result is null.
     */
    fun getLastLocation(period: Int = LOCATION_PERIOD): Pair<Double, Double>? {
        val period = if (period <= 0) LOCATION_PERIOD else period
        return if (abs(System.currentTimeMillis() / 1000 - lastPullTime) <= period) {
            lastPullLatLng
        } else null
    }

    // 装载信息
    fun packLastInfo(): JsonObject {
        val jo = JsonObject()
        jo.addProperty("pullTime", lastPullTime)
        jo.addProperty("runningStatus", lastRunningStatus)
        jo.addProperty("vehicleNo", lastVehicleNo)
        // When no fix has been cached, the location object is omitted rather than written as null.
        lastPullLatLng?.let {
            val locJo = JsonObject()
            locJo.addProperty("lat", it.first)
            locJo.addProperty("lng", it.second)
            jo.add("location", locJo)
        }
        return jo
    }

    private fun pullRunningStatus(activity: LifecycleOwner, vehicleNo: String, handler: Consumer<JsonObject>) {
        if (TextUtils.isEmpty(vehicleNo)) return
        // The millisecond timestamp makes the query string differ on every call.
        val url = "https://gps-monitor.example:8090/open/v1/fleet/gps/realTimePosition?_=${System.currentTimeMillis()}"
        val jb = JsonObject()
        jb.addProperty("vehicleNo", vehicleNo)
        val body = RequestBody.create(MT, jb.toString())
        RetrofitProvider.getHttpService()
            .postBody(url, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
            .subscribe(
                {
                    handler.accept(it)
                },
                {
                    "访问服务器异常 ${it.message}"
                    when (it) {
                        is ConnectException -> "服务端无响应"
                        is UnknownHostException -> "网络错误"
                        else -> ""
                    }
                }
            )
    }

    fun pullRunningStatus(activity: LifecycleOwner, vehicleNo: String, handler: TextView?) {
        if (handler == null || TextUtils.isEmpty(vehicleNo)) return
        pullRunningStatus(activity, vehicleNo) {
            // A null reply, or any result other than success (compared case-insensitively), counts
            // as a lost connection.
            val success = it?.joAsString("result")?.toLowerCase() == "success"
            // This is set before the outcome is checked, so a failed poll still updates
            // lastVehicleNo.
            lastVehicleNo = vehicleNo
            if (!success) {
                lastRunningStatus = "服务断开"
                handler.text = "服务断开"
                handler.setTextColor(Color.parseColor("#CD3700"))
            } else {
                // Checks run in order (not online, then not driving, then coordinates), and the
                // first one that matches sets the status.
                val status = it.getAsJsonObject("data")
                if (!status.joAsBool("online")) {
                    lastRunningStatus = "已离线"
                    handler.setTextColor(Color.parseColor("#CD3700"))
                } else if (!status.joAsBool("driving")) {
                    lastRunningStatus = "已停车"
                    handler.setTextColor(Color.parseColor("#EE9A00"))
                } else {
                    val lng = status.joAsDouble("lng")
                    val lat = status.joAsDouble("lat")
                    // If both coordinates are within 0.01 of zero, there is no fix. For example,
                    // lat 0.005 and lng 0.003 is rejected, and the previous fix and its time stay
                    // cached.
                    if (abs(lng - 0.0) < 0.01 && abs(lat - 0.0) < 0.01) {// 定位无效,用上一次正常行驶的定位
                        lastRunningStatus = "定位无效"
                        handler.setTextColor(Color.parseColor("#EE9A00"))
                    } else {
                        lastPullTime = System.currentTimeMillis() / 1000
                        // Stored as (lat, lng), the same order packLastInfo reads back as first
                        // and second.
                        lastPullLatLng = Pair(lat, lng)
                        lastRunningStatus = "正在行驶"
                        handler.setTextColor(Color.parseColor("#32CD32"))
                    }
                }
                // Only the success branch reaches this; the failure branch writes its own text.
                handler.text = lastRunningStatus
            }
        }
    }
}
