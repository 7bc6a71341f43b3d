package cn.quadavan.maindriver.common;

import com.selsaza.p.core.http.ServerUrl;
import android.os.Handler;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载文件到本地，向 handler 发送消息：1 进度（obj = {total, progress}），2 完成，3 失败
 */
public class DownloadHelper {

    private static final int MSG_PROGRESS = 1;
    static final int MSG_DONE = 2;
    private static final int MSG_FAIL = 3;

    private static final OkHttpClient client = new OkHttpClient();

    private final String url;
    private final File file;
    private final Handler handler;
    private Call call;
    private volatile boolean downloading = false;

    public DownloadHelper(String url, String path, Handler handler) {
        this.url = url;
        this.file = new File(path);
        this.handler = handler;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void startDownload() {
        if (downloading) return;
        downloading = true;
        call = client.newCall(new Request.Builder().url(ServerUrl.of(url)).build());
        new Thread(this::download).start();
    }

    public void cancelDownload() {
        if (call != null) call.cancel();
    }

    private void download() {
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
            long total = body.contentLength();
            long done = 0;
            long lastPercent = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    done += n;
                    long percent = total > 0 ? done * 100 / total : -1;
                    if (percent != lastPercent && total > 0) {
                        lastPercent = percent;
                        JsonObject progress = new JsonObject();
                        progress.addProperty("total", total);
                        progress.addProperty("progress", done);
                        handler.obtainMessage(MSG_PROGRESS, progress).sendToTarget();
                    }
                }
            }
            handler.sendEmptyMessage(MSG_DONE);
        } catch (IOException e) {
            if (!call.isCanceled()) handler.sendEmptyMessage(MSG_FAIL);
        } finally {
            downloading = false;
        }
    }
}
