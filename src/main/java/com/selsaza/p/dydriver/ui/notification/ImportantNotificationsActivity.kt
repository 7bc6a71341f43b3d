/*
 * Lists notices page by page in an XListView, filtered by an optional start and end date.
 * Pull-to-refresh asks for page 1, and load-more asks for the page after pageIndex.
 * pullNotifications sends the request with the dates stored in detailMap and replaces or appends
 * rows. Picking a date writes it into detailMap, resets pageIndex and starts a fresh load. Tapping
 * a row opens the detail screen through the presenter, and a RESULT_OK coming back triggers a
 * refresh.
 */
package com.selsaza.p.dydriver.ui.notification

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.annimon.stream.Stream
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.view.TimePickerView
import com.selsaza.p.core.adapter.LvBindAdapter
import com.selsaza.p.core.custom.XListView
import com.selsaza.p.core.custom.XListView.IXListViewListener
import com.selsaza.p.core.ui.TopBarActivity
import com.selsaza.p.core.util.ButtonUtils
import com.selsaza.p.core.util.ScreenUtil
import com.selsaza.p.core.util.toMap
import com.selsaza.p.dycom.dyApp
import com.selsaza.p.dycom.http.DyHpTask
import com.selsaza.p.dydriver.BR
import com.selsaza.p.dydriver.R
import com.selsaza.p.dydriver.ui.notification.presenter.ImportantNotificationPresenter
import com.google.gson.JsonObject
import io.reactivex.functions.Consumer
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import org.apache.commons.lang3.time.DateFormatUtils
import org.apache.commons.lang3.time.DateUtils

class ImportantNotificationsActivity : TopBarActivity(), IXListViewListener {

