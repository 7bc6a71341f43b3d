/*
 * Runs a Bluetooth device picker. A popup list fills with devices that BluetoothHp reports during
 * discovery, and tapping a device row tries to connect to it off the main thread. The companion
 * registers one ToData listener for all instances, keeps the last status code and printer name,
 * and forwards every event to whichever callback onScanBT holds. startScan installs this
 * instance's callback and starts discovery. Dismissing the popup or calling disconnect clears it,
 * so later events no longer touch the list.
 */
package com.selsaza.p.dydriver.util

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.view.View
import com.bigkoo.pickerview.view.TimePickerView
import com.selsaza.p.core.adapter.RvBindAdapter
import com.selsaza.p.core.custom.OnRvItemClickListener
import com.selsaza.p.dycom.util.NumUtil
import com.selsaza.p.dycom.util.PopUtil
import com.selsaza.p.dydriver.R
import com.sky.qr.BluetoothHp
import com.sky.qr.impl.ToData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BTPrintScanner(val context: Activity) {

    /**
     * Set inside the popup builder callback in init, and read by startScan and both click and scan
     * callbacks, so they all rely on that callback having run.
     */
    private lateinit var rvAdapter: RvBindAdapter<Any>
    private var popPrinters: TimePickerView? = null

    /**
     * 打印机连接
     */

    companion object {

        /**
         * Shared by all instances: it holds this class's list-updating callback while a scan is
         * active and is null after stopScan.
         */
        private var onScanBT: ((Int, BluetoothDevice?) -> Unit)? = null

        private var btStatus = -2
        var printerName = ""
            private set

        init {
            // Registered when the class is first loaded, so every instance shares this single
            // listener and its status fields.
            BluetoothHp.setImplData(object : ToData {
                override fun onSucceed(code: Int, device: BluetoothDevice?) {

                    println("=== code === $code")

                    when (code) {
                        0 -> btStatus = 0
                        1 -> {
                            btStatus = 1
                            BluetoothHp.reStartDiscovery()
                        }
                        2 -> btStatus = 2
                        -2 -> {
                            btStatus = -2
                            printerName = ""
                        }
                        -3 -> {
                            btStatus = -3
                            printerName = ""
                            BluetoothHp.enableBT()
                        }
                    }
                    // Forwarded for every code, including ones the when above ignores such as -9,
                    // but it reaches an instance only while its scan callback is installed.
                    onScanBT?.invoke(code, device)
                }
            })
        }
    }


    /**
     * Code 0 adds a newly seen device to the list, and code -9 sets searchFlag 2 on the search
     * row. All other codes change nothing here.
     */
    private val onScanBtCallback: ((Int, BluetoothDevice?) -> Unit) = { code, device ->

        when (code) {
            0 -> {
                if (popPrinters?.isShowing != true) {
                    popPrinters?.show()
                }
                if (device != null) {
                    val maps = rvAdapter.itemList.map { it as Map<String, Any> }
                    var countEqual = 0
                    // The search row has no address, so it never matches. Example: with [search
                    // row, {address A}], a second report of A gives a count of 1 and nothing is
                    // added.
                    maps.forEach { hashMap ->
                        if (device.address == hashMap["address"]) {
                            countEqual++
                        }
                    }
                    if (countEqual <= 0) {
                        // 新设备
                        val map = mutableMapOf<String, Any>()
                        map["name"] = device.name
                        map["address"] = device.address
                        rvAdapter.itemList.add(map)
                        rvAdapter.notifyDataSetChanged()
                    }
                }
            }
            -9 -> {
                // 不再搜索
                if (rvAdapter.itemList.isNotEmpty()) {
                    (rvAdapter.itemList[0] as MutableMap<String, Any>)["searchFlag"] = 2
                    // Index 0 is the search row that startScan always puts first.
                    rvAdapter.notifyItemChanged(0)
                }
            }
        }
    }

    var onPrinterConnected: ((String) -> Unit)? = null

    init {
        popPrinters = PopUtil.buildChooseRvPop(context, "请选择需要连接的设备", "", R.layout.bt_printer_item) { pop, adapter ->
            rvAdapter = adapter
            rvAdapter.setOnRvItemClickListener(object : OnRvItemClickListener {
                override fun onItemClick(view: View?, item: Any?, type: Int) {
                    if (type == 2) {
                        startScan()
                    } else {
                        item as MutableMap<String, Any>

                        // Rows whose searchFlag is above zero are the search row, not a device, so
                        // clicking them does nothing.
                        if (NumUtil.getInt(item["searchFlag"]) > 0) return

                        Observable.create<Boolean> { emitter ->
                            emitter.onNext(
                                BluetoothHp.connectBT(context, item["address"].toString())
                            )
                        }.subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally {
                                rvAdapter.notifyDataSetChanged()
                            }
                            .subscribe(
                                { connected ->
                                    if (connected) {
                                        // Dismissing also fires the dismiss listener, which
                                        // detaches the scan callback before the name is stored and
                                        // reported.
                                        popPrinters?.dismiss()
                                        printerName = item["name"].toString()
                                        onPrinterConnected?.invoke(printerName)
                                    }
                                },
                                {
                                    item["isConnected"] = "连接失败"
                                }
                            )
                    }
                }
            })
        }
        popPrinters?.setOnDismissListener {
            stopScan()
        }
    }

    /**
     * Resets the list to just the search row and attaches the callback before doDiscovery, so
     * results from the new discovery already reach the list.
     */
    fun startScan() {
        rvAdapter.itemList.clear()
        rvAdapter.itemList.add(mutableMapOf<String, Any>().also {
            it["searchFlag"] = 1
        })
        rvAdapter.notifyDataSetChanged()
        onScanBT = onScanBtCallback
        popPrinters?.show()
        BluetoothHp.doDiscovery(context)
    }

    private fun stopScan() {
        onScanBT = null
    }

    /**
     * Clears the callback and printerName but leaves btStatus unchanged, then unregisters
     * BluetoothHp's receiver for this activity.
     */
    fun disconnect() {
        stopScan()
        printerName = ""
        BluetoothHp.unRegisterReceiver(context)
    }
}
