package com.selsaza.p.dycom.util

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.selsaza.p.core.BR
import com.selsaza.p.core.adapter.RvBindAdapter
import com.selsaza.p.dycom.R

/**
 * 底部弹窗（借用 TimePickerView 的自定义布局）
 */
object PopUtil {

  /** 以布局创建弹窗，init 中初始化布局的 View */
  fun buildBasePop(context: Context, layoutId: Int, init: (View) -> Unit): TimePickerView =
      TimePickerBuilder(context, null).setLayoutRes(layoutId) { init(it) }.isDialog(false).build()

  /** 以数据绑定布局创建弹窗，init 中拿到布局的绑定 */
  fun buildBase2Pop(context: Context, layoutId: Int, init: (ViewDataBinding) -> Unit): TimePickerView =
      buildBasePop(context, layoutId) { init(DataBindingUtil.bind(it)!!) }

  /** 带标题的列表选择弹窗，列表项为 itemLayoutId 的数据绑定布局（变量 itemMap、click） */
  fun buildChooseRvPop(context: Context, title: String, subTitle: String, itemLayoutId: Int,
                       init: (View, RvBindAdapter<Any>) -> Unit): TimePickerView =
      buildBasePop(context, R.layout.dycom_pop_choose_rv) { v ->
        v.findViewById<TextView>(R.id.tvTitle).text = title
        v.findViewById<TextView>(R.id.tvSubTitle).apply {
          text = subTitle
          visibility = if (subTitle.isEmpty()) View.GONE else View.VISIBLE
        }
        val adapter = RvBindAdapter<Any>(context, itemLayoutId, BR.itemMap, BR.click)
        v.findViewById<RecyclerView>(R.id.rv).apply {
          layoutManager = LinearLayoutManager(context)
          this.adapter = adapter
        }
        init(v, adapter)
      }
}
