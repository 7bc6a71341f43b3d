package com.dy.easy.module_face.ui

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.FaceStatusNewEnum
import com.baidu.idl.face.platform.listener.IInitCallback
import com.baidu.idl.face.platform.model.ImageInfo
import com.dy.easy.module_face.manager.FaceManager

/**
 * 人脸活体检测：按FaceManager的配置做眨眼、张嘴动作，结束时回调onLivenessCompletion并显示结果
 */
open class FaceLiveDetectActivity : Activity() {
    /** 所有活体动作都已完成 */
    var completionStatus = false
        private set

    private lateinit var tvStatus: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvStatus = TextView(this).apply { gravity = Gravity.CENTER }
        setContentView(tvStatus)
        FaceManager.addActionLive()
        FaceManager.setFaceConfig()
        FaceSDKManager.getInstance().initialize(this, "", "idl-license.face-android", object : IInitCallback {
            override fun initSuccess() {
                tvStatus.text = "请正对屏幕，按提示眨眼、张嘴"
            }

            override fun initFailure(errCode: Int, errMsg: String?) {
                onLivenessCompletion(null, "人脸识别初始化失败：code=$errCode,msg=$errMsg", null, null, 0)
            }
        })
    }

    open fun onLivenessCompletion(
        status: FaceStatusNewEnum?,
        message: String?,
        base64ImageMap: HashMap<String, ImageInfo>?,
        base64ImageCropMap: HashMap<String, ImageInfo>?,
        currentLiveness: Int
    ) {
        val actions = FaceSDKManager.getInstance().faceConfig.livenessTypeList?.size ?: 0
        completionStatus = status == FaceStatusNewEnum.OK && currentLiveness >= actions
        tvStatus.text = message
    }
}
