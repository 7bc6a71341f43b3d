/*
 * Wraps photo picking, image compression, OSS upload and full-screen preview around one Context
 * and an optional Handler. The constructor builds an OSSClient that signs each request on the
 * device from configured credentials. uploadPhoto compresses files over 1 MiB and then puts the
 * file into the configured bucket. Progress and outcome are written into the UploadPhoto itself,
 * and each change sends an empty message carrying the caller's what code. Static helpers scan a
 * photo list for failed or all-completed uploads. The picker and the GPreviewBuilder preview need
 * an Activity context and silently do nothing otherwise.
 */
package com.selsaza.p.dycom.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import cc.shinichi.library.ImagePreview;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.selsaza.p.dycom.bean.UploadPhoto;
import com.selsaza.p.dycom.config.ConfigKt;
import com.selsaza.p.dycom.custom.GlideEngine;
import com.selsaza.p.dycom.custom.ImageLoader;
import com.selsaza.p.dycom.ui.ImageLookActivity;
import com.selsaza.p.dycom.util.DateUtil;
import com.huantansheng.easyphotos.EasyPhotos;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.enitity.ThumbViewInfo;

import id.zelory.compressor.Compressor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : OSS文件上传助手
 * </pre>
 */
public class OssHelper {

    /**
     * 1024 * 1024 = 1,048,576 bytes. Files at or below this size skip compression.
     */
    private static final long COMPRESS_NORMAL_SIZE = 1024 * 1024;
    private Context context;
    private Handler handler;
    private OSS oss;

    /**
     * Registers ImageLoader with ZoomMediaLoader and creates the OSS client here, so an instance
     * can upload and preview as soon as it is constructed.
     */
    public OssHelper(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        initOSS();
    }

