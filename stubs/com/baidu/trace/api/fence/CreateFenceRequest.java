// Stand-in for Baidu Yingyan trace SDK (not served): a request for a polygon fence around a monitored entity; the fields LBSTraceClient reads are public.
package com.baidu.trace.api.fence;

import com.baidu.trace.model.CoordType;
import com.baidu.trace.model.LatLng;
import java.util.List;

public class CreateFenceRequest {
    public final long serviceId;
    public final String fenceName;
    public final String monitoredPerson;
    public final List<LatLng> vertexes;

    private CreateFenceRequest(long serviceId, String fenceName, String monitoredPerson, List<LatLng> vertexes) {
        this.serviceId = serviceId;
        this.fenceName = fenceName;
        this.monitoredPerson = monitoredPerson;
        this.vertexes = vertexes;
    }

    public static CreateFenceRequest buildServerPolygonRequest(int tag, long serviceId, String fenceName, String monitoredPerson,
                                                               List<LatLng> vertexes, int denoise, CoordType coordType) {
        return new CreateFenceRequest(serviceId, fenceName, monitoredPerson, vertexes);
    }
}
