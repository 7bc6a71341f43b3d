package com.selsaza.p.dycom.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView

import com.selsaza.p.dycom.R
import com.selsaza.p.dycom.util.DialogUtil

object MapHelper {
  fun openBaiDuMapApp(context: Activity?, latLng: String, title: String, hasMarker: Boolean = false) {
    // A null activity makes the whole call a silent no-op.
    context ?: return
    // When the app is missing, only the guide dialog is shown, and nothing is launched.
    if (!SystemHelper.isInstallApp(context, "com.baidu.baidumap")) {
      val dlg = DialogUtil.createDlg(context, R.layout.dy_dlg_bdmap_guide)
      val btnCancel = dlg.findViewById<TextView>(R.id.btnCancel)
      val btnConfirm = dlg.findViewById<TextView>(R.id.btnConfirm)
      btnCancel.setOnClickListener { dlg.dismiss() }
      btnConfirm.setOnClickListener {
        dlg.dismiss()
        SystemHelper.openUrl(context, "https://downpack.baidu.com/baidumap_AndroidPhone_1025526a.apk")
      }
      dlg.show()
      return
    }
    val intent = Intent().apply {
      // Query: location and title inserted as given, content=makeamarker only when hasMarker is
      // true, traffic always on.
      data = Uri.parse(
              "baidumap://map/marker?" +
                      "location=$latLng" +
                      "&title=$title" + (if (hasMarker) "&content=makeamarker" else "") + "&traffic=on"
      )
      // NEW_TASK starts the map app in its own task.
      flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    context.startActivity(intent)
  }
}
