// Stand-in for Umeng push SDK (not served): handles arriving messages; the base shows nothing.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;
import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithNotificationMessage(Context context, UMessage msg) {}

    /** Null: the default notification look. */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {}
}