    /**
     * Assigned in initXlv; the request callbacks and onActivityResult expect it to be set already.
     */
    private lateinit var xlv: XListView
    private var notificationsAdapter: LvBindAdapter<MutableMap<String?, Any?>?>? = null
    private var presenter: ImportantNotificationPresenter? = null
    private var timePicker: TimePickerView? = null
    /**
     * Holds the last page that loaded successfully. A failed request leaves it unchanged, so the
     * next load-more asks for the same page again.
     */
    private var pageIndex = 0
    /**
     * Root of the picker's custom layout, captured in the layout callback so onClick can retitle
     * it.
     */
    private var pickerV: View? = null
    /**
     * Follows the wheel as it turns. It is preloaded from detailMap when the picker opens, and
     * tvDone formats it.
     */
    private var pickedDate: Date? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView(R.layout.activity_important_notifications)
        setTopBarTitle("系统通知")
        setAndroidNativeLightStatusBar(true)
        hideSpitGap(); showSpitLine()
        init()
    }

    private fun init() {
        presenter = ImportantNotificationPresenter(this)
        initView()
    }

    private fun initView() {
        // The empty-result view stays hidden until the first response arrives.
        findViewById<View>(R.id.tvNoResult).visibility = View.GONE
        initTimePicker()
        initXlv()
    }

    private fun initXlv() {
        xlv = findViewById(R.id.xlv)
        xlv.setXListViewListener(this)
        xlv.setPullRefreshEnable(true)
        xlv.setPullLoadEnable(true)
        notificationsAdapter = LvBindAdapter(
            this,
            R.layout.important_notification_item, BR.itemMap, BR.click
        )
        // Row taps are routed to onItemClick on this activity.
        notificationsAdapter!!.setOnRvItemClickListener(this)
        xlv.adapter = notificationsAdapter
        // Starts the first load; with pageIndex at 0, onLoadMore asks for page 1.
        xlv.startLoadMore()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK triggers a reload, for example after the detail screen confirms a notice.
        if (resultCode != RESULT_OK) {return}
        onRefresh()
    }

    protected fun initTimePicker() {
        // Starts at today, so pressing tvDone without turning the wheel stores today's date.
        pickedDate = Calendar.getInstance().time
        // The type array shows only the year, month and day wheels; each wheel change updates
        // pickedDate.
        timePicker = TimePickerBuilder(this, null)
            .setLayoutRes(R.layout.driver_pop_maintain_date, CustomListener { v ->
                pickerV = v
                v.findViewById<TextView>(R.id.tvTitle).text = "选择日期"
                v.findViewById<View>(R.id.llDates).visibility = View.GONE
                v.findViewById<View>(R.id.fivReset).visibility = View.GONE
                // The picker's buttons share the activity's onClick, where tvCancel and tvDone are
                // handled.
                v.findViewById<View>(R.id.tvCancel).setOnClickListener { v -> onClick(v) }
                v.findViewById<View>(R.id.tvDone).setOnClickListener { v -> onClick(v) }
            })
            .isCenterLabel(false)
            .setContentTextSize(
                ScreenUtil.px2sp(
                    this,
                    this.resources.getDimensionPixelOffset(R.dimen.dy_ts30)
                )
            )
            .setOutSideCancelable(true)
            .isDialog(false)
            .setGravity(Gravity.CENTER)
            .setLineSpacingMultiplier(1.8f)
            .setDate(Calendar.getInstance())
            .isCyclic(false)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .setType(booleanArrayOf(true, true, true, false, false, false)) //只要年月日
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setTimeSelectChangeListener { date -> pickedDate = date }.build()
    }

    override fun onRefresh() {
        pullNotifications(1)
    }

    override fun onLoadMore() {
        // For example, with pageIndex at 2 this asks for page 3.
        pullNotifications(pageIndex + 1)
    }

    override fun onItemClick(view: View?, item: Any?, type: Int) {
        if (ButtonUtils.isFastDoubleClick()) {return}
        // Unchecked cast of the row map; a missing notice_id becomes the text "null".
        val itemMap = item as MutableMap<String, Any>
        val noticeId = "" + itemMap["notice_id"]
        presenter!!.goToNotificationDetail(noticeId, 1)
    }

    private fun pullNotifications(pageIndex: Int) {
        // The fixed m, user_id and status values go with every page request.
        val reqParams = dyApp.getReqParams("api_notice", "history")
        reqParams["m"] = "dy_company"
        reqParams["user_id"] = dyApp.userId
        reqParams["status"] = "0"
        reqParams["page"] = "" + pageIndex
        // Only date keys already set in detailMap are sent, so there is no date range until one is
        // picked.
        Stream.of("date_start", "date_end").filter { key: String? ->
            detailMap.containsKey(key)
        }.forEach { key: String -> reqParams[key] = "" + detailMap[key] }
        DyHpTask().launchGet(null, reqParams, Runnable {
            // The empty view is shown whenever the adapter has no rows, and both list indicators
            // are stopped.
            findViewById<View>(R.id.tvNoResult).visibility =
                if (notificationsAdapter!!.itemList.isEmpty()) View.VISIBLE else View.GONE
            xlv.stopLoadMore()
            xlv.stopRefresh()
        }, Consumer { dataJson: JsonObject ->
            if (pageIndex <= 1) {notificationsAdapter!!.itemList.clear()}
            val dataList = dataJson.getAsJsonObject("data").getAsJsonArray("data_list")
            for (itemEl in dataList) {
                val itemMap = itemEl.asJsonObject.toMap()
                notificationsAdapter!!.itemList.add(itemMap)
            }
            notificationsAdapter!!.notifyDataSetChanged()
            // An empty page turns off load-more; for example, if page 4 returns no items, pulling
            // up stops loading.
            xlv.setPullLoadEnable(dataList.size() > 0)
            // The page number is stored only after its rows were added.
            this.pageIndex = pageIndex
        })
    }

    override fun onClick(view: View?) {
        if (ButtonUtils.isFastDoubleClick()) {return}
        if (view != null && (view.getId() == R.id.llStartTime || view.getId() == R.id.llEndTime)) {
            //日期选择器
            val isStart = view.getId() == R.id.llStartTime
            // pickerV is set only by the layout callback, so this needs the picker layout to have
            // been built.
            pickerV!!.findViewById<TextView>(R.id.tvTitle).text =
                if (isStart) "选择开始日期" else "选择结束日期"
            val key = if (isStart) "date_start" else "date_end"
            // An unset key gives the text "null". Parsing it throws ParseException, which is
            // caught here, so pickedDate and the wheel keep their previous date.
            val dateStr = "" + detailMap[key]
            try {
                pickedDate = DateUtils.parseDate(dateStr, "yyyy-MM-dd")
                val calendar = Calendar.getInstance()
                calendar.setTime(pickedDate)
                timePicker!!.setDate(calendar)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            timePicker!!.show()
            // The view's tag decides which date tvDone writes: "start" means date_start, and any
            // other tag means date_end.
            detailMap["timeFlag"] = "" + view.tag
            rebindDetail()
        } else if (view?.id == R.id.tvDone) {
            //日期选择器 确定
            val key = if ("start" == detailMap["timeFlag"]) "date_start" else "date_end"
            // Stored as year-month-day text, the same pattern used when parsing it back.
            val value = DateFormatUtils.format(pickedDate, "yyyy-MM-dd")
            detailMap[key] = value
            rebindDetail()
            timePicker!!.dismiss()
            // With pageIndex reset to 0, the next onLoadMore requests page 1 under the new filter.
            pageIndex = 0
            xlv.startLoadMore()
        } else if (view?.id == R.id.tvCancel) {
            //日期选择器 取消
            timePicker!!.dismiss()
        } else {
            super.onClick(view)
        }
    }

}
