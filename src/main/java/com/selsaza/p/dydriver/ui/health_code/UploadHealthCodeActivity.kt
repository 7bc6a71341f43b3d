/*
 * Lets a driver upload health-code and itinerary-card photos for themselves and for each passenger
 * of an arranged trip, confirm passenger codes, call passengers and mark no-shows. The intent's
 * "data" JSON fills detailMap for the driver and one adapter row per passenger. A row click packs
 * the row and photo type into one request code. That code travels through the photo picker,
 * onActivityResult, the OSS upload and the handler, which unpacks it to update the right map and
 * then saves the record to the server. Both the back key and the top-left button go through
 * exitHint, which can warn about missing uploads before closing.
 */
package com.selsaza.p.dydriver.ui.health_code

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.hutool.core.lang.UUID
import com.selsaza.p.core.adapter.RvBindAdapter
import com.selsaza.p.core.ui.TopBarActivity
import com.selsaza.p.core.util.GsonHelper
import com.selsaza.p.core.util.joAsLong
import com.selsaza.p.core.util.joAsString
import com.selsaza.p.core.util.toMap
import com.selsaza.p.dycom.bean.UploadPhoto
import com.selsaza.p.dycom.common.MyHelper
import com.selsaza.p.dycom.common.OssHelper
import com.selsaza.p.dycom.http.DyHpTask
import com.selsaza.p.dycom.util.DialogUtil
import com.selsaza.p.dycom.util.NumUtil
import com.selsaza.p.dydriver.BR
import com.selsaza.p.dydriver.R
import com.selsaza.p.dydriver.driverApp
import com.selsaza.p.dydriver.presenter.DriverPresenter
import com.google.gson.JsonObject
import com.huantansheng.easyphotos.models.album.entity.Photo
import org.apache.commons.lang3.StringUtils

/**
 * 上传健康码
 */
