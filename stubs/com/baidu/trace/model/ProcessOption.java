// Stand-in for Baidu Yingyan trace SDK (not served): track correction options (no effect: tracks are kept as handed in).
package com.baidu.trace.model;

public class ProcessOption {
    public void setRadiusThreshold(int metres) {}

    public void setTransportMode(TransportMode mode) {}

    public void setNeedDenoise(boolean need) {}

    public void setNeedVacuate(boolean need) {}

    public void setNeedMapMatch(boolean need) {}
}
