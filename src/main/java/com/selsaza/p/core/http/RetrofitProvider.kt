/*
 * Builds Retrofit instances wired for RxJava2 and Gson, and caches one per base URL so repeated
 * calls reuse it. getHttpService creates the HttpService interface from the cached instance for a
 * base URL, which defaults to defaultBaseUrl.
 */
package com.selsaza.p.core.http

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitProvider {

    const val TIME_OUT = 90L

    private val retrofits = mutableMapOf<String, Retrofit>()

    var defaultBaseUrl = ""

    fun getRetrofit(baseUrl: String = defaultBaseUrl
                    , isRefresh: Boolean = false
                    , client: OkHttpClient.Builder? = null): Retrofit {
        var retrofit = retrofits[baseUrl]

        // A refresh rebuilds and replaces the cached instance even when one already exists.
        if (retrofit == null || isRefresh) {
            // The TIME_OUT timeouts, in seconds, apply only to the default builder. A passed
            // builder is used with its own settings, and ServerUrl is added as an interceptor
            // either way.
            val okHttpBuilder = client ?: OkHttpClient.Builder()
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)

            val retrofitBuilder = Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(baseUrl)
                    .client(okHttpBuilder.addInterceptor(ServerUrl).build())
            retrofit = retrofitBuilder.build()
            retrofits[baseUrl] = retrofit
        }

        return retrofit!!
    }

    fun getHttpService(baseUrl: String = defaultBaseUrl): HttpService {
        return getRetrofit(baseUrl).create(HttpService::class.java)
    }
}
