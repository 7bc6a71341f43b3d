/*
 * Singleton that keeps a device-tracking session alive and answers map, route, geocoding and fence
 * queries. init must run first: it builds the Trace and client objects, wires the listeners made
 * by initListener and configures the location client. start then posts a task that calls
 * startTrace and startGather once a second until the trace callbacks set traceStarted and
 * gatherStarted. Location fixes update curPoint and curPointRefreshTime, which restart,
 * isLocationServiceAlive and packLastInfo read. Query methods store the caller's ITrackOp and
 * BaiduMap in shared fields, and the asynchronous callbacks report to whatever trackOp is stored
 * when the answer arrives.
 */
package cn.quadavan.maindriver.lbsapi.trace;

import android.content.Context;
import android.os.Handler;

import cn.quadavan.maindriver.lbsapi.model.ITrackOp;
import cn.quadavan.maindriver.lbsapi.model.MapItem;
import cn.quadavan.maindriver.lbsapi.util.CommonUtil;
import cn.quadavan.maindriver.lbsapi.util.DriverUtil;
import cn.quadavan.maindriver.lbsapi.util.MapUtil;
import cn.quadavan.maindriver.lbsapi.util.MyOrientationListener;
import com.selsaza.p.dycom.util.DateUtil;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.api.entity.AroundSearchResponse;
import com.baidu.trace.api.entity.EntityInfo;
import com.baidu.trace.api.entity.EntityListRequest;
import com.baidu.trace.api.entity.EntityListResponse;
import com.baidu.trace.api.entity.FilterCondition;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.fence.AddMonitoredPersonResponse;
import com.baidu.trace.api.fence.CreateFenceRequest;
import com.baidu.trace.api.fence.CreateFenceResponse;
import com.baidu.trace.api.fence.DeleteFenceRequest;
import com.baidu.trace.api.fence.DeleteFenceResponse;
import com.baidu.trace.api.fence.DeleteMonitoredPersonResponse;
import com.baidu.trace.api.fence.FenceListResponse;
import com.baidu.trace.api.fence.HistoryAlarmResponse;
import com.baidu.trace.api.fence.ListMonitoredPersonResponse;
import com.baidu.trace.api.fence.MonitoredStatusByLocationResponse;
import com.baidu.trace.api.fence.MonitoredStatusResponse;
import com.baidu.trace.api.fence.OnFenceListener;
import com.baidu.trace.api.fence.UpdateFenceResponse;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.LatestPoint;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.SupplementMode;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.CoordType;
import com.baidu.trace.model.LocationMode;
import com.baidu.trace.model.OnCustomAttributeListener;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.Point;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.PushMessage;
import com.baidu.trace.model.SortType;
import com.baidu.trace.model.TraceLocation;
import com.baidu.trace.model.TransportMode;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * All state lives in one process-wide instance, so every caller of getInstance shares it. A second
 * screen that starts a query overwrites the trackOp and bMap of the first one.
 */
public class DrivingTrace {

    /**
     * Created when the class loads, so getInstance never returns null. The clients stay null until
     * init runs, though, so calling start, a query or a fence method before init throws a
     * NullPointerException.
     */
    private static DrivingTrace instance = new DrivingTrace();

    // 采集周期
    private static final int GATHER_INTERVAL = 20;
    /**
     * Five seconds in milliseconds, used twice. It is the scan span set after the first fix, and
     * it is the freshness window in isLocationServiceAlive.
     */
    private static final int LOCATION_INTERVAL = 5*1000;

    // 打包周期
    private static final int PACK_INTERVAL = 40;

    // entity标识
    private String entityName = null;

    // service ID
    private static final long SERVICE_ID = 152434L;

    /**
     * Built once in init from SERVICE_ID and entityName; the same object is passed to both
     * startTrace and stopTrace.
     */
    private Trace mTrace = null;

    private LBSTraceClient mClient = null;

    private RoutePlanSearch mRoutePlanSearch = null;

    private BaiduMap bMap;

