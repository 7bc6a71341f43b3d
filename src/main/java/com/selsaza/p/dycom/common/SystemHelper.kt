package com.selsaza.p.dycom.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.provider.Settings
import androidx.core.content.FileProvider

import java.io.File
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * 系统相关：版本、网络、安装、打开其他应用等
 */
object SystemHelper {

  @JvmStatic
  fun getAppVersionCode(context: Context?): Int =
      @Suppress("DEPRECATION") context!!.packageManager.getPackageInfo(context.packageName, 0).versionCode

  @JvmStatic
  fun getAppVersionName(context: Context?): String =
      context!!.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

  /** 当前网络类型（ConnectivityManager.TYPE_XXX），无网络时为 -1 */
  @JvmStatic
  fun getNetworkType(context: Context): Int {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    @Suppress("DEPRECATION")
    return cm.activeNetworkInfo?.type ?: -1
  }

  /** WiFi 下的 IP */
  @JvmStatic
  fun getWifiIp(context: Context): String {
    val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    @Suppress("DEPRECATION")
    val ip = wm.connectionInfo.ipAddress
    return "${ip and 0xFF}.${ip shr 8 and 0xFF}.${ip shr 16 and 0xFF}.${ip shr 24 and 0xFF}"
  }

  /** 本机第一个非回环的 IPv4 地址 */
  @JvmStatic
  fun getLocalIpAddress(): String = NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
      .flatMap { it.inetAddresses.toList() }
      .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }?.hostAddress ?: ""

  /** 安装 APK 文件 */
  @JvmStatic
  fun installApk(context: Context, apkPath: String) {
    val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(apkPath))
    context.startActivity(Intent(Intent.ACTION_VIEW).apply {
      setDataAndType(uri, "application/vnd.android.package-archive")
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    })
  }

  /** 用浏览器打开网址 */
  @JvmStatic
  fun openUrl(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
  }

  @JvmStatic
  fun canDrawOverlays(context: Context): Boolean = Settings.canDrawOverlays(context)

  @JvmStatic
  fun copyToClip(context: Context, text: String) {
    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    cm.setPrimaryClip(ClipData.newPlainText(null, text))
  }

  @JvmStatic
  fun isInstallApp(context: Context, packageName: String): Boolean = try {
    context.packageManager.getPackageInfo(packageName, 0)
    true
  } catch (e: PackageManager.NameNotFoundException) {
    false
  }

  /** 打开应用（回到前台） */
  @JvmStatic
  fun openPackage(context: Context, packageName: String) {
    context.packageManager.getLaunchIntentForPackage(packageName)?.let {
      context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
  }
}
