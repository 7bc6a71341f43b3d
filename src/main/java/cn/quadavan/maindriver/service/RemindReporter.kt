/*
 * Watches the driver's position against geofence polygons for pending arrange reports. When the
 * current point falls inside a fence, it posts a fence notice to the server and broadcasts the
 * result to the UI. init must run first to bind the application and the three DAOs. After that,
 * each call to schedule reloads reportingFences from the database on a computation thread and
 * decides whether to run the polygon check, restart the trace, upload GPS status or retry a
 * pending notice. needReport carries a fence whose notice has not yet succeeded, isReporting
 * blocks a second notice while one is in flight, and a successful notice marks records as
 * reported, persists them and reaches the UI through mHandler as an ordered broadcast.
 */
package cn.quadavan.maindriver.service

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Message
import com.selsaza.p.core.util.GsonHelper
import cn.quadavan.maindriver.common.MyApplication
import cn.quadavan.maindriver.http.RetrofitManager
import cn.quadavan.maindriver.lbsapi.trace.DrivingTrace
import cn.quadavan.maindriver.room.dao.ArrangeFenceDao
import cn.quadavan.maindriver.room.dao.ArrangeGpsLogDao
import cn.quadavan.maindriver.room.dao.ReportTimeArrangeDao
import cn.quadavan.maindriver.room.db.ArrangeFenceDB
import cn.quadavan.maindriver.room.db.ArrangeGpsLogDB
import cn.quadavan.maindriver.room.db.ReportTimeArrangeDB
import cn.quadavan.maindriver.room.entity.ArrangeGpsLog
import cn.quadavan.maindriver.room.entity.ReportTimeArrange
import cn.quadavan.maindriver.util.GpsUtil
import cn.quadavan.maindriver.util.ItemUtil
import com.selsaza.p.dycom.util.NumUtil
import com.annimon.stream.Stream
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.SpatialRelationUtil
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.apache.commons.lang3.StringUtils
import org.apache.commons.lang3.tuple.MutablePair
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList

object RemindReporter {
    private lateinit var myApp: MyApplication
    private lateinit var arrangeDao: ReportTimeArrangeDao
    private lateinit var fenceDao: ArrangeFenceDao
    private lateinit var gpsDao: ArrangeGpsLogDao

    /**
     * Fence name and point saved when the point is found inside a fence; schedule retries
     * arrangeFenceNotice with it on every tick until a successful response clears it.
     */
    private var needReport: MutablePair<String, com.baidu.trace.model.LatLng>? = null
    /**
     * Set before a fence notice request and reset in doFinally, or at once when the record is
     * absent or already reported; while true, noticeByVertexes and arrangeFenceNotice both return
     * early.
     */
    private var isReporting = false

    /**
     * Cleared and refilled from arrangeDao.reportingArrange at the start of each tick;
     * copy-on-write, so network callbacks can iterate it without throwing while a tick refills it.
     */
    private val reportingFences = CopyOnWriteArrayList<ReportTimeArrange>()
    /**
     * Point sent with the last GPS status upload; noticeByVertexes skips its check while the
     * current point equals it exactly.
     */
    private var lastGpsCoordinate: LatLng? = null

    private const val MSG_TYPE_NOTICE_FENCE = 2
    private const val MSG_TYPE_REMIND_REPORT = 3

