/*
 * Loads the registration certificate photo URLs from detailData into the base class's grid, three
 * per row, each marked with the 图片浏览 status.
 */
package cn.quadavan.maindriver.ui.vehicle

import android.os.Bundle

import cn.quadavan.maindriver.R

import com.selsaza.p.core.util.joAsString
import com.selsaza.p.dycom.bean.UploadPhoto
import com.selsaza.p.dycom.ui.base.UploadPhotoTopBarActivity
import com.google.gson.JsonArray

class RegisterBookActivity : UploadPhotoTopBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView(R.layout.activity_register_book)

        setTopBarTitle("登记证")
        hideSpitLine()
        showSpitGap()

        init()
    }

    private fun init() {
        gvAdapter.columnCount = 3 //gv每行显示的元素
        gvAdapter.isReserve = true
        // If detailData or its credentials_photo array is missing, loadPhotos is skipped and the
        // grid stays as it is.
        val photos = detailData?.getAsJsonArray("credentials_photo")
        photos?.apply { loadPhotos(this) }
    }

    private fun loadPhotos(photos: JsonArray) {
        gvAdapter.maxImages = photos.size() //把照片数量同步到adapter
        mPhotos.clear() //要先清mPhotos，再添加url生成的UploadPhoto
        // Each URL becomes one UploadPhoto, added in the same order as the array.
        photos.forEach {
            val url = it.joAsString()
            val photo = UploadPhoto(url).apply { status = "图片浏览" }
            mPhotos.add(photo)
        }

        gvAdapter.notifyDataSetChanged()
    }

}
