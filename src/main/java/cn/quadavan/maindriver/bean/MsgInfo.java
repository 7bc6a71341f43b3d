package cn.quadavan.maindriver.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 消息，字段名即接口键名；msgTitleN/msgContentN为第N行明细
 */
public class MsgInfo {
    private String msgType;
    private String orderId;
    private String msgTitle;
    private String msgTime;
    private String msgDesc;
    private String senderName;
    private String is_new;
    private JsonElement exts;
    private String msgTitle1;
    private String msgContent1;
    private String msgTitle2;
    private String msgContent2;
    private String msgTitle3;
    private String msgContent3;
    private String msgTitle4;
    private String msgContent4;
    private String msgTitle5;
    private String msgContent5;
    private String msgTitle6;
    private String msgContent6;
    private String msgTitle7;
    private String msgContent7;
    private String msgTitle8;
    private String msgContent8;

    public static ArrayList<MsgInfo> newInstanceList(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<MsgInfo>>() {}.getType());
    }

    public String getMsgType() {
        return msgType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public String getMsgDesc() {
        return msgDesc;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getIs_new() {
        return is_new;
    }

    public JsonElement getExts() {
        return exts;
    }

    public String getMsgTitle1() {
        return msgTitle1;
    }

    public String getMsgContent1() {
        return msgContent1;
    }

    public String getMsgTitle2() {
        return msgTitle2;
    }

    public String getMsgContent2() {
        return msgContent2;
    }

    public String getMsgTitle3() {
        return msgTitle3;
    }

    public String getMsgContent3() {
        return msgContent3;
    }

    public String getMsgTitle4() {
        return msgTitle4;
    }

    public String getMsgContent4() {
        return msgContent4;
    }

    public String getMsgTitle5() {
        return msgTitle5;
    }

    public String getMsgContent5() {
        return msgContent5;
    }

    public String getMsgTitle6() {
        return msgTitle6;
    }

    public String getMsgContent6() {
        return msgContent6;
    }

    public String getMsgTitle7() {
        return msgTitle7;
    }

    public String getMsgContent7() {
        return msgContent7;
    }

    public String getMsgTitle8() {
        return msgTitle8;
    }

    public String getMsgContent8() {
        return msgContent8;
    }
}
