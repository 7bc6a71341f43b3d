package cn.quadavan.maindriver.bean;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 车辆保养记录
 */
public class VehicleMaintainItem {
    private String planName;
    private String maintainName;
    private String status;
    private String maintainMile;
    private String maintainTimeStart;
    private String maintainTimeEnd;
    private String actualMaintainStartTime;
    private String actualMaintainEndTime;

    public static ArrayList<VehicleMaintainItem> instanceList(String json) {
        return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                .fromJson(json, new TypeToken<ArrayList<VehicleMaintainItem>>() {}.getType());
    }

    public String getPlanName() {
        return planName;
    }

    public String getMaintainName() {
        return maintainName;
    }

    public String getStatus() {
        return status;
    }

    public String getMaintainMile() {
        return maintainMile;
    }

    public String getMaintainTimeStart() {
        return maintainTimeStart;
    }

    public String getMaintainTimeEnd() {
        return maintainTimeEnd;
    }

    public String getActualMaintainStartTime() {
        return actualMaintainStartTime;
    }

    public String getActualMaintainEndTime() {
        return actualMaintainEndTime;
    }
}
