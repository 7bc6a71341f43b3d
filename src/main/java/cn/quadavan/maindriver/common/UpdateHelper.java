package cn.quadavan.maindriver.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.quadavan.maindriver.http.HttpTask;

import com.selsaza.p.core.util.GsonHelperKt;
import com.selsaza.p.dycom.common.SystemHelper;

import java.util.Map;

/**
 * 应用更新：取最新版本的安装包地址，下载后安装
 */
public class UpdateHelper {

    private static final UpdateHelper instance = new UpdateHelper();

    private DownloadHelper downloadHelper;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == DownloadHelper.MSG_DONE) {
                SystemHelper.installApk(MyApplication.getInstance(), Constants.FILE_APK);
            }
        }
    };

    private UpdateHelper() {
    }

    public static UpdateHelper getInstance() {
        return instance;
    }

    public void update() {
        MyApplication app = MyApplication.getInstance();
        Map<String, String> params = app.getReqParams("api_version", "newest");
        params.put("m", "mobile_manage");
        params.put("app_user_type", "1");
        HttpTask.launchGet(app, params, (res, msg) -> {
            String url = GsonHelperKt.joAsString(res.getAsJsonObject("data"), "url");
            cancel();
            downloadHelper = new DownloadHelper(url, Constants.FILE_APK, handler);
            downloadHelper.startDownload();
        });
    }

    public void cancel() {
        if (downloadHelper != null) downloadHelper.cancelDownload();
    }
}
