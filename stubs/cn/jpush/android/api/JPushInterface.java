// Stand-in for JPush SDK (not served): no push server, so never connected and no registration id until a run hands one in; stop/resume state is kept.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {
    private static String registrationId = "";
    private static boolean stopped;

    /** Hands in the id the JPush server would assign, and broadcasts it to the app as the SDK does. */
    public static void register(Context context, String id) {
        registrationId = id;
        context.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION")
                .setPackage(context.getPackageName()).putExtra("cn.jpush.android.REGISTRATION_ID", id));
    }

    public static void setDebugMode(boolean debug) {}

    public static void init(Context context) {}

    public static void onResume(Context context) {}

    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean getConnectionState(Context context) {
        return false;
    }
}
