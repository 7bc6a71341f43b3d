// Stand-in for Baidu Yingyan trace SDK (not served): the recorded points of one entity in a time range.
package com.baidu.trace.api.track;

import com.baidu.trace.model.BaseResponse;
import java.util.List;

public class HistoryTrackResponse extends BaseResponse {
    private final List<TrackPoint> trackPoints;

    public HistoryTrackResponse(List<TrackPoint> trackPoints) {
        this.trackPoints = trackPoints;
    }

    public List<TrackPoint> getTrackPoints() {
        return trackPoints;
    }
}
