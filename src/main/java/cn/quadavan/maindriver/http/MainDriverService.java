/*
 * Retrofit declaration of four POST endpoints under "driver/", resolved against the Retrofit base
 * URL. Each takes a JsonObject request body and returns an RxJava Observable of BaseResponse with
 * a String, JsonArray, untyped or JsonObject payload.
 */
package cn.quadavan.maindriver.http;

import cn.quadavan.maindriver.bean.BaseResponse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MainDriverService {

    @POST("driver/decode/desensitizedData")
    Observable<BaseResponse<String>> desensitizedData(@Body JsonObject body);

    @POST("driver/task/query/order/byArgSNo")
    Observable<BaseResponse<JsonArray>> byArgSNo(@Body JsonObject body);

    @POST("driver/task/operate/setMainDriver")
    Observable<BaseResponse> setMainDriver(@Body JsonObject body);

    @POST("driver/task/query/getOrderExtendWithShuntByOrderItemNos")
    Observable<BaseResponse<JsonObject>> getOrderExtendWithShuntByOrderItemNos(@Body JsonObject body);
}
