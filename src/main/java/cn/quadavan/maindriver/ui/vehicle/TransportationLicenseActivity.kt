/*
 * Puts the transport licence photo URLs from detailData's credentials_photo array into the base
 * class's grid, three per row, each marked with the 图片浏览 status.
 */
package cn.quadavan.maindriver.ui.vehicle

import android.os.Bundle

import cn.quadavan.maindriver.R

import com.selsaza.p.core.util.joAsString
import com.selsaza.p.dycom.bean.UploadPhoto
import com.selsaza.p.dycom.ui.base.UploadPhotoTopBarActivity
import com.google.gson.JsonArray

class TransportationLicenseActivity : UploadPhotoTopBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView(R.layout.activity_transportation_license)

        setTopBarTitle("运输证")
        hideSpitLine()
        showSpitGap()

        init()
    }

    private fun init() {
        gvAdapter.columnCount = 3
        gvAdapter.isReserve = true
        // If detailData or the array is absent, loadPhotos is never called and the grid keeps its
        // current items.
        val photos = detailData?.getAsJsonArray("credentials_photo")
        photos?.apply { loadPhotos(this) }
    }

    private fun loadPhotos(photos: JsonArray) {
        // maxImages matches the URL count, so 3 URLs give 3.
        gvAdapter.maxImages = photos.size()
        // Clearing first means each load replaces the photos instead of adding to them.
        mPhotos.clear()
        photos.forEach {
            val url = it.joAsString()
            val photo = UploadPhoto(url).apply { status = "图片浏览" }
            mPhotos.add(photo)
        }

        gvAdapter.notifyDataSetChanged()
    }

}
