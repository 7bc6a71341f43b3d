/*
 * Keeps the depot-fence state for a main driver's time report and has the map tracing service
 * create a geofence for each fence. reportTime checks the report rules and gets a position, then
 * sends the manual report request. When the response arrives it broadcasts and speaks the result,
 * builds ReportTimeArrange rows in aFences, saves them and their fence points through the Room
 * DAOs, and creates one fence per second. Creation callbacks and a 15-second repeater share
 * bdResFences as per-fence retry counters. Once no fence has retries left, the repeater writes
 * aFences, including the received map fence ids, back to the database and stops.
 */
package cn.quadavan.maindriver.ui.order.model;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyApplication;
import cn.quadavan.maindriver.common.MyHelper;
import cn.quadavan.maindriver.common.SpeechHelper;
import cn.quadavan.maindriver.custom.LocationProvider;
import cn.quadavan.maindriver.http.HttpTask;
import cn.quadavan.maindriver.lbsapi.trace.DrivingTrace;
import cn.quadavan.maindriver.lbsapi.trace.SimpleOnFenceListener;
import cn.quadavan.maindriver.room.dao.ArrangeFenceDao;
import cn.quadavan.maindriver.room.dao.ReportTimeArrangeDao;
import cn.quadavan.maindriver.room.db.ArrangeFenceDB;
import cn.quadavan.maindriver.room.db.ReportTimeArrangeDB;
import cn.quadavan.maindriver.room.entity.ArrangeFence;
import cn.quadavan.maindriver.room.entity.ReportTimeArrange;
import cn.quadavan.maindriver.util.ItemUtil;
import com.selsaza.p.dycom.util.NumUtil;
import com.selsaza.p.core.log.RLogger;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.api.fence.CreateFenceResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

/**
 * 此类存储了所有车场围栏信息，并负责所有围栏的创建
 */
public class ArrangeFenceCreator {
    /**
     * Set only by init; getInstance returns null until init has run.
     */
    private static ArrangeFenceCreator instance;
    private DrivingTrace drivingTrace = DrivingTrace.getInstance();
    private ReportTimeArrangeDao arrangeDao;//车场围栏信息表
    private ArrangeFenceDao fenceDao;//停车场围栏点集信息表
    /**
     * Rows built by recordToDb and matched by fenceName in creation callbacks. The copy-on-write
     * list lets the callback, the repeater and io-thread DB writers read it while it is being
     * replaced.
     */
    private final List<ReportTimeArrange> aFences = new CopyOnWriteArrayList<>();
    /**
     * Maps the fence name "id-fence_name" to its remaining creation retries. createFences sets it
     * to 3, a success sets it to 0, and the repeater lowers it by one for each retry.
     */
    private final Map<String, Integer> bdResFences = new ConcurrentHashMap<>();//当前向百度地图请求创建的车场围栏
    /**
     * Handle of the retry repeater; it is non-null and not disposed only while the repeater runs.
     */
    private Disposable subscribe;
    private Context mContext;
    /**
     * Park list from the last accepted reportTime call; every later lookup by park id or fence
     * name searches it.
     */
    JsonArray arrangeParks;
    /**
     * Also registered in the constructor and in reportTime; doneService removes it.
     */
    private SimpleOnFenceListener fenceListener = new SimpleOnFenceListener() {
        @Override
        public void onCreateFenceCallback(CreateFenceResponse response) {
            String fenceName = response.getFenceName();

            if (response.getStatus() != 0) {//创建失败重试
                String msg = String.format("围栏创建失败，围栏名称：%1$s，失败原因：%2$s", fenceName, response.getMessage());

                // Logs only after the retries are used up. For example, a count of 3 stays silent,
                // and the repeater lowers it to 2, 1 and 0 while recreating the fence; the next
                // failure is then logged.
                if (bdResFences.get(fenceName) <= 0) {
                    ReportTimeArrange fenceByName = getFenceByName(fenceName);
                    if (fenceByName != null)
                        msg += " arrange_code=" + fenceByName.arrangeCode;
                    com.selsaza.p.dycom.config.ConfigKt.recordLog(RLogger.INSTANCE, mContext, "createFenceFail", msg);
                }
            } else {//创建成功则清空重试次数
                // Setting the count to 0 lets isCanStartReporter count this fence as finished.
                bdResFences.put(fenceName, 0);

                //存储bdFenceId，来做是否创建成功的标识
                long fenceId = response.getFenceId();
                updateBbFenceId(fenceName, fenceId);
            }
            // Called on success and on failure, so the repeater restarts whenever it has stopped.
            startCreateRepeater();
        }
    };

