/*
 * Runs the screen where a driver records a vehicle repair and submits it to the server. Driver and
 * vehicle ids come from the app object, the repair shop from the "factory" JSON extra, and the
 * repair dates from a wheel picker with start and end tabs. Two amounts and two photo lists are
 * also collected. Picked photos are added to their list, uploaded through OssHelper, and their
 * grid is refreshed when the handler receives the matching request code. Tapping save validates
 * the form in checkSaveData and asks for confirmation. save then validates again, merges saveData
 * into the request and finishes after the success dialog.
 */
package com.selsaza.p.dydriver.ui.vehicle.maintain;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.selsaza.p.core.ui.TopBarActivity;
import com.selsaza.p.core.util.GsonHelper;
import com.selsaza.p.core.util.GsonHelperKt;
import com.selsaza.p.core.util.ScreenUtil;
import com.selsaza.p.dycom.DyApplicationKt;
import com.selsaza.p.dycom.bean.UploadPhoto;
import com.selsaza.p.dycom.common.MyHelper;
import com.selsaza.p.dycom.common.OssHelper;
import com.selsaza.p.dycom.http.DyHpTask;
import com.selsaza.p.dycom.util.DialogUtil;
import com.selsaza.p.dycom.util.EditTextUtil;
import com.selsaza.p.dycom.util.NumUtil;
import com.selsaza.p.dydriver.DriverApplicationKt;
import com.selsaza.p.dydriver.R;
import com.selsaza.p.dydriver.adapter.GVAddPhotoAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.previewlibrary.enitity.ThumbViewInfo;

import io.reactivex.Observable;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;

/**
 * 添加维修信息
 */
