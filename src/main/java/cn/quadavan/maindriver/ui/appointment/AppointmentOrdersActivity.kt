/*
 * Shows the orders of one arrangement, fetched as a single JSON document, and lets the driver
 * switch tabs, search, refresh and act on each row. initData and pull request the
 * "appointmentOrders" transaction; each reply goes through loadData, which merges arrangeInfo into
 * detailData/detailMap and control into controlMap, then loadOrders fills orderAdapter from the
 * array named by the current tab's tabProperty. Row clicks arrive in onItemClick as the row's map,
 * whose "_data" string is parsed back into JSON for the presenters. The field data holds the
 * latest reply, and getTab and search do nothing until it is set.
 */
package cn.quadavan.maindriver.ui.appointment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.quadavan.maindriver.BR
import cn.quadavan.maindriver.R
import cn.quadavan.maindriver.bean.ArrangeInfo
import cn.quadavan.maindriver.bean.OrderInfo
import com.selsaza.p.core.custom.LoadingDialog
import cn.quadavan.maindriver.custom.ReportTimeLogView
import cn.quadavan.maindriver.http.OkHttpHelper
import cn.quadavan.maindriver.kt.myApp
import cn.quadavan.maindriver.ui.order.OrderDetailIntercityActivity
import cn.quadavan.maindriver.ui.order.OrderDetailsActivity
import cn.quadavan.maindriver.ui.order.presenter.ArrangePresenter
import cn.quadavan.maindriver.ui.order.presenter.OrderPresenter
import com.bigkoo.pickerview.view.TimePickerView
import com.selsaza.p.core.adapter.RvBindAdapter
import com.selsaza.p.core.ui.TopBarActivity
import com.selsaza.p.core.util.GsonHelper
import com.selsaza.p.core.util.joAsInt
import com.selsaza.p.core.util.joAsLong
import com.selsaza.p.core.util.joAsString
import com.selsaza.p.core.util.toMap
import com.selsaza.p.dycom.common.MyHelper
import com.selsaza.p.dycom.http.DyHpTask
import com.selsaza.p.dycom.util.NumUtil
import com.selsaza.p.dycom.util.PopUtil
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.scwang.smartrefresh.layout.api.RefreshLayout

