/*
 * Shows one bus arrangement: a seat map of its orders grouped by line, a line picker, a
 * service-status bottom bar and a per-seat order dialog. The arrangement arrives as JSON in the
 * launching intent; getOrderList fetches the arrangement details into detailData, and loadData
 * fills the line list, picks a default line and calls pickSeats to build the seat rows. detailMap
 * holds the selected line and summary values that rebindDetail pushes to the layout. A custom
 * pull-to-refresh lives in dispatchTouchEvent, which resizes refreshHeader while the app bar is
 * fully expanded and reloads from page 1 on release. A local broadcast receiver, registered in
 * init and removed in onDestroy, applies geofence report updates to the current arrangement.
 */
package cn.quadavan.maindriver.ui.order

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.quadavan.maindriver.BR
import cn.quadavan.maindriver.R
import cn.quadavan.maindriver.bean.ArrangeInfo
import cn.quadavan.maindriver.bean.OrderInfo
import com.selsaza.p.core.util.GsonHelper
import cn.quadavan.maindriver.common.MyHelper
import cn.quadavan.maindriver.custom.ReportTimeLogView
import com.selsaza.p.core.custom.XListViewHeader
import cn.quadavan.maindriver.ui.order.presenter.ArrangePresenter
import cn.quadavan.maindriver.ui.order.presenter.OrderPresenter
import com.selsaza.p.core.util.ButtonUtils
import com.selsaza.p.core.util.ScreenUtil

import com.annimon.stream.Stream
import com.selsaza.p.core.adapter.LvBindAdapter
import com.selsaza.p.core.adapter.RvBindAdapter
import com.selsaza.p.core.ui.TopBarActivity
import com.selsaza.p.core.util.joAsInt
import com.selsaza.p.core.util.joAsString
import com.selsaza.p.core.util.toMap
import com.selsaza.p.dycom.dyApp
import com.selsaza.p.dycom.http.DyHpTask
import com.selsaza.p.dycom.util.NumUtil
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.io.Serializable

import kotlin.math.min

import org.apache.commons.lang3.StringUtils

class ArrangeOrdersActivity : TopBarActivity() {

    /**
     * Parsed from the "arrange_obj" extra in init before initView runs; initView and several click
     * paths dereference it with !!, so that order must be kept.
     */
    private var arrangeInfo: ArrangeInfo? = null

    private lateinit var tvPlanArrivalTitle: TextView
    private lateinit var btnOp: Button
    private lateinit var btnRenderAccount: Button
    private lateinit var btnReportTime: TextView
    private lateinit var llBottom: LinearLayout
    private lateinit var lvOrderList: RecyclerView
    private lateinit var linesAdapter: LvBindAdapter<Map<String, Any>>
    private lateinit var adapter: RvBindAdapter<List<Map<String, Any>>>

    /**
     * Reset to 1 by onRefresh and sent as "page_index"; nothing in this class advances it.
     */
    private var pageIndex = 1

    private lateinit var arrangePresenter: ArrangePresenter
    private lateinit var orderPresenter: OrderPresenter
    
    /**
     * A single dialog built once in initSeatDlg and refilled by showSeatDlg for every seat tap, so
     * its click listeners are rebound each time to the current order.
     */
    private lateinit var seatDlg: Dialog
    
    private var onStopFlag = true

    private lateinit var coordinator: CoordinatorLayout
    private lateinit var refreshHeader: XListViewHeader
    /**
     * Latest vertical offset reported by the AppBarLayout; pull-to-refresh only engages while it
     * is 0.
     */
    private var appBarOffset = 0
    private var llManager: LinearLayoutManager? = null

    /**
     * Y of the previous touch event, used to get per-move deltas; -1 marks no gesture in progress.
     */
    private var lastDownY = -1f
    /**
     * Pull distance in pixels (60dp) past which releasing starts a refresh.
     */
    private var mHeaderViewHeight = 0
    /**
     * Upper bound in pixels (80dp) on how far the refresh header can be stretched.
     */
    private var mHeaderMaxHeight = 0
    /**
     * True from the start of getOrderList until its completion callback; while set, all touches
     * are swallowed and the header is not collapsed.
     */
    private var mPullRefreshing = false

    /**
     * Handles two actions: a fence notice updates the shown arrangement's report label and shows a
     * notice dialog, and a manual-report reminder is forwarded to the presenter with its estimate
     * time.
     */
    private val fenceNoticedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("cn.quadavan.maindriver.ui.order.model.FENCE_NOTICED" == intent.action) {
                val arrangeId = intent.getStringExtra("arrangeId")
                val simpleMsg = intent.getStringExtra("simpleMsg")
                val speechMsg = intent.getStringExtra("speechMsg")
                // Broadcasts may arrive before arrangeInfo is parsed or for another arrangement;
                // both cases are ignored so only the open arrangement is changed.
                val arrangeInfo = this@ArrangeOrdersActivity.arrangeInfo ?: return
                if (arrangeInfo.arrangeId != arrangeId) {
                    return
                }
                // The notice text becomes the stored report name, so later calls to updateViews
                // show the same label on the report button.
                arrangeInfo.reportName = simpleMsg
                btnReportTime.text =
                    if (StringUtils.isBlank(arrangeInfo.reportName)) "预计报时" else arrangeInfo.reportName
                // Arriving at the car park hides the report button only when fenceFinallyNotice is
                // 0; updateViews hides it separately when that flag is 1.
                if (arrangeInfo.fenceFinallyNotice == 0 && "已到车场" == simpleMsg) {
                    btnReportTime.visibility = View.GONE
                }
                arrangePresenter.showFenceNoticeDlg(speechMsg)
            } else if ("cn.quadavan.maindriver.ui.order.model.REMIND_MANUAL_REPORT" == intent.action) {
                // Missing extras default the estimate time to 0.
                val estimateTime = intent.getIntExtra("estimateTime", 0)
                val speechMsg = intent.getStringExtra("speechMsg")
                arrangePresenter.remainManualReport(estimateTime, speechMsg)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView(R.layout.activity_arrange_orders)
        setAndroidNativeLightStatusBar(true)
        hideSpitLine()
        showSpitGap()
        setTopBarTitle("大巴订单")
        hideTopRightIcon()
        arrangePresenter = ArrangePresenter(this)
        orderPresenter = OrderPresenter(this)
        init()
    }

