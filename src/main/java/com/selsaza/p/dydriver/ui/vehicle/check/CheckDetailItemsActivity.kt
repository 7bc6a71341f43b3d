/*
 * Shows the items of one check record under five tabs and opens an item's detail when it is
 * tapped. pullData requests the items for the intent's recordId and stores the response's data
 * object in detailData. It then selects the tab named in the intent. changeTag restyles the tab
 * headers and calls filterItems, which rebuilds the adapter's list from the items whose belongTabs
 * include that tab. initLv must run before pullData, because the response callback fills
 * lvAdapter.
 */
package com.selsaza.p.dydriver.ui.vehicle.check

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.selsaza.p.core.adapter.LvBindAdapter
import com.selsaza.p.core.ui.TopBarActivity
import com.selsaza.p.core.util.joAsString
import com.selsaza.p.core.util.toMap
import com.selsaza.p.dycom.dyApp
import com.selsaza.p.dycom.http.DyHpTask
import com.selsaza.p.dycom.util.NumUtil
import com.selsaza.p.dydriver.BR
import com.selsaza.p.dydriver.R

class CheckDetailItemsActivity : TopBarActivity() {

    /**
     * Starts empty, so the first changeTag call with a non-empty name always proceeds. Any later
     * call with the same name returns early, with no restyling or refiltering.
     */
    private var currentTabName = ""

    private lateinit var lvAdapter: LvBindAdapter<Map<String, Any>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_detail_items)
        setTopBarTitle("项目列表")
        setAndroidNativeLightStatusBar(true)
        hideSpitLine()
        hideSpitGap()
        init()
    }

    private fun init() {
        findViewById<View>(R.id.tvNoResult).visibility = View.GONE
        initTabs()
        initLv()
        // Runs last because its callback uses both the tab views and lvAdapter.
        pullData()
    }

    private fun pullData() {
        val recordId = intent.getIntExtra("recordId", 0)
        val tm = dyApp.getTransParams("checkDetailItems")
        tm.addProperty("check_record_id", recordId)
        tm.addProperty("is_check", 1)
        DyHpTask().launchTrans(this, tm) {
            detailData = it.getAsJsonObject("data")
            val tabName = intent.getStringExtra("tabName")
            changeTag(tabName)
        }
    }

    private fun initTabs() {
        // Each tab's click passes its layout tag as the tab name. A tab without a tag passes an
        // empty string.
        listOf(R.id.rlTab0, R.id.rlTab1, R.id.rlTab2, R.id.rlTab3, R.id.rlTab4).map {
            findViewById<View>(it)
        }.forEach { view ->
            val tag = (view.tag ?: "").toString()
            view.setOnClickListener { changeTag(tag) }
        }
    }

    private fun initLv() {
        lvAdapter = LvBindAdapter(this, R.layout.check_detail_item, BR.itemMap, BR.click)
        lvAdapter.setOnRvItemClickListener(this)
        val lv = findViewById<ListView>(R.id.lvList)
        lv.adapter = lvAdapter
    }

    private fun changeTag(tabName: String) {
        if (currentTabName == tabName) return
        currentTabName = tabName
        val tvIds = arrayOf(
            R.id.tvTab0, R.id.tvTab1, R.id.tvTab2,
            R.id.tvTab3, R.id.tvTab4
        )
        val vIds = arrayOf(
            R.id.vTab0, R.id.vTab1, R.id.vTab2,
            R.id.vTab3, R.id.vTab4
        )
        for (i in tvIds.indices) {
            val tv = findViewById<TextView>(tvIds[i])
            // The header is matched by the TextView's own tag, so that tag must equal the tag on
            // the matching rlTab view.
            val selected: Boolean = (currentTabName == tv.tag.toString())
            // The dimension resource is already in pixels, which is why the text size is set with
            // COMPLEX_UNIT_PX.
            val tvsize: Int = getResDimension(if (selected) R.dimen.dy_ts30 else R.dimen.dy_ts26).toInt()
            val tvcolor: Int = getResColor(if (selected) R.color.dy_bg_blue else R.color.dy_text_grey)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvsize.toFloat())
            tv.setTextColor(tvcolor)
            val v = findViewById<View>(vIds[i])
            tv.paint.isFakeBoldText = selected
            v.visibility = if (selected) View.VISIBLE else View.GONE
        }
        filterItems(tabName)
    }

    private fun filterItems(tabName: String) {
        // Before the response arrives there is nothing to filter, so only the headers change.
        if (null == detailData) return
        // Wrapping both sides in commas matches whole names only. For example, ",a,bc," contains
        // ",bc," but not ",b,". Each kept item becomes a map that also holds its original JSON
        // under "_data", which onItemClick uses.
        lvAdapter.itemList.clear()
        // "belongTabs" is a comma-separated list of tab names
        detailData!!.getAsJsonArray("list")
            .filter { ("," + it.joAsString("belongTabs") + ",").contains("," + tabName + ",") }
            .map { it.asJsonObject.toMap().apply { this["_data"] = it } }
            .forEach { lvAdapter.itemList.add(it) }
        lvAdapter.notifyDataSetChanged()
        // The empty-result label is shown only when no item belongs to the chosen tab.
        findViewById<View>(R.id.tvNoResult).visibility = if (lvAdapter.itemList.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onItemClick(view: View?, item: Any?, type: Int) {
        item as Map<String, Any>
        val toDetail: (Any) -> Unit = { detail ->
            startActivity(Intent(this, CheckItemDetailActivity::class.java).apply {
                // The detail is passed as JSON text for the next screen to parse.
                putExtra("detail", detail.toString())
            })
        }
        // Items with status 12 are fetched again from the server by repair_id and id, and a
        // missing key is sent as an empty string. Any other status opens the JSON already stored
        // under "_data".
        if (NumUtil.getInt(item["status"]) == 12) {
            val tm = dyApp.getTransParams("checkItemDetail")
            tm.addProperty("record_item_id", (item["repair_id"] ?: "").toString())
            tm.addProperty("id", (item["id"] ?: "").toString())
            DyHpTask().launchTrans(this, tm) {
                it["data"]?.let { d -> toDetail(d) }
            }
        } else {
            item["_data"]?.let { toDetail(it) }
        }
    }

}
