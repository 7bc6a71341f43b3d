/*
 * Callback contract carrying an integer status code and an optional Bluetooth device.
 */
package com.sky.qr.impl

import android.bluetooth.BluetoothDevice

interface ToData {
    fun onSucceed(code: Int, device: BluetoothDevice?)
}