    /**
     * Counts schedule calls made while driving; drives both the restart cadence and the GPS upload
     * cadence.
     */
    private var scheduleTimes = 0L

    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_TYPE_NOTICE_FENCE -> {
                    val resObj = msg.obj as JsonObject
                    val arrangeCode = GsonHelper.joAsString(resObj, "arrangeCode")
                    val simpleMsg = GsonHelper.joAsString(resObj, "simpleMsg")
                    val speechMsg = GsonHelper.joAsString(resObj, "speechMsg")
                    val estimateTime = GsonHelper.joAsInt(resObj, "estimateTime")
                    // Appending "" turns a null code into the text "null" rather than failing.
                    broadcastFenceNoticed(arrangeCode + "", estimateTime, simpleMsg, speechMsg)
                }
                MSG_TYPE_REMIND_REPORT -> {
                    val resObj = msg.obj as JsonObject
                    val arrangeCode = GsonHelper.joAsString(resObj, "arrangeCode")
                    val speechMsg = GsonHelper.joAsString(resObj, "speechMsg")
                    val estimateTime = GsonHelper.joAsInt(resObj, "estimateTime")

                    broadcastRemindManualReport(arrangeCode + "", estimateTime, speechMsg)
                }
            }
        }
    }

    /**
     * Must run before schedule, since every lateinit field read later throws if unset.
     */
    fun init(context: MyApplication) {
        this.myApp = context
        this.arrangeDao = ReportTimeArrangeDB.getInstance(context).reportTimeArrangeDao
        this.fenceDao = ArrangeFenceDB.getInstance(context).arrangeFenceDao
        this.gpsDao = ArrangeGpsLogDB.getInstance(context).arrangeGpsLogDao
    }

    @SuppressLint("CheckResult")
    fun schedule() {
        if (!myApp.isDriving) {
            return
        }

        // The value is read before the increment, so calls yield time 0, 10, 20 and so on, and the
        // restart branch fires on every ninth call (time 0, 90, 180).
        val time = scheduleTimes++ * 10
        // The emitted Boolean is ignored; the block exists to refresh reportingFences off the main
        // thread, and with no observeOn the subscriber also runs on the computation thread.
        Observable.create<Boolean> {
            reportingFences.clear()
            reportingFences.addAll(arrangeDao.reportingArrange)
            it.onNext(reportingFences.isNotEmpty())
        }
            .subscribeOn(Schedulers.computation())
            .subscribe({
                if (isNeedFastSchedule()) {
                    noticeByVertexes()
                }
                else if (time % 90 == 0L) {
                    DrivingTrace.getInstance().restart()
                    noticeByVertexes()
                }

                // The counter is already incremented here, so the 180th call (old value 179, new
                // value 180) uploads, as does every 180th call after it.
                if ((scheduleTimes % 180L)  == 0L) {
                    uploadGpsStatus()
                }

                // Keeps retrying a notice whose earlier request did not succeed.
                needReport?.let {
                    arrangeFenceNotice(getRecordByFenceName(it.left), it.right)
                }
            }, {

            })

    }

    /**
     * True only when at least one fence is unreported and every unreported fence has estimateTime
     * below 5. For example, unreported estimates {3, 1} give true, {8, 3} give false because 8 ≥
     * 5, and an all-reported list gives false.
     */
    private fun isNeedFastSchedule(): Boolean {
        if (reportingFences.isEmpty()) {
            return false
        }

        val reportingLessThanFiveMins = reportingFences.filter { x -> x.estimateTime >= 5 && x.reportTime == 0L }

        if (reportingLessThanFiveMins.isNotEmpty()) {
            return false
        }

        return reportingFences.filter { x -> x.reportTime == 0L }.isNotEmpty()
    }

    /**
     * Returns the unreported record with the largest estimateTime, or null for a null list or when
     * all are reported; on ties maxByOrNull keeps the first.
     */
    private fun getUnReportMaxFence(list: List<ReportTimeArrange>?): ReportTimeArrange? {
        if (Objects.isNull(list)) {
            return null
        }

        return list!!.filter { x -> x.reportTime == 0L }.maxByOrNull { x -> x.estimateTime }
    }

    private fun broadcastRemindManualReport(arrangeCode: String, estimateTime: Int, speechMsg: String) {
        // Ordered broadcast, so receivers run one at a time by priority; a null permission lets
        // any receiver of this action get it.
        val intent = Intent("cn.quadavan.maindriver.ui.order.model.REMIND_MANUAL_REPORT")
        intent.putExtra("arrangeCode", arrangeCode)
        intent.putExtra("estimateTime", estimateTime)
        intent.putExtra("speechMsg", speechMsg)
        myApp.sendOrderedBroadcast(intent, null)
    }

    private fun broadcastFenceNoticed(
        arrangeCode: String,
        estimateTime: Int,
        simpleMsg: String,
        speechMsg: String
    ) {
        val intent = Intent("cn.quadavan.maindriver.ui.order.model.FENCE_NOTICED")
        intent.putExtra("arrangeCode", arrangeCode)
        intent.putExtra("estimateTime", estimateTime)
        intent.putExtra("simpleMsg", simpleMsg)
        intent.putExtra("speechMsg", speechMsg)
        myApp.sendOrderedBroadcast(intent, null)
    }

    @SuppressLint("CheckResult")
    private fun uploadGpsStatus() {
        if (reportingFences.isEmpty()) {
            return
        }

        val unReportMaxFence = getUnReportMaxFence(reportingFences) ?: return
        val gpsOpen = GpsUtil.isOpen(myApp) && myApp.isLocationServiceOpened

        val array = JsonArray()
        for (record in reportingFences.filter { x -> x.reportTime == 0L }) {
            val obj = JsonObject()
            obj.addProperty("id", record.fenceId)
            // Strips the "<fenceId>-" prefix, so fenceId 12 with fenceName "12-North" gives
            // "North".
            val lineName = record.fenceName.replace(record.fenceId.toString() + "-", "")
            obj.addProperty("name", lineName)
            array.add(obj)
        }

        val curPoint = DrivingTrace.getInstance().curPoint
        this.lastGpsCoordinate = curPoint
        val params = myApp.getReqParams()
        params["arrange_id"] = unReportMaxFence.arrangeId.toString() + ""
        params["arrange_code"] = unReportMaxFence.arrangeCode
        // An absent point is sent as empty strings for both coordinates.
        params["current_lng"] = if (Objects.isNull(curPoint)) "" else curPoint?.longitude.toString() + ""
        params["current_lat"] = if (Objects.isNull(curPoint)) "" else curPoint?.latitude.toString() + ""
        params["driver_status"] = myApp.driverStatus.toString() + ""
        params["gps_status"] = if (gpsOpen) "1" else "0"
        params["surplus_fence"] = array.toString() + ""

        RetrofitManager.getHttpService().postMap("api_service_process", "push_arrange_gps_status", params)
            .subscribe({

            }, {

            })

        // The local log is written as soon as the request is started, without waiting for its
        // response.
        addGpsLog(unReportMaxFence.arrangeId)
    }

    /**
     * Deletes logs of other arranges before inserting, so only this arrange's timestamped rows
     * remain.
     */
    private fun addGpsLog(arrangeId: Int) {
        val log = ArrangeGpsLog()
        log.arrangeId = arrangeId
        log.createTime = System.currentTimeMillis()
        gpsDao.deleteOtherArrange(arrangeId)
        gpsDao.insert(log)
    }

    private fun noticeByVertexes() {
        if (isReporting || reportingFences.isEmpty()) {
            return
        }
        val curPoint = DrivingTrace.getInstance().curPoint

        if (Objects.isNull(curPoint) || !DrivingTrace.getInstance().isLocationServiceAlive) {
            return
        }

        // Skip when the position has not changed since the last GPS upload
        if (Objects.nonNull(lastGpsCoordinate)) {
            if (lastGpsCoordinate!!.latitude == curPoint!!.latitude && lastGpsCoordinate!!.longitude == curPoint.longitude) {
                return
            }
        }
        noticeByVertexes(curPoint)
    }


    /**
     * Sorted ascending by estimateTime, so when several fences contain the point the one with the
     * smallest estimate is noticed. For example, with estimates 10 and 3 the fence with 3 wins,
     * and the loop stops at the first match.
     */
    private fun noticeByVertexes(cur: LatLng?) {
        val list = reportingFences.filter { x -> x.reportTime == 0L }.sortedBy { y -> y.estimateTime }
        val fencesVertexes = getFencesVertexes(list)
        list.forEach { record ->
            val vertexes = fencesVertexes[record.fenceName]!!
            if (SpatialRelationUtil.isPolygonContainsPoint(vertexes, cur)) {
                // needReport is set before the request, so a failed notice is retried on the next
                // tick.
                needReport = MutablePair(record.fenceName, com.baidu.trace.model.LatLng(cur!!.latitude, cur.longitude))
                arrangeFenceNotice(record, com.baidu.trace.model.LatLng(cur.latitude, cur.longitude))
                return
            }
        }
    }

    /**
     * Maps each fenceName to its polygon vertices, loaded from fenceDao by (arrangeId, fenceId) in
     * DAO order.
     */
    private fun getFencesVertexes(reportList: List<ReportTimeArrange>?): Map<String, List<LatLng>> {
        if (reportList == null || reportList.isEmpty()) {
            return emptyMap()
        }

        val result = HashMap<String, List<LatLng>>()
        reportList.forEach {
            result[it.fenceName] = fenceDao.getArrangeFences(it.arrangeId, it.fenceId)
                .map { vertexRecord ->
                    LatLng(vertexRecord.lat, vertexRecord.lng)
                }
        }

        return result
    }

    @SuppressLint("CheckResult")
    private fun getRecordByFenceName(fenceName: String): ReportTimeArrange? {
        // Filters the in-memory list synchronously and returns the first record with this name, or
        // null if none matches.
        val list = Observable.fromIterable(reportingFences).filter { x -> x.fenceName == fenceName }.toList().blockingGet()

        return if (list.isEmpty()) null else list[0]
    }

    @SuppressLint("CheckResult")
    @Synchronized
    private fun arrangeFenceNotice(record: ReportTimeArrange?, trackPoint: com.baidu.trace.model.LatLng?) {
        if (isReporting || reportingFences.isEmpty()) {
            return
        }
        isReporting = true

        if (Objects.nonNull(record) && record!!.reportTime <= 0) {
            // parkId is the text before the first "-", so lineName "7-15" gives "7".
            val parkId = StringUtils.split(record.lineName, "-")[0]
            val params = myApp.getReqParams()
            params["arrange_code"] = record.arrangeCode
            params["arrange_id"] = record.arrangeId.toString() + ""
            params["fence_id"] = record.fenceId.toString() + ""
            // Here a missing point is sent as the text "null", unlike the empty strings in
            // uploadGpsStatus.
            params["longitude"] = if (Objects.isNull(trackPoint)) "null" else trackPoint?.longitude.toString() + ""
            params["latitude"] = if (Objects.isNull(trackPoint)) "null" else trackPoint?.latitude.toString() + ""

            RetrofitManager.getHttpService().postMap("api_service_process", "push_fence_notice", params)
                .doFinally { isReporting = false }
                .subscribe({
                    // Normalize the response so that "code" holds the success flag
                    if (!it.has("code") && it.has("error_code")) {
                        // For example, {"error_code":3} gets code false, while {"error_code":0}
                        // gets code true.
                        it.addProperty("code", it.get("error_code").asInt == 0)
                    }
                    else if (!it.has("code") && it.isJsonObject) {
                        it.addProperty("code", true)
                    }
                    if (GsonHelper.joAsBool(it, "code")) {
                        // Clearing this stops schedule from retrying the same fence.
                        needReport = null
                        updateReportTime(parkId, record.estimateTime)

                        // The fence holding the smallest estimate among all records gets a fixed
                        // arrival text; any other fence gets its estimate followed by a fixed
                        // suffix.
                        val simpleMsg =
                            if (record.estimateTime == getMinEstimateTime()) "\u5df2\u5230\u8f66\u573a" else record.estimateTime.toString() + "\u5206\u949f\u5230\u8fbe"
                        val o = JsonObject()
                        o.addProperty("arrangeCode", record.arrangeCode)
                        o.addProperty("estimateTime", record.estimateTime)
                        o.addProperty("simpleMsg", simpleMsg)
                        o.addProperty("speechMsg", GsonHelper.joAsString(it, "msg"))
                        val message = Message()
                        message.what = MSG_TYPE_NOTICE_FENCE
                        message.obj = o
                        mHandler.sendMessage(message)
                    }
                }, {

                })
        }
        else {
            isReporting = false
        }
    }


    /**
     * Only records whose lineName starts with "parkId-" change. Those with estimateTime at or
     * above the noticed estimate are stamped as reported, and each lineName suffix is rebuilt by
     * ItemUtil.computeRemindTime. For example, a notice at 5 with records 10, 5 and 3 stamps 10
     * and 5 and leaves 3 pending. Every record is then written back, changed or not.
     */
    private fun updateReportTime(parkId: String, estimateTime: Int) {
        if (reportingFences.isEmpty()) {
            return
        }

        reportingFences.forEach {
            if (!it.lineName.startsWith("$parkId-")) {
                return@forEach
            }

            if (it.estimateTime >= estimateTime) {
                it.reportTime = System.currentTimeMillis()
            }

            it.lineName = parkId + "-" + ItemUtil.computeRemindTime(NumUtil.getInt(estimateTime), it.estimateTime)
        }

        reportingFences.forEach {
            arrangeDao.update(it)
        }
    }

    /**
     * Takes the minimum over all records, reported or not, and returns 0 when the list is empty.
     */
    private fun getMinEstimateTime(): Int {
        val result = Stream.of(reportingFences)
                .mapToInt { x -> x.estimateTime }
                .min()
        return if (result.isPresent) {
            result.asInt
        }
        else {
            0
        }
    }


}
