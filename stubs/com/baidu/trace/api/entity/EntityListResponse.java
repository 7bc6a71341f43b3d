// Stand-in for Baidu Yingyan trace SDK (not served): the entities found by a query, with their latest positions.
package com.baidu.trace.api.entity;

import com.baidu.trace.model.BaseResponse;
import java.util.List;

public class EntityListResponse extends BaseResponse {
    private final List<EntityInfo> entities;

    public EntityListResponse(List<EntityInfo> entities) {
        this.entities = entities;
    }

    public List<EntityInfo> getEntities() {
        return entities;
    }
}
