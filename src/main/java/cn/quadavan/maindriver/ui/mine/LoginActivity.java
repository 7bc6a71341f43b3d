/*
 * Signs a driver in either with phone number and password or by a face photo compared on the
 * server. A password login posts the credentials and copies the returned driver fields into the
 * application object and DriverInfoHolder, which it saves. The face path reuses the saved driver
 * id. Face login starts from a permission request whose annotated success handler opens face
 * gathering with request code 1, and onActivityResult turns that result into faceLogin. Both paths
 * open MainFragmentManager and then report the push and device ids through updateDevId. A "mobile"
 * extra pre-fills the number field, as FindPasswordActivity does after a reset.
 */
package cn.quadavan.maindriver.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.quadavan.maindriver.MainFragmentManager;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.bean.DriverInfoHolder;
import cn.quadavan.maindriver.common.Constants;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyApplication;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.dycom.common.PermissionHelper;
import com.selsaza.p.dycom.common.SystemHelper;
import cn.quadavan.maindriver.http.HttpTask;
import cn.quadavan.maindriver.lbsapi.util.CommonUtil;
import cn.quadavan.maindriver.ui.BindTopBarActivity;
import cn.quadavan.maindriver.ui.mine.face.FaceHelper;
import com.selsaza.p.core.util.ButtonUtils;
import cn.quadavan.maindriver.util.SystemUtil;
import cn.jpush.android.api.JPushInterface;

