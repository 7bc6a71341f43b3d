/*
 * Handles clicks from a ferry-transfer picker dialog for one passenger order. Types 1 and 2 store
 * a pick-up type in dataMap and rebind it. Type -1 closes the dialog. Type -2 checks the input,
 * closes the dialog, builds a ferryTransfer request and sends it.
 */
package cn.quadavan.maindriver.ui.order.presenter

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import cn.quadavan.maindriver.BR
import cn.quadavan.maindriver.MainFragmentManager

import com.selsaza.p.core.custom.OnRvItemClickListener
import com.selsaza.p.dycom.common.MyHelper
import com.selsaza.p.dycom.http.DyHpTask
import com.google.gson.JsonObject

/**
 * dataMap and binding are shared with the dialog layout, and v is the button whose text selects
 * the ferry type. A value of 1 in isFerryTransferNeedPickUpType makes a pick-up type required.
 */
class OrderPresenterFerryTransferClosure(
    private val dataMap: MutableMap<String, Any>,
    private val binding: ViewDataBinding,
    private val dlg: Dialog,
    private val isFerryTransferNeedPickUpType: Int,
    private val presenter: OrderPresenter,
    private val v: TextView,
    private val passengerOrder: JsonObject
) : OnRvItemClickListener {
    override fun onItemClick(view: View?, item: Any?, type: Int) {
        when (type) {
            1, 2 -> {
                // The type is stored as a String, so tapping type 2 stores "2", which branch -2
                // later reads back and sends.
                dataMap["pickUpType"] = type.toString() + ""
                binding.setVariable(BR.dataMap, dataMap)
            }

            -1 -> dlg.dismiss()

            -2 -> {
                // A missing key gives an empty string, so confirming without a choice sends
                // pickUpType "" unless the check below blocks it.
                val pickUpType = (dataMap["pickUpType"] ?: "").toString()
                // 需要选择接送类型
                if (isFerryTransferNeedPickUpType == 1) {
                    if (TextUtils.isEmpty(pickUpType)) {
                        MyHelper.showMsg(presenter.mContext, "请选择接送类型")
                        return
                    }
                }
                dlg.dismiss()
                // Only the exact 顺路摆渡 label gives "27"; any other button text gives "537".
                val localTypeStr = v.text.toString()

                // 按按钮文字决定摆渡类型
                val ferryTransferType = if (localTypeStr == "顺路摆渡") "27" else "537"

                // param
                val param = JsonObject()
                param.addProperty("ferryTransferType", ferryTransferType)
                param.addProperty("pickUpType", pickUpType)
                param.add("passengerOrder", passengerOrder)
                val transParams = presenter.myApp.getTransParams("ferryTransfer", param)
                // task
                DyHpTask.launchTrans(
                    presenter.mContext,
                    transParams,
                    { v.isClickable = true  },
                    {
                        // The order list is refreshed only when the context is the main screen;
                        // otherwise only the message is shown.
                        if (presenter.mContext is MainFragmentManager) {
                            (presenter.mContext as MainFragmentManager).orderFragment.onRefresh()
                        }

                        MyHelper.showMsg(presenter.mContext, "操作成功")
                    }
                )
            }
        }
    }
}
