package cn.quadavan.maindriver.bean;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 分流司机的一笔分流订单
 */
public class FlowDriverMoneyDetail {
    private String orderNo;
    private String orderTime;
    private String flowDistance;
    private String flowMoney;

    public static ArrayList<FlowDriverMoneyDetail> newInstanceList(String json) {
        return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                .fromJson(json, new TypeToken<ArrayList<FlowDriverMoneyDetail>>() {}.getType());
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getFlowDistance() {
        return flowDistance;
    }

    public String getFlowMoney() {
        return flowMoney;
    }
}
