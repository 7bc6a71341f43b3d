/*
 * Thin helpers over a QR library: one renders text into a QR bitmap, 400 by 400 by default, and
 * the other opens the library's scanner screen with the album option turned off. The scan result
 * arrives in the caller's onActivityResult under the given request code.
 */
package com.dy.lib.zxing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.yzq.zxinglibrary.android.CaptureActivity
import com.yzq.zxinglibrary.bean.ZxingConfig
import com.yzq.zxinglibrary.encode.CodeCreator

object DyZxingHp {
    fun createQRCode(content: String, with: Int = 400, height: Int = 400): Bitmap {
        return CodeCreator.createQRCode(content, with, height, null)
    }

    fun scanQRCode(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(
            Intent(activity, CaptureActivity::class.java).apply {
                putExtra(
                    "zxingConfig",
                    ZxingConfig().apply {
                        isShowAlbum = false
                    }
                )
            },
            requestCode
        )
    }
}
