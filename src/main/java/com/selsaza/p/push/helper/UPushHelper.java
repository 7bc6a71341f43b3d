/*
 * Wraps the Umeng push SDK and re-broadcasts its events as in-app ordered broadcasts, most using
 * JPush-style action names and extra keys, so receivers written for that format can handle these
 * events too. preInit has to run before init. init starts the SDK, applies resourcePackageName if
 * it is set, installs the message and click handlers, and then registers the device. The device
 * token is kept in a static field that getRegistrationId returns. Every broadcast goes through
 * sendAppBroadcast, which limits it to this app's package.
 */
package com.selsaza.p.push.helper;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.selsaza.p.push.PushCompany;
import com.selsaza.p.push.umeng.UPushConstants;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushSettingCallback;
import com.umeng.message.entity.UMessage;

/**
 * 友盟推送组件助手
 */
class UPushHelper {

    private static final String TAG = "PushHelper";

    /**
     * Stays empty until registration succeeds and onSuccess stores the device token.
     */
    private static String registrationId = "";

    /**
     * Only takes effect if it is set before init, which reads it once.
     */
    public static String resourcePackageName = "";

    private UPushHelper() {}

    public static void onAppStart(Context context) {
        PushAgent.getInstance(context).onAppStart();
    }

    /**
     * Passes the app key, secret and channel to the SDK ahead of full initialisation in init.
     */
    public static void preInit(final Context context) {

        PushAgent.setup(context,
                UPushConstants.APP_KEY,
                UPushConstants.MESSAGE_SECRET);

        UMConfigure.preInit(context, UPushConstants.APP_KEY, UPushConstants.CHANNEL);
    }

    public static void init(final Context context) {

        UMConfigure.init(context,
                UPushConstants.APP_KEY,
                UPushConstants.CHANNEL,
                UMConfigure.DEVICE_TYPE_PHONE,
                UPushConstants.MESSAGE_SECRET
        );

        PushAgent mPushAgent = PushAgent.getInstance(context);

        // An empty name leaves the SDK's default resource package in place.
        if (!TextUtils.isEmpty(resourcePackageName)) {
            mPushAgent.setResourcePackageName(resourcePackageName);
        }

        // The message and click handlers are installed before register is called.
        pushSetting(context);

        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                registrationId = deviceToken;

                Log.i(TAG, "deviceToken --> " + deviceToken);

                // 以极光的广播格式转发注册结果
                Intent intent = new Intent("cn.jpush.android.intent.REGISTRATION");
                // The PUSH_COMPANY extra tells receivers that this registration came from Umeng
                // rather than from another push source.
                intent.putExtra("com.selsaza.p.push.PUSH_COMPANY", PushCompany.Umeng.getOrdinal());
                intent.putExtra("cn.jpush.android.REGISTRATION_ID", deviceToken);
                sendAppBroadcast(context, intent);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e(TAG, "register failure：--> " + "code:" + s + ",desc:" + s1);
            }
        });
    }

    private static void pushSetting(final Context context) {

        PushAgent mPushAgent = PushAgent.getInstance(context);

        mPushAgent.setDisplayNotificationNumber(0);

        mPushAgent.setMessageHandler(new UmengMessageHandler() {

            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                // The base call keeps the SDK's own notification handling, and the broadcast is
                // sent in addition to it.
                super.dealWithNotificationMessage(context, msg);

                Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
                intent.putExtra("cn.jpush.android.NOTIFICATION_ID", msg.builder_id);

                // The payload under the custom key takes priority. msg.custom is used only when
                // that key is absent or extra is null.
                if (null != msg.extra
                        && msg.extra.containsKey("com.selsaza.p.push.CUSTOM_KEY")) {
                    intent.putExtra("cn.jpush.android.EXTRA", msg.extra.get("com.selsaza.p.push.CUSTOM_KEY"));
                } else {
                    intent.putExtra("cn.jpush.android.EXTRA", msg.custom);
                }

                sendAppBroadcast(context, intent);

                Log.i(TAG, "notification receiver:" + msg.getRaw().toString());
            }

            @Override
            public Notification getNotification(Context context, UMessage msg) {
                return super.getNotification(context, msg);
            }

            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                super.dealWithCustomMessage(context, msg);

                // Custom messages use their own action name, so receivers can tell them apart from
                // notifications.
                Intent intent = new Intent("cn.dycx.p.push.android.intent.MESSAGE_RECEIVED");
                intent.putExtra("cn.jpush.android.EXTRA", msg.custom);
                sendAppBroadcast(context, intent);

                Log.i(TAG, "custom receiver:" + msg.getRaw().toString());
            }
        });

        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {

            @Override
            public void openActivity(Context context, UMessage msg) {
                // Both click paths keep the SDK behaviour and then forward msg.custom under the
                // action that matches the path.
                super.openActivity(context, msg);

                Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
                intent.putExtra("cn.jpush.android.EXTRA", msg.custom);
                sendAppBroadcast(context, intent);

                Log.i(TAG, "click openActivity: " + msg.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);

                Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION");
                intent.putExtra("cn.jpush.android.EXTRA", msg.custom);
                sendAppBroadcast(context, intent);

                Log.i(TAG, "click launchApp: " + msg.getRaw().toString());
            }

            @Override
            public void dismissNotification(Context context, UMessage msg) {
                super.dismissNotification(context, msg);

                Log.i(TAG, "click dismissNotification: " + msg.getRaw().toString());
            }
        });
    }

    public static String getRegistrationId() {
        return registrationId;
    }

    private static void sendAppBroadcast(Context context, Intent intent) {
        // setPackage limits delivery to receivers inside this app, and the null permission means
        // those receivers need no permission. Because the broadcast is ordered, receivers get it
        // one at a time in priority order.
        intent.setPackage(context.getPackageName());
        context.sendOrderedBroadcast(intent, null);
    }

    private static void registerDeviceChannel(Context context) {
    }

    public static void disable(Context context) {
        // The callbacks are empty, so the outcome of disabling push is neither logged nor
        // reported.
        PushAgent.getInstance(context).disable(new UPushSettingCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
    }
}
