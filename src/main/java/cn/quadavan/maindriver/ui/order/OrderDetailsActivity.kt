/*
 * Shows one order's details and lets the driver act on it. onCreate reads the serialized OrderInfo
 * from the intent. init then fills the detail map from the order's JSON and rebinds it, and
 * initView sets each text, visibility and click handler from the order's getters. Passenger rows
 * are inflated from the passenger_info array. Clicks go either to OrderPresenter calls (phone,
 * map, print, print queue, real-name QR code) or to the comment dialog, whose star, label and
 * submit handlers share commentScore, labelIds and labelMap. Scan printing runs camera permission,
 * then the scanner with request code 1, then onActivityResult, then scanPrintImp.
 */
package cn.quadavan.maindriver.ui.order

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.quadavan.maindriver.BR
import cn.quadavan.maindriver.R
import cn.quadavan.maindriver.bean.OrderInfo
import cn.quadavan.maindriver.common.MyHelper
import com.selsaza.p.dycom.common.PermissionHelper
import cn.quadavan.maindriver.custom.AutoSpacingLinefeedLayout
import com.selsaza.p.core.custom.LoadingDialog
import cn.quadavan.maindriver.http.OkHttpHelper
import cn.quadavan.maindriver.kt.myApp
import cn.quadavan.maindriver.ui.order.presenter.OrderPresenter
import com.selsaza.p.dycom.util.DateUtil
import com.selsaza.p.dycom.util.NumUtil
import com.selsaza.p.core.util.ScreenUtil
import cn.quadavan.maindriver.util.StringUtil
import cn.pedant.SweetAlert.SweetAlertDialog
import com.annimon.stream.Stream
import com.bumptech.glide.Glide
import com.dy.lib.zxing.DyZxingHp
import com.selsaza.p.core.ui.TopBarActivity
import com.selsaza.p.core.util.GsonHelper
import com.selsaza.p.core.util.joAsString
import com.selsaza.p.core.util.toMap
import com.selsaza.p.dycom.util.DialogUtil
import com.selsaza.p.dydriver.presenter.DriverPresenter
import com.tbruyelle.rxpermissions2.RxPermissions
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads all of its data from the OrderInfo passed in the intent. Every later step uses that one
 * order object, so nothing is re-read here after init.
 */
class OrderDetailsActivity : TopBarActivity() {

    /**
     * Star score sent by submitComment. It is reset to 4 on each dialog open, and after a star
     * click it holds 1 to 5.
     */
    private var commentScore = 0
    /**
     * Ids of the labels ticked in the comment dialog. It is cleared each time createLabels
     * rebuilds the labels, and a click never adds the same id twice.
     */
    private var labelIds: MutableList<String>? = null
    /**
     * Maps a star count as text ("1" to "5") to that score's JSONObject from get_labels. It is
     * refilled on each dialog open.
     */
    private var labelMap: MutableMap<String, Any>? = null
    /**
     * Shown while labels load. It is set to null once the request ends, so onDestroy only
     * dismisses one that is still pending.
     */
    private var loadingDlg: LoadingDialog? = null
    /**
     * Rebuilt on every open. openCommentDlg checks isShowing first, so a second open does not
     * stack a new dialog.
     */
    private var cmtDlg: Dialog? = null
    /**
     * Assigned in onCreate before init runs. Every method below reads it, so none of them may run
     * earlier.
     */
    private lateinit var order: OrderInfo
    private lateinit var orderPresenter: OrderPresenter
    private var tvOrderStatus: TextView? = null
    private var tvComment: TextView? = null
    /**
     * Icon next to tvComment. Clicking it forwards to tvComment, so both share the one dialog
     * opener.
     */
    private lateinit var ivComment: TextView

    private var tvPassengerMobile: TextView? = null

    /**
     * 分流司机的电话号码
     */
    private var tvFlowDriverMobile: TextView? = null

    /**
     * 评分提示
     */
    private var tvStarTip: TextView? = null

    /**
     * 流式标签布局
     */
    private var alLayout: AutoSpacingLinefeedLayout? = null

    /**
     * 其他评语文本输入框
     */
    private var etCommentOther: EditText? = null

