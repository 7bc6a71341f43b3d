// Stand-in for Baidu Map SDK (not served): a point-to-address answer, always "not found" here (no map data).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    public static class AddressComponent {
        public String district;
        public String street;
    }

    public LatLng getLocation() {
        return null;
    }

    public String getSematicDescription() {
        return null;
    }

    public AddressComponent getAddressDetail() {
        return null;
    }
}
