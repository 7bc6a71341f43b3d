/*
 * Runs driver-side repair API requests through the HttpService from RepairRetrofitManager on an
 * RxJava chain and hands each JSON reply to a caller-supplied Consumer. The map-only launch
 * methods take the _do and _op entries out of the map to build the URL and the interface name.
 * launch then drops null values, builds the Observable and its LogModel, and passes both to
 * launchChain. launchChain shows an optional loading dialog, chains any follow-up requests,
 * delivers results on the main thread and logs each request. Instance settings must be set before
 * a launch call to take effect.
 */
package com.selsaza.p.dydriver.http.repair;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.selsaza.p.core.Constants;
import com.selsaza.p.core.custom.LoadingDialog;
import com.selsaza.p.core.http.HpTask;
import com.selsaza.p.core.http.HttpService;
import com.selsaza.p.core.log.LogModel;
import com.selsaza.p.core.log.RLogger;
import com.selsaza.p.core.util.GsonHelperKt;
import com.selsaza.p.dycom.common.MyHelper;
import com.selsaza.p.dycom.http.DyHpTaskKt;
import com.selsaza.p.dydriver.config.ConfigKt;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 *     调取报修接口任务
 */
public class RepairHttpTask {

    /**
     * Used by the callback in launch: AUTO_SHOW_ERROR shows a failed reply's message and skips the
     * dealer, AUTO_HIDE_ERROR skips both, and ALWAYS_CALLBACK passes every reply to the dealer,
     * failures and network-error objects included.
     */
    public static final int AUTO_SHOW_ERROR = 0x01;// 自动处理失败消息，对话框提示
    public static final int AUTO_HIDE_ERROR = 0x02;// 自动处理失败消息，不对话框提示
    public static final int ALWAYS_CALLBACK = 0x03;// 总是回调 dealer

    public static final String PARAM_DO = "_do";
    public static final String PARAM_OP = "_op";

    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";

    /**
     * CODE and MSG are read by the success check and the error display; MSG is also written into
     * the reply object built when a request throws.
     */
    public static final String DATA = "result";
    public static final String CODE = "code";
    public static final String MSG = "message";


    private Context context;
    private Consumer<JsonObject> dealer;
    private Runnable mFinally;
    /**
     * When true the context is passed to launchChain so a loading dialog can appear; false passes
     * null and no dialog is shown.
     */
    private boolean isNeedWaitDialog = true;
    private int mDealErrorModel = AUTO_SHOW_ERROR;


    /**
     * Only stores the callbacks; nothing is sent until a launch method runs.
     */
    public RepairHttpTask(Context context, Consumer<JsonObject> dealer, Runnable onFinally) {
        this.context = context;
        this.dealer = dealer;
        this.mFinally = onFinally;
    }


    public RepairHttpTask(Context context, Consumer<JsonObject> dealer) {
        this(context, dealer, null);
    }

    public void setNeedWaitDialog(boolean isNeedWaitDialog) {
        this.isNeedWaitDialog = isNeedWaitDialog;
    }

    public void setDealErrorModel(int dealErrorModel) {
        this.mDealErrorModel = dealErrorModel;
    }


    /**
     * <p>
     *      联网执行
     */
// -----------------------------------------------------------------------------------------------------------


    public static void launchGet(Context context, Map<String, String> param, Consumer<JsonObject> dealer, Runnable onFinally) {
        new RepairHttpTask(context, dealer, onFinally).launchGet(param);
    }

    public static void launchGet(Context context, Map<String, String> param, Consumer<JsonObject> dealer) {
        launchGet(context, param, dealer, null);
    }


    public static void launchPost(Context context, Map<String, String> param, Consumer<JsonObject> dealer, Runnable onFinally) {
        new RepairHttpTask(context, dealer, onFinally).launchPost(param);
    }

    public static void launchPost(Context context, Map<String, String> param, Consumer<JsonObject> dealer) {
        launchPost(context, param, dealer, null);
    }


    public void launchPost(Map<String, String> param) {
        launch(param, METHOD_POST);
    }

    public void launchGet(Map<String, String> param) {
        launch(param, METHOD_GET);
    }


    /**
     * Appends each non-empty segment, then the version query; e.g. ApiName "order" and op "list"
     * give base/api/driver-side/order/list?v= followed by the configured version.
     */
    public static String getDefaultApiUrl(String ApiName, String op) {
        String apiUrl = ConfigKt.getREPAIR_API_URL_BASE(Constants.INSTANCE) + "/api/driver-side";

        if (!TextUtils.isEmpty(ApiName)) {
            apiUrl = apiUrl + "/" + ApiName;
        }

        if (!TextUtils.isEmpty(op)) {
            apiUrl = apiUrl + "/" + op;
        }

        String version = ConfigKt.getREPAIR_API_VERSION(Constants.INSTANCE);
        apiUrl += "?v=" + version;

        return apiUrl;
    }

