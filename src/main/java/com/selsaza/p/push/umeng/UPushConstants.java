package com.selsaza.p.push.umeng;

/**
 * 友盟推送的应用配置
 */
public class UPushConstants {

    public static String APP_KEY = "YOUR_UMENG_APP_KEY";

    public static String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";

    public static final String CHANNEL = "YOUR_UMENG_CHANNEL";
}