    private void initOSS() {
        // Each request's content is signed locally with the access key and secret from ConfigKt,
        // rather than with a token fetched per request.
        OSSCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                return OSSUtils.sign(ConfigKt.getOSS_ACCESS_KEY(), ConfigKt.getOSS_ACCESS_SECRET(), content);
            }
        };
        oss = new OSSClient(context, ConfigKt.getOSS_ENDPOINT(), credentialProvider);
    }

    /**
     * The album needs an Activity to start a result-returning screen. The file provider authority
     * is the package name plus ".fileprovider".
     */
    public void openChoosePhoto(int count, int requestCode) {
        if (!(context instanceof Activity)) {
            return;
        }
        String authority = context.getApplicationInfo().packageName;
        EasyPhotos.createAlbum((Activity) context, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority(authority + ".fileprovider")
                .setCount(count)
                .start(requestCode);
    }

    public void openCamera(int requestCode) {
        if (!(context instanceof Activity)) {
            return;
        }
        String authority = context.getApplicationInfo().packageName;
        EasyPhotos.createCamera((Activity) context, false)
                .setFileProviderAuthority(authority + ".fileprovider")
                .setCount(1)
                .start(requestCode);
    }

    /**
     * File.length() is 0 for a missing file, so such a path goes straight to upload. A larger file
     * is compressed on the io scheduler, and the result arrives on the main thread, where
     * photo.path is replaced with the compressed copy before uploading.
     */
    public void uploadPhoto(UploadPhoto photo, String iyear, int handlerWhat) {
        File file = new File(photo.path);
        if (file.length() <= COMPRESS_NORMAL_SIZE) {
            uploadPhotoImp(photo, iyear, handlerWhat);
            return;
        }
        new Compressor(context).compressToFileAsFlowable(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newFile -> {
                    photo.path = newFile.getAbsolutePath();
                    uploadPhotoImp(photo, iyear, handlerWhat);
                }, e -> {
                    photo.setStatus(UploadPhoto.STATUS_UPLOAD_FAILED);
                    photo.setMessage(e == null ? "未知错误" : e.getMessage());
                    if (handler != null) {
                        handler.sendEmptyMessage(handlerWhat);
                    }
                });
    }

    private void uploadPhotoImp(final UploadPhoto photo, String iyear, final int handlerWhat) {
        long now = DateUtil.getCurTimeForSecond();
        // Builds the object key as images/<iyear>/<current year>/<two-digit month>/<name>. For
        // example, iyear "car" and name "a.jpg" give images/car/<year>/<month>/a.jpg.
        iyear = String.format("images/%1$s/%2$s/%3$s/%4$s", iyear,
                DateUtil.getDateStringForTime(now + "", "yyyy"),
                DateUtil.getDateStringForTime(now + "", "MM"), photo.name);
        // name is overwritten with the base path plus key, so a second upload of the same photo
        // builds its key from this rewritten name.
        photo.name = String.format("%1$s/%2$s", ConfigKt.getOSS_BASE_PATH(), iyear);
        photo.setStatus(UploadPhoto.STATUS_START_UPLOAD);
        // The bucket key is iyear without the base path prefix that was added to photo.name.
        PutObjectRequest task = new PutObjectRequest(ConfigKt.getOSS_BUCKET_NAME(), iyear, photo.path);
        // Messages carry only handlerWhat, so the receiver must read status and uploadedSize from
        // the photo itself after each progress step.
        task.setProgressCallback((request, currentSize, totalSize) -> {
            photo.setStatus(UploadPhoto.STATUS_UPLOADING);
            photo.setUploadedSize(currentSize);
            if (handler != null) {
                handler.sendEmptyMessage(handlerWhat);
            }
        });
        oss.asyncPutObject(task, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                photo.setStatus(UploadPhoto.STATUS_UPLOAD_COMPLETED);
                // Sets uploaded bytes to the full size so getUploadedPercent reports 100 after
                // success.
                photo.setUploadedSize(photo.size);
                if (handler != null) {
                    handler.sendEmptyMessage(handlerWhat);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                  ServiceException serviceException) {
                photo.setStatus(UploadPhoto.STATUS_UPLOAD_FAILED);
                // Only the service exception's raw message is kept. A client-side failure with no
                // service exception gets the fallback text.
                photo.setMessage(serviceException == null ? "未知错误" : serviceException.getRawMessage());
                if (handler != null) {
                    handler.sendEmptyMessage(handlerWhat);
                }
            }
        });
    }

    //检测列表中是否存在上传失败的图片，存在则返回其下标，否则返回-1
    public static int existPhotoFailUpload(List<UploadPhoto> lstPhoto) {
        if (lstPhoto == null) {
            return -1;
        }
        int size = lstPhoto.size();
        for (int i = 0; i < size; i++) {
            if (UploadPhoto.STATUS_UPLOAD_FAILED.equals(lstPhoto.get(i).getStatus())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * fromIterable is synchronous, so blockingGet returns at once. An empty list yields true, and
     * a photo still uploading or failed yields false.
     */
    public static boolean isAllPhotoUploaded(List<UploadPhoto> lstPhoto) {
        Observable<UploadPhoto> observable = Observable.fromIterable(lstPhoto);
        return observable.all(item -> UploadPhoto.STATUS_UPLOAD_COMPLETED.equals(item.getStatus()))
                .blockingGet();
    }

    /**
     * Uses 1 as the default handler what code.
     */
    public void uploadPhoto(UploadPhoto photo, String iyear) {
        uploadPhoto(photo, iyear, 1);
    }

    /**
     * Opens ImageLookActivity with a numeric page indicator, starting at currentIndex.
     */
    public void fullPhoto(int currentIndex, ArrayList<ThumbViewInfo> lstData) {
        if (!(context instanceof Activity)) {
            return;
        }
        GPreviewBuilder.from((Activity) context)
                .to(ImageLookActivity.class)
                .setData(lstData)
                .setCurrentIndex(currentIndex)
                .setSingleFling(true)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }

    /**
     * Uses ImagePreview with plain path strings and the download button hidden. Unlike the
     * overload above, it does not require an Activity context.
     */
    public void fullPhoto(int currentIndex, List<String> lstData) {
        ImagePreview.getInstance().setContext(context)
                .setIndex(currentIndex)
                .setImageList(lstData)
                .setShowDownButton(false)
                .start();
    }
}
