package com.selsaza.p.core.log;

import com.google.gson.annotations.SerializedName;

/** 一条接口日志，由Gson序列化后上传 */
public class LogModel {
    private String serviceURL;
    @SerializedName("interface")
    private String interfaceName;
    private String postData;
    private String response;
    private String state;
    private String allTime;
    private String startTime;
    private String operator;
    private String deviceType;
    private String deviceCode;

    public void setServiceURL(String serviceURL) {
        this.serviceURL = serviceURL;
    }

    public String getInterface() {
        return interfaceName;
    }

    public void setInterface(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public String getPostData() {
        return postData;
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAllTime() {
        return allTime;
    }

    public void setAllTime(String allTime) {
        this.allTime = allTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }
}
