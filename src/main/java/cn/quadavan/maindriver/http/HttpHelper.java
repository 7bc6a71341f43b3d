package cn.quadavan.maindriver.http;

import cn.quadavan.maindriver.common.ImageHelper;
import com.selsaza.p.core.http.ServerUrl;
import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 同步 http 请求，返回响应文本
 */
public class HttpHelper {

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private HttpHelper() {
    }

    public static String get(String url) throws IOException {
        return execute(new Request.Builder().url(ServerUrl.of(url)).build());
    }

    public static String post(String url, Map<String, String> params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) form.add(entry.getKey(), entry.getValue());
        }
        return execute(new Request.Builder().url(ServerUrl.of(url)).post(form.build()).build());
    }

    public static String post(String url, Map<String, String> params, Map<String, File> files) throws IOException {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) form.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, File> entry : files.entrySet()) {
            File file = entry.getValue();
            form.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(MediaType.parse(ImageHelper.getMIMEType(file)), file));
        }
        return execute(new Request.Builder().url(ServerUrl.of(url)).post(form.build()).build());
    }

    private static String execute(Request request) throws IOException {
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            return response.body() == null ? "" : response.body().string();
        }
    }
}
