/*
 * Fetches important notices from the server and presents them. The static check re-sends each
 * pending notice as a push "received" broadcast, while instance methods fetch one notice's detail
 * and either open a detail screen or show a dialog run by ImportantNotificationImp. All detail
 * fetches go through pullNotificationDetail: its holder gets the server reply, and its fn runs at
 * once on an empty id or is otherwise handed to launchTrans. The dialog path keeps the latest Imp
 * in a field so that onPhotoChosen can forward a chosen photo to it. The confirm and read calls
 * pass server replies to the caller's holder.
 */
package com.selsaza.p.dydriver.ui.notification.presenter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import com.annimon.stream.function.Consumer
import com.selsaza.p.core.util.GsonHelper
import com.selsaza.p.core.util.joAsInt
import com.selsaza.p.core.util.joAsString
import com.selsaza.p.dycom.DyApplication
import com.selsaza.p.dycom.common.MyHelper
import com.selsaza.p.dycom.http.DyHpTask
import com.selsaza.p.dycom.util.DialogUtil
import com.selsaza.p.dydriver.R
import com.selsaza.p.dydriver.ui.notification.ImportantNotificationDetailActivity
import com.google.gson.JsonObject

class ImportantNotificationPresenter(val context: Activity) {

    companion object {
        fun checkImportantNotifications(context: Context) {
            val myApp = context.applicationContext as DyApplication
            // With no user id, no request is made and nothing is broadcast.
            if (TextUtils.isEmpty(myApp.userId)) return
            val transParams = myApp.getTransParams("notifications")
            val dyHpTask = DyHpTask()
            dyHpTask.launchTrans(
                null,
                transParams
            ) { data: JsonObject ->
                val dataData = data.getAsJsonObject("data")

                val list = dataData.getAsJsonArray("data_list")
                // Re-dispatch each pending notice as a JPush "notification received" broadcast
                for (i in list) {
                    val b = Bundle()
                    // Each list element is written as JSON text into the extra, and setPackage
                    // limits the ordered broadcast to this app's own receivers.
                    b.putInt("cn.jpush.android.NOTIFICATION_ID", -1)
                    b.putString("cn.jpush.android.EXTRA", i.toString())
                    val intent = Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                    intent.setPackage(context.packageName)
                    intent.putExtras(b)
                    context.sendOrderedBroadcast(intent, null)
                }
            }
        }
    }

    /**
     * Holds the Imp of the most recently shown dialog; it stays null until a dialog is shown, and
     * until then onPhotoChosen does nothing.
     */
    private var imp: ImportantNotificationImp? = null

    private fun getMyApp(): DyApplication {
        return context.applicationContext as DyApplication
    }

    fun onPhotoChosen(data: Intent) {
        imp?.onPhotoChosen(data)
    }

    fun pullNotificationDetail(notice_id: String?, holder: Consumer<JsonObject>?, fn: Runnable?) {
        // A null or empty id skips the request and runs fn at once, so callers still get their
        // completion callback.
        if (TextUtils.isEmpty(notice_id)) {
            fn?.run()
            return
        }
        val transParams = getMyApp().getTransParams("notificationDetail")
        transParams.addProperty("notice_id", notice_id)
        val dyHpTask = DyHpTask()
        dyHpTask.launchTrans(context, transParams, fn) { o: JsonObject ->
            holder?.accept(
                o
            )
        }
    }

    fun goToNotificationDetail(notice_id: String?, requestCode: Int? = null) {
        pullNotificationDetail(
            notice_id,
            { data: JsonObject ->
                val detailData = data.getAsJsonObject("data")
                val it = Intent(context, ImportantNotificationDetailActivity::class.java)
                it.putExtra("detail", detailData.toString())
                // Passing a requestCode lets the detail screen return a result to this activity.
                if (requestCode == null) context.startActivity(it) else context.startActivityForResult(
                    it,
                    requestCode
                )
            },
            null
        )
    }

    fun showImportantNotification(
        notice_id: String?,
        extHandle: androidx.core.util.Consumer<JsonObject?>?,
        l: DialogInterface.OnDismissListener
    ) {
        // This one-slot array lets the success lambda store the detail for the fn lambda, which
        // passes it to extHandle; on an empty id, extHandle receives null.
        val detail = arrayOfNulls<JsonObject>(1)
        pullNotificationDetail(
            notice_id, {
                detail[0] = it.getAsJsonObject("data")
                // If the reply has no "data" object, no dialog is shown.
                if (detail[0] == null) return@pullNotificationDetail
                showImportantNotification(detail[0]!!, l)
            },
            { extHandle?.accept(detail[0]) }
        )
    }

    private fun showImportantNotification(
        data: JsonObject,
        l: DialogInterface.OnDismissListener
    ) {
        // dlg
        val dlg_binding = DialogUtil.createBindDlg(context, R.layout.dlg_important_notification)
        val binding = dlg_binding[1] as ViewDataBinding
        val dialog = dlg_binding[0] as Dialog
        // Neither touching outside nor pressing back closes the dialog, so only the confirm
        // callbacks below dismiss it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // imp
        val imp = ImportantNotificationImp(context, binding, data)
        // A reply whose doNotDismissDlg equals 1 keeps the dialog open, and a non-empty hint is
        // shown as a message either way.
        imp.onConfirmSuc = { confRes: JsonObject ->
            val resData = confRes.getAsJsonObject("data")
            val doNotDismissDlg = resData.joAsInt("doNotDismissDlg") == 1
            val hint = resData.joAsString("hint")
            if (!TextUtils.isEmpty(hint)) MyHelper.showMsg(context, hint)
            if (!doNotDismissDlg) dialog.dismiss()
        }
        imp.onConfirmFail = { dialog.dismiss() }
        // Showing another dialog replaces this reference, so photos then go only to the newest
        // Imp.
        this.imp = imp

        // show
        dialog.setOnDismissListener(l)
        dialog.show()

        // count down
        imp.countDown()
    }

    fun confirmImportantNotification(
        notice: Map<String, Any>,
        holder: Consumer<JsonObject>? = null,
        fn: Runnable? = null
    ) {
        val noticeObj = GsonHelper.fromObject(notice)
        // The notice body is dropped, so only the remaining fields are sent with the confirmation.
        noticeObj.remove("content")
        val transParams = getMyApp().getTransParams("confirmNotification", noticeObj)
        val dyHpTask = DyHpTask()
        dyHpTask.launchTrans(context, transParams, fn) { data: JsonObject ->
            holder?.accept(
                data
            )
        }
    }

    fun readImportantNotification(
        notice_id: String?,
        holder: Consumer<JsonObject>?,
        fn: Runnable?
    ) {
        if (TextUtils.isEmpty(notice_id)) {
            fn?.run()
            return
        }
        // Marking a notice read uses a POST built from request params, unlike the other calls,
        // which use trans params.
        val reqParams = getMyApp().getReqParams("api_notice", "read")
        reqParams.put("m", "dy_company")
        reqParams.put("user_id", getMyApp().userId)
        // The isEmpty check above has already returned for a null id, so the !! cannot fail here.
        reqParams.put("notice_id", notice_id!!)
        val dyHpTask = DyHpTask()
        dyHpTask.launchPost(context, reqParams, fn) { o: JsonObject ->
            holder?.accept(
                o
            )
        }
    }
}
