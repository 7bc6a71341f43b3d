/*
 * Reports a driver's arrival at an arrangement's geofence to the server, at most once per
 * arrangement, and announces each server reply by broadcast. init builds the singleton, which
 * registers a fence listener with DrivingTrace, and launch loads pending arrangements from the
 * Room DAO into a shared synchronized list. A fence-enter push stores the fence name and point in
 * needReport, posts a report, and starts a 20-second repeater that re-posts with the driver's
 * current position. The repeater stops when every loaded arrangement has a report time or the
 * backoff in tickFailTime runs out. After each reply, the list is reloaded from the database and
 * arrangements on the same line are stamped and renamed.
 */
package cn.quadavan.maindriver.ui.order.model;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyApplication;
import cn.quadavan.maindriver.common.MyHelper;
import cn.quadavan.maindriver.http.HttpTask;
import cn.quadavan.maindriver.lbsapi.trace.DrivingTrace;
import cn.quadavan.maindriver.room.dao.ReportTimeArrangeDao;
import cn.quadavan.maindriver.room.db.ReportTimeArrangeDB;
import cn.quadavan.maindriver.room.entity.ReportTimeArrange;
import cn.quadavan.maindriver.util.ItemUtil;
import com.selsaza.p.dycom.util.NumUtil;

import com.annimon.stream.OptionalInt;
import com.annimon.stream.Stream;
import com.baidu.trace.api.fence.FenceAlarmPushInfo;
import com.baidu.trace.api.fence.MonitoredAction;
import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.PushMessage;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.MutablePair;

public class ArrangeFenceReporter {

    public interface FenceNoticeListener {
        void onFenceNoticed(String fenceName, int estimateTime, String message);
    }

    /**
     * Stays null until init is called, so getInstance returns null before that.
     */
    private static ArrangeFenceReporter instance;

    private Context mContext;
    private ReportTimeArrangeDao arrangeDao;
    /**
     * Static and shared by every thread; whole-list iteration is done inside synchronized blocks
     * because the wrapper only locks single calls.
     */
    private static final List<ReportTimeArrange> reportingArrangeFences = Collections.synchronizedList(new ArrayList<>());

    private Disposable subscribe;

    /**
     * Action of the ordered broadcast sent after each server reply, with extras arrangeCode,
     * estimateTime, simpleMsg and speechMsg.
     */
    public static final String BROADCAST_FENCE_NOTICED = "cn.quadavan.maindriver.ui.order.model.FENCE_NOTICED";

    /**
     * Only the first call creates the instance; later calls keep the existing one and ignore their
     * argument.
     */
    public static void init(Application app) {
        if (instance == null) {
            instance = new ArrangeFenceReporter(app);
        }
    }

    public static ArrangeFenceReporter getInstance() {
        return instance;
    }

    /**
     * Deep copies each entry through a Gson round trip while holding the list lock, so callers can
     * change the copies without touching shared state.
     */
    public static List<ReportTimeArrange> cloneReportingArrangeFences() {
        List<ReportTimeArrange> out = new ArrayList<>();
        synchronized (reportingArrangeFences) {
            for (ReportTimeArrange arrange : reportingArrangeFences) {
                out.add(GsonHelper.fromJson(GsonHelper.GSON.toJson(arrange), ReportTimeArrange.class));
            }
        }
        return out;
    }

    /**
     * Shallow snapshot holding the same objects, so streams can run over it without keeping the
     * lock.
     */
    private List<ReportTimeArrange> getReportingArrangeFences() {
        List<ReportTimeArrange> out = new ArrayList<>();
        synchronized (reportingArrangeFences) {
            for (ReportTimeArrange arrange : reportingArrangeFences) {
                out.add(arrange);
            }
        }
        return out;
    }

    public void stop() {
        clearData();
        closeNotification();
    }

    private static boolean isLaunching = false;

    /**
     * clearData runs before the background load, so the list stays empty until the DAO rows arrive
     * on an io thread; isLaunching is reset in doFinally and blocks overlapping loads until then.
     */
    public synchronized void launch() {
        if (isLaunching) {
            return;
        }
        isLaunching = true;
        clearData();
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            reportingArrangeFences.addAll(arrangeDao.getReportingArrange());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .doFinally(() -> isLaunching = false)
                .subscribe();
    }

    /**
     * Unlike stop, this leaves needReport and the retry counters as they are.
     */
    public void doneService() {
        reportingArrangeFences.clear();
        closeNotification();
        stopReportRepeater();
    }

    private void clearData() {
        reportingArrangeFences.clear();
        needReport = null;
        // With clearData true and an empty name, this only zeroes failTimes and nextRetryTime;
        // needReport was already cleared on the line above.
        tickFailTime("", true);
        stopReportRepeater();
    }

