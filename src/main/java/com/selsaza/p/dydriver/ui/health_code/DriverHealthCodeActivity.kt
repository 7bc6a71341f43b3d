/*
 * Shows and submits a driver's health record, which has a temperature, a health-code photo and a
 * trip-card photo. pull fetches the saved record into detailMap for display. Picking a photo
 * starts an OssHelper upload, and handler writes its progress back into detailMap. preSubmit
 * checks the temperature and both uploads, then asks for confirmation before submit sends the
 * record. The codes 1 (health code) and 2 (trip card) tie together the picker request,
 * onActivityResult, uploadPhoto and the handler's msg.what.
 */
package com.selsaza.p.dydriver.ui.health_code

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import cn.hutool.core.lang.UUID
import com.selsaza.p.core.ui.TopBarActivity
import com.selsaza.p.core.util.GsonHelper
import com.selsaza.p.core.util.toMap
import com.selsaza.p.dycom.dyApp
import com.selsaza.p.dycom.bean.UploadPhoto
import com.selsaza.p.dycom.common.OssHelper
import com.selsaza.p.dycom.http.DyHpTask
import com.selsaza.p.dycom.util.DialogUtil
import com.selsaza.p.dydriver.R
import com.huantansheng.easyphotos.models.album.entity.Photo
import org.apache.commons.lang3.StringUtils

/**
 * 司机健康码填报与查看
 */
class DriverHealthCodeActivity : TopBarActivity() {

    /**
     * Assigned in init from onCreate; onClick and onActivityResult use it, so they must not run
     * before onCreate.
     */
    private lateinit var ossHelper: OssHelper
    private val SUB_PHOTO_PATH = "health_code/driver"

    /**
     * Set only by a photo picked in this screen, never by pull, so preSubmit asks for fresh
     * uploads even when a saved record has images.
     */
    private var upHealthCode : UploadPhoto? = null
    private var upXcCode : UploadPhoto? = null

        // what: 1 = 健康码, 2 = 行程卡
        private val handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                val what = msg.what
                // Any what other than 1 is treated as the trip card.
                val upPhoto = if (what == 1) upHealthCode else upXcCode
                upPhoto?.apply {
                    // Keys carry the code as a suffix, so what 2 writes "uploadStatus2" and
                    // "uploadProgress2".
                    detailMap["uploadStatus${what}"] = status
                    detailMap["uploadProgress${what}"] = uploadedPercent
                    // The image key gets the uploaded file name only after completion, so the
                    // record never points at a partial upload.
                    if (isUploadCompleted()) {
                        when (what) {
                            1 -> {
                                detailMap["health_code_img"] = name
                            }
                            2 -> {
                                detailMap["xc_img"] = name
                            }
                        }
                    }
                    rebindDetail()
                }
            }

        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView(R.layout.activity_drivier_health_code)
        setTopBarTitle("健康码")
        showSpitGap()
        hideSpitLine()
        init()
    }

    private fun init() {
        ossHelper = OssHelper(this, handler)
        pull()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            val selectedPhotos: ArrayList<Photo> = data.getParcelableArrayListExtra("keyOfEasyPhotosResult")
            // An empty selection leaves both uploads as they were.
            if (selectedPhotos.isEmpty()) {
                return
            }
            val photo = selectedPhotos[0]
            val upPhoto = UploadPhoto(photo)
            when (requestCode) {
                // Other request codes still upload but are stored in neither field.
                1 -> upHealthCode = upPhoto
                2 -> upXcCode = upPhoto
            }
            // The stored name is a dashless random UUID plus the picked file's extension, so
            // "IMG_1.jpg" becomes "<uuid>.jpg".
            upPhoto.name = "${UUID.randomUUID().toString(true)}${StringUtils.substring(photo.name, photo.name.lastIndexOf("."))}"
            ossHelper.uploadPhoto(upPhoto,SUB_PHOTO_PATH,requestCode)
        }
    }

    private fun loadData() {
        // Clearing first drops keys left over from an earlier load.
        detailMap.clear()
        detailMap.putAll(detailData.toMap())
        rebindDetail()
    }

    private fun pull() {
        val transParams = dyApp.getTransParams("driverHealthCodePull")
        DyHpTask().launchTrans(this, transParams) {
            val data = it.getAsJsonObject("data")
            detailData = data
            loadData()
        }
    }

    private fun preSubmit() {
        var errMsg = ""
        val temperature = detailMap["temperature"] ?: ""
        if(TextUtils.isEmpty(temperature.toString().trim())) {
            errMsg = "请填写当前体温"
        } else if (upHealthCode == null) {
            errMsg = "请上传健康码"
        } else if(!upHealthCode!!.isUploadFinish()) {
            errMsg = "健康码正在上传，请稍候"
        } else if (upHealthCode!!.isUploadFailed()) {
            errMsg = "健康码上传失败，请重新上传"
        } else if (upXcCode == null) {
            errMsg = "请上传行程卡"
        } else if(!upXcCode!!.isUploadFinish()) {
            errMsg = "行程卡正在上传，请稍候"
        } else if (upXcCode!!.isUploadFailed()) {
            errMsg = "行程卡上传失败，请重新上传"

        }
        if (!TextUtils.isEmpty(errMsg)) {
            toastMsg(errMsg)
            return
        }
        DialogUtil.showCancelConfirmDlg(this,"是否确定提交？") {
            submit()
        }
    }

    private fun submit() {
        val entity = GsonHelper.fromObject(detailMap)
        // These names override any image keys already in detailMap.
        entity.addProperty("health_code_img", upHealthCode?.name)
        entity.addProperty("xc_img", upXcCode?.name)
        val transParams = dyApp.getTransParams("driverHealthCode",entity)
        DyHpTask().launchTrans(this, transParams) {
            toastMsg("提交成功")
            finish()
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.ivHealthCode -> {
                // The second argument is the request code that comes back in onActivityResult.
                ossHelper.openChoosePhoto(1,1)
            }
            R.id.ivXcCode -> {
                ossHelper.openChoosePhoto(1,2)
            }
            R.id.tvSubmit -> {
                preSubmit()
            }
            else -> super.onClick(v)
        }
    }

}
