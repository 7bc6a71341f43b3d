package com.selsaza.p.core.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.selsaza.p.core.R
import com.selsaza.p.core.util.ScreenUtil

/** 下拉刷新、上拉加载更多的ListView；第0行是刷新头部 */
class XListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ListView(context, attrs) {

    interface IXListViewListener {
        fun onRefresh()
        fun onLoadMore()
    }

    private val header = XListViewHeader(context)
    private val footer: TextView
    private val readyHeight = ScreenUtil.dip2px(context, 60f)
    private var listener: IXListViewListener? = null
    private var refreshEnable = true
    private var loadEnable = false
    private var refreshing = false
    private var loading = false
    private var pulledUp = false
    private var lastY = -1f

    init {
        addHeaderView(header, null, false)
        val footerView = LayoutInflater.from(context).inflate(R.layout.core_xlistview_footer, this, false)
        footer = footerView.findViewById(R.id.core_xlv_footer)
        footer.setOnClickListener { startLoadMore() }
        footer.visibility = View.GONE
        addFooterView(footerView, null, false)
    }

    fun setXListViewListener(l: IXListViewListener?) {
        listener = l
    }

    fun setPullRefreshEnable(enable: Boolean) {
        refreshEnable = enable
    }

    fun setPullLoadEnable(enable: Boolean) {
        loadEnable = enable
        footer.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun setRefreshTime(time: String) {
        header.setRefreshTime(time)
    }

    fun stopRefresh() {
        refreshing = false
        header.setState(0)
        header.visiableHeight = 0
    }

    fun startLoadMore() {
        loading = true
        footer.text = "正在加载..."
        listener?.onLoadMore()
    }

    fun stopLoadMore() {
        loading = false
        footer.text = "查看更多"
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (lastY < 0) lastY = ev.rawY
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastY = ev.rawY
                pulledUp = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.rawY - lastY
                lastY = ev.rawY
                if (refreshEnable && !refreshing && firstVisiblePosition == 0 && (header.visiableHeight > 0 || dy > 0)) {
                    header.visiableHeight += (dy / 1.8f).toInt()
                    header.setState(if (header.visiableHeight > readyHeight) 1 else 0)
                    setSelection(0)
                    return true
                }
                if (dy < 0 && lastVisiblePosition == count - 1) pulledUp = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                lastY = -1f
                if (!refreshing && header.visiableHeight > readyHeight) {
                    refreshing = true
                    header.setState(2)
                    header.visiableHeight = readyHeight
                    listener?.onRefresh()
                } else if (!refreshing) {
                    header.visiableHeight = 0
                }
                if (pulledUp && loadEnable && !loading) startLoadMore()
                pulledUp = false
            }
        }
        return super.onTouchEvent(ev)
    }
}