    /**
     * Fence name and entry point of the latest enter push; the repeater re-posts while this is
     * non-null.
     */
    private MutablePair<String, LatLng> needReport;
    /**
     * True while a post is in flight; only the final HttpTask callback clears it after a post has
     * been sent.
     */
    private boolean isReporting = false;

    private synchronized void startReportRepeater() {
        stopReportRepeater();
        // The first tick fires at once, then every 20 seconds, and ticks are handled on the main
        // thread; any earlier repeater is disposed first.
        subscribe = Observable.interval(0, 20, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        second -> {
                            com.baidu.mapapi.model.LatLng curPt = DrivingTrace.getInstance().getCurPoint();
                            if (isReporting) {
                                return;
                            }
                            if (needReport != null) {
                                // Prefers the driver's current position and falls back to the
                                // point stored on fence entry.
                                LatLng pt = curPt == null ? needReport.getRight() :
                                        new LatLng(curPt.latitude, curPt.longitude);
                                arrangeFenceNotice(needReport.getLeft(), pt);
                            }
                            if (isAllNoticed()) {
                                stopReportRepeater();
                            }
                        }
                        , error -> MyHelper.showMsg(mContext, "异常：" + error.getMessage())
                );
    }

    private void stopReportRepeater() {
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

    //进入围栏时开始上报
    private DrivingTrace.EnterExitFenceListener eeFenceListener = new DrivingTrace.EnterExitFenceListener() {
        @Override
        public void onPushCallback(byte messageNo, PushMessage message) {
            // Only message numbers 3 and 4 are handled; other pushes return before the fence info
            // is read.
            if (messageNo < 3 || messageNo > 4) {
                return;
            }
            FenceAlarmPushInfo fenceAlarmPushInfo = message.getFenceAlarmPushInfo();
            String fenceName = fenceAlarmPushInfo.getFenceName();
            long fenceId = fenceAlarmPushInfo.getFenceId();
            com.baidu.trace.model.LatLng ptLatLng = fenceAlarmPushInfo.getCurrentPoint().getLocation();
            if (fenceAlarmPushInfo.getMonitoredAction() == MonitoredAction.enter) {
                // needReport is set before the first post so tickFailTime treats that post as a
                // retry of the same fence.
                needReport = new MutablePair<>(fenceName, new LatLng(ptLatLng.latitude, ptLatLng.longitude));
                arrangeFenceNotice(fenceName, ptLatLng);
                startReportRepeater();
            } else if (fenceAlarmPushInfo.getMonitoredAction() == MonitoredAction.exit) {

            }
        }
    };

    /**
     * Cancelled with the package name as the tag.
     */
    private final int NOTICE_ID = 2;

    private ArrangeFenceReporter() {
    }

    private ArrangeFenceReporter(Context context) {
        this.mContext = context;
        arrangeDao = ReportTimeArrangeDB.getInstance(mContext).getReportTimeArrangeDao();
        reportingArrangeFences.clear();
        // The listener is registered here, so enter pushes are handled from init on; before launch
        // fills the list, arrangeFenceNotice finds no record and returns early.
        DrivingTrace.getInstance().addEnterExitFenceListener(eeFenceListener);
    }

    /**
     * Returns the first snapshot entry whose fenceName equals the argument, or null when none
     * matches.
     */
    private ReportTimeArrange getRecordByFenceName(String fenceName) {
        List<ReportTimeArrange> resultArrangeList = Observable.fromIterable(getReportingArrangeFences())
                .filter(arrange -> arrange.fenceName.equals(fenceName))
                .toList()
                .blockingGet();
        return resultArrangeList.isEmpty() ? null : resultArrangeList.get(0);
    }

    private int failTimes = 0;
    private final int[] failIntervals = new int[]{0, 20, 60, 140, 300};//重试间隔秒
    private long nextRetryTime = 0;

    /**
     * @return true 可以继续执行
     */
    private boolean tickFailTime(String fenceName, boolean clearData) {
        boolean sameFence = needReport != null && fenceName.equals(needReport.getLeft());
        if (clearData) {
            failTimes = 0;
            nextRetryTime = 0;
            if (sameFence) {
                needReport = null;
            }
            return true;
        }
        // A call for a fence other than needReport's resets the counters and is always allowed.
        if (!sameFence) {
            failTimes = 0;
            nextRetryTime = 0;
            return true;
        }
        if (System.currentTimeMillis() < nextRetryTime) {
            return false;
        }
        // With intervals {0, 20, 60, 140, 300}, the posts raise failTimes to 1, 2, 3 and 4 and
        // wait 20, 60, 140 and 300 seconds; the next due attempt makes it 5, clears needReport and
        // stops the repeater.
        if (++failTimes >= failIntervals.length) {
            needReport = null;
            stopReportRepeater();
            return false;
        }
        nextRetryTime = System.currentTimeMillis() + failIntervals[failTimes] * 1000;
        return true;
    }

    private synchronized void arrangeFenceNotice(String fenceName, LatLng ptLatLng) {
        // synchronized plus isReporting allow one post at a time; every early return below resets
        // the flag.
        if (isReporting) {
            return;
        }
        isReporting = true;
        ReportTimeArrange arrange = getRecordByFenceName(fenceName);
        // Skips when no loaded arrangement matches the fence, it was already reported, or the
        // backoff window is still open.
        if (arrange == null
                || arrange.reportTime > 0
                || !tickFailTime(fenceName, false)) {
            isReporting = false;
            return;
        }

        // Line prefix before the first '-', such as "A12" from "A12-15", which updateReportTime
        // uses to find sibling arrangements.
        final String nowLine = StringUtils.split(arrange.lineName, "-")[0];
        Map param = ((MyApplication) mContext.getApplicationContext()).getReqParams("api_service_process", "push_fence_notice");
        param.put("arrange_code", arrange.arrangeCode);
        param.put("arrange_id", arrange.arrangeId + "");
        param.put("fence_id", arrange.fenceId + "");
        // The literal text "null" is sent when no point is known.
        param.put("longitude", ptLatLng == null ? "null" : (ptLatLng.longitude + ""));
        param.put("latitude", ptLatLng == null ? "null" : (ptLatLng.latitude + ""));
        HttpTask.launchPost(mContext, param, (response, error) -> {
            // Resets the backoff and clears needReport for this fence, so the repeater stops
            // re-posting it.
            tickFailTime(fenceName, true);
            updateReportTime(nowLine, arrange.estimateTime);
            // The arrangement with the smallest estimate in the loaded list gets the at-the-yard
            // text; the others get their minutes.
            final String simpleMsg = arrange.estimateTime == getMinEstimateTime() ? "已到车场" : arrange.estimateTime + "分钟到达";
            final String speechMsg = GsonHelper.joAsString(response, "msg");
            broadcastFenceNoticed(arrange.arrangeCode + "", arrange.estimateTime, simpleMsg, speechMsg);
            if (isAllNoticed()) {
                stopReportRepeater();
            }
        }, () -> {
            // Runs after the result callback and frees the next tick to post.
            isReporting = false;
        });
    }

    /**
     * Reloads the list and, for each arrangement whose lineName starts with nowLine plus "-",
     * stamps reportTime when its estimate is at least reachTime. It then rewrites the suffix from
     * ItemUtil.computeRemindTime; with reachTime 10, estimates 10 and 20 are stamped and 5 is not.
     * All loaded rows are written back to the DAO.
     */
    private void updateReportTime(String nowLine, int reachTime) {
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            List<ReportTimeArrange> myReportings = new ArrayList<>();
            synchronized (reportingArrangeFences) {
                // Refill and copy happen under one lock; myReportings holds the same objects as
                // the shared list, so the edits below show in it too.
                reportingArrangeFences.clear();
                reportingArrangeFences.addAll(arrangeDao.getReportingArrange());
                myReportings.addAll(reportingArrangeFences);
            }
            for (ReportTimeArrange reporting : myReportings) {
                if (!reporting.lineName.startsWith(nowLine + "-")) {
                    continue;
                }
                if (reporting.estimateTime >= reachTime) {
                    reporting.reportTime = System.currentTimeMillis();
                }
                String newNameSuffix = String.valueOf(ItemUtil.computeRemindTime(NumUtil.getInt(reachTime), reporting.estimateTime));
                reporting.lineName = nowLine + "-" + newNameSuffix;
            }
            arrangeDao.update(myReportings.toArray(new ReportTimeArrange[0]));
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private void broadcastFenceNoticed(String arrangeCode, int arrive, String desc, String msg) {
        Intent entity = new Intent(BROADCAST_FENCE_NOTICED);
        entity.putExtra("arrangeCode", arrangeCode);
        entity.putExtra("estimateTime", arrive);
        entity.putExtra("simpleMsg", desc);
        entity.putExtra("speechMsg", msg);
        mContext.sendOrderedBroadcast(entity, null);
    }

    /**
     * Returns 0 when the list is empty.
     */
    private int getMinEstimateTime() {
        OptionalInt arrId = Stream.of(getReportingArrangeFences())
                .mapToInt(a -> a.estimateTime).min();
        return arrId.isPresent() ? arrId.getAsInt() : 0;
    }

    /**
     * Returns false for an empty list, so the repeater keeps running until arrangements are loaded
     * and each one has a report time.
     */
    private boolean isAllNoticed() {
        return !reportingArrangeFences.isEmpty()
                && Stream.of(getReportingArrangeFences())
                .filter(a -> a.reportTime == 0)
                .count() == 0;
    }

    private void closeNotification() {
        NotificationManager notiManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notiManager.cancel(mContext.getPackageName(), NOTICE_ID);
    }
}