class AppointmentOrdersActivity : TopBarActivity(){
    /**
     * Key under which the selected tab's id is kept in controlMap; loadData keeps an existing
     * value across refreshes.
     */
    private val KEY_CURRENT_TAB_ID = "currentTabId"
    private lateinit var orderPresenter: OrderPresenter
    private lateinit var arrangePresenter: ArrangePresenter
    private lateinit var data: JsonObject
    private lateinit var rvDivider: DividerItemDecoration
    private lateinit var orderAdapter: OrderAdapter
    private lateinit var rvOrders: RecyclerView
    private lateinit var popInfo: TimePickerView
    private lateinit var popInfoV: View
    private lateinit var popAdapter: OrderAdapter
    private lateinit var refreshLayout: RefreshLayout
    private lateinit var tvNoResult: View
    private lateinit var reportLogs: ReportTimeLogView
    /**
     * Starts at creation time, so the first onResume does not auto-refresh; pull updates it after
     * each refresh.
     */
    private var lastRefreshTime: Long = System.currentTimeMillis()
    /**
     * 120000 ms, the gap after which onResume triggers an automatic refresh.
     */
    private val REFRESH_INTERVAL = 1000 * 120
    /**
     * Non-null only while an order-detail request is in flight, which blocks repeat taps in
     * openOrderDetails.
     */
    private var loadingDlg:LoadingDialog ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView(R.layout.activity_appointment_orders)
        setTopBarTitle("任务详情")
        init()
    }

    private fun init() {
        binding?.setVariable(BR.click, this)
        orderAdapter = OrderAdapter()
        popAdapter = OrderAdapter()
        orderPresenter = OrderPresenter(this)
        arrangePresenter = ArrangePresenter(this)
        // The presenter calls flowDriverCountDownTask with a second count; that method filters by
        // arrangement code itself.
        arrangePresenter.addFlowDriverCountDownTask(::flowDriverCountDownTask)
        initView()
        initData()
    }

    private fun initView(){
        val fivTopRight = findViewById<TextView>(R.id.fivTopRight)
        fivTopRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResDimension(R.dimen.ts24).toFloat())
        fivTopRight.text = "上传健康码"
        fivTopRight.setTextColor(getResColor(R.color.ml_text_blue))
        tvNoResult = findViewById(R.id.tvNoResult)
        reportLogs = findViewById(R.id.reportLogs)
        // initOrdersRv must run before initPop, because the pop's list reuses rvDivider, which is
        // created there.
        initOrdersRv()
        initPop()
        initSearchEt()
        refreshLayout = findViewById(R.id.srl)
        refreshLayout.setEnableLoadMore(false)
        // A pull-to-refresh re-requests the whole document with the current detailData and tab.
        refreshLayout.setOnRefreshListener {
            pull()
        }
    }

    private fun initSearchEt(){
        val etSearch = findViewById<EditText>(R.id.etSearch)
        etSearch.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit re-filters the current tab with the trimmed text; before the first reply,
            // search returns at once.
            override fun afterTextChanged(s: Editable?) {
                search(s.toString().trim())
            }

        })
    }

    private fun initPop() {
        popAdapter.setOnRvItemClickListener(this)
        // The builder lambda stores the inflated view in popInfoV, which showPop needs to set the
        // title.
        popInfo = PopUtil.buildBasePop(this, R.layout.pop_passenger_info) { pop ->
            popInfoV = pop
            val vNav = pop.findViewById<View>(R.id.vNav)
            val fivClose = pop.findViewById<View>(R.id.fivClose)
            vNav.setBackgroundColor(Color.WHITE)
            val rv = pop.findViewById<RecyclerView>(R.id.rv)
            fivClose.setOnClickListener { popInfo.dismiss() }
            rv.addItemDecoration(rvDivider)
            rv.layoutManager = LinearLayoutManager(this)
            rv.adapter = popAdapter
        }
    }

    private fun showPop(title:String,orders:JsonArray) {
        val tvTitle = popInfoV.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = title
        // Old rows are cleared first, so each opening shows only the given array, each element
        // converted to a map.
        popAdapter.itemList.clear()
        val orderList = orders.map{
            val jo = it.asJsonObject
            val data = jo.toMap()
            data
        }
        for(tItem in orderList){
            popAdapter.itemList.add(tItem)
        }
        popAdapter.notifyDataSetChanged()
        popInfo.show()
    }

    private fun initOrdersRv(){
        rvOrders = findViewById(R.id.rvOrders)
        rvDivider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The divider is added or removed per tab in loadOrders, not here.
        rvDivider.setDrawable(resources.getDrawable(R.drawable.linear_vertical_divider_1dot2))
        rvOrders.layoutManager = LinearLayoutManager(this)
        orderAdapter.setOnRvItemClickListener(this)
        rvOrders.adapter = orderAdapter
    }

    private fun initData(){
        // The intent's "data" extra is parsed as JSON and turned into request parameters for the
        // "appointmentOrders" transaction.
        val info = myApp.getTransParams("appointmentOrders", GsonHelper.fromObject(intent.getStringExtra("data")))
        DyHpTask().launchTrans(this,info){ res ->
            this.data = res["data"].asJsonObject
            loadData(this.data)
        }
    }

    /**
     * Shared by the first load and every refresh, so it must tolerate replies without arrangeInfo;
     * then detailData keeps its earlier value.
     */
    private fun loadData(data: JsonObject){
        if(data.has("arrangeInfo")){
            detailData = data.getAsJsonObject("arrangeInfo")
        }

        // A flag of 1 shows the health-code upload button in the top bar; any other value hides
        // it.
        if(detailData.joAsInt("is_show_health_code_btn") == 1){
            showTopRightIcon()
        }else{
            hideTopRightIcon()
        }

        detailMap.putAll(detailData.toMap())
        if (detailData != null) {
            reportLogs.setLogs(detailData!!.getAsJsonArray("arrange_log"))
        }
        var control = data.getAsJsonObject("control")
        // isShowSearch is dropped so that only the server's control, or a later tab click, sets
        // it.
        controlMap.remove("isShowSearch")
        // When a tab is already selected, the server's tab id is discarded so a refresh keeps the
        // driver on the same tab.
        if(controlMap.containsKey(KEY_CURRENT_TAB_ID)){
            control.remove(KEY_CURRENT_TAB_ID)
        }
        // Rows must be rebuilt before the rebinds, since the tab used comes from the merged
        // controlMap.
        controlMap.putAll(control.toMap(false))
        loadOrders(data, getCurrentOrdersPro())
        rebindControl()
        rebindDetail()
    }

    private fun pull() {
        if (popInfo.isShowing()) popInfo.dismiss()
        tvNoResult.visibility = View.INVISIBLE
        // Parameters are built from the current arrangeInfo rather than the intent extra, so
        // refreshes follow status changes.
        val info = myApp.getTransParams("appointmentOrders", detailData)
        val currentTab = getCurrentTab()
        // The full tab JSON object is sent, not just its id, when a tab is selected.
        if(currentTab != null) {
            info.add("currentTab", currentTab)
        }
        // The first callback ends the refresh spinner and stamps lastRefreshTime; the second
        // reloads from the reply's "data".
        DyHpTask(false).launchTrans(this,info,
            {
                this.refreshLayout.finishRefresh()
                lastRefreshTime = System.currentTimeMillis()
            }, {
                data = it.getAsJsonObject("data")
                loadData(data)
            })
    }

    /**
     * 加载列表数据。可以加载正常行程信息，或者站点信息
     * */
    private fun loadOrders(data: JsonObject,pro:String, searchTxt: String = ""){
        // An empty, absent or non-array property leaves the current list untouched.
        if (TextUtils.isEmpty(pro)) return
        if(!data.has(pro)) return
        if(!data[pro].isJsonArray) return
        val jaOrders = data[pro].asJsonArray
        orderAdapter.itemList.clear()
        jaOrders.map{
            it.asJsonObject
        }.filter {
            // A row passes when there is no search text, when it has no searchTexts, or when any
            // of its searchTexts contains the text ignoring case; e.g. "ab" matches "xAB1".
            TextUtils.isEmpty(searchTxt) || !it.has("searchTexts")||it.getAsJsonArray("searchTexts").any { el ->
                el.asString.contains(searchTxt, true)
            }
        }.forEachIndexed{ index, jo -> run{
            val orderMap = jo.toMap()
            orderMap["_position"] = index
            // The raw JSON string lets onItemClick rebuild the row's JSON for presenter calls.
            orderMap["_data"] = jo.toString()
            orderAdapter.itemList.add(orderMap)
        }}

        val orderList = orderAdapter.itemList
        tvNoResult.visibility = if(orderList.isEmpty()) View.VISIBLE else View.GONE
        // The stations tab is shown without dividers; other tabs get the divider once, checked by
        // decoration count.
        if(pro == "stations"){
            if(rvOrders.itemDecorationCount > 0) rvOrders.removeItemDecoration(rvDivider)
        }else{
            if(rvOrders.itemDecorationCount == 0) rvOrders.addItemDecoration(rvDivider)
        }
        orderAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Example: resuming 130 s after the last refresh exceeds 120 s, so autoRefresh starts a
        // pull.
        if(System.currentTimeMillis() - lastRefreshTime > REFRESH_INTERVAL) refreshLayout.autoRefresh()
    }

    private fun changeTab(tab:Map<String, Any?>){
        getTab((tab["tabId"] ?: "").toString())
    }

    private fun getTab(tabId:String):JsonObject?{
        // Returns null before the first reply has set data; otherwise the first tabList entry with
        // a matching tabId, or null.
        if (!::data.isInitialized) return null
        val list:JsonArray? = data.getAsJsonObject("control")?.getAsJsonArray("tabList")
        val tab:JsonObject? = list?.firstOrNull {
            it.joAsString("tabId") == tabId
        }?.asJsonObject

        return tab
    }

    override fun onItemClick(v: View?, item: Any?, type: Int) {
        // Every row item is a map built in loadOrders or showPop; the type code comes from the
        // clicked view.
        val params: MutableMap<String, Any?> = item as MutableMap<String, Any?>
        // Rows from showPop carry no "_data", so orderJo is only meaningful for rows built in
        // loadOrders.
        val orderJo = GsonHelper.fromObject(params["_data"])
        var phone: Any = ""
        when(type){
            1 -> {
                // 切换标签
                controlMap[KEY_CURRENT_TAB_ID] = (params["tabId"] ?: "").toString()
                controlMap["isShowSearch"] = (params["isShowSearch"] ?: "").toString()
                rebindControl()
                loadOrders(data, getCurrentOrdersPro())
            }
            11 -> phone = (params["passengerMobile"] ?: "").toString()
            12, 13 -> {
                // 导航
                val prefix = if(type == 12) "start" else "end"
                val lat = NumUtil.getDouble(params[prefix + "AddressLat"])
                val lng = NumUtil.getDouble(params[prefix + "AddressLng"])
                val address = (params[prefix + "Address"] ?: "").toString()
                orderPresenter.goToBaiDuMap("${lat},${lng}", address)
            }

            14,15 -> phone = (params[(if(type == 14) "start" else "end") + "FlowDriverPhone"] ?: "").toString() //拨打流程司机电话
            30 -> openOrderDetails(params["id"].toString())
            16, 22 -> phone = (params["contactPhone"] ?: "").toString() // 拨打联系人电话
            21 -> openIntercityDetail(params["orderNo"].toString()) // 打开跨城订单详情
            31 -> {
                // 打开起点地址
                val lat = NumUtil.getDouble(params["start_address_lat"])
                val lng = NumUtil.getDouble(params["start_address_lng"])
                val address = params["start_address"].toString()
                orderPresenter.goToBaiDuMap("${lat},${lng}", address)
            }
            32 -> {
                // 打开终点地址
                val lat = NumUtil.getDouble(params["end_address_lat"])
                val lng = NumUtil.getDouble(params["end_address_lng"])
                val address = params["end_address"].toString()
                orderPresenter.goToBaiDuMap("${lat},${lng}", address)
            }
            51 -> showPop("上车乘客信息", orderJo.getAsJsonArray("boardingPassengers"))
            52 -> showPop("下车乘客信息", orderJo.getAsJsonArray("alightingPassengers"))
            53 -> showPop("上车货物信息", orderJo.getAsJsonArray("boardingGoods"))
            54 -> showPop("下车货物信息", orderJo.getAsJsonArray("alightingGoods"))
            55 -> phone = (params["send_user_mobile"] ?: "").toString()
            56 -> phone = (params["passenger_mobile"] ?: "").toString()
            // On success the row's map is marked and only that row is redrawn, at the position
            // stored in "_position".
            61 -> orderPresenter.flowDriverNotCome(orderJo){
                params["flowDriverNotCome"] = "1"
                val position = NumUtil.getInt(params["_position"])
                orderAdapter.notifyItemChanged(position)
            }
            62 -> orderPresenter.print(orderJo.joAsString("orderNo"))
            63 -> orderPresenter.orderNegotiation(orderJo)
            64 -> orderPresenter.applyReturn(orderJo){
                toastMsg("操作成功")
                refreshLayout.autoRefresh()
            }
            65, 66 -> orderPresenter.ferryTransfer((v as TextView), orderJo)
            67 -> showPop("订单乘客信息",orderJo.getAsJsonArray("passengerSeat"))
            68 -> orderPresenter.goToRealNameQRCode(orderJo.joAsString("orderNo"),
                orderJo.joAsString("arrangeCode"), null
            )
            else -> ""
        }
        // Cases that only set phone end here; a non-empty number starts a call, and other cases
        // leave it empty.
        if(!TextUtils.isEmpty(phone as String)){
            MyHelper.callMobile(this, phone)
        }
    }

    /**
     * The button's own text is sent as the service state.
     */
    private fun updateServiceStatus(v:View) {
        val serviceState = (v as TextView).text.toString().trim()
        // The button stays disabled until the second callback, preventing duplicate status
        // updates.
        v.isEnabled = false
        val arrangeInfo = ArrangeInfo.newInstance(detailData.toString())
        // The first callback replaces detailData with the reply's arrangeInfo and rebinds the
        // detail view.
        arrangePresenter.updateServiceStatus(arrangeInfo, serviceState,{res, isEnd ->
            run {
                detailData = res.getAsJsonObject("data").getAsJsonObject("arrangeInfo")
                detailMap.putAll(detailData.toMap())
                rebindDetail()
            }
        },{
            v.isEnabled = true
        })
    }

    /**
     * 按关键字筛选当前列表
     * */
    private fun search(searchTxt: String) {
        if (!::data.isInitialized) return
        loadOrders(data, getCurrentOrdersPro(), searchTxt)
    }

    private fun goToAddressDistribution(){
        // Opens the distribution screen only when the loaded reply contains addressDistribution,
        // passing it as a JSON string.
        if(!::data.isInitialized || !data.has("addressDistribution")) return
        val addressDis = data.get("addressDistribution")
        val intent = Intent(this, AddressDistributionActivity::class.java)
        intent.putExtra("detail", addressDis.toString())
        startActivity(intent)
    }

    /**
     * Acts only on the arrangement the presenter's timer belongs to and only when second equals
     * one of the two wait times.
     */
    private fun flowDriverCountDownTask(second: Long) {
        val arrangeCode = detailData.joAsString("arrange_code")
        val waitFlowDriverTime = detailData.joAsLong("waitFlowDriverTime")
        val waitFlowDriverOutTime = detailData.joAsLong("waitFlowDriverOutTime")

        if (arrangeCode != ArrangePresenter.flowTimerArrangeCode) return
        // Example: waitFlowDriverTime 300 and waitFlowDriverOutTime 600; at 300 the flag becomes
        // "0", at 600 it becomes "".
        val isCountDownFinish = (second == waitFlowDriverTime) || (second == waitFlowDriverOutTime)
        if (isCountDownFinish) {
            // waitFlowDriverTime is zeroed in detailData after a match.
            detailData?.addProperty("waitFlowDriverTime", 0)
            (if (::data.isInitialized) data.getAsJsonArray("tickets") else null)
                    ?.asSequence()
                    ?.map { it.asJsonObject }
                    ?.forEach{ it.addProperty("isFlowDriverCountDownFinish", if (second == waitFlowDriverOutTime) "" else "0")}
            // Both the stored tickets and the visible maps are updated, so the flag survives a
            // later tab switch.
            if (getCurrentOrdersPro() == "tickets") {
                orderAdapter.itemList.forEach { it["isFlowDriverCountDownFinish"] = if (second == waitFlowDriverOutTime) "" else "0" }
            }
            orderAdapter.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.fivTopRight -> {
                // 上传健康码
                val arrangeCode = detailData.joAsString("arrange_code")
                arrangePresenter.goToUploadHealthCode(arrangeCode, null)
            }
            R.id.llAddressDistribution -> goToAddressDistribution()
            // Reporting is skipped when detailData is null.
            R.id.tvReport -> arrangePresenter.reportTime(detailData ?: return)
            R.id.tvAccount -> {
                // 结算面板
                val arrangeInfo = ArrangeInfo.newInstance(detailData.toString())
                arrangePresenter.goToRenderAccount(arrangeInfo, null, null, 0)
            }
            R.id.tvService -> updateServiceStatus(v!!)
            else -> super.onClick(v)
        }
    }

    private fun getCurrentTabId(): String {
        return (controlMap.get(KEY_CURRENT_TAB_ID) ?: "").toString()
    }

    private fun getCurrentTab(): JsonObject? {
        return getTab(getCurrentTabId())
    }

    private fun getCurrentOrdersPro():String {
        // The tab's tabProperty names the array in data that holds its rows; loadOrders ignores an
        // empty value.
        return getCurrentTab().joAsString("tabProperty")
    }

    private fun openOrderDetails(orderNum:String){
        // A second tap while the request runs is ignored.
        if(loadingDlg != null){
            return
        }
        loadingDlg = LoadingDialog(this).setMsg("")
        loadingDlg?.show()
        val params = myApp.getReqParams()
        params["order_id"] = orderNum
        OkHttpHelper.postMap(this, "api_driver_order", "getLatestOrder", params) {
            loadingDlg?.dismiss()
            // The dialog is cleared before the result is checked, so a failed request still allows
            // another try.
            loadingDlg = null
            if (it.isSuccess) {
                val orderObj = OrderInfo.newInstance(it.data)
                val bundle = Bundle()
                bundle.putSerializable("order_obj", orderObj)
                val intent = Intent(this, OrderDetailsActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            } else if (!MyHelper.isEmpty(it.msg)) {
                MyHelper.showMsg(this, it.msg)
            } else {
                MyHelper.showMsg(this, resources.getString(R.string.error_network))
            }
        }
    }

    private fun openIntercityDetail(orderNum:String){
        val intent = Intent(this, OrderDetailIntercityActivity::class.java)
        intent.putExtra("orderNum", orderNum)
        startActivity(intent)
    }

    /**
     * Both the main list and the pop use this adapter, binding each row's map as itemMap and this
     * activity as click.
     */
    private inner class OrderAdapter: RvBindAdapter<MutableMap<String, Any?>>(this@AppointmentOrdersActivity, 0, BR.itemMap, BR.click){

        override fun getItemViewType(position: Int): Int {
            val item = getItem(position)
            // Each row's map picks its layout through "itemViewType".
            return NumUtil.getInt(item?.get("itemViewType"))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Types 1, 3, 4 and 5 have their own layouts; any other value, including a missing
            // one, uses the default order row.
            val resId = when(viewType){
                1 -> R.layout.arrange_passenger_info_item
                3 -> R.layout.arrange_express_item
                4 -> R.layout.arrange_supplement_item
                5 -> R.layout.arrange_station_item
                else -> R.layout.arrange_order_item2
            }
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(getThisActivity()), resId, parent, false
            )
            return ViewHolder(binding)
        }
    }

}
