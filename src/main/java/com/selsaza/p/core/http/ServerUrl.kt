package com.selsaza.p.core.http

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 服务器地址的设置：系统属性 server.url（如 http://127.0.0.1:8080）有值时，
 * 应用发出的每个请求的协议、主机和端口都换成它；没有值时地址不变
 */
object ServerUrl : Interceptor {

    private fun redirect(url: HttpUrl): HttpUrl {
        val base = System.getProperty("server.url")?.toHttpUrlOrNull() ?: return url
        return url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
    }

    @JvmStatic
    fun of(url: String): String = url.toHttpUrlOrNull()?.let { redirect(it).toString() } ?: url

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(request.newBuilder().url(redirect(request.url)).build())
    }
}
