/*
 * Callback for a dialog button that always dismisses the dialog, and only for opType 1 also opens
 * the system location settings.
 */
package cn.quadavan.maindriver.ui.order.presenter

import android.app.Dialog
import android.content.Intent
import android.provider.Settings

internal class ServiceStatusHintClick(
    private val opType: Int,
    private val presenter: ArrangePresenter
): (Dialog) -> Unit {
    override fun invoke(dlg: Dialog) {
        dlg.dismiss()

        if (opType == 1) {
            // 打开GPS
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
                // The new-task flag is needed when the presenter's mContext is not an Activity
                // context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.apply {
                presenter.mContext.startActivity(this)
            }
        }
    }
}
