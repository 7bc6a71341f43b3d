package com.dy.easy.module_face.manager

import android.content.Context
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.listener.IInitCallback

object FaceManager {
    private val liveMutableList: MutableList<LivenessTypeEnum> = ArrayList()
    var onSuccess: (() -> Unit)? = null
    var onFailure: ((Int, String) -> Unit)? = null

    fun initFace(
        context: Context,
        licenseId: String,
        licenseFileName: String,
        success: () -> Unit,
        failure: (Int, String) -> Unit
    ) {
        this.onSuccess = success
        this.onFailure = failure
        FaceSDKManager.getInstance().initialize(context, licenseId, licenseFileName, object :
            IInitCallback {
            override fun initFailure(p0: Int, p1: String?) {
                onFailure?.invoke(p0, p1.toString())
            }

            override fun initSuccess() {
                onSuccess?.invoke()
            }
        })
    }

    fun addActionLive() {
        liveMutableList.clear()
        liveMutableList.add(LivenessTypeEnum.Eye)
        liveMutableList.add(LivenessTypeEnum.Mouth)
    }

    /**
     * Set the face detection rule parameters.
     * 设置人脸检测规则参数
     */
    fun setFaceConfig() {
        val config = FaceSDKManager.getInstance().faceConfig
        // Minimum face size.
        // 人脸检测最小人脸
        config.minFaceSize = 200
        // Face detection confidence value.
        // 人脸检测置信度
        config.notFaceValue = 0.6f
        // Image blur threshold.
        // 图像模糊阈值
        config.blurnessValue = 0.7f
        // Brightness threshold.
        // 光照阈值
        config.brightnessValue = 82.0f
        // Face occlusion threshold.
        // 人脸遮挡阈值
        config.occlusionValue = 0.5f
        // Face pitch threshold.
        // 人脸俯仰角阈值
        config.headPitchValue = 8
        // Face yaw threshold.
        // 人脸左右偏转角阈值
        config.headYawValue = 8
        // Eye closure threshold.
        // 眼睛闭合阈值
        config.eyeClosedValue = 0.7f
        // Number of cached images.
        // 缓存图片数量
        config.cacheImageNum = 3
        // Enable/disable mask detection.
        // 开启/关闭口罩检测
        config.isOpenMask = true
        // Mask detection threshold.
        // 口罩检测阈值
        config.maskValue = 0.7f
        // Liveness actions.
        // 设置活体动作
        config.livenessTypeList = liveMutableList
        // Whether liveness actions are random.
        // 活体动作是否随机
        config.isLivenessRandom = false
        // Play voice prompt.
        // 是否开启提示音
        config.isSound = true

        // Scaling of frame image
        // 检测框图片缩放比
        config.scale = 1.0f

        // Enlarge ratio of the cropped face image.
        // 截取人脸照片时的放大比例
        config.enlargeRatio = 1.5f

        // Height of the cropped image.
        // 抠图高度
        config.cropHeight = 640

        // Liveness security type.
        // 活体安全模式类型
        config.secType = 0

        FaceSDKManager.getInstance().setFaceConfig(config)
    }

    fun release() {
        FaceSDKManager.getInstance().release()
    }
}
