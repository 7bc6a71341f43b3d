package com.selsaza.p.core.log

import android.os.Build
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** 日志记录：recordImp由应用设置，决定日志如何上传 */
object RLogger {

    var recordImp: ((LogModel) -> Unit)? = null

    /** 日志上传到的集合名，空时不上传 */
    var logCollection = "driverLog"

    @JvmStatic
    fun createLogModel() = LogModel().apply {
        setDeviceType(Build.MODEL)
        setDeviceCode("Android " + Build.VERSION.RELEASE)
        setStartTime(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date()))
    }

    @JvmStatic
    fun recordLog(logModel: LogModel) {
        recordImp?.invoke(logModel)
    }
}
