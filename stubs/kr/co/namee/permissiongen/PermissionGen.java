// Stand-in for PermissionGen (not served): requests the missing permissions and calls the target's @PermissionSuccess / @PermissionFail method for the request code.
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionGen {

    public static void needPermission(Activity activity, int requestCode, String[] permissions) {
        String[] missing = missing(activity, permissions);
        if (missing.length == 0) call(activity, requestCode, true);
        else ActivityCompat.requestPermissions(activity, missing, requestCode);
    }

    public static void needPermission(Fragment fragment, int requestCode, String[] permissions) {
        String[] missing = missing(fragment.requireContext(), permissions);
        if (missing.length == 0) call(fragment, requestCode, true);
        else fragment.requestPermissions(missing, requestCode);
    }

    /** target: the Activity or Fragment whose onRequestPermissionsResult passes the answer on. */
    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
        call(target, requestCode, granted);
    }

    private static String[] missing(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        return missing.toArray(new String[0]);
    }

    private static void call(Object target, int requestCode, boolean granted) {
        for (Method m : target.getClass().getDeclaredMethods()) {
            PermissionSuccess success = m.getAnnotation(PermissionSuccess.class);
            PermissionFail fail = m.getAnnotation(PermissionFail.class);
            if (granted ? success != null && success.requestCode() == requestCode : fail != null && fail.requestCode() == requestCode) {
                try {
                    m.setAccessible(true);
                    m.invoke(target);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
