package com.sky.qr

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.content.IntentFilter
import com.sky.qr.impl.ToData
import com.sky.qr.print.PrintLabel
import com.sky.qr.receiver.BroadcastBluetoothReceiver
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * 蓝牙标签打印机：搜索(结果经ToData回调，code含义见BroadcastBluetoothReceiver)、连接、打印
 */
@SuppressLint("MissingPermission")
object BluetoothHp {
    private val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

    /** 0：打印机已连接；-1：未连接 */
    var printStatus = -1
        private set

    private var implData: ToData? = null
    private var receiver: BroadcastBluetoothReceiver? = null
    private var socket: BluetoothSocket? = null

    private val adapter: BluetoothAdapter?
        get() = BluetoothAdapter.getDefaultAdapter()

    fun setImplData(data: ToData) {
        implData = data
    }

    fun longTimeFormatter(time: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(time))

    fun enableBT() {
        adapter?.enable()
    }

    /** 开始搜索附近的打印机；蓝牙关闭时先打开，打开后(code 1)再搜索 */
    fun doDiscovery(context: Context) {
        if (receiver == null) {
            receiver = BroadcastBluetoothReceiver { code, device ->
                if (code == -2) closeSocket()
                implData?.onSucceed(code, device)
            }
            context.applicationContext.registerReceiver(receiver, IntentFilter().apply {
                addAction(BluetoothDevice.ACTION_FOUND)
                addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            })
        }
        if (adapter?.isEnabled == true) reStartDiscovery() else enableBT()
    }

    fun reStartDiscovery() {
        val adapter = adapter ?: return
        if (adapter.isDiscovering) adapter.cancelDiscovery()
        adapter.startDiscovery()
    }

    /** 连接address的打印机(SPP)，成功返回true */
    fun connectBT(context: Context, address: String): Boolean {
        val adapter = adapter ?: return false
        adapter.cancelDiscovery()
        closeSocket()
        return try {
            socket = adapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(SPP_UUID).apply { connect() }
            printStatus = 0
            true
        } catch (e: IOException) {
            false
        }
    }

    /** 已连接打印机时打印快递标签 */
    fun printBtLabel(context: Context, params: Map<String, String>) {
        if (printStatus == 0) PrintLabel.printDyExpress(context, params)
    }

    /** 停止搜索并断开打印机 */
    fun unRegisterReceiver(context: Context) {
        receiver?.let {
            context.applicationContext.unregisterReceiver(it)
            receiver = null
        }
        adapter?.cancelDiscovery()
        closeSocket()
    }

    private fun closeSocket() {
        try {
            socket?.close()
        } catch (e: IOException) {
        }
        socket = null
        printStatus = -1
    }
}
