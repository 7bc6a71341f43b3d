/*
 * Builds and caches one Retrofit instance for the repair API, whose OkHttp client adds a JSON
 * content type and the current access token to every request. setAccessToken builds a new client
 * only when the token changes or no instance is cached, and getRetrofit forces a rebuild by
 * clearing the token first. refreshToken fetches a new token through DyHpTask and passes it to
 * setAccessToken, with a flag that stops a second refresh from starting while one is running.
 */
package com.selsaza.p.dydriver.http.repair

import com.selsaza.p.core.http.ServerUrl
import android.content.Context
import com.selsaza.p.core.Constants
import com.selsaza.p.core.http.HttpService
import com.selsaza.p.core.util.joAsString
import com.selsaza.p.dycom.http.DyHpTask
import com.selsaza.p.dydriver.DriverApplication
import com.selsaza.p.dydriver.config.REPAIR_API_URL_BASE
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 描述 http 请求管理
 * 包括 retrofit 和 accessToken 中间件的管理
 */

object RepairRetrofitManager {

    private const val DEFAULT_TIME_OUT = 90 //连接时间
    private const val DEFAULT_READ_TIME_OUT = 90 //读取时间
    private const val DEFAULT_WRITE_IME_OUT = 90 //写入时间
    private var mRetrofit: Retrofit? = null
    private var accessToken = ""

    private var isRefreshingToken = false

    fun getAccessToken(): String {
        return accessToken;
    }

    /**
     * 需要重新设置 retrofit
     * 在 token 无效之后
     */
    @JvmStatic
    fun invalidateAccessToken() {
        // After this, the next getRetrofit builds a new instance that sends an empty token header.
        accessToken = ""
        mRetrofit = null
    }

    fun setAccessToken(accessToken: String): Retrofit {
        // Calling twice with the same token, for example "abc", builds the client only once.
        if (RepairRetrofitManager.accessToken == accessToken && mRetrofit != null) {
            return mRetrofit!!
        }

        RepairRetrofitManager.accessToken = accessToken

        val client = OkHttpClient.Builder().apply {
            //其他设置
            connectTimeout(DEFAULT_TIME_OUT.toLong(), TimeUnit.SECONDS)
            writeTimeout(DEFAULT_WRITE_IME_OUT.toLong(), TimeUnit.SECONDS)
            readTimeout(DEFAULT_READ_TIME_OUT.toLong(), TimeUnit.SECONDS)

            //传递自定义拦截器
            addInterceptor {
                //设置 access token
                val request = it.request()
                    .newBuilder()
                    .addHeader("Content-Type", "application/json;charset=UTF-8")
                    .addHeader("Access-Token", RepairRetrofitManager.accessToken)
                    .build()

                // The header is read from the field each time a request is sent, so it carries the
                // token current at that moment.
                it.proceed(request)
            }
        }

        val retrofit = Retrofit.Builder().client(client.addInterceptor(ServerUrl).build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(Constants.REPAIR_API_URL_BASE)
            .build();

        mRetrofit = retrofit

        return retrofit
    }

    fun getRetrofit(isRefresh: Boolean): Retrofit? {
        if (mRetrofit == null || isRefresh) {
            //重置AccessToken
            val oldToken = accessToken
            // Clearing the token first makes the equality check in setAccessToken fail, so a new
            // instance is built even for an unchanged token.
            RepairRetrofitManager.accessToken = ""
            setAccessToken(oldToken)
        }
        return mRetrofit
    }

    fun getRetrofit(): Retrofit? {
        return getRetrofit(false)
    }

    @JvmStatic
    fun getHttpService(): HttpService = getRetrofit()!!.create(HttpService::class.java)

    /**
     * 请求新的 accessToken
     */
    fun refreshToken(context: Context, after: Runnable? = null) {
        // A call made while a refresh is running returns here, and its after callback never runs.
        if (isRefreshingToken) {
            return
        }
        isRefreshingToken = true

        // The cast throws ClassCastException if the application is not a DriverApplication.
        val app = context.applicationContext as DriverApplication

        val par = app.getTransParams("getRepairToken")
        DyHpTask().launchTrans(null,
            par,
            {
                isRefreshingToken = false
            },
            {
                val data = it.joAsString("data")
                setAccessToken(data)
                after?.run() //刷新token后请求
            })
    }
}
