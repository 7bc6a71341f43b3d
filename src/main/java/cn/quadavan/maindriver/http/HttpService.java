package cn.quadavan.maindriver.http;

import cn.quadavan.maindriver.bean.BaseResponse;

import com.google.gson.JsonObject;

import java.util.Map;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 旧版 index.php 接口：do/op 作为查询参数拼到地址后
 */
public interface HttpService {

    String INDEX = "freeRead/app/index.php?c=entry&m=hf_special_car&i=8";

    @FormUrlEncoded
    @POST
    Observable<JsonObject> postMap(@Url String url, @Query("do") String dodo, @Query("op") String op, @FieldMap Map<String, String> params);

    @GET
    Observable<JsonObject> getMap(@Url String url, @Query("do") String dodo, @Query("op") String op, @QueryMap Map<String, String> params);

    @POST
    Observable<JsonObject> postJSONMap(@Url String url, @Query("do") String dodo, @Query("op") String op, @Body JsonObject body);

    @POST
    Observable<JsonObject> postMap(@Url String url, @Body RequestBody body);

    @FormUrlEncoded
    @POST(INDEX)
    Observable<JsonObject> postMap(@Query("do") String dodo, @Query("op") String op, @FieldMap Map<String, String> params);

    @GET(INDEX)
    Observable<JsonObject> getMap(@Query("do") String dodo, @Query("op") String op, @QueryMap Map<String, String> params);

    @GET("driver/message/list")
    Observable<BaseResponse<JsonObject>> messages(@Query("driverId") String driverId, @Query("page") int page);
}