    private ArrangeFenceCreator() {
    }

    /**
     * Needs an Application context because it is stored for the whole app lifetime and later cast
     * to MyApplication.
     */
    private ArrangeFenceCreator(Context c) {
        this.mContext = c;
        ReportTimeArrangeDB db = ReportTimeArrangeDB.getInstance(c);
        arrangeDao = db.getReportTimeArrangeDao();
        fenceDao = ArrangeFenceDB.getInstance(mContext).getArrangeFenceDao();
        drivingTrace.addFenceListener(fenceListener);
    }

    /**
     * Only the first call builds the instance; later calls keep the first context.
     */
    public static void init(Application c) {
        if (instance == null) {
            instance = new ArrangeFenceCreator(c);
        }
    }

    public static ArrangeFenceCreator getInstance() {
        return instance;
    }

    /**
     * 报时服务结束时清理所有围栏记录
     */
    public void doneService() {
        drivingTrace.removeFenceListener(fenceListener);
        // The DAO deletes run on an io thread, so the rows may still exist when this method
        // returns.
        Observable.create((ObservableOnSubscribe<Void>) emitter -> clearRecords())
                .subscribeOn(Schedulers.io()).subscribe();
        deleteFence();
        stopCreateRepeater();
    }

    void clearRecords() {
        arrangeDao.deleteAll();
        fenceDao.deleteAll();
    }

