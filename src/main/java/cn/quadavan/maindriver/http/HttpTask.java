/*
 * Sends form-style GET/POST requests and JSON-body POSTs through the shared Retrofit HttpService,
 * and gives each JSON reply a boolean "code" success flag. The reply then goes to an
 * OnFBCommuFinish callback on the main thread, tagged with a task id. Instance launches copy the
 * params, add "user_type", and run one RxJava pipeline. That pipeline shows and dismisses a
 * loading dialog, applies the error mode, fills and records a LogModel with the elapsed time, then
 * runs the optional finally Runnable. The static helpers build a fresh task per call, and
 * launchChain runs dependent requests one after another, logging each step. The loading flag must
 * be set before launch; the error mode is read only when the reply arrives.
 */
package cn.quadavan.maindriver.http;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyApplication;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.core.custom.LoadingDialog;
import com.selsaza.p.core.log.RLogger;

import com.selsaza.p.core.log.LogModel;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class HttpTask {
    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";

    public static final String DATA = "data";
    public static final String MSG = "msg";
    /**
     * Key that carries the boolean success flag; the map step of every launch adds it to replies
     * that lack it, so later stages can read it directly.
     */
    public static final String RESULT_FLAG = "code";

    /**
     * These two routing keys are pulled out of the params map and passed to the service as
     * separate arguments, not as ordinary parameters.
     */
    public static final String PARAM_DO = "_do";
    public static final String PARAM_OP = "_op";

    private Context context;
    private String taskId;
    private OnFBCommuFinish dealer;
    private boolean isNeedLoading = true;
    private boolean doRecordLog = true;

    /**
     * Read inside the pipeline when the reply or error arrives, not when launch is called.
     */
    private int mDealErrorModel = AUTO_SHOW_ERROR;
    public static final int AUTO_SHOW_ERROR = 1; //默认模式，拦截 ERROR消息，自动弹框消息
    public static final int AUTO_HIDE_ERROR = 2; //不弹出错误消息，失败时不执行回调
    public static final int ALWAYS_CALLBACK = 3; //仍然执行回调，不拦截正常或者异常消息

    /**
     * Runs from doFinally after completion, error or disposal, once the log has been recorded.
     */
    private Runnable mFinally;

    public HttpTask(Context context, String taskId, OnFBCommuFinish dealer, Runnable pFinally) {
        this.context = context;
        this.taskId = taskId;
        this.dealer = dealer;
        mFinally = pFinally;
    }

    public HttpTask(Context context, String taskId, OnFBCommuFinish dealer) {
        this(context, taskId, dealer, null);
    }


    public void launchGet(Map<String, String> params) {
        launch(params, METHOD_GET);
    }

    public void launchPost(Map<String, String> params) {
        launch(params, METHOD_POST);
    }

    /**
     * Mutates the caller's map by removing both routing keys; a missing "_op" becomes "", while a
     * missing "_do" stays null.
     */
    public void launch(Map<String, String> params, String method) {
        String dodo = params.get(PARAM_DO);
        String op = params.get(PARAM_OP);
        if (op == null) {
            op = "";
        }

        params.remove(PARAM_DO);
        params.remove(PARAM_OP);
        launch(dodo, op, params, method);
    }

    public void launch(String dodo, String op, Map<String, String> params, String method) {
        // Uses the fixed default endpoint for every request that does not pass its own url.
        launch("https://app.service.example/freeRead/app/index.php?c=entry&m=hf_special_car&i=8", dodo, op, params, method);
    }

    public void launch(String url, String dodo, String op, Map<String, String> params, String method) {
        long startTime = System.currentTimeMillis();
        // The copy drops null values and leaves the caller's map untouched, e.g. {a:"1", b:null}
        // is sent as {a:"1", user_type:"1"}.
        Map<String, String> copiedParams = new HashMap<>();
        for (String key : params.keySet()) {
            if (params.get(key) != null) {
                copiedParams.put(key, params.get(key));
            }

        }
        // Overwrites any caller-supplied user_type.
        copiedParams.put("user_type", "1");

        LogModel logModel = createLogModel(dodo, op, copiedParams);
        LoadingDialog dialog = null;
        // The dialog needs an Activity context and the loading flag; a null or non-Activity
        // context simply runs without it.
        if (context != null && isNeedLoading && context instanceof Activity) {
            dialog = new LoadingDialog(context);
        }

        if (dialog != null) {
            dialog.show();
        }
        LoadingDialog finalDialog = dialog;
        HttpService service = RetrofitManager.getHttpService();
        logModel.setServiceURL(url);
        Observable<JsonObject> observable = null;
        // The method comparison ignores case, and anything other than POST, including null, is
        // sent as GET.
        if (StringUtils.equalsIgnoreCase(METHOD_POST, method)) {
            observable = service.postMap(url, dodo, op, copiedParams);
        } else {
            observable = service.getMap(url, dodo, op, copiedParams);
        }

        // The request runs on an io thread; every stage below observeOn, including the dialog,
        // message and callback work, runs on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(s -> {
                    logModel.setResponse(s.toString());
                    // Normalizes the reply, e.g. {"error_code":3} gains code=false and
                    // {"error_code":0} gains code=true, while a reply with neither key gains
                    // code=true; the later getAsBoolean calls depend on this.
                    if (!s.has(RESULT_FLAG) && s.has("error_code")) {
                        s.addProperty(RESULT_FLAG,
                                s.get("error_code").getAsInt() == 0);
                    } else if (!s.has(RESULT_FLAG) && s.isJsonObject()) {
                        s.addProperty(RESULT_FLAG, true);
                    }
                    String state = isResSuc(s) ? "成功" : "失败";

                    logModel.setState(state);
                    return s;
                }).doOnNext(jsonObjectBaseResponse -> {
            if (finalDialog != null && finalDialog.isShowing()) {
                finalDialog.dismiss();
            }
            // A failed reply shows the server "msg" only in AUTO_SHOW_ERROR with a context; the
            // filter after this then drops it unless the mode is ALWAYS_CALLBACK, so in the other
            // modes the dealer never sees failures.
            if (!jsonObjectBaseResponse.get(RESULT_FLAG).getAsBoolean()) {
                if (AUTO_SHOW_ERROR == mDealErrorModel && context != null) {
                    MyHelper.showMsg(context, GsonHelper.joAsString(jsonObjectBaseResponse, MSG));
                }
            }
        }).filter(s -> {
            //若成功，则直接继续回调success，否则判断是否忽略error
            return mDealErrorModel == ALWAYS_CALLBACK ||
                    s.get(RESULT_FLAG).getAsBoolean();
        }).doFinally(() -> {
            // doFinally fires after the subscriber's success or error consumer has run, so the
            // state and response text set there are already in the log. The measured time also
            // includes the callback.
            long endTime = System.currentTimeMillis();
            String time = "" + (endTime - startTime);
            logModel.setAllTime(time);
            if (doRecordLog) {
                RLogger.recordLog(logModel);
            }
            if (mFinally != null) {
                mFinally.run();
            }
        }).subscribe(s -> {
            if (dealer != null) {
                dealer.onFBCommuFinish(s, taskId);
            }
        }, throwable -> {
            // Transport or parsing errors never reach doOnNext, so the dialog has to be dismissed
            // here as well.
            if (finalDialog != null && finalDialog.isShowing()) {
                finalDialog.dismiss();
            }
            // ALWAYS_CALLBACK hands the dealer a synthesized failure {code:false, msg:network
            // error text} in the same shape as a server reply. AUTO_SHOW_ERROR shows the throwable
            // message, and AUTO_HIDE_ERROR stays silent.
            if (mDealErrorModel == ALWAYS_CALLBACK) {
                JsonObject res = new JsonObject();
                res.addProperty("code", false);
                res.addProperty("msg", "网络连接异常，请检查网络");
                if (dealer != null) {
                    dealer.onFBCommuFinish(res, taskId);
                }

            } else if (AUTO_HIDE_ERROR != mDealErrorModel && context != null) {
                MyHelper.showMsg(context, throwable.getMessage());
            }
            logModel.setState("异常");
            // Called with true on every transport error; the returned instance is discarded.
            RetrofitManager.getRetrofit(true);
            logModel.setResponse(logModel.getResponse() + " \r\n异常信息：" + throwable);
        });
    }

    /**
     * Uses the same pipeline as the map-based launch, but always POSTs the JsonObject as the
     * request body. copiedParams here feed only the log, holding user_type and the body's text,
     * and are not sent.
     */
    public void launchBody(String url, String dodo, String op, JsonObject body) {
        long startTime = System.currentTimeMillis();
        Map<String, String> copiedParams = new HashMap<>();
        copiedParams.put("user_type", "1");
        copiedParams.put("body", body.toString());

        LogModel logModel = createLogModel(dodo, op, copiedParams);
        LoadingDialog dialog = null;
        if (context != null && isNeedLoading && context instanceof Activity) {
            dialog = new LoadingDialog(context);
        }

        if (dialog != null) {
            dialog.show();
        }
        LoadingDialog finalDialog = dialog;
        HttpService service = RetrofitManager.getHttpService();
        logModel.setServiceURL(url);
        // This pipeline duplicates the one in launch stage for stage, so a change to either must
        // be mirrored in the other.
        service.postJSONMap(url, dodo, op, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(s -> {
                    logModel.setResponse(s.toString());
                    if (!s.has(RESULT_FLAG) && s.has("error_code")) {
                        s.addProperty(RESULT_FLAG,
                                s.get("error_code").getAsInt() == 0);
                    } else if (!s.has(RESULT_FLAG) && s.isJsonObject()) {
                        s.addProperty(RESULT_FLAG, true);
                    }
                    String state = isResSuc(s) ? "成功" : "失败";

                    logModel.setState(state);
                    return s;
                }).doOnNext(jsonObjectBaseResponse -> {
            if (finalDialog != null && finalDialog.isShowing()) {
                finalDialog.dismiss();
            }
            if (!jsonObjectBaseResponse.get(RESULT_FLAG).getAsBoolean()) {
                if (AUTO_SHOW_ERROR == mDealErrorModel && context != null) {
                    MyHelper.showMsg(context, GsonHelper.joAsString(jsonObjectBaseResponse, MSG));
                }
            }
        }).filter(s -> {
            //若成功，则直接继续回调success，否则判断是否忽略error
            return mDealErrorModel == ALWAYS_CALLBACK ||
                    s.get(RESULT_FLAG).getAsBoolean();
        }).doFinally(() -> {
            long endTime = System.currentTimeMillis();
            String time = "" + (endTime - startTime);
            logModel.setAllTime(time);
            if (doRecordLog) {
                RLogger.recordLog(logModel);
            }
            if (mFinally != null) {
                mFinally.run();
            }
        }).subscribe(s -> {
            if (dealer != null) {
                dealer.onFBCommuFinish(s, taskId);
            }
        }, throwable -> {
            if (finalDialog != null && finalDialog.isShowing()) {
                finalDialog.dismiss();
            }
            if (mDealErrorModel == ALWAYS_CALLBACK) {
                JsonObject res = new JsonObject();
                res.addProperty("code", false);
                res.addProperty("msg", "网络连接异常，请检查网络");
                if (dealer != null) {
                    dealer.onFBCommuFinish(res, taskId);
                }

            } else if (AUTO_HIDE_ERROR != mDealErrorModel && context != null) {
                MyHelper.showMsg(context, throwable.getMessage());
            }
            logModel.setState("异常");
            RetrofitManager.getRetrofit(true);
            logModel.setResponse(logModel.getResponse() + " \r\n异常信息：" + throwable);
        });
    }

    public void setDoRecordLog(boolean doRecordLog) {
        this.doRecordLog = doRecordLog;
    }

    private LogModel createLogModel(String dodo, String op, Map<String, String> params) {
        return createLogModel(context, dodo, op, params);
    }

    public static LogModel createLogModel(Context context, Map<String, String> params) {
        return createLogModel(context, "", "", params);
    }

    /**
     * Builds the log's interface label from the routing values, e.g. dodo "order" and op "list"
     * give "order/list", only op gives "list", and neither gives "". The values are also stored as
     * DO/OP next to the params in the logged post data.
     */
    public static LogModel createLogModel(Context context, String dodo, String op, Map<String, String> params) {
        Map<String, String> paramsCopy = new HashMap<>();
        String fullInterface = "";
        if (!TextUtils.isEmpty(dodo)) {
            paramsCopy.put("DO", dodo);
            fullInterface = dodo;
        }
        if (!TextUtils.isEmpty(op)) {
            paramsCopy.put("OP", op);
            if (!TextUtils.isEmpty(fullInterface)) {
                fullInterface += "/" + op;
            } else {
                fullInterface = op;
            }
        }
        // The service URL starts at the default endpoint; the instance launch methods later
        // overwrite it with the URL actually used.
        LogModel logModel = com.selsaza.p.dycom.config.ConfigKt.createLogModel(RLogger.INSTANCE, context);
        logModel.setServiceURL("https://app.service.example/freeRead/app/index.php?c=entry&m=hf_special_car&i=8");
        // With null params and a context, the application's getReqParams are logged instead; this
        // cast requires the application to be a MyApplication.
        if (params == null && context != null) {
            params = ((MyApplication) context.getApplicationContext()).getReqParams();
        }
        if (params != null) {
            paramsCopy.putAll(params);
        }
        logModel.setInterface(fullInterface);
        logModel.setPostData(paramsCopy.toString());
        return logModel;
    }

    public void setDealErrorModel(int mDealErrorModel) {
        this.mDealErrorModel = mDealErrorModel;
    }


    /**
     * Unlike the instance path, null values in the caller's map are turned into "" so they survive
     * the null-dropping copy and are sent, e.g. {a:null} is sent as a="". fromIterable/forEach has
     * no scheduler, so this finishes before the task is built.
     */
    public static void launch(Context context, Map<String, String> params, String method, String taskId, OnFBCommuFinish infoFinish, Runnable finallyFunc) {
        String dodo = params.get(HttpTask.PARAM_DO);
        String op = params.get(HttpTask.PARAM_OP);
        if (op == null) {
            op = "";
        }
        params.remove(HttpTask.PARAM_DO);
        params.remove(HttpTask.PARAM_OP);
        Observable.fromIterable(params.entrySet())
                .filter(stringStringEntry -> stringStringEntry.getValue() == null)
                .forEach(stringStringEntry -> stringStringEntry.setValue(""));
        // Each call builds a new task with the defaults: loading dialog on, logging on,
        // AUTO_SHOW_ERROR.
        HttpTask task = new HttpTask(context, taskId, infoFinish, finallyFunc);
        task.launch(dodo, op, params, method);
    }

    public static void launch(Context context, Map<String, String> params, String method, String taskId, OnFBCommuFinish infoFinish) {
        launch(context, params, method, taskId, infoFinish, null);
    }

    public static void launchGet(Context context, Map<String, String> params, String taskId, OnFBCommuFinish infoFinish,
                                        Runnable finallyFunc) {
        launch(context, params, METHOD_GET, taskId,  infoFinish, finallyFunc);
    }

    public static void launchGet(Context context, Map<String, String> params, String taskId, OnFBCommuFinish infoFinish) {
        launchGet(context, params, taskId, infoFinish, null);
    }

    public static void launchGet(Context context, Map<String, String> params, OnFBCommuFinish infoFinish,
                                 Runnable finallyFunc) {
        // Overloads without a task id pass "" to the callback.
        launchGet(context, params,  "", infoFinish, finallyFunc);
    }

    public static void launchGet(Context context, Map<String, String> params, OnFBCommuFinish infoFinish) {
        launchGet(context, params, infoFinish, null);
    }

    public static void launchGet(Map<String, String> params, OnFBCommuFinish infoFinish,
                                 Runnable finallyFunc) {
        // A null context means no dialog and no error messages, and the callback still runs on
        // success.
        launchGet(null, params, infoFinish, finallyFunc);
    }

    public static void launchGet(Map<String, String> params, OnFBCommuFinish infoFinish) {
        launchGet(null, params, infoFinish, null);
    }

    public static void launchPost(Context context, Map<String, String> params, String taskId, OnFBCommuFinish infoFinish,
                                  Runnable finallyFunc) {
        launch(context, params, METHOD_POST, taskId, infoFinish, finallyFunc);
    }

    public static void launchPost(Context context, Map<String, String> params, String taskId, OnFBCommuFinish infoFinish) {
        launchPost(context, params, taskId, infoFinish, null);
    }

    public static void launchPost(Context context, Map<String, String> params, OnFBCommuFinish infoFinish,
                                  Runnable finallyFunc) {
        launchPost(context, params, "", infoFinish, finallyFunc);
    }

    public static void launchPost(Context context, Map<String, String> params, OnFBCommuFinish infoFinish) {
        launchPost(context, params, infoFinish, null);
    }

    public static void launchPost(Map<String, String> params, OnFBCommuFinish infoFinish, Runnable finallyFunc) {
        launchPost(null, params, infoFinish, finallyFunc);
    }

    public static void launchPost(Map<String, String> params, OnFBCommuFinish infoFinish) {
        launchPost(null, params, infoFinish, null);
    }

    public void setNeedLoading(boolean isNeedLoading) {
        this.isNeedLoading = isNeedLoading;
    }

    /**
     * Checks run in order, so "code" wins over "error_code", e.g. {code:false, error_code:0} is a
     * failure. Any non-null JsonObject with neither key counts as success, and a null argument
     * throws.
     */
    public static boolean isResSuc(JsonObject result) {
        if (result.has(RESULT_FLAG)) {
            return result.get(RESULT_FLAG).getAsBoolean();
        } else if (result.has("error_code")) {
            return result.get("error_code").getAsInt() == 0;
        } else if (result.isJsonObject()) {
            return true;
        }
        return false;
    }

    /**
     * 链式调用
     * 先执行初始请求，每个请求返回结果后，用该结果生成并执行下一个请求，直到结束。
     * @param context
     * @param listener 结束之后的回调
     * @param progressEndAction 加载页结束
     * @param intAction 初始请求及其日志
     * @param next 依次根据上一个结果生成后续请求及其日志
     */
    public static void launchChain(Context context, Consumer<JsonObject> listener, Runnable progressEndAction, Pair<Observable<JsonObject>, LogModel> intAction, Function<JsonObject, Pair<Observable<JsonObject>, LogModel>>...next) {
        // A missing initial request returns silently, with no dialog, no listener call and no
        // progressEndAction.
        if(intAction == null || intAction.first == null){
            return;
        }
        LoadingDialog dialog = null;
        // Unlike launch, no loading flag applies here; any Activity context gets a dialog.
        if (context != null && context instanceof Activity) {
            dialog = new LoadingDialog(context);
        }

        if (dialog != null) {
            dialog.show();
        }
        LoadingDialog finalDialog = dialog;
        // One-element arrays let the flatMap stages and the subscriber share and replace the
        // current step's start time and log model.
        final long[] startTime = {System.currentTimeMillis()};
        Observable<JsonObject> observable = intAction.first;
        final LogModel[] logModel = {intAction.second};
        if(next != null) {
            // Each non-null function adds one flatMap stage and null entries are skipped, so next
            // = {f1, null, f2} runs the initial request, then f1, then f2, each fed the previous
            // reply.
            for (int i = 0; i < next.length; i++) {
                if (next[i] != null) {
                    int index = i;
                    observable = observable.flatMap(new Function<JsonObject, ObservableSource<JsonObject>>() {
                        @Override
                        public ObservableSource<JsonObject> apply(JsonObject jsonObject) throws Exception {
                            // The finished step is logged before its successor is built, so every
                            // request gets its own log entry.
                            recordLogInLaunchChain(logModel[0], jsonObject, startTime[0]);
                            logModel[0] = null; //置空LogModel 防止异常情况下多次记录LogModel
                            Pair<Observable<JsonObject>, LogModel> result = next[index].apply(jsonObject);
                            // The clock restarts as each new request is created, so each logged
                            // time covers only that step.
                            startTime[0] = System.currentTimeMillis();
                            logModel[0] = result.second;
                            return result.first;
                        }
                    });
                }
            }
        }

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() ->{
                    if(finalDialog != null &&finalDialog.isShowing()){
                        finalDialog.dismiss();
                    }
                    if(progressEndAction != null){
                        progressEndAction.run();
                    }
                })
                .subscribe((s) -> {
                    // Logs only the last step, because earlier steps were logged inside their
                    // flatMap stages.
                    recordLogInLaunchChain(logModel[0], s, startTime[0]);
                    if(listener != null){
                        listener.accept(s);
                    }
                }, throwable -> {
                    // An error from any step, including an exception thrown by a next function,
                    // becomes {code:false, msg, exception}. That object is logged against the
                    // current step's model and passed to the same listener, so the listener must
                    // check "code" to tell failure from success.
                    JsonObject resJson = new JsonObject();
                    resJson.addProperty("code", false);
                    resJson.addProperty("msg", "操作异常");
                    resJson.addProperty("exception", throwable.getMessage());
                    recordLogInLaunchChain(logModel[0], resJson, startTime[0]);

                    if(listener != null){
                        listener.accept(resJson);
                    }
                });
    }

    /**
     * Records a log without checking any doRecordLog flag. The state is the exception label
     * whenever the result holds an "exception" key, otherwise success or failure as decided by
     * isResSuc.
     */
    private static void recordLogInLaunchChain(LogModel logModel, JsonObject result, long startTime){
        if(logModel == null || result == null){
            return;
        }
        boolean isResultSuc = HttpTask.isResSuc(result);
        String time = "" + (System.currentTimeMillis() - startTime);
        logModel.setAllTime(time);
        logModel.setResponse(result.toString());
        String state;
        if(result.has("exception")){
            state = "异常";
        } else if(isResultSuc){
            state = "成功";
        } else {
            state = "失败";
        }
        logModel.setState(state);
        RLogger.recordLog(logModel);
    }
}
