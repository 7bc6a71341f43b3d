package com.selsaza.p.dycom.util

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.selsaza.p.core.util.joAsString
import com.selsaza.p.dycom.R
import com.google.gson.JsonObject

/**
 * 弹窗工具
 */
object DialogUtil {

  /** 以布局创建弹窗 */
  @JvmStatic
  fun createDlg(context: Context, layoutId: Int): Dialog = Dialog(context, R.style.DyPushDialog).apply {
    setContentView(layoutId)
  }

  /** 以数据绑定布局创建弹窗，返回 [弹窗, 绑定] */
  @JvmStatic
  fun createBindDlg(context: Context, layoutId: Int): Array<Any> {
    val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutId, null, false)
    val dlg = Dialog(context, R.style.DyPushDialog)
    dlg.setContentView(binding.root)
    return arrayOf(dlg, binding)
  }

  /** 带取消、确定按钮的提示框；点确定先关闭再回调 */
  @JvmStatic
  fun createCancelConfirmDlg(context: Context?, content: CharSequence, listener: View.OnClickListener?): Dialog {
    val dlg = Dialog(context, R.style.DyPushDialog)
    dlg.setContentView(R.layout.dycom_dlg_confirm)
    dlg.findViewById<TextView>(R.id.tvContent).text = content
    dlg.findViewById<View>(R.id.btnCancel).setOnClickListener { dlg.dismiss() }
    dlg.findViewById<View>(R.id.btnConfirm).setOnClickListener {
      dlg.dismiss()
      listener?.onClick(it)
    }
    return dlg
  }

  /** 只有确定按钮的提示框 */
  @JvmStatic
  fun createConfirmDlg(context: Context, content: CharSequence, listener: View.OnClickListener?): Dialog =
      createCancelConfirmDlg(context, content, listener).apply {
        findViewById<View>(R.id.btnCancel).visibility = View.GONE
      }

  @JvmStatic
  fun showConfirmDlg(context: Context, content: CharSequence, listener: View.OnClickListener?): Dialog =
      createConfirmDlg(context, content, listener).apply { show() }

  @JvmStatic
  fun showCancelConfirmDlg(context: Context, content: CharSequence, listener: View.OnClickListener?): Dialog =
      createCancelConfirmDlg(context, content, listener).apply { show() }

  /** 保存类提示：type 为“成功确认”时只有确定按钮 */
  @JvmStatic
  fun showSaveHintDlg(context: Context, content: CharSequence, type: String, listener: View.OnClickListener?): Dialog =
      if ("成功确认" == type) showConfirmDlg(context, content, listener) else showCancelConfirmDlg(context, content, listener)

  /** 按服务端给的 {title, content} 显示提示框，点确定时回调（由回调决定是否关闭） */
  @JvmStatic
  fun generateDlg(context: Context, data: JsonObject, onConfirm: (Dialog) -> Unit): Dialog {
    val dlg = createConfirmDlg(context, data.joAsString("content"), null)
    dlg.findViewById<TextView>(R.id.tvTitle).apply {
      text = data.joAsString("title")
      visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }
    dlg.findViewById<View>(R.id.btnConfirm).setOnClickListener { onConfirm(dlg) }
    dlg.show()
    return dlg
  }
}