    /**
     * detailMap gets carryNum 0 before any data loads, so the first rebindDetail has a count to
     * show.
     */
    private fun init() {
        detailMap["carryNum"] = 0
        arrangeInfo =
            GsonHelper.fromJson(intent.getStringExtra("arrange_obj"), ArrangeInfo::class.java)
        initView()
        initSeatDlg()
        
        val filter = IntentFilter().apply {
            addAction("cn.quadavan.maindriver.ui.order.model.FENCE_NOTICED")
            addAction("cn.quadavan.maindriver.ui.order.model.REMIND_MANUAL_REPORT")
        }
        // Registered as not exported, so only broadcasts sent from within this app reach the
        // receiver; onDestroy unregisters it.
        ContextCompat.registerReceiver(this, fenceNoticedReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

        // Converted once here; dispatchTouchEvent and updateRefreshHeaderHeight compare pixel
        // heights against these values.
        mHeaderViewHeight = ScreenUtil.dp2px(this, 60f)
        mHeaderMaxHeight = ScreenUtil.dp2px(this, 80f)
        rebindDetail()
    }

    /**
     * Only request code 1 with RESULT_OK is handled; data is assumed non-null for that result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == 1) {
            // A "next" value of "去交钱" closes this screen; any other value only hides the bottom
            // action bar.
            if ("去交钱" == data!!.getStringExtra("next")) {
                finish()
            } else {
                findViewById<View>(R.id.llBottom).visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        // Stops the presenter's countdown task and removes the receiver registered in init before
        // the activity goes away.
        arrangePresenter.removeFlowDriverCountDownTask()
        unregisterReceiver(fenceNoticedReceiver)
        super.onDestroy()
    }

    /**
     * Wires views, the seat adapter and the line list, then renders the bottom bar and starts the
     * first non-manual load.
     */
    private fun initView() {
        initAppBar()
        
        // The shared top-right view is reused as the health-code upload button; it stays invisible
        // until loadData sees is_show_health_code_btn equal to 1.
        val fivUploadHealthCode = findViewById<TextView>(R.id.fivTopRight)
        fivUploadHealthCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResDimension(R.dimen.ts24))
        fivUploadHealthCode.text = "上传健康码"
        fivUploadHealthCode.setTextColor(getResColor(R.color.ml_text_blue))
        fivUploadHealthCode.setOnClickListener(this)
        fivUploadHealthCode.visibility = View.INVISIBLE

        coordinator = findViewById(R.id.coordinator)
        refreshHeader = findViewById(R.id.xlvHeader)
        // The header starts in state 2, the same state dispatchTouchEvent sets when a release
        // triggers a refresh.
        refreshHeader.setState(2)
        findViewById<View>(R.id.reportLog).visibility = View.GONE
        llBottom = findViewById(R.id.llBottom)
        btnOp = findViewById(R.id.btnOp)
        btnRenderAccount = findViewById(R.id.btnRenderAccount)
        tvPlanArrivalTitle = findViewById(R.id.tvPlanArrivalTitle)
        btnReportTime = findViewById(R.id.btnRerender)
        // This first label is "已报时" whenever a report name exists, but updateViews, called a few
        // lines later, replaces it with the report name itself.
        btnReportTime.text = if (StringUtils.isBlank(arrangeInfo!!.reportName)) "预计报时" else "已报时"
        // Each adapter item is one row of seat maps; taps arrive in onItemClick with the row as
        // the item.
        adapter = RvBindAdapter(this, R.layout.arrange_order_item, BR.itemMap, BR.click)
        adapter.setOnRvItemClickListener(this)
        lvOrderList = findViewById(R.id.lvOrderList)
        llManager = LinearLayoutManager(this)
        lvOrderList.layoutManager = llManager
        lvOrderList.adapter = adapter
        
        findViewById<View>(R.id.vShadow).visibility = View.GONE
        findViewById<View>(R.id.flStations).visibility = View.GONE
        initLvLines()

        updateViews()
        onRefresh(false)
    }

    /**
     * Tapping a line merges that line's map into detailMap, re-renders the seats from the cached
     * detailData without a network call, and collapses the picker.
     */
    private fun initLvLines() {
        linesAdapter = LvBindAdapter(this, R.layout.bus_line_item, BR.itemMap, BR.click)
        val lvLines = findViewById<ListView>(R.id.lvStations)
        lvLines.adapter = linesAdapter
        lvLines.setOnItemClickListener { _, _, position, _ ->
            detailMap.putAll(linesAdapter.itemList[position])
            loadData()
            animateLines(false)
        }
    }

