/*
 * Opens a swipeable preview screen, ImageLookActivity built through GPreviewBuilder, for one or
 * more local or remote images. The string-based overloads wrap each path in a ThumbViewInfo with
 * empty Rect bounds and hand the list to the ThumbViewInfo overload, which alone starts the
 * preview.
 */
package com.selsaza.p.dydriver.util

import android.app.Activity
import android.graphics.Rect
import android.text.TextUtils
import com.selsaza.p.dycom.ui.ImageLookActivity
import com.previewlibrary.GPreviewBuilder
import com.previewlibrary.enitity.ThumbViewInfo
import java.util.ArrayList

object ImageHelper {
    /**
     * 浏览本地或网络图片
     */
    fun browseImages(context: Activity, position: Int, photos: ArrayList<ThumbViewInfo>) {
        // An out-of-range position, such as 3 for a three-item list, or an empty list, does
        // nothing.
        if (position in photos.indices) {
            GPreviewBuilder.from(context)
                .to(ImageLookActivity::class.java)
                .setData(photos)
                .setCurrentIndex(position)
                .setSingleFling(true)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start()
        }
    }

    fun browseImages(context: Activity, position: Int, photoUrls: List<String>) {
        if (photoUrls.isEmpty()) return

        val photos = ArrayList<ThumbViewInfo>()
        photoUrls.forEach {
            val info = ThumbViewInfo(it)
            info.setBounds(Rect())
            photos.add(info)
        }
        browseImages(context, position, photos)
    }

    fun browseImage(context: Activity, photoUrl: String) {
        if (TextUtils.isEmpty(photoUrl)) return

        val photos = ArrayList<ThumbViewInfo>()
        val info = ThumbViewInfo(photoUrl)
        info.setBounds(Rect())
        photos.add(info)
        // A single image is always shown at index 0.
        browseImages(context, 0, photos)
    }
}
