/*
 * Drives printing an order label over Bluetooth from an Activity. Construction creates a
 * BTPrintScanner and a popup, captures the popup's data binding in the build callback, and makes a
 * printer connection open the order popup. showPop stores the order number, then either scans for
 * a printer after requesting Bluetooth and location permissions, or goes straight to
 * showOrderInfoPop. showOrderInfoPop fetches the order detail, binds it to the popup and wires the
 * print button to BluetoothHp.
 */
package com.selsaza.p.dydriver.util

import android.Manifest
import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import com.bigkoo.pickerview.view.TimePickerView
import com.selsaza.p.core.http.HpTask
import com.selsaza.p.core.util.joAsBool
import com.selsaza.p.core.util.joAsString
import com.selsaza.p.core.util.toMapS
import com.selsaza.p.dycom.DyApplication
import com.selsaza.p.dycom.http.DyHpTask
import com.selsaza.p.dycom.util.DateUtil
import com.selsaza.p.dycom.util.PopUtil
import com.selsaza.p.dydriver.BR
import com.selsaza.p.dydriver.R
import com.sky.qr.BluetoothHp
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer

class OrderPrinter(val context: Activity) {
    private var scanner: BTPrintScanner
    private lateinit var popOrderInfo: TimePickerView
    lateinit private var orderInfoBinding: ViewDataBinding

    private var orderNo: String? = null

    init {
        scanner = BTPrintScanner(context)

        // orderInfoBinding is assigned only inside this callback; later uses of the lateinit
        // binding depend on it having run.
        popOrderInfo = PopUtil.buildBase2Pop(context, R.layout.pop_print_order) {
            orderInfoBinding = it
            val ivClose = orderInfoBinding.root.findViewById<View>(R.id.fivClose)
            val tvDisconnect = orderInfoBinding.root.findViewById<View>(R.id.tvDisconnect)
            ivClose.setOnClickListener { popOrderInfo.dismiss() }
            tvDisconnect.setOnClickListener {
                popOrderInfo.dismiss()
                disconnect()
            }
        }

        // Once a scan connects, the flow resumes with the orderNo stored by the last showPop.
        scanner.onPrinterConnected = {
            showOrderInfoPop()
        }
    }

    fun showPop(orderNo: String?) {
        this.orderNo = orderNo

        // Any printStatus other than 0 forces a new scan even when a printer name is already
        // known.
        val needScan = BluetoothHp.printStatus != 0
        if (TextUtils.isEmpty(BTPrintScanner.printerName) || needScan) {
            // The scan starts when the permission request emits.
            RxPermissions(context)
                .request(Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe { scanner.startScan() }
        } else {
            showOrderInfoPop()
        }
    }

    private fun showOrderInfoPop() {
        // A null or empty orderNo, as from showPop(null), stops here, so a connected printer shows
        // no popup.
        if (TextUtils.isEmpty(orderNo)) return

        val app = context.application as DyApplication
        val trans = app.getTransParams("orderDetail").apply {
            addProperty("inCase", "打印")
            addProperty("order_no", orderNo)
        }

        DyHpTask().launchTrans(context, trans, null, Consumer {
            val jodata = it.get(HpTask.PRO_DATA).asJsonObject

            val dataMap = jodata.toMapS()
            // The printer name is added to the server's fields so the popup layout can show it.
            dataMap["printerName"] = BTPrintScanner.printerName

            orderInfoBinding.setVariable(BR.detailMap, dataMap)

            // The listener is replaced on every fetch, so the button always prints the latest
            // dataMap.
            orderInfoBinding.root.findViewById<View>(R.id.tvPrint).setOnClickListener {
                // The print time is taken when the button is pressed, formatted with the
                // server-given pattern and stored as sender_time.
                if (jodata.has("printTimeFmt")) {
                    val timeFmt = jodata.joAsString("printTimeFmt")
                    val time = DateUtil.millisS2S(System.currentTimeMillis().toString(), timeFmt)
                    dataMap["sender_time"] = time
                }

                BluetoothHp.printBtLabel(context, dataMap)

                // A server flag decides whether the popup closes after printing.
                if (jodata.joAsBool("dismissPopAfterPrint")) {
                    popOrderInfo.dismiss()
                }
            }
            popOrderInfo.show()
        })
    }

    /**
     * Also triggered by the popup's disconnect button, after the popup is dismissed.
     */
    fun disconnect() {
        scanner.disconnect()
    }
}