import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BindTopBarActivity {

    private MyApplication myApp;
    private EditText etMobile;
    private EditText etPassword;

    private FaceHelper faceHelper;


    /**
     * Set while a password login request is in flight so repeated taps send nothing; only the
     * second callback given to HttpTask clears it.
     */
    private boolean btnLoginFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindContentView(R.layout.activity_login);

        setAndroidNativeLightStatusBar(true); // 把状态栏的字体改为黑色
        myApp = (MyApplication) getApplicationContext();
        etMobile = (EditText) findViewById(R.id.etMobile);
        etPassword = (EditText) findViewById(R.id.etPassword);

        String mobile = getIntent().getStringExtra("mobile");
        if (!MyHelper.isEmpty(mobile)) {
            etMobile.setText(mobile);
        }

        findViewById(R.id.fivPassword).setOnClickListener(v -> showHidePwd((TextView) v, etPassword));

        findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = etMobile.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                if (MyHelper.isEmpty(mobile)) {
                    MyHelper.showMsg(LoginActivity.this, "请填写手机号");
                    return;
                }
                if (!MyHelper.isMobile(mobile)) {
                    MyHelper.showMsg(LoginActivity.this, "手机号有误");
                    return;
                }
                if (MyHelper.isEmpty(password)) {
                    MyHelper.showMsg(LoginActivity.this, "请填写密码");
                    return;
                }
                // The same 8-character minimum as the new-password check in FindPasswordActivity,
                // so a password set there passes here.
                if (password.length() < 8) {
                    MyHelper.showMsg(LoginActivity.this, "密码不能小于8位");
                    return;
                }
                reqLogin(mobile.trim(), password.trim(), (TextView) v);
            }
        });


        init();

    }

    private void init() {
        faceHelper = new FaceHelper(this);
        rebindDetail();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen receives the result after PermissionHelper's check and calls the method
        // annotated with the matching request code, here 1005, as permissionSuccess or
        // permissionFailure.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.checkPermissions(this);
        PermissionGen.onRequestPermissionsResult(LoginActivity.this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 1005)
    public void permissionSuccess() {
        faceHelper.goToGatherFace(1);
    }

    @PermissionFail(requestCode = 1005)
    public void permissionFailure() {
        toastMsg("权限拒绝,无法正常使用");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; request code 1 matches the code passed to
        // goToGatherFace in permissionSuccess.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 1) {
            faceLogin(data.getStringExtra("photoFileAbsolutePath"));
        }
    }

    private void faceLogin(String photoFileAbsolutePath) {
        if (TextUtils.isEmpty(photoFileAbsolutePath)) {
            return;
        }
        FaceHelper.compareDriverFace(this, photoFileAbsolutePath, null,
                jsonObject -> {
                    // Success requires the response code to equal "000000" exactly; any other code
                    // shows the server's msg instead.
                    boolean isOk = "000000".equals(GsonHelper.joAsString(jsonObject, "code"));
                    String msg = GsonHelper.joAsString(jsonObject, "msg");
                    if (isOk) {
                        // The "data" member holds a JSON string, so it is parsed again and the
                        // score is read from the nested path "data.confidence".
                        double confidence = GsonHelper.joAsDouble(GsonHelper.fromObject(jsonObject.get("data").getAsString()), "data.confidence");
                        // The threshold is inclusive: a confidence of 70 logs in, while 69.9 shows
                        // the fall-back-to-password message.
                        if (confidence >= 70) {
                            // 顺利登录
                            DriverInfoHolder.DriverInfo driverInfo = DriverInfoHolder.getDriverInfo();
                            myApp.setDriverId(driverInfo.getId());

                            startActivity(new Intent(this, MainFragmentManager.class));
                            updateDevId();
                        } else {
                            toastMsg("验证失败，若多次失败请用密码方式登录");
                        }
                    } else {
                        toastMsg(msg);
                    }


                }, () -> {
                });
    }

    private void reqLogin(String mobile, String password, TextView v) {
        if (btnLoginFlag) return;
        btnLoginFlag = true;
        v.setText("正在登录");

        // Request parameters start from the application's common set for the
        // "api_driver_login"/"login" endpoint, and the credentials go through the same submit
        // helpers that FindPasswordActivity uses.
        Map map = myApp.getReqParams("api_driver_login", "login");
        map.put("mobile", MyHelper.getSubmitVal(mobile));
        map.put("password", MyHelper.getSubmitPwd(password));
        HttpTask.launchPost(LoginActivity.this, map, (data, msg) -> {
            JPushInterface.resumePush(getApplicationContext());

            try {
                // String concatenation turns whatever "data" holds into text before parsing. A
                // missing value becomes "null", which throws JSONException, so the error is only
                // printed and no screen is opened.
                JSONObject respData = new JSONObject("" + data.get("data"));
                myApp.setDriverId(respData.optString("driver_id"));
                myApp.setDriverName(respData.optString("driver_name"));
                myApp.setDriverMobile(respData.optString("driver_mobile"));
                myApp.setLicensePlateNum(respData.optString("driver_license_plate_num"));
                myApp.setDriverCoin(respData.optDouble("driver_coin"));
                // Missing status fields fall back to the off constants rather than 0.
                myApp.setDriverStatus(respData.optInt("driver_status", Constants.DRIVING_STATUS_OFF));
                myApp.setTrackStatus(respData.optInt("driver_track_status", Constants.TRACKING_STATUS_OFF));

                DriverInfoHolder.DriverInfo driverInfo = DriverInfoHolder.getDriverInfo();
                driverInfo.setId(myApp.getDriverId());
                driverInfo.setName(myApp.getDriverName());
                driverInfo.setMobile(myApp.getDriverMobile());
                driverInfo.setPlateNo(myApp.getLicensePlateNum());
                // Mirroring the fields into DriverInfoHolder and saving them is what lets a later
                // face login find the driver id.
                DriverInfoHolder.saveToPref(LoginActivity.this);

                startActivity(new Intent(LoginActivity.this, MainFragmentManager.class));
                updateDevId();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, () -> {
            // Runs after the request to allow another login attempt and restore the button label
            // that reqLogin replaced.
            btnLoginFlag = false;
            v.setText("登 录");
        });
    }


    private void updateDevId() {
        // Without a driver id there is no record to attach the device to, so nothing is sent.
        if (MyHelper.isEmpty(myApp.getDriverId())) {
            return;
        }
        Map map = myApp.getReqParams("api_driver_info", "updateDevice");
        map.put("driver_id", myApp.getDriverId());
        map.put("jpush_dev_id", myApp.getJpushId());
        map.put("unique_dev_id", CommonUtil.getUniquePsuedoID());
        // Builds one dash-separated string from a fixed prefix with the app version name, the
        // device brand, the model, and "Android" with the system version appended.
        map.put("dev_info", "示例出行V" + SystemHelper.getAppVersionName(this) + "-"
                + SystemUtil.getDeviceBrand() + "-"
                + SystemUtil.getSystemModel() + "-"
                + "Android" + SystemUtil.getSystemVersion());
        HttpTask.launchPost(map, null);
    }

    private void showHidePwd(TextView v, EditText etPassword) {
        int inputType = etPassword.getInputType();
        // Any input type other than the visible-password value counts as hidden, so the first tap
        // reveals the password.
        boolean isHide = inputType == 0x00000091;//0x91 = TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,即密码当前可见
        v.setText((isHide) ? Html.fromHtml("&#xe609;") : Html.fromHtml("&#xe60a;"));
        etPassword.setInputType(isHide ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) : 0x00000091);
        etPassword.setSelection(etPassword.getText().toString().length());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { // 监听系统返回键
        // Back sends the user to the home screen and is consumed, so this activity is not finished
        // and the screen underneath it is not shown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent int_intoDial = new Intent(Intent.ACTION_MAIN);
            int_intoDial.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            int_intoDial.addCategory(Intent.CATEGORY_HOME);
            startActivity(int_intoDial);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Taps that ButtonUtils reports as too quick a repeat are dropped before any id is
        // handled.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btnFaceLogin:
                // Request code 1 is passed to FaceHelper for the permission step.
                faceHelper.requestPermission(1);
                break;
            case R.id.btnFindPassword:
                // The current number, possibly empty, is passed so the reset screen can pre-fill
                // it.
                String mobile = etMobile.getText().toString().trim();
                Intent findPasswordIntent = new Intent(this, FindPasswordActivity.class);
                findPasswordIntent.putExtra("mobile", mobile);
                startActivity(findPasswordIntent);

                break;
            default:
                super.onClick(v);
        }
    }
}
