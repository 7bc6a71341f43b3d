package cn.quadavan.maindriver.http.interceptor.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * okhttp 请求日志
 */
public class LogInterceptor implements Interceptor {

    public enum Level {
        NONE, // 不记录
        BODY // 记录请求行、响应码、耗时与响应体
    }

    private static final String TAG = "http";

    private final Level level;

    public LogInterceptor(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        long start = System.currentTimeMillis();
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + (System.currentTimeMillis() - start) + "ms)");
        Log.d(TAG, response.peekBody(1024 * 1024).string());
        return response;
    }
}
