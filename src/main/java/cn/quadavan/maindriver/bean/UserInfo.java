package cn.quadavan.maindriver.bean;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 可转单的司机
 */
public class UserInfo {
    private String id;
    private String mobile;
    private String userName;

    public static ArrayList<UserInfo> newInstanceList(String json) {
        return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                .fromJson(json, new TypeToken<ArrayList<UserInfo>>() {}.getType());
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserName() {
        return userName;
    }
}
