package cn.quadavan.maindriver.bean;

/**
 * REST接口的响应：code为"1"或"000000"时成功，data为数据
 */
public class BaseResponse<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
