/*
 * Shows a read-only list of the orders carried on one bus line, built entirely from the launching
 * intent. onCreate sets the layout and top bar styling first, so that init can find the list view.
 * init parses the "data" JSON string, uses its "lineName" as the title, and turns its "goods"
 * array into OrderInfo items. It hands these items to the adapter together with the ArrangeInfo
 * extra.
 */
package cn.quadavan.maindriver.ui.order

import android.os.Bundle
import cn.quadavan.maindriver.R
import cn.quadavan.maindriver.adapter.OrderListViewAdapter
import cn.quadavan.maindriver.bean.ArrangeInfo
import cn.quadavan.maindriver.bean.OrderInfo
import com.selsaza.p.core.util.GsonHelper
import com.selsaza.p.core.custom.XListView
import com.selsaza.p.core.ui.TopBarActivity
import com.google.gson.JsonObject

class BusTakeGoodsActivity : TopBarActivity() {
    private var data: JsonObject = JsonObject()
    private val goods = arrayListOf<OrderInfo>()
    private lateinit var arrangeInfo: ArrangeInfo

    private var adapter: OrderListViewAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ntopbar_xlv)

        setAndroidNativeLightStatusBar(true)
        hideSpitLine()
        showSpitGap()

        // The title stays blank until init replaces it with the line name from the intent data.
        setTopBarTitle("")
        hideTopRightIcon()

        init()
    }

    private fun init() {
        data = GsonHelper.fromJson(intent.getStringExtra("data"), JsonObject::class.java)
        // The cast throws if the "arrangeInfo" extra is missing or holds another type.
        arrangeInfo = intent.getSerializableExtra("arrangeInfo") as ArrangeInfo

        setTopBarTitle(GsonHelper.joAsString(data, "lineName"))
        goods.addAll(OrderInfo.newInstanceList(data.getAsJsonArray("goods").toString()))
        adapter = OrderListViewAdapter(this)
        adapter!!.setList(arrangeInfo, goods, null)

        // Pull-to-refresh and load-more are both off, so the list only ever shows the goods read
        // once in init.
        findViewById<XListView>(R.id.xlv).apply {
            isVerticalScrollBarEnabled = false
            isFastScrollEnabled = false
            setPullRefreshEnable(false)
            setPullLoadEnable(false)
            setAdapter(this@BusTakeGoodsActivity.adapter)
        }
    }
}