    /**
     * Callback target of the latest queryRoutePlan or queryEntity call. Each such call replaces it
     * and clear resets it to null, so a late asynchronous answer goes to whoever is stored then,
     * or to no one.
     */
    private ITrackOp trackOp;
    private GeoCoder geoCoder;

    private OnTraceListener traceListener = null;
    private OnTrackListener trackListener = null;
    private OnEntityListener entityListener = null;
    private OnGetRoutePlanResultListener getRoutePlanResultListener = null;

    // 请求标识
    private AtomicInteger mSequenceGenerator = new AtomicInteger();

    // 是否开始服务
    private boolean traceStarted = false;

    // 是否开始采集
    private boolean gatherStarted = false;

    private boolean showRouteLine = true;

    /**
     * Latest usable position. Both the location listener and onLatestPointCallback write it; it is
     * null until the first valid fix and is set back to null by stopTask.
     */
    private LatLng curPoint = null;
    /**
     * Wall-clock milliseconds of the last accepted location-client fix, zero before any fix.
     * onLatestPointCallback changes curPoint without touching this value.
     */
    private long curPointRefreshTime = 0;

    /**
     * Negated heading from the orientation listener; stopTask resets it to 0.
     */
    private float curDirection = 0;
    private MyOrientationListener myOrientationListener;

