/*
 * Picks the highest-scoring source face image, decodes its base64 into a bitmap and writes it as a
 * JPEG into a "face" subfolder of the given directory. saveToPath drives the chain getBestImage,
 * base64ToBitmap, getPath, saveBitMap and returns the written path, or an empty string when
 * decoding or compression fails.
 */
package com.dy.easy.module_face.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.baidu.idl.face.platform.model.ImageInfo
import com.baidu.idl.face.platform.utils.Base64Utils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

/**
 * @description 图片转换类
 */

object ImageUtils {

    /**
     * 选择最佳图片，返回其base64，无原图时返回空串
     */
    private fun getBestImage(
        imageCropMap: HashMap<String, ImageInfo>?,
        imageSrcMap: HashMap<String, ImageInfo>?
    ): String {
        var file = ""
        // 裁切图排序（结果未被使用）
        if (imageCropMap != null && imageCropMap.size > 0) {
            val list: List<Map.Entry<String, ImageInfo>> = ArrayList(imageCropMap.entries)
            Collections.sort(list) { p0, p1 ->
                val source0 = p0!!.key.split("_")[2].toFloat()
                val source1 = p1!!.key.split("_")[2].toFloat()
                source1.compareTo(source0)
            }
        }
        // 按键中的评分降序，选取评分最高的原图
        if (imageSrcMap != null && imageSrcMap.size > 0) {
            val list: List<Map.Entry<String, ImageInfo>> = ArrayList(imageSrcMap.entries)
            Collections.sort(list) { p0, p1 ->
                val source0 = p0!!.key.split("_")[2].toFloat()
                val source1 = p1!!.key.split("_")[2].toFloat()
                source1.compareTo(source0)
            }
            // After the descending sort, index 0 holds the top score: for keys "a_b_0.8" and
            // "a_b_0.95" the 0.95 entry is chosen.
            file = list[0].value.base64
        }
        return file
    }

    /**
     * 根据传入的path路径保存图片
     * @param bmpPath 保存目录
     * @param name 文件名
     * @return 保存成功返回文件路径，否则返回空串
     */
    fun saveToPath(
        bmpPath: String,
        name: String,
        imageCropMap: HashMap<String, ImageInfo>?,
        imageSrcMap: HashMap<String, ImageInfo>?
    ): String {
        val bestImage = getBestImage(imageCropMap, imageSrcMap)
        val bitmap = base64ToBitmap(bestImage)
        val path = getPath(bmpPath, name)
        // A null bitmap skips let, and null == true is false, so undecodable data yields "".
        return if (bitmap?.let { saveBitMap(it, path) } == true) {
            path
        } else ""
    }

    /**
     * base64转bitmap
     */
    private fun base64ToBitmap(base64Data: String): Bitmap? {
        val bytes = Base64Utils.decode(base64Data, 2)
        // decodeByteArray returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * 创建图片保存路径
     */
    private fun getPath(path: String, name: String): String {
        val file = File(path, "face")
        // The folder must exist before FileOutputStream can create the file inside it.
        if (!file.exists()) { // 创建文件夹
            file.mkdirs()
        }
        val aFile = File(file, name)
        return aFile.absolutePath
    }

    /**
     * @param bitmap 素材图
     * @param path 保存路径
     * @return 是否压缩写入成功
     */
    fun saveBitMap(bitmap: Bitmap, path: String): Boolean {
        // use closes the stream even if compress throws; an unopenable path throws rather than
        // returning false.
        return BufferedOutputStream(FileOutputStream(File(path))).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        }
    }

}
