/*
 * Displays one check item from detailData: the title comes from item_name, its fields go through
 * detailMap, check photos fill the inherited grid and repair photos fill a second grid. loadData
 * clears all three collections and refills them from the check_photo and repair_photo arrays. It
 * caps each grid at the number of photos loaded, then rebinds and redraws both grids. initView
 * must run before loadData, because gvAdapter2 is created there.
 */
package com.selsaza.p.dydriver.ui.vehicle.check

import android.os.Bundle
import android.widget.AdapterView
import android.widget.GridView
import com.selsaza.p.core.util.joAsString
import com.selsaza.p.core.util.toMap
import com.selsaza.p.dycom.adapter.GVAddPhotoAdapter2
import com.selsaza.p.dycom.bean.UploadPhoto
import com.selsaza.p.dycom.ui.base.UploadPhotoTopBarActivity
import com.selsaza.p.dydriver.R

class CheckItemDetailActivity : UploadPhotoTopBarActivity() {

    /**
     * This list backs gvAdapter2, so the adapter sees every change made here once it is notified.
     */
    private val photos2: MutableList<UploadPhoto> = ArrayList()

    private lateinit var gvPhoto2: GridView
    private lateinit var gvAdapter2: GVAddPhotoAdapter2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView(R.layout.activity_check_item_detail)
        showSpitGap()
        hideSpitLine()
        init()
    }

    private fun init() {
        setSubPhotoPath("factory")
        initView()
        loadData()
    }

    private fun initView() {
        gvAdapter.setColumnCount(4)
        initGv2()
    }

    private fun initGv2() {
        gvAdapter2 = GVAddPhotoAdapter2(this, photos2)
        gvPhoto2 = findViewById(R.id.gvPhoto2)
        gvAdapter2.setColumnCount(4)
        gvPhoto2.adapter = gvAdapter2
        // A tap hands the position, ossHelper and REQUEST_CODE to the adapter, which handles the
        // photo action.
        gvPhoto2.onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
            gvAdapter2.clickItem(ossHelper, i, REQUEST_CODE)
        }
    }

    private fun loadData() {
        // Clearing first means a repeated loadData does not duplicate fields or photos.
        detailMap.clear()
        mPhotos.clear()
        photos2.clear()
        setTopBarTitle(detailData.joAsString("item_name"))
        detailMap.putAll(detailData.toMap(true))
        detailData!!.getAsJsonArray("check_photo").forEach {
            val path: String = it.joAsString()
            UploadPhoto(path).apply { status = "图片浏览" }.let { mPhotos.add(it) }
        }
        // The grid's limit equals the photo count, for example 3 photos give a limit of 3.
        gvAdapter.setMaxImages(mPhotos.size)
        detailData!!.getAsJsonArray("repair_photo").forEach {
            val path: String = it.joAsString()
            UploadPhoto(path).apply { status = "图片浏览" }.let { photos2.add(it) }
        }
        gvAdapter2.setMaxImages(photos2.size)
        rebindDetail()
        gvAdapter.notifyDataSetChanged()
        gvAdapter2.notifyDataSetChanged()
    }

}
