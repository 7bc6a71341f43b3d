// Stand-in for Baidu Yingyan trace SDK (not served): no trace server; tracks, entities and fences live in memory, a run hands positions in with deliver(), and crossing a fence's border is pushed as a fence alarm.
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.baidu.trace.api.entity.EntityInfo;
import com.baidu.trace.api.entity.EntityListRequest;
import com.baidu.trace.api.entity.EntityListResponse;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.fence.CreateFenceRequest;
import com.baidu.trace.api.fence.CreateFenceResponse;
import com.baidu.trace.api.fence.DeleteFenceRequest;
import com.baidu.trace.api.fence.DeleteFenceResponse;
import com.baidu.trace.api.fence.FenceAlarmPushInfo;
import com.baidu.trace.api.fence.MonitoredAction;
import com.baidu.trace.api.fence.OnFenceListener;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.LocationMode;
import com.baidu.trace.model.OnCustomAttributeListener;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.Point;
import com.baidu.trace.model.PushMessage;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;

public class LBSTraceClient {
    private static final Set<LBSTraceClient> GATHERING = new CopyOnWriteArraySet<>();
    /** Recorded positions by "serviceId/entity", keyed by time in ms. */
    private static final Map<String, TreeMap<Long, LatLng>> TRACKS = new ConcurrentHashMap<>();
    private static final List<Fence> FENCES = new CopyOnWriteArrayList<>();
    private static final AtomicLong FENCE_IDS = new AtomicLong();

    private static class Fence {
        final long id = FENCE_IDS.incrementAndGet();
        final CreateFenceRequest request;
        final List<com.baidu.mapapi.model.LatLng> polygon = new ArrayList<>();
        boolean inside;

        Fence(CreateFenceRequest request) {
            this.request = request;
            for (LatLng v : request.vertexes) polygon.add(new com.baidu.mapapi.model.LatLng(v.latitude, v.longitude));
        }
    }

    private OnTraceListener traceListener;
    private Trace trace;

    public LBSTraceClient(Context context) {}

    /** Records a position for every gathering client, and pushes an alarm (message 3) for each of its fences whose border it crossed. */
    public static void deliver(LatLng point) {
        for (LBSTraceClient c : GATHERING) {
            Trace t = c.trace;
            TRACKS.computeIfAbsent(t.serviceId + "/" + t.entityName, k -> new TreeMap<>()).put(System.currentTimeMillis(), point);
            for (Fence f : FENCES) {
                if (f.request.serviceId != t.serviceId || !Objects.equals(f.request.monitoredPerson, t.entityName)) continue;
                boolean in = SpatialRelationUtil.isPolygonContainsPoint(f.polygon, new com.baidu.mapapi.model.LatLng(point.latitude, point.longitude));
                if (in == f.inside) continue;
                f.inside = in;
                FenceAlarmPushInfo info = new FenceAlarmPushInfo(f.id, f.request.fenceName, in ? MonitoredAction.enter : MonitoredAction.exit, new Point(point));
                if (c.traceListener != null) c.traceListener.onPushCallback((byte) 3, new PushMessage(info));
            }
        }
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static <T> List<T> page(List<T> all, int index, int size) {
        int from = Math.min(all.size(), Math.max(0, index - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    public void setLocationMode(LocationMode mode) {}

    public void setInterval(int gatherSeconds, int packSeconds) {}

    public void setOnTraceListener(OnTraceListener listener) {
        traceListener = listener;
    }

    public void setOnCustomAttributeListener(OnCustomAttributeListener listener) {}

    public void startTrace(Trace trace, OnTraceListener listener) {
        this.trace = trace;
        OnTraceListener l = listener != null ? listener : traceListener;
        if (l != null) post(() -> l.onStartTraceCallback(0, "成功"));
    }

    public void startGather(OnTraceListener listener) {
        if (trace != null) GATHERING.add(this);
        OnTraceListener l = listener != null ? listener : traceListener;
        int status = trace != null ? 0 : 12002;
        if (l != null) post(() -> l.onStartGatherCallback(status, status == 0 ? "成功" : "服务未开启"));
    }

    public void stopTrace(Trace trace, OnTraceListener listener) {
        GATHERING.remove(this);
        this.trace = null;
        OnTraceListener l = listener != null ? listener : traceListener;
        if (l != null) post(() -> l.onStopTraceCallback(0, "成功"));
    }

    public void queryHistoryTrack(HistoryTrackRequest request, OnTrackListener listener) {
        List<TrackPoint> points = new ArrayList<>();
        TreeMap<Long, LatLng> track = TRACKS.get(request.serviceId + "/" + request.entityName);
        if (track != null) {
            for (LatLng p : track.subMap(request.startTime * 1000, true, request.endTime * 1000 + 999, true).values()) points.add(new TrackPoint(p));
        }
        HistoryTrackResponse response = new HistoryTrackResponse(page(points, request.pageIndex, request.pageSize));
        post(() -> listener.onHistoryTrackCallback(response));
    }

    public void queryEntityList(EntityListRequest request, OnEntityListener listener) {
        List<EntityInfo> found = new ArrayList<>();
        for (String name : request.filterCondition.entityNames) {
            TreeMap<Long, LatLng> track = TRACKS.get(request.serviceId + "/" + name);
            if (track != null && !track.isEmpty()) found.add(new EntityInfo(new Point(track.lastEntry().getValue())));
        }
        EntityListResponse response = new EntityListResponse(page(found, request.pageIndex, request.pageSize));
        post(() -> listener.onEntityListCallback(response));
    }

    /** Keeps a polygon fence (at least 3 vertexes) around the request's monitored entity. */
    public void createFence(CreateFenceRequest request, OnFenceListener listener) {
        CreateFenceResponse response;
        if (request.vertexes == null || request.vertexes.size() < 3) {
            response = new CreateFenceResponse(2, "参数错误：围栏顶点少于3个", request.fenceName, 0);
        } else {
            Fence fence = new Fence(request);
            FENCES.add(fence);
            response = new CreateFenceResponse(0, "成功", request.fenceName, fence.id);
        }
        post(() -> listener.onCreateFenceCallback(response));
    }

    public void deleteFence(DeleteFenceRequest request, OnFenceListener listener) {
        FENCES.removeIf(f -> f.request.serviceId == request.serviceId && Objects.equals(f.request.monitoredPerson, request.monitoredPerson)
                && (request.fenceIds.isEmpty() || request.fenceIds.contains(f.id)));
        post(() -> listener.onDeleteFenceCallback(new DeleteFenceResponse()));
    }
}
