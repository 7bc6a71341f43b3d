package com.selsaza.p.core.util

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.math.RoundingMode

val GSON = Gson()

/** 按“a.b.c”形式的路径取成员，取不到为null */
private fun JsonElement?.member(path: String): JsonElement? =
    path.split('.').fold(this) { e, key -> if (e is JsonObject) e.get(key) else null }

private fun JsonElement?.joAsBigDecimal(key: String): BigDecimal =
    joAsString(key).toBigDecimalOrNull() ?: BigDecimal.ZERO

fun JsonElement?.joAsString(): String = when {
    this == null || isJsonNull -> ""
    isJsonPrimitive -> asString
    else -> toString()
}

fun JsonElement?.joAsString(key: String?): String = (if (key.isNullOrEmpty()) this else member(key)).joAsString()

fun JsonElement?.joAsInt(key: String): Int = joAsBigDecimal(key).toInt()

fun JsonElement?.joAsLong(key: String): Long = joAsBigDecimal(key).toLong()

fun JsonElement?.joAsDouble(key: String): Double = joAsBigDecimal(key).toDouble()

/** "true"或非0数字为true */
fun JsonElement?.joAsBool(key: String): Boolean = joAsString(key).let {
    it.equals("true", true) || (it.toBigDecimalOrNull()?.signum() ?: 0) != 0
}

fun JsonElement?.joAsMoney(key: String): BigDecimal = joAsBigDecimal(key).setScale(2, RoundingMode.HALF_UP)

/** 转为Map：基本值转为字符串，null为""，isAllString时对象和数组也转为Json字符串，否则转为Map和List */
fun JsonElement?.toMap(isAllString: Boolean = false) = JsonMaps.toMap(this, isAllString)

fun JsonElement?.toMapS(): MutableMap<String, String> =
    (this as? JsonObject)?.entrySet()?.associateTo(LinkedHashMap()) { it.key to it.value.joAsString() }
        ?: LinkedHashMap()

/** 把src的成员合并进target并返回target */
fun mergeJsonObject(target: JsonObject, src: JsonObject): JsonObject {
    src.entrySet().forEach { target.add(it.key, it.value) }
    return target
}

object GsonHelper {

    @JvmField
    val GSON = com.selsaza.p.core.util.GSON

    @JvmStatic
    fun joAsString(jo: JsonElement?, key: String?) = jo.joAsString(key)

    @JvmStatic
    fun joAsInt(jo: JsonElement?, key: String) = jo.joAsInt(key)

    @JvmStatic
    fun joAsLong(jo: JsonElement?, key: String) = jo.joAsLong(key)

    @JvmStatic
    fun joAsDouble(jo: JsonElement?, key: String) = jo.joAsDouble(key)

    @JvmStatic
    fun joAsBool(jo: JsonElement?, key: String) = jo.joAsBool(key)

    @JvmStatic
    fun joAsMoney(jo: JsonElement?, key: String) = jo.joAsMoney(key)

    @JvmStatic
    fun joAsBigDecimal(jo: JsonElement?, key: String) = jo.joAsBigDecimal(key)

    @JvmStatic
    fun joAsJsonArray(jo: JsonElement?, key: String) = jo.member(key) as? JsonArray ?: JsonArray()

    @JvmStatic
    fun getJsonMember(jo: JsonElement?, key: String) = jo.member(key)

    /** 把成员oldName改名为newName */
    @JvmStatic
    fun replaceProName(jo: JsonObject, oldName: String, newName: String) {
        jo.remove(oldName)?.let { jo.add(newName, it) }
    }

    @JvmStatic
    @JvmOverloads
    fun toMap(jo: JsonElement?, isAllString: Boolean = false) = jo.toMap(isAllString)

    /** json为Json字符串或JsonElement */
    @JvmStatic
    fun <T> fromJson(json: Any?, cls: Class<T>): T =
        if (json is JsonElement) GSON.fromJson(json, cls) else GSON.fromJson(json as String?, cls)

    /** 字符串按Json解析，其他对象按Gson转换；null或空串得空对象 */
    @JvmStatic
    fun fromObject(obj: Any?): JsonObject = when {
        obj == null || obj is String && obj.isBlank() -> JsonObject()
        obj is String -> JsonParser.parseString(obj).asJsonObject
        else -> GSON.toJsonTree(obj).asJsonObject
    }

    @Suppress("UNCHECKED_CAST")
    @JvmSynthetic
    @JvmName("fromObjectAs")
    fun <T> fromObject(obj: Any?): T = fromObject(obj) as T
}
