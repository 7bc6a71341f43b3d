// Stand-in for Baidu Yingyan trace SDK (not served): an entity query; the fields LBSTraceClient reads are public.
package com.baidu.trace.api.entity;

import com.baidu.trace.model.CoordType;

public class EntityListRequest {
    public final long serviceId;
    public final FilterCondition filterCondition;
    public final int pageIndex;
    public final int pageSize;

    public EntityListRequest(int tag, long serviceId, FilterCondition filterCondition, CoordType coordTypeOutput, int pageIndex, int pageSize) {
        this.serviceId = serviceId;
        this.filterCondition = filterCondition;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
