package cn.quadavan.maindriver.bean;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 车辆检测记录
 */
public class VehicleCheckItem {
    private String id;
    private String planName;
    private String checkTypeName;
    private String status;
    private String checkTimeStart;
    private String checkTimeEnd;
    private String checkItemNum;
    private String notCheckItemNum;
    private String didCheckItemNum;

    public static ArrayList<VehicleCheckItem> instanceList(String json) {
        return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                .fromJson(json, new TypeToken<ArrayList<VehicleCheckItem>>() {}.getType());
    }

    public String getId() {
        return id;
    }

    public String getPlanName() {
        return planName;
    }

    public String getCheckTypeName() {
        return checkTypeName;
    }

    public String getStatus() {
        return status;
    }

    public String getCheckTimeStart() {
        return checkTimeStart;
    }

    public String getCheckTimeEnd() {
        return checkTimeEnd;
    }

    public String getCheckItemNum() {
        return checkItemNum;
    }

    public String getNotCheckItemNum() {
        return notCheckItemNum;
    }

    public String getDidCheckItemNum() {
        return didCheckItemNum;
    }
}
