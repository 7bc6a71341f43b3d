/*
 * Wraps face capture and face comparison for a screen that is either a Fragment or an Activity,
 * chosen at construction. It starts GatherFaceActivity for a result and asks for storage and
 * camera permissions, keeping the caller's request code in taskFlag. The static compareDriverFace
 * uploads a captured photo and, when the upload succeeds, chains a comparison against the driver's
 * stored reference face. browseFacePhoto fetches a temporary image URL and opens it.
 */
package cn.quadavan.maindriver.ui.mine.face;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import cn.quadavan.maindriver.bean.DriverInfoHolder;
import com.selsaza.p.core.log.LogModel;
import cn.quadavan.maindriver.common.Constants;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import cn.quadavan.maindriver.http.FaceHttp;
import cn.quadavan.maindriver.http.HttpTask;
import cn.quadavan.maindriver.util.ImageUtil;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;

public class FaceHelper {
    private static final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    public static final double CONFIDENCE = 70d;

    /**
     * Holds the reqCode of the latest requestPermission call, because the permission request
     * itself always carries Constants.REQ_PERMISSION_CAMERA. It is 1 until a request is made.
     */
    private int taskFlag = 1;
    private Activity activity;
    private Fragment fragment;

    public FaceHelper(Activity activity) {
        this.activity = activity;
    }

    public FaceHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public void goToGatherFace(int reqCode) {
        // The fragment wins when it is set, and starting from the fragment sends the result to the
        // fragment rather than to its host activity. With neither set, nothing starts.
        if (fragment != null) {
            Intent intent = new Intent(fragment.getActivity(), GatherFaceActivity.class);
            fragment.startActivityForResult(intent, reqCode);

        } else if (activity != null) {
            Intent intent = new Intent(activity, GatherFaceActivity.class);
            activity.startActivityForResult(intent, reqCode);
        }
    }


    /**
     * 获取相机与储存权限
     */
    public void requestPermission(int reqCode) {
        // Stored before the request so getTaskFlag returns this code rather than the fixed
        // permission request code.
        taskFlag = reqCode;

        if (fragment != null) {
            PermissionGen.needPermission(fragment, Constants.REQ_PERMISSION_CAMERA, permissions);

        } else if (activity != null) {
            PermissionGen.needPermission(activity, Constants.REQ_PERMISSION_CAMERA, permissions);
        }
    }

    public int getTaskFlag() {
        return taskFlag;
    }

    /**
     * 上传图片，然后比较相似度
     */
    public static void compareDriverFace(Context context, String filePath, Function<JsonObject, Pair<Observable<JsonObject>, LogModel>> successFun,
                                         Consumer<JsonObject> failFun, Runnable onFinish) {
        Observable<JsonObject> observable = FaceHttp.getUploadFileObservable(context, new File(filePath));

        // The upload is the first step. The lambda below and successFun both map a response to a
        // Pair of the next observable and a LogModel, and they are handed to HttpTask.launchChain
        // in that order with failFun and onFinish.
        HttpTask.launchChain(context, failFun, onFinish,
                observable, object -> {
                    String code = GsonHelper.joAsString(object, "code");
                    // On a 000000 code, the reference face from the cached driver info (the stand
                    // fields) is compared with the object just uploaded.
                    if ("000000".equals(code)) {
                        String bucketName = GsonHelper.joAsString(object, "data.bucketName");
                        String objectName = GsonHelper.joAsString(object, "data.objectName");

                        DriverInfoHolder.DriverInfo driverInfo = DriverInfoHolder.getDriverInfo();
                        JsonObject params = new JsonObject();
                        params.addProperty("endpoint", driverInfo.getFaceEndPoint());
                        params.addProperty("standBucketName", driverInfo.getFaceBucketName());
                        params.addProperty("standObjectName", driverInfo.getFaceObjectName());
                        params.addProperty("faceBucketName", bucketName);
                        params.addProperty("faceObjectName", objectName);

                        return FaceHttp.getCompareFaceObservable(context, params);
                    } else {
                        // Any other code passes the upload response on unchanged with no LogModel,
                        // so the next step sees the failing code instead of a comparison.
                        return Pair.create(Observable.just(object), null);
                    }
                }, successFun);
    }


    /**
     * 浏览人脸图片
     */
    public static void browseFacePhoto(Activity activity, String bucketName, String objectName) {
        Map<String, String> params = new HashMap<>();
        params.put("bucketName", bucketName);
        params.put("objectName", objectName);
        // The temporary link's lifetime is sent as the string 120.
        params.put("expire", "120");

        FaceHttp.getFaceTempURL(null, params, (object, tr) -> {
            String code = GsonHelper.joAsString(object, "code");
            String msg = GsonHelper.joAsString(object, "msg");

            if ("000000".equals(code)) {
                // On success, data is a plain string holding the image URL.
                String path = object.get("data").getAsString();
                ImageUtil.browseImage(activity, path);

            } else if (activity != null) {
                MyHelper.showMsg(activity, msg);
            }
        });
    }
}
