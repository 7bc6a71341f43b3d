// Stand-in for Baidu Yingyan trace SDK (not served): answer to a search around a point (never asked for by the app).
package com.baidu.trace.api.entity;

import com.baidu.trace.model.BaseResponse;
import java.util.List;

public class AroundSearchResponse extends BaseResponse {
    private List<EntityInfo> entities;

    public List<EntityInfo> getEntities() {
        return entities;
    }
}
