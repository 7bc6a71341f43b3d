/*
 * Builds the requests for the face-photo service: uploading a photo file, fetching a URL through
 * getURL and comparing faces, all against one fixed base address. Some methods return an
 * unsubscribed Observable paired with a LogModel, which the caller subscribes to and logs itself.
 * Others run the call at once, either through HttpTask or, for uploads, by subscribing on the io
 * scheduler and delivering the result on the main thread. Upload log entries record the file name
 * and its size in whole kilobytes.
 */
package cn.quadavan.maindriver.http;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.selsaza.p.core.log.LogModel;
import com.selsaza.p.core.custom.LoadingDialog;
import com.selsaza.p.core.log.RLogger;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FaceHttp {
    private static final String IP = "https://203.0.113.10:10099";
    public static final String CODE_SUCCESS = "000000";


    /**
     * Returns null when the file is null or missing on disk, so callers must check before
     * subscribing.
     */
    public static Pair<Observable<JsonObject>, LogModel> getUploadFileObservable(Context context, File file) {
        if (file == null || !file.exists()) {
            return null;
        }

        String interfaceURL = IP + "/upload/md/uploadFile";

        Observable<JsonObject> observable = RetrofitManager.getHttpService().postMap(
                interfaceURL,
                new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("multipart/form-data")))
                        .build());

        LogModel logModel = HttpTask.createLogModel(context, "", "", null);
        logModel.setServiceURL(interfaceURL);
        logModel.setInterface("uploadFile");
        JsonObject postData = new JsonObject();
        postData.addProperty("fileName", file.getName());
        // Integer division truncates, so a 1500-byte file logs as "1KB" and anything under 1024
        // bytes as "0KB".
        postData.addProperty("fileSize", file.length() / 1024 + "KB");
        logModel.setPostData(postData.toString());

        return Pair.create(observable, logModel);
    }

    /**
     * Only a null file is rejected here; unlike getUploadFileObservable, whether the file exists
     * is not checked.
     */
    public static void uploadFacePhoto(Context context, File file, Consumer<JsonObject> onFinish) {
        if (file == null) {
            return;
        }

        LogModel logModel = HttpTask.createLogModel(context, "", "", null);
        JsonObject postData = new JsonObject();
        postData.addProperty("fileName", file.getName());
        postData.addProperty("fileSize", file.length() / 1024 + "KB");

        // A loading dialog is shown only for Activity contexts; other contexts run the upload
        // without one.
        LoadingDialog dlg = context != null && context instanceof Activity ? new LoadingDialog(context) : null;

        if (dlg != null)
            dlg.show();

        HttpService httpService = RetrofitManager.getHttpService();

        String interfaceURL = IP + "/upload/md/uploadFile";
        logModel.setServiceURL(interfaceURL);
        logModel.setInterface("uploadFile");
        logModel.setPostData(postData.toString());

        // A one-element array lets the subscribe lambdas store the result, because a lambda can
        // only capture effectively final locals.
        JsonObject[] response = new JsonObject[1];

        // The timer starts before subscribing, so the logged time includes the scheduler switch as
        // well as the network call.
        long startTime = System.currentTimeMillis();

        httpService.postMap(
                interfaceURL,
                new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("multipart/form-data")))
                        .build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after the success or error callback has filled response[0],
                    // so logging and onFinish see the final result.
                    long spendTime = System.currentTimeMillis() - startTime;
                    if (dlg != null && dlg.isShowing()) {
                        dlg.dismiss();
                    }

                    // response[0] stays null if the stream completes without emitting or is
                    // disposed early, so a generic failure message is put in its place and
                    // onFinish always gets a non-null object.
                    if (response[0] == null) {
                        JsonObject error = new JsonObject();
                        error.addProperty("msg", "\u4e0a\u4f20\u5931\u8d25");

                        response[0] = error;
                    }

                    logModel.setResponse(response[0].toString());
                    logModel.setAllTime(spendTime + "");
                    RLogger.recordLog(logModel);

                    if (onFinish != null) {
                        onFinish.accept(response[0]);
                    }
                })
                .subscribe(
                        rs -> response[0] = rs,
                        e -> {
                            JsonObject error = new JsonObject();
                            error.addProperty("msg", "\u4e0a\u4f20\u5931\u8d25");
                            // The exception message is added only on this error path, which lets
                            // callers tell a thrown failure from an empty result.
                            error.addProperty("exception", e.getMessage());

                            response[0] = error;
                        }
                );
    }

    public static void getFaceTempURL(Context context, Map<String, String> params, OnFBCommuFinish onResult) {
        HttpTask task = new HttpTask(context, "", onResult);
        // getURL is sent as GET with ALWAYS_CALLBACK error handling, while compareFace posts with
        // HttpTask's default handling.
        task.setDealErrorModel(HttpTask.ALWAYS_CALLBACK);

        task.launch(IP + "/upload/md/getURL", "", "getURL", params, "GET");
    }


    public static void compareFace(Context context, Map<String, String> params, OnFBCommuFinish onResult) {
        HttpTask task = new HttpTask(context, "", onResult);

        task.launch(IP + "/upload/md/compareFace", "", "", params, "POST");
    }

    public static  Pair<Observable<JsonObject>, LogModel> getCompareFaceObservable(Context context, JsonObject postData) {

        String interfaceURL = IP + "/upload/md/compareFace";
        // The JSON body is sent as is, so postData must already hold every field the compare
        // endpoint needs.
        Observable<JsonObject> observable = RetrofitManager.getHttpService().postMap(
                interfaceURL,
                RequestBody.create(postData.toString(), MediaType.parse("application/json")));


        // This log model comes from a different factory than the upload methods, which use
        // HttpTask.createLogModel.
        LogModel logModel = com.selsaza.p.dycom.config.ConfigKt.createLogModel(RLogger.INSTANCE, context);
        logModel.setServiceURL(interfaceURL);
        logModel.setInterface("compareFace");
        logModel.setPostData(postData.toString());

        return Pair.create(observable, logModel);
    }
}