class UploadHealthCodeActivity : TopBarActivity() {
    /**
     * Each row is a mutable map for one passenger; callbacks edit these maps in place and then
     * redraw the row with notifyItemChanged.
     */
    private lateinit var rvAdapter: RvBindAdapter<MutableMap<String, Any?>>
    /**
     * Pending uploads keyed by request code; an entry is removed when its upload succeeds, so
     * later handler messages for that code are ignored.
     */
    private val photoUploading: MutableMap<Int, UploadPhoto> = HashMap()
    /**
     * The full JSON passed in the intent; it is read once in loadData and again for the
     * isNeedExitHint flag.
     */
    private lateinit var mData: JsonObject
    private lateinit var presenter: DriverPresenter
    private lateinit var ossHelper: OssHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView(R.layout.activity_upload_health_code)
        setTopBarTitle("健康码")
        showSpitLine()
        hideSpitGap()
        init()
    }

    /**
     * The handler property is initialised at construction, so it already exists when OssHelper
     * receives it. The adapter must be built before initView attaches it, and loadData runs last
     * to fill it.
     */
    private fun init() {
        mData = GsonHelper.fromObject(intent.getStringExtra("data"))
        ossHelper = OssHelper(this, handler)
        presenter = DriverPresenter(this)
        binding?.setVariable(BR.click, this)
        initAdapter()
        initView()
        loadData()
    }

    private fun initView() {
        val rv = findViewById<RecyclerView>(R.id.rv)
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        divider.setDrawable(resources.getDrawable(R.drawable.dy_linear_vertical_divider_1dot2))
        rv.addItemDecoration(divider)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = rvAdapter
    }

    /**
     * Merge order matters: top-level fields go in first, then arrange_info, then the first driver,
     * and each later putAll overwrites keys already present.
     */
    private fun loadData() {
        detailMap.clear()
        rvAdapter.itemList.clear()
        val orderInfo = mData.getAsJsonObject("arrange_info")
        detailMap.putAll(mData.toMap(true))
        detailMap.putAll(orderInfo.toMap())
        val driverList = mData.getAsJsonArray("driver_list")
        // An empty driver_list is skipped, leaving detailMap with only the trip fields.
        if (driverList.size() > 0) {
            val driver = driverList[0].asJsonObject
            detailMap.putAll(driver.toMap())
        }
        val passengerList = mData.getAsJsonArray("passenger_list")
        passengerList.forEachIndexed { index, jsonElement ->
            val e = jsonElement.asJsonObject.toMap() as MutableMap
            // Records the list index so that onItemClick can map a clicked row back to its adapter
            // position.
            e["_position"] = index
            rvAdapter.itemList.add(e)
        }
        rebindDetail()
        rvAdapter.notifyDataSetChanged()
    }

    private fun initAdapter() {
        rvAdapter = RvBindAdapter(
            this,
            R.layout.health_code_item,
            BR.itemMap,
            BR.click
        )
        // Every row click arrives in onItemClick with a type number that selects the action.
        rvAdapter.setOnRvItemClickListener(this)
    }

    /**
     * The back key is consumed here so that leaving always passes through exitHint.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitHint()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Only the first picked photo is used. It is renamed to a dash-less UUID plus the original
     * extension, for example "a.jpg" becomes "<uuid>.jpg".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            val photoResult: java.util.ArrayList<Photo>? =
                data.getParcelableArrayListExtra("keyOfEasyPhotosResult")
            if (!photoResult.isNullOrEmpty()) {
                val photo = UploadPhoto(photoResult[0])
                val fileName = UUID.randomUUID().toString(true)
                        .plus(
                            StringUtils.substring(
                                photoResult[0].name,
                                photoResult[0].name.lastIndexOf(
                                    "."
                                )
                            )
                        )
                photo.name = fileName
                // Keyed by the same request code the upload reports back as msg.what, so the
                // handler can find this photo.
                photoUploading[requestCode] = photo

                ossHelper.uploadPhoto(photo, "health_code", requestCode)
            }
        }
    }

    /**
     * Ignores null or empty values; otherwise it shows the single image at index 0.
     */
    private fun fullPhoto(url: Any?) {
        if (url == null || "" == url) return
        ossHelper.fullPhoto(0, listOf("" + url))
    }

    /**
     * The server's resp_time and the row's start_time are compared as seconds: 60*60*48 = 172800.
     * A gap above that blocks the call with a toast.
     */
    private fun callPhone(itemMap: MutableMap<String, Any?>) {
        val orderId: String = ("" + itemMap["order_id"])
        val mobile: String = ("" + itemMap["mobile"])
        val startTime = NumUtil.getLong(itemMap["start_time"])
        presenter.callPassengerLog(orderId) {
            if (it.joAsLong("resp_time") - startTime > 60 * 60 * 48) {
                toastMsg("已超过48小时，请勿打扰客人")
            } else {
                presenter.callPhone(orderId, mobile, true)
            }
        }
    }

    /**
     * Rows whose health_code_type is "2" are handled as the driver's detailMap (position -1); all
     * other rows use their stored _position.
     */
    override fun onItemClick(v: View?, obj: Any?, type: Int) {
        val itemMap: MutableMap<String, Any?> = obj as MutableMap<String, Any?>
        val position: Int =
            if ("2" == itemMap["health_code_type"]) -1 else (NumUtil.getInt(itemMap["_position"]))
        when (type) {
            // Types 1 and 2 pick a photo for the health code or the itinerary card. The pick is
            // blocked until the profile is complete and, when isNeedTemperature is 1, until a
            // temperature is entered.
            1, 2 -> {
                val isProfile: Int = NumUtil.getInt(itemMap["is_profile"])
                val isNeedTemp: Int =
                    if (NumUtil.getInt(itemMap["isNeedTemperature"]) == 1) 1 else 0
                val temperature = (itemMap["temperature"] ?: "").toString().trim()

                when {
                    isProfile != 1 -> {
                        DialogUtil.showConfirmDlg(this, "请先补全信息再上传健康码", null)
                    }
                    isNeedTemp != 0 && TextUtils.isEmpty(temperature) -> {
                        toastMsg("请先填写体温")
                    }
                    else -> {
                        // request code: (position + 2) followed by the photo type digit
                        val maType = NumUtil.getInt("${position + 2}$type")
                        // Example: the driver (-1) with type 1 gives "11", and the passenger at
                        // index 10 with type 2 gives "122". The handler reverses this by splitting
                        // off the last digit.
                        ossHelper.openChoosePhoto(1, maType)
                    }
                }
            }
            3 -> {
                confirmHealthCode(position)
            }
            4 -> {
                fullPhoto(itemMap["health_code_img"])
            }
            5 -> {
                callPhone(itemMap)
            }
            6 -> {
                // Asks for confirmation before reporting the no-show; passengerNotGetOn ignores
                // the driver entry.
                DialogUtil.showCancelConfirmDlg(this, "是否确定乘客未上车？") {
                    passengerNotGetOn(position)
                }
            }
            7 -> {
                // Whatever the server returns under "data" is merged into the row before it is
                // redrawn.
                presenter.replenishInfo(itemMap as Map<String, Any>) {
                    it.getAsJsonObject("data").toMap().forEach { (key, value) ->
                        itemMap[key] = value
                    }
                    rvAdapter.notifyItemChanged(position)
                }
            }
            8 -> {
                fullPhoto(itemMap["xc_img"])
            }
        }
    }

    /**
     * Sends the whole map of the driver or passenger, including the new image name, to the
     * saveHealthCode transaction.
     */
    private fun saveHealthCode(position: Int, maType: Int) {
        val itemMap = if (position == -1) detailMap else rvAdapter.itemList[position]
        val params = driverApp.getTransParams("saveHealthCode")
        params.add("data", GsonHelper.fromObject(itemMap))
        // Resets confirmation so that exitHint counts this passenger as unconfirmed until the
        // server's returned data says otherwise.
        itemMap["is_confirm"] = "0"
        itemMap["uploadStatus$maType"] = "正在提交.."
        DyHpTask().run {
            isNeedWaitDialog = false
            // One callback merges the returned data into the map without redrawing. The other
            // marks "提交失败" unless the status is already "重新上传", then redraws the driver section or
            // the row.
            launchTrans(
                this@UploadHealthCodeActivity, params, {
                    if ("重新上传" != itemMap["uploadStatus$maType"]) {
                        itemMap["uploadStatus$maType"] = "提交失败"
                    }
                    if (position == -1) {
                        rebindDetail()
                    } else {
                        rvAdapter.notifyItemChanged(position)
                    }
                }, {
                    itemMap.putAll(it.getAsJsonObject("data").toMap())
                }
            )
        }
    }

    /**
     * Applies only to passenger rows; for the driver (-1) it returns without a request.
     */
    private fun confirmHealthCode(position: Int) {
        if (position == -1) return
        val itemMap = rvAdapter.itemList[position]
        val json: JsonObject = GsonHelper.fromObject(itemMap)
        val params = driverApp.getTransParams("confirmHealthCode", json)
        DyHpTask().launchTrans(this, params) {
            it.getAsJsonObject("data").toMap().forEach { (key, value) ->
                itemMap[key] = value
            }
            rvAdapter.notifyItemChanged(position)
        }
    }

    private fun passengerNotGetOn(position: Int) {
        if (position == -1) return
        val itemMap = rvAdapter.itemList[position]
        presenter.passengerNotGetOn(itemMap) {
            // The response is merged only when it carries a "data" object; otherwise the row stays
            // unchanged.
            if (it.has("data") && it["data"].isJsonObject) {
                it["data"].asJsonObject.toMap().forEach { (key, value) ->
                    itemMap[key] = value
                }
                rvAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Without isNeedExitHint = "1" it closes at once. Otherwise it builds at most one warning, and
     * an empty warning also closes directly.
     */
    private fun exitHint() {
        if (mData.joAsString("isNeedExitHint") != "1") {
            finish()
            return
        }
        val isNeedDriverHealthCode = "1" == detailMap["isNeedDriverHealthCode"]
        val isNeedXcCode = "1" == detailMap["isNeedXcCode"]
        // Despite its name, this finds the first passenger row whose is_confirm is not "1".
        val driverIndex = rvAdapter.itemList.indexOfFirst { "1" != it["is_confirm"] }
        val passengerIndex = rvAdapter.itemList.indexOfFirst { MyHelper.isEmpty(it["health_code_img"]) }
        val passengerIndex1 = rvAdapter.itemList.indexOfFirst { MyHelper.isEmpty(it["xc_img"]) && "1" == it["isNeedXcCode"] }
        // Checks run in this order, and the first hit wins: driver health code, driver itinerary
        // card, passenger health code, passenger itinerary card where required, then unconfirmed
        // passenger. Indices are shown 1-based.
        val hintMsg = when {
            isNeedDriverHealthCode && MyHelper.isEmpty(detailMap["health_code_img"]) -> {
                "未上传司机健康码,是否返回？"
            }
            isNeedXcCode && MyHelper.isEmpty(detailMap["xc_img"]) -> {
                "未上传司机行程卡,是否返回？"
            }
            passengerIndex >= 0 -> {
                "未上传第 ${passengerIndex + 1} 位乘客的健康码,是否返回？"
            }
            passengerIndex1 >= 0 -> {
                "未上传第 ${passengerIndex1 + 1} 位乘客的行程卡,是否返回？"
            }
            driverIndex >= 0 -> {
                "未确认第 ${driverIndex + 1} 位乘客的健康码,是否返回？"
            }
            else -> {
                ""
            }
        }
        if (TextUtils.isEmpty(hintMsg)) {
            finish()
        } else {
            DialogUtil.showCancelConfirmDlg(this, hintMsg) { finish() }
        }
    }

    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.fivTopLeft) {
            exitHint()
        } else {
            super.onClick(v)
        }
    }

    /**
     * Receives upload progress keyed by the request code from onActivityResult.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            val what = msg.what
            val msgStr = msg.what.toString()
            // Decodes the request code: 122 gives type 2 from the last digit and position 12 - 2 =
            // 10, while 11 gives type 1 and position 1 - 2 = -1 for the driver.
            val maType = NumUtil.getInt(msgStr.substring(msgStr.length - 1))
            val position = NumUtil.getInt(msgStr.substring(0, msgStr.length - 1)) - 2
            val photo = photoUploading[what] ?: return
            val itemMap: MutableMap<String, Any?> = if (position == -1) detailMap
            else rvAdapter.itemList[position]
            // Status and progress keys carry the type suffix, so the health code and the itinerary
            // card of one person track separately.
            itemMap["uploadStatus$maType"] = photo.status
            itemMap["uploadProgress$maType"] = photo.uploadedPercent
            // On success the image name is stored under the field for its type and the record is
            // saved. Other updates only redraw the driver section or the affected row.
            when {
                "上传成功" == photo.status -> {
                    photoUploading.remove(what)

                    when (maType) {
                        1 -> { //健康码
                            itemMap["health_code_img"] = photo.name
                        }
                        2 -> { //行程卡
                            itemMap["xc_img"] = photo.name
                        }
                    }
                    saveHealthCode(position, maType)
                }
                position == -1 -> {
                    rebindDetail()
                }
                else -> {
                    rvAdapter.notifyItemChanged(position)
                }
            }
        }
    }
}
