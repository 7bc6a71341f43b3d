/*
 * Application subclass that keeps the logged-in driver's session in memory and mirrors part of it
 * into the preferences from getSysConf. onCreate restores identity, message count and status flags
 * from those preferences, then initializes the fence, API, driver-info, reminder and crash-report
 * components; initSDKs starts the image, map, trace, speech, face and preview libraries. The
 * setters for id, name, mobile, plate, message count and speech status write through to
 * preferences and remove the key on empty input. The counters, coin, driver status and track
 * status stay in memory only. getReqParams turns this state into common request parameters, and
 * logout resets it.
 */
package cn.quadavan.maindriver.common;

import com.selsaza.p.dycom.common.SystemHelper;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import cn.quadavan.maindriver.bean.DriverInfoHolder;
import com.selsaza.p.dycom.custom.ImageLoader;
import cn.quadavan.maindriver.lbsapi.trace.DrivingTrace;
import cn.quadavan.maindriver.lbsapi.util.CommonUtil;
import cn.quadavan.maindriver.service.RemindReporter;
import cn.quadavan.maindriver.ui.order.model.ArrangeFenceCreator;
import cn.quadavan.maindriver.ui.order.model.ArrangeFenceReporter;
import cn.quadavan.maindriver.wxapi.WXPayEntryActivity;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.selsaza.p.core.http.HpTask;
import com.selsaza.p.dycom.http.DyHpTaskKt;
import com.selsaza.p.dycom.third.wx.IPayProc;
import com.selsaza.p.dydriver.DriverApplication;
import com.selsaza.p.dydriver.http.repair.RepairRetrofitManager;
import com.selsaza.p.dydriver.util.FaceHelper;
import com.google.gson.JsonObject;
import com.iflytek.cloud.SpeechUtility;
import com.previewlibrary.ZoomMediaLoader;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.HashMap;

/**
 * 自定义application
 */
public class MyApplication extends DriverApplication {

    /**
     * Set to true only by login() when a driver id is present; nothing here sets it back to false.
     */
    private boolean autoLogin = false;

    /**
     * Assigned in onCreate only after super.onCreate returns, so getInstance yields null before
     * that point.
     */
    private static MyApplication mInstance;
    private String driverId;
    private String driverMobile;
    private String driverName;
    private String sex = "";

    private String licensePlateNum = "";
    private String car_id = "";

    private double driverCoin = 0;
    /**
     * Compared against DRIVING_STATUS_ON by isDriving; onCreate restores it from the
     * "driverStatus" preference, but setDriverStatus only changes this field.
     */
    private int driverStatus = 0;
    private int trackStatus = 1;// 默认开启轨迹追踪
    private String jpushId = "";
    private int speechStatus = 0;
    private IPayProc payProc;

    private int msgNum = 0;// 未读消息数量

    private int unfinishedNum = 0;// 未接单数量
    private int finishedNum = 0;// 已接单数量
    private int unAccountNum = 0;// 未报账数量
    private int unPassAccountNum = 0;// 未通过报账数量
    private int unfinishedPayNum = 0;

    public int getMsgNum() {
        return msgNum;
    }

