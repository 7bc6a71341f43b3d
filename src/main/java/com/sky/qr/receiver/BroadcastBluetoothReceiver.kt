/*
 * Turns Bluetooth system broadcasts into integer codes delivered to the listener passed in the
 * constructor. A device is attached only for discovered imaging-class devices. Device discovery,
 * adapter state changes and the end of discovery each map to fixed codes, and other actions
 * produce no callback.
 */
package com.sky.qr.receiver

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BroadcastBluetoothReceiver(private val listener: (code: Int, device: BluetoothDevice?) -> Unit): BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        println("action = ${intent?.action}")

        when (intent?.action) {
            BluetoothDevice.ACTION_FOUND -> {
                // Throws if the broadcast lacks the device extra.
                val device: BluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)!!
                // Only major class IMAGING is reported with the device; every other class yields
                // -6 and no device.
                when (device.bluetoothClass.majorDeviceClass) {
                    BluetoothClass.Device.Major.IMAGING -> {
                        listener(0, device)
                    }
                    else -> {
                        // -6: found a device of another class
                        listener(-6, null)
                    }
                }
            }

            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                // A missing state extra defaults to ERROR, which matches no branch, so no callback
                // fires; the same holds for any state not listed.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                    BluetoothAdapter.STATE_TURNING_OFF -> {
                        // -3: bluetooth is turning off
                        listener(-3, null)
                    }
                    BluetoothAdapter.STATE_OFF -> {
                        // -2: bluetooth has been turned off
                        listener(-2, null)
                    }
                    BluetoothAdapter.STATE_ON -> {
                        // 1: bluetooth has been turned on
                        listener(1, null)

                    }
                    BluetoothAdapter.STATE_TURNING_ON -> {
                        // 2: bluetooth is turning on
                        listener(2, null)

                    }
                }
            }

            BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                print("====搜索完成")
                // -9: discovery finished
                listener(-9, null)

            }
        }
    }
}
