package com.selsaza.p.dycom.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 数字转换工具，无法转换时取默认值
 */
object NumUtil {

  /** 任意值（数字、字符串等）转为 BigDecimal，无法转换时为 0 */
  @JvmStatic
  fun getBigDecimal(value: Any?): BigDecimal = value?.toString()?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO

  @JvmStatic
  fun getDouble(value: Any?): Double = getBigDecimal(value).toDouble()

  @JvmStatic
  fun getInt(value: Any?): Int = getInt(value, 0)

  @JvmStatic
  fun getInt(value: Any?, defaultValue: Int): Int = value?.toString()?.trim()?.toBigDecimalOrNull()?.toInt() ?: defaultValue

  @JvmStatic
  fun getLong(value: Any?): Long = getBigDecimal(value).toLong()

  /** 金额，保留两位小数 */
  @JvmStatic
  fun getMoney(value: Any?): BigDecimal = getBigDecimal(value).setScale(2, RoundingMode.HALF_UP)
}
