/*
 * Collects a driver's profile (avatar, sex, nickname and birthday) and posts it to the server,
 * then opens MainFragmentManager on success. The avatar takes the longest path: a popup offers
 * gallery or camera, either result goes to a crop activity, and setPicToView saves the cropped
 * bitmap to a file and starts uploadImageRunnable on a worker thread. That thread stores the reply
 * in resultStr and signals handler, which runs on the main thread and copies the returned address
 * into avatarUrl. submitAction reads avatarUrl, mSex and the birth fields at the moment it is
 * called, so any value not yet set at that point, including an upload still in progress, is sent
 * as null.
 */
package cn.quadavan.maindriver.ui.mine;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.quadavan.maindriver.BaseActivity;
import cn.quadavan.maindriver.MainFragmentManager;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.common.MyApplication;
import cn.quadavan.maindriver.custom.CircleImg;
import cn.quadavan.maindriver.custom.SelectPicPopupWindow;
import cn.quadavan.maindriver.http.RemoteDataHandler;
import cn.quadavan.maindriver.http.ResponseData;
import cn.quadavan.maindriver.util.FileUtil;
import cn.quadavan.maindriver.util.NetUtil;
import cn.quadavan.maindriver.util.StringUtil;

import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields hold the form's state between callbacks; the view references are filled once in initView.
 */
public class RegisterUserInfoActivity extends BaseActivity {
    private CircleImg ivUserAvatar;
    private ImageView ivSexMale, ivSexFemale;
    private Context mContext;
    private EditText etNickName;
    private TextView tvBirthday;
    private LinearLayout llBirthday;
    private Button btnSubmit;
    private DatePicker dpPicker;
    private MyApplication myApplication;
    private static ProgressDialog pd;

    /**
     * Request codes route onActivityResult: pick and take both lead to a crop request, and only
     * the crop result reaches setPicToView.
     */
    private static final int REQUESTCODE_PICK = 1;
    private static final int REQUESTCODE_TAKE = 2;
    private static final int REQUESTCODE_CUTTING = 3;
    /**
     * The camera intent and the REQUESTCODE_TAKE branch each build this same path under external
     * storage, so the two must stay in step.
     */
    private static final String IMAGE_FILE_NAME = "avatarImage.jpg";
    private String urlpath;

    /**
     * The three birth fields stay null until the picker's date changes at least once.
     */
    private String birth_year;
    private String birth_month;
    private String birth_day;

    private static final String SEX_MALE = "1";
    private static final String SEX_FEMALE = "2";

    private String mSex;

    /**
     * Set only by handler after an upload reply whose msg is "yes" and whose out is non-empty.
     */
    private String avatarUrl;

