package com.selsaza.p.core.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** toMap的实现；返回类型在Java中声明，Kotlin调用方可当作任意可空性的Map&lt;String, Any&gt;使用 */
final class JsonMaps {

    static Map<String, Object> toMap(JsonElement je, boolean isAllString) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (je instanceof JsonObject) {
            for (Map.Entry<String, JsonElement> e : ((JsonObject) je).entrySet()) {
                map.put(e.getKey(), plain(e.getValue(), isAllString));
            }
        }
        return map;
    }

    private static Object plain(JsonElement e, boolean isAllString) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) return e.getAsString();
        if (isAllString) return e.toString();
        if (e.isJsonObject()) return toMap(e, false);
        List<Object> list = new ArrayList<>();
        for (JsonElement x : e.getAsJsonArray()) list.add(plain(x, false));
        return list;
    }
}
