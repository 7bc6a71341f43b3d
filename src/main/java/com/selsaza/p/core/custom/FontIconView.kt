package com.selsaza.p.core.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** 显示图标字符的TextView（不带图标字体文件） */
class FontIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)
