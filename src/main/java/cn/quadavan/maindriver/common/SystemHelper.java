package cn.quadavan.maindriver.common;

import android.app.Activity;

import cn.quadavan.maindriver.http.HttpTask;
import cn.quadavan.maindriver.ui.version.MyUpdateDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selsaza.p.core.util.GsonHelper;
import com.selsaza.p.dycom.util.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 应用的系统帮助：其余方法在 com.selsaza.p.dycom.common.SystemHelper
 */
public class SystemHelper {

    /**
     * 检查新版本，有新版本时弹出更新框
     */
    public static void checkUpdate(Activity context) {
        Map<String, String> params = ((MyApplication) context.getApplicationContext()).getReqParams("api_version", "newest");
        params.put("m", "mobile_manage");
        params.put("app_user_type", "1");
        HttpTask.launchGet(null, params, (res, msg) -> {
            JsonObject data = res.getAsJsonObject("data");
            String version = GsonHelper.joAsString(data, "version");
            if (version.isEmpty() || version.equals(com.selsaza.p.dycom.common.SystemHelper.getAppVersionName(context))
                    || context.isFinishing()) return;
            List<String> updates = new ArrayList<>();
            if (data.has("version_update_detail") && data.get("version_update_detail").isJsonArray()) {
                for (JsonElement e : data.getAsJsonArray("version_update_detail")) updates.add(e.getAsString());
            }
            MyUpdateDialog dlg = new MyUpdateDialog(context, version);
            dlg.setUpdates(DateUtil.secondsS2S(GsonHelper.joAsString(data, "update_time"), "yyyy-MM-dd HH:mm"), updates);
            dlg.show();
        });
    }
}
