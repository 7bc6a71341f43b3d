/*
 * Runs a request Observable of JsonObject off the main thread and delivers its result on the main
 * thread, optionally behind a LoadingDialog and tied to an RxActivity's lifecycle. launch wraps
 * the caller's dealer in a check that first offers the response to resInterceptor, then judges
 * success with isResSuc and either calls the dealer or toasts the message, as dealErrorModel
 * decides. launchChain does the plumbing: it can append further requests with flatMap, each fed
 * the previous response, and it records a LogModel per stage through RLogger.
 */
package com.selsaza.p.core.http

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.widget.Toast
import com.selsaza.p.core.custom.LoadingDialog
import com.selsaza.p.core.log.LogModel
import com.selsaza.p.core.log.RLogger
import com.google.gson.JsonObject
import com.trello.rxlifecycle2.components.RxActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import java.net.UnknownHostException

open class HpTask {

    /**
     * These are shared by every HpTask instance; the key names and success value here are read by
     * isResSuc, by launch and by the error path of launchChain.
     */
    companion object {

        /**
         * 响应拦截器。
         * 返回true为拦截，false为不拦截。
         */
        var resInterceptor: ((context: Context?, res: JsonObject) -> Boolean)? = null

        /**
         * 用于请求返回的数据中的状态。
         * 例：
         * {
         *  "code":"0",
         *  "msg":"成功"
         * }
         */
        var PRO_STATUS = "code"

        /**
         * 用于请求返回的数据中的信息。
         * 例：
         * {
         *  "code":"0",
         *  "msg":"错误信息"
         * }
         */
        var PRO_MSG = "msg"

        /**
         * 用于请求返回的数据中的实体。
         * 例：
         * {
         *  "code":"0",
         *  "msg":"成功",
         *  "data":"{}"
         * }
         */
        var PRO_DATA = "data"

        /**
         * PRO_STATUS的值，0为成功，1为失败。
         */
        var STATUS_SUC = "0"

        /**
         * error的处理方式
         */
        const val AUTO_SHOW_ERROR = 1
        const val AUTO_HIDE_ERROR = 2
        const val ALWAYS_CALLBACK = 3

        /**
         * 请求方式，只有两种：GET和POST
         */
        const val METHOD_GET = "GET"
        const val METHOD_POST = "POST"
    }

    /**
     * 是否需要进度弹窗
     */
    var isNeedWaitDialog = true

    /**
     * 对于异常的处理类型，默认为自动提示
     */
    var dealErrorModel = AUTO_SHOW_ERROR

    /**
     * 开始任务
     */
    fun launch(context: Context?
               , origin: Observable<JsonObject>
               , fn: Runnable? = null
               , dealer: Consumer<JsonObject>? = null) {
        // A null LogModel means no stage of this request is recorded.
        launch(context, Pair(origin, null), fn, dealer)
    }

    /***************************************************************************************
     * 进度弹窗与Http请求相集成。
     * 优势：
     * 1.当需要弹窗且context为Activity时出现等待弹窗。
     * 2.当activity回收时，Http请求也及时释放。（具体依赖RxLifecycle）
     * 缺点：
     * 1.接口处理要统一。
     *
     */
    /**
     * 开始任务
     */
    fun launch(context: Context?
               , origin: Pair<Observable<JsonObject>, LogModel?>
               , fn: Runnable? = null
               , dealer: Consumer<JsonObject>? = null) {
        launchChain(context, Consumer { jData ->
            val isIntercept = resInterceptor?.invoke(context, jData) ?: false
            if (!isIntercept) {
                val isSuc = isResSuc(jData)
                // A missing or JSON-null message becomes an empty string.
                val msg = if (jData.get(PRO_MSG) == null || jData.get(PRO_MSG).isJsonNull) "" else jData.get(PRO_MSG).asString
                // Failures reach the dealer only under ALWAYS_CALLBACK; under AUTO_SHOW_ERROR the
                // message is toasted, and under AUTO_HIDE_ERROR nothing happens. A network error
                // from launchChain arrives here as an object with no status key, so it counts as a
                // failure.
                if (isSuc || dealErrorModel == ALWAYS_CALLBACK) {
                    dealer?.accept(jData)
                } else if (dealErrorModel == AUTO_SHOW_ERROR) {
                    showMsg(context, msg)
                }
            }
        }, fn, origin)
    }

