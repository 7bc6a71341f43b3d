/*
 * Lets a driver record a vehicle repair at one repair shop. The shop arrives as a JSON string
 * extra and is shown read-only. The driver then enters a repair date range through a custom date
 * wheel, a repair amount and a labour amount whose sum is shown live, and two photo sets that are
 * handed to OssHelper for upload as soon as they are picked. All request fields collect in the
 * string map saveData. checkSaveData validates the form and fills that map, a confirmation dialog
 * then calls save to post it, and a success dialog closes the screen. Upload progress comes back
 * through the handler, keyed by the same request codes that were used to pick the photos.
 */
package cn.quadavan.maindriver.ui.maintain;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import com.selsaza.p.dydriver.adapter.GVAddPhotoAdapter;
import com.selsaza.p.dycom.bean.UploadPhoto;
import com.selsaza.p.dycom.util.EditTextUtil;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.dycom.common.OssHelper;
import cn.quadavan.maindriver.http.HttpTask;
import com.selsaza.p.core.util.ScreenUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.previewlibrary.enitity.ThumbViewInfo;

import io.reactivex.Observable;

import java.math.BigDecimal;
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

public class AddMaintainActivity extends TopBarActivity {
    private TextView tvStartDate, tvEndDate;
    private EditText etMaintainAmount, etTimeAmount;

