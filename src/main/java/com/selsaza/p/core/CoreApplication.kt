/*
 * Sets up app-wide state when the process starts. It loads the shared-preferences store, installs
 * a CrashHandler as the default uncaught-exception handler, and posts a main-looper task that
 * sends any saved crash trace through RLogger and then deletes the stored files. On Android P and
 * later it gives WebView a data-directory suffix in every process except the main one. The
 * userName setter writes into sysConf, so sysConf must be assigned before userName is set.
 */
package com.selsaza.p.core

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.os.Process
import android.text.TextUtils
import android.webkit.WebView
import com.selsaza.p.core.log.RLogger

open class CoreApplication : Application() {

    lateinit var sysConf: SharedPreferences

    private lateinit var crashHandler: CrashHandler

    var userName: String = ""
        set(value) {
            field = value
            sysConf.edit().putString("useName", value).apply()
        }
    var userId = ""
    var userMobile = ""

    override fun onCreate() {
        super.onCreate()
        sysConf = getSharedPreferences(Constants.SYSTEM_INI_FILE_NAME, Context.MODE_PRIVATE)
        crashHandler = CrashHandler(this)
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        // 上传日志（启动完成后，应用已设置日志的上传）
        Handler(mainLooper).post { uploadCrashLog() }
        // 初始化webView
        initWebView()

        // Assigning through the setter writes the loaded value back to the preferences under the
        // same key.
        userName = sysConf.getString("useName", "").toString()
    }

    private fun uploadCrashLog() {
        val crashLogStr = crashHandler.readCrashFile()
        if (TextUtils.isEmpty(crashLogStr)) return
        val logModel = RLogger.createLogModel().apply {
            setInterface("crashLog")
            setPostData(crashLogStr)
            setOperator(userName)
        }
        RLogger.recordLog(logModel)
        // The crash directory is cleared once the log model has been handed to RLogger.recordLog.
        crashHandler.delCrashFiles()
    }

    private fun initWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName(this)
            // The main process, whose name equals the package name, keeps WebView's default data
            // directory; each other process gets its own suffix.
            if (packageName != processName) WebView.setDataDirectorySuffix(processName)
        }
    }

    /**
     * Finds the running app process whose pid matches this one and returns its name, or null when
     * none matches.
     */
    private fun getProcessName(context: Context?): String? {
        if (context == null) return null
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in manager.runningAppProcesses) {
            if (processInfo.pid == Process.myPid()) return processInfo.processName
        }
        return null
    }

}
