/*
 * Shows the people handling a traffic accident and the insurance orders attached to it, all built
 * from the JSON object held in detailData. onCreate first renders from whatever detailData already
 * holds, then sends queryAccidentInfo. When the response arrives, detailData is replaced and
 * loadData rebuilds the screen. Contacts become data-bound rows and insurance orders become tabs.
 * Selecting a tab merges that order's fields into detailMap, which rebindDetail and the copy
 * action read.
 */
package com.selsaza.p.dydriver.ui.accident

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.selsaza.p.core.http.HpTask
import com.selsaza.p.core.ui.TopBarActivity
import com.selsaza.p.core.util.ButtonUtils
import com.selsaza.p.core.util.joAsString
import com.selsaza.p.core.util.toMap
import com.selsaza.p.dycom.common.SystemHelper
import com.selsaza.p.dycom.dyApp
import com.selsaza.p.dycom.http.DyHpTask
import com.selsaza.p.dydriver.BR
import com.selsaza.p.dydriver.R
import com.selsaza.p.dydriver.http.repair.RepairRetrofitManager
import com.google.gson.JsonArray

class AccidentContactActivity : TopBarActivity() {
    private lateinit var llContacts: ViewGroup
    private lateinit var llTabs: ViewGroup
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView(R.layout.activity_accident_contact)
        setTopBarTitle("交通事故处理人")
        hideSpitGap()
        hideSpitLine()
        setAndroidNativeLightStatusBar(true)
        init()
    }

    private fun init() {
        initView()
        loadData()
        queryAccidentInfo()
    }

    private fun initView() {
        llContacts = findViewById(R.id.llContacts)
        llTabs = findViewById(R.id.llTabs)
    }

    private fun loadData() {
        // Cleared first so fields from an earlier response or an earlier selected order do not
        // linger.
        detailMap.clear()
        loadContacts()
        loadInsuranceOrders()
        // Preselects the first order; changeInsuranceTab does nothing when there are no orders.
        changeInsuranceTab(0)
        // Called again here because changeInsuranceTab skips rebinding when there are no orders.
        rebindDetail()
    }

    private fun loadContacts() {
        llContacts.removeAllViews()
        // A null detailData or a missing contacts key yields an empty array, which hides the list.
        val jaContacts = detailData?.getAsJsonArray("contacts") ?: JsonArray()
        llContacts.visibility = if (jaContacts.size() == 0) View.GONE else View.VISIBLE
        val liLayoutInflater = LayoutInflater.from(this)
        val llp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        llp.topMargin = getResDimension(R.dimen.dy_h1dot5).toInt()
        // Each contact object becomes a map and is bound as itemMap in its row.
        jaContacts.map { it.asJsonObject.toMap() }.forEach {
            val view = DataBindingUtil.inflate<ViewDataBinding>(
                liLayoutInflater,
                R.layout.accident_contact_item,
                null,
                false
            )
            view.setVariable(BR.itemMap, it)
            // Only rows after the first get the top margin, so three contacts get two gaps.
            if (llContacts.childCount == 0) {
                llContacts.addView(view.root)
            } else {
                llContacts.addView(view.root, llp)
            }
        }
    }

    private fun loadInsuranceOrders() {
        llTabs.removeAllViews()
        val jaInsuranceOrders = getInsuranceOrders().map { it.asJsonObject }
        val liLayoutInflater = LayoutInflater.from(this)
        val llp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        llp.leftMargin = getResDimension(R.dimen.dy_w1dot5).toInt()
        jaInsuranceOrders.forEachIndexed { index, it ->
            val view = liLayoutInflater.inflate(R.layout.insurance_tab_item, null)
            // The click captures the tab's index, so tab order must match the order of the
            // insuranceOrders array.
            view.setOnClickListener { changeInsuranceTab(index) }
            val tvSelected = view.findViewById<TextView>(R.id.tvSelected)
            val tvUnSelected = view.findViewById<TextView>(R.id.tvUnSelected)
            tvSelected.text = it.joAsString("insuranceName")
            tvUnSelected.text = it.joAsString("insuranceName")
            // The first tab has no left margin; later tabs are separated by dy_w1dot5.
            if (llTabs.childCount == 0) {
                llTabs.addView(view)
            } else {
                llTabs.addView(view, llp)
            }
        }
        llTabs.visibility = if (jaInsuranceOrders.size == 0) View.GONE else View.VISIBLE
    }

    private fun changeInsuranceTab(position: Int) {
        val jaInsuranceOrders = getInsuranceOrders()
        // Out-of-range positions are ignored, for example 0 when the array is empty.
        if (position >= 0 && position < jaInsuranceOrders.size()) {
            // putAll merges rather than replaces, so a key set by a previous order and absent from
            // this one stays until loadData clears the map.
            detailMap.putAll(jaInsuranceOrders[position].asJsonObject.toMap())
            for (idx in 0 until llTabs.childCount) {
                val view = llTabs.getChildAt(idx)
                val tvSelected = view.findViewById<TextView>(R.id.tvSelected)
                val tvUnSelected = view.findViewById<TextView>(R.id.tvUnSelected)
                tvSelected.visibility = if (idx == position) View.VISIBLE else View.GONE
                // The unselected label is always the inverse of the selected one, so each tab
                // shows exactly one label.
                tvUnSelected.visibility = if (tvSelected.visibility == View.GONE) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            rebindDetail()
        }
    }

    /**
     * Returns an empty array when detailData is null or has no insuranceInfo; otherwise returns
     * insuranceInfo.insuranceOrders.
     */
    private fun getInsuranceOrders(): JsonArray {
        val data = detailData ?: return JsonArray()
        if (!data.has("insuranceInfo")) {
            return JsonArray()
        }
        return data.getAsJsonObject("insuranceInfo").getAsJsonArray("insuranceOrders")
    }

    private fun queryAccidentInfo() {
        val jo = dyApp.getTransParams("queryAccidentInfo")
        // The repair access token is added to the request parameters.
        jo.addProperty("repairToken", RepairRetrofitManager.getAccessToken())
        DyHpTask().launchTrans(this, jo) {
            // The response's data object replaces detailData, and loadData then rebuilds contacts,
            // tabs and detail.
            detailData = it.getAsJsonObject(HpTask.PRO_DATA)
            loadData()
        }
    }

    override fun onClick(v: View?) {
        // Rapid repeat clicks are dropped before any action runs.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        if (v?.id == R.id.tvCopy) {
            // Copies the selected order's insuranceOrderNo, or an empty string when no order is
            // selected.
            val selectedInsuranceOrderNo = (detailMap["insuranceOrderNo"] ?: "").toString()
            SystemHelper.copyToClip(this, selectedInsuranceOrderNo)
            toastMsg("已复制")
            return
        }
        // Clicks on other views go to the superclass handler.
        super.onClick(v)
    }
}
