package com.selsaza.p.core.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.selsaza.p.core.R

/** 下拉刷新的头部，高度由visiableHeight控制 */
class XListViewHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val content = LayoutInflater.from(context).inflate(R.layout.core_xlistview_header, this, false)
    private val hint: TextView = content.findViewById(R.id.core_xlv_hint)
    private val time: TextView = content.findViewById(R.id.core_xlv_time)

    init {
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, 0))
    }

    var visiableHeight: Int
        get() = content.layoutParams.height
        set(value) {
            content.layoutParams = content.layoutParams.apply { height = value.coerceAtLeast(0) }
        }

    /** 0：下拉刷新，1：松开刷新，2：正在刷新 */
    fun setState(state: Int) {
        hint.text = arrayOf("下拉刷新", "松开刷新数据", "正在加载...")[state]
    }

    internal fun setRefreshTime(refreshTime: String) {
        time.text = refreshTime
    }
}