    /**
     * 评分按钮数组
     */
    private lateinit var ibStar: Array<AppCompatCheckBox?>
    /**
     * The order of steps matters: the content view must be bound before init calls findViewById,
     * and order and orderPresenter must be set before init reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView(R.layout.activity_order_details)
        setAndroidNativeLightStatusBar(false)
        setTopBarTitle("订单详情")
        hideSpitLine()
        showSpitGap()
        // The caller must put an OrderInfo under ORDER_TAG. If it is absent, the null cast throws
        // and the screen never opens.
        order = intent.getSerializableExtra(ORDER_TAG) as OrderInfo
        orderPresenter = OrderPresenter(this)
        init()
    }

    private fun init() {
        // Clears first so the map holds only this order's fields, then copies every key from the
        // order's JSON into it before rebindDetail refreshes the bound views.
        getDetailMap().clear()
        val jo = GsonHelper.fromObject(order.getScrJson())
        getDetailMap().putAll(jo.toMap(true))
        rebindDetail()
        initView()

        // Evaluated after rebindDetail and initView, so the bottom bar counts its children's final
        // visibility. It is shown if even one child is VISIBLE and collapsed to GONE when none
        // are.
        val llBottom = findViewById<ViewGroup>(R.id.llBottom)
        llBottom.visibility =
            (if (Stream.range(0, llBottom.childCount).map { llBottom.getChildAt(it) }
                    .filter { it.visibility == View.VISIBLE }.count() > 0) View.VISIBLE else View.GONE)

        loadPassengers()

        // The server may send a printQRCode value. When it is non-empty, a 400 by 400 QR bitmap is
        // drawn from it and shown in ivPrintCode; when it is empty, the image is left as it is.
        val printQRCodeUrl = jo.joAsString("printQRCode")
        if (!TextUtils.isEmpty(printQRCodeUrl)) {
            val bCodeBitmap = DyZxingHp.createQRCode(printQRCodeUrl, 400, 400)
            Glide.with(this).load(bCodeBitmap).into(findViewById<ImageView>(R.id.ivPrintCode))
        }
    }

    /**
     * 获取订单相关的乘客数据
     */
    private fun loadPassengers() {
        // Removes old rows first, so calling this again does not duplicate passengers.
        val tl = findViewById<ViewGroup>(R.id.tlPassengers)
        tl.removeAllViews()
        val ps = order.getSrcObject().getAsJsonArray("passenger_info")
        // An order without passenger_info leaves the table empty.
        if (null == ps) return
        // Each item is inflated with attachToRoot true, so the row is added to tl directly. The
        // row gets the item's fields as itemMap, and this activity as click, which is how
        // onItemClick receives the same map.
        ps.map { it.asJsonObject }.forEach { item ->
            val psBind = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                R.layout.order_passenger_item,
                tl,
                true
            )
            psBind.setVariable(BR.itemMap, item.toMap())
            psBind.setVariable(BR.click, this)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Re-runs the shared permission check after any permission answer, whatever the request
        // code.
        PermissionHelper.checkPermissions(this)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (null == data) return
            // Request code 1 is the one scanPrint passes to DyZxingHp.scanQRCode. The scanned text
            // comes back under "codedContent", and the !! throws if that extra is missing.
            if (requestCode == 1) {
                val scanResult = data.getStringExtra("codedContent")
                scanPrintImp(scanResult!!)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Closes a loading dialog that is still showing if the activity goes away while get_labels
        // is pending.
        loadingDlg?.dismiss()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // The park row is hidden when arrangeType is "3", or when no park name is set, and shown
        // otherwise.
        findViewById<View>(R.id.trPark).visibility =
            if (order.getArrangeType() == "3") View.GONE else if (MyHelper.isEmpty(order.getCarParkName())) View.GONE else View.VISIBLE

        tvOrderStatus = findViewById(R.id.tvOrderStatus)
        // 待评论
        tvComment = findViewById(R.id.tvComment)
        // 设置下划线
        tvComment!!.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // 设置抗锯齿
        tvComment!!.paint.isAntiAlias = true
        tvComment!!.setOnClickListener { openCommentDlg() }
        ivComment = findViewById(R.id.ivComment)
        ivComment.setOnClickListener { tvComment!!.callOnClick() }
        // A main driver finished flag of "1" shows the comment entry. updateViews can also show it
        // later for status 15.
        if ("1" == order.getMainDriverIsFinished()) {
            tvComment!!.visibility = View.VISIBLE
            ivComment.visibility = View.VISIBLE
        } else {
            tvComment!!.visibility = View.GONE
            ivComment.visibility = View.GONE
        }

        // Names are trimmed of spaces and control characters before formatAddress. Only element 0
        // of the result is passed on, as the map label, with the "lat,lng" string built below.
        val startProvinceName = order.getStartProvinceName().trim { it <= ' ' }
        val startCityName = order.getStartCityName().trim { it <= ' ' }
        val startDistrictName = order.getStartDistrictName().trim { it <= ' ' }
        val s =
            orderPresenter.formatAddress(
                order.getStartAddress(),
                startProvinceName,
                startCityName,
                startDistrictName
            )

        val startAddress = s[3]
        var startAddressLL = "${order.getStartAddressLat()},"
        startAddressLL += order.getStartAddressLng()

        // The full start address is shown as it is, and tapping it opens the map at the start
        // coordinates.
        val tvAddress = findViewById<TextView>(R.id.tvAddress)
        tvAddress.text = order.getStartAddress()

        tvAddress.setOnClickListener { orderPresenter.goToBaiDuMap(startAddressLL, s[0]) }

        val endProvinceName = order.getEndProvinceName().trim { it <= ' ' }
        val endCityName = order.getEndCityName().trim { it <= ' ' }
        val endDistrictName = order.getEndDistrictName().trim { it <= ' ' }
        val e =
            orderPresenter.formatAddress(
                order.getEndAddress(),
                endProvinceName,
                endCityName,
                endDistrictName
            )

        val endAddress = e[3]
        var endAddressLL = "${order.getEndAddressLat()},"
        endAddressLL += order.getEndAddressLng()

        // Same as the start address, using the end fields and e[0].
        val tvEndAddress = findViewById<TextView>(R.id.tvEndAddress)
        tvEndAddress.text = order.getEndAddress()

        tvEndAddress.setOnClickListener { orderPresenter.goToBaiDuMap(endAddressLL, e[0]) }


// --------------------------------  基本信息 ----------------------------------------//
        findViewById<TextView>(R.id.tvOrderNo).text = order.getOrderNo()
        findViewById<TextView>(R.id.tvOrderName).text = order.getOrderName()
        val llSeat = findViewById<View>(R.id.llSeat)
        val tvSeatName = findViewById<TextView>(R.id.tvSeatName)

        // getOrderType must be numeric text, or toInt throws. Types 2 and 5 hide the seat row. Any
        // other type shows it: for example, item number 7 and item name "商务" give "7座 商务".
        if (2 == order.getOrderType().toInt()) // 不显示座位号
            llSeat.visibility = View.GONE
        else if (5 == order.getOrderType().toInt()) // 也不显示座位号
            llSeat.visibility = View.GONE
        else {
            tvSeatName.text = "${order.getItemNum()}座 ${order.getOrderItemName()}"
            llSeat.visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tvCreateTime).text =
            DateUtil.getDateStringForTime(order.getCreateTime(), "yy年MM月dd日 HH:mm")

// --------------------------------  乘客信息 ----------------------------------------//
        val tvPassengerNameTitle = findViewById<TextView>(R.id.tvPassengerNameTitle)
        val tvPassengerMobileTitle = findViewById<TextView>(R.id.tvPassengerMobileTitle)
        // Order type 2 relabels the passenger fields as the recipient. The sender rows appear only
        // when a sender mobile is present, and tapping the sender's number or icon calls that
        // number for this order id.
        if (2 == order.getOrderType().toInt()) {
            if (!MyHelper.isEmpty(order.getSendUserMobile())) { // 有寄件人，显示寄件人信息部分
                MyHelper.setVisibility(this, View.VISIBLE, R.id.llSend0, R.id.llSend1)
                findViewById<TextView>(R.id.tvSendNameTitle).text = "寄件人姓名"
                val tvSendName = findViewById<TextView>(R.id.tvSendName)
                tvSendName.text = order.getSendUserName()
                val tvSendMobile = findViewById<TextView>(R.id.tvSendMobile)
                tvSendMobile.text = order.getSendUserMobileFmt()
                tvSendMobile.setOnClickListener {
                    (orderPresenter as DriverPresenter).callPhone(
                        order.getId(),
                        order.getSendUserMobile()
                    )
                }
                findViewById<View>(R.id.ivSendMobile).setOnClickListener { tvSendMobile.callOnClick() }
            } else // 不显示寄件人部分
                MyHelper.setVisibility(this, View.GONE, R.id.llSend0, R.id.llSend1)

            tvPassengerNameTitle.text = "收件人姓名"
            tvPassengerMobileTitle.text = "收件人电话"
        } else {
            // All other order types always hide the sender rows.
            MyHelper.setVisibility(this, View.GONE, R.id.llSend0, R.id.llSend1)
            tvPassengerNameTitle.text = "乘客姓名"
            tvPassengerMobileTitle.text = "乘客电话"
        }

        findViewById<TextView>(R.id.tvPassengerName).text = order.getPassengerName()
        tvPassengerMobile = findViewById(R.id.tvPassengerMobile)

        tvPassengerMobile!!.text = order.getPassengerMobileFmt()
        // Two checks run before calling. An empty mobile shows a message. If showPassengerMobile
        // is false, the call is refused with a 48-hour message, and no call is placed.
        tvPassengerMobile!!.setOnClickListener {
            if (MyHelper.isEmpty(order.getPassengerMobile())) {
                MyHelper.showMsg(this, "乘客电话为空")
                return@setOnClickListener
            }

            if (order.showPassengerMobile()) (orderPresenter as DriverPresenter).callPhone(
                order.getId(),
                order.getPassengerMobile()
            )
            else MyHelper.showMsg(
                this, "已超过48小时，请勿打扰客人"
            )
        }

        // The phone icon reuses the text's click handler, so both follow the same checks.
        findViewById<View>(R.id.ivPassengerMobile).setOnClickListener { tvPassengerMobile!!.callOnClick() }

// ----------------------------------  行程信息  ---------------------------------------------------------------------//
        findViewById<TextView>(R.id.tvPark).text = order.getCarParkName()
        findViewById<TextView>(R.id.tvArrange).text =
            DateUtil.getDateStringForTime(order.getStartTime(), "yy年MM月dd日 HH:mm")
        findViewById<TextView>(R.id.tvLine).text = order.getLineName()

        val tvPayWay = findViewById<TextView>(R.id.tvPayWay)
        val tvPayStatus = findViewById<TextView>(R.id.tvPayStatus)
        // An isPay of "0" gets the red badge, and any other value gets the green one.
        tvPayStatus.text = order.getIsPayStr()
        tvPayStatus.background = getDrawable(
            if ("0" == order.getIsPay()) R.drawable.conner25_red else R.drawable.conner25_green
        )
        findViewById<TextView>(R.id.tvPayMoney).text = "¥" + order.getShouldPayMoney()
        // The pay-way row is shown only for order type "2". Its text is 代客下单 when isAdminOrder is
        // "1" and 微信下单 otherwise.
        val fromGuest = "1" == order.getIsAdminOrder()
        val showPayWay = "2" == order.getOrderType()
        tvPayWay.text = if (fromGuest) "代客下单" else "微信下单"
        findViewById<View>(R.id.trPayWay).visibility = if (showPayWay) View.VISIBLE else View.GONE
        // ----------------------------------  车辆信息  ---------------------------------------------------------------------//
        if (MyHelper.isEmpty(order.getDriverName())) {
            findViewById<View>(R.id.tl_main_driver).visibility = View.GONE
            findViewById<View>(R.id.tl_main_driver_LPN).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvMainDriverName).text =
                order.getDriverName() + " (" + order.getDriverMobile() + ')'
            findViewById<TextView>(R.id.tvMainDriverLPN).text = order.getCarLicensePlateNum()
        }

        // All four flow driver rows depend on one check: an empty kmDriverName hides them all.
        if (MyHelper.isEmpty(order.getKmDriverName()))
            MyHelper.setVisibility(
                this, View.GONE, R.id.llFlowDriverInfo0, R.id.llFlowDriverInfo1,
                R.id.llFlowDriverInfo2, R.id.llFlowDriverInfo3
            )
        else { // 有分流司机
            findViewById<TextView>(R.id.tvFlowDriverName).text = order.getKmDriverName()
            tvFlowDriverMobile = findViewById(R.id.tvFlowDriverMobile)
            tvFlowDriverMobile!!.text = order.getKmDriverMobile()
            // 设置下划线
            tvFlowDriverMobile!!.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            // 设置抗锯齿
            tvFlowDriverMobile!!.paint.isAntiAlias = true
            tvFlowDriverMobile!!.setOnClickListener {
                // Passes false as the third argument. The passenger rows in onItemClick pass true.
                orderPresenter.callPhone(
                    order.getId(),
                    order.getKmDriverMobile(),
                    false
                )
            }
            findViewById<View>(R.id.ivFlowDriverMobile).setOnClickListener { tvFlowDriverMobile!!.callOnClick() }
            findViewById<TextView>(R.id.tvFlowDriverLPN).text = order.getKmCarLicensePlateNum()

        }

        // The location link is wired even when the flow driver rows are hidden. The checks inside
        // the click decide what happens.
        val tvFlowDriverLocation = findViewById<TextView>(R.id.tvFlowDriverLocation)
        // 设置下划线
        tvFlowDriverLocation.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // 设置抗锯齿
        tvFlowDriverLocation.paint.isAntiAlias = true
        // Checks run in order: first a flow driver must exist, then an IMEI must be present. Only
        // when both pass does it open the driver map for this order.
        tvFlowDriverLocation.setOnClickListener {
            if (MyHelper.isEmpty(order.getKmDriverName())) {
                MyHelper.showMsg(this, "本单暂无分流司机")
                return@setOnClickListener
            }
            if (MyHelper.isEmpty(order.getImei())) {
                MyHelper.showMsg(this, "分流司机定位失效或已下线")
                return@setOnClickListener
            }
            orderPresenter.goToDriverMap(order)
        }
        findViewById<View>(R.id.ivFlowDriverLocation).setOnClickListener { tvFlowDriverLocation.callOnClick() }


        // ---------------------------------------  备注信息  --------------------------------------------//
        val llRemark = findViewById<LinearLayout>(R.id.llRemark)
        val tvRemark = findViewById<TextView>(R.id.tvRemark)
        // The remark block shows only when a remark is present.
        if (!MyHelper.isEmpty(order.getRemark())) {
            tvRemark.text = order.getRemark()
            llRemark.visibility = View.VISIBLE
        } else
            llRemark.visibility = View.GONE

        // ----------------------------------------------------------  航班号  ---//
        val llFlightNo = findViewById<View>(R.id.llFlightNo)
        val tvFlightNo = findViewById<TextView>(R.id.tvFlightNo)
        // The flight row is hidden for an empty flight number. The text is still set, so it is
        // ready if the row is shown.
        llFlightNo.visibility = if (TextUtils.isEmpty(order.getFlightNo())) View.GONE else View.VISIBLE

        tvFlightNo.text = "${order.getFlightNo()}"


        val pickUp = NumUtil.getInt(order.getPickUpType())
        val arrangeType = NumUtil.getInt(order.getArrangeType())

        val addressLayout = findViewById<View>(R.id.llAddress)
        val endAddressLayout = findViewById<View>(R.id.llEndAddress)


        // getDriverConfirmStatus must be numeric text for toInt.
        updateViews(order.getDriverConfirmStatus().toInt())
    }

