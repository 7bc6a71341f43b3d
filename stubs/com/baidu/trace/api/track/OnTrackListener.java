// Stand-in for Baidu Yingyan trace SDK (not served): receives track query answers.
package com.baidu.trace.api.track;

public abstract class OnTrackListener {
    public void onLatestPointCallback(LatestPointResponse response) {}

    public void onHistoryTrackCallback(HistoryTrackResponse response) {}

    public void onDistanceCallback(DistanceResponse response) {}
}
