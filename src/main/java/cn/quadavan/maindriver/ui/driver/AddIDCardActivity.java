/*
 * Collects and submits a driver's identity card record: number, birth date, address, issuing
 * authority, sex, validity range and photos of both card sides. Intent extras seed detailMap,
 * which is handed to the layout binding, while two single-image grids feed an OssHelper uploader
 * whose handler messages refresh the matching grid. One shared date picker serves either a single
 * date or a start/end validity range, depending on currentDateType, and a second popup sets sex
 * through a tagged TextView. Tapping save validates through pickSaveData, asks for confirmation,
 * then save rebuilds the parameters, posts them and finishes with RESULT_OK once the success hint
 * is confirmed.
 */
package cn.quadavan.maindriver.ui.driver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.BR;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import com.selsaza.p.dycom.util.EditTextUtil;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import cn.quadavan.maindriver.http.HttpTask;
import com.selsaza.p.dycom.util.DialogUtil;
import com.selsaza.p.core.util.ScreenUtil;

import com.annimon.stream.Stream;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.selsaza.p.dycom.adapter.GVAddPhotoAdapter2;
import com.selsaza.p.dycom.bean.UploadPhoto;
import com.selsaza.p.dycom.common.OssHelper;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import io.reactivex.Observable;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;

public class AddIDCardActivity extends TopBarActivity {
    private ViewDataBinding binding;
    /**
     * Holds every form value shown by the layout; pickSaveData later reads only the card keys from
     * it, so values typed into the bound views must land here to be submitted.
     */
    private final Map<String, Object> detailMap = new HashMap<>();
    /**
     * Parsed from the "detail" extra when editing an existing record; it stays null when adding,
     * and initGvs then preloads no photos.
     */
    private JsonObject detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated layout is attached into the base activity's core_content container rather
        // than set as the content view, so the top bar stays in place.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_add_idcard, findViewById(R.id.core_content), true);

        immergeBar();
        setBarBackgroundColor(Color.WHITE, true);
        hideSpitLine();
        hideSpitGap();

