package cn.quadavan.maindriver.http;

import com.selsaza.p.core.http.ServerUrl;
import cn.quadavan.maindriver.http.interceptor.logging.LogInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager
{
    /**公共地址*/
    private static final String BASE_URL="https://"+ StringUtils.substring("mobile.example/freeRead/app/index.php?c=entry&m=hf_special_car&i=8",0,15);

    /**获取网络框架**/
    private static Retrofit mRetrofit;
    /**
     * 链接超时
     */
    private static final int DEFAULT_TIME_OUT = 50;
    /**
     * 写入超时
     */
    private static final int DEFAULT_WRITE_IME_OUT = 60;
    /**
     * 读取超时
     */
    private static final int DEFAULT_READ_TIME_OUT = 60;

    public static Retrofit getRetrofit(boolean isReset) {
        if (mRetrofit == null || isReset) {

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);
            builder.writeTimeout(DEFAULT_WRITE_IME_OUT, TimeUnit.SECONDS);
            builder.readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);
            builder.addInterceptor(new LogInterceptor(LogInterceptor.Level.NONE));
            mRetrofit = new Retrofit.Builder()
                    .client(builder.addInterceptor(ServerUrl.INSTANCE).build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//返回类型
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(BASE_URL)
                    .build();
        }
        return mRetrofit;
    }


    public static Retrofit getRetrofit() {
        return  getRetrofit(false);
    }



    public static HttpService getHttpService(){
        return getRetrofit().create(HttpService.class);
    }
}