    private void launch(Map<String, String> map, String method) {
        // The path parts are read first because the removal below acts on the caller's own map,
        // which stays changed after the call.
        String ApiName = map.get(PARAM_DO);
        String op = map.get(PARAM_OP);

        // _do 与 _op 已拼入地址，不再作为请求参数
        map.remove(PARAM_DO);
        map.remove(PARAM_OP);

        String apiUrl = getDefaultApiUrl(ApiName, op);

        // The logged interface name mirrors the URL path: "order" and "list" give "order/list", op
        // "list" alone gives "list", and neither gives an empty name.
        if (TextUtils.isEmpty(ApiName)) {
            ApiName = "";
        }

        if (!TextUtils.isEmpty(op)) {
            String temp = TextUtils.isEmpty(ApiName) ? ApiName : ApiName + "/";
            ApiName = temp + op;
        }

        launch(apiUrl, ApiName, map, method);
    }


    public void launchPost(String url, String funcName, Map<String, String> param) {
        launch(url, funcName, param, METHOD_POST);
    }

    public void launchGet(String url, String funcName, Map<String, String> param) {
        launch(url, funcName, param, METHOD_GET);
    }

    /**
     * Builds a new map, so the caller's map is not altered here and both the request and its log
     * see the filtered copy.
     */
    private void launch(String url, String funcName, Map<String, String> param, String method) {
        // 清除参数列表中的null，以免生成"null"的字符串
        Map<String, String> cleanParam = new HashMap<>();
        for (String key : param.keySet()) {
            String value = param.get(key);
            if (value != null) {
                cleanParam.put(key, param.get(key));
            }
        }

        Pair<Observable<JsonObject>, LogModel> pair = getObservable(context, url, funcName, cleanParam, method);

        // This callback applies the error mode; it also receives the object built when the request
        // throws, which has no code field and so counts as a failure.
        launchChain(isNeedWaitDialog ? context : null, jo -> {
            boolean isSuc = isResSuc(jo);
            String msg = GsonHelperKt.joAsString(jo, "message");

            if (isSuc || mDealErrorModel == ALWAYS_CALLBACK) {
                if (dealer != null) {
                    dealer.accept(jo);
                }
                return;
            }

            // Only code 10000 invalidates the access token; any other failing code only shows the
            // message.
            if (mDealErrorModel == AUTO_SHOW_ERROR && context != null) {
                String code = GsonHelperKt.joAsString(jo, CODE);
                MyHelper.showMsg(context, msg);

                ResponseStatus status = ResponseStatus.valueByCode(code);
                if (status == ResponseStatus.CODE_10000) {
                    RepairRetrofitManager.invalidateAccessToken();
                }
            }
        }, mFinally, pair);

    }

    /**
     * 数据请求是否成功
     */
    public static boolean isResSuc(JsonObject jo) {
        // A string code of "0" means success and takes priority over error_code; a reply with
        // neither field counts as failed.
        if (jo.has(CODE)) {
            return "0".equals(jo.get(CODE).getAsString());
        }
        if (jo.has("error_code")) {
            return jo.get("error_code").getAsInt() == 0;
        }
        return false;
    }


    /**
     * 获取数据流
     */
    public static Pair<Observable<JsonObject>, LogModel> getObservable(Context context, String url,
                                                                       String requestName, Map<String, String> map, String method) {
        HttpService myService = RepairRetrofitManager.getHttpService();
        // The comparison ignores case, so "post" also posts; any other value, null included, sends
        // a GET.
        Observable<JsonObject> observable = StringUtils.equalsIgnoreCase(METHOD_POST, method) ?
                                            myService.postMap(url, map) : myService.getMap(url, map);

        // Timing, response and state are filled in later by recordLogInLaunchChain.
        LogModel logModel = DyHpTaskKt.createLogModel(HpTask.Companion, map);
        logModel.setServiceURL(url);
        logModel.setInterface(requestName);
        return Pair.create(observable, logModel);
    }

    public static Pair<Observable<JsonObject>, LogModel> createGetObservable(Context context, Map<String, String> map) {
        return getObservable(context, METHOD_GET, map);
    }

    public static Pair<Observable<JsonObject>, LogModel> createPostObservable(Context context, Map<String, String> map) {
        return getObservable(context, METHOD_POST, map);
    }

