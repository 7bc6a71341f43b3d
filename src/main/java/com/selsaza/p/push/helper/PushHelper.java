/*
 * Static facade that forwards push setup and lifecycle calls to UPushHelper and writes
 * configuration into static fields shared with UPushConstants and UPushHelper. A process-wide
 * company selection decides which provider answers registration-ID queries.
 */
package com.selsaza.p.push.helper;

import android.content.Context;

import com.selsaza.p.push.PushCompany;
import com.selsaza.p.push.umeng.UPushConstants;

public class PushHelper {

    /**
     * Defaults to All, which getRegistrationId() treats like Umeng.
     */
    private static PushCompany pushCompany = PushCompany.All;

    private PushHelper() {
    }

    public static void useCompany(PushCompany company) {
        // A null argument keeps the previous selection instead of clearing it.
        if (null == company) {
            return;
        }
        pushCompany = company;
    }

    public static void preInit(Context context) {
        UPushHelper.preInit(context);
    }

    public static void init(Context context) {
        UPushHelper.init(context);
    }

    public static void onAppStart(Context context) {
        UPushHelper.onAppStart(context);
    }

    public static void setAppKey(String appKey) {
        UPushConstants.APP_KEY = appKey;
    }

    public static void setAppSecret(String appSecret) {
        UPushConstants.MESSAGE_SECRET = appSecret;
    }

    public static void setResourcePackageName(String packageName) {
        UPushHelper.resourcePackageName = packageName;
    }

    public static void disable(Context context) {
        UPushHelper.disable(context);
    }

    /**
     * @return 注册ID
     */
    public static String getRegistrationId() {
        return getRegistrationId(pushCompany);
    }

    /**
     * @param company 指定推送公司
     * @return 注册ID
     */
    public static String getRegistrationId(PushCompany company) {

        // Both All and Umeng resolve through UPushHelper; any other company yields an empty
        // string, and a null company throws NullPointerException at the switch.
        switch (company) {
            case All:
            case Umeng:
                return UPushHelper.getRegistrationId();
            default:
                return "";
        }
    }
}
