/*
 * Fills a text label template from the assets with order fields and sends it, followed by a logo
 * image, to the printer through PrinterHelper. printDyExpress builds a placeholder-to-value map
 * and reads dy.txt fully into bytes through inputStreamToByte. It then replaces every placeholder
 * and calls printText, Expanded for the bitmap and finally Print.
 */
package com.sky.qr.print

import android.content.Context
import android.content.res.AssetManager
import android.graphics.BitmapFactory
import com.sky.qr.BluetoothHp
import cpcl.PrinterHelper
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.nio.charset.Charset

object PrintLabel {
    fun printDyExpress(context: Context, params: Map<String, String>) {
        val map = HashMap<String, String>()
        // A missing key becomes the literal text "null" here and in the lines below, because
        // toString is called on a nullable value.
        map["[barcode]"] = params["orderId"].toString()
        map["[distributing]"] = "东林大道站点"
        map["[lineName]"] = params["lineName"].toString()
        map["[orderId]"] = params["orderId"].toString()
        map["[payType]"] = params["payType"].toString()
        map["[isB]"] = params["isB"].toString()
        map["[receiver_name]"] = params["receiver_name"].toString()
        map["[receiver_phone]"] = params["receiver_phone"].toString()
        map["[receiver_address]"] = params["receiver_address"].toString()
        map["[sender_name]"] = params["sender_name"].toString()
        map["[sender_phone]"] = params["sender_phone"].toString()
        map["[sender_address]"] = params["sender_address"].toString()
        // Uses the supplied sender_time unless it is absent or empty; otherwise the current time
        // is formatted. Either way the value is prefixed with "DY ".
        map["[sender_time]"] = "DY " + if (params["sender_time"]?.isEmpty() == false) params["sender_time"] else BluetoothHp.longTimeFormatter(
            System.currentTimeMillis()
        )
        map["[info]"] = params["info"].toString()
        map["[classTime]"] = params["classTime"].toString()
        map["[remark]"] = params["remark"].toString()

        val assetManager: AssetManager = context.resources.assets
        val inputStreamStr: InputStream = assetManager.open("dy.txt")
        val inputStream = inputStreamToByte(inputStreamStr)
        // Decoded with the platform default charset, so the template file has to be stored in that
        // encoding.
        var str = String(inputStream, Charset.defaultCharset())
        for (it in map.keys){
            // The !! cannot fail because each key comes from the map itself; matching is
            // case-sensitive.
            str = str.replace(it, map[it]!!, false)
        }
        PrinterHelper.printText(str)
        // 打印图片
        val inputStreamImage: InputStream = assetManager.open("dy_logo.png")
        val bitmap = BitmapFactory.decodeStream(inputStreamImage)
        PrinterHelper.Expanded("0", "0", bitmap, 0, 0)
        // Print comes after both printText and Expanded, so the text and the logo drawn at origin
        // 0,0 go out together.
        PrinterHelper.Print()
    }

    private fun inputStreamToByte(inputStream: InputStream): ByteArray {
        return ByteArrayOutputStream().use {
            var len: Int
            // Copies one byte at a time until read returns -1 at the end of the stream.
            while (inputStream.read().also { len = it } != -1) {
                it.write(len)
            }
            it.toByteArray()
        }
    }
}
