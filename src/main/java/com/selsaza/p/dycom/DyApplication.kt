/*
 * Sets up the app process: HTTP defaults, remote log recording, push SDK start-up gated by a
 * stored policy-agreement flag, and a server config kept as JSON. Request payloads are built in
 * layers: getReqParams gives the base map, and getTransParams turns it into JSON and adds the
 * method name, debug flag, device and app details, a network-prefixed IP and the stored
 * intercity2Token. refreshConfig and refreshIntercity2Token send such payloads through DyHpTask
 * and save the replies in sysConf. sysConf also holds the agreement flag. onCreate wires logging
 * before any SDK starts and restores config last.
 */
package com.selsaza.p.dycom

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Build
import android.text.TextUtils

import com.selsaza.p.core.Constants
import com.selsaza.p.core.CoreApplication
import com.selsaza.p.core.http.HpTask
import com.selsaza.p.core.http.RetrofitProvider
import com.selsaza.p.core.log.RLogger
import com.selsaza.p.core.ui.TopBarActivity
import com.selsaza.p.core.util.GsonHelper
import com.selsaza.p.core.util.joAsInt
import com.selsaza.p.core.util.joAsString
import com.selsaza.p.dycom.common.SystemHelper
import com.selsaza.p.dycom.http.DyHpTask
import com.selsaza.p.dycom.http.HOST
import com.selsaza.p.dycom.http.PARAM_DO
import com.selsaza.p.dycom.http.PARAM_OP
import com.selsaza.p.dycom.http.TRANS_PARAM_IS_DEBUG
import com.selsaza.p.dycom.third.wx.IPayProc
import com.selsaza.p.push.helper.PushHelper
import com.google.gson.JsonObject
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils

@Suppress("MemberVisibilityCanBePrivate")
open class DyApplication : CoreApplication() {

  private val prePolicyProtocol = "policyProtocolFlag"

  val isPolicyProtocolAgreed: Boolean
    get() = sysConf.getBoolean(prePolicyProtocol, false)

  private val preConfig = "dyComConfig"

  private val preIntercity2Token = "intercity2Token"

  override fun onCreate() {
    super.onCreate()
    HpTask.PRO_STATUS = "error_code"
    RetrofitProvider.defaultBaseUrl = HOST
    initLogRecordImp()
    // SDKs start here only if agreement was stored in an earlier run; agreePolicyProtocol itself
    // does not call initSDKs.
    if (isPolicyProtocolAgreed) {
      initSDKs()
    }
    restoreConfig()
  }

  private fun restoreConfig() {
    val configString = sysConf.getString(preConfig, "")
    // Only an empty cache triggers a fetch; a cached config is reused as is until refreshConfig is
    // called again.
    if (TextUtils.isEmpty(configString)) {
      refreshConfig()
    } else {
      config = GsonHelper.fromObject(configString)
      intercity2TokenRefreshInterval = config.joAsInt("intercity2TokenRefreshInterval")
      // A missing, zero or negative interval becomes Int.MAX_VALUE, so a value of 0 is stored as
      // 2147483647.
      if (intercity2TokenRefreshInterval <= 0) {
        intercity2TokenRefreshInterval = Int.MAX_VALUE
      }
    }
  }

  //初始化日志收集实现
  private fun initLogRecordImp() {
    // The recorder sends a log entry only when logCollection is set, wrapping the entry under
    // "data" next to the collection name in a "recordLog" transaction.
    RLogger.recordImp = {
      if (!TextUtils.isEmpty(RLogger.logCollection)) {
        val transParams = getTransParams("recordLog")
        transParams.addProperty("collection", RLogger.logCollection)
        transParams.add("data", GsonHelper.fromObject(it))
        DyHpTask(false).launchTrans(null, transParams)
      }
    }
  }

  fun agreePolicyProtocol() {
    // commit writes synchronously, so the flag is on disk before this returns.
    sysConf.edit().putBoolean(prePolicyProtocol, true).commit()
  }

  @Suppress("UNUSED_PARAMETER")
  open fun toWxPay(act: Activity?, proc: IPayProc?, dataJson: String) {
    // Only remembers the callback; subclasses that start a payment should call super so payProc
    // stays set.
    payProc = proc
  }

  var payProc: IPayProc? = null
    private set

  open fun getReqParams(): MutableMap<String, String> {
    val params = mutableMapOf<String, String>()
    params["user_type"] = Constants.USER_TYPE
    return params
  }

