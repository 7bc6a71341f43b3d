/*
 * Displays a driver's online-taxi licences, one at a time, starting from the JSON passed in the
 * "detail" intent extra. licenseNOs holds the numbers offered in the popup picker. licenses caches
 * the full licence objects already fetched, and detailMap holds the one currently shown. Switching
 * licence reads the cache or fetches from the server, then loadLicense redraws the bound fields,
 * photos and record list. A form built on the time-picker library adds operator records: it
 * validates, asks for confirmation, posts, and on success appends the record locally.
 */
package cn.quadavan.maindriver.ui.driver;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.BR;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import com.selsaza.p.dycom.util.EditTextUtil;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import cn.quadavan.maindriver.custom.PopupLvType1;
import cn.quadavan.maindriver.http.HttpTask;
import com.selsaza.p.core.util.ButtonUtils;
import com.selsaza.p.dycom.util.DateUtil;
import com.selsaza.p.dycom.util.DialogUtil;
import com.selsaza.p.core.util.ScreenUtil;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.selsaza.p.dycom.adapter.GVAddPhotoAdapter2;
import com.selsaza.p.dycom.bean.UploadPhoto;
import com.selsaza.p.dycom.common.OssHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnlineTaxiInfoActivity extends TopBarActivity {
    private ViewDataBinding binding;
    private final Map<String, Object> detailMap = new HashMap<>();
    /**
     * Each entry is a map with a single "text" key, the shape that PopupLvType1 items are given
     * here; index 0 is the licence passed in.
     */
    private final List<Map<String, ?>> licenseNOs = new ArrayList<>();
    /**
     * Cache of full licence objects, matched by license_no in getLicenseData; it grows as other
     * licences are fetched.
     */
    private final List<JsonObject> licenses = new ArrayList<>();
    private final List<UploadPhoto> photos = new ArrayList<>();

    private OssHelper ossHelper;
    private GVAddPhotoAdapter2 photoAdapter;

    private TimePickerView pvAddOnlineRecord;
    private EditText etName;
    private EditText etPlatNo;
    private EditText etRegisterDate;
    private EditText etValidity;

    private PopupLvType1 popLicenseNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_online_taxi_info, findViewById(R.id.core_content), true);
        immergeBar();
        setBarBackgroundColor(Color.WHITE, true);
        showSpitLine();
        hideSpitGap();
        setTopBarTitle("网约车驾驶员证信息");
        TextView tv = findViewById(R.id.fivTopRight);
        tv.setTextSize(ScreenUtil.px2sp(this, getResources().getDimensionPixelOffset(R.dimen.ts30)));
        tv.setText("编辑");
        tv.setTextColor(getResources().getColor(R.color.ml_text_blue2));
        showTopRightIcon();
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        // The edited licence is dropped from the cache, so changeLicenseTab misses it and fetches
        // a fresh copy from the server instead of showing stale data.
        JsonObject detail = getLicenseData("" +detailMap.get("license_no"));
        licenses.remove(detail);
        changeLicenseTab("" +detailMap.get("license_no"));
    }

    private void init() {
        ossHelper = new OssHelper(this, null);
        JsonObject detail = GsonHelper.fromJson(getIntent().getStringExtra("detail"), JsonObject.class);
        initDetail(detail);
        initView();
    }

    private void initView() {
        initAddOnlineRecord();
        initLicenseNoPop();
        initGv();
        // licenses is empty only when the extra failed to parse, since initDetail returns before
        // filling anything in that case.
        if (!licenses.isEmpty()) loadLicense(licenses.get(0));
    }

    /**
     * Builds the picker list and seeds the cache. For example, license_no "A" with license_no_list
     * ["B","C"] gives three picker entries, and only "A" is cached.
     */
    private void initDetail(JsonObject detail) {
        if (detail == null) return;
        licenseNOs.clear();
        licenses.clear();

        Map<String, Object> plateMap = new HashMap<>();
        plateMap.put("text", GsonHelper.joAsString(detail, "license_no"));
        licenseNOs.add(plateMap);
        if (detail.has("license_no_list")) {
            Stream.of(detail.getAsJsonArray("license_no_list"))
                    .forEach(jsonElement -> {
                        Map<String, Object> plateMap2 = new HashMap<>();
                        plateMap2.put("text", jsonElement.getAsString());
                        licenseNOs.add(plateMap2);
                    });
        }
        licenses.add(detail);

        MyHelper.setText((!licenseNOs.isEmpty()) ? licenseNOs.get(0).get("text") + "" : "", this, R.id.tvLicenseNo);
        // The dropdown icon is shown only when there is more than one number to choose from,
        // matching the check in onClick.
        findViewById(R.id.fiv).setVisibility(licenseNOs.size() > 1 ? View.VISIBLE : View.INVISIBLE);
    }

    private void loadLicense(JsonObject detail) {
        MyHelper.setText(GsonHelper.joAsString(detail, "license_no"), this, R.id.tvLicenseNo);
        detailMap.clear();
        // Other methods read detailMap's license_no and id as the licence currently on screen, so
        // it must be refilled before anything acts on it.
        detailMap.putAll(GsonHelper.toMap(detail));
        binding.setVariable(BR.detailMap, detailMap);
        showPhotos(detail);
        showOnlineRecords(detail);
        ((ScrollView)findViewById(R.id.sv)).smoothScrollTo(0, 0);
    }

    private void initGv() {
        photoAdapter = new GVAddPhotoAdapter2(this, photos);
        // The image limit is kept equal to the number of photos; here it is still zero, and
        // showPhotos resets it for each licence.
        photoAdapter.setMaxImages(photos.size());
        GridView gv = findViewById(R.id.gv);
        gv.setAdapter(photoAdapter);
        gv.setOnItemClickListener((parent, view, position, id) -> photoAdapter.clickItem(ossHelper, position, 0));
    }

    private void initLicenseNoPop() {
        popLicenseNo = new PopupLvType1(this);
        // The popup receives the licenseNOs list itself, which initDetail has already filled by
        // the time this runs.
        popLicenseNo.setItems(licenseNOs);
        ListView poplv = popLicenseNo.getListView();
        poplv.setDividerHeight(0);
        poplv.setOnItemClickListener((parent, view, position, id) -> {
            changeLicenseTab(licenseNOs.get(position).get("text") + "");
            popLicenseNo.dismiss();
        });
    }

    private JsonObject getLicenseData(String licenseNo) {
        Optional<JsonObject> o = Stream.of(licenses)
                .filter(detail -> GsonHelper.joAsString(detail, "license_no").equals(licenseNo))
                .findFirst();
        // Returns the first cached licence whose license_no equals the argument, or null when none
        // is cached yet.
        return o.isPresent() ? o.get() : null;
    }

    private void changeLicenseTab(String licenseNo) {
        JsonObject detail = getLicenseData(licenseNo);
        if (detail != null) {
            loadLicense(detail);
        } else {
            // On a cache miss, the licence is fetched from the server and then cached and shown;
            // the condition parameter is sent only when a number is given.
            Map<String, String> reqParams = getMyApp().getReqParams("api_ding_driver_online", "online_driving_detail");
            reqParams.put("m", "dy_user");
            reqParams.put("userid", (String) reqParams.get("driver_id"));
            reqParams.put("mobile_type", "20");
            if (!TextUtils.isEmpty(licenseNo)) reqParams.put("condition", licenseNo);
            HttpTask.launchPost(this, reqParams, (response, refreshType) -> {
                JsonObject detail1 = response.getAsJsonObject("data");
                licenses.add(detail1);
                loadLicense(detail1);
            });
        }
    }

    private void initAddOnlineRecord() {
        // The picker builder is used only as a container for a custom form layout, so no
        // time-selection listener is passed.
        pvAddOnlineRecord = new TimePickerBuilder(this, null)
                .setLayoutRes(R.layout.add_online_taxi_record, view -> {
                    etName = view.findViewById(R.id.etName);
                    etPlatNo = view.findViewById(R.id.etPlatNo);
                    etRegisterDate = view.findViewById(R.id.etRegisterDate);
                    etValidity = view.findViewById(R.id.etValidity);

                    EditTextUtil.addEmoticonFilter(etName, 25);
                    EditTextUtil.addEmoticonFilter(etPlatNo, 18);
                    view.findViewById(R.id.fivClose).setOnClickListener(v -> pvAddOnlineRecord.dismiss());
                    // Save runs validation first; a failed check toasts and stops, and only valid
                    // input reaches the confirmation dialog and then the submit.
                    view.findViewById(R.id.tvSave).setOnClickListener(v -> {
                        JsonObject record = pickOnlineRecord();
                        if (record == null) return;
                        DialogUtil.showSaveHintDlg(this, "确认提交数据？", "保存", v1 -> addOnlineRecord(record));
                    });
                })
                .isDialog(false)
                .build();
    }

    private JsonObject pickOnlineRecord() {
        String name = MyHelper.getText(etName);
        String platNo = MyHelper.getText(etPlatNo);
        String registerDate = MyHelper.getText(etRegisterDate);
        String validity = MyHelper.getText(etValidity);

        String msg = "";
        // Checks run in order and only the first failure is reported. Validity is never checked,
        // so it may be empty, while the register date must parse as yyyy-MM-dd.
        if (TextUtils.isEmpty(name)) msg = "请输入网约车经营者记录 名称";
        else if (TextUtils.isEmpty(platNo)) msg = "请输入网约车经营者记录 车牌号";
        else if (TextUtils.isEmpty(registerDate)) msg = "请输入网约车经营者记录 注册日期";
        else if (!DateUtil.isDate(registerDate, "yyyy-MM-dd")) msg = "注册日期 格式不正确，请重新填写";

        if (!TextUtils.isEmpty(msg)) {
            toastMsg(msg);
            return null;
        }

        JsonObject record = new JsonObject();
        record.addProperty("title", name);
        record.addProperty("car_number", platNo);
        record.addProperty("record_date", registerDate);
        record.addProperty("validity", validity);
        return record;
    }

    private void addOnlineRecord(JsonObject record) {
        if (record == null) return;
        Map<String, String> reqParams = getMyApp().getReqParams("api_ding_driver_online", "onlineRecordSubmit");
        // Ties the new record to the licence shown when Save was pressed, by its license_no and
        // id.
        reqParams.put("license_no", detailMap.get("license_no") + "");
        reqParams.put("id", detailMap.get("id") + "");
        // The record's fields are merged into the request, so title, car_number, record_date and
        // validity are posted as separate parameters.
        reqParams.putAll((Map) GsonHelper.toMap(record, true));
        reqParams.put("m", "dy_user");
        reqParams.put("userid", (String) reqParams.get("driver_id"));
        reqParams.put("mobile_type", "20");

        HttpTask.launchPost(this, reqParams, (response, refreshType) -> {
            MyHelper.showNoCancelHint(this, "温馨提示", "添加成功", v -> {
                pvAddOnlineRecord.dismiss();
                // The licence is looked up again by the number that was posted, and the record is
                // appended to its cached record_list rather than refetched.
                JsonObject detail = getLicenseData((String)reqParams.get("license_no"));
                detail.getAsJsonArray("record_list").add(record);
                showOnlineRecords(detail);
                ((ScrollView)findViewById(R.id.sv)).fullScroll(View.FOCUS_DOWN);
            });
        });
    }

    private void showPhotos(JsonObject detail) {
        photos.clear();
        Stream.of(
                GsonHelper.joAsString(detail, "img_front"),
                GsonHelper.joAsString(detail, "img_back")
        ).forEach(imgUrl -> {
            // Each side is tried, but only non-empty URLs are added, so a licence shows zero, one
            // or two photos.
            UploadPhoto photo = new UploadPhoto(imgUrl);
            photo.setStatus("图片浏览");
            if (!TextUtils.isEmpty(imgUrl)) photos.add(photo);
        });
        photoAdapter.setMaxImages(photos.size());
        photoAdapter.notifyDataSetChanged();
    }

    private void showOnlineRecords(JsonObject detail) {
        ViewGroup ll = findViewById(R.id.llOnlineTaxiRecords);
        ll.removeAllViews();
        if (detail != null && detail.has("record_list") && detail.get("record_list").isJsonArray()) {
            JsonArray records = detail.getAsJsonArray("record_list");
            int size = records.size();
            for (int i = 0; i < size; i++) {
                JsonObject bean = records.get(i).getAsJsonObject();
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.online_taxi_record_item, null, false);
                // isLast is added to a copy of the record map. For three records, only i = 2 gets
                // true.
                Map<String, Object> bean1 = new HashMap<>(GsonHelper.toMap(bean));
                bean1.put("isLast", i == (size - 1));
                binding.setVariable(BR.itemMap, bean1);
                ll.addView(binding.getRoot());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Repeated fast taps are dropped before any branch runs, so the popup or form does not
        // open twice.
        if (ButtonUtils.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.fivTopRight: {
                JsonObject detail = getLicenseData("" +detailMap.get("license_no"));
                if (detail == null) return;
                Intent intent = new Intent(this, AddOnlineTaxiActivity.class);
                intent.putExtra("detail", detail.toString());
                // Editing the current licence returns through onActivityResult, which checks only
                // for RESULT_OK and then reloads this licence from the server.
                startActivityForResult(intent, 0);
                break;
            }
            case R.id.tvAddRecord:
                pvAddOnlineRecord.show();
                break;
            case R.id.tvAddLicense:
                // Adding a licence starts without a result callback, so the cache and picker are
                // not refreshed when that screen closes.
                startActivity(new Intent(OnlineTaxiInfoActivity.this, AddOnlineTaxiActivity.class));
                break;
            case R.id.tvLicenseNo:
                if (licenseNOs.size() > 1) popLicenseNo.showBelow(v);
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
