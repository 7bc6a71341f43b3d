package com.selsaza.p.core.util

import android.os.SystemClock

object ButtonUtils {

    private var lastClickTime = 0L

    /** 距上次点击不到500毫秒为连击 */
    @JvmStatic
    fun isFastDoubleClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime in 1 until 500) return true
        lastClickTime = now
        return false
    }
}
