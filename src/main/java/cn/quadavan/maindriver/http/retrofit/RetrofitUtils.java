package cn.quadavan.maindriver.http.retrofit;

import com.selsaza.p.core.http.ServerUrl;
import android.os.Build;

import cn.quadavan.maindriver.common.Constants;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyApplication;
import cn.quadavan.maindriver.util.LogUtils;
import com.selsaza.p.core.log.RLogger;
import cn.quadavan.maindriver.util.TimeUtil;

import com.selsaza.p.core.log.LogModel;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {
    private static final int CONNECT_TIMEOUT = 30;
    private static final int READ_TIMEOUT = 30;
    private static final int WRITE_TIMEOUT = 30;
    // 存储cookie
    private static CookieManager cookieManager;
    // 创建Retrofit单例对象
    private static Retrofit singleton;

    public static <T> T createApi(Class<T> clazz) {
        if (RetrofitUtils.singleton == null) {
            synchronized (RetrofitUtils.class) {
                if (RetrofitUtils.singleton == null) {
                    Retrofit.Builder mBuilder = new Retrofit.Builder();
                    mBuilder.baseUrl("http://driver.api.example:10205/");// 这个是基本的URL
                    mBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                    mBuilder.addConverterFactory(GsonConverterFactory.create());

                    cookieManager = (cookieManager == null) ? new CookieManager() : cookieManager;
                    cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                            .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
                    // 设置拦截器
                    builder.addInterceptor(new RequestInterceptor());
                    mBuilder.client(builder.addInterceptor(ServerUrl.INSTANCE).build());
                    singleton = mBuilder.build();
                    RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
                }
            }
        }
        return singleton.create(clazz);
    }

    private static class RequestInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            builder.addHeader("authorization", MyApplication.getInstance().getIntercity2Token());
            Request request = builder.build();
            String postData = "";
            RequestBody mrequestBody = request.body();
            if(mrequestBody != null){
                Buffer requestBuffer = new Buffer();
                request.body().writeTo(requestBuffer);
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = mrequestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(Charset.forName("UTF-8"));
                }
                postData = requestBuffer.readString(charset);
            }

            LogUtils.e("TAG",request.url().toString());
            long t1 = System.currentTimeMillis();
            Response response = chain.proceed(request);
            MediaType contentType = response.body().contentType();
            String body = response.body().string();
            LogUtils.e("TAG",body);
            createLogModel(request.url().toString(),t1,postData,body);
            return response.newBuilder().body(ResponseBody.create(contentType, body)).build();
        }

    }

    private static void createLogModel(String serviceURL,long t1,String postData,String response){
        LogModel logModel = new LogModel();
        String interfaceType = "";
        String url = "";
        if(serviceURL.contains("?")){
            url = serviceURL.substring(0,serviceURL.indexOf("?"));
            interfaceType = url.substring(url.lastIndexOf("/")+1);
        }else{
            interfaceType = serviceURL.substring(serviceURL.lastIndexOf("/")+1);
        }
        logModel.setInterface(interfaceType);
        logModel.setOperator(Constants.driverName);
        logModel.setDeviceType(Build.MODEL);
        logModel.setDeviceCode("Android " + Build.VERSION.RELEASE);
        logModel.setAllTime((System.currentTimeMillis() - t1)+"");//接口所用时间
        logModel.setServiceURL(serviceURL);//完整地址的url
        logModel.setStartTime(TimeUtil.getCurrentDayStr("yyyy-MM-dd HH:mm:ss"));
        String postDataStr = "用户信息基本信息：" + MyApplication.getInstance().getReqParams().toString() + "\n" + "请求参数：" + postData;
        logModel.setPostData(postDataStr);//请求参数
        logModel.setResponse(response);
        if(GsonHelper.fromObject(response) != null && GsonHelper.fromObject(response).get("code") != null){
            if("1".equals(GsonHelper.fromObject(response).get("code").getAsString()) || "000000".equals(GsonHelper.fromObject(response).get("code").getAsString())){
                logModel.setState("成功");//状态
            }else{
                logModel.setState("失败");//状态
            }
        }else{
            logModel.setState("失败");//状态
        }
        RLogger.recordLog(logModel);

    }

}
