/*
 * Declares the Retrofit endpoints the core HTTP layer calls. Each returns an RxJava Observable of
 * a Gson JsonObject, so results can feed HpTask. Every method takes its address through @Url,
 * which Retrofit resolves against the base URL of the Retrofit instance that created the service.
 */
package com.selsaza.p.core.http

import com.google.gson.JsonObject
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface HttpService {

    //@Field @FieldMap 是post请求中的参数，必须声明@FormUrlEncoded

    @FormUrlEncoded
    @POST
    fun postMap(@Url url: String
                , @FieldMap data: Map<String, String>): Observable<JsonObject>

    @POST
    fun postBody(@Url url: String
                 , @Body data: RequestBody): Observable<JsonObject>

    @POST
    fun postBody(@Url url: String
                 , @Body data: RequestBody
                 , @HeaderMap headers: Map<String, String>): Observable<JsonObject>

    /**
     * Sends each map entry as a separate multipart part named by its key, along with the given
     * headers.
     */
    @Multipart
    @POST
    fun postBody(@Url url: String
                 , @PartMap data: Map<String, RequestBody>
                 , @HeaderMap headers: Map<String, String>): Observable<JsonObject>

    @GET
    fun getMap(@Url url: String
               , @QueryMap data: Map<String, String>): Observable<JsonObject>

}
