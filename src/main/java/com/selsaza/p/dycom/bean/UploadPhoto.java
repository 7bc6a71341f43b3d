/*
 * Extends the album library's Photo with upload tracking. It holds a status string, a message,
 * bytes uploaded so far and a deletable flag. Helper methods derive a percentage and completed,
 * failed or finished states from these fields. A separate constructor builds an entry for a
 * network image instead of a local file.
 */
package com.selsaza.p.dycom.bean;

import com.huantansheng.easyphotos.models.album.entity.Photo;

/**
 * <pre>
 *     desc   : 上传的照片
 * </pre>
 */
public class UploadPhoto extends Photo {

    /**
     * The status checks compare against these exact strings with equals, so setStatus must be
     * given one of these constants for isUploadCompleted and isUploadFailed to match.
     */
    public static final String STATUS_START_UPLOAD = "开始上传";//开始上传
    public static final String STATUS_UPLOADING = "正在上传";//上传中
    public static final String STATUS_UPLOAD_COMPLETED = "上传成功";//上传成功
    public static final String STATUS_UPLOAD_FAILED = "上传失败";//上传失败
    /**
     * Defaults to true, so every new photo starts as deletable until setCanDel(false) is called.
     */
    private boolean isCanDel = true;
    private String status = "";
    private String message = "";
    private long uploadedSize = 0;//已上传大小

    /**
     * Copies the library photo's fields into a new upload entry, starting with empty status and
     * zero uploaded bytes.
     */
    public UploadPhoto(Photo photo) {
        this(photo.name, photo.path, photo.time, photo.width, photo.height, photo.size, photo.type);
    }

    /**
     * A network image gets the URL as its name, an empty path, zero sizes and the type marker that
     * isNetPhoto tests for.
     */
    public UploadPhoto(String netImgPath) {
        this(netImgPath, "", 0, 0, 0, 0, "网络图片");
    }

    public UploadPhoto(String name, String path, long time, int width, int height, long size,
                       String type) {
        super(name, null, path, time, width, height, 0, size, 0, type);
    }

    public boolean isNetPhoto() {
        return "网络图片".equals(type);
    }

    public long getUploadedSize() {
        return uploadedSize;
    }

    public void setUploadedSize(long uploadedSize) {
        // Negative values are clamped to 0, so the uploaded size never goes below zero.
        this.uploadedSize = Math.max(0, uploadedSize);
    }

    public int getUploadedPercent() {
        // Computed in double before truncating, e.g. 512 of 2048 bytes gives 25. With size 0 and
        // nothing uploaded, 0/0.0 is NaN, which casts to 0.
        return (int) (uploadedSize * 100.0 / size);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isCanDel() {
        return isCanDel;
    }

    public void setCanDel(boolean canDel) {
        isCanDel = canDel;
    }

    public boolean isUploadCompleted() {
        return STATUS_UPLOAD_COMPLETED.equals(status);
    }

    public boolean isUploadFailed() {
        return STATUS_UPLOAD_FAILED.equals(status);
    }

    /**
     * True once either end state is reached, whether the upload succeeded or failed.
     */
    public boolean isUploadFinish() {
        return isUploadCompleted() || isUploadFailed();
    }
}