    /**
     * Zero removes the key instead of storing 0; onCreate's default of 0 still reads it back as 0,
     * and any other count is restored at startup.
     */
    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
        if (msgNum == 0)
            getSysConf().edit().remove("msgNum").apply();
        else
            getSysConf().edit().putInt("msgNum", msgNum).apply();
    }

    public int getUnfinishedNum() {
        return unfinishedNum;
    }

    public void setUnfinishedNum(int unfinishedNum) {
        this.unfinishedNum = unfinishedNum;
    }

    public int getFinishedNum() {
        return finishedNum;
    }

    public void setFinishedNum(int finishedNum) {
        this.finishedNum = finishedNum;
    }

    public int getUnAccountNum() {
        return unAccountNum;
    }

    public void setUnAccountNum(int unAccountNum) {
        this.unAccountNum = unAccountNum;
    }

    public int getUnPassAccountNum() {
        return unPassAccountNum;
    }

    public void setUnPassAccountNum(int unPassAccountNum) {
        this.unPassAccountNum = unPassAccountNum;
    }

    private Fragment home;

    public Fragment getHome() {
        return home;
    }

    public void setHome(Fragment home) {
        this.home = home;
    }

    public static MyApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {

        // Constants is touched before super.onCreate, so its setup runs ahead of the base-class
        // startup.
        Constants.getInstance();

        super.onCreate();
        // Code that runs inside the base onCreate and calls getInstance would still get null here.
        mInstance = this;

        // The setters are used instead of plain assignment so the base user id and name and
        // Constants.driverName are synced; they also write the same values back to preferences.
        setDriverId(getSysConf().getString("driverId", ""));
        setDriverName(getSysConf().getString("driverName", ""));
        driverMobile = getSysConf().getString("driverMobile", "");
        licensePlateNum = getSysConf().getString("licensePlateNum", "");
        msgNum = getSysConf().getInt("msgNum", 0);
        // Statuses are stored as strings and parsed, e.g. "1" becomes 1; a non-numeric stored
        // value makes Integer.valueOf throw NumberFormatException.
        driverStatus = Integer.valueOf(getSysConf().getString("driverStatus", Constants.DRIVING_STATUS_OFF + ""));
        trackStatus = Integer.valueOf(getSysConf().getString("trackStatus", Constants.TRACKING_STATUS_ON + ""));
        speechStatus = Integer.valueOf(getSysConf().getString("speechStatus", Constants.SPEECH_STATUS_OFF + ""));

        // 初始化围栏
        ArrangeFenceCreator.init(this);
        // These components receive the application context after the driver fields above are
        // restored.
        ArrangeFenceReporter.init(this);

        ApiBees.init(this);

        DriverInfoHolder.initByPref(this);

        RemindReporter.INSTANCE.init(this);

        // Crash reporting is registered last in onCreate, after the app's own components.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

    }

    @Override
    public void initSDKs() {
        // The base class's SDKs are initialized first, then the ones this app adds.
        super.initSDKs();
        // 初始化图片加载器
        ImageHelper.initImageLoader(this);
        // 初始化百度地图sdk
        SDKInitializer.initialize(this);
        // 初始化轨迹
        DrivingTrace.getInstance().init(this);
        // 讯飞语音合成
        SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APP_ID");
        // 初始化人脸识别
        FaceHelper.Companion.initFace(this, null, null);
        // 初始化预览sdk
        ZoomMediaLoader.getInstance().init(new ImageLoader());
    }

    /**
     * 应用所需要的目录
     */
    public void createDirs() {
        // Each directory is created only if it is missing; a failure is logged and does not stop
        // the later steps.
        File file = new File(Constants.DIR);
        if (!file.exists() && !file.mkdirs()) {
            Log.e("create_dir", "create_dir_fail", new Exception("创建应用本地目录失败"));
        }

        File img = new File(Constants.DIR_IMG);
        if (!img.exists() && !img.mkdirs()) {
            Log.e("create_dir", "create_img_dir_fail", new Exception("创建应用图片目录失败"));
        }

        //创建图片上传的目录
        File up = new File(Constants.DIR_UPLOAD);
        if (!up.exists() && !up.mkdirs()) {
            Log.e("create_dir", "create_upload_dir_fail", new Exception("创建应用上传目录失败"));
        }

        // Any existing update file is deleted and an empty one is created on every call, so a
        // previous download does not survive.
        File apk = new File(Constants.FILE_APK);
        if (apk.exists() && !apk.delete()) {
            Log.e("delete_file", "delete_apk_file_fail", new Exception("删除应用更新文件失败"));
        }
        try {
            if (!apk.createNewFile()) {
                Log.e("create_file", "create_apk_file_fail", new Exception("创建应用更新文件失败"));
            }
        } catch (Exception e) {
            Log.e("create_file", "create_apk_file_fail", new Exception("创建应用更新文件失败"));
        }
    }

    public String getJpushId() {
        return jpushId;
    }

    public void setJpushId(String jpushId) {
        this.jpushId = jpushId;
    }

    public String getDriverId() {
        if (!TextUtils.isEmpty("")) {
            return "";
        } else {
            return driverId;
        }
    }

    /**
     * Null or empty input sets the base user id to "" and removes the stored key; otherwise the id
     * is saved.
     */
    public void setDriverId(String driverId) {
        this.driverId = driverId;
        setUserId(TextUtils.isEmpty(driverId) ? "" : this.driverId);
        if (MyHelper.isEmpty(driverId))
            getSysConf().edit().remove("driverId").apply();
        else
            getSysConf().edit().putString("driverId", this.driverId).apply();
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
        if (MyHelper.isEmpty(driverMobile))
            getSysConf().edit().remove("driverMobile").apply();
        else
            getSysConf().edit().putString("driverMobile", this.driverMobile).apply();
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
        // The static Constants.driverName is kept in step with this field.
        Constants.driverName = driverName;
        setUserName(driverName == null ? "" : driverName);

        // When a name is saved, the base user name is also stored under "useName" in the same
        // edit.
        if (MyHelper.isEmpty(driverName))
            getSysConf().edit().remove("driverName").apply();
        else
            getSysConf().edit().putString("driverName", this.driverName)
                    .putString("useName", getUserName())
                    .apply();
    }

    public String getLicensePlateNum() {
        // Callers get "" instead of null.
        if (licensePlateNum == null) return "";
        return licensePlateNum;
    }

    public void setLicensePlateNum(String licensePlateNum) {
        this.licensePlateNum = licensePlateNum;
        if (MyHelper.isEmpty(licensePlateNum))
            getSysConf().edit().remove("licensePlateNum").apply();
        else
            getSysConf().edit().putString("licensePlateNum", this.licensePlateNum).apply();
    }

    public double getDriverCoin() {
        return driverCoin;
    }

    public void setDriverCoin(double driverCoin) {
        this.driverCoin = driverCoin;
    }

    public int getDriverStatus() {
        return driverStatus;
    }

    public void setDriverStatus(int driverStatus) {
        this.driverStatus = driverStatus;
    }

    @Override
    public boolean isDriving() {
        return Constants.DRIVING_STATUS_ON.intValue() == driverStatus;
    }

    /**
     * Kept in memory only; unboxing makes a null argument throw NullPointerException.
     */
    public void setTrackStatus(Integer trackStatus) {
        this.trackStatus = trackStatus;
    }

    public boolean isTracking() {
        return Constants.TRACKING_STATUS_ON.intValue() == trackStatus;
    }

    public int getSpeechStatus() {
        return speechStatus;
    }

    public void setSpeechStatus(Integer speechStatus) {
        // Empty input resets to SPEECH_STATUS_OFF and removes the key; other values are saved as
        // strings, e.g. 1 becomes "1", matching how onCreate parses them.
        if (MyHelper.isEmpty(speechStatus)) {
            this.speechStatus = Constants.SPEECH_STATUS_OFF;
            getSysConf().edit().remove("speechStatus").apply();
        } else {
            this.speechStatus = speechStatus;
            getSysConf().edit().putString("speechStatus", this.speechStatus + "").apply();
        }
    }

    public boolean isSpeeching() {
        return speechStatus == Constants.SPEECH_STATUS_ON.intValue();
    }


    /**
     * Checks only the in-memory driver id and contacts no server; it returns false for null or
     * empty.
     */
    public boolean login() {
        if (MyHelper.isEmpty(driverId)) {
            return false;
        }
        autoLogin = true;
        return true;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void logout() {
        // Passing null makes each setter clear its field and remove its preference key.
        setDriverId(null);
        setDriverName(null);
        setDriverMobile(null);
        setLicensePlateNum(null);
        // Driver, track and speech statuses and the coin balance are reset to their off or zero
        // values.
        setDriverStatus(Constants.DRIVING_STATUS_OFF);
        setTrackStatus(Constants.TRACKING_STATUS_OFF);
        setSpeechStatus(Constants.SPEECH_STATUS_OFF);
        setDriverCoin(0);

        // Clearing the token and stopping push are the only steps here outside this class's own
        // state.
        RepairRetrofitManager.INSTANCE.setAccessToken("");

        JPushInterface.stopPush(this);

    }

    @Override
    public HashMap<String, String> getReqParams() {
        // A new map is built on every call, so callers can modify it freely.
        HashMap<String, String> params = new HashMap<>();
        params.put("imei", CommonUtil.getUniquePsuedoID());
        params.put("user_type", "1");
        params.put("platform_type", "1");
        params.put("driver_id", getDriverId());
        params.put("driver_mobile", driverMobile);
        params.put("driver_name", driverName);
        params.put("license_plate_num", licensePlateNum);
        params.put("driver_token", "1");
        params.put("version_code", SystemHelper.getAppVersionCode(this) + "");
        params.put("test_flag", "1");
        // Sends "fragment" when the isFragmentShow preference is true or absent, otherwise "".
        params.put("show_model", getSysConf().getBoolean("isFragmentShow", true) ? "fragment" : "");
        params.put("vehicleId", getCarId());
        // Replacing values for keys that already exist is not a structural change, so writing
        // while iterating over keySet is allowed.
        for (String key : params.keySet()) {// 排除null值
            if (params.get(key) == null) {
                params.put(key, "");
            }
        }
        return params;
    }

    public String getCarId() {
        if (car_id == null) return "";
        return car_id;
    }

    public void setCarId(String car_id) {
        // Null is stored as "", so getCarId's own null check is never needed after this setter.
        if (car_id == null) {
            this.car_id = "";
        } else {
            this.car_id = car_id;
        }
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    //判断当前手机GPS是否打开
    public boolean isLocationServiceOpened() {
        // Returns true when location is on in any mode; this is not limited to GPS.
        boolean result = true;
        int locationMode = Settings.Secure.LOCATION_MODE_OFF;
        //4.4以上判断方式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, the LOCATION_MODE setting decides; any mode other than OFF counts as
            // enabled.
            try {
                locationMode = Settings.Secure.getInt(getContentResolver(),
                        Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                // A missing setting is treated as location being off.
                return false;
            }
            result = locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {//4.4以下判断方式
            // Before KitKat, location counts as on when the list of allowed providers is
            // non-empty.
            String locationProviders = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            result = !TextUtils.isEmpty(locationProviders);
        }

        return result;
    }

    /**
     * True when the driver id is null or empty, the same condition under which login() returns
     * false.
     */
    public boolean isLogout() {
        return TextUtils.isEmpty(driverId);
    }

    public int getUnfinishedPayNum() {
        return unfinishedPayNum;
    }

    public void setUnfinishedPayNum(int unfinishedPayNum) {
        this.unfinishedPayNum = unfinishedPayNum;
    }

    @Override
    public JsonObject getTransParams(String barId) {
        JsonObject jo = super.getTransParams(barId);
        // In debug builds, the transfer parameters carry the debug flag with the value "uat".
        if (com.selsaza.p.core.Constants.INSTANCE.getIS_DEBUG() && !TextUtils.isEmpty("uat")) {
            jo.addProperty(DyHpTaskKt.getTRANS_PARAM_IS_DEBUG(HpTask.Companion), "uat");
        }

        return jo;
    }

    @Override
    public void toWxPay(Activity context, IPayProc payProc, String data) {
        // The base implementation runs first, then the WeChat pay entry screen is opened with the
        // raw payment data.
        super.toWxPay(context, payProc, data);
        Intent intent = new Intent(this, WXPayEntryActivity.class);
        intent.putExtra("data", data);
        // Without an Activity, the application context is used, which needs FLAG_ACTIVITY_NEW_TASK
        // to start an activity.
        if (context == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            context.startActivity(intent);
        }
    }

}
