package com.selsaza.p.dycom.config

import android.content.Context

import com.selsaza.p.core.CoreApplication
import com.selsaza.p.core.http.ServerUrl
import com.selsaza.p.core.log.LogModel
import com.selsaza.p.core.log.RLogger

/** 阿里云 OSS：签名用的 AccessKey */
val OSS_ACCESS_KEY = "YOUR_OSS_ACCESS_KEY"

/** 阿里云 OSS：签名用的 AccessKeySecret */
val OSS_ACCESS_SECRET = "YOUR_OSS_ACCESS_SECRET"

/** 阿里云 OSS：存储空间 */
val OSS_BUCKET_NAME = "media-bucket"

/** 阿里云 OSS：服务地址 */
val OSS_ENDPOINT get() = ServerUrl.of("https://oss.storage.example")

/** 已上传文件的访问地址前缀 */
val OSS_BASE_PATH = "http://media-bucket.storage.example"

/**
 * 创建日志，操作人为当前登录的用户
 */
fun RLogger.createLogModel(context: Context?): LogModel = createLogModel().apply {
  context?.let { setOperator((it.applicationContext as CoreApplication).userName) }
}

/**
 * 记录一条日志：接口名与内容
 */
fun RLogger.recordLog(context: Context?, inf: String, msg: String) = recordLog(createLogModel(context).apply {
  setInterface(inf)
  setPostData(msg)
})
