// Stand-in for Baidu Yingyan trace SDK (not served): the answer to a fence creation, with the new fence's id.
package com.baidu.trace.api.fence;

import com.baidu.trace.model.BaseResponse;

public class CreateFenceResponse extends BaseResponse {
    private final String fenceName;
    private final long fenceId;

    public CreateFenceResponse(int status, String message, String fenceName, long fenceId) {
        this.status = status;
        this.message = message;
        this.fenceName = fenceName;
        this.fenceId = fenceId;
    }

    public String getFenceName() {
        return fenceName;
    }

    public long getFenceId() {
        return fenceId;
    }
}