    /**
     * Grows or shrinks flStations to the height of vMeasurer over 200 ms; the shadow follows the
     * same visibility. For a 300px target, a value of 120 gives 120px when showing and 180px when
     * hiding.
     */
    private fun animateLines(isShow: Boolean) {
        val cvStations = findViewById<View>(R.id.cvStations)
        val vShadow = findViewById<View>(R.id.vShadow)
        val vMeasurer = findViewById<View>(R.id.vMeasurer)
        val fivStation = findViewById<TextView>(R.id.fivStation)
        val targetHeight = vMeasurer.height
        val flStations: View = findViewById(R.id.flStations)
        val lp = flStations.layoutParams
        val animator = ValueAnimator.ofInt(targetHeight).setDuration(200)
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val newHeight = if (isShow) value else targetHeight - value
            val visibility: Int = if (newHeight > 0) View.VISIBLE else View.GONE
            lp.height = newHeight
            flStations.layoutParams = lp
            flStations.visibility = visibility
            vShadow.visibility = visibility
            // Only at the last frame are the arrow glyph, the open/closed tag read by onClick and
            // clickability updated, so a second tap cannot start a competing animation.
            if (value == targetHeight) {
                fivStation.text = Html.fromHtml(if (isShow) "&#xe630;" else "&#xe62c;")
                cvStations.tag = if (isShow) 1 else 0
                cvStations.isClickable = true
            }
        }
        // Disabled before starting and re-enabled in the final frame.
        cvStations.isClickable = false
        animator.start()
    }

    /**
     * Implements pull-to-refresh over the whole screen: moves stretch refreshHeader at 1/1.8 of
     * the finger travel, and releasing past mHeaderViewHeight starts a manual reload.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // ignore touches while refreshing
        if (mPullRefreshing) return true

        val evX = ev.x
        val evY = ev.y
        // When the touch is inside the list and the list is scrolled past its first item, the
        // event goes to normal dispatch so the list keeps scrolling.
        val firstCompletelyVisibleItemPosition = llManager!!.findFirstCompletelyVisibleItemPosition()
        if (ScreenUtil.touchEventInView(lvOrderList, evX, evY) && firstCompletelyVisibleItemPosition > 0) {
            return super.dispatchTouchEvent(ev)
        }

        if (ev.action == MotionEvent.ACTION_DOWN) { // down
            lastDownY = evY
        } else if (ev.action == MotionEvent.ACTION_MOVE) { // moving
            val dy = evY - lastDownY
            lastDownY = evY
            // Stretching needs the app bar fully expanded and either a header already showing or a
            // downward move; returning true keeps the list from also scrolling. For example, a
            // 36px drag adds 20px to the header.
            if (appBarOffset == 0 && (refreshHeader.visiableHeight > 0 || dy > 0)
                && ScreenUtil.touchEventInView(coordinator, evX, evY)) {
                updateRefreshHeaderHeight(dy / 1.8f)
                return true
            }
        } else if (ev.action == MotionEvent.ACTION_UP) { // up
            lastDownY = -1f
            // On release past the threshold the header stays open and a manual refresh starts;
            // otherwise it animates closed.
            if (appBarOffset == 0 && refreshHeader.visiableHeight >= mHeaderViewHeight) {
                refreshHeader.setState(2)
                onRefresh(true)
                return true
            }
            resetRefreshHeaderHeight()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Animates the header from its current height to 0 over 500 ms; for a 90px header, an animated
     * value of 30 gives 60px.
     */
    private fun resetRefreshHeaderHeight() {
        val height = refreshHeader.visiableHeight
        if (height == 0) return
        // refreshing, do nothing.
        if (mPullRefreshing) return
        val animator = ValueAnimator.ofInt(0, height)
        animator.duration = 500
        animator.addUpdateListener { animation -> refreshHeader.visiableHeight = height - (animation.animatedValue as Int) }
        animator.start()
    }

    private fun initAppBar() {
        val appBar = findViewById<AppBarLayout>(R.id.appBar)
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset -> appBarOffset = verticalOffset })
    }

    /**
     * Built once with its close button; showSeatDlg fills the content and shows it.
     */
    private fun initSeatDlg(){
        val v = View.inflate(this, R.layout.dlg_bus_order, null)
        seatDlg = Dialog(this, R.style.BusSeatDialog)
        seatDlg.setContentView(v)
        seatDlg.setCanceledOnTouchOutside(true)
        seatDlg.window?.setWindowAnimations(R.style.DlgInOutStyle) // 添加动画
        val tvClose: View = v.findViewById(R.id.tvClose)
        tvClose.setOnClickListener { seatDlg.dismiss() }
    }

    /**
     * Fills the shared dialog for one seat's order: sender block for express orders, seat text,
     * payment, diversion driver, passenger, remarks, both addresses, then shows it.
     */
    private fun showSeatDlg(orderInfo: OrderInfo, busItemObj: Map<String, Any>) {
        val tvDetail: View = seatDlg.findViewById(R.id.tvDetail)
        tvDetail.setOnClickListener {
            seatDlg.dismiss()
            orderPresenter.goToOrderDetail(orderInfo)
        }
        val tvOrderName: TextView = seatDlg.findViewById(R.id.tvOrderName)
        val tvOrderStatus: TextView = seatDlg.findViewById(R.id.tvOrderStatus)
        val tvSeat: TextView = seatDlg.findViewById(R.id.tvSeat)
        val tvPayStatus: TextView = seatDlg.findViewById(R.id.tvPayStatus)
        val tvPayMoney: TextView = seatDlg.findViewById(R.id.tvPayMoney)
        val tvPayWay: TextView = seatDlg.findViewById(R.id.tvPayWay)

        val tvAddress: TextView = seatDlg.findViewById(R.id.tvAddress)
        tvAddress.paint.isFakeBoldText = true // 加粗
        val tvEndAddress: TextView = seatDlg.findViewById(R.id.tvEndAddress)
        tvEndAddress.paint.isFakeBoldText = true // 加粗
        val tvPassengerTitle: TextView = seatDlg.findViewById(R.id.tvPassengerTitle)

        val tvPassengerName0: TextView? = seatDlg.findViewById(R.id.tvPassengerName0)
        val tvPassengerName: TextView = seatDlg.findViewById(R.id.tvPassengerName)
        val tvPassengerMobile: TextView = seatDlg.findViewById(R.id.tvPassengerMobile)
        val ivPassengerMobile: ImageView = seatDlg.findViewById(R.id.ivPassengerMobile)

        val tvFlowDriverName: TextView = seatDlg.findViewById(R.id.tvFlowDriverName)
        val tvFlowDriverLPN: TextView = seatDlg.findViewById(R.id.tvFlowDriverLPN)
        val ivWeChat: TextView? = seatDlg.findViewById(R.id.ivWeChat)
        val ivFlowDriverMobile: ImageView = seatDlg.findViewById(R.id.ivFlowDriverMobile)
        val ivFlowDriverLocation: ImageView = seatDlg.findViewById(R.id.ivFlowDriverLocation)
        val tvFlowDriverLocation: TextView = seatDlg.findViewById(R.id.tvFlowDriverLocation)

        val tvSendName: TextView = seatDlg.findViewById(R.id.tvSendName)
        val tvSendMobile: TextView = seatDlg.findViewById(R.id.tvSendMobile)

        val tvRemark: TextView = seatDlg.findViewById(R.id.tvRemark)
        val tvComment: TextView = seatDlg.findViewById(R.id.tvComment)
        val tvDriverDist: TextView = seatDlg.findViewById(R.id.tvDriverDist)
        val tvDriverMoney: TextView = seatDlg.findViewById(R.id.tvDriverMoney)
        val tvDriverTime: TextView = seatDlg.findViewById(R.id.tvDriverTime)
        val llSeat: View = seatDlg.findViewById(R.id.llSeat)
        val llTop: View = seatDlg.findViewById(R.id.llTop)
        val llPlanArrival: View = seatDlg.findViewById(R.id.llPlanArrival)
        val llRemark: View = seatDlg.findViewById(R.id.llRemark)
        val llComment: View = seatDlg.findViewById(R.id.llComment)
        val llAddress: View = seatDlg.findViewById(R.id.llAddress)
        val llEndAddress: View = seatDlg.findViewById(R.id.llEndAddress)
        val llFlowDriver: View = seatDlg.findViewById(R.id.llFlowDriver)
        val llSend: View = seatDlg.findViewById(R.id.llSend)

        // Order type 2 shows a sender block only when the sender mobile is present and labels the
        // passenger row "收件："; other types hide the sender block.
        if (2 == orderInfo.orderType.toInt()) { // 送快递
            if (!MyHelper.isEmpty(orderInfo.sendUserMobile)) {
                llSend.visibility = View.VISIBLE
                tvSendName.text = orderInfo.sendUserName
                tvSendMobile.text = orderInfo.getSendUserMobileFmt()
                tvSendMobile.setOnClickListener { orderPresenter.callPhone(orderInfo.id, orderInfo.sendUserMobile) }
            } else {
                llSend.visibility = View.GONE
            }
            tvPassengerTitle.text = "收件："
        } else {
            llSend.visibility = View.GONE
            tvPassengerTitle.text = "乘客："
        }

        tvOrderName.text = "订单号：" + orderInfo.orderNo
        // Seat text is skipped for order types 2 and 5. For other orders, e.g. "45座 12号" with a
        // seat name of "12号", the name is wrapped in a blue font tag; the replace needs the
        // leading space to match.
        if (2 != orderInfo.orderType.toInt() && 5 != orderInfo.orderType.toInt()) {
            var orderItemName = "${orderInfo.itemNum}座 ${orderInfo.orderItemName}"
            val seatName = busItemObj["name"]
            orderItemName = orderItemName.replace(" $seatName", " <font color='#23BCFF'>$seatName</font>")
            tvSeat.text = Html.fromHtml(orderItemName)
            llSeat.visibility = View.VISIBLE
        } else {
            llSeat.visibility = View.GONE
        }
        
        if ("64" == orderInfo.carParkId || "61" == orderInfo.carParkId){
        }
        
        tvOrderStatus.text = orderInfo.orderStatusStr
        val isAdminOrder = "1" == orderInfo.isAdminOrder
        // Admin orders show shouldPayMoney; others show payMoney.
        tvPayMoney.text = "¥" + if (isAdminOrder) orderInfo.shouldPayMoney else orderInfo.payMoney
        tvPayWay.text = orderInfo.takeOrderStr
        tvPayWay.visibility = View.VISIBLE
        
        // The pay status badge is red when isPay is "0" and green for any other value.
        if ("0" == orderInfo.isPay) {
            tvPayStatus.background = getDrawable(R.drawable.conner25_red)
        } else {
            tvPayStatus.background = getDrawable(R.drawable.conner25_green)
        }
        if (ivWeChat != null) {
            ivWeChat.visibility = if ("微信支付" == orderInfo.takeOrderStr) View.VISIBLE else View.GONE
        }
        if (isAdminOrder) {
            tvPayWay.visibility = View.INVISIBLE
            ivWeChat!!.visibility = View.INVISIBLE
        }

        // A bound diversion driver has the name shortened to its first four characters plus "..."
        // when longer than four, and gets the call and location icons.
        if (!MyHelper.isEmpty(orderInfo.kmDriverName)) { // 绑定了分流司机
            tvFlowDriverName.text = if (orderInfo.kmDriverName.length > 4) orderInfo.kmDriverName.substring(0, 4) + "..." else orderInfo.kmDriverName
            tvFlowDriverName.setTextColor(Color.parseColor("#1C1C1C"))
            ivFlowDriverMobile.visibility = View.VISIBLE
            tvFlowDriverLocation.visibility = View.VISIBLE
        } else {
            tvFlowDriverName.text = "暂无"
            tvFlowDriverName.setTextColor(Color.parseColor("#4F4F4F"))
            ivFlowDriverMobile.visibility = View.GONE
            ivFlowDriverLocation.visibility = View.GONE
            tvFlowDriverLocation.visibility = View.GONE
        }
        tvFlowDriverLPN.text = if (!MyHelper.isEmpty(orderInfo.kmCarLicensePlateNum)) "(${orderInfo.kmCarLicensePlateNum})" else ""
        // Opening the driver map needs both a driver name and an imei; each missing value gets its
        // own toast.
        tvFlowDriverLocation.setOnClickListener { 
            if (MyHelper.isEmpty(orderInfo.kmDriverName)) {
                toastMsg("本单暂无分流司机")
                return@setOnClickListener
            }
            if (MyHelper.isEmpty(orderInfo.imei)) {
                toastMsg("分流司机定位失效或已下线")
                return@setOnClickListener
            }
            orderPresenter.goToDriverMap(orderInfo)
        }
        // The icon taps delegate to the text views' click listeners so each action has a single
        // handler.
        ivFlowDriverLocation.setOnClickListener { tvFlowDriverLocation.callOnClick() }
        tvFlowDriverName.setOnClickListener { orderPresenter.callPhone(orderInfo.id, orderInfo.kmDriverMobile) }
        ivFlowDriverMobile.setOnClickListener { tvFlowDriverName.callOnClick() }

        tvPassengerName.setText(orderInfo.passengerName)
        tvPassengerMobile.setText(orderInfo.getPassengerMobileFmt())
        tvPassengerName0?.visibility = View.GONE
        
        tvPassengerName.visibility = View.VISIBLE
        // Names longer than five characters move to the alternate name view when the layout has
        // one.
        if (orderInfo.passengerName.length > 5 && tvPassengerName0 != null) {
            tvPassengerName0.text = orderInfo.passengerName
            tvPassengerName0.visibility = View.VISIBLE
            tvPassengerName.visibility = View.GONE
        }
        tvPassengerMobile.setOnClickListener {
            if (!MyHelper.isEmpty(orderInfo.passengerMobile)) {
                // Calling is allowed only when showPassengerMobile() is true; otherwise the toast
                // says the 48-hour window has passed.
                if (orderInfo.showPassengerMobile()) { // 手机号码是否可显示
                    orderPresenter.callPhone(orderInfo.id, orderInfo.passengerMobile)
                } else {
                    toastMsg("已超过48小时，请勿打扰客人")
                }
            }
        }
        ivPassengerMobile.setOnClickListener { tvPassengerMobile.callOnClick() }

        if (!MyHelper.isEmpty(orderInfo.remark)) {
            tvRemark.text = orderInfo.remark
            llRemark.visibility = View.VISIBLE
        } else {
            llRemark.visibility = View.GONE
        }
        // Chinese commas in the driver label and free-text comment are replaced with ASCII commas,
        // and the two parts are joined by a space.
        var comment: String = orderInfo.ztDriverLabelStr.replace("，", ",") + " "
        comment += orderInfo.ztDriverOtherComment.replace("，", ",")
        if (MyHelper.isEmpty(comment)) {
            llComment.visibility = View.GONE
        } else {
            tvComment.text = comment
            llComment.visibility = View.VISIBLE
        }
        
        // 起始地址
        val startProvinceCode = orderInfo.startProvinceName.trim { it <= ' ' }
        val startCityCode = orderInfo.startCityName.trim { it <= ' ' }
        val startDistrictCode = orderInfo.startDistrictName.trim { it <= ' ' }
        // formatAddress returns an array; element 0 is shown after the city and used as the map
        // label, and element 3 is placed between them.
        val startAddressArr = orderPresenter.formatAddress(orderInfo.startAddress, startProvinceCode, startCityCode, startDistrictCode)
        val startFormatted = startAddressArr[3]
        val startLatLng = orderInfo.startAddressLat + "," + orderInfo.startAddressLng
        tvAddress.text = startCityCode + " " + startFormatted + " " + startAddressArr[0]
        // The tap opens the map at the "lat,lng" string built above.
        tvAddress.setOnClickListener { orderPresenter.goToBaiDuMap(startLatLng, startAddressArr[0]) }

        // 终点地址
        val endProvinceCode = orderInfo.endProvinceName.trim { it <= ' ' }
        val endCityCode = orderInfo.endCityName.trim { it <= ' ' }
        val endDistrictCode = orderInfo.endDistrictName.trim { it <= ' ' }
        val endAddressArr = orderPresenter.formatAddress(orderInfo.endAddress, endProvinceCode, endCityCode, endDistrictCode)
        val endFormatted = endAddressArr[3]
        val endLatLng = orderInfo.endAddressLat + "," + orderInfo.endAddressLng
        tvEndAddress.text = endCityCode + " " + endFormatted + " " + endAddressArr[0]
        tvEndAddress.setOnClickListener { orderPresenter.goToBaiDuMap(endLatLng, endAddressArr[0]) }
        
        
        // The status text set from orderStatusStr is replaced here for driver statuses up to 5, 10
        // and 15; any other value keeps orderStatusStr.
        updateViews(tvOrderStatus, orderInfo.driverConfirmStatus.toInt())
        seatDlg.show()
    }

    /**
     * Maps driverConfirmStatus to a label: up to 5 gives "待完成", 10 gives "正在服务", 15 gives "已完成";
     * other values leave the text unchanged.
     */
    private fun updateViews(tvOrderStatus: TextView, orderStatus: Int) {
        if (orderStatus <= 5) {
            tvOrderStatus.text = "待完成"
        } else if (orderStatus == 10) {
            tvOrderStatus.text = "正在服务"
        } else if (orderStatus == 15) {
            tvOrderStatus.text = "已完成"
        }
    }

    /**
     * Renders the header and bottom bar from arrangeInfo: statuses up to 5 and 10 show the service
     * button, while 15 shows only the billing button when billStatus allows it.
     */
    private fun updateViews() {
        if (arrangeInfo == null) return
        val orderStatus = arrangeInfo!!.driverConfirmStatus.toInt()
        val isDeliver: Boolean = 2 == arrangeInfo!!.directionType.toInt()
        MyHelper.setText(arrangeInfo!!.carParkName, this, R.id.tvCarParkName)
        btnRenderAccount.setVisibility(View.GONE)
        val isDeliver1: Boolean = 2 == arrangeInfo!!.directionType.toInt()
        if (isDeliver1) {
            // Direction type 2 shows the report button, and the arrival title depends on
            // isUpdatedPlanArrival: 0 gives "预计到达", any other value "实际到达".
            tvPlanArrivalTitle.setText(if (arrangeInfo!!.isUpdatedPlanArrival.toInt() == 0) "预计到达" else "实际到达")
            btnReportTime.setVisibility(View.VISIBLE)
        } else {
            btnReportTime.setVisibility(View.GONE)
        }
        llBottom.setVisibility(View.GONE)
        if (orderStatus <= 5) {
            btnOp.setText("开始服务")
            btnOp.setVisibility(View.VISIBLE)
            btnReportTime.setVisibility(if (isDeliver) View.VISIBLE else View.GONE)
            llBottom.setVisibility(View.VISIBLE)
        } else if (orderStatus == 10) {
            btnOp.setText("完成服务")
            btnOp.setVisibility(View.VISIBLE)
            btnReportTime.setVisibility(if (isDeliver) View.VISIBLE else View.GONE)
            llBottom.setVisibility(View.VISIBLE)
        } else if (orderStatus == 15) {
            btnOp.setVisibility(View.GONE)
            btnReportTime.setVisibility(View.GONE)
            // Billing is offered for billStatus "-2", "-1" or "5"; "5" is labelled as a
            // re-submission.
            val showRenderAccount: Boolean = ("-2" == arrangeInfo!!.billStatus
                    || "-1" == arrangeInfo!!.billStatus
                    || "5" == arrangeInfo!!.billStatus)
            if ("5" == arrangeInfo!!.billStatus) {
                btnRenderAccount.setText("重新报账")
            } else {
                btnRenderAccount.setText("报 账")
            }
            btnRenderAccount.setVisibility(if (showRenderAccount) View.VISIBLE else View.GONE)
            llBottom.setVisibility(if (showRenderAccount) View.VISIBLE else View.GONE)
        }
        val reportTime: String = if (StringUtils.isBlank(arrangeInfo!!.reportName)) "预计报时" else arrangeInfo!!.reportName
        btnReportTime.setText(reportTime)
        // Runs last so a final fence notice hides the report button whatever the status branches
        // set.
        if (arrangeInfo!!.fenceFinallyNotice == 1) {
            btnReportTime.setVisibility(View.GONE)
        }
    }

    override fun onResume() {
        super.onResume()
        if (onStopFlag) {
            onStopFlag = false
        }
    }

    /**
     * Linear scan of detailData's "orders" for the first element whose "id" matches; returns null
     * when there is no data, no orders or no match, which onItemClick reports as an unsold seat.
     */
    private fun getOrderById(id: String): JsonObject? {
        var order: JsonObject? = null
        val orders = detailData?.getAsJsonArray("orders")
        if (orders != null) {
            for (je in orders) {
                if (je.joAsString("id") == id) {
                    order = je.asJsonObject
                    break
                }
            }
        }
        return order
    }

    override fun onStop() {
        onStopFlag = true
        super.onStop()
    }

    /**
     * Hides the seat card and empties the adapter before reloading from page 1, so stale seats are
     * not shown while the request runs.
     */
    fun onRefresh(isManual: Boolean) {
        findViewById<View>(R.id.cardViewRv).visibility = View.GONE
        adapter.itemList.clear()
        adapter.notifyDataSetChanged()
        pageIndex = 1
        getOrderList(isManual)
    }

    /**
     * Posts the arrangement's codes and run time; the activity is passed as the task's context
     * only for non-manual loads, and null otherwise.
     */
    private fun getOrderList(isManual: Boolean) {
        if (arrangeInfo == null) return
        mPullRefreshing = true
        val tpm = dyApp.getTransParams("busArrangeOrders")
        tpm.addProperty("page_index", pageIndex)
        tpm.addProperty("arrange_code", arrangeInfo!!.arrangeCode)
        tpm.addProperty("sub_arrange_code", arrangeInfo!!.subArrangeCode)
        tpm.addProperty("arrangeRunTime", arrangeInfo!!.runTime)
        // The health-code button stays hidden until loadData reads the new response.
        findViewById<View>(R.id.fivTopRight).visibility = View.INVISIBLE
        (DyHpTask().launchTrans(if (isManual) null else this, tpm, {
            // Clears the refreshing flag before collapsing the header, because
            // resetRefreshHeaderHeight does nothing while the flag is set.
            mPullRefreshing = false
            resetRefreshHeaderHeight()
        }, { resp: JsonObject ->
            detailData = resp.getAsJsonObject("data")
            findViewById<View>(R.id.cardViewRv).visibility = View.VISIBLE
            loadData()
        }))
    }

    /**
     * Rebuilds the line list, picks the first line as the default only when detailMap has no
     * "lineId" yet, redraws seats and the report log, then updates the goods count and planned
     * arrival before rebinding.
     */
    private fun loadData() {
        if (detailData == null) return
        findViewById<View>(R.id.fivTopRight).visibility = if (detailData.joAsInt("is_show_health_code_btn") == 1) View.VISIBLE else View.INVISIBLE
        val lines = detailData!!.getAsJsonArray("lines")
        linesAdapter.itemList.clear()
        lines.map { it.asJsonObject }.forEach {
            linesAdapter.itemList.add(it.toMap())
        }
        // Because detailMap keeps its lineId across reloads, a refresh keeps the line chosen
        // earlier instead of snapping back to the first one.
        if (linesAdapter.itemList.isNotEmpty() && !detailMap.containsKey("lineId")) {
            detailMap.putAll(linesAdapter.itemList[0]) // 默认显示第一个站点
        }

        // 显示选中站点订单
        pickSeats()
        val reportLog = findViewById<ReportTimeLogView>(R.id.reportLog)
        val log = detailData!!.getAsJsonArray("arrange_log")
        val logs = GsonHelper.fromJson(log, JsonArray::class.java)
        val logObjs = ArrayList<JsonObject>()
        
        logObjs.addAll(Stream.of(logs).map { it.asJsonObject }.toList())
        reportLog.visibility = if (logs.size() > 0) View.VISIBLE else View.GONE
        reportLog.logs = logObjs
        linesAdapter.notifyDataSetChanged()

        // carryNum counts express orders on the selected line, or on all lines when none is
        // selected.
        detailMap["carryNum"] = takeGoods.size()
        detailMap["planArrivalTime"] = arrangeInfo!!.planArrivalTime
        
        rebindDetail()
    }
    

    /**
     * Turns each row of "rows" into a list of seat maps with display flags, the icon resource and
     * a width, replacing all adapter items.
     */
    private fun pickSeats() {
        if (detailData == null) return
        adapter.itemList.clear()
        val seatWidth = this.seatWidth
        val lineId = NumUtil.getInt(detailMap["lineId"], -1)
        val noneLineSelected = lineId == -1
        val rows = detailData!!.getAsJsonArray("rows")
        var lineSeatCount = 0
        for (rowSeats in rows) {
            val rowArr = rowSeats.asJsonArray
            val innerArr = ArrayList<Map<String, Any>>()
            for (so in rowArr) {
                val seatLineId = so.joAsInt("line_id")
                val isPay = "1" == so.joAsString("is_pay")
                val isChild = "1" == so.joAsString("is_child_ticket")
                val seatObj = so.asJsonObject.toMap()
                seatObj["isLineSelected"] = if (noneLineSelected) "0" else "1"
                seatObj["isBeyondLine"] = if (!noneLineSelected && lineId != seatLineId) "0" else "1"
                // Icon choice goes in order: back door, unsold, paid (child or adult), unpaid
                // (child or adult); the first match wins.
                seatObj["imageSrc"] =
                    if ("后门" == so.joAsString("innerType")) R.mipmap.hm
                    else if ("0" == so.joAsString("is_did_sale")) R.mipmap.wszw
                    else if (isPay) {
                        if (isChild) R.mipmap.yzfetzw else R.mipmap.yszw
                    } else if (isChild) R.mipmap.wzfetzw else R.mipmap.wzfzw

                seatObj["seatWidth"] = seatWidth
                if (seatLineId == lineId) lineSeatCount++
                innerArr.add(seatObj)
            }
            adapter.itemList.add(innerArr)
        }
        adapter.notifyDataSetChanged()
        // The toast fires only when a line is selected and none of its seats matched; with no line
        // selected it is never shown.
        if (!noneLineSelected && lineSeatCount == 0) {
            toastMsg("所选站点无座位订单")
        }
    }

    /**
     * Collects express orders (order_type 2) from detailData, limited to the selected line when
     * one is set; it is rebuilt on every read and is empty when there is no data.
     */
    private val takeGoods: JsonArray
        get() {
            val lineId = NumUtil.getInt(detailMap["lineId"], -1)
            val goods = JsonArray()
            val orders = detailData?.getAsJsonArray("orders")
            orders?.filter {
                val orderType = it.joAsInt("order_type")
                val orderLineId = it.joAsInt("line_id")
                2 == orderType && (lineId == -1 || orderLineId == lineId)
            }?.forEach { goods.add(it) }
            return goods
        }

    /**
     * Each seat takes 15% of the screen width minus twice the dy_w3dot2 inset; for example, a
     * 1080px screen with a 40px total inset gives (1080-40)*0.15 = 156px.
     */
    private val seatWidth: Int
        get() {
            val screenInset = 2 * getResDimension(R.dimen.dy_w3dot2)
            return ((ScreenUtil.getScreenWidth(this) - screenInset) * 0.15).toInt()
        }

    /**
     * Sends the express orders and a line name to the goods screen; the arrangement's own line
     * name is used when no line is selected.
     */
    private fun goToBusTakeGoods() {
        val data = JsonObject()
        val lineId = detailMap["lineId"]
        data.addProperty(
            "lineName", if (NumUtil.getInt(lineId, -1) == -1) {
                arrangeInfo!!.lineName
            } else {
                detailMap["lineName"]
            }.toString()
        )
        data.add("goods", takeGoods)
        val intent = Intent(this, BusTakeGoodsActivity::class.java)
        intent.putExtra("data", data.toString())
        intent.putExtra("arrangeInfo", arrangeInfo as Serializable?)
        startActivity(intent)
    }

    /**
     * Adds the delta to the header height, capped at mHeaderMaxHeight; a negative delta shrinks
     * it. State becomes 1 once the height exceeds mHeaderViewHeight, otherwise 0.
     */
    private fun updateRefreshHeaderHeight(delta: Float) {
        refreshHeader.visiableHeight = min(mHeaderMaxHeight, delta.toInt() + refreshHeader.visiableHeight)
        if (refreshHeader.visiableHeight > mHeaderViewHeight) {
            refreshHeader.setState(1)
        } else {
            refreshHeader.setState(0)
        }
    }

    /**
     * Seat taps are ignored while the refresh header is pulled open; the item is one row of seat
     * maps and position indexes into that row.
     */
    override fun onItemClick(view: View?, item: Any?, position: Int) {
        if (refreshHeader.visiableHeight > 0) return
        item as List<Map<String, Any>>
        if (position >= 0 && position < item.size) {
            val busItemObj = item[position]
            // Back-door cells carry no order and do nothing when tapped.
            if ("后门" == busItemObj["innerType"]) return
            val order = getOrderById(busItemObj["order_id"].toString())
            if (order != null) {
                val orderInfo = OrderInfo.newInstance(order.toString())
                showSeatDlg(orderInfo, busItemObj)
            } else {
                toastMsg("该座位未售出")
            }
        }
    }
    
    override fun onClick(v: View?) {
        // Rapid repeat taps are dropped before any branch runs.
        if (ButtonUtils.isFastDoubleClick()) return
        when(v!!.id){
            R.id.btnOp -> {
                // The button stays disabled until the presenter's final callback; its current
                // label tells the presenter which step to apply, and on success the bottom bar is
                // re-rendered.
                v.isEnabled = false
                val contentShow = (v as TextView).text.toString().trim { it <= ' ' }
                arrangePresenter.updateServiceStatus(arrangeInfo, contentShow, { _, _ -> updateViews() }) { v.isEnabled = true }
            }
            R.id.vShadow -> animateLines(false)
            R.id.llTakeGoods -> {
                if (refreshHeader.visiableHeight > 0) return
                goToBusTakeGoods()
            }
            R.id.fivTopRight -> {
                arrangePresenter.goToUploadHealthCode(arrangeInfo!!.arrangeCode,arrangeInfo!!.subArrangeCode)
            }
            R.id.cvStations -> {
                // The tag is 0 when the picker is closed, so a tap opens it; animateLines sets the
                // tag to 1 when the open animation finishes.
                val scaleUp = NumUtil.getInt(v.getTag()) == 0
                animateLines(scaleUp)
            }
            R.id.btnRenderAccount -> {
                if (arrangeInfo !=null){
                    arrangePresenter.goToRenderAccount(arrangeInfo!!,null,null,1)
                }
            }
            R.id.btnRerender -> {
                if (arrangeInfo !=null){
                    arrangePresenter.reportTime(arrangeInfo!!.srcObject)
                }
            }
            else -> super.onClick(v)
        }
    }
}
