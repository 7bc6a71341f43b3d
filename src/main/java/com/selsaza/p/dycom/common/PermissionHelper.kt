package com.selsaza.p.dycom.common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * 运行时权限：checkXxx 已授权返回 true，否则发起申请并返回 false
 */
object PermissionHelper {

  private const val REQ_PERMISSION = 0x1100

  private val STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

  private val LOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

  /** 应用用到的全部权限 */
  private val ALL = STORAGE + LOCATION + arrayOf(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA)

  private fun isGranted(context: Context, permissions: Array<String>) =
      permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

  private fun check(activity: Activity?, permissions: Array<String>): Boolean {
    activity ?: return false
    if (isGranted(activity, permissions)) return true
    ActivityCompat.requestPermissions(activity, permissions, REQ_PERMISSION)
    return false
  }

  @JvmStatic
  fun checkCallPermission(activity: Activity): Boolean = check(activity, arrayOf(Manifest.permission.CALL_PHONE))

  @JvmStatic
  fun checkStatePermission(activity: Activity): Boolean = check(activity, arrayOf(Manifest.permission.READ_PHONE_STATE))

  @JvmStatic
  fun checkLocationPermission(activity: Activity?): Boolean = check(activity, LOCATION)

  @JvmStatic
  fun checkStoragePermission(activity: Activity): Boolean = check(activity, STORAGE)

  @JvmStatic
  fun hasStoragePermission(context: Context): Boolean = isGranted(context, STORAGE)

  /** 权限申请有结果后检查：仍有未授权的，提示用户（不再申请，以免反复弹出） */
  @JvmStatic
  fun checkPermissions(activity: Activity): Boolean {
    val granted = isGranted(activity, ALL)
    if (!granted) Toast.makeText(activity, "部分权限未授权，相关功能将无法使用", Toast.LENGTH_SHORT).show()
    return granted
  }
}
