// Stand-in for Baidu Yingyan trace SDK (not served): a fence alarm: which fence, entered or left, and where.
package com.baidu.trace.api.fence;

import com.baidu.trace.model.Point;

public class FenceAlarmPushInfo {
    private final long fenceId;
    private final String fenceName;
    private final MonitoredAction monitoredAction;
    private final Point currentPoint;

    public FenceAlarmPushInfo(long fenceId, String fenceName, MonitoredAction monitoredAction, Point currentPoint) {
        this.fenceId = fenceId;
        this.fenceName = fenceName;
        this.monitoredAction = monitoredAction;
        this.currentPoint = currentPoint;
    }

    public long getFenceId() {
        return fenceId;
    }

    public String getFenceName() {
        return fenceName;
    }

    public MonitoredAction getMonitoredAction() {
        return monitoredAction;
    }

    public Point getCurrentPoint() {
        return currentPoint;
    }
}
