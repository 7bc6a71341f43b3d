/*
 * Chooses one face image from a map of Base64-encoded captures and writes it as a JPEG under a
 * "face" subdirectory. saveToPath drives the flow: getBestImage picks the entry whose key has the
 * largest third underscore-separated number, base64ToBitmap decodes that image's Base64 text,
 * getPath builds the target file, and saveBitMap compresses the bitmap to disk. A decode or write
 * failure makes saveToPath return an empty string instead of a path.
 */
package com.dy.easy.face.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import com.baidu.idl.face.platform.model.ImageInfo
import com.baidu.idl.face.platform.utils.Base64Utils
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Collections

object ImageUtils {

    private val byThirdField: Comparator<Map.Entry<String?, ImageInfo?>> =
        Comparator { lhs, rhs ->
            // 按 key 中第三段数值降序
            val str1 = lhs.key?.split("_".toRegex())?.toTypedArray()
            val str2 = rhs.key?.split("_".toRegex())?.toTypedArray()
            // Arguments are swapped so larger values sort first, e.g. "x_y_0.9" comes before
            // "x_y_0.5"; a null key, fewer than three segments or a non-numeric third segment
            // throws.
            java.lang.Float.compare(str2!![2].toFloat(), str1!![2].toFloat())
        }

    private fun getBestImage(
        imageCropMap: java.util.HashMap<String, ImageInfo>?,
        imageSrcMap: java.util.HashMap<String, ImageInfo>?
    ): String {
        var base64 = ""
        if (imageCropMap != null && imageCropMap.size > 0) {
            val entries: java.util.ArrayList<java.util.Map.Entry<String?, ImageInfo?>> =
                java.util.ArrayList<java.util.Map.Entry<String?, ImageInfo?>>(
                    imageCropMap.entries
                )
            Collections.sort(entries, byThirdField)
        }
        // Only the source map sets the result, so a null or empty imageSrcMap yields "".
        if (imageSrcMap != null && imageSrcMap.size > 0) {
            val entries: java.util.ArrayList<java.util.Map.Entry<String?, ImageInfo?>> =
                java.util.ArrayList<java.util.Map.Entry<String?, ImageInfo?>>(
                    imageSrcMap.entries
                )
            Collections.sort(entries, byThirdField)
            // After the descending sort, index 0 holds the largest third-segment key; a null value
            // throws here.
            base64 = entries[0].value!!.base64
        }
        return base64
    }

    fun saveToPath(
        bmpPath: String,
        name: String,
        imageCropMap: java.util.HashMap<String, ImageInfo>?,
        imageSrcMap: java.util.HashMap<String, ImageInfo>?
    ): String? {
        val image = getBestImage(imageCropMap, imageSrcMap)
        val eImage = base64ToBitmap(image) ?: return ""
        val path = getPath(bmpPath, name)
        // The path is returned only when compress reports success.
        return if (!saveBitMap(eImage, path)) "" else path
    }

    private fun base64ToBitmap(base64Data: String): Bitmap? {
        val bytes = Base64Utils.decode(base64Data, 2)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * 返回 path 下 face 目录中 name 文件的绝对路径，目录不存在时先创建
     */
    private fun getPath(path: String, name: String): String {
        val s = File(path, "face")
        if (!s.exists()) {
            s.mkdirs()
        }
        val file = File(s, name)
        return file.absolutePath
    }

    private fun getBitmapFromByte(temp: ByteArray, width: Int, height: Int): Bitmap? {
        // Null strides let YuvImage use its default row strides for NV21 data. The frame is
        // JPEG-encoded at quality 100 over its full width and height, then decoded back into a
        // Bitmap.
        val image = YuvImage(
            temp, ImageFormat.NV21, width, height, null
        )
        ByteArrayOutputStream(temp.size).use { stream ->
            image.compressToJpeg(Rect(0, 0, width, height), 100, stream)
            return BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.toByteArray().size)
        }
    }

    private fun saveBitMap(bitmap: Bitmap, path: String): Boolean {
        // FileOutputStream replaces any existing file, and use closes the stream even if compress
        // throws.
        return BufferedOutputStream(FileOutputStream(File(path))).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
    }
}