        String opType = getIntent().getStringExtra("opType");
        setTopBarTitle(opType + "身份证信息");

        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Only a successful pick that returns data is handled; a cancelled picker leaves both
        // photo lists untouched.
        if(resultCode==Activity.RESULT_OK&&data!=null) {
            ArrayList<Photo> photos=data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            // Any request code other than REQUEST_CODE1 selects the back-side list and adapter.
            List<UploadPhoto> uploadPhotos = requestCode == REQUEST_CODE1 ? positivePhotos : negativePhotos;
            GVAddPhotoAdapter2 adapter = requestCode == REQUEST_CODE1 ? positiveAdapter : negativeAdapter;
            int i = 0;
            for (Photo p: photos) {
                UploadPhoto uploadPhoto = new UploadPhoto(p);
                uploadPhotos.add(uploadPhoto);
                // The upload name is the photo time, the driver id, the loop index and the
                // extension taken from the last dot. For time T, driver D, the second photo and
                // "a.jpg", the name is "TD1.jpg"; the index keeps names distinct within one batch,
                // and this name is later sent as img_front or img_back.
                uploadPhoto.name = p.time + this.getMyApp().getDriverId() + i + StringUtils.substring(p.name, p.name.lastIndexOf("."));
                // Each photo starts uploading as soon as it is added; the request code travels
                // with it so progress messages can be matched back to the right grid by the
                // handler.
                ossHelper.uploadPhoto(uploadPhoto, "vehicle_license", requestCode);
                i++;
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * These codes are used three ways: as picker request codes, as upload tags and as handler
     * message types, so they must stay distinct.
     */
    private final int REQUEST_CODE1 = 101, REQUEST_CODE2 = 102;
    private void init() {
        detailMap.clear();
        // Defaults come from the app session first; a record from the intent then overwrites
        // matching keys.
        detailMap.put("user_name", getMyApp().getDriverName());
        detailMap.put("sex", getMyApp().getSex());

        String strDetail = getIntent().getStringExtra("detail");
        if(StringUtils.isNotBlank(strDetail)) {
            detail = GsonHelper.fromJson(strDetail, JsonObject.class);
            String sex = GsonHelper.joAsString(detail, "sex");
            // The sex property is normalised before putAll, so a blank sex in the record falls
            // back to the session value instead of blanking the seeded entry.
            detail.addProperty("sex", TextUtils.isEmpty(sex) ? getMyApp().getSex() : sex);
            detailMap.putAll(GsonHelper.toMap(detail));
        }

        // 6 is the generated binding variable id for the detail map
        binding.setVariable(BR.detailMap, detailMap);
        // The pickers are built before initView so their popup views exist before any click can
        // reach onClick.
        initPicker();
        initSexPicker();
        initView();
    }

    private OssHelper ossHelper;

    private void initView() {
        // The handler field is already initialised by field declaration order, so OssHelper
        // receives a live handler here.
        ossHelper = new OssHelper(this, handler);
        EditText etRemark = findViewById(R.id.etRemark);
        // Strips emoticons from the remark and caps it at 200 characters; the remark is sent as
        // proposer_cause.
        EditTextUtil.addEmoticonFilter(etRemark, 200);
        initGvs();
    }

    private final List<UploadPhoto> positivePhotos = new ArrayList<>();
    private final List<UploadPhoto> negativePhotos = new ArrayList<>();
    private GVAddPhotoAdapter2 positiveAdapter, negativeAdapter;

    private void initGvs() {
        if(detail != null) {
            String imgFront = GsonHelper.joAsString(detail, "img_front");
            String imgBack = GsonHelper.joAsString(detail, "img_back");
            // Existing images are wrapped by URL and marked with the edit status; empty URLs are
            // skipped, so an absent side leaves its grid empty and save will ask for it.
            UploadPhoto positive = new UploadPhoto(imgFront);
            positive.setStatus("图片编辑");
            UploadPhoto negative = new UploadPhoto(imgBack);
            negative.setStatus("图片编辑");
            if(!TextUtils.isEmpty(imgFront)) positivePhotos.add(positive);
            if(!TextUtils.isEmpty(imgBack)) negativePhotos.add(negative);
        }

        positiveAdapter = new GVAddPhotoAdapter2(this, positivePhotos, true);
        negativeAdapter = new GVAddPhotoAdapter2(this, negativePhotos, true);
        positiveAdapter.setColumnCount(3);
        // Each grid accepts one image, and pickSaveData reads only the element at index 0 of each
        // list.
        positiveAdapter.setMaxImages(1);
        negativeAdapter.setColumnCount(3);
        negativeAdapter.setMaxImages(1);
        GridView gvPositive = findViewById(R.id.gvPositive);
        GridView gvNegative = findViewById(R.id.gvNegative);
        gvPositive.setAdapter(positiveAdapter);
        gvNegative.setAdapter(negativeAdapter);
        gvPositive.setOnItemClickListener((parent, view, position, id) -> {
            // clickItem receives the uploader and request code, so picking a new image returns
            // through onActivityResult with the matching code.
            positiveAdapter.clickItem(ossHelper, position, REQUEST_CODE1);
        });
        gvNegative.setOnItemClickListener((parent, view, position, id) -> {
            negativeAdapter.clickItem(ossHelper, position, REQUEST_CODE2);
        });
        negativeAdapter.notifyDataSetChanged();
        positiveAdapter.notifyDataSetChanged();
    }

    private TimePickerView pvTime;
    private TextView pvTimeTitle;
    private View llDates;
    private TextView tvStartDate, tvEndDate;
    private void initPicker() {
        // The wheel range runs from 60 years ago to 10 years ahead, wide enough for both birth-era
        // and future expiry dates.
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -60);

        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 10);

        pvTime = new TimePickerBuilder(this, null)
                .setLayoutRes(R.layout.pop_maintain_date, popView -> {
                    pvTimeTitle = popView.findViewById(R.id.tvTitle);
                    llDates = popView.findViewById(R.id.llDates);
                    popView.findViewById(R.id.tvCancel).setOnClickListener(v -> {
                        pvTime.dismiss();
                    });
                    popView.findViewById(R.id.fivReset).setVisibility(View.GONE);
                    tvStartDate = popView.findViewById(R.id.tvStartDate);
                    tvEndDate = popView.findViewById(R.id.tvEndDate);
                    tvStartDate.setOnClickListener(v -> {
                        changeDateTab("开始时间");
                    });
                    tvEndDate.setOnClickListener(v -> {
                        changeDateTab("结束时间");
                    });

                    Calendar cal = Calendar.getInstance();
                    // Defaults are today and tomorrow, so confirming the range without changes
                    // already passes the end-after-start check.
                    tvStartDate.setText(DateFormatUtils.format(cal, "yyyy-MM-dd"));
                    cal.add(Calendar.DAY_OF_MONTH, 1);
                    tvEndDate.setText(DateFormatUtils.format(cal, "yyyy-MM-dd"));

                    // Selecting the start tab marks it with tag "1", which the change listener
                    // below uses to pick its target.
                    changeDateTab("开始时间");

                    TextView tvDone = popView.findViewById(R.id.tvDone);
                    tvDone.setText("确定");
                    tvDone.setOnClickListener(v -> {
                        pickDate();
                    });
                })
                .isCenterLabel(false)
                .setContentTextSize(ScreenUtil.px2sp(this, getResources().getDimensionPixelOffset(R.dimen.ts30)))
                .isDialog(false).setGravity(Gravity.CENTER).setLineSpacingMultiplier(1.8f).setRangDate(startDate, endDate)
                .setDate(Calendar.getInstance()).isCyclic(false).setTextXOffset(0, 0, 0, 40, 0, -40)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTimeSelectChangeListener(date -> {
                    // Every wheel change is written straight into the active tab, the one whose
                    // tag is "1", so confirmation reads the tab texts rather than the wheel.
                    String strDate = DateFormatUtils.format(date, "yyyy-MM-dd");
                    ((TextView) (("1".equals(tvStartDate.getTag()) ? tvStartDate : tvEndDate))).setText(strDate);
                }).build();
    }

