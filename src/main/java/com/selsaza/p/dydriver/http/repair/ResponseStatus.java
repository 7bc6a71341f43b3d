/*
 * Maps the code string of a repair API reply to a named status with a description.
 */
package com.selsaza.p.dydriver.http.repair;

/**
 * <p>
 *     接口返回信息
 */
public enum ResponseStatus {

    NONE("", "未知"),
    CODE_0("0", "成功"),
    CODE_10000("10000", "授权登录已无效"),
    CODE_10001("10001", "请求参数错误"),
    ;

    private String code;
    private String desc;

    ResponseStatus(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns NONE for a null or unmatched code, so callers can compare the result without a null
     * check.
     */
    public static ResponseStatus valueByCode(String code) {
        for (ResponseStatus status : values()) {
            if (status.getCode().equals(code)) {
                return status;
            }
        }
        return NONE;
    }
}
