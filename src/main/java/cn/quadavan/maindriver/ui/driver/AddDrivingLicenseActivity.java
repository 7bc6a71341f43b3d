/*
 * Screen for entering or editing a driver's license record. It collects the number, address,
 * first-issue date, validity range, licensed vehicle type, issuing authority, sex, remark and one
 * front and one back photo, then posts them to the server. A non-blank "detail" JSON extra on the
 * launching intent turns on edit mode: its fields are merged into the bound map and its two stored
 * image names seed the photo grids. Photos picked in the gallery come back through
 * onActivityResult, are renamed and handed to OssHelper for upload, and upload progress returns
 * through the handler, keyed by the same request codes. One shared date picker serves both date
 * fields, and currentDateType decides which rules apply and which text view gets the result.
 * Saving runs pickSaveData's checks, then a confirmation dialog, then the HTTP post, and finishes
 * with RESULT_OK on success.
 */
package cn.quadavan.maindriver.ui.driver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import cn.quadavan.maindriver.util.StringUtil;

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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;

public class AddDrivingLicenseActivity extends TopBarActivity {

    private ViewDataBinding binding;
    /**
     * Parsed "detail" extra in edit mode; it stays null in add mode, and initView and initGvs test
     * it to choose between an empty and a prefilled form.
     */
    private JsonObject detail;
    /**
     * Values bound to the layout as detailMap. It is seeded with the app's driver name and sex,
     * then overwritten by any matching keys from detail.
     */
    private final Map<String, Object> detailMap = new HashMap<>();
    private OssHelper ossHelper;
    /**
     * Request code for the front-page photo grid. It is also passed to OssHelper.uploadPhoto and
     * matched by the handler, so one number routes picker results, uploads and refreshes for that
     * grid; REQUEST_CODE2 does the same for the back page.
     */
    private final int REQUEST_CODE1 = 101;
    private final int REQUEST_CODE2 = 102;
    private ViewGroup llLicenseType;
    private TimePickerView pvTime, pvSex;
    /**
     * Title of the date field the picker was last opened for; pickDate reads it to choose its
     * checks and the text view that receives the date.
     */
    private String currentDateType = "";
    private View llDates; // 放开始时间结束时间的容器
    private TextView pvTimeTitle, tvStartDate, tvEndDate;
    private final List<UploadPhoto> positivePhotos = new ArrayList<>(); // 正面的照片集合
    private final List<UploadPhoto> negativePhotos = new ArrayList<>(); // 反面的照片集合
    private GVAddPhotoAdapter2 positiveAdapter, negativeAdapter;
    /**
     * Given to OssHelper in initView. A message whose what equals a request code redraws that
     * grid's adapter, and other codes are ignored.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the form into the top-bar layout's content container and attaches it, so the
        // findViewById calls in init can reach the form's views.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_add_driving_license, findViewById(R.id.core_content), true);
        immergeBar();
        setBarBackgroundColor(Color.WHITE, true);
        hideSpitLine();
        hideSpitGap();
        setTopBarTitle("添加驾驶证信息");
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and empty results change nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
        // Any request code other than REQUEST_CODE1 lands in the back-page list and adapter.
        List<UploadPhoto> uploadPhotos = requestCode == REQUEST_CODE1 ? positivePhotos : negativePhotos;
        GVAddPhotoAdapter2 adapter = requestCode == REQUEST_CODE1 ? positiveAdapter : negativeAdapter;
        int index = 0;
        for (Photo photo : resultPhotos) {
            UploadPhoto uploadPhoto = new UploadPhoto(photo);
            uploadPhotos.add(uploadPhoto);
            // The upload name joins the photo time, the driver id, the photo's position in this
            // batch and the original extension taken from the last dot, so a name ending in ".jpg"
            // keeps ".jpg". The index tells apart photos of one batch, and this name is later sent
            // as img_front or img_back.
            uploadPhoto.name = photo.time + getMyApp().getDriverId() + index + StringUtils.substring(photo.name, photo.name.lastIndexOf("."));
            // The request code travels with the upload so its progress messages reach the right
            // grid.
            ossHelper.uploadPhoto(uploadPhoto, "vehicle_license", requestCode); // 上传图片到oss
            index++;
        }
        adapter.notifyDataSetChanged();
    }

    private void init() {
        // Cleared before seeding so only this intent's values remain.
        detailMap.clear();
        detailMap.put("name", getMyApp().getDriverName());
        detailMap.put("sex", getMyApp().getSex());
        String sDetail = getIntent().getStringExtra("detail");
        // A non-blank detail turns on edit mode: the title changes, and the JSON fields replace
        // the seeded name and sex wherever they are present.
        if (StringUtils.isNotBlank(sDetail)) {
            setTopBarTitle("修改驾驶证信息");
            detail = GsonHelper.fromJson(sDetail, JsonObject.class);
            detailMap.putAll(GsonHelper.toMap(detail));
        }
        binding.setVariable(BR.detailMap, detailMap); // 布局绑定的数据变量
        initPicker();
        initSexPicker();
        initView();
    }

    private void initView() {
        ossHelper = new OssHelper(this, handler);
        llLicenseType = findViewById(R.id.llLicenseType);
        EditTextUtil.addEmoticonFilter(findViewById(R.id.etRemark), 200);
        // An empty type marks no option as selected and leaves the tag empty, so pickSaveData will
        // ask for a choice.
        changeLicenseType(detail == null ? "" : GsonHelper.joAsString(detail, "license_type"));
        initGvs();
    }

    private void initGvs() {
        // In edit mode each grid starts with its stored image name, marked with the edit status
        // string.
        if (detail != null) {
            String img_front = GsonHelper.joAsString(detail, "img_front");
            String img_back = GsonHelper.joAsString(detail, "img_back");
            UploadPhoto photo1 = new UploadPhoto(img_front);
            UploadPhoto photo2 = new UploadPhoto(img_back);
            photo1.setStatus("图片编辑"); // 图片编辑状态
            photo2.setStatus("图片编辑"); // 图片编辑状态
            positivePhotos.add(photo1);
            negativePhotos.add(photo2);
        }
        positiveAdapter = new GVAddPhotoAdapter2(this, positivePhotos, true);
        negativeAdapter = new GVAddPhotoAdapter2(this, negativePhotos, true);
        positiveAdapter.setColumnCount(3);
        // Each side is capped at one image, and pickSaveData sends only the first entry of each
        // list.
        positiveAdapter.setMaxImages(1);
        negativeAdapter.setColumnCount(3);
        negativeAdapter.setMaxImages(1);
        GridView gvPositive = findViewById(R.id.gvPositive);
        GridView gvNegative = findViewById(R.id.gvNegative);
        gvPositive.setAdapter(positiveAdapter);
        gvNegative.setAdapter(negativeAdapter);
        // Each click passes its grid's request code, the value that onActivityResult and the
        // handler use to tell the two grids apart.
        gvPositive.setOnItemClickListener((g, v, p, i) -> positiveAdapter.clickItem(ossHelper, p, REQUEST_CODE1));
        gvNegative.setOnItemClickListener((g, v, p, i) -> negativeAdapter.clickItem(ossHelper, p, REQUEST_CODE2));
        negativeAdapter.notifyDataSetChanged();
        positiveAdapter.notifyDataSetChanged();
    }

    /**
     * 时间选择器
     */
    private void initPicker() {
        // The wheel spans from 60 years before today to 10 years after, and setType below shows
        // only year, month and day.
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -60);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 10);
        pvTime = new TimePickerBuilder(this, null)
                .setLayoutRes(R.layout.pop_maintain_date, v -> { // 自定义布局
                    pvTimeTitle = v.findViewById(R.id.tvTitle);
                    llDates = v.findViewById(R.id.llDates);
                    // pvTime is read only when Cancel is clicked, after build has assigned it.
                    v.findViewById(R.id.tvCancel).setOnClickListener(v1 -> pvTime.dismiss()); // 取消按钮
                    v.findViewById(R.id.fivReset).setVisibility(View.GONE);
                    tvStartDate = v.findViewById(R.id.tvStartDate);
                    tvEndDate = v.findViewById(R.id.tvEndDate);
                    tvStartDate.setOnClickListener(v13 -> changeDateTab("开始时间"));
                    tvEndDate.setOnClickListener(v12 -> changeDateTab("结束时间"));
                    // The start tab defaults to today and the end tab to tomorrow, so the default
                    // range already passes pickDate's end-after-start check.
                    Calendar calendar = Calendar.getInstance();
                    tvStartDate.setText(DateFormatUtils.format(calendar, "yyyy-MM-dd"));
                    calendar.add(Calendar.DATE, 1);
                    tvEndDate.setText(DateFormatUtils.format(calendar, "yyyy-MM-dd"));
                    // This call can run before build has returned and assigned pvTime, which is
                    // why changeDateTab checks pvTime for null.
                    changeDateTab("开始时间");
                    TextView tvDone = v.findViewById(R.id.tvDone);
                    tvDone.setText("确定");
                    tvDone.setOnClickListener(v14 -> pickDate());
                })
                .isCenterLabel(false) // 是否显示为对称居中布局，false时为四种分布样式
                .setContentTextSize(ScreenUtil.px2sp(this, getResources().getDimensionPixelOffset(R.dimen.ts30))) // 设置滚轮的文字大小
                .isDialog(false) //是否显示为对话框样式
                .setGravity(Gravity.CENTER) // 设置自定义布局的位置
                .setLineSpacingMultiplier(1.8f) // 每个条目之间的间隔
                .setRangDate(startDate, endDate) // 起始日期与结束日期
                .setDate(Calendar.getInstance())
                .isCyclic(false) // 是否循环
                .setTextXOffset(0, 0, 0, 40, 0, -40)// 设置X轴偏移量
                .setType(new boolean[]{true, true, true, false, false, false})// 分别对应年月日时分秒，默认全部显示
                .setLabel("年","月","日","时","分","秒")// 设置显示标签
                .setTimeSelectChangeListener(date -> { // date选中的日期
                    String dateStr = DateFormatUtils.format(date, "yyyy-MM-dd");
                    // Scrolling writes into whichever tab changeDateTab tagged "1"; the other tab
                    // keeps its text.
                    TextView tv = "1".equals(tvStartDate.getTag()) ? tvStartDate : tvEndDate;
                    tv.setText(dateStr);
                })
                .build();
    }

    /**
     * 选择日期
     */
    private void pickDate() {
        // All dates are zero-padded yyyy-MM-dd strings, so the string comparisons below follow
        // calendar order; for example, a month written 09 sorts before 10.
        String curDate = DateFormatUtils.format(Calendar.getInstance(), "yyyy-MM-dd");
        String startDate = tvStartDate.getText().toString().trim();
        String endDate = tvEndDate.getText().toString().trim();
        String msg = "";
        // First-issue mode uses only the start tab and rejects a date later than today.
        if ("初次领证日期".equals(currentDateType)) {
            if (startDate.compareTo(curDate) > 0) {
                msg = "初次领证日期不能大于当前日期";
            }
        } else if (StringUtils.isBlank(startDate)) {
            msg = "请选择开始时间";
        } else if (StringUtils.isBlank(endDate)) {
            msg = "请选择结束时间";
        } else if (startDate.compareTo(endDate) >= 0) {
            msg = "结束时间必须大于开始时间";
        }
        if (StringUtils.isNotBlank(msg)) {
            MyHelper.showMsg(this, msg);
            return;
        }
        // The validity text written below, "start 至 end", is what pickSaveData later splits back
        // into two dates.
        if ("初次领证日期".equals(currentDateType)) {
            MyHelper.setText(startDate, this, R.id.tvGetLicenseDate);
        } else {
            MyHelper.setText(startDate + " 至 " + endDate, this, R.id.tvValidityDate);
        }
        pvTime.dismiss();
    }

    /**
     * 切换日期的tab
     */
    private void changeDateTab(String selTab) {
        // These views come from the picker's layout callback, and before it has run there is
        // nothing to update.
        if (tvStartDate == null) {
            return;
        }
        TextView selectTextView = "开始时间".equals(selTab) ? tvStartDate : tvEndDate; // 选中的textView
        // Tag "1" marks the active tab for the selection listener in initPicker; the colour and
        // underline mirror it.
        Observable.just(tvStartDate, tvEndDate).forEach(tv -> {
            tv.setTag(tv == selectTextView ? "1" : "0");
            tv.setTextColor(getResources().getColor(tv == selectTextView ? R.color.ml_text_blue : R.color.ml_hint_grey));
            tv.setBackgroundResource(tv == selectTextView ? R.drawable.bottom_stroke_blue : R.drawable.bottom_stroke_grey);
        });
        try {
            // Moves the wheel to the active tab's date so scrolling continues from there; text
            // that cannot be parsed leaves the wheel where it was.
            Date date = DateUtils.parseDate(selectTextView.getText().toString(), "yyyy-MM-dd"); // 选中日期
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            if (pvTime != null) {
                pvTime.setDate(calendar);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示时间选择器
     */
    private void showTimePicker(String title) {
        currentDateType = title;
        hideSoftInputFromWindow();
        boolean isLicenseDate = "初次领证日期".equals(title);
        // The first-issue date needs only one value, so the start/end tab row is hidden and the
        // start tab is used.
        llDates.setVisibility(isLicenseDate ? View.GONE : View.VISIBLE);
        pvTimeTitle.setText("请选择" + title);
        pvTime.show();
    }

    private List<ViewGroup> licenseTypes() {
        // Flattens two levels: each child of llLicenseType is a row, and each child of a row is
        // one option group, so two rows of three options give six groups. No scheduler is set, so
        // blockingGet returns on this thread.
        return Observable.range(0, llLicenseType.getChildCount())
                .map(i -> (ViewGroup) llLicenseType.getChildAt(i))
                .flatMap(vg -> Observable.range(0, vg.getChildCount())
                        .map(vg::getChildAt))
                .map(v -> (ViewGroup)v)
                .toList().blockingGet();
    }

    private String getSelectedLicenseType(){
        // The container's tag holds the current selection, and this returns empty when none is
        // stored.
        return llLicenseType.getTag() == null ? "" : llLicenseType.getTag().toString();
    }

    /**
     * 选择准驾车型
     */
    private void changeLicenseType(String selLicenseType) {
        // Stores the choice before redrawing so getSelectedLicenseType matches what is shown.
        llLicenseType.setTag(selLicenseType);
        Stream.of(licenseTypes()).forEach((vg) -> {
            TextView tvIcon = vg.findViewWithTag("icon");
            TextView tvText = vg.findViewWithTag("text");
            // An option counts as selected when its trimmed label equals the type, so a stored
            // license_type shows as chosen only if it matches a label exactly.
            boolean selected = tvText.getText().toString().trim().equals(selLicenseType);
            // One glyph entity marks the selected state and another the unselected one, both
            // rendered through Html.
            tvIcon.setText(Html.fromHtml(selected ? "&#xe661;" : "&#xe690;"));
            tvIcon.setTextColor(getResources().getColor(selected ? R.color.ml_text_blue : R.color.ml_text_grey));
            // Listeners are attached on the first pass only; later calls just redraw.
            if (!vg.hasOnClickListeners()) {
                vg.setOnClickListener(v -> changeLicenseType(tvText.getText().toString().trim()));
            }
        });
    }

    /**
     * 拼装保存驾驶证信息的参数
     */
    private Map<String, String> pickSaveData() {
        // Every field is read first, then checking stops at the first rule that fails, in the
        // order shown, so the user sees one message at a time.
        String licenseNo = MyHelper.getText(this, R.id.etLicenseNo);
        String getLicenseDate = MyHelper.getText(this, R.id.tvGetLicenseDate);
        String validityDate = MyHelper.getText(this, R.id.tvValidityDate);
        String authority = MyHelper.getText(this, R.id.etAuthority);
        String address = MyHelper.getText(this, R.id.etLicenseAddress);
        String sex = MyHelper.getText(this, R.id.tvSex);
        String remark = MyHelper.getText(this, R.id.etRemark);
        String selectedLicenseType = getSelectedLicenseType();
        String msg = "";
        if (StringUtils.isBlank(licenseNo)) {
            msg = "请输入驾驶证号";
        } else if (!StringUtil.isLegalId(licenseNo)) {
            msg = "驾驶证号格式不正确，请重新输入";
        } else if (StringUtils.isBlank(address)) {
            msg = "请输入领证地址";
        } else if (StringUtils.isBlank(getLicenseDate)) {
            msg = "请选择初次领证日期";
        } else if (StringUtils.isBlank(selectedLicenseType)) {
            msg = "请选择准驾车型";
        } else if (StringUtils.isBlank(validityDate)) {
            msg = "请选择有效期限";
        } else if (StringUtils.isBlank(authority)) {
            msg = "请输入发证机关";
        } else if (positivePhotos.isEmpty()) {
            msg = "请上传驾驶证正页";
        } else if (negativePhotos.isEmpty()) {
            msg = "请上传驾驶证副页";
        } else if (positiveAdapter.existsUploading() || negativeAdapter.existsUploading()) {
            msg = "图片正在上传，请稍等";
        } else if (positiveAdapter.existsUploadFailed() || negativeAdapter.existsUploadFailed()) {
            msg = "图片正在失败，请重新上传";
        } else if (negativePhotos.isEmpty()) {
            msg = "请上传驾驶证副页";
        }
        // A null return tells onClick to skip the confirmation dialog.
        if (StringUtils.isNotBlank(msg)) {
            toastMsg(msg);
            return null;
        }
        // Splits the "start 至 end" text from pickDate on the separator; trim then removes the
        // spaces around it.
        String[] arrayValidityDate = StringUtils.split(validityDate, "至");
        // Base request parameters for the driving_add action come from the app object, and userid
        // then copies their driver_id value.
        Map<String, String> params = getMyApp().getReqParams("api_ding_driver_driving", "driving_add");
        params.put("m", "dy_user");
        params.put("userid", params.get("driver_id"));
        params.put("mobile_type", "20");
        params.put("get_license_time", getLicenseDate);
        params.put("license_no", licenseNo);
        params.put("address", address);
        params.put("sex", sex);
        params.put("valid_start_date", arrayValidityDate[0].trim());
        params.put("valid_end_date", arrayValidityDate[1].trim());
        params.put("license_type", selectedLicenseType);
        params.put("licensing_authority", authority);
        // Sends the upload names built in onActivityResult, or the stored names in edit mode.
        params.put("img_front", positivePhotos.get(0).name);
        params.put("img_back", negativePhotos.get(0).name);
        params.put("proposer", remark);
        return params;
    }

    /**
     * 保存
     */
    private void save(Map<String, String> params) {
        // On success a hint with no cancel button appears, and dismissing it returns RESULT_OK to
        // the caller and closes the screen.
        HttpTask.launchPost(this, params, (jo, msg) -> MyHelper.showNoCancelHint(this, "温馨提示",
                "保存成功", view -> {
                    setResult(RESULT_OK);
                    finish();
                }));
    }

    private void initSexPicker() {
        // Reuses the picker builder with a two-option layout and no wheel settings, as a pop-up
        // for choosing male or female.
        pvSex = new TimePickerBuilder(this, null)
                .setLayoutRes(R.layout.pop_yes_or_no, v -> {
                    View vNav = v.findViewById(R.id.vNav); // 底部导航
                    // Sets the bottom spacer to the virtual navigation bar height so the options
                    // sit above that bar.
                    vNav.getLayoutParams().height = ScreenUtil.getVirtualNavigationBarHeight(this);
                    View llYes = v.findViewById(R.id.llYes);
                    View llNo = v.findViewById(R.id.llNo);
                    TextView tvYes = v.findViewById(R.id.tvYes);
                    TextView tvNo = v.findViewById(R.id.tvNo);
                    tvYes.setText("男");
                    tvNo.setText("女");
                    // Each option row reads its target text view from its own tag, which
                    // showSexPop sets before every show.
                    llYes.setOnClickListener(v1 -> {
                        ((TextView) v1.getTag()).setText("男");
                        pvSex.dismiss();
                    });
                    llNo.setOnClickListener(v12 -> {
                        ((TextView) v12.getTag()).setText("女");
                        pvSex.dismiss();
                    });
                })
                .isDialog(false)
                .build();
    }

    /**
     * 展示性别选择弹框
     */
    private void showSexPop(TextView tvSex) {
        if (pvSex == null || tvSex == null) {
            return;
        }
        // Any text other than "男" in the field, including empty text, highlights the female
        // option.
        boolean checked = "男".equals(tvSex.getText().toString().trim());
        View llYes = pvSex.findViewById(R.id.llYes);
        View llNo = pvSex.findViewById(R.id.llNo);
        View fivYes = pvSex.findViewById(R.id.fivYes);
        View fivNo = pvSex.findViewById(R.id.fivNo);
        TextView tvYes = pvSex.findViewById(R.id.tvYes);
        TextView tvNo = pvSex.findViewById(R.id.tvNo);
        llYes.setTag(tvSex);
        llNo.setTag(tvSex);
        fivYes.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        fivNo.setVisibility(checked ? View.INVISIBLE : View.VISIBLE);
        tvYes.setTextColor(getResources().getColor(checked ? R.color.ml_text_blue : R.color.ml_text_grey));
        tvNo.setTextColor(getResources().getColor(checked ? R.color.ml_text_grey : R.color.ml_text_blue));
        hideSoftInputFromWindow();
        pvSex.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llGetLicenseDate: // 切换初次领证日期
                // Resets the picker to the start tab, since first-issue mode reads only the start
                // date.
                changeDateTab("开始时间");
                showTimePicker("初次领证日期");
                break;
            case R.id.llValidity: // 切换有效期限
                showTimePicker("有效期限");
                break;
            case R.id.llSex: // 切换性别
                TextView tvSex = findViewById(R.id.tvSex);
                showSexPop(tvSex);
                break;
            case R.id.tvSave: // 保存
                Map<String, String> params = pickSaveData();
                if (params == null) {
                    return;
                }
                // Parameters are checked before the dialog opens and captured by it, so confirming
                // sends them without reading the form again.
                DialogUtil.showSaveHintDlg(this, "确认提交数据？", "保存", v1 -> save(params));
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
