// Stand-in for Baidu Map SDK (not served): a visible box for a map that draws nothing, so it keeps no corners.
package com.baidu.mapapi.model;

public class LatLngBounds {
    public static class Builder {
        public Builder include(LatLng point) {
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds();
        }
    }
}
