/*
 * Saves the stack traces of uncaught exceptions as timestamped .txt files in a crashLog directory
 * under the app's files dir. It then passes the exception on to the handler that was the default
 * when this object was built. On a later start, readCrashFile returns the text of the first file
 * listed there, and delCrashFiles removes every file in it; CoreApplication calls them in that
 * order.
 */
package com.selsaza.p.core

import android.content.Context
import android.text.TextUtils
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.io.Writer
import java.lang.Thread.UncaughtExceptionHandler

class CrashHandler(val context: Context) : UncaughtExceptionHandler {
    /**
     * Captured at construction, before CoreApplication installs this handler, so the previous
     * handler still runs after the trace is saved.
     */
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    /**
     * Prints the full trace, including causes, into a string; it returns empty if printing throws,
     * and saveThrowableMessage then writes nothing.
     */
    private fun getStackTraceInfo(throwable: Throwable): String {
        val writer: Writer = StringWriter()
        var pw: PrintWriter? = null
        try {
            pw = PrintWriter(writer)
            throwable.printStackTrace(pw)
            pw.close()
            return writer.toString()
        } catch (e: Exception) {
            pw?.close()
        }
        return ""
    }

    private fun filePath(): String? {
        return context.filesDir?.absolutePath + File.separator + "crashLog"
    }

    /**
     * Creates the directory on first use; if mkdirs fails, the trace is dropped.
     */
    private fun saveThrowableMessage(errorMessage: String) {
        if (TextUtils.isEmpty(errorMessage)) return
        val file = File(filePath())
        if (!file.exists()) { // 文件夹不存在
            val isSuccess = file.mkdirs() // mkdir 创建文件夹
            if (isSuccess) writeStringToFile(errorMessage, file)
        } else writeStringToFile(errorMessage, file)
    }

    private fun writeStringToFile(errorMessage: String, file: File) {
        run {
            var fos: FileOutputStream? = null
            try {
                val `is`: InputStream =
                    ByteArrayInputStream(errorMessage.toByteArray(Charsets.UTF_8))
                // Each file is named after the current time in milliseconds, so separate crashes
                // get separate files.
                val fileName: String = System.currentTimeMillis().toString() + ".txt"
                val f = File(file, fileName)
                fos = FileOutputStream(f)
                val buffer = ByteArray(1024)
                var len: Int
                // Copies in 1024-byte chunks until read returns -1; a 2500-byte trace is written
                // as 1024, 1024 and 452 bytes.
                while ((`is`.read(buffer).also { len = it }) != -1) fos.write(buffer, 0, len)
                fos.flush()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun readCrashFile(): String {
        val file = File(filePath())
        if (!file.exists()) return ""
        val files = file.listFiles()
        // listFiles gives null when the path cannot be listed as a directory; like an empty
        // directory, this returns empty text, and uploadCrashLog then skips the upload.
        if (files == null || files.isEmpty()) return ""
        return try {
            // Only the first listed entry is read; listFiles does not guarantee any order.
            FileReader(files[0]).readText()
        } catch (e: Exception) {
            "读取闪退日志文件异常，原因：$e"
        }
    }

    fun delCrashFiles() {
        val file = File(filePath())
        if (!file.exists()) return
        val files = file.listFiles()
        if (files == null || files.isEmpty()) return
        try {
            for (f in files) f.delete()
        } catch (_: Exception) {
        }
    }

    /**
     * Runs on the crashing thread, and the file write finishes before the exception is passed on.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        saveThrowableMessage(getStackTraceInfo(e))
        defaultHandler?.uncaughtException(t, e)
    }
}
