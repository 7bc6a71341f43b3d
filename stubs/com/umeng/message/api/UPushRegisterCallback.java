// Stand-in for Umeng push SDK (not served): receives the result of registering the device.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
