/*
 * Shows the detail screen for one arrangement: a tabbed list of passengers, tickets, freight
 * orders, supplements and stations, plus summary fields and action buttons. All screen state lives
 * in the `data` JsonObject, which starts from the intent's "data" extra. Several server requests
 * each merge their own keys into `data` and then call loadData, which turns the "arrangeInfo" part
 * into display fields through arrangeSimpleTrans. loadData then fills the list for the current tab
 * and rebinds the views. Item clicks arrive at onItemClick as numeric type codes that open
 * details, maps, popups or the dialer. A pull-to-refresh swaps in a whole new `data` object from
 * the server.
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
import com.selsaza.p.dycom.util.DateUtil
import com.selsaza.p.core.util.GsonHelper
import com.selsaza.p.core.custom.LoadingDialog
import cn.quadavan.maindriver.custom.ReportTimeLogView
import cn.quadavan.maindriver.enums.ArrangePayStatus
import cn.quadavan.maindriver.enums.ArrangeServiceStatus
import cn.quadavan.maindriver.enums.DirectionType
import cn.quadavan.maindriver.http.OkHttpHelper
import cn.quadavan.maindriver.http.ResponseData
import cn.quadavan.maindriver.kt.myApp
import cn.quadavan.maindriver.ui.order.OrderDetailIntercityActivity
import cn.quadavan.maindriver.ui.order.OrderDetailsActivity
import cn.quadavan.maindriver.ui.order.presenter.ArrangePresenter
import cn.quadavan.maindriver.ui.order.presenter.OrderPresenter
import cn.hutool.core.date.DateTime
import com.bigkoo.pickerview.view.TimePickerView
import com.selsaza.p.core.adapter.RvBindAdapter
import com.selsaza.p.core.ui.TopBarActivity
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

/** 任务详情：乘客、乘车单、货运单、补单、行程 */
class AppointmentOrdersActivity2 : TopBarActivity() {
    /**
     * Main list; its adapter and divider change with the selected tab (see loadOrders).
     */
    private lateinit var rvOrders: RecyclerView            //列表
    /**
     * Divider shared by the main list and the popup list; loadOrders adds it to or removes it from
     * the main list depending on the tab.
     */
    private lateinit var rvDivider: DividerItemDecoration             //各列表分割线
    private lateinit var tvNoResult: View                  //无结果
    private lateinit var refreshLayout: RefreshLayout      //刷新布局
    private lateinit var reportLogs: ReportTimeLogView
    private lateinit var orderAdapter: OrderAdapter        //列表适配器
    /**
     * Separate adapter for the bottom popup list; its clicks also go to onItemClick.
     */
    private lateinit var popAdapter: OrderAdapter          //列表适配器

    private lateinit var popInfo: TimePickerView          //底部弹窗
    /**
     * Root view of the popup, captured in the PopUtil builder callback; showPop reads its title
     * view, so the builder must have run before showPop.
     */
    private lateinit var popInfoV: View        //底部弹窗

    /**
     * Key under which the selected tab id is kept in the control map; loadData will not overwrite
     * it once it is set.
     */
    private val KEY_CURRENT_TAB_ID = "currentTabId"
    /**
     * 2 * 60 * 1000 = 120000 ms; onResume auto-refreshes only after this much time has passed
     * since the last pull.
     */
    private val REFRESH_INTERVAL = 2 * 60 * 1000 //自动刷新间隔：2分钟
    /**
     * Starts at creation time, so the first onResume does not trigger a refresh; pull updates it
     * after each refresh.
     */
    private var lastRefreshTime = System.currentTimeMillis()  //最近刷新时间。