    /**
     * Same URL and name as launch(Map, String), but _do and _op stay in the map and are sent as
     * parameters too, and null values are not filtered.
     */
    private static Pair<Observable<JsonObject>, LogModel> getObservable(Context context, String method, Map<String, String> map) {
        String ApiName = map.get(PARAM_DO);
        String op = map.get(PARAM_OP);
        String apiUrl = getDefaultApiUrl(ApiName, op);

        if (TextUtils.isEmpty(ApiName)) {
            ApiName = "";
        }

        if (!TextUtils.isEmpty(op)) {
            String temp = TextUtils.isEmpty(ApiName) ? ApiName : ApiName + "/";
            ApiName = temp + op;
        }

        return getObservable(context, apiUrl, ApiName, map, method);
    }


    /**
     * 任务链，外部无需传参数，默认接着上一个Task，启用下一条任务,
     * 可以使用链式调用，值为null时不做任何动作
     * @param context 弹出加载对话框，如果为 null 或不是 Activity 则不做任何显示，
     * @param dealer 获取数据后的处理，如果为 null 时不做任何动作
     * @param onFinally 结束后的收尾工作，如果为 null 时不再执行任何工作
     * @param beginPair 初始联网内容
     * @param funcs 后续任务流
     */
    public static void launchChain(Context context, Consumer<JsonObject> dealer,
                                    Runnable onFinally, Pair<Observable<JsonObject>, LogModel> beginPair,
                                    Function<JsonObject, Pair<Observable<JsonObject>, LogModel>>... funcs) {
        // A missing pair or observable ends the call at once: no dialog, no request, and onFinally
        // does not run.
        if (beginPair == null) {
            return;
        }

        Observable<JsonObject> beginObservable = beginPair.first;
        if (beginObservable == null) {
            return;
        }

        LoadingDialog waitDialog = null;
        // Only an Activity context gets a dialog; any other context runs the request without one.
        if (context != null && context instanceof Activity) {
            waitDialog = new LoadingDialog((Activity) context);
        }

        if (waitDialog != null) {
            waitDialog.show();
        }

        // lambda 表达式中需要修改的变量用数组包装
        final long[] t1 = {System.currentTimeMillis()};
        final LogModel[] logModels = {beginPair.second};

        Observable<JsonObject> observable = beginObservable;
        // Each non-null follow-up is attached with flatMap, so it runs after the previous request
        // emits and builds its request from that reply; null entries are skipped.
        if (funcs != null) {
            for (int i = 0; i < funcs.length; i++) {
                final int index = i;
                if (funcs[index] == null) {
                    continue;
                }

                observable = observable.flatMap((Function<JsonObject, ObservableSource<JsonObject>>) jo -> {
                    // 运行到下一个Task的时候，记录之前的
                    recordLogInLaunchChain(logModels[0], jo, t1[0]);

                    // 收录下一个Task一些信息
                    logModels[0] = null;
                    // logModels[0] is cleared before apply so that, if apply throws, the error
                    // handler does not log the previous request a second time.
                    Pair<Observable<JsonObject>, LogModel> pair = funcs[index].apply(jo);
                    t1[0] = System.currentTimeMillis();
                    logModels[0] = pair.second;
                    return pair.first;
                });
            }
        }

        LoadingDialog finalWaitDialog = waitDialog;
        // Requests run on the io scheduler and the callbacks below, dealer included, run on the
        // main thread; doFinally runs after success or error.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // 收尾工作
                    if (finalWaitDialog != null && finalWaitDialog.isShowing()) {
                        finalWaitDialog.dismiss();
                    }
                    if (onFinally != null) {
                        onFinally.run();
                    }
                })
                .subscribe(jo -> {
                    recordLogInLaunchChain(logModels[0], jo, t1[0]);

                    // 处理数据
                    if (dealer != null) {
                        dealer.accept(jo);
                    }
                }, e -> {
                    // Errors become a reply-shaped object with a user message and the exception
                    // text, so the dealer sees failures the same way; an unresolved host gets the
                    // network message, anything else the server message.
                    String exceptionTips = e instanceof UnknownHostException ? "网络连接异常，请检查网络" : "访问服务器异常";
                    JsonObject jo = new JsonObject();
                    jo.addProperty(MSG, exceptionTips);
                    jo.addProperty("exception", e.getMessage());

                    recordLogInLaunchChain(logModels[0], jo, t1[0]);

                    if (dealer != null) {
                        dealer.accept(jo);
                    }
                });
    }

    private static void recordLogInLaunchChain(LogModel logModel, JsonObject jo, long startTime) {
        if (logModel == null || jo == null) {
            return;
        }

        boolean isSuc = isResSuc(jo);

        logModel.setAllTime(System.currentTimeMillis() - startTime + "");
        logModel.setResponse(jo.toString());
        // The exception field is checked first, so error objects are logged as 异常 rather than 失败.
        logModel.setState(jo.has("exception") ? "异常" : isSuc ? "成功" : "失败");

        RLogger.INSTANCE.recordLog(logModel);
    }


}
