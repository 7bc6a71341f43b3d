/*
 * Collects a driver's permit details (license types, plate number, checker, validity end date,
 * sex, remark, front and back images) and posts them to the server. onCreate inflates a data-bound
 * layout, and init fills detailMap from the app's driver info and, when the intent carries a
 * "detail" JSON, from that record, which switches the screen to edit mode. Date, sex and checker
 * pickers are built once and shown from onClick. Picked photos arrive in onActivityResult, are
 * appended to per-side lists and uploaded through OssHelper; the handler given to OssHelper
 * refreshes the grid whose request code matches the message. Saving validates with pickSaveData,
 * asks for confirmation, then save validates again and sends the POST.
 */
package cn.quadavan.maindriver.ui.driver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.selsaza.p.dycom.adapter.GVAddPhotoAdapter2;
import com.selsaza.p.dycom.bean.UploadPhoto;
import com.selsaza.p.dycom.common.OssHelper;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

public class AddDrivingPermitActivity extends TopBarActivity {
    private ViewDataBinding binding;

    /**
     * Bound to the layout as BR.detailMap; starts with the driver's name and sex, and in edit mode
     * the record's fields overwrite those keys.
     */
    private final Map<String, Object> detailMap = new HashMap<>();
    /**
     * Stays null when adding a new permit; holds the parsed record when editing.
     */
    private JsonObject detail;
    private OssHelper ossHelper;
    private TimePickerView pvTime;
    private TimePickerView pvSex;
    private OptionsPickerView pvOptions;
    /**
     * Its tag is the only store of the license-type selection, kept as a comma-joined string.
     */
    private ViewGroup llLicenseType;