    /**
     * 更新view状态
     *
     * @param orderStatus 司机接单状态
     */
    private fun updateViews(orderStatus: Int) {
        // Statuses 0 to 5 and below read 待完成, 10 reads 正在服务, and 15 reads 已完成. Any other value
        // keeps the layout's text. Only 15 turns the comment entry on here, and nothing in this
        // method hides it.
        if (orderStatus <= 5) {
            tvOrderStatus!!.text = "待完成"
        } else if (orderStatus == 10) {
            tvOrderStatus!!.text = "正在服务"
        } else if (orderStatus == 15) {
            tvOrderStatus!!.text = "已完成"
            /**
             * 显示评价入口
             */
            tvComment!!.visibility = View.VISIBLE
            ivComment.visibility = View.VISIBLE
        }
    }

    @SuppressLint("InflateParams")
    private fun openCommentDlg() {
        // Ignores taps while the dialog is already up.
        if (cmtDlg?.isShowing == true) return

        // Inflated with a null parent, because the view is handed to the Dialog rather than to
        // this activity's layout.
        @SuppressLint("InflateParams") val dlgView =
            layoutInflater.inflate(R.layout.dlg_comment_order, null) as LinearLayout
        // Tapping outside does not close the dialog. Only the close button or a successful submit
        // dismisses it.
        cmtDlg = Dialog(this, R.style.MyPushDialog)
        cmtDlg?.setContentView(dlgView)
        cmtDlg?.setCanceledOnTouchOutside(false)
        cmtDlg?.show()

        cmtDlg?.window?.setWindowAnimations(R.style.DlgInOutStyle)

        // Each open starts over: score 4, an empty label map and no ticked labels. The stars stay
        // unchecked until getLabels succeeds and clicks star 4.
        commentScore = 4 // 评星分数，默认4星

        labelMap = HashMap() // 初始化标签JSON map
        labelIds = ArrayList() // 被选中的标签

        ibStar = arrayOfNulls(5) // 5星的评分
        ibStar[0] = dlgView.findViewById(R.id.ibStar1) // 1星
        ibStar[1] = dlgView.findViewById(R.id.ibStar2) // 2星
        ibStar[2] = dlgView.findViewById(R.id.ibStar3) // 3星
        ibStar[3] = dlgView.findViewById(R.id.ibStar4) // 4星
        ibStar[4] = dlgView.findViewById(R.id.ibStar5) // 5星

        val l = ibStar.size
        // Each star's handler uses its captured index. Stars before the clicked one are checked,
        // and the first star is always checked. Stars after it are unchecked. The clicked star
        // keeps the state its own toggle just set.
        for (index in 0 until l) {
            val item = ibStar[index]
            item!!.setOnClickListener {
                var starSum = index
                /*
                 * 修改星星的选中状态，第1颗星总是选中的
                 */for (i in ibStar.indices)
                    if (i < starSum || i == 0)
                        ibStar[i]!!.isChecked = true
                    else if (i > starSum)
                        ibStar[i]!!.isChecked = false

                /*
                 * 被点击的星星选中时，分数为其序号加一
                 */
                if (ibStar[starSum]!!.isChecked)
                    starSum++
                /*
                 * 记录点击的评分值
                 */
                commentScore = starSum
                /*
                 * 根据不同的评分值切换评价标签
                 */
                changeLabels(starSum)
            }
        }
        tvStarTip = dlgView.findViewById(R.id.tvStarTip) // 评分提示
        alLayout = dlgView.findViewById(R.id.alLayout) // 流式标签布局
        etCommentOther = dlgView.findViewById(R.id.etCommentOther)
        val btnComment = dlgView.findViewById<Button>(R.id.btnComment)
        // The submit button itself is passed in, so submitComment can disable and relabel it
        // during the request.
        btnComment.setOnClickListener { submitComment(it) }

        val btnClose = dlgView.findViewById<LinearLayout>(R.id.llCommentClose)
        btnClose.setOnClickListener { cmtDlg!!.dismiss() }

        // Must run after ibStar, tvStarTip and alLayout are set, because its success callback
        // clicks a star, which fills them.
        getLabels()
    }

