// Stand-in for Baidu Yingyan trace SDK (not served): which entities a query asks for.
package com.baidu.trace.api.entity;

import java.util.List;

public class FilterCondition {
    public List<String> entityNames;

    public void setEntityNames(List<String> entityNames) {
        this.entityNames = entityNames;
    }
}