    /**
     * 报时动作
     */
    public void reportTime(Activity activity, JsonArray arrangeParks, String parkId, String time, ArrangeFenceReporter.FenceNoticeListener listener) {
        if (arrangeParks == null || arrangeParks.size() == 0)
            return;

        // A report counts as unfinished while at least one cloned fence still has no map fence id
        // (bdFenceId is 0).
        List<ReportTimeArrange> arrangeFences = ArrangeFenceReporter.cloneReportingArrangeFences();
        long activeCnt = Stream.of(arrangeFences).filter(arrangeFence -> arrangeFence.bdFenceId == 0)
                .count();
        if (!arrangeFences.isEmpty() && activeCnt != 0) {//未完成的报时
            ReportTimeArrange af = arrangeFences.get(0);

            // True when the first fence was created less than five minutes ago, whatever the flag
            // name suggests: 1000*60*5 = 300000 ms.
            boolean isOver5mReport = (System.currentTimeMillis() - af.createTime) < 1000 * 60 * 5;
            boolean isSameCode = GsonHelper.joAsString(arrangeParks.get(0), "arrange_code")
                    .equals("" + af.arrangeCode);

            if (isSameCode && isOver5mReport) {
                MyHelper.showMsg(activity, "5分钟以内不能重复报时");
                return;
            }
        }

        // run_time is in seconds and is converted to milliseconds before it is compared with the
        // clock.
        long runTime = GsonHelper.joAsLong(arrangeParks.get(0), "run_time") * 1000;
        if (System.currentTimeMillis() < runTime) {
            MyHelper.showMsg(activity, "当前时间小于发车时间，不能报时！");
            return;
        }

        // Storing the list is what makes the park and fence lookups below and in the callbacks
        // work.
        this.arrangeParks = arrangeParks;
        drivingTrace.addFenceListener(fenceListener);

        // Clears the previous report's rows so that name lookups cannot match stale fences before
        // recordToDb refills the list.
        aFences.clear();

        // Clears the server fences first so that only this report's fences exist once createFences
        // runs.
        Consumer<LatLng> consumer = pos -> {
            deleteFence();
            mainDriverManualReport(activity, parkId, time, pos, listener);
        };
        // Uses the tracing service's last point when it has one; otherwise it asks for location
        // permission and a one-off fix.
        LatLng curPoint = drivingTrace.getCurPoint();

        if (curPoint != null) {
            consumer.accept(curPoint);
        } else {
            RxPermissions r = new RxPermissions(activity);
            // If the permission request errors, the report still goes out with a null position,
            // which the request sends as the text "null".
            r.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).
                    subscribe((Boolean aBoolean) -> {
                        if (aBoolean) {//获得经纬度
                            LocationProvider lp = new LocationProvider(activity);
                            lp.getBestLocation(location -> {
                                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

                                consumer.accept(latLng);
                            });
                        } else {
                            MyHelper.showMsg(activity, "定位权限被拒绝，无法报时");
                        }
                    }, throwable -> consumer.accept(null));
        }
    }

    /**
     * 主司机手工报时
     */
    private void mainDriverManualReport(Activity activity, String parkId, String time, LatLng pos, ArrangeFenceReporter.FenceNoticeListener listener) {
        // The fence fields come from the park chosen by parkId, not from the first park.
        JsonObject park = getParkById(parkId);
        int arrangeId = GsonHelper.joAsInt(park, "arrange_id");
        String arrangeCode = GsonHelper.joAsString(park, "arrange_code");
        String order_ids = GsonHelper.joAsString(park, "order_ids");

        MyApplication app = ((MyApplication) mContext.getApplicationContext());
        Map<String, String> reqParam = app.getReqParams("api_service_process", "driver_manual_report");
        reqParam.put("arrange_id", arrangeId + "");
        reqParam.put("arrange_code", arrangeCode);
        reqParam.put("order_ids", order_ids);
        reqParam.put("report_time", time);
        reqParam.put("longitude", pos == null ? "null" : pos.longitude + "");
        reqParam.put("latitude", pos == null ? "null" : pos.latitude + "");

        // The reported minutes as an int; intValue drops any fraction of the parsed value.
        final int estimateTime = NumUtil.getBigDecimal(time).intValue();

        // Everything in this callback runs only after the server responds. The message it speaks
        // is the server's "msg" field.
        HttpTask.launchGet(activity, reqParam, (res, msg) -> {
            String err = GsonHelper.joAsString(res, "msg");

            // The speech extra is empty here; the spoken text comes from speechMsg below.
            broadcastFenceNoticed(arrangeCode + "", estimateTime, estimateTime + "分钟到达", "");
            speechMsg(err);

            // recordToDb fills aFences right away, before createFences starts, so creation
            // callbacks can find each fence by name.
            recordToDb(parkId, time);
            createFences();

            if (listener != null)
                listener.onFenceNoticed(arrangeCode + "", estimateTime, estimateTime + "分钟到达");
        });
    }

    /**
     * Precondition: parkId must match a car_park_id in arrangeParks, because get() on an empty
     * Optional throws.
     */
    JsonObject getParkById(String parkId) {
        JsonElement jsonElement = Stream.of(arrangeParks)
                .filter(jsonElement1 ->
                        GsonHelper.joAsString(jsonElement1, "car_park_id").equals(parkId))
                .findFirst().get();

        return jsonElement.getAsJsonObject();
    }

    /**
     * 入库记录报时围栏
     */
    private void recordToDb(String parkId, String time) {
        aFences.clear();
        JsonObject park = getParkById(parkId);
        String arrangeCode = GsonHelper.joAsString(park, "arrange_code");
        String runTime = GsonHelper.joAsString(park, "run_time");
        List<ArrangeFence> allFences = new ArrayList<>();//临时存储

        // Builds one ReportTimeArrange for each fence of each park, and one ArrangeFence for each
        // point of that fence.
        for (JsonElement arrangePark : arrangeParks) {//生成数据结构
            final JsonElement arrangeParkFinal = arrangePark;
            final String carParkId = GsonHelper.joAsString(arrangeParkFinal, "car_park_id");
            final int arrangeId = GsonHelper.joAsInt(arrangeParkFinal, "arrange_id");
            // Only fences of the reported park get a computed remind time and possibly a report
            // time.
            final boolean calTime = carParkId.equals(parkId);

            List<JsonElement> fences = Stream.of(arrangePark.getAsJsonObject().getAsJsonArray("fences")).toList();

            ReportTimeArrange rta;
            List<JsonElement> filter;
            ArrangeFence fence;
            for (JsonElement item : fences) {
                rta = new ReportTimeArrange();
                rta.arrangeId = arrangeId;
                rta.arrangeCode = arrangeCode;
                // arrangeCode and runTime come from the reported park and are applied to the rows
                // of every park.
                rta.runTime = MyHelper.getBigDecimal(runTime, BigDecimal.ZERO).longValue();

                rta.fenceId = GsonHelper.joAsInt(item, "id");
                rta.fenceCenterLng = GsonHelper.joAsDouble(item, "fence_center_lng");
                rta.fenceCenterLat = GsonHelper.joAsDouble(item, "fence_center_lat");
                // Uses the same "id-fence_name" form as the map fence names, so callbacks can find
                // the row.
                rta.fenceName = (rta.fenceId + "-") + GsonHelper.joAsString(item, "fence_name");
                rta.estimateTime = GsonHelper.joAsInt(item, "estimate_time");

                // Fences of other parks get Long.MAX_VALUE, so their lineName ends in that value.
                long lv = calTime ? ItemUtil.computeRemindTime(NumUtil.getInt(time), rta.estimateTime) : Long.MAX_VALUE;
                rta.lineName = ((carParkId + "-") + lv);

                rta.createTime = System.currentTimeMillis();
                // For the reported park, reported minutes of 10 against an estimate_time of 15
                // give 10 <= 15, so the row counts as already reported now. With an estimate of 5
                // it stays 0. Integer.MAX_VALUE is passed to NumUtil.getInt as the fallback.
                rta.reportTime = calTime && (NumUtil.getInt(time, Integer.MAX_VALUE) <= rta.estimateTime) ? System.currentTimeMillis() : 0;

                aFences.add(rta);

                filter = Stream.of(item.getAsJsonObject().getAsJsonArray("fence_points")).toList();

                for (JsonElement element : filter) {
                    fence = new ArrangeFence();
                    fence.arrangeId = arrangeId;
                    fence.fenceId = rta.fenceId;
                    fence.lat = GsonHelper.joAsDouble(element, "lat");
                    fence.lng = GsonHelper.joAsDouble(element, "lng");

                    allFences.add(fence);
                }
            }
        }

        // On an io thread, it first drops rows of arrange ids that are no longer listed, then
        // merges the rows and adds the points.
        Observable.create((ObservableOnSubscribe<Void>) emitter -> {
            deleteOtherArrangeRecords(
                    Stream.of(arrangeParks).map(jsonElement -> GsonHelper.joAsInt(jsonElement, "arrange_id"))
                            .collect(Collectors.toSet())
            );

            addArrangeRecords(aFences);
            putArrangeFences(allFences);
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * 存储车场围栏数据
     */
    private void addArrangeRecords(List<ReportTimeArrange> rta) {
        if (rta == null || rta.isEmpty())
            return;

        // Rows are grouped by arrangeId. An id with no stored rows inserts its whole group.
        List<Integer> collect = Stream.of(rta).map(reportTimeArrange -> reportTimeArrange.arrangeId).distinct().toList();
        for (Integer arrangeId : collect) {
            List<ReportTimeArrange> trimmed = Stream.of(rta).filter(reportTimeArrange -> reportTimeArrange.arrangeId == arrangeId).toList();
            List<ReportTimeArrange> data = arrangeDao.getReportTimeArrange(arrangeId);
            if (data.isEmpty()) {//不存在当前arrangeId的记录
                arrangeDao.insert(trimmed.toArray(new ReportTimeArrange[0]));
            } else {//存在记录
                //只更新db中未报时且本地也存在的围栏记录
                List<ReportTimeArrange> toUpdate = Stream.of(data)
                        .filter(reportTimeArrange ->
                                reportTimeArrange.reportTime == 0
                                        && (Stream.of(trimmed).filter(reportTimeArrange1 ->
                                        reportTimeArrange1.arrangeId == reportTimeArrange.arrangeId
                                                && reportTimeArrange1.fenceId == reportTimeArrange.fenceId).count() > 0)
                        ).toList();

                // Existing rows keep their ids and bdFenceId; only lineName, createTime and
                // reportTime come from the new data. New fences that are missing from the stored
                // rows are not inserted.
                for (ReportTimeArrange row : toUpdate) {
                    Stream.of(trimmed).filter(r -> r.fenceId == row.fenceId).findFirst().ifPresent(r -> {
                        row.lineName = r.lineName;
                        row.createTime = r.createTime;
                        row.reportTime = r.reportTime;
                    });
                }

                if (!toUpdate.isEmpty())
                    arrangeDao.update(toUpdate.toArray(new ReportTimeArrange[0]));
            }
        }
    }

    /**
     * 存储停车场围栏点信息
     */
    public void putArrangeFences(List<ArrangeFence> allFences) {
        if (allFences == null || allFences.isEmpty())
            return;

        List<Integer> collect = Stream.of(allFences).map(arrangeFence -> arrangeFence.arrangeId).distinct().toList();

        for (Integer arrangeId : collect) {
            List<ArrangeFence> arrangeFences = fenceDao.getArrangeFences(arrangeId);
            // Points are written only for arrange ids that have none stored; existing point sets
            // are kept unchanged.
            if (arrangeFences.isEmpty()) {//不存在当前arrangeId的记录
                List<ArrangeFence> toAdd = Stream.of(allFences).filter(arrangeFence -> arrangeFence.arrangeId == arrangeId).toList();
                fenceDao.insert(toAdd.toArray(new ArrangeFence[0]));
            }
        }
    }

    /**
     * 以语音播报报时信息
     */
    private void speechMsg(String msg) {
        // Stops any speech in progress before starting the new message, on an io thread.
        Observable.create((ObservableOnSubscribe<Void>) emitter -> {
            SpeechHelper.getInstance().stop();
            SpeechHelper.getInstance().start(msg);
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * 创建多个围栏
     */
    private void createFences() {
        if (arrangeParks == null || arrangeParks.size() == 0)
            return;

        // Flattens the fences of all parks into one list.
        List<JsonElement> allFences = Stream.of(arrangeParks).flatMap(value -> Stream.of(value.getAsJsonObject().getAsJsonArray("fences"))).toList();

        // Starts gathering the trace first, if it is not already running.
        if (!drivingTrace.getGatherStatus())
            drivingTrace.start();

        if (allFences.size() == 0) {
            MyHelper.showMsg(mContext, "车场未设置报时围栏，需要手动报时");
        }

        // Zipping with a one-second interval emits one fence per second, so one fence create
        // request is sent each second.
        Observable.zip(Observable.fromIterable(allFences),
                Observable.interval(1000, TimeUnit.MILLISECONDS),
                (fe, as) -> fe)
                .subscribeOn(Schedulers.io()).subscribe(jsonElement -> {
            String fenceId = GsonHelper.joAsString(jsonElement, "id");
            String fenceName = GsonHelper.joAsString(jsonElement, "fence_name");

            // blockingGet is used inside the io-thread subscriber to turn the point array into a
            // list. Note the constructor order: latitude first, then longitude.
            List<com.baidu.trace.model.LatLng> points = Observable.fromIterable(jsonElement.getAsJsonObject().getAsJsonArray("fence_points"))
                    .map(jsonElement1 -> jsonElement1.getAsJsonObject())
                    .map(jsonObject -> {
                        double lng = jsonObject.get("lng").getAsDouble();
                        double lat = jsonObject.get("lat").getAsDouble();
                        com.baidu.trace.model.LatLng latLng = new com.baidu.trace.model.LatLng(lat, lng);
                        return latLng;
                    }).toList().blockingGet();

            // The retry count must be set before createFence, so that a quick callback finds an
            // entry.
            bdResFences.put((fenceId + "-") + fenceName, 3);
            drivingTrace.createFence(fenceId + "-" + fenceName, points);
        });
    }

    /**
     * Retry path: it searches the current arrangeParks for the fence by name and recreates it, and
     * does nothing if the fence is not found.
     */
    private void createFence(String fenceName) {
        if (StringUtils.isBlank(fenceName))
            return;

        List<JsonElement> allFences = Stream.of(arrangeParks).flatMap(value -> Stream.of(value.getAsJsonObject().getAsJsonArray("fences"))).toList();
        // The id is read as an int here but as a string in createFences; the names agree when the
        // id is a plain integer.
        Optional<JsonElement> optional = Stream.of(allFences)
                .filter(j -> fenceName.equals(GsonHelper.joAsInt(j, "id") + "-" + GsonHelper.joAsString(j, "fence_name")))
                .findFirst();

        if (!optional.isPresent())
            return;
        JsonElement jsonElement = optional.get();

        List<com.baidu.trace.model.LatLng> points = Observable.fromIterable(jsonElement.getAsJsonObject().getAsJsonArray("fence_points"))
                .map(jsonElement1 -> jsonElement1.getAsJsonObject())
                .map(jsonObject -> {
                    double lng = jsonObject.get("lng").getAsDouble();
                    double lat = jsonObject.get("lat").getAsDouble();
                    com.baidu.trace.model.LatLng latLng = new com.baidu.trace.model.LatLng(lat, lng);
                    return latLng;
                })
                .toList().blockingGet();

        drivingTrace.createFence(fenceName, points);
    }

    /**
     * 清空服务上的所有围栏
     */
    private void deleteFence() {
        List<Long> ids = new ArrayList<>();
        drivingTrace.deleteServerFence(ids);
    }

    /**
     * 删除db中其它arrangeId数据
     */
    private void deleteOtherArrangeRecords(Set<Integer> arrangeIds) {
        if (arrangeIds == null || arrangeIds.isEmpty())
            return;

        // Every stored row whose arrange id is not in the set triggers a delete of that id in both
        // tables, once per row.
        List<ReportTimeArrange> collect = Stream.of(arrangeDao.getReportTimeArranges())
                .filter(reportTimeArrange -> !arrangeIds.contains(reportTimeArrange.arrangeId)).toList();

        Stream.of(collect).forEach(reportTimeArrange -> {
            arrangeDao.deleteByArrangeId(reportTimeArrange.arrangeId);
            fenceDao.deleteByArrangeId(reportTimeArrange.arrangeId);
        });
    }

    /**
     * 获取当前aFences中fenceName对应的ReportTimeArrange对象
     */
    private ReportTimeArrange getFenceByName(String fenceName) {
        // Returns the first match, or null when the name is unknown.
        Optional<ReportTimeArrange> opt = Stream.of(aFences).filter(reportTimeArrange -> reportTimeArrange.fenceName.equals(fenceName)).findFirst();
        return opt.isPresent() ? opt.get() : null;
    }

    private boolean isCanStartReporter() {
        // True when no fence has retries left, including when the map is empty. A fence counts as
        // finished after a success or after its retries run out.
        long count = Stream.of(bdResFences.values()).filter(integer -> integer > 0).count();
        return count == 0;
    }

    /**
     * 更新aFences中对应围栏的bdFenceId
     */
    private synchronized void updateBbFenceId(String fenceName, long bdFenceId) {
        // Changes only the in-memory row; the repeater writes it to the database later.
        ReportTimeArrange arrangeFence = getFenceByName(fenceName);
        if (arrangeFence == null)
            return;

        arrangeFence.bdFenceId = bdFenceId;
    }

    private synchronized void startCreateRepeater() {
        // Starts only when no repeater is running. The first tick comes after 2 seconds, then one
        // every 15 seconds, each handled on the main thread.
        if (subscribe == null || subscribe.isDisposed())
            subscribe = Observable.interval(2, 15, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(v -> {
                        // Finishing means saving every aFences row, including the bdFenceIds from
                        // callbacks, then stopping the repeater.
                        if (isCanStartReporter()) {
                            Observable.create((ObservableOnSubscribe<Void>) emitter ->
                                    Stream.of(aFences).forEach(arrangeFence -> arrangeDao.update(arrangeFence)))
                                    .subscribeOn(Schedulers.io()).subscribe();
                            subscribe.dispose();
                        } else {
                            // Each tick retries one fence: the first with retries left. Fences
                            // whose callback has not come yet still hold 3, so they are recreated
                            // too.
                            Map.Entry<String, Integer> entry = Stream.of(bdResFences.entrySet())
                                    .filter(v1 -> v1.getValue() > 0).findFirst().get();
                            bdResFences.put(entry.getKey(), entry.getValue() - 1);
                            createFence(entry.getKey());
                        }
                    }, t -> {
                        MyHelper.showMsg(mContext, "异常：" + t.getMessage());
                    });
    }

    /**
     * Called from doneService; the next creation callback starts the repeater again.
     */
    private void stopCreateRepeater() {
        if (subscribe != null && !subscribe.isDisposed())
            subscribe.dispose();
    }

    private void broadcastFenceNoticed(String arrangeCode, int minutes, String simpleMsg, String speechMsg) {
        // Receivers must listen for this action; the ordered broadcast goes out without a receiver
        // permission.
        Intent intent = new Intent("cn.quadavan.maindriver.ui.order.model.FENCE_NOTICED");
        intent.putExtra("arrangeCode", arrangeCode);
        intent.putExtra("estimateTime", minutes);
        intent.putExtra("simpleMsg", simpleMsg);
        intent.putExtra("speechMsg", speechMsg);
        mContext.sendOrderedBroadcast(intent, null);
    }
}
