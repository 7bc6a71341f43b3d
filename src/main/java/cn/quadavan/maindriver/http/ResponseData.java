package cn.quadavan.maindriver.http;

import cn.quadavan.maindriver.common.MyHelper;

import org.json.JSONObject;

public class ResponseData {
    private boolean hasMore;
    private int errCode;
    private String msg;
    private JSONObject data;
    private JSONObject result;
    private String json;
    private int code;
    private long count;

    public ResponseData() {
        this.hasMore = false;
        this.errCode = -1;
        this.msg = "";
    }

    public JSONObject getResult() {
        return this.result;
    }

    public void setResult(JSONObject result) {
        this.result = result;
        this.setData();
    }

    public boolean isSuccess() {
        return this.errCode == 0;
    }

    public int getErrCode() {
        return this.errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isHasMore() {
        return !MyHelper.isEmpty(this.data) && this.data.optBoolean("is_has_more");
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public String getJson() {
        return this.json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public long getCount() {
        return this.count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public JSONObject getData() {
        return this.data;
    }

    public void setData() {
        if (this.result != null) {
            this.data = this.result.optJSONObject("data");
            this.setMsg(this.result.optString("msg"));
            this.setHasMore(this.result.optBoolean("has_more"));
            this.setErrCode(this.result.optInt("error_code", -1));
        }

        if (this.data == null) {
            this.data = new JSONObject();
        }

    }

    public String getDataListStr() {
        return this.data != null ? this.data.optString("data_list") : "";
    }
}