  open fun getReqParams(_do: String, _op: String): MutableMap<String, String> {
    return getReqParams().apply {
      // Empty do/op values are left out rather than sent as empty strings.
      if (_do.isNotEmpty())
        this[HpTask.PARAM_DO] = _do
      if (_op.isNotEmpty())
        this[HpTask.PARAM_OP] = _op
    }
  }

  open fun getTransParams(inf: String): JsonObject {
    // A fresh object is built on each call, so callers can add fields without affecting other
    // requests.
    val json = GsonHelper.fromObject<JsonObject>(getReqParams())
    if (inf.isNotEmpty()) json.addProperty("methodName", inf)
    json.addProperty(HpTask.TRANS_PARAM_IS_DEBUG, if (Constants.IS_DEBUG) "1" else "0")
    json.addProperty("androidBuildModel", Build.MODEL)
    json.addProperty("androidBuildVersion", Build.VERSION.RELEASE)
    json.addProperty("androidBuildBrand", Build.BRAND)
    json.addProperty("appVersionCode", SystemHelper.getAppVersionCode(this))
    json.addProperty("appVersionName", SystemHelper.getAppVersionName(this))
    val ip: String?
    val prefix: String
    //适配IP和网络状态
    if (SystemHelper.getNetworkType(this) == ConnectivityManager.TYPE_WIFI) {
      prefix = "WIFI-"
      ip = SystemHelper.getWifiIp(this)
    } else {
      prefix = "GPRS-"
      ip = SystemHelper.getLocalIpAddress()
    }
    json.addProperty("ipForLog", prefix + ip)
    //添加intercity2Token到所有transaction
    json.addProperty("intercity2Token", intercity2Token)
    return json
  }

  fun getTransParams(inf: String, extraData: JsonObject? = null): JsonObject {
    val json = getTransParams(inf)
    // A null extraData adds no "extraData" key.
    extraData?.let { json.add("extraData", it) }
    return json
  }

  /**
   * <p>
   * 初始化SDK
   * </p>
   */
  open fun initSDKs() {
    initUmengSDK()
  }

  private fun initUmengSDK() {
    // init component
    UMConfigure.setLogEnabled(true)
    PushHelper.preInit(this)
    // preInit always runs, but full push init needs the agreement flag.
    if (!isPolicyProtocolAgreed) return
    if (UMUtils.isMainProgress(this)) {
      // 部分初始化放子线程处理的方法
      Thread { PushHelper.init(this) }.start()
    } else {
      PushHelper.init(this)
    }
  }

  var config = JsonObject()
    private set

  fun refreshConfig() {
    val params = getTransParams("config").apply {
      // The operator is taken from the "useName" entry, or "" when that entry is absent.
      addProperty("operator", sysConf.getString("useName", "").toString())
    }
    DyHpTask(false).launchTrans(null, params) {
      // The reply replaces the in-memory config, and apply writes the cached copy asynchronously.
      config = it.getAsJsonObject("data")
      sysConf.edit().putString(preConfig, config.toString()).apply()
      intercity2TokenRefreshInterval = config.joAsInt("intercity2TokenRefreshInterval")
      if (intercity2TokenRefreshInterval <= 0) {
        intercity2TokenRefreshInterval = Int.MAX_VALUE
      }
    }
  }


  //保存Intercity2Token
  private fun saveIntercity2Token(token: String) {
    sysConf.edit().putString(preIntercity2Token, token).apply()
  }

  val intercity2Token
    get() = sysConf.getString(preIntercity2Token, "") ?: ""

  /**
   * Keeps 10 until a config is restored or fetched.
   */
  var intercity2TokenRefreshInterval = 10
    private set

  open fun refreshIntercity2Token(then: Runnable? = null) {
    val transParams = getTransParams("intercity2Token", JsonObject().apply {
      addProperty("driverId", userId)
      addProperty("accountNo", userMobile)
      addProperty("driverName", userName)
    })
    DyHpTask(false).launchTrans(null, transParams) {
      // then runs only after the new token has been saved.
      saveIntercity2Token(it.getAsJsonObject("data").joAsString("token"))
      then?.run()
    }
  }
}

/**
 * The cast throws ClassCastException if the application is not a DyApplication.
 */
val TopBarActivity.dyApp get() = application as DyApplication
