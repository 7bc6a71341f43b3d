// Stand-in for Umeng push SDK (not served): handles taps on push notifications (the stand-in posts none, so none come).
package com.umeng.message;

import android.content.Context;
import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void openActivity(Context context, UMessage msg) {}

    public void launchApp(Context context, UMessage msg) {}

    public void dismissNotification(Context context, UMessage msg) {}
}