    /**
     * The two request codes tag the front and back sides in three places: the photo picker result,
     * the OSS upload and the handler message.
     */
    private final int REQUEST_CODE1 = 101;
    private final int REQUEST_CODE2 = 102;
    private final List<String> checkers = new ArrayList<>();
    /**
     * Front side, holding img_front; the back side list below holds img_back. Each adapter allows
     * one image.
     */
    private final List<UploadPhoto> positivePhotos = new ArrayList<>();
    private final List<UploadPhoto> negativePhotos = new ArrayList<>();
    private GVAddPhotoAdapter2 positiveAdapter;
    private GVAddPhotoAdapter2 negativeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates into TopBarActivity's core_content container and attaches it, so the top bar
        // stays above this form.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_add_driving_permit, findViewById(R.id.core_content), true);
        immergeBar();
        setBarBackgroundColor(0xFFFFFFFF, true);
        hideSpitLine();
        hideSpitGap();
        setTopBarTitle("添加准驾证信息");
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing result data leaves both lists untouched.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        ArrayList<Photo> selectedPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
        // Only REQUEST_CODE1 selects the front side; any other code falls to the back side.
        List<UploadPhoto> photos = requestCode == REQUEST_CODE1 ? positivePhotos : negativePhotos;
        GVAddPhotoAdapter2 adapter = requestCode == REQUEST_CODE1 ? positiveAdapter : negativeAdapter;
        int index = 0;
        for (Photo photo : selectedPhotos) {
            UploadPhoto uploadPhoto = new UploadPhoto(photo);
            photos.add(uploadPhoto);
            // Upload name is photo time, driver id, batch index and the extension from the last
            // dot, e.g. time 1700, driver 42, index 0, "a.jpg" gives "1700420.jpg". With no dot,
            // lastIndexOf is -1 and commons-lang substring then keeps only the last character.
            uploadPhoto.name = photo.time
                    + getMyApp().getDriverId()
                    + index
                    + StringUtils.substring(photo.name, photo.name.lastIndexOf("."));
            // Passing requestCode lets the upload's progress reach the matching adapter through
            // the handler.
            ossHelper.uploadPhoto(uploadPhoto, "vehicle_license", requestCode);
            ++index;
        }
        // Shows the new items at once, in their uploading state.
        adapter.notifyDataSetChanged();
    }

    private void init() {
        // Defaults go in first so that putAll below can replace them with the edited record's
        // values.
        detailMap.clear();
        detailMap.put("user_name", getMyApp().getDriverName());
        detailMap.put("sex", getMyApp().getSex());
        String detailStr = getIntent().getStringExtra("detail");
        if (StringUtils.isNotBlank(detailStr)) {
            setTopBarTitle("修改准驾证信息");
            detail = GsonHelper.fromJson(detailStr, JsonObject.class);
            // Every field of the record becomes a key in the bound map, so the layout fills itself
            // in edit mode.
            detailMap.putAll(GsonHelper.toMap(detail));
        }
        // binding variable id of the layout's data map
        binding.setVariable(BR.detailMap, detailMap);
        // The handler field is built in its initializer, before onCreate, so it is ready here.
        ossHelper = new OssHelper(this, handler);
        initPicker();//年月日选择
        initSexPicker();//性别选择
        initCheckerPicker();//审验人选择
        // Runs last because initGvs and the license-type pass read detail, which is set above.
        initView();
    }

    private void initView() {
        llLicenseType = findViewById(R.id.llLicenseType);
        EditText etRemark = findViewById(R.id.etRemark);
        EditText etPlatNo = findViewById(R.id.etPlatNo);
        EditTextUtil.addEmoticonFilter(etRemark, 200);
        EditTextUtil.addEmoticonFilter(etPlatNo, 18);
        //添加和监测图片
        initGvs();
        String licenseType = GsonHelper.joAsString(detail, "license_type");
        // Each stored type is toggled on in turn; changeLicenseType also attaches the option click
        // listeners on its first run.
        Stream.of(licenseType.split(",")).forEach(this::changeLicenseType);
    }

    /**
     * Range is sixty years back to ten years ahead of today; only year, month and day wheels are
     * shown.
     */
    private void initPicker() {
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -60);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 10);
        // One-element array so the lambdas can update it; it starts at today, so pressing done
        // without scrolling writes today's date.
        final String[] text = {DateFormatUtils.format(Calendar.getInstance(), "yyyy-MM-dd")};
        // The builder gets no select listener; the custom layout's done button is what writes the
        // last scrolled date into tvValidityDate.
        pvTime = new TimePickerBuilder(this, null).setLayoutRes(R.layout.pop_maintain_date, popView -> {
            ((TextView) popView.findViewById(R.id.tvTitle)).setText("请选择有效期截止日期");
            popView.findViewById(R.id.llDates).setVisibility(View.GONE);
            popView.findViewById(R.id.tvCancel).setOnClickListener(v -> pvTime.dismiss());
            popView.findViewById(R.id.fivReset).setVisibility(View.GONE);
            TextView tvDone = popView.findViewById(R.id.tvDone);
            tvDone.setText("确定");
            tvDone.setOnClickListener(v -> {
                MyHelper.setText(text[0], this, R.id.tvValidityDate);
                pvTime.dismiss();
            });
        })
                .isCenterLabel(false)
                .setContentTextSize(ScreenUtil.px2sp(this, getResources().getDimensionPixelOffset(R.dimen.ts30)))
                .isDialog(false)
                .setGravity(Gravity.CENTER)
                .setLineSpacingMultiplier(1.8f)
                .setRangDate(startDate, endDate)
                .setDate(Calendar.getInstance())
                .isCyclic(false)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTimeSelectChangeListener(date -> text[0] = DateFormatUtils.format(date, "yyyy-MM-dd"))
                .build();
    }

    private void initCheckerPicker() {
        // Fills the list with the label prefix plus 0 through 9, ten entries.
        Stream.range(0, 10).forEach(value -> checkers.add("审验人" + value));
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int position, int option2, int options3, View v) {
                // Only the first wheel is used; its position indexes directly into checkers.
                MyHelper.setText(checkers.get(position), AddDrivingPermitActivity.this, R.id.tvChecker);
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择审验人")//标题
                .setSubCalSize(ScreenUtil.px2sp(this, getResources().getDimensionPixelOffset(R.dimen.ts26)))//确定和取消文字大小
                .setTitleSize(ScreenUtil.px2sp(this, getResources().getDimensionPixelOffset(R.dimen.ts30)))//标题文字大小
                .setTitleColor(getResources().getColor(R.color.ml_text_black))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.ml_text_blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.ml_text_blue))//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setContentTextSize(ScreenUtil.px2sp(this, getResources().getDimensionPixelOffset(R.dimen.ts30)))
                .setLineSpacingMultiplier(1.8f)
                .isCenterLabel(false)
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .isDialog(false).isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        // Data is set after build, since the builder chain only configures appearance.
        pvOptions.setPicker(checkers);//添加数据
    }

    private void initGvs() {
        // In edit mode each side is seeded with the stored image, marked as an existing picture
        // rather than a new upload.
        if (detail != null) {
            String negativeImg = GsonHelper.joAsString(detail, "img_front");
            String positiveImg = GsonHelper.joAsString(detail, "img_back");
            UploadPhoto positivePhoto = new UploadPhoto(negativeImg);
            positivePhoto.setStatus("图片编辑");
            UploadPhoto negativePhoto = new UploadPhoto(positiveImg);
            negativePhoto.setStatus("图片编辑");
            positivePhotos.add(positivePhoto);
            negativePhotos.add(negativePhoto);
        }
        positiveAdapter = new GVAddPhotoAdapter2(this, positivePhotos, true);
        negativeAdapter = new GVAddPhotoAdapter2(this, negativePhotos, true);
        positiveAdapter.setColumnCount(3);
        // One image per side; pickSaveData reads only index 0 of each list.
        positiveAdapter.setMaxImages(1);
        negativeAdapter.setColumnCount(3);
        negativeAdapter.setMaxImages(1);
        GridView gvPositive = findViewById(R.id.gvPositive);
        GridView gvNegative = findViewById(R.id.gvNegative);
        gvPositive.setAdapter(positiveAdapter);
        gvNegative.setAdapter(negativeAdapter);
        // clickItem receives the side's request code, so the picker result comes back to
        // onActivityResult tagged for this grid.
        gvPositive.setOnItemClickListener((adapterView, view, position, id) -> positiveAdapter.clickItem(ossHelper, position, REQUEST_CODE1));
        gvNegative.setOnItemClickListener((adapterView, view, position, id) -> negativeAdapter.clickItem(ossHelper, position, REQUEST_CODE2));
        negativeAdapter.notifyDataSetChanged();
        positiveAdapter.notifyDataSetChanged();
    }

    /**
     * Toggles one type in the tag's set, then repaints every option. Example: tag "A1,B2" and type
     * "C1" gives {A1,B2,C1}; calling again with "C1" removes it. HashSet order means the joined
     * string may not keep click order.
     */
    private void changeLicenseType(String type) {
        Set<String> licenseTypeSet = new HashSet<>();
        Collections.addAll(licenseTypeSet, getSelectedLicenseType().split(","));
        // Splitting an empty tag yields one empty item, which must not count as a selection.
        licenseTypeSet.remove("");
        if (licenseTypeSet.contains(type)) {
            licenseTypeSet.remove(type);
        } else {
            licenseTypeSet.add(type);
        }
        llLicenseType.setTag(TextUtils.join(",", licenseTypeSet));
        Stream.of(licenseTypes()).forEach(viewGroup -> {
            TextView tvIcon = viewGroup.findViewWithTag("icon");
            TextView tvText = viewGroup.findViewWithTag("text");
            // An option counts as selected when its trimmed label text is in the set, so labels
            // must match the stored values exactly.
            boolean selected = licenseTypeSet.contains(tvText.getText().toString().trim());
            tvIcon.setText(Html.fromHtml(selected ? "&#xe661;" : "&#xe690;"));
            tvIcon.setTextColor(getResources().getColor(selected ? R.color.ml_text_blue : R.color.ml_text_grey));
            // This method runs per stored type and per click, so the listener is attached only
            // once per option.
            if (!viewGroup.hasOnClickListeners()) {
                viewGroup.setOnClickListener(v -> changeLicenseType(tvText.getText().toString().trim()));
            }
        });
    }

    /**
     * Flattens two levels: each child of llLicenseType is a row whose children are the option
     * groups; the range is synchronous, so blockingGet returns at once.
     */
    private List<ViewGroup> licenseTypes() {
        return Observable.range(0, llLicenseType.getChildCount())
                .map(value -> (ViewGroup) llLicenseType.getChildAt(value))
                .flatMap(viewGroup -> Observable.range(0, viewGroup.getChildCount()).map(value -> (ViewGroup) viewGroup.getChildAt(value)))
                .toList().blockingGet();
    }

    private String getSelectedLicenseType() {
        // A null tag means nothing has been selected yet.
        return llLicenseType.getTag() == null ? "" : llLicenseType.getTag().toString();
    }

    private void initSexPicker() {
        // TimePickerBuilder is used only to host the custom yes/no layout; no date wheels are
        // involved.
        pvSex = new TimePickerBuilder(this, null).setLayoutRes(R.layout.pop_yes_or_no, popView -> {
            // Pads the bottom by the virtual navigation bar height so the options are not hidden
            // behind it.
            popView.findViewById(R.id.vNav).getLayoutParams().height = ScreenUtil.getVirtualNavigationBarHeight(this);
            View llYes = popView.findViewById(R.id.llYes);
            View llNo = popView.findViewById(R.id.llNo);
            ((TextView) popView.findViewById(R.id.tvYes)).setText("男");
            ((TextView) popView.findViewById(R.id.tvNo)).setText("女");
            // Writes into the TextView that showSexPop stored in the tag, so showSexPop must run
            // before any click here.
            llYes.setOnClickListener(v -> {
                ((TextView) v.getTag()).setText("男");
                pvSex.dismiss();
            });
            llNo.setOnClickListener(v -> {
                ((TextView) v.getTag()).setText("女");
                pvSex.dismiss();
            });
        }).isDialog(false)
                .build();
    }

    private void showSexPop(TextView textView) {
        if (pvSex != null && textView != null) {
            String sex = textView.getText().toString().trim();
            // "男" highlights the first option; any other text, blank included, highlights the
            // second.
            boolean isOpposite = "男".equals(sex);
            View llYes = pvSex.findViewById(R.id.llYes);
            View llNo = pvSex.findViewById(R.id.llNo);
            View fivYes = pvSex.findViewById(R.id.fivYes);
            View fivNo = pvSex.findViewById(R.id.fivNo);
            TextView tvYes = (TextView) pvSex.findViewById(R.id.tvYes);
            TextView tvNo = (TextView) pvSex.findViewById(R.id.tvNo);
            llYes.setTag(textView);
            llNo.setTag(textView);
            fivYes.setVisibility(isOpposite ? View.VISIBLE : View.INVISIBLE);
            fivNo.setVisibility(isOpposite ? View.INVISIBLE : View.VISIBLE);
            tvYes.setTextColor(getResources().getColor(isOpposite ? R.color.ml_text_blue : R.color.ml_text_grey));
            tvNo.setTextColor(getResources().getColor(isOpposite ? R.color.ml_text_grey : R.color.ml_text_blue));
            // Closes the keyboard so it does not cover the popup.
            hideSoftInputFromWindow();
            pvSex.show();
        }
    }

