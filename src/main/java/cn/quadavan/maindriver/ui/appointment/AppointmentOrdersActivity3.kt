/*
 * Shows one driver schedule entry in three tabs: seat tickets, freight orders and route stations,
 * plus an action log and service, account and report buttons. Detail JSON arrives in the "data"
 * intent extra. arrangeSimpleTrans adds display flags to it and stores it in the shared `data`
 * JsonObject under "arrangeInfo", next to the "tickets", "freights" and "stations" arrays and a
 * "control" object that describes the tabs. Each network request writes its result into `data` and
 * then calls loadData. loadData copies arrangeInfo and control into the binding maps, rebuilds the
 * list for the current tab and rebinds the page. List-item clicks arrive in onItemClick as numeric
 * type codes, and view clicks arrive in onClick by view id.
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
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.quadavan.maindriver.BR
import cn.quadavan.maindriver.R
import com.selsaza.p.core.adapter.RvBindAdapter
import cn.quadavan.maindriver.bean.ArrangeInfo
import cn.quadavan.maindriver.bean.OrderInfo
import com.selsaza.p.dycom.util.DateUtil
import com.selsaza.p.core.util.GsonHelper
import cn.quadavan.maindriver.common.MyHelper
import com.selsaza.p.core.custom.LoadingDialog
import com.selsaza.p.core.custom.OnRvItemClickListener
import cn.quadavan.maindriver.custom.ReportTimeLogView
import cn.quadavan.maindriver.enums.ArrangePayStatus
import cn.quadavan.maindriver.enums.ArrangeServiceStatus
import cn.quadavan.maindriver.enums.DirectionType
import cn.quadavan.maindriver.http.MainDriverService
import cn.quadavan.maindriver.http.OkHttpHelper
import cn.quadavan.maindriver.http.ResponseData
import cn.quadavan.maindriver.http.retrofit.RetrofitUtils
import cn.quadavan.maindriver.kt.myApp
import cn.quadavan.maindriver.ui.dialog.ShuntDialog
import cn.quadavan.maindriver.ui.order.OrderDetailIntercityActivity
import cn.quadavan.maindriver.ui.order.OrderDetailsActivity
import cn.quadavan.maindriver.ui.order.presenter.ArrangePresenter
import cn.quadavan.maindriver.ui.order.presenter.OrderPresenter
import com.selsaza.p.core.util.ButtonUtils
import cn.hutool.core.date.DateTime
import com.bigkoo.pickerview.view.TimePickerView
import com.selsaza.p.core.ui.TopBarActivity
import com.selsaza.p.core.util.joAsInt
import com.selsaza.p.core.util.joAsLong
import com.selsaza.p.core.util.joAsString
import com.selsaza.p.core.util.toMap
import com.selsaza.p.dycom.http.DyHpTask
import com.selsaza.p.dycom.util.NumUtil
import com.selsaza.p.dycom.util.PopUtil
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference

/**
 * 预约订单
 */
class AppointmentOrdersActivity3 : TopBarActivity(), OnRvItemClickListener {
    /**
     * Created in init. A flow-driver countdown callback is registered on it there, and each tick
     * calls flowDriverCountDownTask.
     */
    private lateinit var arrangePresenter: ArrangePresenter
    /**
     * This key lives both in data's control object and in the control map. loadData removes it
     * from control once the map already holds one, so a tab the user picked is not reset to tab 1
     * when a response reloads the page.
     */
    private val KEY_CURRENT_TAB_ID = "currentTabId"
    /**
     * 2 * 60 * 1000 = 120000 ms. onResume starts an automatic refresh only when more time than
     * this has passed since lastRefreshTime.
     */
    private val REFRESH_INTERVAL = 2 * 60 * 1000
    /**
     * Assigned in the init block while the activity is constructed, so it is ready before
     * onCreate. byArgSNo and the shunt lookup use it through RxJava.
     */
    private val services: MainDriverService
    /**
     * Shared by rvOrders and the popup list. initView calls initOrdersRv, which creates it, before
     * initPop, whose layout callback adds it to the popup's RecyclerView.
     */
    private lateinit var rvDivider: DividerItemDecoration
    private lateinit var popInfo: TimePickerView
    /**
     * Root view of the popup layout, assigned inside the build callback in initPop. showPop reads
     * the title view from it, so the popup must have been built first.
     */
    private lateinit var popInfoV: View
    private lateinit var rvOrders: RecyclerView
    // 最近更新时间
    internal var lastRefreshTime = System.currentTimeMillis();
    internal lateinit var refreshLayout: RefreshLayout
    /**
     * Main list. Each item is a map built from one JSON element plus the "_position", "_index" and
     * "_data" keys that loadOrders adds.
     */
    internal lateinit var orderAdapter: OrderAdapter
    /**
     * Lists the nested passengers or goods of one row. showPop fills it, and its clicks go to
     * onItemClick like the main list's.
     */
    private lateinit var popAdapter: OrderAdapter
    /**
     * Page state. It holds "tickets", "freights", "stations", "arrangeInfo" and "control".
     * initData creates it, and all request callbacks and loadData read or replace its members.
     */
    internal lateinit var data: JsonObject
    private lateinit var orderPresenter: OrderPresenter
    private lateinit var reportLogs: ReportTimeLogView
    private lateinit var tvNoResult: View
    /**
     * Non-null only while openOrderDetails waits for a response. A second tap in that time returns
     * early.
     */
    private var loadingDlg: LoadingDialog? = null

    init {
        // The result of createApi is cast to the service interface. Every Retrofit call in this
        // class goes through this instance.
        services = RetrofitUtils.createApi(MainDriverService::class.java) as MainDriverService
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView(R.layout.activity_appointment_orders3)
        setTopBarTitle("任务详情")
        // Runs after bindContentView because init binds a variable on the binding and looks up
        // views from the inflated layout.
        init()
    }

    private fun init() {
        // The detail object is set before anything else, because initData and every request builds
        // its parameters from getDetailData().
        setDetailData(GsonHelper.fromObject(intent.getStringExtra("data")))

        // Binds the activity as the layout's click handler, so view clicks in the layout reach
        // onClick.
        binding?.setVariable(BR.click, this)
        orderAdapter = OrderAdapter()
        popAdapter = OrderAdapter()
        orderPresenter = OrderPresenter(this)
        arrangePresenter = ArrangePresenter(this)
        // The callback receives a tick value in seconds. flowDriverCountDownTask compares it with
        // the arrange's wait times.
        arrangePresenter.addFlowDriverCountDownTask { second -> flowDriverCountDownTask(second) }

        // initView must come first: the requests started by initData end in callbacks that use
        // refreshLayout, reportLogs, rvOrders and tvNoResult.
        initView()
        initData()
    }

