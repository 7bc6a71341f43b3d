package com.selsaza.p.dycom.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期工具，服务端的时间多为秒级时间戳的字符串
 */
object DateUtil {

  /** 当前时间（秒） */
  @JvmStatic
  fun getCurTimeForSecond(): Long = System.currentTimeMillis() / 1000

  /** 毫秒时间戳转为 fmt 格式，非正数或非数字时返回空串 */
  @JvmStatic
  fun millisS2S(millis: String?, fmt: String): String = format(millis?.trim()?.toBigDecimalOrNull()?.toLong() ?: 0, fmt)

  /** 秒级时间戳转为 fmt 格式，非正数或非数字时返回空串 */
  @JvmStatic
  fun secondsS2S(seconds: String?, fmt: String): String =
      format(seconds?.trim()?.toBigDecimalOrNull()?.movePointRight(3)?.toLong() ?: 0, fmt)

  private fun format(millis: Long, fmt: String) =
      if (millis <= 0) "" else SimpleDateFormat(fmt, Locale.getDefault()).format(Date(millis))

  /** 秒级时间戳转为 fmt 格式 */
  @JvmStatic
  fun getDateStringForTime(time: String?, fmt: String): String = secondsS2S(time, fmt)

  /** 日期（日期字符串或秒级时间戳）转为 fmt 格式，无法识别时返回空串 */
  @JvmStatic
  fun getDateStringForDate(date: String?, fmt: String): String {
    val d = date?.trim() ?: return ""
    if (d.toBigDecimalOrNull() != null) return secondsS2S(d, fmt)
    for (p in arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM")) {
      val parsed = runCatching { SimpleDateFormat(p, Locale.getDefault()).parse(d) }.getOrNull() ?: continue
      return SimpleDateFormat(fmt, Locale.getDefault()).format(parsed)
    }
    return ""
  }

  /** 字符串是否为 fmt 格式的有效日期 */
  @JvmStatic
  fun isDate(date: String?, fmt: String): Boolean =
      !date.isNullOrBlank() && runCatching { SimpleDateFormat(fmt, Locale.getDefault()).apply { isLenient = false }.parse(date.trim()) }.isSuccess

  /** 月份（1-12）所在的季度（1-4） */
  @JvmStatic
  fun monthInQuarter(month: Int): Int = (month - 1) / 3 + 1

  /** 秒数转为中文时长，如“1小时2分3秒” */
  @JvmStatic
  fun second2Chinese(seconds: Int): String {
    val s = maxOf(seconds, 0)
    val h = s / 3600
    val m = s % 3600 / 60
    return (if (h > 0) "${h}小时" else "") + (if (h > 0 || m > 0) "${m}分" else "") + "${s % 60}秒"
  }

  /** 今天零点 */
  @JvmStatic
  fun today(): Calendar = Calendar.getInstance().apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
  }
}
