/*
 * Shows a passenger list with two tabs, where each row can call the passenger or open a QR code
 * dialog. onCreate sets the layout and top bar, then init builds the presenter and the list before
 * loadData reads detailData. loadData merges the order detail and its arrange_info object into
 * detailMap, then changeTab fills the adapter from the JSON array whose key is the tab tag. Row
 * clicks arrive at onItemClick and tab clicks at onClick, which passes the clicked view's tag on
 * as that array key.
 */
package cn.quadavan.maindriver.ui.order.certification

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.quadavan.maindriver.BR
import cn.quadavan.maindriver.R
import cn.quadavan.maindriver.ui.order.presenter.OrderPresenter
import com.bumptech.glide.Glide
import com.dy.lib.zxing.DyZxingHp
import com.selsaza.p.core.adapter.RvBindAdapter
import com.selsaza.p.core.ui.TopBarActivity
import com.selsaza.p.core.util.ButtonUtils
import com.selsaza.p.core.util.joAsString
import com.selsaza.p.core.util.toMap
import com.selsaza.p.dycom.util.DialogUtil

class RealNameQRCodeActivity : TopBarActivity() {
    private lateinit var presenter: OrderPresenter
    private lateinit var rvAdapter: RvBindAdapter<Map<String, Any?>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView(R.layout.activity_real_name_qrcode)

        topBarTitle = "乘车二维码"
        showSpitLine()
        hideSpitGap()

        init()
    }

    private fun init() {
        presenter = OrderPresenter(this)

        initView()
        // initView must run first, because loadData and changeTab use the lateinit rvAdapter and
        // would throw if it were not yet set.
        loadData()
    }

    private fun initView() {
        // 13 is the data-binding variable id of the item layout
        rvAdapter = RvBindAdapter<Map<String, Any?>>(
            this,
            R.layout.real_name_qrcode_item,
            13,
            1
        ).apply {
            // Row clicks come back to this activity's onItemClick, with viewOpType telling which
            // control in the row was tapped.
            setOnRvItemClickListener(this@RealNameQRCodeActivity)
        }

        findViewById<RecyclerView>(R.id.rv).apply {
            addItemDecoration(
                DividerItemDecoration(this@RealNameQRCodeActivity, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(this@RealNameQRCodeActivity.resources.getDrawable(R.drawable.linear_vertical_divider_1dot5))
                }
            )
            layoutManager = LinearLayoutManager(this@RealNameQRCodeActivity)
            adapter = rvAdapter
        }
    }

    private fun loadData() {
        // With no detailData, the list stays empty and detailMap is left untouched.
        detailData ?: return

        detailMap.clear()
        rvAdapter.itemList.clear()

        val arrangeInfo = detailData!!.getAsJsonObject("arrange_info")

        detailMap.putAll(detailData.toMap(true))
        // arrange_info is merged second, so on a shared key its value overwrites the one from the
        // top-level detail.
        detailMap.putAll(arrangeInfo.toMap())

        val orderPassengers = detailData!!.getAsJsonArray("orderPassengers")
        // For example, two passengers give "1" and an empty array gives "0".
        detailMap["hasCurOrder"] = if (orderPassengers.size() == 0) "0" else "1"

        // The first tab shown comes from initPassengerTab, whose value must name an array inside
        // detailData.
        changeTab(detailData.joAsString("initPassengerTab"))
    }

    private fun changeTab(tabTag: String) {
        rvAdapter.itemList.clear()

        detailMap["passengerTab"] = tabTag

        // The tab tag is also the JSON key, so each tab's rows are one array of detailData, each
        // element turned into a map.
        rvAdapter.itemList.addAll(detailData!!.getAsJsonArray(tabTag).map {
            it.asJsonObject.toMap()
        })

        // passengerTab is already updated in detailMap when rebindDetail runs, and the adapter is
        // refreshed after that.
        rebindDetail()
        rvAdapter.notifyDataSetChanged()
    }

    private fun showQRDlg(itemMap: Map<String, Any?>) {
        // A missing qrcode_str entry becomes the text "null", because Kotlin's toString on a null
        // value returns that.
        val qrCodeStr = itemMap["qrcode_str"].toString()
        val ds = DialogUtil.createBindDlg(this, R.layout.dlg_real_name_qrcode)
        val dlg = ds[0] as Dialog
        val binding = ds[1] as ViewDataBinding
        // 6 is the data-binding variable id of the dialog layout
        binding.setVariable(BR.detailMap, itemMap)
        binding.executePendingBindings()
        dlg.apply {
            findViewById<View>(R.id.fivClose).setOnClickListener {
                dlg.dismiss()
            }
            findViewById<ImageView>(R.id.iv).apply {
                // Encodes the string as a 400 by 400 QR bitmap, which Glide then loads into the
                // dialog's image view.
                val bm = DyZxingHp.createQRCode(qrCodeStr, 400, 400)
                Glide.with(this@RealNameQRCodeActivity)
                    .load(bm)
                    .into(this)
            }
        }.show()
    }

    override fun onItemClick(convertView: View?, itemData: Any?, viewOpType: Int) {
        val itemMap = itemData as Map<String, Any>
        val orderNo = itemMap["order_no"].toString()

        // 1 dials the row's mobile through the presenter, 2 shows its QR dialog, and any other
        // value does nothing.
        when (viewOpType) {
            1 -> {
                presenter.callPhone(orderNo, itemMap["mobile"].toString(), true)
            }

            2 -> {
                showQRDlg(itemMap)
            }
        }
    }

    override fun onClick(v: View?) {
        // Repeated quick taps are dropped, so a tab is not rebuilt twice in a row.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }

        when (v?.id) {
            R.id.tvCurPassenger,
            R.id.tvAllPassenger,
            -> {
                // Each tab view's tag must equal an array key in detailData, since changeTab reads
                // that array.
                changeTab(v.tag.toString())
            }

            else -> super.onClick(v)
        }
    }
}
