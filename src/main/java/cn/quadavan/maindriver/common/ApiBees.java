package cn.quadavan.maindriver.common;

import android.app.Application;

import androidx.core.util.Consumer;

import cn.quadavan.maindriver.bean.DriverInfoHolder;

import com.google.gson.JsonObject;
import com.selsaza.p.core.util.GsonHelperKt;
import com.selsaza.p.dycom.http.DyHpTask;

/**
 * 公用接口调用
 */
public class ApiBees {

    private static MyApplication app;

    private ApiBees() {
    }

    public static void init(Application application) {
        app = (MyApplication) application;
    }

    /**
     * 拉取司机信息（含登录设备 imei 与短信登录时效），更新本地后把响应交给 dealer，结束时执行 onFinally
     */
    public static void pullDriverInfo(Consumer<JsonObject> dealer, Runnable onFinally) {
        if (app == null || app.isLogout()) return;
        JsonObject params = app.getTransParams("driverInfo");
        new DyHpTask().launchTrans(null, params, onFinally, res -> {
            JsonObject data = res.getAsJsonObject("data");
            app.setDriverName(GsonHelperKt.joAsString(data, "driver_name"));
            app.setDriverMobile(GsonHelperKt.joAsString(data, "driver_mobile"));
            app.setLicensePlateNum(GsonHelperKt.joAsString(data, "driver_license_plate_num"));
            app.setCarId(GsonHelperKt.joAsString(data, "car_id"));
            app.setDriverStatus(GsonHelperKt.joAsInt(data, "driver_status"));

            DriverInfoHolder.DriverInfo info = DriverInfoHolder.getDriverInfo();
            info.setName(app.getDriverName());
            info.setMobile(app.getDriverMobile());
            info.setPlateNo(app.getLicensePlateNum());
            info.setFaceStatus(GsonHelperKt.joAsString(data, "faceStatus"));
            info.setFaceObjectName(GsonHelperKt.joAsString(data, "objectName"));
            info.setFaceBucketName(GsonHelperKt.joAsString(data, "bucketName"));
            info.setFaceEndPoint(GsonHelperKt.joAsString(data, "endpoint"));
            info.setFaceExpire(GsonHelperKt.joAsBool(data, "isFaceExpire"));
            info.setFaceExpireRemind(GsonHelperKt.joAsString(data, "faceExpireRemind"));
            DriverInfoHolder.saveToPref(app);

            if (dealer != null) dealer.accept(res);
        });
    }
}
