package com.selsaza.p.dycom.util

import android.text.Editable
import android.text.InputFilter
import android.widget.EditText

import com.selsaza.p.dycom.custom.SimpleTextWatcher

/**
 * 输入框的输入限制
 */
object EditTextUtil {

  /** 禁止输入表情符号，并限制最大长度 */
  @JvmStatic
  fun addEmoticonFilter(et: EditText, maxLength: Int) {
    val emoticon = InputFilter { source, start, end, _, _, _ ->
      val hasEmoticon = source.subSequence(start, end).codePoints().anyMatch {
        Character.isSupplementaryCodePoint(it) || it in 0x2600..0x27BF
      }
      if (hasEmoticon) "" else null
    }
    et.filters = arrayOf(emoticon, InputFilter.LengthFilter(maxLength))
  }

  /** 输入内容变化时保留最多两位小数，再执行 after */
  @JvmStatic
  fun limitTwoDecimals(et: EditText, after: Runnable) {
    et.addTextChangedListener(object : SimpleTextWatcher() {
      override fun afterTextChanged(s: Editable) {
        val dot = s.indexOf('.')
        if (dot >= 0 && s.length - dot > 3) {
          s.delete(dot + 3, s.length)
          return
        }
        after.run()
      }
    })
  }

  /** 将输入的金额整理为最多 intLength 位整数、两位小数 */
  @JvmStatic
  fun keepTwoDecimals(et: EditText, intLength: Int) {
    val text = et.text.toString()
    var result = if (text.startsWith(".")) "0$text" else text
    val dot = result.indexOf('.')
    val intPart = if (dot >= 0) result.substring(0, dot) else result
    val decPart = if (dot >= 0) result.substring(dot, minOf(result.length, dot + 3)) else ""
    result = intPart.take(intLength) + decPart
    if (result != text) {
      et.setText(result)
      et.setSelection(result.length)
    }
  }
}
