/*
 * Shows a web-based notice detail and lets ImportantNotificationImp handle confirmation, countdown
 * and photo picking for it. init builds the presenter and the imp from the transaction binding and
 * detail data, registers the confirm callback, then starts the countdown. The callback shows any
 * server hint, and it closes the screen with RESULT_OK unless the server asks to keep it open.
 * ImportantNotificationsActivity reloads its list when it receives that RESULT_OK.
 */
package com.selsaza.p.dydriver.ui.notification

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.selsaza.p.core.ui.TopBarWebActivity
import com.selsaza.p.core.util.joAsInt
import com.selsaza.p.core.util.joAsString
import com.selsaza.p.dydriver.R
import com.selsaza.p.dydriver.ui.notification.presenter.ImportantNotificationImp
import com.selsaza.p.dydriver.ui.notification.presenter.ImportantNotificationPresenter

class ImportantNotificationDetailActivity : TopBarWebActivity() {

    private var imp: ImportantNotificationImp ?= null
    private var presenter: ImportantNotificationPresenter ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView(R.layout.activity_important_notification_detail)
        init()
        setTopBarTitle("通知详情")
        hideSpitGap();hideSpitLine() //隐藏标题栏下划线
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results that carry data reach the imp, and nothing is forwarded if init
        // never created it.
        if (resultCode == RESULT_OK && data != null) imp?.onPhotoChosen(data)
    }

    override fun getContentViewLayoutId(): Int {
        return 0
    }

    override fun init() {
        super.init()
        presenter = ImportantNotificationPresenter(this)
        setAndroidNativeLightStatusBar(true)
        // Copies the properties into locals so the null check smart-casts them for the constructor
        // call.
        val transBinding = binding;val detailData = detailData
        if (transBinding != null && detailData != null) {
            val imp = ImportantNotificationImp(this, transBinding, detailData)
            this.imp = imp
            // Runs with the confirm response and reads the fields under its "data" object.
            imp.onConfirmSuc = {
                val data = it.getAsJsonObject("data")
                val doNotDismissDlg = data.joAsInt("doNotDismissDlg")
                var isImmersiveReadFilter = false
                if (doNotDismissDlg == 1) {
                    // Only doNotDismissDlg equal to 1 keeps the screen open; 0 or any other value
                    // closes it.
                    isImmersiveReadFilter = true
                }
                val hint = data.joAsString("hint")
                if (!TextUtils.isEmpty(hint)) {toastMsg(hint)}
                if (!isImmersiveReadFilter) { // 此时需刷新
                    // The caller sees RESULT_OK and refreshes its notice list.
                    setResult(RESULT_OK)
                    finish()
                }
            }
            // The countdown starts only when both binding and detail data were present.
            this.imp?.countDown()
        }
    }

}
