/*
 * Extends the liveness-detection screen so that, after a successful check, the captured images are
 * saved as a JPEG in the app's private files directory. The value returned by that save is handed
 * back to the caller under PARAM_BMP, and the screen then closes.
 */
package com.selsaza.p.dydriver.ui

import android.content.Intent
import cn.hutool.core.lang.UUID
import com.baidu.idl.face.platform.FaceStatusNewEnum
import com.baidu.idl.face.platform.model.ImageInfo
import com.dy.easy.module_face.ui.FaceLiveDetectActivity
import com.dy.easy.module_face.utils.ImageUtils

class GatherFaceActivity : FaceLiveDetectActivity() {
    companion object {
        const val PARAM_BMP = "photoFileAbsolutePath"
    }

    override fun onLivenessCompletion(
        status: FaceStatusNewEnum?,
        message: String?,
        base64ImageMap: HashMap<String, ImageInfo>?,
        base64ImageCropMap: HashMap<String, ImageInfo>?,
        score: Int
    ) {
        super.onLivenessCompletion(status, message, base64ImageMap, base64ImageCropMap, score)
        // Acts only when the status is OK and the inherited completionStatus flag is set; any
        // other outcome leaves the screen open with no result set.
        if (status == FaceStatusNewEnum.OK && completionStatus) {
            val intent = Intent()
            val absolutePath = this.filesDir.getAbsolutePath()
            // A random UUID name gives each capture its own file rather than overwriting the
            // previous one.
            val fileName = UUID.randomUUID().toString(true) + ".jpg"
            intent.putExtra(
                PARAM_BMP,
                ImageUtils.saveToPath(absolutePath, fileName, base64ImageMap, base64ImageCropMap)
            )
            setResult(RESULT_OK, intent)
            finish()
        }
    }

}
