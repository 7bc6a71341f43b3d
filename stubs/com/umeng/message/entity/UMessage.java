// Stand-in for Umeng push SDK (not served): a pushed message, read from the Umeng message JSON ({"display_type", "body": {"custom", "builder_id"}, "extra": {...}}).
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONObject;

public class UMessage {
    public int builder_id;
    public Map<String, String> extra;
    public String custom;
    public final String display_type;
    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
        display_type = raw.optString("display_type", "notification");
        JSONObject body = raw.optJSONObject("body");
        if (body != null) {
            builder_id = body.optInt("builder_id");
            custom = body.optString("custom", null);
        }
        JSONObject ex = raw.optJSONObject("extra");
        if (ex != null) {
            extra = new HashMap<>();
            for (Iterator<String> keys = ex.keys(); keys.hasNext(); ) {
                String k = keys.next();
                extra.put(k, ex.optString(k));
            }
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
