/*
 * Shows a saved check record: the photo grid inherited from the base class is filled from the
 * record's "check_photo" JSON array, and tapping an item opens CheckDetailItemsActivity for that
 * record and item.
 */
package com.selsaza.p.dydriver.ui.vehicle.check

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.selsaza.p.core.util.joAsInt
import com.selsaza.p.core.util.joAsString
import com.selsaza.p.dycom.bean.UploadPhoto
import com.selsaza.p.dycom.ui.base.UploadPhotoTopBarActivity
import com.selsaza.p.dydriver.BR
import com.selsaza.p.dydriver.R

class CheckDetailActivity : UploadPhotoTopBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView(R.layout.activity_check_detail)
        setTopBarTitle("记录详情")
        setAndroidNativeLightStatusBar(true)
        val dataBinding = binding
        dataBinding?.setVariable(BR.click, this)
        init()
    }

    private fun init() {
        val topBarTitle = intent.getStringExtra("topBarTitle")
        // Runs after onCreate's default title is set, so a caller-supplied title replaces it.
        topBarTitle?.let { setTopBarTitle(it) }
        gvAdapter.setColumnCount(4)
        loadPhotos()
    }

    private fun loadPhotos() {
        // Clearing first keeps a reload from duplicating photos; with no array the grid ends up
        // empty.
        mPhotos.clear()
        val detailData = detailData
        val photos = detailData?.getAsJsonArray("check_photo")
        photos?.forEach {
            val imgUrl = it.joAsString()
            val up = UploadPhoto(imgUrl)
            // Each loaded photo gets this same fixed status string.
            up.status = "图片浏览"
            mPhotos.add(up)
        }
        gvAdapter.notifyDataSetChanged()
    }

    override fun onItemClick(v: View?, item: Any?, type: Int) {
        // Without both the tapped item and the record data there is nothing to pass on, so the tap
        // is ignored.
        if (item == null || detailData == null) return
        val intent = Intent(this, CheckDetailItemsActivity::class.java)
        intent.putExtra("recordId", detailData?.let { it.joAsInt("id") })
        // The tapped item's string form is passed as the tab name.
        intent.putExtra("tabName", item.toString())
        startActivity(intent)
    }
}
