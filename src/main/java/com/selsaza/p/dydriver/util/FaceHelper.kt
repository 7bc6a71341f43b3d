/*
 * Wraps face-recognition setup, face photo capture and the face-related server calls. An instance
 * is bound to either an Activity or a Fragment; it launches GatherFaceActivity for a result, or
 * asks for storage and camera permissions through PermissionGen with request code 1005 after
 * storing the caller's taskFlag. The companion holds process-wide state: licenseId is read by
 * initFace, and isInitSucceed caches a successful init so later calls skip FaceManager.
 * uploadFace, compareFace and browseFacePhoto each build transaction params from DyApplication and
 * run them through DyHpTask. browseFacePhoto passes the returned URL to ImageHelper.
 */
package com.selsaza.p.dydriver.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.dy.easy.module_face.manager.FaceManager
import com.selsaza.p.core.log.RLogger
import com.selsaza.p.dycom.DyApplication
import com.selsaza.p.dycom.config.createLogModel
import com.selsaza.p.dycom.http.DyHpTask
import com.selsaza.p.dydriver.ui.GatherFaceActivity
import com.google.gson.JsonObject
import io.reactivex.functions.Consumer
import java.io.File
import kr.co.namee.permissiongen.PermissionGen

class FaceHelper {

    /**
     * Each constructor sets just one of these two fields, so the other stays null for the life of
     * the instance.
     */
    private var activity: Activity? = null
    private var fragment: Fragment? = null
    /**
     * Starts at 1 and is replaced by each requestPermission call; outside code can read it but not
     * set it.
     */
    var taskFlag = 1
        private set

    constructor(activity: Activity) {
        this.activity = activity
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    fun goToGatherFace(requestCode: Int) {
        // The fragment is checked first, so with a fragment binding the result is delivered to the
        // fragment's onActivityResult rather than its host activity's.
        when {
            fragment != null -> {
                val context = fragment!!.activity
                val intent = Intent(context, GatherFaceActivity::class.java)
                fragment!!.startActivityForResult(intent, requestCode)
            }
            activity != null -> {
                val context = activity
                val intent = Intent(context, GatherFaceActivity::class.java)
                activity!!.startActivityForResult(intent, requestCode)
            }
        }
    }

    fun requestPermission(taskFlag: Int) {
        this.taskFlag = taskFlag
        when {
            fragment != null -> PermissionGen.needPermission(fragment!!, 1005, permissions)
            activity != null -> PermissionGen.needPermission(activity!!, 1005, permissions)
        }
    }

    companion object {
        private val permissions = arrayOf(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"
        )

        var licenseId = ""
        var isInitSucceed = false

        /**
         * With a cached success, success runs at once on the calling thread and FaceManager is not
         * touched; otherwise licenseId and a fixed license file name go to FaceManager.initFace.
         */
        fun initFace(context: Context, success: (() -> Unit)?, failure: ((String) -> Unit)?) {
            if (isInitSucceed) {
                success?.invoke()
            } else {
                FaceManager.initFace(context, licenseId, "idl-license.face-android", {
                    // Setting the flag here is what lets later calls skip initialisation.
                    isInitSucceed = true
                    success?.invoke()
                }) { code, msg ->
                    isInitSucceed = false
                    // The failure text combines the raw code, the SDK message and the errDesc
                    // lookup, e.g. code 11 carries the expired-authorisation description.
                    val errDesc = errDesc(code)
                    val error = "人脸初始化失败：code=$code ,msg=$msg,errDesc=$errDesc"
                    // The cast throws ClassCastException if the application class is not
                    // DyApplication.
                    val app = context.applicationContext as DyApplication
                    val logModel = RLogger.createLogModel(context).apply {
                        operator = app.userName
                        `interface` = "initFace"
                        state = "失败"
                        postData = error
                    }
                    RLogger.recordLog(logModel)
                    println(error)
                    failure?.run {
                        // For an Activity context the failure callback is posted to the UI thread;
                        // for any other context it runs on whatever thread FaceManager calls back
                        // on.
                        if (context is Activity) context.runOnUiThread { invoke(error) } else invoke(error)
                    }
                }
            }
        }

        /**
         * 上传人脸照片
         */
        fun uploadFace(activity: Activity, filePath: String, fn: (() -> Unit)? = null, success: ((JsonObject) -> Unit)? = null) {
            // An empty path or a missing file returns silently, so neither fn nor success is ever
            // called.
            if (TextUtils.isEmpty(filePath)) return

            val file = File(filePath)
            if (!file.exists()) return

            val app = activity.application as DyApplication
            val trans = app.getTransParams("uploadFace")
            // The Kotlin lambdas are wrapped as Runnable and Consumer only when given; null is
            // passed through otherwise.
            DyHpTask().launchTrans(activity, trans, file, if (fn == null) null else Runnable { fn() }, if (success == null) null else Consumer { success(it) })
        }

        /**
         * 比较人脸
         */
        fun compareFace(activity: Activity, standInfo: JsonObject, filePath: String, fn: (() -> Unit)? = null, success: ((JsonObject) -> Unit)? = null) {
            if (TextUtils.isEmpty(filePath)) return

            val file = File(filePath)
            if (!file.exists()) return

            val app = activity.application as DyApplication
            // standInfo is handed to getTransParams together with the transaction name, so its
            // fields travel with the uploaded photo.
            val trans = app.getTransParams("compareFace", standInfo)
            DyHpTask().launchTrans(activity, trans, file, if (fn == null) null else Runnable { fn() }, if (success == null) null else Consumer { success(it) })
        }

        /**
         * 浏览人脸照片
         */
        fun browseFacePhoto(activity: Activity, bucketName: String, objectName: String) {
            val info = JsonObject().apply {
                addProperty("bucketName", bucketName)
                addProperty("objectName", objectName)
            }
            val app = activity.application as DyApplication
            val trans = app.getTransParams("faceTempUrl", info)
            // No file is sent; the response's "data" member is read as the photo URL and opened in
            // the image preview.
            DyHpTask().launchTrans(activity, trans, null, Consumer { jo ->
                val faceUrl = jo.get("data").asString
                ImageHelper.browseImage(activity, faceUrl)
            })
        }

        /**
         * 固定的错误码描述
         */
        fun errDesc(code: Int): String = when (code) {
            0 -> "成功"
            1 -> "license未初始化"
            2 -> "license数据解密失败"
            3 -> "license数据格式错误"
            4 -> "license-key(api-key)校验错误"
            5 -> "算法ID校验错误"
            6 -> "MD5校验错误"
            7 -> "设备ID校验错误"
            8 -> "包名(应用名)校验错误"
            9 -> "过期时间不正确"
            10 -> "功能未授权"
            11 -> "授权已过期"
            12 -> "本地文件读取失败"
            13 -> "远程数据拉取失败"
            14 -> "本地时间校验错误"
            else -> "未知错误"
        }

    }
}