    private lateinit var orderPresenter: OrderPresenter
    private lateinit var arrangePresenter: ArrangePresenter
    /**
     * Holds all screen content: the per-tab arrays under the tab property names, "arrangeInfo",
     * "control" and "addressDistribution".
     */
    private lateinit var data: JsonObject

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView(R.layout.activity_appointment_orders)
        setTopBarTitle("任务详情")
        init()
    }

    private fun init() {
        // Seeds the detail data from the launching intent; initData later runs arrangeSimpleTrans
        // on it.
        setDetailData(GsonHelper.fromObject(intent.getStringExtra("data")))
        getBinding()?.setVariable(BR.click, this)

        // Adapters are created before initView because initOrdersRv and initPop attach them right
        // away.
        orderAdapter = OrderAdapter()
        popAdapter = OrderAdapter()
        orderPresenter = OrderPresenter(this)
        arrangePresenter = ArrangePresenter(this)
        // The presenter reports countdown ticks in seconds; flowDriverCountDownTask decides
        // whether a tick concerns this arrangement.
        arrangePresenter.addFlowDriverCountDownTask { flowDriverCountDownTask(it) }

        initView()
        initData()
    }

    private fun initView() {
        // Restyles the top-right bar button as the health-code upload action; loadData shows or
        // hides it.
        findViewById<TextView>(R.id.fivTopRight).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getResDimension(R.dimen.ts24))
            text = "上传健康码"
            setTextColor(getResColor(R.color.ml_text_blue))
        }
        tvNoResult = findViewById(R.id.tvNoResult)
        reportLogs = findViewById(R.id.reportLogs)

        // initOrdersRv creates rvDivider, and the popup builder in initPop adds that divider to
        // its list, so this call must come first.
        initOrdersRv()
        initPop()
        initSearchEt()
        refreshLayout = findViewById<View>(R.id.srl) as RefreshLayout
        refreshLayout.setEnableLoadMore(false)
        // Load-more is off, so pull is the only refresh path.
        refreshLayout.setOnRefreshListener { pull() }
    }

    private fun initSearchEt(){
        val et: EditText = findViewById(R.id.etSearch)
        et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Filters on every edit; an empty string shows the whole current tab.
                search("$s".trim())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun initPop(){
        // Popup items use the same click handler as the main list, so codes such as 11 (call
        // passenger) also work inside the popup.
        popAdapter.setOnRvItemClickListener(this)
        // Keeps a reference to the activity for the LayoutManager created inside the builder
        // lambda.
        var that = this
        popInfo = PopUtil.buildBasePop(this, R.layout.pop_passenger_info) { v ->
            popInfoV = v
            val vNav = v.findViewById<View>(R.id.vNav)
            val fivClose = v.findViewById<View>(R.id.fivClose)
            vNav.setBackgroundColor(Color.WHITE)
            var rv = v.findViewById<RecyclerView>(R.id.rv)
            fivClose.setOnClickListener {
                popInfo.dismiss()
            }

            rv.addItemDecoration(rvDivider)
            rv.layoutManager = LinearLayoutManager(that)
            rv.adapter = popAdapter
        }
    }

    private fun showPop(title:String,orders:JsonArray){
        popInfoV.findViewById<TextView>(R.id.tvTitle).text = title
        popAdapter.itemList.clear()
        // Each popup entry is turned into a map without "_data" or "_position", so codes that read
        // those fields do not apply to popup rows.
        orders.map { it.asJsonObject.toMap() }.forEach { popAdapter.itemList.add(it) }
        popAdapter.notifyDataSetChanged()
        popInfo.show()
    }

    private fun initOrdersRv() {
        rvOrders = findViewById(R.id.rvOrders)
        // Built here and reused by the popup list and by loadOrders.
        rvDivider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            setDrawable(resources.getDrawable(R.drawable.linear_vertical_divider_1dot2))
        }
        rvOrders.layoutManager = LinearLayoutManager(this)
        orderAdapter.setOnRvItemClickListener(this)
        rvOrders.adapter = orderAdapter
    }

    private fun initData() {
        // Starts every tab property with an empty array, so loadOrders finds a JSON array for each
        // tab before any response arrives.
        data = JsonObject()
        data.add("tickets",JsonArray())
        data.add("passengers",JsonArray())
        data.add("supplements",JsonArray())
        data.add("freights",JsonArray())
        data.add("stations",JsonArray())

        // Turns the intent's arrangement into display fields and stores it as data["arrangeInfo"];
        // the request callbacks below read that key as a JsonObject.
        arrangeSimpleTrans(getDetailData())

        //控制属性
        val control = JsonObject()
        val tabList = JsonArray()
        // Each tab's "tabProperty" names the key in data that feeds the list, for example tabId 2
        // maps to "tickets". Only the passenger and ticket tabs carry isShowSearch.
        var tab = JsonObject().apply {
            addProperty("tabId",1)
            addProperty("tabName","乘客")
            addProperty("tabProperty","passengers")
            addProperty("isShowSearch","1")
        }
        tabList.add(tab)

        tab = JsonObject().apply {
            addProperty("tabId",2)
            addProperty("tabName","乘车单")
            addProperty("tabProperty","tickets")
            addProperty("isShowSearch","1")
        }
        tabList.add(tab)

        tab = JsonObject().apply {
            addProperty("tabId",3)
            addProperty("tabName","货运单")
            addProperty("tabProperty","freights")
        }
        tabList.add(tab)

        tab = JsonObject().apply {
            addProperty("tabId",4)
            addProperty("tabName","补单")
            addProperty("tabProperty","supplements")
        }
        tabList.add(tab)

        tab = JsonObject().apply {
            addProperty("tabId",5)
            addProperty("tabName","行程")
            addProperty("tabProperty","stations")
        }
        tabList.add(tab)

        control.add("tabList",tabList)
        // Starts on the passengers tab. Once a tab id is in the control map, later merges in
        // loadData keep it.
        control.addProperty("currentTabId",1)
        control.addProperty("isShowSearch",1)
        control.addProperty("tabCount",tabList.size())
        data.add("control",control)

        // Each of these three requests writes different keys into data and calls loadData itself,
        // so the screen is redrawn after each response.
        appointmentPassengersData() //拉取乘客信息，如地址分布
        appointmentStationsData()   //拉取行程信息
        arrangeOrdersData()         //拉取进度信息
    }

    private fun appointmentPassengersData(){
        var params = myApp.getTransParams("appointmentPassengers",getDetailData())
        // The current tab object goes along with the request when one can be resolved from the
        // control map.
        getCurrentTab()?.let { params.add("currentTab",it) }
        DyHpTask().launchTrans(this,params) {
            val resData = it["data"].asJsonArray
            // Replaces the passengers array, then derives the address list from the same response.
            data.add("passengers",resData)
            //地址分布
            val addresses = JsonArray()
            // The set counts distinct start addresses: five passengers at three different
            // addresses give "共3个地址", while the addresses array still has five entries.
            val addressStrs = mutableSetOf<String>()
            resData.map { it.asJsonObject }.forEach {
                val item = JsonObject().apply {
                    add("typeName",it["seatName"])
                    add("personName",it["passengerName"])
                    add("personMobile",it["passengerMobile"])
                    add("addressLng",it["startAddressLng"])
                    add("addressLat",it["startAddressLat"])
                    add("address",it["startAddress"])
                }
                addressStrs.add(GsonHelper.joAsString(it, "startAddress"))
                addresses.add(item)
            }
            val addressDistribution = JsonObject().apply {
                addProperty("topHint","共${addressStrs.size}个地址")
                add("addresses",addresses)
            }

            data.add("addressDistribution",addressDistribution)
            loadData(data)
        }
    }

    private fun appointmentStationsData(){
        var params = myApp.getTransParams("appointmentStations",getDetailData())
        getCurrentTab()?.let { params.add("currentTab",it) }
        DyHpTask().launchTrans(this,params) {
            val resData = it["data"].asJsonArray
            // Writes into the arrangeInfo object already in data, so the next arrangeSimpleTrans
            // call inside loadData sees these fields.
            val arrangeInfo = data["arrangeInfo"].asJsonObject
            // The first station supplies the start fields. The end fields are written only when
            // there are at least two stations, so with one station only the start is set.
            if(resData.size() > 0){
                resData[0].asJsonObject.run {
                    arrangeInfo.add("start_address",this["areaName"])
                    arrangeInfo.add("start_park_name",this["parkName"])
                }
            }

            if(resData.size() > 1){
                resData[resData.size()-1].asJsonObject.run {
                    arrangeInfo.add("end_address",this["areaName"])
                    arrangeInfo.add("end_park_name",this["parkName"])
                }
            }
            loadData(data)
        }
    }

    private fun arrangeOrdersData(){
        var params = myApp.getTransParams("arrangeOrders",getDetailData())
        getCurrentTab()?.let { params.add("currentTab",it) }

        DyHpTask().launchTrans(this,params) {
            val arrangeInfo = data["arrangeInfo"].asJsonObject
            val masterData = it.getAsJsonObject("data")
            // arrange_log is copied only when it is an array; otherwise arrangeSimpleTrans later
            // puts in an empty array.
            if(masterData.has("arrange_log") && masterData["arrange_log"].isJsonArray){
                arrangeInfo.add("arrange_log",masterData["arrange_log"])
            }
            // Drives the top-right health-code button in loadData: a value of 1 shows it.
            arrangeInfo.add("is_show_health_code_btn",masterData["is_show_health_code_btn"])

            loadData(data)
        }
    }

    /**
     * Fills tickets, supplements, freights, stations and arrangeInfo in one request; onItemClick
     * calls it on a tab switch while tickets is still null or empty.
     */
    private fun appointmentOrders2Data(){
        var params = myApp.getTransParams("appointmentOrders2",getDetailData())
        getCurrentTab()?.let { params.add("currentTab",it) }

        DyHpTask().launchTrans(this,params) {
            val resData = it["data"].asJsonObject

            data.add("tickets",resData.get("tickets"))
            data.add("supplements",resData.get("supplements"))
            data.add("freights",resData.get("freights"))
            data.add("stations",resData.get("stations"))
            data.add("arrangeInfo",resData.get("arrangeInfo"))

            loadData(data)
        }
    }

    /** 刷新界面*/
    private fun loadData(data: JsonObject) {
        // arrangeInfo becomes the detail data again, and its display fields are recomputed on
        // every redraw.
        if(data.has("arrangeInfo")){
            setDetailData(data.getAsJsonObject("arrangeInfo"))
            arrangeSimpleTrans(getDetailData())
        }
        if (getDetailData().joAsInt("is_show_health_code_btn") == 1) {
            showTopRightIcon()
        } else {
            hideTopRightIcon()
        }

        // Copies the detail JSON into the map used by the detail bindings before rebindDetail.
        getDetailMap().putAll(getDetailData().toMap())
        getDetailData()?.let { reportLogs.setLogs(it.getAsJsonArray("arrange_log")) }

        data.getAsJsonObject("control").run {
            // isShowSearch is dropped so the incoming control object can set it again.
            getControlMap().remove("isShowSearch")
            //已有当前Tab时不覆盖，避免其他操作触发的刷新把界面切回乘客列表Tab
            if(getControlMap().containsKey(KEY_CURRENT_TAB_ID)){  remove(KEY_CURRENT_TAB_ID)}
            getControlMap().putAll(this.toMap(false))
        }

        // Reapplies the current tab without a search text, even if the search box still holds one.
        loadOrders(data, getCurrentOrdersPro())

        rebindControl()
        rebindDetail()
    }

    /** 下拉刷新*/
    private fun pull() {
        // Closes the popup so it does not show rows from the data being replaced.
        if (popInfo.isShowing) {
            popInfo.dismiss()
        }
        tvNoResult.visibility = View.INVISIBLE
        var params = myApp.getTransParams("appointmentOrders",getDetailData())
        getCurrentTab()?.let { params.add("currentTab",it) }
        // The first callback stops the refresh animation and stamps lastRefreshTime. The second
        // replaces the whole data object with the response's "data" and redraws.
        DyHpTask(false).launchTrans(this, params,{
            refreshLayout.finishRefresh()
            lastRefreshTime = System.currentTimeMillis()
        }, {
            data = it.getAsJsonObject("data")
            loadData(data)
        })
    }

    /** 根据搜索关键词及当前tab页来加载数据*/
    private fun loadOrders(data: JsonObject, pro: String, searchTxt: String = "") {
        // An unknown tab, or a property that is missing or not an array, leaves the list
        // unchanged.
        if (TextUtils.isEmpty(pro) || !data.has(pro)) return
        val jaOrders = data[pro]
        if (!jaOrders.isJsonArray) return
        orderAdapter.itemList.clear()
        jaOrders.asJsonArray.map { it.asJsonObject }
            .filter {
                // An item passes when there is no search text or it has no "searchTexts".
                // Otherwise it passes when any entry contains the text, ignoring case; for example
                // "ab" matches "xABy".
                if (TextUtils.isEmpty(searchTxt) || !it.has("searchTexts")) {
                    return@filter true
                } else {
                    for (text in it["searchTexts"].asJsonArray) {
                        if (text.asString.contains(searchTxt,true)) return@filter true
                    }
                }
                return@filter false
            }
            .forEachIndexed { idx, joOrder ->
                joOrder.toMap().apply {
                    // _position is the index in the filtered list, which type 61 uses for
                    // notifyItemChanged. _data is the item's JSON string, which onItemClick parses
                    // back into joItem.
                    put("_position", idx)
                    put("_data", "$joOrder")
                }.run { orderAdapter.itemList.add(this) }
            }
        // Shows the empty hint when nothing is left after filtering.
        tvNoResult.visibility = if (orderAdapter.itemList.isNotEmpty()) View.GONE else View.VISIBLE

        // The stations tab has no divider. The count check keeps the divider from being added
        // twice when other tabs are reloaded.
        if(pro == "stations"){
            if(rvOrders.itemDecorationCount > 0) rvOrders.removeItemDecoration(rvDivider)
        }else{
            if(rvOrders.itemDecorationCount == 0) rvOrders.addItemDecoration(rvDivider)
        }
        orderAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only when more than REFRESH_INTERVAL ms have passed since the last pull
        // finished.
        if (System.currentTimeMillis() - lastRefreshTime > REFRESH_INTERVAL) {
            refreshLayout.autoRefresh()
        }
    }

    /** 切换Tab*/
    private fun changeTab(tab: Map<String, Any>) {
        getTab("${tab["tabId"] ?: ""}")
    }

    /**
     * Compares ids as strings, so a numeric tabId such as 2 matches "2". Returns null when
     * control, tabList or a matching tab is missing.
     */
    private fun getTab(tabId: String): JsonObject? {
        return data.getAsJsonObject("control")?.getAsJsonArray("tabList")
            ?.firstOrNull { it.joAsString("tabId") == tabId }?.asJsonObject
    }

    override fun onItemClick(view: View?, item: Any?, type: Int) {
        item as MutableMap<String, Any>
        // Parses the full order JSON that loadOrders stored under "_data"; the popup and presenter
        // actions use it.
        val joItem = GsonHelper.fromObject(item["_data"])
        var phone = ""
        // Type codes come from the item layouts. Most branches either act directly or only set
        // phone, which triggers the dial after the when.
        when (type) {
            1 -> {
                // Tab clicks: 1 stores the chosen tab and its search flag, rebinds the tab bar and
                // reloads the list from data as it stands.
                getControlMap()[KEY_CURRENT_TAB_ID] = "${item["tabId"] ?: ""}"
                getControlMap()["isShowSearch"] = "${item["isShowSearch"] ?: ""}"
                rebindControl()
                //更新列表
                loadOrders(data, getCurrentOrdersPro())
                //tickets数据更新
                if(data["tickets"].isJsonNull){
                    appointmentOrders2Data()
                }else if(data["tickets"].asJsonArray != null && data["tickets"].asJsonArray.size() == 0) {
                    appointmentOrders2Data()
                }
            }

            21 -> openIntercityDetail("${item["orderNo"]}")
            22 -> phone = "${item["contactPhone"] ?: ""}"
            11 -> phone = "${item["passengerMobile"] ?: ""}"
            12, 13 -> {
                // Codes 12 and 13 share one lookup: the prefix picks startAddressLat/Lng/Address
                // or the end ones. Lat and lng are read through NumUtil.getDouble before building
                // "lat,lng".
                var prefix = "start"
                if(type == 13) prefix = "end"
                val latLng ="${NumUtil.getDouble(item[prefix + "AddressLat"])},${NumUtil.getDouble(item[prefix + "AddressLng"])}"
                val address = "${item[prefix + "Address"] ?: ""}"
                orderPresenter.goToBaiDuMap(latLng, address)
            }
            14, 15 -> {
                // Codes 14 and 15 call the start or end flow driver's phone field.
                var prefix = "start"
                if(type == 15) prefix = "end"
                phone = "${item[prefix + "FlowDriverPhone"] ?: ""}"
            }
            16
            -> phone = "${item["contactPhone"] ?: ""}"

            30 -> openOrderDetails("${item["id"]}")
            31 -> {
                // Codes 31 and 32 use the snake_case start_/end_ address fields instead of the
                // camelCase ones used by 12 and 13.
                val latLng ="${NumUtil.getDouble(item["start_address_lat"])},${NumUtil.getDouble(item["start_address_lng"])}"
                orderPresenter.goToBaiDuMap(latLng, "${item["start_address"]}")
            }
            32 -> {
                val latLng ="${NumUtil.getDouble(item["end_address_lat"])},${NumUtil.getDouble(item["end_address_lng"])}"
                orderPresenter.goToBaiDuMap(latLng, "${item["end_address"]}")
            }

            51
            -> showPop("上车乘客信息",joItem.getAsJsonArray("boardingPassengers"))
            52
            ->showPop("下车乘客信息",joItem.getAsJsonArray("alightingPassengers"))
            53
            -> showPop("上车货物信息",joItem.getAsJsonArray("boardingGoods"))
            54
            ->showPop("下车货物信息",joItem.getAsJsonArray("alightingGoods"))
            55
            -> phone = "${item["send_user_mobile"] ?: ""}"
            56
            -> phone = "${item["passenger_mobile"] ?: ""}"
            // After the presenter succeeds, the item is marked locally and only its row is
            // redrawn, using the stored _position.
            61 -> orderPresenter.flowDriverNotCome(joItem) {
                item["flowDriverNotCome"] = "1"
                orderAdapter.notifyItemChanged("${NumUtil.getInt(item["_position"])}".toInt())
            }
            62 -> orderPresenter.print(joItem.joAsString("orderNo"))
            63 -> orderPresenter.orderNegotiation(joItem)
            // A successful return request triggers a full pull so the list matches the server.
            64 -> orderPresenter.applyReturn(joItem){
                toastMsg("操作成功")
                refreshLayout.autoRefresh()
            }
            // The tapped TextView is passed along with the order data for codes 65 and 66.
            65, 66 -> orderPresenter.ferryTransfer(view as TextView, joItem)
            67// 乘车单-单票乘客信息
            -> showPop("订单乘客信息",joItem.getAsJsonArray("passengerSeat"))
            68 //乘车单-实名码
            -> {
                val orderNo = joItem.joAsString("orderNo")
                val arrangeCode = joItem.joAsString("arrangeCode")
                orderPresenter.goToRealNameQRCode(orderNo, arrangeCode, null)
            }
            else -> {
            }
        }
        // Any branch that set a non-empty phone ends in a call; the other branches leave it empty.
        if (!TextUtils.isEmpty(phone)) {
            MyHelper.callMobile(this,phone)
        }
    }

    /**状态切换*/
    private fun updateServiceStatus(v: View){
        // The button's current label (for example "开始服务" or "完成服务") is passed on as the requested
        // status change.
        val text = (v as TextView).text.toString().trim()
        // Disabled for the whole request; the second callback turns it back on.
        v.isEnabled = false
        arrangePresenter.updateServiceStatus(ArrangeInfo.newInstance(getDetailData().toString()),text,{ res, _ ->
            setDetailData(res.getAsJsonObject("data").getAsJsonObject("arrangeInfo"))
            arrangeSimpleTrans(getDetailData())
            getDetailMap().putAll(getDetailData().toMap())
            rebindDetail()
        }){
            v.isEnabled = true
        }
    }

    private fun search(searchTxt:String){
        loadOrders(data, getCurrentOrdersPro(),searchTxt)
    }

    private fun goToAddressDistribution(){
        // Does nothing until the passengers response has built the address distribution.
        if(!data.has("addressDistribution")) return

        var intent = Intent(this, AddressDistributionActivity::class.java)
        intent.putExtra("detail", data["addressDistribution"].toString())
        startActivity(intent)
    }

    private fun flowDriverCountDownTask(second:Long){
        val arrangeCode = getDetailData().joAsString("arrange_code")
        val waitFlowDriverTime = getDetailData().joAsLong("waitFlowDriverTime")
        val waitFlowDriverOutTime = getDetailData().joAsLong("waitFlowDriverOutTime")

        // 计时的不是当前订单
        if (arrangeCode != ArrangePresenter.flowTimerArrangeCode) return

        // Reaching waitFlowDriverOutTime marks the countdown as finished. Reaching
        // waitFlowDriverTime only resets it, so the flag becomes "" in the first case and "0" in
        // the second.
        val isCountDownFinish: Boolean = (second == waitFlowDriverOutTime)
        if (second == waitFlowDriverTime || isCountDownFinish) {
            // Zeroes the wait time so the detail data no longer holds the countdown target.
            getDetailData()?.addProperty("waitFlowDriverTime", 0)
            (data["tickets"] as? JsonArray)
                ?.map { it.asJsonObject }
                ?.forEach {
                    it.addProperty("isFlowDriverCountDownFinish", if(isCountDownFinish) "" else "0")
                }
            // The visible maps are copies made by loadOrders, so they are updated directly when
            // the tickets tab is showing.
            if (getCurrentOrdersPro() == "tickets") {
                orderAdapter.itemList.forEach { it["isFlowDriverCountDownFinish"] = if(isCountDownFinish) "" else "0" }
            }
            orderAdapter.notifyDataSetChanged()
        }
    }

    private inner class OrderAdapter : RvBindAdapter<MutableMap<String, Any>>(this@AppointmentOrdersActivity2, 0, BR.itemMap, BR.click) {
        override fun getItemViewType(position: Int): Int {
            // Each map's own "itemViewType" field picks the row layout below.
            return NumUtil.getInt(getItem(position).get("itemViewType"))
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            val layoutRes: Int
            when (viewType) {
                // View types 1, 3, 4 and 5 have their own layouts; every other value, including 2,
                // uses the generic order row.
                1 -> layoutRes = R.layout.arrange_passenger_info_item
                3 -> layoutRes = R.layout.arrange_express_item
                4 -> layoutRes = R.layout.arrange_supplement_item
                5 -> layoutRes = R.layout.arrange_station_item
                else -> layoutRes = R.layout.arrange_order_item2
            }
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getThisActivity()),
                layoutRes,
                parent,
                false)
            return ViewHolder(binding)
        }
    }

    /*********************************各种点击事件处理 START********************************************/
    override fun onClick(v: View?) {
        when (v?.id) {
            // Each view id is routed to its handler; unknown ids fall through to the base class.
            R.id.fivTopRight -> arrangePresenter.goToUploadHealthCode(getDetailData().joAsString("arrange_code"), null) // 上传健康码
            R.id.llAddressDistribution -> goToAddressDistribution() // 地址分布
            R.id.tvReport -> getDetailData()?.let { arrangePresenter.reportTime(it) }
            R.id.tvAccount -> arrangePresenter.goToRenderAccount(ArrangeInfo.newInstance(
                getDetailData().toString()), null, null, 0)
            R.id.tvService -> updateServiceStatus(v!!)
            else -> super.onClick(v)
        }
    }
    /*********************************各种点击事件处理 END********************************************/

    private fun getCurrentTabId(): String {
        // Returns an empty string when no tab is selected, and getTab then finds nothing.
        return "${getControlMap()[KEY_CURRENT_TAB_ID] ?: ""}"
    }
    private fun getCurrentTab(): JsonObject? {
        return getTab(getCurrentTabId())
    }
    private fun getCurrentOrdersPro(): String {
        // The returned name is the key in data that feeds the list, such as "passengers" or
        // "stations".
        return getCurrentTab().joAsString("tabProperty")
    }

    /* *******************************集成老页面打开详情方法*********************************************/
    private var loadingDlg: LoadingDialog? = null

    private fun openOrderDetails(orderId: String) {
        // A non-null dialog means a request is already running, so repeated taps are ignored until
        // the callback clears it.
        if (loadingDlg != null) return
        loadingDlg = LoadingDialog(this).setMsg("")
        loadingDlg?.show()

        val params = myApp.getReqParams()
        params["order_id"] = orderId

        OkHttpHelper.postMap(this, "api_driver_order", "getLatestOrder", params) { result: ResponseData ->
            loadingDlg?.dismiss()
            loadingDlg = null
            if (result.isSuccess) {
                val order = OrderInfo.newInstance(result.data)
                val bundle = Bundle()
                bundle.putSerializable("order_obj", order)
                val intent = Intent(this, OrderDetailsActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            } else if (!MyHelper.isEmpty(result.msg)) {
                MyHelper.showMsg(this,result.msg)
            } else {
                MyHelper.showMsg(this,resources.getString(R.string.error_network))
            }
        }
    }

    private fun openIntercityDetail(orderNo: String) {
        val intent = Intent(this, OrderDetailIntercityActivity::class.java)
        intent.putExtra("orderNo", orderNo)

        // A JSON-null sub_arrange_code adds no extra. A value like "A_2" sends "2" as
        // fragmentOrder.
        if (!getDetailData()!!["sub_arrange_code"].isJsonNull) {
            if(!TextUtils.isEmpty(getDetailData()!!["sub_arrange_code"].asString)){
                val fragmentOrder = getDetailData()!!["sub_arrange_code"].asString
                    .split("_")[1]
                intent.putExtra("fragmentOrder",fragmentOrder)
            }
        }

        startActivity(intent)
    }

    private fun arrangeSimpleTrans(arrange: JsonObject?) {
        if (arrange == null) return
        // Reads status and seat fields from the arrangement and writes display-only properties
        // back into the same object.
        val driverConfirmStatus = GsonHelper.joAsInt(arrange, "driver_confirm_status")
        val mainDriverServiceStatus = GsonHelper.joAsInt(arrange,
            "main_driver_service_status")
        val billStatus = GsonHelper.joAsInt(arrange, "bill_status")
        val driverPayStatus = GsonHelper.joAsInt(arrange, "driver_pay_status")
        val carSeatNum = GsonHelper.joAsInt(arrange, "car_seat_num")
        val didSaleSeatNum = GsonHelper.joAsInt(arrange, "did_sale_seat_num")
        val lockSeatNum = GsonHelper.joAsInt(arrange, "lock_seat_num")
        // Tickets that took seats: for example order_num 10, carry_num 2 and supplement_num 1 give
        // 7.
        val seatTicketNum = GsonHelper.joAsInt(arrange, "order_num") -
                GsonHelper.joAsInt(arrange, "carry_num") -
                GsonHelper.joAsInt(arrange, "supplement_num")
        // Also subtracts one more seat: 7 seats, 3 sold and 1 locked leave 2.
        val remainSeatNum = carSeatNum - didSaleSeatNum - lockSeatNum - 1
        val runTime = GsonHelper.joAsLong(arrange, "run_time")
        val directionType = GsonHelper.joAsString(arrange, "direction_type")
        val pickUpTime = GsonHelper.joAsString(arrange, "pick_up_time")
        // A direction_type that cannot be parsed becomes -100, which matches no DirectionType, so
        // the report-time button is hidden.
        val directionCode = NumUtil.getInt(directionType, -100)

        // 是否显示报时按钮
        val showReportTime = if ((DirectionType.DROP_OFF.getOrdinal() == directionCode)) 1 else 0

        // Guarantees an array for isShowReportLogs below and for the report-log view.
        if (!arrange.has("arrange_log") || !arrange["arrange_log"].isJsonArray) {
            arrange.add("arrange_log", JsonArray(0))
        }
        arrange.addProperty("isShowReportTimeBtn", showReportTime)
        arrange.addProperty("isShowHelpMakeOrderBtn", 0)

        // Defaults that the status checks below may override; later writes win.
        arrange.addProperty("serviceBtnText", "开始服务") //按钮文本
        arrange.addProperty("accountBtnText", "报账")   //按钮文本
        arrange.addProperty("isShowServiceBtn", 1)
        arrange.addProperty("isShowAccountBtn", 0)
        arrange.addProperty("isShowReportTimeBtn", showReportTime)
        arrange.addProperty("isShowReportTimeBtn", showReportTime)

        // A value longer than five characters is taken as "yyyy-MM-dd HH:mm"; only HH:mm is kept
        // for display, and the full text goes to pick_up_date_time.
        if (pickUpTime.length > 5) {
            arrange.addProperty("pick_up_time",
                DateTime.of(pickUpTime, "yyyy-MM-dd HH:mm").toString("HH:mm"))
            arrange.addProperty("pick_up_date_time", pickUpTime);
        } else if (!arrange.has("pick_up_date_time")) {
            arrange.addProperty("pick_up_date_time", pickUpTime);
        }

        GsonHelper.replaceProName(arrange, "finishServiceTime", "main_driver_service_finish_time")
        arrange.addProperty("isShowReportLogs",
            if (arrange.getAsJsonArray("arrange_log").size() == 0) 0 else 1)
        // Defaults to "待完成"; only the servicing and finished statuses change it, and a finished
        // service also hides the report-time button.
        arrange.addProperty("mainDriverServiceStatus", "待完成")
        if (mainDriverServiceStatus == ArrangeServiceStatus.SERVICING.status) {
            arrange.addProperty("mainDriverServiceStatus", "正在服务")
        } else if (mainDriverServiceStatus == ArrangeServiceStatus.SERVICE_FINISHED.status) {
            arrange.addProperty("mainDriverServiceStatus", "已完成")
            arrange.addProperty("isShowReportTimeBtn", 0)
        }

        // Report time is also hidden once the pay status reaches account checking or later.
        if (driverPayStatus >= ArrangePayStatus.ACCOUNT_CHECKING.status) {
            arrange.addProperty("isShowReportTimeBtn", 0)
        }
        when (driverConfirmStatus) {
            // Confirm status 15 hides service and report time. Bill status -2, -1 or 5 shows the
            // account button, and 5 relabels it "重新报账".
            15 -> {
                arrange.addProperty("isShowServiceBtn", 0)
                arrange.addProperty("isShowReportTimeBtn", 0)
                val isShowAccountBtn =
                    (-2 == billStatus || -1 == billStatus
                            || 5 == billStatus)
                if (5 == billStatus) arrange.addProperty("accountBtnText", "重新报账")
                arrange.addProperty("isShowAccountBtn", if (isShowAccountBtn) 1 else 0)
            }
            10 -> arrange.addProperty("serviceBtnText", "完成服务")
        }
        // 已通知围栏送达时隐藏报时
        if (GsonHelper.joAsInt(arrange, "fence_finally_notice") == 1) {
            arrange.addProperty("isShowReportTimeBtn", 0)
        }
        arrange.addProperty("remainSeatNum", remainSeatNum)
        arrange.addProperty("seatTicketNum", seatTicketNum)

        // run_time is in seconds and becomes a date such as "yyyy年MM月dd日" for display.
        val departureDate = DateUtil.secondsS2S(runTime.toString() + "", "yyyy年MM月dd日")
        arrange.addProperty("departure_date", departureDate)
        // Stores the same object back as data["arrangeInfo"], which the request callbacks and
        // loadData read.
        data.add("arrangeInfo",arrange)
    }
}
