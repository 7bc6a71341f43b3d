// Stand-in for Baidu Yingyan trace SDK (not served): base of the trace answers: status 0 is success.
package com.baidu.trace.model;

public class BaseResponse {
    protected int status;
    protected String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
