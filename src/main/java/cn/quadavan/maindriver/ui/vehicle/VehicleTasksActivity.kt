package cn.quadavan.maindriver.ui.vehicle

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.quadavan.maindriver.BR
import cn.quadavan.maindriver.R
import cn.quadavan.maindriver.ui.todo.TodoDetailActivity
import com.selsaza.p.core.adapter.RvBindAdapter
import com.selsaza.p.core.http.HpTask
import com.selsaza.p.core.ui.TopBarActivity
import com.selsaza.p.core.util.GsonHelper
import com.selsaza.p.core.util.joAsBool
import com.selsaza.p.core.util.joAsInt
import com.selsaza.p.core.util.joAsString
import com.selsaza.p.core.util.toMap
import com.selsaza.p.dycom.dyApp
import com.selsaza.p.dycom.http.DyHpTask
import com.selsaza.p.dycom.util.DateUtil
import com.selsaza.p.dycom.util.NumUtil
import com.selsaza.p.dydriver.driverApp
import com.selsaza.p.dydriver.ui.vehicle.check.CheckDetailActivity
import com.selsaza.p.dydriver.ui.vehicle.check.CheckItemDetailActivity
import com.selsaza.p.dydriver.ui.vehicle.upkeep.UpkeepDetailActivity
import com.selsaza.p.dydriver.ui.vehicle.violation.ViolationDetailActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class VehicleTasksActivity : TopBarActivity(), OnRefreshListener, OnLoadMoreListener{

    //==========   View   ==========

    private lateinit var fivTopRight: TextView
    private lateinit var tvNoResult: TextView
    private lateinit var refreshLayout: RefreshLayout
    private lateinit var rvTasks: RecyclerView
    private lateinit var tasksAdapter: TasksAdapter


    //==========   数据   ==========

    private var pageIndex = 1
    private var myTodos = JsonArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView(R.layout.activity_vehicle_tasks)

        setTopBarTitle("待办事项")
        hideSpitLine()
        showSpitGap()
        showTopRightIcon()
        init()
    }

    private fun init() {

        tasksAdapter = TasksAdapter()
        initView()
        // Only this first load passes true to show the wait dialog; refresh and load-more pass
        // false because the refresh layout already shows its own progress.
        pull(true)
    }

    private fun initView() {

        fivTopRight = findViewById(R.id.fivTopRight)
        fivTopRight.text = ""
        fivTopRight.setTextColor(getResColor(R.color.dy_text_blue))

        tvNoResult = findViewById(R.id.tvNoResult)

        refreshLayout = findViewById(R.id.srl)
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
        // Load-more stays off until a response reports is_has_more, so an empty or single first
        // page cannot trigger a request for page 2.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(true)

        initTasksRv()
    }

    private fun initTasksRv() {
        rvTasks = findViewById(R.id.rvTasks)
        val dividerDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        dividerDecoration.setDrawable(resources.getDrawable(R.drawable.linear_vertical_divider_1dot2))
        rvTasks.addItemDecoration(dividerDecoration)
        rvTasks.layoutManager =LinearLayoutManager(this)
        tasksAdapter .setOnRvItemClickListener(this)
        rvTasks.adapter = tasksAdapter
    }

    private fun load(data: JsonObject) {

        val total = data.joAsString( "total")
        val isHasMore = data.joAsBool("is_has_more")

        // The top-right text shows the total count as the server returns it.
        fivTopRight.text = total
        refreshLayout.setEnableLoadMore(isHasMore)

        // When page 1 arrives, the accumulated list is replaced, so a refresh drops older pages
        // instead of adding duplicates.
        if (pageIndex == 1) {
            myTodos = JsonArray()
        }
        val newTodos = data.getAsJsonArray("list")
        myTodos.addAll(newTodos)

        // Each entry's display fields sit under listItem; only these go to the adapter, while the
        // full object stays in myTodos for click handling.
        val todos = myTodos.map {
            it.asJsonObject.getAsJsonObject("listItem")
        }
        // The adapter list is rebuilt from everything loaded so far. For example, after two pages
        // of 10 it holds 20 maps with _position 0 to 19.
        tasksAdapter.itemList.clear()
        todos.forEachIndexed { index, it ->
            val item = it.toMap(false)
            item["_position"] = index
            tasksAdapter.itemList.add(item)
        }
        tasksAdapter.notifyDataSetChanged()
    }

    private fun pull(isNeedWaitDlg: Boolean) {

        val params = JsonObject()

        params.addProperty("pageIndex", pageIndex)

        val trans = dyApp.getTransParams("myTodos", params)

        // The after block finishes both the refresh and the load-more indicator, whichever gesture
        // started the request.
        DyHpTask(isNeedWaitDlg).launchTrans(this, trans, after = {
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
        }) {
            load(it.getAsJsonObject("data"))
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        pull(false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number is advanced before pulling so that load appends the new page rather than
        // resetting the list.
        pageIndex += 1
        pull(false)
    }

    private fun goToCheckDetail(id: String) {

        // Fetches the full record for the task id and passes it on as a JSON string.
        val trans = dyApp.getTransParams("checkDetail").also {
            it.addProperty("id", id)
        }

        DyHpTask.launchTrans(this, trans) { response ->

            val detail = response.get("data").asJsonObject
            val intent = Intent(this, CheckDetailActivity::class.java)
            intent.putExtra("topBarTitle", "待例检信息")
            intent.putExtra("detail", detail.toString())
            startActivity(intent)
        }
    }

    private fun goToCheckItemDetail(id: String) {

        // The same task id is sent under both record_item_id and id.
        val params = dyApp.getTransParams("checkItemDetail").also {
            it.addProperty("record_item_id", id)
            it.addProperty("id", id)
        }

        DyHpTask.launchTrans(this, params) { response ->

            val data = response.get("data")
            val intent = Intent(this, CheckItemDetailActivity::class.java)
            intent.putExtra("detail", "${data}")
            startActivity(intent)
        }
    }

    private fun goToUpkeepDetail(id: String) {

        // This request is built with the repair transaction builder instead of
        // dyApp.getTransParams, and the id and m fields are added to it.
        val params = driverApp.getRepairTransParams("api_maintain", "info").also {
            it.addProperty("id", id)
            it.addProperty("m", "dy_vehicle")
        }

        DyHpTask.launchTrans(this, params) { res ->

            val upkeepData = res.getAsJsonObject(HpTask.PRO_DATA)
            val intent = Intent(this, UpkeepDetailActivity::class.java)
            intent.putExtra("recordDetail", upkeepData.toString())
            startActivity(intent)
        }
    }

    fun goToViolationDetail(id: String) {

        val trans = dyApp.getTransParams("violationDetail").also {
            it.addProperty("id", id)
        }

        DyHpTask.launchTrans(this, trans) { res ->

            val violationDetail = res.getAsJsonObject("data").also {
                it.addProperty(
                    "_is_overtime",
                    if ("1" == it.joAsString("is_overtime")) "<font color='#FF6F41'>是</font>" else "<font color='#6BCC03'>否</font>"
                )
                it.addProperty("_vehicle_owner", it.joAsString("vehicle_driver_name"))
                it.addProperty(
                    "violation_time",
                    DateUtil.getDateStringForDate(
                        it.joAsString("violation_time"),
                        "yyyy-MM-dd HH:mm"
                    )
                )
                it.addProperty(
                    "violation_handling_time",
                    DateUtil.getDateStringForDate(
                        it.joAsString("violation_handling_time"),
                        "yyyy-MM-dd HH:mm"
                    )
                )
            }
            val intent = Intent(this, ViolationDetailActivity::class.java)
            // The layout, title and gap setting reach the detail screen through extras.
            intent.putExtra("layout", R.layout.activity_violation_detail)
            intent.putExtra("topBarTitle", "记录详情")
            intent.putExtra("showSpitGap", true)
            intent.putExtra("detail", "$violationDetail")
            startActivity(intent)
        }
    }

    override fun onItemClick(v: View?, entity: Any?, resId: Int) {

        // _position was written by load, so it indexes myTodos even though this map holds only the
        // listItem fields.
        val item = entity as Map<String, Any>
        val position = NumUtil.getInt(item["_position"])
        val todoRoleType = NumUtil.getInt(item["todoRoleType"])
        val todo = myTodos[position].asJsonObject

        if (todoRoleType == 1) {
            val intent = Intent(this, TodoDetailActivity::class.java)
            val detail = GsonHelper.fromObject(todo.toString())
            detail.remove("listItem")
            intent.putExtra("detail", "$detail")
            startActivity(intent)
        } else {

            val taskId = todo.joAsString("task_id")
            // A tap on a task_type not listed here does nothing.
            when (todo.joAsInt("task_type")) {
                5 -> {
                    goToCheckItemDetail(taskId)
                }
                15 -> {
                    goToCheckDetail(taskId)
                }
                20 -> {

                    goToUpkeepDetail(taskId)
                }
                50 -> {
                    // 待处理违章
                    goToViolationDetail(taskId)
                }
            }
        }
    }

    private inner class TasksAdapter :
        RvBindAdapter<Map<String, Any>>(this@VehicleTasksActivity, 0, BR.itemMap, BR.click) {

        override fun getItemViewType(position: Int): Int {
            // The view type comes from each item's itemViewType field.
            return NumUtil.getInt(getItem(position)["itemViewType"])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // A view type of 5 uses arrange_station_item, and every other view type uses
            // vehicle_task_item.
            val layout = if (viewType == 5) {
                R.layout.arrange_station_item
            } else{
                R.layout.vehicle_task_item
            }
            // The 0 given as the layout to RvBindAdapter plays no part in this override. The
            // layout is picked per view type and inflated through DataBinding without attaching it
            // to the parent.
            val binding =
                DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(thisActivity), layout, parent, false)

            return ViewHolder(binding)
        }
    }
}
