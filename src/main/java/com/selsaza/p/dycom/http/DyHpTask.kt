package com.selsaza.p.dycom.http

import android.content.Context
import android.util.Pair

import com.selsaza.p.core.http.HpTask
import com.selsaza.p.core.http.RetrofitProvider
import com.selsaza.p.core.log.LogModel
import com.selsaza.p.core.log.RLogger
import com.google.gson.JsonObject
import io.reactivex.functions.Consumer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.File

/** 公司服务器 */
const val HOST = "https://app.service.example/"

/** index.php 接口，do/op 拼在地址上 */
private const val URL_INDEX = "${HOST}freeRead/app/index.php?c=entry&m=hf_special_car&i=8"

/** transaction 接口，POST JSON，服务端按 methodName 分发 */
private const val URL_TRANS = "$URL_INDEX&do=transaction"

private val MT_JSON = "application/json; charset=utf-8".toMediaType()

val HpTask.Companion.PARAM_DO get() = "_do"

val HpTask.Companion.PARAM_OP get() = "_op"

val HpTask.Companion.TRANS_PARAM_IS_DEBUG get() = "isDebug"

/**
 * 以请求参数创建日志，接口名为 do/op
 */
fun HpTask.Companion.createLogModel(params: Map<String, String>): LogModel = RLogger.createLogModel().apply {
  setInterface(listOfNotNull(params[PARAM_DO], params[PARAM_OP]).joinToString("/"))
  setPostData(params.toString())
}

/**
 * 公司服务器的请求任务：index.php 的 GET/POST 和 transaction 调用
 *
 * @param needWaitDialog 是否显示等待弹窗
 */
open class DyHpTask @JvmOverloads constructor(needWaitDialog: Boolean = true) : HpTask() {

  companion object {
    fun launchTrans(context: Context?, params: JsonObject, after: Runnable? = null, dealer: Consumer<JsonObject>? = null) {
      DyHpTask().launchTrans(context, params, after, dealer)
    }
  }

  init {
    isNeedWaitDialog = needWaitDialog
  }

  fun launchTrans(context: Context?, params: JsonObject, after: Runnable? = null, dealer: Consumer<JsonObject>? = null) {
    launch(context, Pair(service().postBody(URL_TRANS, params.toString().toRequestBody(MT_JSON)), transLog(params)), after, dealer)
  }

  /**
   * 带文件的 transaction 调用：multipart，json 部分为参数，file 部分为文件
   */
  fun launchTrans(context: Context?, params: JsonObject, file: File, after: Runnable?, dealer: Consumer<JsonObject>?) {
    val parts = mapOf(
        "json" to params.toString().toRequestBody(MT_JSON),
        "file\"; filename=\"${file.name}" to file.asRequestBody("application/octet-stream".toMediaType())
    )
    launch(context, Pair(service().postBody(URL_TRANS, parts, emptyMap()), transLog(params)), after, dealer)
  }

  fun launchPost(context: Context?, params: Map<String, String?>, after: Runnable? = null, dealer: Consumer<JsonObject>? = null) {
    launchIndex(context, METHOD_POST, params, after, dealer)
  }

  fun launchGet(context: Context?, params: Map<String, String?>, after: Runnable? = null, dealer: Consumer<JsonObject>? = null) {
    launchIndex(context, METHOD_GET, params, after, dealer)
  }

  private fun launchIndex(context: Context?, method: String, params: Map<String, String?>, after: Runnable?, dealer: Consumer<JsonObject>?) {
    val map = mutableMapOf<String, String>()
    params.forEach { (k, v) -> if (v != null) map[k] = v }
    val log = HpTask.createLogModel(map)
    val url = "$URL_INDEX&do=${map.remove(HpTask.PARAM_DO) ?: ""}&op=${map.remove(HpTask.PARAM_OP) ?: ""}"
    log.setServiceURL(url)
    val origin = if (method == METHOD_POST) service().postMap(url, map) else service().getMap(url, map)
    launch(context, Pair(origin, log), after, dealer)
  }

  private fun service() = RetrofitProvider.getHttpService(HOST)

  /** 日志本身的上传（recordLog）不再记录日志 */
  private fun transLog(params: JsonObject): LogModel? {
    val methodName = params.get("methodName")?.asString ?: ""
    if (methodName == "recordLog") return null
    return RLogger.createLogModel().apply {
      setInterface(methodName)
      setServiceURL(URL_TRANS)
      setPostData(params.toString())
    }
  }
}