    private fun initView() {
        // The top-right view is relabelled as the health-code upload entry. loadData shows or
        // hides it according to is_show_health_code_btn, and onClick handles taps on it.
        val fivTopRight = findViewById<TextView>(R.id.fivTopRight).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getResDimension(R.dimen.ts24))
            text = "上传健康码"
            setTextColor(getResColor(R.color.ml_text_blue))
        }

        tvNoResult = findViewById(R.id.tvNoResult)
        reportLogs = findViewById(R.id.reportLogs)
        initOrdersRv()
        initPop()
        initSearchEt()

        // Pull-to-refresh only. Each pull calls pull(), which reloads the action log and the
        // current tab's data.
        refreshLayout = (findViewById<View>(R.id.srl) as RefreshLayout).apply {
            this.setEnableLoadMore(false) // 不支持上拉加载
            this.setOnRefreshListener { pull() }
        }
    }

    private fun initData() {
        // 赋予字段
        data = JsonObject().apply {
            // Each array starts empty so loadOrders finds an array before any response arrives. A
            // tab click also uses size() == 0 to decide whether the first fetch is still due.
            add("tickets", JsonArray(0)) // 座位单
            add("freights", JsonArray(0)) // 快件
            add("stations", JsonArray(0)) // 行程
        }
        // Derives the button and status fields and stores the detail as data["arrangeInfo"], which
        // the station and log callbacks later change.
        arrangeSimpleTrans(getDetailData())

        // 控制页面展示
        val tabList = JsonArray()
        // The three tabs hold a tabId and a tabProperty, which names the key in `data` that
        // loadOrders lists. Tab 1 is current at start. The ticket and freight counts in the tab
        // names come from the detail, and appointmentFreightsData later replaces the freight count
        // with the size of the response.
        val control = JsonObject().apply {
            // 顶部tab栏目
            tabList.add(JsonObject().apply {
                addProperty("tabId", 1)
                addProperty("tabName", "座位单(" + getDetailData().joAsInt("seatTicketNum") + ")")
                addProperty("tabProperty", "tickets")
            })
            tabList.add(JsonObject().apply {
                addProperty("tabId", 2)
                addProperty("tabName", "货运单(" + getDetailData().joAsInt("carry_num") + ")")
                addProperty("tabProperty", "freights")
            })
            tabList.add(JsonObject().apply {
                addProperty("tabId", 3)
                addProperty("tabName", "行程")
                addProperty("tabProperty", "stations")
            })
            add("tabList", tabList)
            addProperty(KEY_CURRENT_TAB_ID, 1)
            addProperty("tabCount", tabList.size())
        }
        data.add("control", control)

        // Tickets load first, with the waiting-dialog subscriber. Stations load at once without a
        // dialog so that the start and end addresses in arrangeInfo get filled. Freights load only
        // on a tab-2 click or a pull.
        byArgSNo(true)
        appointmentStationsData(false) // 行程
        // Fills arrange_log and the health-code flag on arrangeInfo, then reloads the page.
        arrangeOrdersData() // 操作流水及健康码按钮
    }

    /**
     * 查询
     */
    private fun initSearchEt() {
        val etSearch = findViewById<EditText>(R.id.etSearch)
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // Every edit re-filters the current tab's cached array locally, with no network
            // request. Surrounding blanks are trimmed first.
            override fun afterTextChanged(editable: Editable?) {
                search(editable.toString().trim())
            }
        })

    }

    /** 上车乘客信息,下车乘客信息,上下车货物信息浮层信息(默认浮层)  */
    private fun initPop() {
        // Rows in the popup use the same type codes, so phone and map actions in the popup are
        // handled by onItemClick.
        popAdapter.setOnRvItemClickListener(this)

        popInfo = PopUtil.buildBasePop(this, R.layout.pop_passenger_info) { v ->
            popInfoV = v
            val vNav = v.findViewById<View>(R.id.vNav)
            val fivClose = v.findViewById<View>(R.id.fivClose)
            vNav.setBackgroundColor(Color.WHITE)

            val rv = v.findViewById<RecyclerView>(R.id.rv)

            // The close icon only dismisses the popup. The list contents stay until the next
            // showPop or pull.
            fivClose.setOnClickListener { popInfo.dismiss() }
            rv.addItemDecoration(rvDivider)
            rv.setLayoutManager(LinearLayoutManager(this))
            rv.setAdapter(popAdapter)
        }
    }

    /**
     * Replaces the popup list with one map per element of orders and opens the popup. It relies on
     * popInfoV being set, which happens in the popup's build callback.
     */
    private fun showPop(title: String, orders: JsonArray) {
        popInfoV.findViewById<TextView>(R.id.tvTitle).setText(title)
        popAdapter.getItemList().clear()

        orders.forEach {
            val orderJo = it.asJsonObject
            val orderMap = orderJo.toMap()
            val _data = orderJo.toString()
            // Keeps the element's full JSON as a string. onItemClick parses "_data" back into a
            // JsonObject for handlers that read nested arrays or fields.
            orderMap.put("_data", _data)
            popAdapter.getItemList().add(orderMap)
        }
        popAdapter.notifyDataSetChanged()
        popInfo.show()
    }

    /**
     * 任务订单 表格形式
     */
    private fun initOrdersRv() {
        rvOrders = findViewById(R.id.rvOrders)
        // A vertical divider drawable. loadOrders adds it to or removes it from rvOrders depending
        // on the tab.
        rvDivider = DividerItemDecoration(this, LinearLayoutManager.VERTICAL).apply {
            setDrawable(resources.getDrawable(R.drawable.linear_vertical_divider_1dot2))
        }

        rvOrders.setLayoutManager(LinearLayoutManager(this))
        orderAdapter.setOnRvItemClickListener(this)
        rvOrders.setAdapter(orderAdapter)
    }

    /**
     * 获取车的行程站点信息
     *
     * @param isNeedWaitDlg
     */
    private fun appointmentStationsData(isNeedWaitDlg: Boolean) {
        val t = "appointmentStations"
        val params = myApp.getTransParams(t, getDetailData())
        // The first callback stops the pull animation and stamps lastRefreshTime, which drives the
        // two-minute auto-refresh in onResume. The second handles the response body.
        DyHpTask(isNeedWaitDlg).launchTrans(this, params, {
            refreshLayout.finishRefresh()
            lastRefreshTime = System.currentTimeMillis();
        }){ jo: JsonObject? ->
            val stations = jo!!["data"].asJsonArray
            // Replaces the cached stations, so the stations tab shows the new route the next time
            // loadOrders runs.
            data.add("stations", stations)
            // 同步站点到Detail
            val arrangeInfo = data["arrangeInfo"].asJsonObject
            // The first station supplies start_address and start_park_name. The last station
            // supplies the end fields only when there are at least two. For example, with 3
            // stations the start comes from index 0 and the end from index 2; with 1 station only
            // the start is written.
            if (stations.size() > 0) {
                val firstStation = stations.get(0).asJsonObject
                arrangeInfo.add("start_address", firstStation["areaName"])
                arrangeInfo.add("start_park_name", firstStation["parkName"])
            }
            if (stations.size() > 1) {
                val endStation = stations.get(stations.size() - 1).asJsonObject
                arrangeInfo.add("end_address", endStation["areaName"])
                arrangeInfo.add("end_park_name", endStation["parkName"])
            }

            // loadData runs arrangeSimpleTrans again on the changed arrangeInfo and rebinds, so
            // the new addresses appear in the header.
            this@AppointmentOrdersActivity3.loadData()
        }
    }

    /**
     * 获取操作流水及app端是否显示健康码按钮
     */
    private fun arrangeOrdersData() {
        val t = "arrangeOrders"
        val params = myApp.getTransParams(t, getDetailData())
        DyHpTask(false).launchTrans(this, params) { res: JsonObject? ->
            val arrangeInfo = data["arrangeInfo"].asJsonObject
            // Gets data["arrangeInfo"], which initData's arrangeSimpleTrans stored before this
            // request was sent.
            val dataT = res!!.getAsJsonObject("data")
            // The log is replaced only when the response holds an array; otherwise the previous
            // log stays. arrangeSimpleTrans guarantees that some array exists.
            if (dataT.has("arrange_log") && dataT["arrange_log"].isJsonArray) {
                arrangeInfo.add("arrange_log", dataT["arrange_log"])
            }// 同步操作流水到Detail
            // Copied without a check. loadData reads it with joAsInt to decide whether the
            // top-right health-code entry is shown.
            arrangeInfo.add("is_show_health_code_btn", dataT["is_show_health_code_btn"])
            this@AppointmentOrdersActivity3.loadData()
        }
    }

    /**
     * 获取车的快件信息
     *
     * @param isNeedWaitDlg
     */
    private fun appointmentFreightsData(isNeedWaitDlg: Boolean) {
        val t = "appointmentFreights"
        val params = myApp.getTransParams(t, getDetailData())
        // Same completion handling as the stations request: it stops the refresh animation and
        // records the refresh time.
        DyHpTask(isNeedWaitDlg).launchTrans(this, params, {
            refreshLayout.finishRefresh()
            lastRefreshTime = System.currentTimeMillis();
        }, {
                // A missing or JSON-null "data" leaves the cached freights and the tab title
                // unchanged and skips loadData.
                res: JsonObject? -> if (res!!["data"] != null && !res["data"].isJsonNull
        ) {
            // The tab title is then rebuilt from the actual response size. For example, 4 freight
            // items give a title ending in "(4)", replacing the carry_num count set in initData.
            data.add("freights", res["data"])
            // 同步Tab数
            this@AppointmentOrdersActivity3.getTab("2")?.addProperty("tabName", "货运单(" + res["data"].asJsonArray.size() + ")")
            // Reloads so the freight tab's list and title are rebound from the new data.
            this@AppointmentOrdersActivity3.loadData()
        }
        })
    }

    /**
     * 根据排班编号获取车的订单
     *
     * @param isNeedWaitDlg
     */
    private fun byArgSNo(isNeedWaitDlg: Boolean) {
        val params = JsonObject()
        // The arrangeCode element is copied as is from the detail into the request body.
        params.add("arrangeCode", getDetailData()?.get("arrange_code"))

        // Without sub_arrange_code, fragmentOrder is 0. Otherwise it is the second "_"-separated
        // segment, so a code like "X_2" sends "2".
        if (TextUtils.isEmpty(GsonHelper.joAsString(getDetailData(), "sub_arrange_code"))) {
            params.addProperty("fragmentOrder", 0)
        } else {
            val sub_arrange_code = GsonHelper.joAsString(getDetailData(), "sub_arrange_code").split("_")
            params.addProperty("fragmentOrder", sub_arrange_code[1])
        }

        // The two branches differ only in the subscriber class used for the response. AutoDispose
        // ends the subscription at ON_DESTROY, and results are delivered on the main thread.
        if (isNeedWaitDlg) {
            services.byArgSNo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(
                    AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this,
                            Lifecycle.Event.ON_DESTROY)))
                .subscribe(TicketsProgressSubscriber(this))
        } else {
            services.byArgSNo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(
                    AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this,
                            Lifecycle.Event.ON_DESTROY)))
                .subscribe(TicketsSubscriber(this))
        }
    }

    /**
     * 根据订单编号查分流信息，（获取分流信息）
     *
     * @param position 下标
     */
    private fun getOrderExtendWithShuntByOrderItemNos(position: Int) {
        // position indexes the adapter's current (possibly filtered) list. "_index" maps it back
        // to the ticket's index in data["tickets"]. If a search leaves tickets 0 and 3 visible,
        // position 1 carries _index 3.
        val ticketIndex = NumUtil.getInt(orderAdapter.getItemList()[position]["_index"])
        // The ticket JSON is wrapped in an AtomicReference and handed to the response subscriber
        // together with the row position.
        val order = AtomicReference<JsonObject?>(data.getAsJsonArray("tickets")[ticketIndex].asJsonObject)
        val params = JsonObject().apply {
            add("orderItemNos", order.get()!!.getAsJsonArray("orderItemNos"));

            // fragmentOrder follows the same rule as in byArgSNo: 0 when sub_arrange_code is
            // empty, otherwise its second "_" segment.
            if (TextUtils.isEmpty(GsonHelper.joAsString(getDetailData(), "sub_arrange_code"))) {
                addProperty("fragmentOrder", 0)
            } else {
                val sub_arrange_code = GsonHelper.joAsString(getDetailData(), "sub_arrange_code").split("_")
                addProperty("fragmentOrder", sub_arrange_code[1])
            }
        }

        // Runs on the io scheduler, delivers on the main thread, and is disposed at ON_DESTROY
        // like the other Retrofit calls.
        services.getOrderExtendWithShuntByOrderItemNos(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(this,
                        Lifecycle.Event.ON_DESTROY)))
            .subscribe(AppointmentOrdersActivity3GetOrderExtendWithShuntByOrderItemNosClosure(this, position, order))
    }

    /**
     * 请求数据完成后调用
     */
    internal fun loadData() {
        // 因为数据有所变动，所以需要重新转换
        if (data.has("arrangeInfo")) {
            // loadData is the shared end point of every data callback. The detail is replaced by
            // arrangeInfo and passed through arrangeSimpleTrans again, so the derived flags match
            // fields that a response just merged in.
            setDetailData(data.getAsJsonObject("arrangeInfo"))
            arrangeSimpleTrans(getDetailData())
        }

        // Only the value 1 shows the top-right health-code entry; any other value or a missing
        // field hides it.
        if (getDetailData().joAsInt("is_show_health_code_btn") == 1) {
            this.showTopRightIcon()
        } else {
            this.hideTopRightIcon()
        }

        // 加载Detail,Controls
        getDetailMap().putAll(getDetailData().toMap())

        // 加载操作日志
        if (getDetailData() != null) {
            // The log view receives the arrange_log array, which arrangeSimpleTrans always sets to
            // an array.
            reportLogs.setLogs(getDetailData()!!.getAsJsonArray("arrange_log"))
        }

        // 加载控制
        val control = data.getAsJsonObject("control")
        // isShowSearch is dropped on each reload and set again only by a tab click.
        getControlMap().remove("isShowSearch") // 及时更新控制
        if (getControlMap().containsKey(KEY_CURRENT_TAB_ID)) {
            control.remove(KEY_CURRENT_TAB_ID)
        }
        getControlMap().putAll(control.toMap(false))

        // 加载订单
        loadOrders(getCurrentOrdersPro())

        // 页面加载
        this.rebindControl()
        // Both maps are rebound after the list is rebuilt, so header, tabs and rows reflect the
        // same data.
        this.rebindDetail()
    }

    /**
     * 刷新车辆信息
     */
    private fun pull() {
        // The popup shows rows from the old data, so it is closed before new data arrives.
        if (popInfo.isShowing) {
            popInfo.dismiss()
        }
        tvNoResult.setVisibility(View.INVISIBLE)
        //同步操作流水
        arrangeOrdersData()
        // Only the current tab's source is fetched again, and the other cached arrays keep their
        // old contents. arrangeOrdersData above runs on every pull regardless of tab.
        if (getCurrentTabId() == "1") {
            byArgSNo(false)
        } else if (getCurrentTabId() == "2") {
            appointmentFreightsData(false)
        } else if (getCurrentTabId() == "3") {
            appointmentStationsData(false)
        }
    }

    /**
     * 加载订单
     *
     * @param pro
     */
    private fun loadOrders(pro: String, searchTxt: String = "") {
        // When the property is empty, missing or not an array, the method returns without touching
        // the adapter, so the previous rows stay visible.
        if (TextUtils.isEmpty(pro)) return
        if (data.has(pro) == false) return
        if (data.get(pro).isJsonArray == false) return
        val orders = data.getAsJsonArray(pro)
        orderAdapter.getItemList().clear()
        // i counts only the rows that are kept, so "_position" equals the adapter index. j is the
        // element's index in the source array and becomes "_index".
        var i: Int = 0

        for (j in 0..orders.size() - 1) {
            val order = orders.get(j).asJsonObject
            // 按搜索词过滤
            if (TextUtils.isEmpty(searchTxt) == false && order.has("searchTexts")) {
                // Elements without searchTexts are always kept, even with a filter. Otherwise an
                // element stays if any entry contains the text, ignoring case; for example "ab"
                // matches "xABy".
                var flag = false
                for (textE in order.getAsJsonArray("searchTexts")) {
                    if (textE.asString.contains(searchTxt, true)) {
                        // 字符串包含
                        flag = true;
                        break;
                    }
                }

                if (!flag) {
                    continue;
                }
            }

            // The map gets the two indexes and the raw JSON in "_data", which click handlers and
            // the shunt lookup use later.
            val orderMap = order.toMap().apply {
                put("_position", i++)
                put("_index", j)
                val _data = order.toString()
                put("_data", _data)
            }

            orderAdapter.getItemList().add(orderMap)
        }
        // The empty-result view appears for an empty tab or a search with no matches.
        tvNoResult.visibility = if (orderAdapter.getItemList().isEmpty()) View.VISIBLE else View.GONE

        if (pro == "stations") {
            // The stations tab is drawn without dividers and the other tabs with one. The count
            // checks keep the divider from being added twice.
            if (rvOrders.getItemDecorationCount() > 0) {
                rvOrders.removeItemDecoration(rvDivider)
            }
        } else {
            if (rvOrders.getItemDecorationCount() == 0) {
                rvOrders.addItemDecoration(rvDivider)
            }
        }

        // Full rebind, since both the contents and the row count may have changed.
        orderAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()

        // For example, returning after 3 minutes gives 180000 > 120000 ms, and autoRefresh runs
        // the refresh listener set in initView, which calls pull().
        if (System.currentTimeMillis() - lastRefreshTime > REFRESH_INTERVAL) {
            refreshLayout.autoRefresh() // 自动刷新
        }
    }

    internal fun getTab(tabId: String): JsonObject? {
        // Returns null when control or tabList is missing or no tab's tabId, read as a string,
        // equals the argument.
        var control = data.getAsJsonObject("control")
        var tabList = control?.getAsJsonArray("tabList")
        return tabList?.firstOrNull {
            it.joAsString("tabId") == tabId
        }?.asJsonObject
    }

    override fun onItemClick(view: View?, item: Any?, type: Int) {
        // A tap that follows the previous one too quickly is ignored.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        item as MutableMap<String, Any>

        // _data is parsed for every click, although only some cases read it.
        val _data = GsonHelper.fromObject(item["_data"])
        when (type) {
            // 切换tab
            1 -> {
                // A tab item carries tabId and isShowSearch, and both are stored as strings in the
                // control map. getCurrentTabId compares them as strings ("1", "2", "3").
                getControlMap().put(KEY_CURRENT_TAB_ID, (item["tabId"] ?: "").toString())
                getControlMap().put("isShowSearch", (item["isShowSearch"] ?: "").toString())
                this.rebindControl()

                // The cached list for the new tab is shown at once, even if it is still empty.
                this.loadOrders(getCurrentOrdersPro())

                // 准备订单数据
                if (getCurrentTabId() == "2") {
                    // Freights are fetched on the first visit only when the detail reports
                    // carry_num > 0 and nothing is cached. Stations are fetched whenever the cache
                    // is empty.
                    if (getDetailData().joAsInt("carry_num") > 0 && data.get("freights")?.asJsonArray?.size() == 0) {
                        appointmentFreightsData(true)
                    }
                } else if (getCurrentTabId() == "3") {
                    if (data.get("stations")?.asJsonArray?.size() == 0) {
                        appointmentStationsData(true)
                    }
                }
            }
            // 城际订单详情
            21 -> {
                openIntercityDetail(item["orderNo"].toString())

            }
            // Codes 11, 14/15 and 16/22 pass the encrypted passenger, driver or contact phone to
            // MyHelper.desensitizedData. Codes 55 and 56 call MyHelper.callMobile with a plain
            // number.
            11 -> {
                val mobile = (item["passengerMobileEncryption"] ?: "").toString()
                MyHelper.desensitizedData(this, mobile)
            }
            12,13 -> {
                // 地址信息
                val lat = NumUtil.getDouble(item["lat"])
                // Latitude and longitude are joined as "lat,lng". For example, 30.5 and 114.3 give
                // "30.5,114.3", which goToBaiDuMap receives with the address text.
                val lng = NumUtil.getDouble(item["lng"])
                val address = (item["address"] ?: "").toString()
                val latLng = "$lat,$lng"

                orderPresenter.goToBaiDuMap(latLng, address)
            }

            14,15 ->{
                val phone = (item["driverPhoneEncryption"] ?: "").toString()
                MyHelper.desensitizedData(this, phone)
            }
            16,22 -> {
                val phone = (item["contactPhoneEncryption"] ?: "").toString()
                MyHelper.desensitizedData(this, phone)

            }

            // Opens the full order screen by the row's id, through the request in
            // openOrderDetails.
            30 -> // 订单列表项点击
                this.openOrderDetails(item["id"].toString())
            31 -> {
                // 出发地址导航
                val startAddressLat = NumUtil.getDouble(item["start_address_lat"])
                val startAddressLng = NumUtil.getDouble(item["start_address_lng"])
                val startAddress = item["start_address"].toString()
                val startAddressLatLng = "$startAddressLat,$startAddressLng"
                orderPresenter.goToBaiDuMap(startAddressLatLng, startAddress)
            }
            32 -> {
                // 到达地址导航
                val endAddressLat = NumUtil.getDouble(item["end_address_lat"])
                val endAddressLng = NumUtil.getDouble(item["end_address_lng"])
                val endAddress = item["end_address"].toString()
                val endAddressLatLng = "$endAddressLat,$endAddressLng"
                orderPresenter.goToBaiDuMap(endAddressLatLng, endAddress)
            }
            51 -> {
                // 上车乘客信息
                val boardingPassengers = _data.getAsJsonArray("boardingPassengers") ?: return
                // If the row's JSON has no such array, the elvis return makes the tap do nothing.
                showPop("上车乘客信息", boardingPassengers)
            }
            52 -> {
                // 下车乘客信息
                val alightingPassengers = _data.getAsJsonArray("alightingPassengers") ?: return
                showPop("下车乘客信息", alightingPassengers)
            }
            53 -> {
                // 上车货物信息
                val boardingGoods = _data.getAsJsonArray("boardingGoods") ?: return
                showPop("上车货物信息", boardingGoods)
            }
            54 -> {
                // 下车货物信息
                val alightingGoods = _data.getAsJsonArray("alightingGoods") ?: return
                showPop("下车货物信息", alightingGoods)
            }
            55 -> {
                // 发货人手机号
                val mobile = (item["send_user_mobile"] ?: "").toString()
                MyHelper.callMobile(this, mobile)
            }
            56 -> {
                val phone = (item["passenger_mobile"] ?: "").toString()
                MyHelper.callMobile(this, phone)
            }

            // When the request succeeds, the row's map is marked flowDriverNotCome = "1" and only
            // that row is rebound, using its "_position".
            61 -> orderPresenter.flowDriverNotCome(_data) { res: JsonObject? ->
                item.put("flowDriverNotCome", "1")
                val position = NumUtil.getInt(item["_position"])
                orderAdapter.notifyItemChanged(position)
            }
            62 -> {
                val orderNo = _data.joAsString("orderNo")
                orderPresenter.print(orderNo)
            }
            63 -> orderPresenter.orderNegotiation(_data)
            64 -> {
                // When the return request succeeds, a full refresh runs through pull(), so the
                // list reflects the new order state.
                orderPresenter.applyReturn(_data) { res: JsonObject? ->
                    toastMsg("操作成功")
                    refreshLayout.autoRefresh()
                }
            }
            65 -> {
                // Codes 65 and 66 open the shunt dialog in mode "1" or "2". On confirm, the shunt
                // info for that row is queried again by its adapter position.
                val dialog = ShuntDialog(this, "1", _data)
                dialog.setOnSureListener {
                    // The cast expects "_position" to be the Int that loadOrders stored.
                    this.getOrderExtendWithShuntByOrderItemNos((item["_position"] as Int))
                }
                dialog.show()
            }
            66 -> {
                val dialog = ShuntDialog(this, "2", _data)
                dialog.setOnSureListener {
                    this.getOrderExtendWithShuntByOrderItemNos(
                        (item["_position"] as Int))
                }
                dialog.show()
            }

            67 -> {
                // 乘客列表
                val passengerSeat = _data.getAsJsonArray("passengerSeat")
                // Shows the order's passenger seats in the shared popup under its own title.
                showPop("订单乘客信息", passengerSeat)
            }

            68 -> {
                val orderNo = _data.joAsString("orderNo")
                val arrangeCode = _data.joAsString("arrangeCode")

                // Passes the order number and the arrange code of the clicked order.
                orderPresenter.goToRealNameQRCode(orderNo, arrangeCode, null)
            }
        }
    }

    /**
     * 更新服务状态
     */
    private fun updateServiceStatus(v: View) {
        // The button's current label is sent as the action to perform, so the visible text decides
        // the transition.
        val serviceBtn = v as TextView
        val text = serviceBtn.text.toString().trim()

        // 请求期间禁用按钮
        serviceBtn.setEnabled(false)

        // 更改服务
        val arrangeInfo = ArrangeInfo.newInstance(getDetailData().toString())
        // The button stays disabled while the request runs, and the second lambda enables it
        // again. On success, the returned arrangeInfo replaces the detail, is passed through
        // arrangeSimpleTrans again, and only the detail binding is refreshed, not the lists.
        arrangePresenter.updateServiceStatus(arrangeInfo, text, { res: JsonObject, resM: String ->
            this.setDetailData(res.getAsJsonObject("data").getAsJsonObject("arrangeInfo"))
            arrangeSimpleTrans(getDetailData())
            getDetailMap().putAll(getDetailData().toMap())
            this.rebindDetail()
        }, {
            serviceBtn.setEnabled(true)
        })
    }

    /** 查询  */
    private fun search(searchTxt: String) {
        // Filters within the current tab's cached array; the text resets on the next plain
        // loadOrders call.
        this.loadOrders(getCurrentOrdersPro(), searchTxt)
    }

    private fun goToAddressDistribution() {
        // Nothing happens unless some response has put "addressDistribution" into data; its JSON
        // text is passed as the "detail" extra.
        if (data.has("addressDistribution") == false) return
        val intent = Intent(this, AddressDistributionActivity::class.java)
        intent.putExtra("detail", data.get("addressDistribution").toString())
        startActivity(intent)
        return
    }

    /**
     * 跟车司机倒计时到点后，更新订单的倒计时状态
     * @param second
     */
    private fun flowDriverCountDownTask(second: Long) {
        // Ticks that belong to another arrange are ignored: the timer's arrange code must equal
        // this page's arrange_code.
        val arrangeCode: String = getDetailData().joAsString("arrange_code");
        val flowDriverTime: Long = getDetailData().joAsLong("waitFlowDriverTime");
        val outTime: Long = getDetailData().joAsLong("waitFlowDriverOutTime");
        if (arrangeCode != ArrangePresenter.Companion.flowTimerArrangeCode) {
            return;
        }
        // For example, with waitFlowDriverTime 300, tick 300 marks every ticket "0". A tick equal
        // to waitFlowDriverOutTime marks them "" instead.
        val flowDriverFlag = second == flowDriverTime;
        val outFlag = second == outTime;
        if (flowDriverFlag || outFlag) {
            // waitFlowDriverTime is zeroed so that later ticks no longer match the first deadline.
            getDetailData()?.addProperty("waitFlowDriverTime", 0)

            // The flag is written to the cached ticket JSON, so lists rebuilt later by loadOrders
            // carry it.
            data.getAsJsonArray("tickets")?.forEach {
                it.asJsonObject.addProperty("isFlowDriverCountDownFinish", if (outFlag) "" else "0")
            }
            if (getCurrentOrdersPro() == "tickets") {
                // When tickets are on screen, the displayed maps are updated too, because they
                // were built from the tickets when the list was loaded.
                orderAdapter.getItemList().forEach { it["isFlowDriverCountDownFinish"] = if (outFlag) "" else "0" }
            }
            orderAdapter.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View?) {
        // The same double-tap guard as onItemClick applies to every view click.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        when (v?.id) {
            R.id.fivTopRight -> {
                val arrangeCode: String = getDetailData().joAsString("arrange_code");
                arrangePresenter.goToUploadHealthCode(arrangeCode,null);
            }
            R.id.llAddressDistribution -> goToAddressDistribution()
            // The report request gets the whole detail object, and runs only when the detail is
            // non-null.
            R.id.tvReport -> getDetailData()?.let {
                arrangePresenter.reportTime(it);
            }

            R.id.tvAccount -> {
                // A fresh ArrangeInfo is built from the current detail JSON for each tap.
                val arrangeInfo =ArrangeInfo.newInstance(getDetailData().toString())
                arrangePresenter.goToRenderAccount(arrangeInfo,null, null, 0);
            }
            R.id.tvService -> updateServiceStatus(v!!)
            else -> super.onClick(v)
        }
    }

    private fun getCurrentTabId(): String {
        // Returns "" when no tab has been stored yet.
        return (getControlMap()[KEY_CURRENT_TAB_ID] ?: "").toString()
    }

    private fun getCurrentTab(): JsonObject? {
        return getTab(getCurrentTabId())
    }

    private fun getCurrentOrdersPro(): String {
        // The tabProperty of the current tab, e.g. "tickets" for tab 1, names the array that
        // loadOrders lists.
        return getCurrentTab().joAsString("tabProperty")
    }

    /**
     * 打开订单详情(根据订单ID查询)
     * @param orderId
     */
    private fun openOrderDetails(orderId: String) {
        // Only one lookup runs at a time; loadingDlg is reset in the response callback.
        if (loadingDlg != null) return
        loadingDlg = LoadingDialog(this).setMsg("")
        if (loadingDlg != null) {
            loadingDlg!!.show()
        }
        // Posts order_id to getLatestOrder under api_driver_order. On success it opens
        // OrderDetailsActivity with the parsed OrderInfo. On failure it shows the server message,
        // or the network error string when that message is empty.
        val params = myApp.getReqParams()
        params.put("order_id", orderId)
        OkHttpHelper.postMap(this, "api_driver_order", "getLatestOrder", params
        ) { responseData: ResponseData ->
            if (loadingDlg != null) {
                loadingDlg!!.dismiss()
            }
            // Cleared in every outcome, so the next tap can start a new lookup.
            loadingDlg = null
            if (responseData.isSuccess) {
                val order_obj = OrderInfo.newInstance(responseData.data)
                // This local Bundle shadows the data field only inside this callback.
                val data = Bundle()
                data.putSerializable("order_obj", order_obj)
                val i = Intent(this, OrderDetailsActivity::class.java)
                i.putExtras(data)
                this.startActivity(i)
            } else if (!MyHelper.isEmpty(responseData.msg)) {
                MyHelper.showMsg(this, responseData.msg)
            } else {
                MyHelper.showMsg(this, this.resources.getString(R.string.error_network))
            }
        }
    }

    /**
     * 打开城际订单详情(根据订单号查询)
     */
    private fun openIntercityDetail(
        orderNo: String
    ) {
        val i = Intent(this, OrderDetailIntercityActivity::class.java)
        i.putExtra("orderNo", orderNo)
        // fragmentOrder is added only when sub_arrange_code is neither JSON null nor empty. A code
        // like "X_2" passes "2".
        if (!getDetailData()!!["sub_arrange_code"].isJsonNull
            && !TextUtils.isEmpty(getDetailData()!!["sub_arrange_code"].asString)
        ) {
            val fragmentOrder = getDetailData()!!["sub_arrange_code"].asString.split("_")
            i.putExtra("fragmentOrder", fragmentOrder[1])
        }
        startActivity(i)
    }


    /**
     * Edits the given object in place: it adds display flags and button labels, then stores it as
     * data["arrangeInfo"]. It is safe to run again on its own output, which loadData and
     * updateServiceStatus do after each change.
     */
    private fun arrangeSimpleTrans(arrange: JsonObject?) {
        if (arrange == null) return

        val driverConfirmStatus = GsonHelper.joAsInt(arrange, "driver_confirm_status")
        val serviceStatus = GsonHelper.joAsInt(arrange, "main_driver_service_status")
        val accountStatus = GsonHelper.joAsInt(arrange, "bill_status")
        val payStatus = GsonHelper.joAsInt(arrange, "driver_pay_status")
        val seatTicketNum = GsonHelper.joAsInt(arrange, "car_seat_num")
        val sellSeatTicketNum = GsonHelper.joAsInt(arrange, "did_sale_seat_num")
        val lockSeatTicketNum = GsonHelper.joAsInt(arrange, "lock_seat_num")
        val tickedNum = GsonHelper.joAsInt(arrange, "order_num")
        val freightNum = GsonHelper.joAsInt(arrange, "carry_num")
        val expressBagNum = GsonHelper.joAsInt(arrange, "supplement_num")
        val runTime = GsonHelper.joAsLong(arrange, "run_time")
        val arrangeDirectionType = GsonHelper.joAsString(arrange, "direction_type")
        val pickUpDateTime = GsonHelper.joAsString(arrange, "pick_up_time")

        // 其他操作
        val dropOffOrdinal = NumUtil.getInt(arrangeDirectionType, -100)
        val isDropOff = DirectionType.DROP_OFF.getOrdinal() == dropOffOrdinal

        // A missing or non-array log is replaced by an empty array, so later code can always read
        // it as an array.
        if (!arrange.has("arrange_log") || !arrange["arrange_log"].isJsonArray) {
            arrange.add("arrange_log", JsonArray(0))
        }

        // 按钮配置:1:是，0:否
        arrange.addProperty("isShowReportTimeBtn", if (isDropOff) 1 else 0)
        // Defaults: the service button is shown with the start label, the account button is
        // hidden, and the report button is shown only for drop-off. The checks below then turn
        // buttons off or relabel them.
        arrange.addProperty("isShowHelpMakeOrderBtn", 0) // 1:是，0:否
        arrange.addProperty("serviceBtnText", "开始服务")
        arrange.addProperty("accountBtnText", "报账")
        // 服务按钮
        arrange.addProperty("isShowServiceBtn", 1) // 服务按钮:1:是，0:否
        arrange.addProperty("isShowAccountBtn", 0) // 账务按钮:1:是，0:否
        arrange.addProperty("isShowReportTimeBtn", if (isDropOff) 1 else 0) // 签到按钮:1:是，0:否

        // 按钮控制
        arrange.addProperty("isShowReportTimeBtn", if (isDropOff) 1 else 0)

        // 解析上车时间
        if (pickUpDateTime.length > 5) {
            // Values longer than 5 characters are parsed as "yyyy-MM-dd HH:mm", cut down to HH:mm,
            // and the full value is kept in pick_up_date_time. On a later pass the value is
            // already HH:mm (length 5), so it is not parsed again, and the else branch keeps the
            // saved full value.
            val pickUpTime = DateTime.of(pickUpDateTime, "yyyy-MM-dd HH:mm")
                .toString("HH:mm")
            arrange.addProperty("pick_up_time", pickUpTime); // 格式化: 11:40
            arrange.addProperty("pick_up_date_time", pickUpDateTime)
        } else if (!arrange.has("pick_up_date_time")) {
            arrange.addProperty("pick_up_date_time", pickUpDateTime)
        }

        GsonHelper.replaceProName(arrange, "finishServiceTime", "main_driver_service_finish_time")

        // 替换String值
        arrange.addProperty("isShowReportLogs", if (arrange.getAsJsonArray("arrange_log").size() == 0) 0 else 1)
        // The status label defaults to pending. SERVICING and SERVICE_FINISHED replace it, and a
        // finished service also hides the report button, as does a pay status at or beyond
        // ACCOUNT_CHECKING.
        arrange.addProperty("mainDriverServiceStatus", "待完成")
        if (serviceStatus == ArrangeServiceStatus.SERVICING.status) {
            arrange.addProperty("mainDriverServiceStatus", "正在服务")
        } else if (serviceStatus == ArrangeServiceStatus.SERVICE_FINISHED.status) {
            arrange.addProperty("mainDriverServiceStatus", "已完成")
            // 按钮控制
            arrange.addProperty("isShowReportTimeBtn", 0)
        }
        if (payStatus >= ArrangePayStatus.ACCOUNT_CHECKING.status) {
            arrange.addProperty("isShowReportTimeBtn", 0)
        }

        // 根据司机确认状态控制按钮
        when (driverConfirmStatus) {
            // Confirm status 10 relabels the service button. Status 15 hides the service and
            // report buttons and shows the account button only for bill_status -2, -1 or 5; 5 also
            // relabels it. For example, bill_status 5 shows a re-report button, and 3 hides it.
            10 -> {
                //服务按钮文案变更
                arrange.addProperty("serviceBtnText", "完成服务")
            }
            15 -> {
                //是否服务按钮 0，1
                arrange.addProperty("isShowServiceBtn", 0)
                // 按钮控制
                arrange.addProperty("isShowReportTimeBtn", 0)
                //判断是报账还是重新报账
                val isShowAccountBtn: Int = if (-2 == accountStatus
                    || -1 == accountStatus
                    || 5 == accountStatus) 1 else 0
                if (5 == accountStatus) {
                    arrange.addProperty("accountBtnText", "重新报账")
                }

                arrange.addProperty("isShowAccountBtn", isShowAccountBtn)
            }
        }
        // fence_finally_notice = 1 hides the report button after all the checks above.
        if (GsonHelper.joAsInt(arrange, "fence_finally_notice") == 1) {
            arrange.addProperty("isShowReportTimeBtn", 0)
        }

        // run_time is taken as seconds and formatted as a year-month-day label for the header.
        arrange.addProperty("departure_date", DateUtil.secondsS2S(runTime.toString() + "", "yyyy年MM月dd日"))

        // Stores the changed object so that loadData and the response callbacks find it under
        // "arrangeInfo".
        data.add("arrangeInfo", arrange)
    }

    /**
     * The layout id passed to the base is 0 because onCreateViewHolder picks a layout for each
     * view type. Rows bind through BR.itemMap and send clicks through BR.click.
     */
    internal inner class OrderAdapter : RvBindAdapter<MutableMap<String, Any?>>(this@AppointmentOrdersActivity3, 0, BR.itemMap, BR.click) {

        override fun getItemViewType(position: Int): Int {
            // A row's type comes from its map's "itemViewType". Types 1, 2, 3 and 5 have their own
            // layouts, and any other value uses the default order layout.
            return NumUtil.getInt(getItem(position)["itemViewType"])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val layoutId: Int = when (viewType) {
                1 -> R.layout.arrange_passenger_info_item
                2 -> R.layout.arrange_order_item3
                3 -> R.layout.arrange_express_item
                5 -> R.layout.arrange_station_item
                else -> R.layout.arrange_order_item2
            }
            val inflater = LayoutInflater.from(thisActivity)
            val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, layoutId, parent, false)
            return ViewHolder(binding)
        }

        /**
         * Only ticket rows (type 2) get extra setup: nested lists for start and end addresses and
         * for start and end shunts, rebuilt each time the row binds.
         */
        override fun initView(view: View, itemViewType: Int, position: Int) {
            super.initView(view, itemViewType, position)
            when (itemViewType) {
                // 订单列表
                2 -> {
                    // The full ticket is read from data["tickets"] through "_index", so type-2
                    // rows must come from the tickets array.
                    val ticket = data.getAsJsonArray("tickets")[NumUtil.getInt(getItemList()[position]["_index"])].asJsonObject

                    val rvStart = view.findViewById<RecyclerView>(R.id.rv_start_address)
                    rvStart.layoutManager = LinearLayoutManager(this@AppointmentOrdersActivity3)
                    var startAdapter = RvBindAdapter<MutableMap<String, Any?>>(this@AppointmentOrdersActivity3, R.layout.item_order_start_address, BR.itemMap, BR.click)
                    startAdapter.setOnRvItemClickListener(this@AppointmentOrdersActivity3)

                    var startIndex = 0
                    ticket["startAddress"].asJsonArray.forEach {
                        startIndex += 1
                        val startJo: JsonObject = it.asJsonObject
                        val startItem = startJo.toMap()

                        // With several addresses each gets a numbered label; for example, two
                        // start addresses give "出发1" and "出发2". A single address gets the plain
                        // label.
                        if (ticket["startAddress"].asJsonArray.size() > 1) {
                            startItem.put("index", "出发" + startIndex)
                        } else {
                            startItem.put("index", "出发")
                        }
                        startAdapter.itemList.add(startItem)
                    }


                    rvStart.adapter = startAdapter

                    val rvEnd = view.findViewById<RecyclerView>(R.id.rv_end_address)
                    rvEnd.layoutManager = LinearLayoutManager(this@AppointmentOrdersActivity3)
                    var endAdapter = RvBindAdapter<MutableMap<String, Any?>>(this@AppointmentOrdersActivity3, R.layout.item_order_end_address, BR.itemMap, BR.click)
                    endAdapter.setOnRvItemClickListener(this@AppointmentOrdersActivity3)

                    var endIndex = 0
                    ticket["endAddress"].asJsonArray.forEach {
                        endIndex += 1
                        val endJo: JsonObject = it.asJsonObject
                        val endItem = endJo.toMap()

                        if (ticket["endAddress"].asJsonArray.size() > 1) {
                            endItem.put("index", "到达" + endIndex)
                        } else {
                            endItem.put("index", "到达")
                        }
                        endAdapter.itemList.add(endItem)
                    }

                    rvEnd.adapter = endAdapter

                    // 订单分流
                    var rvStartShunt = view.findViewById<RecyclerView>(R.id.rv_start_shunt)
                    // The shunt lists use the same item layout and the same click listener as the
                    // address lists.
                    rvStartShunt.layoutManager = LinearLayoutManager(this@AppointmentOrdersActivity3)
                    var startShuntAdapter = RvBindAdapter<MutableMap<String, Any?>>(this@AppointmentOrdersActivity3, R.layout.item_order_shunt, BR.itemMap, BR.click)
                    startShuntAdapter.setOnRvItemClickListener(this@AppointmentOrdersActivity3)

                    var rvEndShunt = view.findViewById<RecyclerView>(R.id.rv_end_shunt)
                    rvEndShunt.layoutManager = LinearLayoutManager(this@AppointmentOrdersActivity3)
                    var endShuntAdapter = RvBindAdapter<MutableMap<String, Any?>>(this@AppointmentOrdersActivity3, R.layout.item_order_shunt, BR.itemMap, BR.click)
                    endShuntAdapter.setOnRvItemClickListener(this@AppointmentOrdersActivity3)

                    // With shuntDriver present, each shunt entry is labelled. howToRide 1 shows
                    // the plate and the driver's name, or an unassigned label when the plate is
                    // missing or empty. Values 2 and 3 show a fixed label and clear driverPhone.
                    if (ticket.get("shuntDriver") != null && !ticket.get("shuntDriver").isJsonNull) {
                        val shuntDriver = ticket["shuntDriver"].asJsonObject

                        var startShuntIndex = 0
                        shuntDriver["startShuntList"].asJsonArray.forEach {
                            startShuntIndex += 1

                            val startShuntItem = it.asJsonObject.toMap()

                            if (shuntDriver["startShuntList"].asJsonArray.size() > 1) {
                                startShuntItem.put("index", "出发分流" + startShuntIndex + ": ")
                            } else {
                                startShuntItem.put("index", "出发分流: ")
                            }

                            if (GsonHelper.joAsInt(it, "howToRide") == 1) {
                                if (startShuntItem["carLicenseNumber"] != null) {
                                    if (!TextUtils.isEmpty(startShuntItem["carLicenseNumber"] as String)) {
                                        startShuntItem.put("driverName", GsonHelper.joAsString(it, "carLicenseNumber") + "  " + GsonHelper.joAsString(it, "driverName"))
                                    } else {
                                        startShuntItem.put("driverName", "暂未指派")
                                    }
                                } else {
                                    startShuntItem.put("driverName", "暂未指派")
                                }
                            } else if (GsonHelper.joAsInt(it, "howToRide") == 2) {
                                startShuntItem.put("driverName", "主线接")
                                startShuntItem.put("driverPhone", "")
                            } else if (GsonHelper.joAsInt(it, "howToRide") == 3) {
                                startShuntItem.put("driverName", "自行前往")
                                startShuntItem.put("driverPhone", "")
                            }

                            startShuntAdapter.itemList.add(startShuntItem)
                        }


                        var endShuntIndex = 0
                        shuntDriver["endShuntList"].asJsonArray.forEach {
                            endShuntIndex += 1

                            val endShuntItem = it.asJsonObject.toMap()

                            if (shuntDriver["endShuntList"].asJsonArray.size() > 1) {
                                endShuntItem.put("index", "到达分流" + endShuntIndex + ": ")
                            } else {
                                endShuntItem.put("index", "到达分流: ")
                            }

                            if (GsonHelper.joAsInt(it, "howToRide") == 1) {
                                if (endShuntItem["carLicenseNumber"] != null) {
                                    if (!TextUtils.isEmpty(endShuntItem["carLicenseNumber"] as String)) {
                                        endShuntItem.put("driverName", GsonHelper.joAsString(it, "carLicenseNumber") + "  " + GsonHelper.joAsString(it, "driverName"))
                                    } else {
                                        endShuntItem.put("driverName", "暂未指派")
                                    }
                                } else {
                                    endShuntItem.put("driverName", "暂未指派")
                                }
                            } else if (GsonHelper.joAsInt(it, "howToRide") == 2) {
                                endShuntItem.put("driverName", "主线自送")
                                endShuntItem.put("driverPhone", "")
                            } else if (GsonHelper.joAsInt(it, "howToRide") == 3) {
                                endShuntItem.put("driverName", "自行前往")
                                endShuntItem.put("driverPhone", "")
                            }

                            endShuntAdapter.itemList.add(endShuntItem)
                        }

                    } else {

                        // Without shuntDriver, the shunt info is requested for this row, and each
                        // address gets a loading placeholder. The request is sent on every bind of
                        // a row whose ticket still lacks shuntDriver.
                        this@AppointmentOrdersActivity3.getOrderExtendWithShuntByOrderItemNos(position)

                        var startShuntIndex = 0
                        ticket["startAddress"].asJsonArray.forEach {
                            startShuntIndex += 1
                            val startShuntItem = it.asJsonObject.toMap()

                            if (ticket["startAddress"].asJsonArray.size() > 1) {
                                startShuntItem.put("index", "出发分流" + startShuntIndex + ": ")
                            } else {
                                startShuntItem.put("index", "出发分流: ")
                            }
                            startShuntItem.put("driverName", "加载中...")
                            startShuntAdapter.itemList.add(startShuntItem)
                        }

                        var endShuntIndex = 0
                        ticket["endAddress"].asJsonArray.forEach {
                            endShuntIndex += 1
                            val endShuntItem = it.asJsonObject.toMap()

                            if (ticket["endAddress"].asJsonArray.size() > 1) {
                                endShuntItem.put("index", "到达分流" + endShuntIndex + ": ")
                            } else {
                                endShuntItem.put("index", "到达分流: ")
                            }
                            endShuntItem.put("driverName", "加载中...")
                            endShuntAdapter.itemList.add(endShuntItem)
                        }

                    }


                    // The nested adapters are attached after they are filled, so each list shows
                    // its rows as soon as it is attached.
                    rvStartShunt.adapter = startShuntAdapter
                    rvEndShunt.adapter = endShuntAdapter

                }
            }
        }
    }

}