//******************************************保存********************************************************************//

    private Map<String, String> pickSaveData() {
        // Reads the form; the first failed check in the chain below sets the toast and null is
        // returned. Only the front photo is required, the back is optional.
        String gender = MyHelper.getText(this, R.id.tvSex);
        String plateNo = MyHelper.getText(this, R.id.etPlatNo);
        String checker = MyHelper.getText(this, R.id.tvChecker);
        String validityDate = MyHelper.getText(this, R.id.tvValidityDate);
        String remark = MyHelper.getText(this, R.id.etRemark);
        String licenseType = getSelectedLicenseType();
        String msg = "";
        if (StringUtils.isBlank(licenseType)) {
            msg = "请选择准驾车型";
        } else if (StringUtils.isBlank(plateNo)) {
            msg = "请选择输入车牌号";
        } else if (StringUtils.isBlank(checker)) {
            msg = "请选择审验人";
        } else if (StringUtils.isBlank(validityDate)) {
            msg = "请选择有效截止日期";
        } else if (positivePhotos.isEmpty()) {
            msg = "请上传准驾证图片";
        } else if (positiveAdapter.existsUploading() || negativeAdapter.existsUploading()) {
            msg = "图片正在上传，请稍等";
        } else if (positiveAdapter.existsUploadFailed() || negativeAdapter.existsUploadFailed()) {
            msg = "图片正在失败，请重新上传";
        }
        if (StringUtils.isNotBlank(msg)) {
            toastMsg(msg);
            return null;
        }
        // Base request fields come from the app for this API and action; the form values are added
        // on top.
        Map<String, String> params = getMyApp().getReqParams("api_ding_driver_permit", "driving_add");
        params.put("license_type", licenseType);//准驾车型
        params.put("checker_user_name", checker);//审验人
        params.put("valid_end_date", validityDate);//有效期截至日期
        params.put("license_no", plateNo);//车牌号
        params.put("sex", gender);//性别
        params.put("proposer_cause", remark);//备注
        //正面
        params.put("img_front", positivePhotos.get(0).name);
        //反面
        if (!negativePhotos.isEmpty()) params.put("img_back", negativePhotos.get(0).name);
        return params;
    }

    private void save() {
        // Validates again, because uploads may have changed state since the confirmation dialog
        // opened.
        Map<String, String> params = pickSaveData();
        if (params == null) return;
        params.put("m", "dy_user");
        // The member id is copied from the driver_id entry of the base params.
        params.put("userid", params.get("driver_id"));//会员ID
        params.put("mobile_type", "20");//类型
        // The callback shows a success dialog; confirming it returns RESULT_OK to the caller and
        // closes the screen.
        HttpTask.launchPost(this, params, (content, errMsg) -> DialogUtil.showSaveHintDlg(this, "保存成功", "成功确认", v -> {
            setResult(Activity.RESULT_OK);
            finish();
        }));
    }

//************************************************点击*****************************************************************//

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llChecker:
                hideSoftInputFromWindow();
                pvOptions.show();
                break;
            case R.id.llValidity:
                hideSoftInputFromWindow();
                pvTime.show();
                break;
            case R.id.llSex:
                showSexPop(findViewById(R.id.tvSex));
                break;
            case R.id.tvSave:
                // Validation runs first so an invalid form shows its toast without a confirmation
                // dialog.
                if (pickSaveData() == null) break;
                DialogUtil.showSaveHintDlg(this, "确认提交数据？", "保存", v1 -> save());
                break;
            default:
                // Unhandled ids go to TopBarActivity, which presumably handles its own bar
                // buttons.
                super.onClick(v);
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what is the request code passed to uploadPhoto, so only the affected grid is
            // redrawn.
            switch (msg.what) {
                case REQUEST_CODE1:
                    positiveAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE2:
                    negativeAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

}
