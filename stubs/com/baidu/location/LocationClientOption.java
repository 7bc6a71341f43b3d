// Stand-in for Baidu Location SDK (not served): location options, which have no effect (locations come only by hand-in).
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    public void setLocationMode(LocationMode mode) {}

    public void setCoorType(String coorType) {}

    public void setScanSpan(int millis) {}

    public void setOpenGps(boolean open) {}

    public void setLocationNotify(boolean notify) {}

    public void setIgnoreKillProcess(boolean ignore) {}

    public void SetIgnoreCacheException(boolean ignore) {}

    public void setWifiCacheTimeOut(int millis) {}

    public void setEnableSimulateGps(boolean enable) {}

    public void setIsNeedAddress(boolean need) {}
}