    /**
     * Set by showTimePicker and read by pickDate to decide whether a single date or a range is
     * being confirmed.
     */
    private String currentDateType = "";

    /**
     * Dates are compared as fixed-width zero-padded yyyy-MM-dd strings, so String.compareTo orders
     * them chronologically: month 09 sorts before 10.
     */
    private void pickDate() {
        String today = DateFormatUtils.format(Calendar.getInstance(), "yyyy-MM-dd");
        String startDate = tvStartDate.getText().toString().trim();
        String endDate = tvEndDate.getText().toString().trim();
        String err = "";
        if(VEHICLE_DATE1.equals(currentDateType)) {
            // In single-date mode only the start tab is checked, and only against today; an equal
            // date passes.
            if(startDate.compareTo(today) > 0) err = "初次领证日期不能大于当前日期";
        } else {
            if(StringUtils.isBlank(startDate)) err = "请选择开始时间";
            else if(StringUtils.isBlank(endDate)) err = "请选择结束时间";
            else if(startDate.compareTo(endDate)>=0) err = "结束时间必须大于开始时间";
        }

        if(StringUtils.isNotBlank(err)) {
            MyHelper.showMsg(this, err);
            return;
        }

        if(VEHICLE_DATE1.equals(currentDateType)) {
            MyHelper.setText(startDate, this, R.id.tvGetLicenseDate);
        } else {
            // The range is stored as "start 至 end"; pickSaveData splits on this separator, so both
            // sides must keep the same format.
            MyHelper.setText(startDate + " 至 " + endDate, this, R.id.tvValidityDate);
        }

        pvTime.dismiss();
    }

