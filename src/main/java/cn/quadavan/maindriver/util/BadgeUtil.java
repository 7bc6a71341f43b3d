package cn.quadavan.maindriver.util;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * 桌面图标角标
 */
public class BadgeUtil {

    private BadgeUtil() {
    }

    /**
     * 清除角标：小米的角标随通知，清除通知；其他桌面发角标广播
     */
    public static void resetBadgeCount(Context context, int iconResId) {
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
            return;
        }
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launcher == null || launcher.getComponent() == null) return;
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", 0);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcher.getComponent().getClassName());
        context.sendBroadcast(intent);
    }
}
