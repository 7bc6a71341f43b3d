/*
 * Callback type that hands a finished exchange's JSON result and error message to its implementer.
 */
package cn.quadavan.maindriver.http;

import com.google.gson.JsonObject;

public interface OnFBCommuFinish {
    public void onFBCommuFinish(JsonObject result, String errMsg);
}