    private void changeDateTab(String type) {
        // Returns early until the picker layout callback has assigned the tab views.
        if(tvStartDate==null) return;
        TextView tv = "开始时间".equals(type) ? tvStartDate : tvEndDate;
        Observable.just(tvStartDate, tvEndDate).forEach(t -> {
            // The tag marks the active tab for the time-change listener, and colour and underline
            // mirror it.
            t.setTag(t==tv?"1":"0");
            t.setTextColor(getResources().getColor(t==tv?R.color.ml_text_blue:R.color.ml_hint_grey));
            t.setBackgroundResource(t == tv ? R.drawable.bottom_stroke_blue : R.drawable.bottom_stroke_grey);
        });
        try {
            // Moves the wheel to the active tab's date; an unparsable text is only logged and the
            // wheel keeps its position.
            Date d = DateUtils.parseDate(tv.getText().toString(), "yyyy-MM-dd");
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            if(pvTime!=null) pvTime.setDate(c);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private final String VEHICLE_DATE1 = "初次领证日期";
    private final String VEHICLE_DATE2 = "有效期限";
    private void showTimePicker(String title) {
        currentDateType = title;
        hideSoftInputFromWindow();
        // Single-date mode hides the start/end tabs, leaving only the start tab's text, which
        // pickDate reads.
        llDates.setVisibility(VEHICLE_DATE1.equals(title) ? View.GONE : View.VISIBLE);
        pvTimeTitle.setText("请选择" + title);
        pvTime.show();
    }

    /**
     * Returns the full request map, or null after toasting the first failed check; checks run in
     * field order, then photos, then upload state.
     */
    private Map<String, String> pickSaveData() {
        List<String> keys = Arrays.asList("IDcard", "address", "birth_date", "sex", "licensing_authority");
        Map<String, String> map = new HashMap<>();
        Stream.of(detailMap.entrySet())
                .filter(t -> keys.contains(t.getKey()))
                .forEach(t -> map.put(t.getKey(), "" + t.getValue()));
        String validate = MyHelper.getText(this, R.id.tvValidityDate);
        String err = "";
        if(StringUtils.isBlank(map.get("IDcard"))) err = "请输入身份证号码";
        else if(StringUtils.isBlank(map.get("birth_date"))) err = "请选择出生日期";
        else if(StringUtils.isBlank(map.get("address"))) err = "请输住址";
        else if(StringUtils.isBlank(map.get("licensing_authority"))) err = "请输入签发机关";
        else if(StringUtils.isBlank(validate)) err = "请选择有效期限";
        else if(positivePhotos.isEmpty()) err = "请上传身份证人像面";
        else if(negativePhotos.isEmpty()) err = "请上传身份证国徽面";
        else if(positiveAdapter.existsUploading() || negativeAdapter.existsUploading()) err = "图片正在上传，请稍等";
        else if(positiveAdapter.existsUploadFailed() || negativeAdapter.existsUploadFailed()) err = "图片正在失败，请重新上传";

        if(StringUtils.isNotBlank(err)) {
            toastMsg(err);
        } else {
            // Splitting "start 至 end" yields two parts, trimmed to drop the spaces around the
            // separator.
            String[] strings = StringUtils.split(validate, "至");
            Map<String, String> params = getMyApp().getReqParams("api_ding_identity_card", "idcard_add");
            params.putAll(map);
            params.put("valid_start_date", strings[0].trim());
            params.put("valid_end_date", strings[1].trim());
            params.put("img_front", positivePhotos.get(0).name);
            params.put("img_back", negativePhotos.get(0).name);
            params.put("proposer_cause", MyHelper.getText(this, R.id.etRemark));
            return params;
        }

        return null;
    }

    private void save() {
        // Validation runs again here, so a state that changed after the confirmation dialog is
        // still caught before posting.
        final Map<String, String> params = pickSaveData();
        if(params==null) return;
        params.put("m", "dy_user");
        // userid copies whatever driver_id getReqParams placed in the map; a missing key yields
        // null.
        params.put("userid", params.get("driver_id"));
        params.put("mobile_type", "20");
        // The success hint cannot be cancelled; confirming it reports RESULT_OK to the caller and
        // closes the screen.
        HttpTask.launchPost(this, params, (keyData, httpError) -> MyHelper.showNoCancelHint(this, "温馨提示", "保存成功", v -> {
            setResult(Activity.RESULT_OK);
            finish();
        }));
    }

    private TimePickerView pvSex;
    private void initSexPicker() {
        pvSex = new TimePickerBuilder(this, null).setLayoutRes(R.layout.pop_yes_or_no, popView -> {
            // The spacer view is sized to the virtual navigation bar so the options sit above it.
            popView.findViewById(R.id.vNav).getLayoutParams().height = ScreenUtil.getVirtualNavigationBarHeight(this);
            View llYes = popView.findViewById(R.id.llYes);
            View llNo = popView.findViewById(R.id.llNo);
            TextView tvYes = popView.findViewById(R.id.tvYes);
            TextView tvNo = popView.findViewById(R.id.tvNo);

            tvYes.setText("男");
            tvNo.setText("女");
            llYes.setOnClickListener(v -> {
                ((TextView)v.getTag()).setText("男");
                pvSex.dismiss();
            });
            llNo.setOnClickListener(v -> {
                ((TextView)v.getTag()).setText("女");
                pvSex.dismiss();
            });
        }).isDialog(false).build();
    }

    private void showSexPop(TextView tvSex) {
        if(pvSex==null||tvSex==null) return;
        // Any text other than "男", including empty, counts as the second option.
        boolean isYes = "男".equals(tvSex.getText().toString().trim());
        View llYes = pvSex.findViewById(R.id.llYes);
        View llNo = pvSex.findViewById(R.id.llNo);
        View fivYes = pvSex.findViewById(R.id.fivYes);
        View fivNo = pvSex.findViewById(R.id.fivNo);
        TextView tvYes = (TextView) pvSex.findViewById(R.id.tvYes);
        TextView tvNo = (TextView) pvSex.findViewById(R.id.tvNo);

        // Both rows get the target before showing, which the click listeners in initSexPicker
        // depend on.
        llYes.setTag(tvSex);
        llNo.setTag(tvSex);
        fivYes.setVisibility(isYes ? View.VISIBLE : View.INVISIBLE);
        fivNo.setVisibility(isYes ? View.INVISIBLE : View.VISIBLE);
        tvYes.setTextColor(getResources().getColor(isYes?R.color.ml_text_blue:R.color.ml_text_grey));
        tvNo.setTextColor(getResources().getColor(isYes?R.color.ml_text_grey:R.color.ml_text_blue));

        hideSoftInputFromWindow();
        pvSex.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llGetLicenseDate:
                // The start tab is activated first because single-date mode hides the tabs and
                // reads only the start date.
                changeDateTab("开始时间");
                showTimePicker(VEHICLE_DATE1);
                break;

            case R.id.llSex:
                showSexPop(findViewById(R.id.tvSex));
                break;

            case R.id.llValidity:
                showTimePicker(VEHICLE_DATE2);
                break;

            case R.id.tvSave:
                // Validation runs before the dialog so errors appear without asking for
                // confirmation; save validates again when confirmed.
                Map<String, String> params = pickSaveData();
                if(params==null) return;
                DialogUtil.showSaveHintDlg(this, "确认提交数据？", "保存", v1 -> {
                    save();
                });
                break;

            default:
                super.onClick(v);
        }
    }

    /**
     * Messages whose what equals REQUEST_CODE1 or REQUEST_CODE2, the codes passed with each
     * upload, refresh the matching grid; other values are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REQUEST_CODE1:
                    positiveAdapter.notifyDataSetChanged();
                    break;

                case REQUEST_CODE2:
                    negativeAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };
}
