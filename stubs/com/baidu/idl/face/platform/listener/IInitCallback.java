// Stand-in for Baidu face liveness SDK (not served): receives the result of initialising.
package com.baidu.idl.face.platform.listener;

public interface IInitCallback {
    void initSuccess();

    void initFailure(int errCode, String errMsg);
}