    /**
     * 判断请求结果是否成功。<br></br>
     * 例：
     * `
     * {
     * "code":"0",
     * "msg":"",
     * "data":""
     * }
    ` *
     *
     * @param res 请求结果。
     * @return 是否成功。
     */
    open fun isResSuc(res: JsonObject): Boolean {
        // A missing status key defaults to "1". Example with the defaults: {"code":"0"} gives
        // true, while {"code":1} reads as "1" and {} falls back to "1", so both give false.
        return (res.get(PRO_STATUS)?.asString ?: "1") == STATUS_SUC
    }

    /**
     * 开始任务
     */
    fun launchChain(context: Context?
                    , dealer: Consumer<JsonObject>?
                    , fn: Runnable?
                    , origin: Pair<Observable<JsonObject>, LogModel?>
                    , vararg tasks: Function<JsonObject, Pair<Observable<JsonObject>, LogModel?>>?) {
        // The dialog needs an Activity context; with any other context, or when isNeedWaitDialog
        // is false, the request runs without it.
        val pg = if (context is Activity && isNeedWaitDialog) LoadingDialog(context) else null
        pg?.show()

        var trunTime = System.currentTimeMillis()
        var trunLog = origin.second
        var observable = origin.first

        // Each non-null task is chained with flatMap. When the previous stage emits, its log is
        // recorded with the time since that stage began, then the task builds the next request and
        // its LogModel, and the timer restarts. Null tasks are skipped.
        tasks.forEach { task ->
            task?.let {
                observable = observable.flatMap { p ->
                    recordLogInLaunchChain(trunLog, p, trunTime)
                    // The log is cleared before apply so that if the task throws, the error
                    // handler does not record the finished stage a second time.
                    trunLog = null
                    val pair = task.apply(p)
                    trunTime = System.currentTimeMillis()
                    trunLog = pair.second
                    pair.first
                }
            }
        }

        // With an RxActivity the stream is disposed at the lifecycle event matching where it was
        // subscribed, so a destroyed screen gets no result.
        val newObservable = if (context is RxActivity) {
            observable.compose(context.bindToLifecycle<JsonObject>())
        } else {
            observable
        }

        // This is set on the first emitted item; the error handler checks it so that a dealer
        // which already got data is not called again with an error object.
        var isSuc = false
        newObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // Runs after completion, error or disposal, so fn suits cleanup whatever the
                    // outcome.
                    fn?.run()
                }
                .subscribe(Consumer { jData ->
                    isSuc = true
                    pg?.let {
                        if (it.isShowing) it.dismiss()
                    }

                    // 记录返回数据
                    recordLogInLaunchChain(trunLog, jData, trunTime)

                    dealer?.accept(jData)
                }, Consumer { throwable ->
                    pg?.let {
                        if (it.isShowing) it.dismiss()
                    }

                    // Connection and unknown-host failures get a fixed network message; any other
                    // throwable gets a server-access message with its own message appended.
                    val msg = if (throwable is ConnectException || throwable is UnknownHostException) {
                        "网络连接异常，请检查网络"
                    } else {
                        "访问服务器异常 " + throwable.message
                    }

                    // 异常处理
                    var jData = JsonObject()
                    // The error becomes a response-shaped object: the text sits under PRO_MSG so
                    // launch can toast it, and the exception key marks it for the logger.
                    jData.addProperty(PRO_MSG, msg)
                    jData.addProperty("exception", throwable.message)

                    // 记录返回数据
                    recordLogInLaunchChain(trunLog, jData, trunTime)

                    if (!isSuc) dealer?.accept(jData)
                })

    }

    /**
     * 显示信息
     */
    private fun showMsg(context: Context?, msg: String?) {
        if (context != null && msg != null) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * launchChain中实时记录数据
     */
    private fun recordLogInLaunchChain(trunLog: LogModel?, jData: JsonObject?
                                       , trunTime: Long) {
        trunLog?.let {
            // Logging happens only when both a LogModel and a response exist.
            if (jData == null) return
            val isSuc = isResSuc(jData)

            // 记录返回结果
            it.allTime = (System.currentTimeMillis() - trunTime).toString()
            it.response = jData.toString()
            // The exception key is checked before the status, so an error object gets the
            // exception label whatever its status.
            it.state = if (jData.has("exception")) "异常" else if (isSuc) "成功" else "失败"
            RLogger.recordLog(it)
        }

    }

}
