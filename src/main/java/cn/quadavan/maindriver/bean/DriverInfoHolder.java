/*
 * Keeps one process-wide DriverInfo in a static field and moves it to and from the app's
 * SharedPreferences. initByPref loads it, preferring the JSON stored under driverInfo_holder and
 * otherwise filling the four basic fields from separate legacy keys. saveToPref writes the whole
 * object back as JSON under driverInfo_holder. Until initByPref runs, getDriverInfo returns a
 * default instance whose strings are empty.
 */
package cn.quadavan.maindriver.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyApplication;

public class DriverInfoHolder {
    private DriverInfoHolder() {
    }

    /**
     * Does nothing for a null context. The application context must be a MyApplication or the cast
     * throws.
     */
    public static void initByPref(Context context) {
        if (context == null) return;
        SharedPreferences sysConf = ((MyApplication) context.getApplicationContext()).getSysConf();
        String json = sysConf.getString("driverInfo_holder", "");
        if (TextUtils.isEmpty(json)) {
            // This fallback sets four fields on the existing instance instead of replacing it, so
            // the face fields keep whatever values they already held.
            driverInfo.setId(sysConf.getString("driverId", ""));
            driverInfo.setName(sysConf.getString("driverName", ""));
            driverInfo.setMobile(sysConf.getString("driverMobile", ""));
            driverInfo.setPlateNo(sysConf.getString("licensePlateNum", ""));
        } else {
            // Replaces the static instance, so a DriverInfo reference taken earlier from
            // getDriverInfo no longer sees later changes to the holder.
            driverInfo = GsonHelper.fromJson(json, DriverInfo.class);
        }
    }

    public static void saveToPref(Context context) {
        if (context == null) return;
        SharedPreferences sysConf = ((MyApplication) context.getApplicationContext()).getSysConf();
        String json = GsonHelper.fromObject(driverInfo).toString();
        // commit writes synchronously on the calling thread, and its boolean success result is
        // ignored here.
        sysConf.edit().putString("driverInfo_holder", json).commit();
    }

    public static class DriverInfo {
        private String id = "";
        private String name = "";
        private String mobile = "";
        private String plateNo = "";

        private String faceBucketName = "";
        private String faceObjectName = "";
        private String faceEndPoint = "";
        private String faceStatus = "";
        private boolean isFaceExpire = false;
        private String faceExpireRemind = "";

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public String getFaceBucketName() {
            return faceBucketName;
        }

        public void setFaceBucketName(String faceBucketName) {
            this.faceBucketName = faceBucketName;
        }

        public String getFaceObjectName() {
            return faceObjectName;
        }

        public void setFaceObjectName(String faceObjectName) {
            this.faceObjectName = faceObjectName;
        }

        public String getFaceEndPoint() {
            return faceEndPoint;
        }

        public void setFaceEndPoint(String faceEndPoint) {
            this.faceEndPoint = faceEndPoint;
        }

        public String getFaceStatus() {
            return faceStatus;
        }

        public void setFaceStatus(String faceStatus) {
            this.faceStatus = faceStatus;
        }

        /**
         * Treats a non-empty faceObjectName as proof that a face was recorded; faceStatus is not
         * consulted.
         */
        public boolean isFaceGathered() {
            return !TextUtils.isEmpty(faceObjectName);
        }

        public String getFaceStatusCN() {
            // Maps status codes "0" to "3" to labels, and any other code, including the default
            // "", gives an empty label.
            switch (faceStatus) {
            case "0":
                return "未录入";
            case "1":
                return "待负责人确认";
            case "2":
                return "已确认";
            case "3":
                return "需重录";
            default:
                return "";
            }
        }

        public boolean isFaceExpire() {
            return isFaceExpire;
        }

        public String getFaceExpireRemind() {
            return faceExpireRemind;
        }
        public void setFaceExpire(boolean faceExpire) {
            isFaceExpire = faceExpire;
        }

        public void setFaceExpireRemind(String faceExpireMsg) {
            this.faceExpireRemind = faceExpireMsg;
        }

    }

    /**
     * Created when the class loads, so getDriverInfo has an instance to return before initByPref
     * runs.
     */
    private static DriverInfo driverInfo = new DriverInfo();

    public static DriverInfo getDriverInfo() {
        return driverInfo;
    }
}
