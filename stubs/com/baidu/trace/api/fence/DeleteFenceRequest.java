// Stand-in for Baidu Yingyan trace SDK (not served): a request to delete a monitored entity's fences (all of them when no ids are given); the fields LBSTraceClient reads are public.
package com.baidu.trace.api.fence;

import java.util.List;

public class DeleteFenceRequest {
    public final long serviceId;
    public final String monitoredPerson;
    public final List<Long> fenceIds;

    private DeleteFenceRequest(long serviceId, String monitoredPerson, List<Long> fenceIds) {
        this.serviceId = serviceId;
        this.monitoredPerson = monitoredPerson;
        this.fenceIds = fenceIds;
    }

    public static DeleteFenceRequest buildServerRequest(int tag, long serviceId, String monitoredPerson, List<Long> fenceIds) {
        return new DeleteFenceRequest(serviceId, monitoredPerson, fenceIds);
    }
}