    /**
     * Backing lists for the two photo grids, shared with their adapters. The upload names of their
     * entries become the repair_order and repair_receipt JSON arrays.
     */
    private final List<UploadPhoto> maintainPhotos = new ArrayList<>(), voucherPhotos = new ArrayList<>();
    private GVAddPhotoAdapter gvMaintainAdapter, gvVoucherAdapter;
    private TimePickerView pvTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init runs after setContentView because every init step looks up views in this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_maintain);

        setBarBackgroundColor(Color.WHITE);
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
        // Cancelled or failed picks are ignored, leaving both photo lists unchanged.
        if (resultCode!= RESULT_OK ) return;

        if (data != null) {
            // Only REQUEST_CODE1 selects the repair-list grid; any other request code goes to the
            // voucher grid.
            GVAddPhotoAdapter adapter = requestCode == REQUEST_CODE1 ? gvMaintainAdapter : gvVoucherAdapter;
            List<UploadPhoto> listPhotos = requestCode == REQUEST_CODE1 ? maintainPhotos : voucherPhotos;
            List<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            int i = 0;
            for (Photo photo : photos) {
                UploadPhoto uploadPhoto = new UploadPhoto(photo);
                listPhotos.add(uploadPhoto);
                // The upload name joins the photo time, the driver id, a running index and the
                // original extension. For example, time 1000, driver "42", index 0 and "img.png"
                // give "1000420.png". With no dot in the name, lastIndexOf is -1, and
                // StringUtils.substring counts back from the end, so only the last character is
                // appended.
                uploadPhoto.name = photo.time + getMyApp().getDriverId() + i++
                        + StringUtils.substring(photo.name, photo.name.lastIndexOf("."));
                // The request code travels with the upload so the handler can refresh the matching
                // grid when the upload reports back.
                ossHelper.uploadPhoto(uploadPhoto, "maintain", requestCode);
            }
            // Refreshes now so the new photos appear before their uploads finish.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Created in init with this screen's handler and used for picking, uploading and full-screen
     * viewing of photos.
     */
    private OssHelper ossHelper;


    private void init() {
        ossHelper = new OssHelper(this, handler);

        // saveData is prefilled before initView, whose fillFactory adds repair_factory_id to the
        // same map.
        initSaveData();
        initPicker();
        initView();
    }

    private void initView() {
        final ScrollView scrollView = findViewById(R.id.scrollView);
        scrollView.smoothScrollTo(0, 0);

        etMaintainAmount = findViewById(R.id.etMaintainAmount);
        etTimeAmount = findViewById(R.id.etTimeAmount);
        // refreshAmount is handed to the two-decimal helper so the total label can be recomputed
        // from both fields.
        EditTextUtil.limitTwoDecimals(etMaintainAmount, this::refreshAmount);
        EditTextUtil.limitTwoDecimals(etTimeAmount, this::refreshAmount);

        final TextView tvSubTitle0 = findViewById(R.id.tvSubTitle0), tvSubTitle1 = findViewById(R.id.tvSubTitle1);
        tvSubTitle0.getPaint().setFakeBoldText(true);
        tvSubTitle1.getPaint().setFakeBoldText(true);

        initGvVoucher();
        initGvMaintain();

        initRemark();
        fillFactory();
    }

    private void initRemark() {
        final EditText etRemark = findViewById(R.id.etRemark);
        // The remark row is hidden, yet checkSaveData still reads etRemark, so remark is normally
        // sent as whatever the field holds.
        findViewById(R.id.tvRemark).setVisibility(View.GONE);
        etRemark.setVisibility(View.GONE);
        // Input is capped at 120 characters, and the character filter below runs first.
        etRemark.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(120)});
    }

    private InputFilter inputFilter = new InputFilter() {
        // Matches any character that is not an ASCII letter or digit, a CJK ideograph in
        // U+4E00–U+9FA5, an underscore or Unicode punctuation.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_\\p{P}]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = pattern.matcher(source);
            // null keeps the typed text, while "" throws away the whole inserted chunk. Pasting
            // "ab c" is dropped entirely because of the space.
            if (!matcher.find()) {
                return null;
            } else {
                return "";
            }
        }
    };

    /**
     * Keys are the server's request field names and every value is a string; save merges the whole
     * map into the request.
     */
    private final Map<String, String> saveData = new HashMap<>();

    private void initSaveData() {
        saveData.put("driver_id", getMyApp().getDriverId());
        saveData.put("driver_name", getMyApp().getDriverName());
        saveData.put("source_type", "2");
        saveData.put("car_id", getMyApp().getCarId());

        // Empty placeholders keep every key present in the request; checkSaveData rejects a blank
        // repair_start_time and overwrites the other entries.
        saveData.put("repair_start_time", "");
        saveData.put("repair_end_time", "");
        saveData.put("cost_money", "");
        saveData.put("labor_money", "");
        saveData.put("repair_order", "");
        saveData.put("repair_receipt", "");
        saveData.put("remark", "");
    }

    private void fillFactory() {
        String factoryJo = getIntent().getStringExtra("factory");

        // The shop JSON is read from the "factory" extra; its "id" becomes repair_factory_id.
        JsonObject factoryData = GsonHelper.fromJson(factoryJo, JsonObject.class);
        saveData.put("repair_factory_id", GsonHelper.joAsString(factoryData, "id"));

        final View tagsView = findViewById(R.id.llFactory);
        // Every primitive field of the shop JSON is shown in the TextView inside llFactory whose
        // tag equals the field name. Fields with no such view, a non-TextView view or an object or
        // array value are skipped.
        Observable.fromIterable(factoryData.entrySet()).forEach(entry -> {
            View view = tagsView.findViewWithTag(entry.getKey());
            if (view == null || !(view instanceof TextView) || !entry.getValue().isJsonPrimitive()) return;

            TextView tvTagValue = (TextView) view;
            tvTagValue.setText(entry.getValue().getAsString());
        });

        String province = GsonHelper.joAsString(factoryData, "province");
        String city = GsonHelper.joAsString(factoryData, "city");
        String district = GsonHelper.joAsString(factoryData, "district");
        String address = GsonHelper.joAsString(factoryData, "repair_address");
        ((TextView) findViewById(R.id.tvAddress)).setText(province + city + district + address);

        initFactoryPhotos(factoryData);
    }

    private void initFactoryPhotos(JsonObject factoryData) {
        final ArrayList<ThumbViewInfo> factoryPhotos = new ArrayList<>();

        // Reads qualifications_photo_1 to qualifications_photo_3 in order and keeps only the
        // non-blank URLs.
        Observable.range(1, 3)
                .map(i -> "qualifications_photo_" + i)
                .map(field -> GsonHelper.joAsString(factoryData, field))
                .filter(StringUtils::isNotBlank)
                .forEach(url -> {
                    ThumbViewInfo viewInfo = new ThumbViewInfo(url);
                    viewInfo.setBounds(new Rect());
                    factoryPhotos.add(viewInfo);
                });

        final ImageView imageView = findViewById(R.id.ivFactory);
        // Only the first qualification photo is shown; tapping it opens the full viewer at index 0
        // over all of them.
        if (factoryPhotos.isEmpty()) {
            imageView.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(factoryPhotos.get(0).getUrl()).into(imageView);
            imageView.setOnClickListener(v -> ossHelper.fullPhoto(0, factoryPhotos));
        }
    }

    private boolean checkSaveData() {
        String maintainAmount = MyHelper.getText(etMaintainAmount);
        String timeAmount = MyHelper.getText(etTimeAmount);

        // existPhotoFailUpload yields -1 when no photo in the list has failed; any other value is
        // printed as the ordinal in the retry message.
        int maintainSec = OssHelper.existPhotoFailUpload(maintainPhotos);
        int voucherSec = OssHelper.existPhotoFailUpload(voucherPhotos);

        String hintMsg = "";
        // Rules are checked in this order and only the first failure is shown; car_id comes from
        // the app at init, not from this form.
        if (StringUtils.isBlank(saveData.get("car_id"))) {
            hintMsg = "请选择车辆：输入车牌号后从列表中选择";
        } else if (StringUtils.isBlank(saveData.get("repair_factory_id"))) {
            hintMsg = "请选择修理厂：输入修理厂名称后从列表中选择";
        } else if (StringUtils.isBlank(saveData.get("repair_start_time"))) {
            hintMsg = "请选择维修时间";
        } else if (StringUtils.isBlank(maintainAmount)) {
            hintMsg = "请输入维修金额";
        } else if (MyHelper.getMoney(maintainAmount).doubleValue() <= 0) {
            hintMsg = "维修金额必须大于0";
        } else if (StringUtils.isBlank(timeAmount)) {
            hintMsg = "请输入工时费";
        } else if (MyHelper.getMoney(timeAmount).doubleValue() <= 0) {
            hintMsg = "工时费必须大于0";
        } else if (maintainPhotos.isEmpty()) {
            hintMsg = "至少上传1张维修清单";
        } else if (maintainSec != -1) {
            hintMsg = String.format("第%1$d张维修清单，请检查网络重新上传", maintainSec);
        } else if (voucherPhotos.isEmpty()) {
            hintMsg = "至少上传1张维修凭证";
        } else if (voucherSec != -1) {
            hintMsg = String.format("第%1$d张维修凭证，请检查网络重新上传", voucherSec);
        }
        // On failure saveData is left untouched, so a later successful check fills it fresh.
        if (StringUtils.isNotBlank(hintMsg)) {
            MyHelper.showMsg(this, hintMsg);
            return false;
        }

        // Photo names are sent as a JSON array string; two photos named a.jpg and b.jpg give
        // ["a.jpg","b.jpg"].
        JsonArray maintainOrder = new JsonArray();
        JsonArray maintainReceipt = new JsonArray();

        Observable.fromIterable(maintainPhotos).forEach(payment -> maintainOrder.add(payment.name));
        Observable.fromIterable(voucherPhotos).forEach(payment -> maintainReceipt.add(payment.name));

        saveData.put("cost_money", maintainAmount);
        saveData.put("labor_money", timeAmount);
        saveData.put("repair_order", maintainOrder.toString());
        saveData.put("repair_receipt", maintainReceipt.toString());
        saveData.put("remark", MyHelper.getText(this, R.id.etRemark));
        return true;
    }

    private void save() {
        // Validates again because save is reached from the confirmation dialog, and the form may
        // have changed after the first check.
        if (!checkSaveData()) return;

        final View tvSave = findViewById(R.id.tvSave);
        // Disabled to block duplicate posts; the second callback passed to launchPost is the only
        // place that enables it again.
        tvSave.setEnabled(false);

        Map<String, String> reqData = getMyApp().getReqParams();
        // Form values are added after the app's base parameters, so a key present in both takes
        // the form's value.
        reqData.putAll(saveData);
        reqData.put("_do", "api_repair_record");
        reqData.put("_op", "create");
        reqData.put("m", "dy_vehicle");

        // Success opens the dialog of type "成功确认", whose confirm button closes the screen.
        HttpTask.launchPost(this, reqData, (data, msg) -> showSaveHintDlg("保存成功", "成功确认"), () -> tvSave.setEnabled(true));
    }

    /**
     * type selects the behaviour. For "新增" or "修改", confirm calls save. For any other type,
     * confirm sets MaintainsActivity's tab name to "全部" and finishes; for "成功确认" the cancel button
     * is also hidden and an outside touch closes the dialog.
     */
    private void showSaveHintDlg(String title, String type) {
        final View dlgView = View.inflate(this, R.layout.dlg_type1, null);
        dlgView.findViewById(R.id.etContent).setVisibility(View.GONE);
        dlgView.findViewById(R.id.rlTop).setVisibility(View.GONE);

        TextView tvRight, tvMiddle, tvTitle;
        tvRight = dlgView.findViewById(R.id.btnCancel);
        tvMiddle = dlgView.findViewById(R.id.btnConfirm);
        tvTitle = dlgView.findViewById(R.id.tvContent);

        tvTitle.getPaint().setFakeBoldText(true);
        tvTitle.setPadding(0, ScreenUtil.dp2px(this, 12), 0, 0);

        tvTitle.setText(title);
        tvRight.setText("取消");
        tvMiddle.setText("确定");
        tvRight.setTextColor(getResources().getColor(R.color.ml_text_grey));
        tvMiddle.setTextColor(getResources().getColor(R.color.ml_text_blue));

        final Dialog dialog = new Dialog(this, R.style.MyPushDialog);
        dialog.setContentView(dlgView);
        dialog.setCanceledOnTouchOutside("成功确认".equals(type));
        Window window = dialog.getWindow();
        if (window != null) window.setWindowAnimations(R.style.DlgInOutStyle);

        tvRight.setOnClickListener(v -> dialog.dismiss());
        dlgView.findViewById(R.id.fivClose).setOnClickListener(v -> dialog.dismiss());

        tvMiddle.setOnClickListener(v -> {
            dialog.dismiss();
            if ("新增".equals(type) || "修改".equals(type)) {
                save();
            } else {
                MaintainsActivity.appointmentTabName = "全部";
                finish();
            }
        });

        if ("成功确认".equals(type)) tvRight.setVisibility(View.GONE);

        dialog.show();
    }

    private void refreshAmount() {
        // Sums the two amounts as BigDecimal and shows the result in tvAmount, so the total
        // follows each edit of either field.
        BigDecimal maintainAmount = MyHelper.getMoney(MyHelper.getText(etMaintainAmount));
        BigDecimal timeAmount = MyHelper.getMoney(MyHelper.getText(etTimeAmount));
        BigDecimal amount = maintainAmount.add(timeAmount);

        ((TextView) findViewById(R.id.tvAmount)).setText(amount.toString());
    }


    /**
     * Tie each photo grid to its picker result, upload call and handler message: REQUEST_CODE1 is
     * the repair-list grid and REQUEST_CODE2 the voucher grid.
     */
    private final int REQUEST_CODE1 = 101,  REQUEST_CODE2 = 102;
    /**
     * Receives upload messages whose what is the request code given to uploadPhoto and refreshes
     * that grid to show the new upload state; any other code is ignored.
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


    private void initGvVoucher() {
        gvVoucherAdapter = new GVAddPhotoAdapter(this, voucherPhotos);
        // Each grid holds at most three photos; gvItemClick uses this limit to size the next pick.
        gvVoucherAdapter.setMaxImages(3);

        GridView gv = findViewById(R.id.gv2);
        gv.setVisibility(View.VISIBLE);
        gv.setAdapter(gvVoucherAdapter);
        gv.setOnItemClickListener((parent, view, position, id) -> gvItemClick("维修凭证", position));
    }

    private void initGvMaintain() {
        gvMaintainAdapter = new GVAddPhotoAdapter(this, maintainPhotos);
        gvMaintainAdapter.setMaxImages(3);

        GridView gv = findViewById(R.id.gv1);
        gv.setVisibility(View.VISIBLE);
        gv.setAdapter(gvMaintainAdapter);
        gv.setOnItemClickListener((parent, view, position, id) -> gvItemClick("维修清单", position));
    }

    private void gvItemClick(String gvTitle, int position) {
        // The grid title decides which adapter, photo list and request code the click works on.
        boolean isGv1 = "维修清单".equals(gvTitle);
        GVAddPhotoAdapter gvAdapter = isGv1 ? gvMaintainAdapter : gvVoucherAdapter;
        List<UploadPhoto> listPhotos = isGv1 ? maintainPhotos : voucherPhotos;
        int requestCode = isGv1 ? REQUEST_CODE1 : REQUEST_CODE2;

        // A position past the last photo is the add cell, and it opens the picker only when not
        // browsing. The pick is limited to the remaining slots, so with 1 of 3 photos the picker
        // allows 2.
        if (position >= listPhotos.size() && !gvAdapter.isBrowse()) {
            int reCount = gvAdapter.getMaxImages() - listPhotos.size();
            ossHelper.openChoosePhoto(reCount, requestCode);
        } else {
            int index = -1;
            final ArrayList<ThumbViewInfo> photos = new ArrayList<>();
            for (int i = 0, size = listPhotos.size(); i < size; i++) {
                UploadPhoto uploadPhoto = listPhotos.get(i);
                // Browsed and network photos are shown by their uploaded name, other photos by
                // their local path; entries with a blank value are skipped.
                String url = gvAdapter.isBrowse() || uploadPhoto.isNetPhoto() ? uploadPhoto.name : uploadPhoto.path;
                if (StringUtils.isBlank(url)) continue;

                ThumbViewInfo viewInfo = new ThumbViewInfo(url);
                viewInfo.setBounds(new Rect());
                photos.add(viewInfo);
                // Maps the tapped grid position to its index in the filtered list; it stays -1 if
                // the tapped photo was skipped.
                if (i == position) index = photos.size() - 1;
            }
            ossHelper.fullPhoto(index, photos);
        }
    }


    private void initPicker() {
        // The wheel allows dates from one year back to one year ahead and shows only year, month
        // and day.
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.YEAR, -1);
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.YEAR, 1);
        pvTime = new TimePickerBuilder(this, null)
                //绑定布局
                .setLayoutRes(R.layout.pop_maintain_date, v -> {
                    v.findViewById(R.id.tvCancel).setOnClickListener(vv -> pvTime.dismiss());
                    // Reset moves the wheel to today and writes today into whichever tab is tagged
                    // "1", the active one.
                    v.findViewById(R.id.fivReset).setOnClickListener(vv -> {
                        pvTime.setDate(Calendar.getInstance());
                        TextView tvNow = "1".equals(tvStartDate.getTag()) ? tvStartDate : tvEndDate;
                        tvNow.setText(DateFormatUtils.format(Calendar.getInstance(), "yyyy-MM-dd"));
                    });

                    tvStartDate = v.findViewById(R.id.tvStartDate);
                    tvEndDate = v.findViewById(R.id.tvEndDate);
                    tvStartDate.setOnClickListener(vv -> changeDateTab("开始时间"));
                    tvEndDate.setOnClickListener(vv -> changeDateTab("结束时间"));

                    // Defaults are today for the start and the next day for the end, and the start
                    // tab is active first.
                    Calendar nowDate = Calendar.getInstance();
                    tvStartDate.setText(DateFormatUtils.format(nowDate, "yyyy-MM-dd"));
                    nowDate.add(Calendar.DATE, 1);
                    tvEndDate.setText(DateFormatUtils.format(nowDate, "yyyy-MM-dd"));
                    changeDateTab("开始时间");

                    v.findViewById(R.id.tvDone).setOnClickListener(vv -> {
                        String startTime = tvStartDate.getText().toString().trim();
                        String endTime = tvEndDate.getText().toString().trim();

                        String hintMsg = "";
                        if (StringUtils.isBlank(startTime)) {
                            hintMsg = "请选择开始时间";
                        } else if (StringUtils.isBlank(endTime)) {
                            hintMsg = "请选择结束时间";
                        } else if (startTime.compareTo(endTime) >= 0) {
                            hintMsg = "结束时间必须大于开始时间";
                        }
                        if (StringUtils.isNotBlank(hintMsg)) {
                            MyHelper.showMsg(this, hintMsg);
                            return;
                        }

                        MyHelper.setText(startTime + " 至 " + endTime, this, R.id.tvMaintainTime);

                        // Only Done writes the range to saveData, so closing the picker any other
                        // way leaves the saved range unchanged.
                        saveData.put("repair_start_time", startTime);
                        saveData.put("repair_end_time", endTime);

                        pvTime.dismiss();
                    });
                })
                //条目文字大小
                .setContentTextSize(ScreenUtil.px2sp(this, getResources().getDimensionPixelOffset(R.dimen.ts30)))
                //不以对话框形式弹出
                .isDialog(false)
                .isCenterLabel(false)
                .setGravity(Gravity.CENTER)
                //同时上下文字距离的大小
                .setLineSpacingMultiplier(1.8f)
                //设置日期范围
                .setRangDate(minDate, maxDate)
                .setDate(Calendar.getInstance())
                .isCyclic(false)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTimeSelectChangeListener(date -> {
                    String selectDate = DateFormatUtils.format(date, "yyyy-MM-dd");

                    // Each wheel change is written to the active tab, the one whose tag
                    // changeDateTab set to "1".
                    TextView tvNow = "1".equals(tvStartDate.getTag()) ? tvStartDate : tvEndDate;
                    tvNow.setText(selectDate);
                }).build();
    }

    private void changeDateTab(String dateTab) {
        // Returns early until the picker layout callback has assigned the two date tabs.
        if (tvStartDate == null) return;

        final TextView tvSelected1 = "开始时间".equals(dateTab) ? tvStartDate : tvEndDate;
        // Marks the chosen tab with tag "1" and blue styling, and the other tab with tag "0" and
        // grey styling.
        Observable.just(tvStartDate, tvEndDate).forEach(tvNow -> {
            boolean selected = tvNow == tvSelected1;
            tvNow.setTag(selected ? "1" : "0");
            tvNow.setTextColor(getResources().getColor(selected ? R.color.ml_text_blue : R.color.ml_hint_grey));
            tvNow.setBackgroundResource(selected ? R.drawable.bottom_stroke_blue : R.drawable.bottom_stroke_grey);
        });

        try {
            // Moves the wheel to the chosen tab's date. The null check covers calls made before
            // pvTime is assigned, and a parse failure is only printed, leaving the wheel where it
            // was.
            Date dt = DateUtils.parseDate(tvSelected1.getText().toString(), "yyyy-MM-dd");
            Calendar nowCal = Calendar.getInstance();
            nowCal.setTime(dt);
            if (pvTime != null) {
                pvTime.setDate(nowCal);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.trMaintainTime:
                // Hides the keyboard first so it does not cover the date picker.
                hideSoftInputFromWindow();
                pvTime.show();
                break;
            case R.id.tvSave:
                // Validates before asking for confirmation; the "新增" dialog's confirm calls save,
                // which validates once more.
                if (checkSaveData()) {
                    String type = "新增";
                    showSaveHintDlg("确定" + type + "维修记录？", type);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