    private SelectPicPopupWindow selPicPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_user_info);

        initView();
    }

    private void initView() {
        setTopTitle("用户资料");
        myApplication = (MyApplication) getApplicationContext();
        // The application context is used for toasts, the popup, file saving and the intent that
        // opens MainFragmentManager.
        mContext = getApplicationContext();

        MyButtonClickListener myButtonClickListener = new MyButtonClickListener();

        ivUserAvatar = (CircleImg) findViewById(R.id.ivUserAvatar);
        ivUserAvatar.setOnClickListener(myButtonClickListener);

        ivSexMale = (ImageView) findViewById(R.id.ivSexMale);
        ivSexMale.setOnClickListener(myButtonClickListener);

        ivSexFemale = (ImageView) findViewById(R.id.ivSexFemale);
        ivSexFemale.setOnClickListener(myButtonClickListener);

        etNickName = (EditText) findViewById(R.id.etNickName);
        etNickName.setOnClickListener(myButtonClickListener);

        tvBirthday = (TextView) findViewById(R.id.tvBirthday);
        llBirthday = (LinearLayout) findViewById(R.id.llBirthday);
        llBirthday.setOnClickListener(myButtonClickListener);

        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(myButtonClickListener);

        LinearLayout llUserInfo = (LinearLayout) findViewById(R.id.llUserInfo);
        llUserInfo.setOnClickListener(myButtonClickListener);

        dpPicker = (DatePicker) findViewById(R.id.dpPicker);
        // The listener mirrors each picked date into tvBirthday and the birth fields; the label
        // text turns to the normal text colour once a date is chosen.
        dpPicker.init(1990, 0, 0, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int i, int i1, int i2) {
                Calendar calendar = Calendar.getInstance();
                // Calendar.set keeps the current time of day, but only the date parts are read
                // back.
                calendar.set(i, i1, i2);

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                tvBirthday.setTextColor(getResources().getColor(R.color.nc_text));
                tvBirthday.setText(formatter.format(calendar.getTime()));

                int y = calendar.get(Calendar.YEAR);
                // Calendar months start at zero, so picking 5 March 1992 gives i1 = 2, birth_month
                // "3" and the label "1992-03-05".
                int m = calendar.get(Calendar.MONTH) + 1;
                int d = calendar.get(Calendar.DAY_OF_MONTH);

                birth_year = String.valueOf(y);
                birth_month = String.valueOf(m);
                birth_day = String.valueOf(d);
            }
        });
    }

    private void chooseAvaratr() {
        // The popup listener dismisses the popup first, then starts a gallery pick or a camera
        // capture depending on which button was tapped.
        selPicPopupWindow = new SelectPicPopupWindow(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selPicPopupWindow.dismiss();
                switch (view.getId()) {
                    case R.id.pickPhotoBtn:
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        // The literal 1 equals REQUESTCODE_PICK, so this result is handled by the
                        // pick branch of onActivityResult.
                        startActivityForResult(intent, 1);
                        break;
                    case R.id.takePhotoBtn:
                        Intent intentFromCapture = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        // EXTRA_OUTPUT makes the camera write its image to this file instead of
                        // returning it in the result intent.
                        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME)));
                        startActivityForResult(intentFromCapture, REQUESTCODE_TAKE);
                        break;
                    default:
                        break;
                }
            }
        });

        // The popup is anchored to the root layout, at the bottom and centred horizontally.
        selPicPopupWindow.showAtLocation(this.<View>findViewById(R.id.llUserInfo), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void chooseSex(String sex) {
        // The dialog does not wait for confirmation; the choice below is applied at once, whatever
        // the user does with the dialog.
        new AlertDialog.Builder(this).setMessage("选择性别后不可修改哦~").setPositiveButton("确定", null).show();

        // Only "1" or "2" change state; any other value leaves mSex and both icons as they were.
        if (sex.equals(SEX_MALE)) {
            mSex = SEX_MALE;
            ivSexMale.setImageDrawable(getResources().getDrawable(R.drawable.account_male));
            ivSexFemale.setImageDrawable(getResources().getDrawable(R.drawable.account_famel_grey));
        } else if (sex.equals(SEX_FEMALE)) {
            mSex = SEX_FEMALE;
            ivSexMale.setImageDrawable(getResources().getDrawable(R.drawable.account_male_grey));
            ivSexFemale.setImageDrawable(getResources().getDrawable(R.drawable.account_famel));
        }
    }

    private void nickNameAction() {
        hideDpPicker();
    }

    private void chooseBirthday() {
        // Toggles the picker: hideDpPicker sets INVISIBLE, so a second tap on the birthday row
        // shows it again.
        if (dpPicker.getVisibility() == View.INVISIBLE) {
            showDpPicker();
        } else {
            hideDpPicker();
        }

    }

    private void hideDpPicker() {
        dpPicker.setVisibility(View.INVISIBLE);
    }

    private void showDpPicker() {
        dpPicker.setVisibility(View.VISIBLE);
    }

    /**
     * 点击空白处,收起键盘
     */
    public void hideKeyboard() {
        // With no focused view there is no window token to use, so nothing is hidden.
        if (this.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            try {
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * No field is checked here; empty or null values go into the request as they are.
     */
    private void submitAction() {
        String nickName = etNickName.getText().toString().trim();

        // Fields are added to the map returned by getReqParams, on top of whatever it already
        // holds.
        HashMap<String, String> reqParams = myApplication.getReqParams();
        reqParams.put("uid", myApplication.getDriverId());
        reqParams.put("member_avatar", avatarUrl);
        reqParams.put("member_nickname", nickName);
        reqParams.put("info_birth_year", this.birth_year);
        reqParams.put("info_birth_month", this.birth_month);
        reqParams.put("info_birth_day", this.birth_day);
        reqParams.put("info_sex", this.mSex);
        // "sd" carries the same sex value as info_sex.
        reqParams.put("sd", this.mSex);

        RemoteDataHandler.asyncPostDataString("https://app.ridehost.example/freeRead/app/index.php?c=entry&m=hf_special_car&i=8/member/updateMemberInfo", reqParams, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                // On success MainFragmentManager is opened and this screen finishes, so Back does
                // not return to it; on failure the server's message is toasted.
                if (data.isSuccess()) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, MainFragmentManager.class);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(mContext, data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // resultCode is not checked. A cancelled gallery pick delivers a null intent; the
        // NullPointerException is caught and nothing further happens.
        switch (requestCode){
            case REQUESTCODE_PICK:// 直接从相册获取
                try {
                    startPhotoZoom(intent.getData());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case REQUESTCODE_TAKE:// 调用相机拍照
                startPhotoZoom(Uri.fromFile(new File(Environment
                        .getExternalStorageDirectory() + "/"+IMAGE_FILE_NAME)));
                break;
            case REQUESTCODE_CUTTING:// 取得裁剪后的图片
                // The crop result can arrive with no intent, for example after a cancel, so it is
                // checked before use.
                if (intent != null) {
                    setPicToView(intent);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void startPhotoZoom(Uri uri){
        // Asks for a square crop scaled to 300 by 300, and return-data true makes the crop
        // activity return the bitmap in the "data" extra.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUESTCODE_CUTTING);
    }

    private void setPicToView(Intent intent){
        // The bitmap comes from the "data" extra that startPhotoZoom asked for.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            BitmapDrawable drawable = new BitmapDrawable(null, photo);
            // The bitmap is saved to temphead.jpg and the path is kept in urlpath, which the
            // upload thread reads.
            urlpath = FileUtil.saveFile(mContext, "temphead.jpg", photo);
            // The avatar view shows the new picture before the upload finishes, so the screen can
            // show an avatar that is not yet in avatarUrl.
            ivUserAvatar.setImageDrawable(drawable);

            // The upload runs on its own thread because Android forbids network I/O on the main
            // thread.
            new Thread(uploadImageRunnable).start();
        }
    }

    /**
     * Sends a multipart POST with the text fields first, then the file part, then the closing
     * boundary, all written by NetUtil. The reply goes into resultStr for handler to parse.
     */
    Runnable uploadImageRunnable = new Runnable() {
        @Override
        public void run() {
            Map<String, String> textParams = new HashMap<String, String>();
            Map<String, File> fileparams = new HashMap<String, File>();
            try {
                URL url = new URL("");
                File file = new File(urlpath);

                // The file is sent under the part name "other_imgup", and the text fields name
                // that same part.
                textParams.put("name", "filename");
                textParams.put("filename", "other_imgup");
                fileparams.put("other_imgup", file);

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // A connection attempt gives up after 5000 ms and the exception is caught below.
                conn.setConnectTimeout(5000);
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setUseCaches(false);
                conn.setRequestProperty("Charset", "UTF-8");
                conn.setRequestProperty("ser-Agent", "Fiddler");
                conn.setRequestProperty("Content-Type","multipart/form-data; boundary=--my_boundary--");
                OutputStream os = conn.getOutputStream();
                DataOutputStream ds = new DataOutputStream(os);
                NetUtil.writeStringParams(textParams, ds);
                NetUtil.writeFileParams(fileparams, ds);
                NetUtil.paramsEnd(ds);
                os.close();
                // The body is read only on HTTP 200; otherwise resultStr keeps its earlier value.
                if (conn.getResponseCode() == 200) {
                    InputStream is = conn.getInputStream();
                    resultStr = NetUtil.readString(is);
                } else {
                    Toast.makeText(mContext, "请求失败！", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The signal is sent on every path, including after an exception, so handler always
            // parses whatever resultStr then holds.
            handler.sendEmptyMessage(0);
        }
    };

    private String resultStr = "";

    /**
     * The handler is built while the activity is constructed on the main thread, so handleMessage
     * runs there and can touch avatarUrl and show toasts.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 0) {
                try {
                    JSONObject obj = new JSONObject(resultStr);
                    // The upload counts only when msg is "yes" and out is non-empty; any other msg
                    // value is shown to the user as it is.
                    if (obj.optString("msg").equals("yes")) {
                        String out = obj.optString("out");
                        if (!StringUtil.isEmpty(out)) {
                            avatarUrl = out;
                        } else {
                            Toast.makeText(mContext, "上传失败，请重新尝试", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(mContext, obj.optString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only logged, and avatarUrl keeps its
                    // earlier value.
                    e.printStackTrace();
                }

            }
            // Returning false leaves the message free for the handler's own handleMessage as well.
            return false;
        }
    });

    /**
     * One listener serves every tappable view and dispatches by view id; most branches close the
     * keyboard or the date picker before acting.
     */
    class MyButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.llBirthday:
                    hideKeyboard();
                    chooseBirthday();
                    break;
                case R.id.etNickName:
                    nickNameAction();
                    break;
                case R.id.ivUserAvatar:
                    hideDpPicker();
                    hideKeyboard();
                    chooseAvaratr();
                    break;
                case R.id.ivSexMale:
                    chooseSex(SEX_MALE);
                    break;
                case R.id.ivSexFemale:
                    hideDpPicker();
                    hideKeyboard();
                    chooseSex(SEX_FEMALE);
                    break;
                case R.id.btnSubmit:
                    hideKeyboard();
                    submitAction();
                    break;
                // Tapping the background area only closes the keyboard.
                case R.id.llUserInfo:
                    hideKeyboard();
                    break;
                default:
                    break;
            }
        }
    }
}
