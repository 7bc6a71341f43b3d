// Stand-in for Umeng push SDK (not served): no push server, so registering fails; a run hands messages in with deliver(), which reaches the app's message handler unless push is disabled.
package com.umeng.message;

import android.content.Context;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushSettingCallback;
import com.umeng.message.entity.UMessage;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private UmengMessageHandler messageHandler;
    private boolean disabled;
    /** The served Umeng common library checks for this field to accept the push SDK's version. */
    private static boolean isZyb;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static void setup(Context context, String appKey, String messageSecret) {}

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) { // one per application
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    /** Hands a pushed message to the app's handler, as the SDK does when one arrives. */
    public void deliver(UMessage msg) {
        if (disabled || messageHandler == null) return;
        if ("custom".equals(msg.display_type)) messageHandler.dealWithCustomMessage(context, msg);
        else messageHandler.dealWithNotificationMessage(context, msg);
    }

    public void onAppStart() {}

    public void setResourcePackageName(String packageName) {}

    public void register(UPushRegisterCallback callback) {
        callback.onFailure("-1", "no push server");
    }

    public void setDisplayNotificationNumber(int number) {}

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {}

    public void disable(UPushSettingCallback callback) {
        disabled = true;
        callback.onSuccess();
    }
}
