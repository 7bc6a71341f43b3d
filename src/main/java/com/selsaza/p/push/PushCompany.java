package com.selsaza.p.push;

/**
 * 推送公司
 */
public enum PushCompany {
    Umeng, All;

    public int getOrdinal() {
        return ordinal();
    }
}