public class AddMaintainActivity extends TopBarActivity {
    /**
     * Shared with gvMaintainAdapter, so adding to this list and calling notifyDataSetChanged
     * updates grid gv1. Its photo names become the "repair_order" field.
     */
    private final List<UploadPhoto> maintainPhotos = new ArrayList<>();
    private final List<UploadPhoto> voucherPhotos = new ArrayList<>();
    private OssHelper ossHelper;
    private TimePickerView pvTime;
    private TextView tvStartDate;
    private TextView tvEndDate;
    private EditText etMaintainAmount;
    private EditText etTimeAmount;
    private GVAddPhotoAdapter gvMaintainAdapter;
    private GVAddPhotoAdapter gvVoucherAdapter;
    /**
     * Each code serves two roles: it is the request code passed to the photo picker and to
     * uploadPhoto, and the handler compares msg.what against it to pick the grid to refresh.
     */
    private final int REQUEST_CODE1 = 101;
    private final int REQUEST_CODE2 = 102;
    /**
     * Holds every request field as a string. initSaveData seeds the keys with empty values so
     * checkSaveData can test them with isBlank. fillFactory, the date picker and checkSaveData
     * then fill them in.
     */
    private final Map<String, String> saveData = new HashMap<>();
    private InputFilter inputFilter = new InputFilter() {
        // Matches any character that is not an ASCII letter, digit, underscore, punctuation mark
        // or CJK ideograph in U+4E00–U+9FA5. When inserted text contains one, the whole insertion
        // is dropped by returning "", so pasting "ab c" is rejected because of the space.
        // Otherwise null keeps the text as typed.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_\\p{P}]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = pattern.matcher(source);
            if (!matcher.find()) {
                return null;
            }
            return "";
        }
    };
    /**
     * The only handler here that acts on msg.what; any code other than the two request codes is
     * ignored. It is created with the activity, so it runs on the main thread and may touch the
     * adapters.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REQUEST_CODE1:
                    gvMaintainAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE2:
                    gvVoucherAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_maintain);
        setAndroidNativeLightStatusBar(true);
        setTopBarTitle("添加维修信息");
        hideSpitLine();
        hideSpitGap();
        hideTopRightIcon();
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without an intent leaves both photo lists untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (null == data) {
            return;
        }
        // 相册图片内容
        GVAddPhotoAdapter gvAdapter;
        List<UploadPhoto> uploadPhotos;
        // Any request code other than REQUEST_CODE1 is treated as the voucher grid.
        if (requestCode == REQUEST_CODE1) {
            gvAdapter = gvMaintainAdapter;
            uploadPhotos = maintainPhotos;
        } else {
            gvAdapter = gvVoucherAdapter;
            uploadPhotos = voucherPhotos;
        }

        ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");

        int index = 0;
        for (Photo photo : resultPhotos) {
            // 拼接图片名称
            String name = photo.name;
            UploadPhoto uploadPhoto = new UploadPhoto(photo);
            uploadPhotos.add(uploadPhoto);
            // The upload name is photo.time, then the user id, then the batch index, then the
            // extension taken from the last dot. For example time 1650, user 88, index 0 and
            // "a.jpg" give "1650880.jpg"; the index keeps photos with the same time apart.
            String pic = photo.time + DyApplicationKt.getDyApp(this).getUserId() + index + StringUtils.substring(name, name.lastIndexOf("."));
            uploadPhoto.name = pic;
            // The photo is already in the list before the upload starts, so the grid shows it at
            // once. The request code goes along so the handler can refresh the right grid later.
            ossHelper.uploadPhoto(uploadPhoto, "maintain", requestCode);
            index++;
        }
        gvAdapter.notifyDataSetChanged();
    }

    private void init() {
        // ossHelper must exist before the grids, the factory thumbnail or onActivityResult use it.
        // initPicker runs before initView so the picker's layout fields are assigned before any
        // tab switch.
        ossHelper = new OssHelper(this, handler);
        initSaveData();
        initPicker();
        initView();
    }

    private void initView() {
        ScrollView scrollView = findViewById(R.id.scrollView);
        scrollView.smoothScrollTo(0, 0);
        etMaintainAmount = findViewById(R.id.etMaintainAmount);
        etTimeAmount = findViewById(R.id.etTimeAmount);
        // Both amount fields are limited to two decimals, and each change recomputes the total
        // shown in tvAmount.
        EditTextUtil.limitTwoDecimals(etMaintainAmount, () -> refreshAmount());
        EditTextUtil.limitTwoDecimals(etTimeAmount, () -> refreshAmount());
        TextView tvSubTitle0 = findViewById(R.id.tvSubTitle0);
        TextView tvSubTitle1 = findViewById(R.id.tvSubTitle1);
        tvSubTitle0.getPaint().setFakeBoldText(true);
        tvSubTitle1.getPaint().setFakeBoldText(true);
        initGvVoucher();
        initGvMaintain();
        initRemark();
        fillFactory();
    }

    private void initRemark() {
        EditText etRemark = findViewById(R.id.etRemark);
        TextView tvRemark = findViewById(R.id.tvRemark);
        // The remark row is hidden but keeps its filters, limiting input to 120 characters.
        // checkSaveData still reads its text into "remark".
        tvRemark.setVisibility(View.GONE);
        etRemark.setVisibility(View.GONE);
        etRemark.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(120)});
    }

    private void initSaveData() {
        // car_id comes from the app-wide "vehicleId" parameter; if it is missing, checkSaveData
        // stops with the choose-vehicle hint. source_type is always "2" for records created here.
        Map<String, String> reqParams = DyApplicationKt.getDyApp(this).getReqParams();
        saveData.put("driver_id", DyApplicationKt.getDyApp(this).getUserId());
        saveData.put("driver_name", DyApplicationKt.getDyApp(this).getUserName());
        saveData.put("source_type", "2");
        saveData.put("car_id", reqParams.get("vehicleId"));
        saveData.put("repair_start_time", "");
        saveData.put("repair_end_time", "");
        saveData.put("cost_money", "");
        saveData.put("labor_money", "");
        saveData.put("repair_order", "");
        saveData.put("repair_receipt", "");
        saveData.put("remark", "");
    }

    private void fillFactory() {
        // Each primitive entry of the factory JSON is copied into the TextView under llFactory
        // whose tag equals the entry's key. Objects, arrays, JSON nulls and keys without a tagged
        // view are skipped.
        JsonObject factoryJo = GsonHelperKt.getGSON().fromJson(getIntent().getStringExtra("factory"), JsonObject.class);
        saveData.put("repair_factory_id", GsonHelperKt.joAsString(factoryJo, "id"));
        View rootView = findViewById(R.id.llFactory);
        Observable.fromIterable(factoryJo.entrySet()).forEach(jsonElementEntry -> {
            View view = rootView.findViewWithTag(jsonElementEntry.getKey());
            if (view == null || !(view instanceof TextView) || !jsonElementEntry.getValue().isJsonPrimitive()) {
                return;
            }
            ((TextView) view).setText(jsonElementEntry.getValue().getAsString());
        });
        String province = GsonHelperKt.joAsString(factoryJo, "province");
        String city = GsonHelperKt.joAsString(factoryJo, "city");
        String district = GsonHelperKt.joAsString(factoryJo, "district");
        String repairAddress = GsonHelperKt.joAsString(factoryJo, "repair_address");
        TextView tvAddress = findViewById(R.id.tvAddress);
        // The address is the four parts joined with no separator.
        tvAddress.setText(province + city + district + repairAddress);
        initFactoryPhotos(factoryJo);
    }

    private void initFactoryPhotos(JsonObject factoryJo) {
        ArrayList<ThumbViewInfo> thumbViewInfoList = new ArrayList<>();
        // Checks qualifications_photo_1 to qualifications_photo_3 and keeps only non-blank URLs.
        // The first one is shown in ivFactory, and a tap opens the full-screen viewer at index 0
        // with all of them. With none, the image view is hidden.
        Observable.range(1, 3).map(i -> GsonHelperKt.joAsString(factoryJo, "qualifications_photo_" + String.valueOf(i))).filter(u -> StringUtils.isNotBlank(u)).forEach(url -> {
            ThumbViewInfo thumbViewInfo = new ThumbViewInfo(url);
            thumbViewInfo.setBounds(new Rect());
            thumbViewInfoList.add(thumbViewInfo);
        });
        ImageView ivFactory = findViewById(R.id.ivFactory);
        if (thumbViewInfoList.isEmpty()) {
            ivFactory.setVisibility(View.GONE);
            return;
        }
        Glide.with(this).load(thumbViewInfoList.get(0).getUrl()).into(ivFactory);
        ivFactory.setOnClickListener(v -> {
            ossHelper.fullPhoto(0, thumbViewInfoList);
        });
    }

    /**
     * Checks run in a fixed order and only the first failure is shown. Order: vehicle, shop, start
     * time, positive repair amount, positive labor fee, at least one repair list photo with none
     * failed, then the same for vouchers. Only repair_start_time is tested because the picker
     * stores start and end together. On success the photo names are written as JSON array text,
     * e.g. two photos give ["a.jpg","b.jpg"] in repair_order.
     */
    private boolean checkSaveData() {
        String maintainAmount = MyHelper.getText(etMaintainAmount);
        String timeAmount = MyHelper.getText(etTimeAmount);
        // existPhotoFailUpload returns -1 when no photo in the list failed; any other value is
        // placed into the hint.
        int compressFailMaintainPosition = OssHelper.existPhotoFailUpload(maintainPhotos);
        int compressFailVoucherPosition = OssHelper.existPhotoFailUpload(voucherPhotos);
        String hint = "";
        if (StringUtils.isBlank(saveData.get("car_id"))) {
            hint = "请选择车辆：输入车牌号后从列表中选择";
        } else if (StringUtils.isBlank(saveData.get("repair_factory_id"))) {
            hint = "请选择修理厂：输入修理厂名称后从列表中选择";
        } else if (StringUtils.isBlank(saveData.get("repair_start_time"))) {
            hint = "请选择维修时间";
        } else if (StringUtils.isBlank(maintainAmount)) {
            hint = "请输入维修金额";
        } else if (NumUtil.getMoney(maintainAmount).doubleValue() <= 0) {
            hint = "维修金额必须大于0";
        } else if (StringUtils.isBlank(timeAmount)) {
            hint = "请输入工时费";
        } else if (NumUtil.getMoney(timeAmount).doubleValue() <= 0) {
            hint = "工时费必须大于0";
        } else if (maintainPhotos.isEmpty()) {
            hint = "至少上传1张维修清单";
        } else if (compressFailMaintainPosition != -1) {
            hint = String.format("第%1$d张维修清单，请检查网络重新上传", compressFailMaintainPosition);
        } else if (voucherPhotos.isEmpty()) {
            hint = "至少上传1张维修凭证";
        } else if (compressFailVoucherPosition != -1) {
            hint = String.format("第%1$d张维修凭证，请检查网络重新上传", compressFailVoucherPosition);
        }
        if (StringUtils.isNotBlank(hint)) {
            MyHelper.showMsg(this, hint);
            return false;
        }
        JsonArray jaMaintain = new JsonArray();
        JsonArray jaVoucher = new JsonArray();
        Observable.fromIterable(maintainPhotos).forEach(uploadPhoto -> {
            jaMaintain.add(uploadPhoto.name);
        });
        Observable.fromIterable(voucherPhotos).forEach(uploadPhoto -> {
            jaVoucher.add(uploadPhoto.name);
        });
        saveData.put("cost_money", maintainAmount);
        saveData.put("labor_money", timeAmount);
        saveData.put("repair_order", jaMaintain.toString());
        saveData.put("repair_receipt", jaVoucher.toString());
        saveData.put("remark", MyHelper.getText(this, R.id.etRemark));
        return true;
    }

    /**
     * Validation is repeated here because this is also reached from the confirm dialog. The save
     * button stays disabled until the callback passed as the third argument re-enables it,
     * blocking repeat submits.
     */
    private void save() {
        if (!checkSaveData()) {
            return;
        }
        View tvSave = findViewById(R.id.tvSave);
        tvSave.setEnabled(false);
        // Base transaction parameters for api_repair_record/create with module dy_vehicle;
        // saveData is merged on top of them.
        JsonObject jsonObject = DriverApplicationKt.getDriverApp(this).getRepairTransParams("api_repair_record", "create");
        jsonObject.addProperty("m", "dy_vehicle");
        jsonObject = GsonHelperKt.mergeJsonObject(jsonObject, GsonHelper.INSTANCE.fromObject(saveData));
        new DyHpTask().launchTrans(AddMaintainActivity.this, jsonObject, () -> tvSave.setEnabled(true), hpResult -> {
            showSaveHintDlg("保存成功", "成功确认");
        });
    }

    /**
     * "成功确认" shows a single-button dialog that sets the maintenance list tab to "全部" and closes
     * this screen. Any other type shows cancel/confirm, and confirming calls save only for "新增" or
     * "修改".
     */
    private void showSaveHintDlg(String msg, String type) {
        if ("成功确认".equals(type)) {
            DialogUtil.INSTANCE.showConfirmDlg(this, msg, v -> {
                MaintainsActivity.appointmentTabName = "全部";
                finish();
            });
        } else {
            DialogUtil.INSTANCE.showCancelConfirmDlg(AddMaintainActivity.this, msg, v -> {
                if ("新增".equals(type) || "修改".equals(type)) {
                    save();
                }
            });
        }
    }

    /**
     * 刷新维修总额
     */
    private void refreshAmount() {
        // Both fields go through NumUtil.getMoney before adding, so entries such as 12.5 and 3
        // show a total of 15.5.
        String maintainAmount = MyHelper.getText(etMaintainAmount);
        String timeAmount = MyHelper.getText(etTimeAmount);
        TextView tvAmount = findViewById(R.id.tvAmount);
        tvAmount.setText(NumUtil.getMoney(maintainAmount).add(NumUtil.getMoney(timeAmount)).toString());
    }

    /**
     * The voucher grid holds at most 3 photos; the add cell opens the picker for the free slots.
     */
    private void initGvVoucher() {
        gvVoucherAdapter = new GVAddPhotoAdapter(this, voucherPhotos);
        gvVoucherAdapter.setMaxImages(3);
        GridView gridView = findViewById(R.id.gv2);
        gridView.setVisibility(View.VISIBLE);
        gridView.setAdapter(gvVoucherAdapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> gvItemClick("维修凭证", position));
    }

    private void initGvMaintain() {
        gvMaintainAdapter = new GVAddPhotoAdapter(this, maintainPhotos);
        gvMaintainAdapter.setMaxImages(3);
        GridView gridView = findViewById(R.id.gv1);
        gridView.setVisibility(View.VISIBLE);
        gridView.setAdapter(gvMaintainAdapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> gvItemClick("维修清单", position));
    }

    /**
     * In edit mode, a tap past the last photo is the add cell: it opens the picker for the free
     * slots, e.g. a max of 3 with 1 photo asks for 2. Any other tap opens the viewer. A blank URL
     * is skipped, so newPosition maps the grid position to its index in the filtered list. For
     * photos at 0 (blank), 1 and 2, tapping 2 gives viewer index 1; tapping a skipped photo leaves
     * -1.
     */
    private void gvItemClick(String type, int position) {
        boolean c = "维修清单".equals(type);
        GVAddPhotoAdapter gvAdapter = c ? gvMaintainAdapter : gvVoucherAdapter;
        List<UploadPhoto> uploadPhotos = c ? maintainPhotos : voucherPhotos;
        int requestCode = c ? REQUEST_CODE1 : REQUEST_CODE2;
        //如果是获取图片
        if (position >= uploadPhotos.size() && !gvAdapter.isBrowse()) {
            //从相册获取图片
            ossHelper.openChoosePhoto(gvAdapter.getMaxImages() - uploadPhotos.size(), requestCode);
            return;
        }
        ArrayList<ThumbViewInfo> thumbViewInfoList = new ArrayList<>();
        int newPosition = -1;
        int size = uploadPhotos.size();
        for (int index = 0; index < size; index++) {
            UploadPhoto uploadPhoto = uploadPhotos.get(index);
            // Browse mode and network photos are shown by their uploaded name; local photos by
            // their file path.
            String url = gvAdapter.isBrowse() || uploadPhoto.isNetPhoto() ? uploadPhoto.name : uploadPhoto.path;
            if (StringUtils.isBlank(url)) {
                continue;
            }
            ThumbViewInfo thumbViewInfo = new ThumbViewInfo(url);
            thumbViewInfo.setBounds(new Rect());
            thumbViewInfoList.add(thumbViewInfo);
            if (index == position) {
                newPosition = thumbViewInfoList.size() - 1;
            }
        }
        ossHelper.fullPhoto(newPosition, thumbViewInfoList);
    }

    /**
     * 初始化年月日时间选择器
     */
    private void initPicker() {
        // The wheel allows dates from one year before today to one year after.
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -1);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 1);
        // 设置日期
        pvTime = new TimePickerBuilder(this, null)
                //自定义布局
                .setLayoutRes(R.layout.driver_pop_maintain_date, v -> {
                    v.findViewById(R.id.tvCancel).setOnClickListener(view -> pvTime.dismiss());
                    v.findViewById(R.id.fivReset).setOnClickListener(view -> {
                        pvTime.setDate(Calendar.getInstance());
                        TextView tvDate = "1".equals(tvStartDate.getTag()) ? tvStartDate : tvEndDate;
                        tvDate.setText(DateFormatUtils.format(Calendar.getInstance(), "yyyy-MM-dd"));
                    });
                    tvStartDate = v.findViewById(R.id.tvStartDate);
                    tvEndDate = v.findViewById(R.id.tvEndDate);
                    tvStartDate.setOnClickListener(view -> changeDateTab("开始时间"));
                    tvEndDate.setOnClickListener(view -> changeDateTab("结束时间"));
                    Calendar calendar = Calendar.getInstance();
                    tvStartDate.setText(DateFormatUtils.format(calendar, "yyyy-MM-dd"));
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    tvEndDate.setText(DateFormatUtils.format(calendar, "yyyy-MM-dd"));
                    changeDateTab("开始时间");
                    // Dates are compared as yyyy-MM-dd strings, which sort like dates because they
                    // are fixed width and zero padded. An end equal to the start gives compareTo 0
                    // and is rejected. Valid dates go into tvMaintainTime and both saveData keys.
                    v.findViewById(R.id.tvDone).setOnClickListener(view -> {
                        // 开始时间
                        String startTime = tvStartDate.getText().toString().trim();
                        // 结束时间
                        String endTime = tvEndDate.getText().toString().trim();
                        String msg = "";
                        if (StringUtils.isBlank(startTime)) {
                            msg = "请选择开始时间";
                        } else if (StringUtils.isBlank(endTime)) {
                            msg = "请选择结束时间";
                        } else if (startTime.compareTo(endTime) >= 0) {
                            msg = "结束时间必须大于开始时间";
                        }
                        if (StringUtils.isNotBlank(msg)) {
                            MyHelper.showMsg(this, msg);
                            return;
                        }
                        MyHelper.setText(startTime + " 至 " + endTime, this, R.id.tvMaintainTime);
                        saveData.put("repair_start_time", startTime);
                        saveData.put("repair_end_time", endTime);
                        pvTime.dismiss();
                    });
                })
                .isCenterLabel(false)
                .setContentTextSize(ScreenUtil.px2sp(this, getResources().getDimensionPixelOffset(R.dimen.dy_ts30)))
                .isDialog(false)
                .setGravity(Gravity.CENTER)
                .setLineSpacingMultiplier(1.8f)
                .setRangDate(startDate, endDate)
                .setDate(Calendar.getInstance())
                .isCyclic(false)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTimeSelectChangeListener(date -> {
                    // Only year, month and day wheels are shown, and every wheel change is written
                    // into whichever tab is active.
                    String dateString = DateFormatUtils.format(date, "yyyy-MM-dd");
                    TextView tvDate = "1".equals(tvStartDate.getTag()) ? tvStartDate : tvEndDate;
                    tvDate.setText(dateString);
                })
                .build();
    }

    /**
     * Marks the chosen tab with tag "1" and blue styling and the other with "0" and grey, then
     * moves the wheel to the chosen tab's date. The null checks matter because the first call runs
     * inside the layout callback, before build has returned and assigned pvTime.
     */
    private void changeDateTab(String tabName) {
        if (null == tvStartDate) {
            return;
        }
        TextView tvDate = "开始时间".equals(tabName) ? tvStartDate : tvEndDate;
        Observable.just(tvStartDate, tvEndDate).forEach(textView -> {
            textView.setTag(textView == tvDate ? "1" : "0");
            textView.setTextColor(getResources().getColor(textView == tvDate ? R.color.dy_text_blue : R.color.dy_hint_grey));
            textView.setBackgroundResource(textView == tvDate ? R.drawable.dy_bottom_stroke_blue : R.drawable.dy_bottom_stroke_grey);
        });
        try {
            // If the tab text cannot be parsed, the stack trace is printed and the wheel stays
            // where it was.
            Date date = DateUtils.parseDate(tvDate.getText().toString(), "yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            if (null != pvTime) {
                pvTime.setDate(calendar);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * The time row hides the keyboard before showing the picker. Save validates first, so the
     * confirmation dialog appears only for a complete form. Other ids fall through to the base
     * class handler.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.trMaintainTime) {
            hideSoftInputFromWindow();
            pvTime.show();
            return;
        } else if (viewId == R.id.tvSave) {
            if (!checkSaveData()) {
                return;
            }
            showSaveHintDlg("确定新增维修记录？", "新增");
            return;
        }
        super.onClick(view);
    }
}
