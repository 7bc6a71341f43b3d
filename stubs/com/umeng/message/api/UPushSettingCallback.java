// Stand-in for Umeng push SDK (not served): receives the result of a push setting change.
package com.umeng.message.api;

public interface UPushSettingCallback {
    void onSuccess();

    void onFailure(String errCode, String errDesc);
}
