/*
 * Shows a vehicle's insurance details and three photo grids, one for each policy tag. pull fetches
 * the record, and load fills detailMap and each grid. Image URLs go straight into a grid, while
 * PDF URLs are queued per tag. The queue is handled one file at a time: each PDF is downloaded,
 * turned into page images, added to its grid and dequeued before the next download starts.
 */
package cn.quadavan.maindriver.ui.vehicle

import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.GridView

import cn.quadavan.maindriver.R
import cn.quadavan.maindriver.common.DownloadHelper
import cn.quadavan.maindriver.util.ImageUtil

import com.selsaza.p.core.util.joAsString
import com.selsaza.p.core.util.toMap
import com.selsaza.p.dycom.dyApp
import com.selsaza.p.dycom.adapter.GVAddPhotoAdapter2
import com.selsaza.p.dycom.bean.UploadPhoto
import com.selsaza.p.dycom.http.DyHpTask
import com.selsaza.p.dycom.ui.base.UploadPhotoTopBarActivity
import com.google.gson.JsonObject

import java.io.File

class InsuranceInfoActivity : UploadPhotoTopBarActivity() {
    private lateinit var llNSV: View
    /**
     * Photo lists behind each grid, keyed by the three tag constants.
     */
    private val photoMaps = mutableMapOf<String, MutableList<UploadPhoto>>()
    /**
     * Per-tag queues of PDF URLs still to handle; the head of each list is the one being
     * downloaded.
     */
    private val pdfUrls = mutableMapOf<String, MutableList<String>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView(R.layout.activity_insurance_info)

        setTopBarTitle("保险信息")
        hideSpitLine()
        showSpitGap()

        init()
    }

    private fun pull() {
        val reqParams = dyApp.getTransParams("vehicleInsurance")
        DyHpTask.launchTrans(this, reqParams) {
            detailData = it.getAsJsonObject("data")
            // A response without a data object stops here and leaves the screen unfilled.
            load(detailData ?: return@launchTrans)
        }
    }

    private fun init() {
        llNSV = findViewById(R.id.llNSV)

        pull()
    }

    private fun load(data: JsonObject) {
        detailMap.putAll(data.toMap(false))
        rebindDetail()
        loadPhotos(data)
    }

    private fun loadPhotos(data: JsonObject) {
        loadPhotos(EnCompulsoryPhoto, data)
        loadPhotos(EnCommercialPhoto, data)
        loadPhotos(EnLiabilityPhoto, data)
        // This runs only after all three tags are parsed, so the queue is complete before the
        // first download.
        downloadNextPdf()
    }

    private fun loadPhotos(tag: String, data: JsonObject) {
        initGV(tag)
        // Expects the shape data.compulsory.compulsory_photo, and the same for the other two tags.
        val array = data.getAsJsonObject(tag).getAsJsonArray(tag + "_photo")
        val photos = photoMaps[tag]
        val pdfs = pdfUrls[tag]
        array.forEach {
            val url = it.joAsString()
            if (url.endsWith(".pdf", true)) {
                pdfs?.add(url)
            } else {
                photos?.add(UploadPhoto(url).apply { status = "图片浏览" })
            }
        }

        refreshGV(tag)
    }

    private fun initGV(tag: String) {
        if (!photoMaps.containsKey(tag)) photoMaps[tag] = mutableListOf()
        if (!pdfUrls.containsKey(tag)) pdfUrls[tag] = mutableListOf()

        // Grids are found by view tag, for example compulsory_photo, so the layout must carry
        // these tags.
        val gv = llNSV.findViewWithTag<GridView>(tag + "_photo")
        val adapter = GVAddPhotoAdapter2(this, photoMaps[tag], true)
        gv.adapter = adapter
        gv.setOnItemClickListener { _, _, position, _ ->
            adapter.clickItem(ossHelper, position, REQUEST_CODE)
        }

        adapter.columnCount = 3
    }

    private fun refreshGV(tag: String) {
        val photos = photoMaps[tag]
        val gv = llNSV.findViewWithTag<GridView>(tag + "_photo")

        val adapter = gv.adapter as GVAddPhotoAdapter2
        // Keeps maxImages equal to the current count. For example, 2 images plus 3 rendered PDF
        // pages gives 5.
        adapter.maxImages = photos?.size ?: 0
        adapter.notifyDataSetChanged()
    }

    private fun downloadPdf(tag: String, url: String) {
        val dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: return
        // The timestamp gives each download its own file name unless two downloads start in the
        // same millisecond.
        val pdfFile = dir.absolutePath + "/insurance${System.currentTimeMillis()}.pdf"
        // Results arrive on the main looper, so the grid updates that follow run on the UI thread.
        // Message codes other than 2 and 3 are ignored.
        val handler = object :
            Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                // 2: 下载完成, 3: 下载失败
                when (msg.what) {
                    2 -> finishDownloadOnePdfFile(tag, pdfFile)
                    3 -> removeLastPdf(tag)
                }
            }
        }
        DownloadHelper(url, pdfFile, handler).startDownload()
    }

    private fun finishDownloadOnePdfFile(tag: String, pdfFilePath: String) {
        val images = ImageUtil.pdfToBitmap(this, File(pdfFilePath))
        val files = ImageUtil.saveImageToGallery(thisActivity, images)
        val photos = photoMaps[tag]
        files.forEach { photos?.add(UploadPhoto(it.toURI().toString()).apply { status = "图片浏览" }) }
        refreshGV(tag)
        // Dequeues the finished URL and moves on. A failed download (code 3) takes the same path,
        // so one bad PDF does not stop the others.
        removeLastPdf(tag)
    }

    private fun removeLastPdf(tag: String) {
        pdfUrls[tag]?.apply {
            // Drops the head, which is the URL just handled, and drops the tag once its queue is
            // empty.
            removeAt(0)
            if (isEmpty()) pdfUrls.remove(tag)
        }
        downloadNextPdf()
    }

    private fun downloadNextPdf() {
        // Empty queues are removed first, so the check below means that no work is left.
        pdfUrls.values.removeAll { it.isEmpty() }
        if (pdfUrls.isEmpty()) return
        // downloadPdf returns Unit, which is non-null, so firstNotNullOf stops after the first
        // entry and only one download runs.
        pdfUrls.firstNotNullOf { downloadPdf(it.key, it.value.first()) }
    }

    private val EnCompulsoryPhoto = "compulsory"
    private val EnCommercialPhoto = "commercial"
    private val EnLiabilityPhoto = "liability"

}