    /**
     * 获取各个评分的对应标签
     */
    private fun getLabels() {
        loadingDlg = LoadingDialog(this).setMsg("").also { it?.show() }

        // Only the app's common request parameters are sent. The labels do not depend on this
        // order.
        val map = this.myApp.getReqParams()
        OkHttpHelper.postMap(this, "passenger_comment", "get_labels", map) {
            if (it.isSuccess) {
                val labelJson = it.data
                var key: String
                var tag: JSONObject
                // Copies every top-level key, such as "1" to "5", with its JSONObject into
                // labelMap.
                val keys = labelJson.keys()
                while (keys.hasNext()) {
                    key = keys.next()
                    tag = labelJson.optJSONObject(key)
                    labelMap!![key] = tag
                }
                /*
                 * 默认为4星好评
                 */
                ibStar[commentScore - 1]!!.isChecked = true
                ibStar[commentScore - 1]!!.callOnClick()
            } else {
                // If the label load fails, the dialog is closed, because the stars have no labels
                // to show.
                cmtDlg!!.dismiss()
                MyHelper.showMsg(this, "加载评价标签失败")
            }

            // Runs on success and failure alike, so the loading dialog never stays up after the
            // response.
            if (null != loadingDlg && loadingDlg!!.isShowing)
                loadingDlg?.dismiss()
            loadingDlg = null
        }
    }