    private LocationClient mLocationClient = null;
    private MyLocationListener myListener = new MyLocationListener();
    /**
     * Takes each location-client fix and stores it as the current point. Null results, server
     * errors, the failure latitude and zero points are dropped without updating the refresh time,
     * so repeated bad fixes let isLocationServiceAlive expire.
     */
    class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null == location || location.getLocType() == BDLocation.TypeServerError) {
                return;
            }
            //纬度定位失败时：4.9E-324
            String lat = "" + location.getLatitude();
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // The failure value is matched as text built from the same double, so only that exact
            // printed value is rejected here; a pair that CommonUtil.isZeroPoint flags is rejected
            // too.
            if ("4.9E-324".equals(lat) || CommonUtil.isZeroPoint(latitude, longitude)) {
                return;
            }
            location.getCityCode();
            // This check runs before curPoint is assigned, so it fires only on the first valid fix
            // while curPoint is null. At that point the scan span goes from the initial 1000 ms to
            // 5000 ms: the client polls fast until it has a position and slower afterwards.
            // stopTask nulls curPoint, so this happens again after each restart.
            if (DrivingTrace.this.curPoint == null) setLocationScan(LOCATION_INTERVAL);
            DrivingTrace.this.curPoint = new LatLng(latitude, longitude);
            DrivingTrace.this.curPointRefreshTime = System.currentTimeMillis();
        }
    }

    // 进出围栏推送监听器
    public interface EnterExitFenceListener{
        void onPushCallback(byte messageNo, PushMessage message);
    }

    /**
     * Fan-out targets for fence responses. Because this is a HashSet, registering the same
     * listener twice keeps one entry, and the listeners run in no defined order.
     */
    private final Set<OnFenceListener> mOuterFenceListeners = new HashSet<>();
    private final Set<EnterExitFenceListener> mEnterExitFenceListeners = new HashSet<>();

    /**
     * The single listener passed to both fence requests this class issues. It copies each response
     * to every registered outer listener, so callers subscribe through addFenceListener. The three
     * monitored-person callbacks are not forwarded.
     */
    private OnFenceListener mFenceListener = new OnFenceListener() {

        @Override
        public void onCreateFenceCallback(CreateFenceResponse response) {
            for (OnFenceListener listener : mOuterFenceListeners) { listener.onCreateFenceCallback(response); }
        }

        @Override
        public void onUpdateFenceCallback(UpdateFenceResponse response) {
            for (OnFenceListener listener : mOuterFenceListeners) { listener.onUpdateFenceCallback(response); }
        }

        @Override
        public void onDeleteFenceCallback(DeleteFenceResponse response) {
            for (OnFenceListener listener : mOuterFenceListeners) { listener.onDeleteFenceCallback(response); }
        }

        @Override
        public void onFenceListCallback(FenceListResponse response) {
            for (OnFenceListener listener : mOuterFenceListeners) { listener.onFenceListCallback(response); }
        }

        @Override
        public void onMonitoredStatusCallback(MonitoredStatusResponse response) {
            for (OnFenceListener listener : mOuterFenceListeners) { listener.onMonitoredStatusCallback(response); }
        }

        @Override
        public void onMonitoredStatusByLocationCallback(MonitoredStatusByLocationResponse response) {
            for (OnFenceListener listener : mOuterFenceListeners) { listener.onMonitoredStatusByLocationCallback(response); }
        }

        @Override
        public void onHistoryAlarmCallback(HistoryAlarmResponse response) {
            for (OnFenceListener listener : mOuterFenceListeners) { listener.onHistoryAlarmCallback(response); }
        }

        @Override public void onAddMonitoredPersonCallback(AddMonitoredPersonResponse addMonitoredPersonResponse) {}
        @Override public void onDeleteMonitoredPersonCallback(DeleteMonitoredPersonResponse deleteMonitoredPersonResponse) {}
        @Override public void onListMonitoredPersonCallback(ListMonitoredPersonResponse listMonitoredPersonResponse) {}
    };

    private DrivingTrace() {}

    public static DrivingTrace getInstance() { return instance; }

    /**
     * Pre-increments from zero, so the tags run 1, 2, 3 and so on, unique per request within the
     * process until the counter wraps past Integer.MAX_VALUE.
     */
    private int getTag() { return mSequenceGenerator.incrementAndGet(); }

    public boolean getTraceStatus() { return traceStarted; }
    public boolean getGatherStatus() { return gatherStarted; }
    public LatLng getCurPoint() { return this.curPoint; }

    /**
     * 初始化
     */
    public void init(Context context) {
        // initListener must run first. The trace and route-plan listener fields are handed to the
        // clients below, and they would be null without it.
        initListener();

        // Computed on each init call. The same value names the trace entity, the fence requests
        // and the history queries.
        entityName = CommonUtil.getUniquePsuedoID();

        // 初始化轨迹服务
        mTrace = new Trace(SERVICE_ID, entityName);

        // 初始化轨迹服务客户端
        mClient = new LBSTraceClient(context);

        // 设置定位模式
        mClient.setLocationMode(LocationMode.High_Accuracy);

        // 设置采集周期和打包周期
        mClient.setInterval(GATHER_INTERVAL, PACK_INTERVAL);

        // This listener's start and stop callbacks are the only code that flips traceStarted and
        // gatherStarted, and RealTimeRunnable's retry loop depends on those flags.
        mClient.setOnTraceListener(traceListener);

        // When the SDK supplies a timestamp, it gets back a one-entry map with locTime set to that
        // timestamp as text. The no-argument variant returns an empty map.
        mClient.setOnCustomAttributeListener(new OnCustomAttributeListener() {
            @Override
            public Map<String, String> onTrackAttributeCallback() {
                return new HashMap<String, String>();
            }

            @Override
            public Map<String, String> onTrackAttributeCallback(long timestamp) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("locTime", timestamp+"");
                return map;
            }
        });

        mRoutePlanSearch = RoutePlanSearch.newInstance();
        mRoutePlanSearch.setOnGetRoutePlanResultListener(getRoutePlanResultListener);

        // 初始化定向监听
        myOrientationListener = new MyOrientationListener(context);
        myOrientationListener.setOnOrientationListener(new MyOrientationListener.OnOrientationListener(){
            @Override
            public void onOrientationChanged(float x) {
                // Stored negated, so a reading of 90 becomes -90.
                DrivingTrace.this.curDirection = x*-1;
            }
        });

        // 定位初始化
        mLocationClient = new LocationClient(context);
        //LBS定位
        mLocationClient.registerLocationListener(myListener); //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        // Starts at one second, the smallest span the option comment calls effective;
        // setLocationScan raises it to LOCATION_INTERVAL after the first fix.
        int span = 1000;
        option.setScanSpan(span);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setLocationNotify(false);//可选，默认false，设置是否当gps有效时按照1S1次频率输出GPS结果
        option.setIgnoreKillProcess(true);//可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认不杀死
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setWifiCacheTimeOut(3*60*1000);//可选，如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位
        option.setEnableSimulateGps(false);//可选，设置是否需要过滤GPS仿真结果，默认需要
        option.setIsNeedAddress(true);//可选，是否需要地址信息，默认为不需要，即参数为false
        mLocationClient.setLocOption(option);

        initGEO();
    }

    /**
     * Reads the client's current options, changes only the scan span and writes them back, so the
     * other settings made in init are kept.
     */
    private void setLocationScan(int scan) {
        LocationClientOption option = mLocationClient.getLocOption();
        option.setScanSpan(scan);
        mLocationClient.setLocOption(option);
    }

    private void initGEO() {
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                if (result != null && result.error != SearchResult.ERRORNO.NO_ERROR) {
                    // 详情见地址编码表
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // A null result or any error code is reported as a failure with a message, through
                // trackOp when one is stored.
                if (result == null || SearchResult.ERRORNO.NO_ERROR != result.error) {
                    if (trackOp!=null){
                        Map<String, Object> data = new HashMap<>();
                        data.put("msg","获取地理位置失败");
                        trackOp.callback(false,data);
                    }
                    return;
                }
                LatLng position = result.getLocation();
                // Removes the zero-metre suffix text and trims the rest. If nothing is left, or
                // the position is a zero point, the lookup is reported as failed below.
                String addrName = result.getSematicDescription().replace("附近0米", "").trim(); //获取反向地理编码结果
                if ("".equals(addrName) || CommonUtil.isZeroPoint(position.latitude, position.longitude)){
                    if (trackOp!=null){
                        Map<String, Object> data = new HashMap<>();
                        data.put("msg","获取地理位置失败");
                        trackOp.callback(false,data);
                    }
                    return;
                }
                if(trackOp!=null) {
                    String area = result.getAddressDetail().district;//区
                    String road= result.getAddressDetail().street;//街
                    Map<String, Object> data = new HashMap<>();
                    data.put("point",position);
                    // District, street and description are joined with spaces: district A, street
                    // B and description C give "A B C". A null district or street appears as the
                    // text null.
                    data.put("address",area+" "+road+" "+addrName);
                    trackOp.callback(true, data);
                }
            }
        });
    }

    /**
     * Posts the retry task, then starts location and orientation updates. A repeated call does not
     * post a second task, because startTask checks taskFlag.
     */
    public void start() {
        startTask();
        mLocationClient.start();
        myOrientationListener.start();
    }

    /**
     * Returns early while fixes are fresher than LOCATION_INTERVAL, or after stop has cleared
     * taskFlag, so it only acts on a started tracker that has gone silent. In that case taskFlag
     * is already true and startTask does nothing, which leaves mLocationClient.restart as the step
     * that matters; the orientation listener is not restarted.
     */
    public void restart() {
        if (isLocationServiceAlive())
            return;
        if (!taskFlag)
            return;
        startTask();
        mLocationClient.restart();
    }

    /**
     * With the last fix at t=10000 ms, a call at 14999 returns true and a call at 15000 returns
     * false. Before any fix the refresh time is 0, so the result is false.
     */
    public boolean isLocationServiceAlive() {
        return (System.currentTimeMillis() - curPointRefreshTime) < LOCATION_INTERVAL;
    }

    /**
     * True only when both trace callbacks reported success and a position exists; the age of that
     * position is not checked.
     */
    public boolean isLBSTraceAlive() {
        if (!getTraceStatus())return false;
        if (!getGatherStatus())return false;
        if (this.getCurPoint() == null) return false;
        return true;
    }

    public long getCurPointRefreshTime() {
        return this.curPointRefreshTime;
    }

    public void stop() {
        stopTask();
        mLocationClient.stop();
        myOrientationListener.stop();
    }

    /**
     * Snapshot of the singleton's state. The checks run in the order trace, gather, position, so
     * the first one that fails names the status, and the location is added only when all three
     * pass. refreshTime is always included, even when it is 0.
     */
    public static JsonObject packLastInfo() {
        JsonObject status = new JsonObject();
        status.addProperty("refreshTime", instance.curPointRefreshTime);
        LatLng point = instance.getCurPoint();
        if (!instance.getTraceStatus()){
            status.addProperty("statusName","服务断开");
        } else if (!instance.getGatherStatus()){
            status.addProperty("statusName","采集停止");
        } else if (point == null){
            status.addProperty("statusName","定位无效");
        } else {
            JsonObject loc = new JsonObject();
            loc.addProperty("lat", point.latitude);
            loc.addProperty("lng", point.longitude);
            status.add("location", loc);

            status.addProperty("statusName","正常");
        }
        return status;
    }

    /**
     * 删除围栏
     */
    public void deleteServerFence(List<Long> fenceIds) {
        // A null list is replaced by an empty one, so the request builder never receives null.
        if(fenceIds==null) {
            fenceIds = Collections.emptyList();
        }
        DeleteFenceRequest deleteFenceRequest = DeleteFenceRequest.buildServerRequest(this.getTag(), SERVICE_ID, entityName, fenceIds);
        mClient.deleteFence(deleteFenceRequest, mFenceListener);
    }

    /**
     * 查询今日历史轨迹
     */
    public void queryHistoryToday() {
        // The range runs from the DateUtil.today() calendar to now, with both ends turned from
        // milliseconds into seconds by integer division.
        long startTime = DateUtil.today().getTimeInMillis() / 1000;
        long endTime = Calendar.getInstance().getTimeInMillis() / 1000;
        queryHistory(startTime, endTime);
    }

    /**
     * Asks for processed points in ascending time order with bd09ll output, denoising and
     * vacuating on, map matching off and a radius threshold of 50. Results go to trackListener.
     * Only page 1 of size 5000 is requested, so points past the first 5000 are not fetched.
     */
    public void queryHistory(long startTime, long endTime) {
        HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest();
        // 设置轨迹查询起止时间
        historyTrackRequest.setStartTime(startTime);
        historyTrackRequest.setEndTime(endTime);
        // 设置需要纠偏
        historyTrackRequest.setProcessed(true);

        ProcessOption processOption = new ProcessOption();
        processOption.setRadiusThreshold(50);
        processOption.setTransportMode(TransportMode.driving);
        // 设置需要去噪
        processOption.setNeedDenoise(true);
        // 设置需要抽稀
        processOption.setNeedVacuate(true);
        // 设置需要绑路
        processOption.setNeedMapMatch(false);
        historyTrackRequest.setProcessOption(processOption);

        // 设置里程填充方式为驾车
        historyTrackRequest.setSupplementMode(SupplementMode.driving);
        // 设置返回结果为正序
        historyTrackRequest.setSortType(SortType.asc);
        // 设置坐标类型
        historyTrackRequest.setCoordTypeOutput(CoordType.bd09ll);

        // 设置tag
        historyTrackRequest.setTag(this.getTag());
        // 设置service Id
        historyTrackRequest.setServiceId(SERVICE_ID);
        // 设置entity标识
        historyTrackRequest.setEntityName(this.entityName);

        // 设置分页
        historyTrackRequest.setPageIndex(1);
        historyTrackRequest.setPageSize(5000);

        mClient.queryHistoryTrack(historyTrackRequest, trackListener);
    }

    /**
     * Stores the caller and the flag in shared fields, then starts an asynchronous distance-first
     * driving search. The answer arrives in onGetDrivingRouteResult, which reports to whatever
     * trackOp is stored at that time.
     */
    public void queryRoutePlan(ITrackOp trackOp, LatLng start, LatLng end, boolean showLine) {
        this.trackOp = trackOp;
        showRouteLine = showLine;

        DrivingRoutePlanOption option = new DrivingRoutePlanOption();
        option.policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_DIS_FIRST);
        option.from(PlanNode.withLocation(start));
        option.to(PlanNode.withLocation(end));
        mRoutePlanSearch.drivingSearch(option);
    }

    /**
     * Asks for one named entity, page 1 with page size 100. The result is drawn on map, and when
     * exactly one entity with a nonzero position comes back, the map is centred on it and reverse
     * geocoded, so the address reaches trackOp through the geocoder listener.
     */
    public void queryEntity(ITrackOp trackOp, BaiduMap map, String entity) {
        bMap = map;
        this.trackOp = trackOp;
        List<String> entityNames = new ArrayList<String>();
        entityNames.add(entity);
        FilterCondition filterCondition = new FilterCondition();
        filterCondition.setEntityNames(entityNames);
        EntityListRequest entityListRequest = new EntityListRequest(this.getTag(), SERVICE_ID, filterCondition, CoordType.bd09ll, 1, 100);
        mClient.queryEntityList(entityListRequest, entityListener);
    }

    /**
     * Jumps straight to point at zoom 17 without animation, and remembers map so that a later
     * clear also clears it.
     */
    public void setMapCenter(BaiduMap map, LatLng point) {
        bMap = map;
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(17).build()));
    }

    /**
     * The map is cleared only when one is stored, but trackOp is dropped either way, so callbacks
     * that arrive afterwards report to no one.
     */
    public void clear() {
        if (bMap != null) {
            DriverUtil.clear();
            bMap.clear();
            bMap = null;
        }
        trackOp = null;
    }

    private void initListener() {
        trackListener = new OnTrackListener() {
            @Override
            public void onLatestPointCallback(LatestPointResponse response) {
                // Answers with a nonzero status, a missing point or a zero point are ignored. A
                // valid point replaces curPoint but leaves curPointRefreshTime as it was.
                if (0 != response.getStatus()) {
                    return;
                }
                LatestPoint point = response.getLatestPoint();
                if (point == null || CommonUtil.isZeroPoint(point.getLocation().getLatitude(), point.getLocation().getLongitude())) {
                    return;
                }
                DrivingTrace.this.curPoint = MapItem.convertTrace2Map(point.getLocation());
            }

            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse response) {
                if (0 != response.getStatus()) {
                    return;
                }

                List<TrackPoint> points = response.getTrackPoints();
                List<LatLng> path = new ArrayList<>();
                for (TrackPoint point : points) {
                    path.add(MapItem.convertTrace2Map(point.getLocation()));
                }
            }

            @Override
            public void onDistanceCallback(DistanceResponse response) {
                if (0 != response.getStatus()) {
                    return;
                }
                response.getDistance();
            }
        };

        entityListener = new OnEntityListener() {
            @Override
            public void onAroundSearchCallback(AroundSearchResponse response) {
                if (0 != response.getStatus()) {
                    return;
                }

                List<EntityInfo> entities = response.getEntities();
                // Only a non-empty list replaces the drawn drivers, so an empty result leaves the
                // previous markers on the map.
                if (bMap != null && entities != null && entities.size() > 0) {
                    DriverUtil.getInstance(bMap).setDrivers(entities);
                }
            }

            @Override
            public void onEntityListCallback(EntityListResponse response) {
                // A nonzero status becomes a failure callback, and nothing is drawn.
                if (0 != response.getStatus()) {
                    if (trackOp!=null){
                        Map<String, Object> data = new HashMap<>();
                        data.put("msg", "获取司机定位失败");
                        trackOp.callback(false,data);
                    }
                    return;
                }

                List<EntityInfo> entities = response.getEntities();
                if (bMap != null && entities != null) {
                    List<EntityInfo> cars = new ArrayList<>();
                    int size = entities.size();
                    // Drops entities whose latest latitude or longitude is exactly 0. Of entities
                    // at (30,120), (0,120) and (30,0), only the first is kept. The filtered list
                    // is drawn even when it is empty.
                    for (int i = 0; i < size; i++) {
                        EntityInfo entity = entities.get(i);
                        Point last = entity.getLatestLocation();
                        double latitude = last.getLocation().getLatitude();
                        double longitude = last.getLocation().getLongitude();
                        if (latitude == 0 || longitude == 0) {
                            continue;
                        }
                        cars.add(entity);
                    }
                    DriverUtil.getInstance(bMap).setDrivers(cars);

                    // The map is centred and the address looked up only when the service returned
                    // a single entity that passed the filter. Otherwise this branch sends trackOp
                    // no callback at all.
                    if (trackOp != null && size == 1 && cars.size() == 1) {
                        Point last = cars.get(0).getLatestLocation();
                        LatLng point = new LatLng(last.getLocation().getLatitude(), last.getLocation().getLongitude());
                        bMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(17).build()));
                        if(geoCoder!=null) {
                            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point));
                        }
                    }
                    return;
                }
                // Reached when no map is stored or the entity list is null; both cases are
                // reported to trackOp as a failed driver lookup.
                if(trackOp!=null){
                    Map<String,Object> data = new HashMap<>();
                    data.put("msg","获取司机定位失败");
                    trackOp.callback(false, data);
                }
            }

            @Override
            public void onReceiveLocation(TraceLocation location) {
                // Locations with a nonzero status or a zero point are skipped before conversion.
                if(0!=location.getStatus()){
                    return;
                }

                double latitude = location.getLatitude();          //获取纬度信息
                double longitude = location.getLongitude();    //获取经度信息
                if (CommonUtil.isZeroPoint(latitude, longitude))
                    return;
                MapUtil.convertTraceLocation2Map(location);
            }
        };

        traceListener = new OnTraceListener() {
            @Override
            public void onBindServiceCallback(int i, String s) {
                // The bind result is only printed to standard output.
                System.out.println(i+"-"+s);
            }

            @Override
            public void onStartTraceCallback(int i, String s) {
                // Code 0, or any code from 10003 upward, marks the trace as started. Any other
                // code leaves the flag false, so RealTimeRunnable calls startTrace again a second
                // later.
                if (0 == i || 10003 <= i) {
                    traceStarted = true;
                }
            }

            @Override
            public void onStopTraceCallback(int i, String s) {
                // Stopping the trace also clears gatherStarted, so after a later start the retry
                // task starts gathering again as well.
                if (0 == i || 11004 == i) {
                    // 停止服务成功
                    traceStarted = false;
                    gatherStarted = false;
                }
            }

            @Override
            public void onStartGatherCallback(int i, String s) {
                // Only code 0 or 12003 sets the flag. After any other code, the retry task keeps
                // calling startGather every second.
                if (0 == i || 12003 == i) {
                    gatherStarted = true;
                }
            }

            @Override
            public void onStopGatherCallback(int i, String s) {
                // Only code 0 or 13003 clears the flag. The retry task then starts gathering again
                // while the trace is still marked started.
                if (0 == i || 13003 == i) {
                    gatherStarted = false;
                }
            }

            @Override
            public void onPushCallback(byte messageNo, PushMessage message) {
                // Only message numbers 3 and 4 reach the enter/exit listeners; every other push is
                // dropped here.
                if (messageNo != 3 && messageNo != 4) {
                    return;
                }
                for (EnterExitFenceListener listener : mEnterExitFenceListeners) { listener.onPushCallback(messageNo, message); }
            }

            @Override
            public void onInitBOSCallback(int i, String s) {}
        };

        getRoutePlanResultListener = new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {}

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {}

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                // A null result, an error code or an empty route list is reported to trackOp as a
                // failure to get the route distance.
                if (result == null || SearchResult.ERRORNO.NO_ERROR != result.error) {
                    if (trackOp!=null) {
                        Map<String, Object> data = new HashMap<>();
                        data.put("msg", "获取导航里程失败");
                        trackOp.callback(false, data);
                    }
                    return;
                }

                List<DrivingRouteLine> lines = result.getRouteLines();
                if (lines == null || lines.size() <= 0) {
                    if (trackOp!=null) {
                        Map<String, Object> data = new HashMap<>();
                        data.put("msg", "获取导航里程失败");
                        trackOp.callback(false, data);
                    }
                    return;
                }
                // Only the first returned route line is used.
                DrivingRouteLine line = lines.get(0);
                if (showRouteLine) {
                    return;
                }
                if(trackOp!=null) {
                    Map<String, Object> data = new HashMap<>();
                    // Distance is sent as a double, and duration is divided by 60 to get minutes:
                    // 4500 and 900 become 4500.0 and 15.0.
                    data.put("meter", line.getDistance() * 1.0);//米
                    data.put("min", line.getDuration() / 60.0);//分
                    trackOp.callback(true, data);
                }
            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {}

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {}

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {}
        };
    }

    /**
     * Builds a server-side polygon fence for this entity from pointList in bd09ll coordinates. The
     * response reaches the listeners registered through addFenceListener by way of mFenceListener.
     */
    public void createFence(String name, List<com.baidu.trace.model.LatLng> pointList) {
        // 创建 多边形围栏
        CreateFenceRequest createServerFenceRequest = CreateFenceRequest.buildServerPolygonRequest(this.getTag(), SERVICE_ID, name, entityName, pointList, 50, CoordType.bd09ll);
        mClient.createFence(createServerFenceRequest, mFenceListener);
    }

    /**
     * 增加进出围栏推送监听器
     */
    public void addEnterExitFenceListener(EnterExitFenceListener listener) {
        // Null is ignored, and a listener that is already present is not added twice.
        if (listener != null) {
            mEnterExitFenceListeners.add(listener);
        }
    }

    /**
     * 删除进出围栏推送监听器
     */
    public void removeEnterExitFenceListener(EnterExitFenceListener listener) {
        if (listener != null) {
            mEnterExitFenceListeners.remove(listener);
        }
    }

    /**
     * 增加围栏回调监听器
     */
    public void addFenceListener(OnFenceListener listener) {
        // Null is ignored; set semantics keep each listener once.
        if(listener == null){
            return;
        }

        mOuterFenceListeners.add(listener);
    }

    /**
     * 删除围栏回调监听器
     */
    public void removeFenceListener(OnFenceListener listener) {
        if(listener == null){
            return;
        }

        mOuterFenceListeners.remove(listener);
    }

    /**
     * Created on the thread that first loads this class, using that thread's Looper. That thread
     * must have a Looper, and RealTimeRunnable runs on it.
     */
    private Handler taskHandler = new Handler();
    private RealTimeRunnable taskRunnable = new RealTimeRunnable();
    private boolean taskFlag = false;
    /**
     * Runs once a second. It calls startTrace while the trace is not marked started, otherwise
     * startGather while gathering is not marked started, and then reschedules itself. Once both
     * flags are true it only reschedules, ready to retry if a stop callback clears them.
     */
    private class RealTimeRunnable implements Runnable {
        @Override
        public void run() {
            if (!traceStarted)
                mClient.startTrace(mTrace, null);
            else if (!gatherStarted)
                mClient.startGather(null);
            taskHandler.postDelayed(this, 1000);
        }
    }

    /**
     * taskFlag stops the runnable from being posted twice, which would double the retry rate.
     */
    private void startTask() {
        if (!taskFlag) {
            taskFlag = true;
            taskHandler.post(taskRunnable);
        }
    }

    /**
     * Ends the retry loop first so it cannot start the trace again, then asks the client to stop
     * the trace if it is marked started. The flags themselves are cleared later by
     * onStopTraceCallback, while curPoint and curDirection are reset at once.
     */
    private void stopTask() {
        if (taskFlag) {
            taskFlag = false;
            taskHandler.removeCallbacks(taskRunnable);
        }
        if (traceStarted)
            mClient.stopTrace(mTrace, null);
        curPoint = null;
        curDirection = 0;
    }

}
