// Stand-in for Baidu Yingyan trace SDK (not served): a track query; the fields LBSTraceClient reads are public, correction settings have no effect.
package com.baidu.trace.api.track;

import com.baidu.trace.model.CoordType;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.SortType;

public class HistoryTrackRequest {
    public long serviceId;
    public String entityName;
    /** Seconds since the epoch. */
    public long startTime;
    public long endTime;
    public int pageIndex;
    public int pageSize;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setProcessed(boolean processed) {}

    public void setProcessOption(ProcessOption option) {}

    public void setSupplementMode(SupplementMode mode) {}

    public void setSortType(SortType sortType) {}

    public void setCoordTypeOutput(CoordType coordType) {}

    public void setTag(int tag) {}

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