    /**
     * 根据评分星星的不同切换相应的评价标签
     *
     * @param star 星星个数
     */
    private fun changeLabels(star: Int) {
        try {
            // The key is the star count as text, for example 3 becomes "3". A missing key or
            // missing config or list throws, and the error is caught and printed, leaving the
            // previous tip and labels on screen.
            val data = labelMap!![star.toString() + ""] as JSONObject?
            val config = data!!.getJSONObject("config") // 评分对应的配置
            val list = data.getJSONArray("list") // 评分对应的标签
            tvStarTip!!.text = config.optString("description") // 获取评分提示
            createLabels(list) // 重新创建评分标签
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 重新创建评分标签
     */
    private fun createLabels(list: JSONArray) {
        // Uses the dialog's context, so the new boxes take the dialog's theme.
        val c = cmtDlg!!.context

        val l = list.length()
        alLayout!!.removeAllViews()
        // Rebuilding the labels drops all earlier ticks, so a score change never submits labels
        // from another score.
        labelIds!!.clear()
        for (index in 0 until l) {
            val item = list[index] as JSONObject
            val abView = AppCompatCheckBox(c)
            abView.text = item.optString("label_name")
            abView.textSize = 14f
            abView.setTextColor(Color.parseColor("#696969"))
            abView.setBackgroundResource(R.drawable.comment_item_off)
            abView.gravity = Gravity.CENTER
            abView.setOnClickListener {
                // Looks for this id among the ticked ones. Ticking adds it only when it is absent,
                // and unticking removes it only when it is present, so labelIds keeps each id at
                // most once.
                val tagId = item.optString("id")
                var tagId1 = ""
                for (idOld in labelIds!!) {
                    if (idOld == tagId) {
                        tagId1 = idOld
                    }
                }
                if (abView.isChecked) {
                    abView.setTextColor(Color.parseColor("#e37610"))
                    abView.setBackgroundResource(R.drawable.comment_item_on)
                    if (MyHelper.isEmpty(tagId1))
                        labelIds!!.add(tagId)
                } else {
                    abView.setTextColor(Color.parseColor("#696969"))
                    abView.setBackgroundResource(R.drawable.comment_item_off)
                    if (!MyHelper.isEmpty(tagId1))
                        labelIds!!.remove(tagId1)
                }
            }

            // 设置标签尺寸规格
            abView.layoutParams = LinearLayout.LayoutParams(
                ScreenUtil.dip2px(c, 130f),
                ScreenUtil.dip2px(c, 32f)
            )
            alLayout!!.addView(abView)
        }
    }

    /**
     * 提交评价
     */
    private fun submitComment(v: View) {
        // The button stays disabled until the response arrives, which blocks double submits. The
        // callback enables it again whatever the result.
        v.isEnabled = false
        (v as Button).setText("正在提交")
        val map = this.myApp.getReqParams()
        map["order_no"] = order.getOrderNo()
        map["score"] = commentScore.toString() + ""
        // Ticked label ids are joined with commas. The score is the 1 to 5 value from the star
        // handler.
        map["label_ids"] = StringUtil.listToStr(labelIds, ",")
        map["other"] = etCommentOther!!.text.toString()

        OkHttpHelper.postMap(this, "passenger_comment", "submit_comment", map) {
            v.isEnabled = true
            (v as Button).setText("提交评价")
            // Success closes the dialog and shows the server message. A failure with data shows
            // the flagged word from its "text" field in an error dialog and keeps the comment
            // dialog open. Any other failure shows just the message.
            if (it.isSuccess) {
                cmtDlg!!.dismiss()
                MyHelper.showMsg(this, it.msg)
            } else if (!MyHelper.isEmpty(it.data)) {
                val jo = it.data
                SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(it.msg)
                    .setContentText("注意：您填写的内容涉及'${jo.optString("text")}'等违禁词汇，请检查修改。")
                    .setConfirmText("确 定")
                    .show()
            } else MyHelper.showMsg(this, it.msg)
        }
    }

    private fun scanPrint() {
        // Both camera and storage must be granted. Request code 1 then routes the scan result back
        // through onActivityResult.
        RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe { granted ->
            if (granted) {
                // 已经获取权限
                DyZxingHp.scanQRCode(this, 1)
            } else
                MyHelper.showMsg(this, "摄像头权限被拒绝，不能扫描")
        }
    }

    /**
     * 扫描打印
     */
    private fun scanPrintImp(scanResult: String) {
        // Sends the scanned text with this order's id. A response without a "hint" object means
        // printing was sent. With a hint, its content is shown for confirmation.
        orderPresenter.scanPrint(order.getId(), scanResult) {
            val data = it.getAsJsonObject("data")
            if (data.has("hint")) {
                val hint = data.getAsJsonObject("hint")
                val type = hint.joAsString("type")
                val title = hint.joAsString("title")
                val content = hint.joAsString("content")

                DialogUtil.showCancelConfirmDlg(this, content) { _ ->
                    if ("重打印" == type) // 重打印
                        orderPresenter.printImmediately(order.getId(), scanResult) {
                            MyHelper.showMsg(this, "已发送打印")
                        }
                }
            } else
                MyHelper.showMsg(this, "已发送打印")
        }
    }

    /**
     * The item is one passenger row's map from loadPassengers. Type 1 calls the row's mobile with
     * true as the third argument. Types 2 and 3 open the map at the start or end point: for
     * example, type 3 reads end_address, end_address_lat and end_address_lng and passes "lat,lng".
     * A missing key becomes the text "null".
     */
    override fun onItemClick(view: View?, item: Any?, type: Int) {
        val i = item as Map<String, Any>
        val orderId = i["id"].toString()
        if (type == 1) {
            val mobile = i["mobile"].toString()
            orderPresenter.callPhone(orderId, mobile, true)
        } else if (type == 2 || type == 3) {
            val prefix = if (type == 2) "start" else "end"
            val address = i["${prefix}_address"].toString()
            val addressLat = i["${prefix}_address_lat"].toString()
            val addressLng = i["${prefix}_address_lng"].toString()
            orderPresenter.goToBaiDuMap("$addressLat,$addressLng", address)
        }
    }

    override fun onClick(v: View?) {
        // Dispatches by view id, and any id not listed goes to the parent class. The queue action
        // shows 排队成功 only in its callback.
        when (v!!.id) {
            R.id.fivContactPassenger -> // 联系乘客
                orderPresenter.showContactPassengerDlg(order)

            R.id.tvPrint -> // 打印
                orderPresenter.print(order)

            R.id.tvPutInPrintPool -> // 打印单进入打印排队
                orderPresenter.putInPrintPool(order.getId()) {
                    MyHelper.showMsg(this, "排队成功")
                }


            R.id.tvRealNameQRCode -> // 实名上传查看二维码
                orderPresenter.goToRealNameQRCode(order.getOrderNo(), order.getArrangeCode(), null)

            R.id.tvScanPrint -> // 扫描打印
                scanPrint()

            else -> super.onClick(v)
        }
    }


    companion object {
        /**
         * Intent extra key under which callers must put the OrderInfo that onCreate reads.
         */
        private const val ORDER_TAG = "order_obj"
    }
}
