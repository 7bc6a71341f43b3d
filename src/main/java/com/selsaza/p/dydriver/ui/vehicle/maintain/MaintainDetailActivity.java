/*
 * Shows one repair or maintenance record that arrives as a JSON string extra, filling tagged views
 * from its "factory" and "record_info" objects, two read-only photo grids and a factory
 * qualification image. The record's status code becomes one of three labels (pending, rejected,
 * passed), which sets the status colour, the refusal section and the bottom buttons. The review
 * buttons open a confirm dialog, and confirming sends a change_status request whose success reuses
 * the same dialog builder as a notice that finishes the activity. Changing the factory sends
 * change_factory, then a detail request, then rebuilds every view through initView.
 */
package com.selsaza.p.dydriver.ui.vehicle.maintain;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.selsaza.p.core.custom.LoadingDialog;
import com.selsaza.p.core.http.HpTask;
import com.selsaza.p.core.ui.TopBarActivity;
import com.selsaza.p.core.util.GsonHelperKt;
import com.selsaza.p.core.util.ScreenUtil;
import com.selsaza.p.dycom.adapter.GVAddPhotoAdapter2;
import com.selsaza.p.dycom.bean.UploadPhoto;
import com.selsaza.p.dycom.common.MyHelper;
import com.selsaza.p.dycom.common.OssHelper;
import com.selsaza.p.dycom.http.DyHpTask;
import com.selsaza.p.dycom.util.DateUtil;
import com.selsaza.p.dycom.util.EditTextUtil;
import com.selsaza.p.dydriver.DriverApplication;
import com.selsaza.p.dydriver.DriverApplicationKt;
import com.selsaza.p.dydriver.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.previewlibrary.enitity.ThumbViewInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * MaintainDetailActivity 维修保养-维修保养详情
 */
public class MaintainDetailActivity extends TopBarActivity {


    /**
     * Parsed record that every getter and view builder reads; the empty object is only a
     * placeholder until init replaces it.
     */
    private JsonObject detail = new JsonObject();

    /**
     * Both adapters are rebuilt on each initView, so the lists below are cleared first to avoid
     * duplicate photos.
     */
    private GVAddPhotoAdapter2 gvMaintainAdapter;
    private GVAddPhotoAdapter2 gvVoucherAdapter;
    private final List<UploadPhoto> maintainPhotos = new ArrayList<>();
    private final List<UploadPhoto> voucherPhotos = new ArrayList<>();
    private ChooseFactoryDialog factoryDialog;
    private OssHelper ossHelper;

    /**
     * Passed to the photo picker so the two grids' results can be told apart.
     */
    private final int REQUEST_CODE1 = 101; // 维修清单
    private final int REQUEST_CODE2 = 102; // 维修凭证

    /**
     * Set while a status request is in flight; the review buttons do nothing until the request's
     * completion callback clears it.
     */
    private boolean isFrozen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintain_detail);
        setAndroidNativeLightStatusBar(true);
        setTopBarTitle("维修详情");
        hideSpitLine();
        hideSpitGap(); // 消除下划线空白
        hideTopRightIcon();
        init();
    }

    private String getRecordId() {
        // The dotted path reaches into record_info; this id is sent with every request made from
        // this screen.
        return GsonHelperKt.joAsString(detail, "record_info.id");
    }

    private void init() {
        // Must run before initView, because every view and grid reads from detail.
        detail = GsonHelperKt.getGSON().fromJson(getIntent().getStringExtra("detail"), JsonObject.class);
        ossHelper = new OssHelper(this, null);
        initView();
    }

    private void initView() {
        Observable.just(R.id.tvSubTitle0, R.id.tvSubTitle1, R.id.tvSubTitle2)
                .map(this::<TextView>findViewById)
                .forEach(tv -> tv.getPaint().setFakeBoldText(true));
        // Computed once per build and shared by the bottom buttons and the refusal section, so
        // both agree.
        String status = getStatus();
        initBottom(status);
        initDetail();
        // The refusal subtitle, divider and reason appear only for a rejected record.
        Observable.just(R.id.tvSubTitle2, R.id.vRefuse, R.id.tvRefuseReason).forEach(id -> findViewById(id).setVisibility("未通过".equals(status) ? View.VISIBLE : View.GONE));
        // Both edit icons are hidden for every status, so showFactoryDialog and the maintain
        // branch of onClick cannot be reached through them.
        Observable.just(R.id.fivModifyFactory, R.id.fivModifyMaintain).forEach(id -> findViewById(id).setVisibility(View.GONE)); // 隐藏修改
        initGvVoucher();
        initGvMaintain();
        // Hidden after initBottom has run, so the bottom bar stays hidden whatever buttons
        // initBottom chose.
        findViewById(R.id.clBottom).setVisibility(View.GONE); // 隐藏底部按钮
        ((ScrollView) findViewById(R.id.scrollView)).smoothScrollTo(0, 0);
    }

    private void initDetail() {
        initFactoryPhotos();
        initStatus(getStatus());
        JsonObject factory = detail.getAsJsonObject("factory");
        JsonObject recordInfo = detail.getAsJsonObject("record_info");
        View scrollView = findViewById(R.id.scrollView);
        // Binds by tag: each JSON key that matches a TextView's tag in the scroll view gets its
        // value, and keys with no tagged view are ignored.
        Stream.of(factory.entrySet()).forEach(entry -> {
            TextView tv = scrollView.findViewWithTag(entry.getKey());
            if (tv != null) {
                tv.setText(GsonHelperKt.joAsString(entry.getValue(), ""));
            }
        });
        // Runs after the factory loop, so a key present in both objects shows the record_info
        // value.
        Stream.of(recordInfo.entrySet()).forEach(entry -> {
            TextView tv = scrollView.findViewWithTag(entry.getKey());
            if (tv != null) {
                tv.setText(GsonHelperKt.joAsString(entry.getValue(), ""));
            }
        });
        // Province, city, district and street are joined with no separators.
        MyHelper.setText("地址：" + GsonHelperKt.joAsString(factory, "province") + GsonHelperKt.joAsString(factory, "city") + GsonHelperKt.joAsString(factory, "district") + GsonHelperKt.joAsString(factory, "repair_address"), this, R.id.tvAddress);
        String startTime = GsonHelperKt.joAsString(recordInfo, "repair_start_time");
        String endTime = GsonHelperKt.joAsString(recordInfo, "repair_end_time");
        // Both timestamps are reduced to dates, e.g. a start and end on two days show as "start 至
        // end" in yyyy-MM-dd form.
        MyHelper.setText(DateUtil.getDateStringForTime(startTime, "yyyy-MM-dd") + " 至 " + DateUtil.getDateStringForTime(endTime, "yyyy-MM-dd"), this, R.id.tvMaintainTime);
        // The total is the sum of part cost and labour, e.g. cost 300 and labour 50 show 350.
        MyHelper.setText("" + GsonHelperKt.joAsMoney(recordInfo, "cost_money").add(GsonHelperKt.joAsMoney(recordInfo, "labor_money")), this, R.id.tvAmount);
    }

    private void initGvVoucher() {
        voucherPhotos.clear();
        JsonElement je = detail.getAsJsonObject("record_info").get("repair_receipt");
        // A repair_receipt value that is not an array, such as JSON null or a string, leaves the
        // grid empty.
        JsonArray ja = je.isJsonArray() ? je.getAsJsonArray() : new JsonArray();
        Observable.fromIterable(ja).forEach(s -> {
            UploadPhoto up = new UploadPhoto(s.getAsString());
            // Each photo is marked for browsing only, the same status the maintain grid uses.
            up.setStatus("图片浏览");
            voucherPhotos.add(up);
        });
        gvVoucherAdapter = new GVAddPhotoAdapter2(this, voucherPhotos);
        gvVoucherAdapter.setColumnCount(3);
        gvVoucherAdapter.setReserve(true);
        GridView gv = findViewById(R.id.gv2);
        gv.setVisibility(View.VISIBLE);
        gv.setAdapter(gvVoucherAdapter);
        // The title picks which list, adapter and request code gvItemClick uses.
        gv.setOnItemClickListener((parent, view1, position, id) -> gvItemClick("维修凭证", position));
    }

    private void initGvMaintain() {
        maintainPhotos.clear();
        JsonElement je = detail.getAsJsonObject("record_info").get("repair_order");
        JsonArray ja = je.isJsonArray() ? je.getAsJsonArray() : new JsonArray();
        Observable.fromIterable(ja).forEach(s -> {
            UploadPhoto up = new UploadPhoto(s.getAsString());
            up.setStatus("图片浏览");
            maintainPhotos.add(up);
        });
        gvMaintainAdapter = new GVAddPhotoAdapter2(this, maintainPhotos);
        gvMaintainAdapter.setColumnCount(3);
        gvMaintainAdapter.setReserve(true);
        GridView gv = findViewById(R.id.gv1);
        gv.setVisibility(View.VISIBLE);
        gv.setAdapter(gvMaintainAdapter);
        gv.setOnItemClickListener((parent, view12, position, id) -> gvItemClick("维修清单", position));
    }

    private void gvItemClick(String title, int position) {
        // Only the exact maintain-list title selects the maintain grid; any other title falls to
        // the voucher grid.
        boolean isMaintain = "维修清单".equals(title);
        GVAddPhotoAdapter2 gvAdapter = isMaintain ? gvMaintainAdapter : gvVoucherAdapter;
        List<UploadPhoto> photos = isMaintain ? maintainPhotos : voucherPhotos;
        int requestCode = isMaintain ? REQUEST_CODE1 : REQUEST_CODE2;
        // Maps the grid cell to an index in the photo list; -1 means the cell holds no photo, so
        // the tap is ignored.
        int positionTrans = gvAdapter.positionTrans(position);
        if (positionTrans == -1) {
            return;
        }
        if ("添加图片".equals(photos.get(positionTrans).type)) {
            // The picker may add only the remaining slots, e.g. a maximum of 9 with 4 entries
            // allows 5.
            ossHelper.openChoosePhoto(gvAdapter.getMaxImages() - photos.size(), requestCode);
        } else {
            ArrayList<ThumbViewInfo> photoInfos = new ArrayList<>();
            // Blank entries are left out of the viewer, so each blank before the tapped photo
            // moves the start index down; for [A, blank, C] with C tapped at 2, the viewer gets
            // [A, C] and starts at 1.
            int viewIndex = positionTrans;
            for(int i = 0, n = photos.size(); i < n; i++) {
                UploadPhoto info = photos.get(i);
                String path;
                // Server photos are opened by name, local ones by file path.
                if (info.isNetPhoto()) {
                    path = info.name;
                } else {
                    path = info.path;
                }
                if (StringUtils.isBlank(path)) {
                    if (i < positionTrans) viewIndex--;
                    continue;
                }
                ThumbViewInfo viewInfo = new ThumbViewInfo(path);
                // Each entry gets empty bounds rather than the on-screen position of its
                // thumbnail.
                viewInfo.setBounds(new Rect());
                photoInfos.add(viewInfo);
            }
            ossHelper.fullPhoto(viewIndex, photoInfos);
        }
    }

    private void initFactoryPhotos() {
        JsonObject factory = detail.getAsJsonObject("factory");
        ArrayList<ThumbViewInfo> photoInfos = new ArrayList<>();
        // Reads qualifications_photo_1 to qualifications_photo_3 in order and drops blank ones, so
        // the viewer holds zero to three images.
        Observable.range(1, 3).map(i -> GsonHelperKt.joAsString(factory, "qualifications_photo_" + i)).filter(StringUtils::isNotBlank).forEach(s -> {
            ThumbViewInfo info = new ThumbViewInfo(s);
            info.setBounds(new Rect());
            photoInfos.add(info);
        });
        ImageView ivFactory = findViewById(R.id.ivFactory);
        // With no qualification photo, the image view is hidden and gets no click listener.
        if (photoInfos.isEmpty()) {
            ivFactory.setVisibility(View.GONE);
        } else {
            // Only the first photo is shown; a tap opens all of them in the viewer starting at the
            // first.
            Glide.with(this).load(photoInfos.get(0).getUrl()).into(ivFactory);
            ivFactory.setOnClickListener(v -> ossHelper.fullPhoto(0, photoInfos));
        }
    }

    private void initStatus(String status) {
        TextView tvStatus = findViewById(R.id.tvStatus);
        tvStatus.setText(status);
        // Red is the default, so the rejected label and any other label not matched below show
        // red.
        int colorStatus = getResources().getColor(R.color.dy_text_red);
        if ("待审核".equals(status)) {
            colorStatus = getResources().getColor(R.color.dy_text_orange);
        } else if ("已通过".equals(status)) {
            colorStatus = getResources().getColor(R.color.dy_text_green);
        }
        tvStatus.setTextColor(colorStatus);
    }

    private void initBottom(String status) {
        Observable.just(R.id.tvRefuse, R.id.tvPass, R.id.tvChangeToPass).forEach(id -> findViewById(id).setVisibility(View.GONE));
        if ("待审核".equals(status)) {
            findViewById(R.id.tvRefuse).setVisibility(View.VISIBLE);
            findViewById(R.id.tvPass).setVisibility(View.VISIBLE);
        } else if ("未通过".equals(status)) {
            findViewById(R.id.tvChangeToPass).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.clBottom).setVisibility(View.GONE); // 隐藏底部按钮
        }
    }

    private String getStatus() {
        String statusInt = GsonHelperKt.joAsString(detail, "record_info.status");
        String status;
        // Code 1 means pending and 5 rejected; any other value, including a missing one, is shown
        // as passed.
        if ("1".equals(statusInt)) {
            status = "待审核";
        } else if ("5".equals(statusInt)) {
            status = "未通过";
        } else {
            status = "已通过";
        }
        return status;
    }

    /**
     * Reverses getStatus, with unknown labels sent as 1; a record with code 3 shows as passed and
     * would be sent back as 10.
     */
    private int getStatusInt(String status) {
        if ("未通过".equals(status)) {
            return 5;
        } else if ("已通过".equals(status)) {
            return 10;
        }
        return 1;
    }

    private void showFactoryDialog() {
        // Built once and reused; the confirm listener reads the chosen factory from that same
        // instance.
        if (factoryDialog == null) {
            factoryDialog = new ChooseFactoryDialog(this);
            factoryDialog.setOnConfirmListener(view -> {
                String key = factoryDialog.getFactoryId();
                // A blank id leaves the dialog open with a hint to pick a factory from the list.
                if (StringUtils.isBlank(key)) {
                    MyHelper.showMsg(this, "请选择修理厂：输入修理厂名称后从列表中选择");
                } else {
                    factoryDialog.dismiss();
                    changeFactory(key);
                }
            });
        }
        String currentName = GsonHelperKt.joAsString(detail, "factory.repair_name");
        // The current factory name is refreshed on every show, since detail may have changed since
        // the last one.
        factoryDialog.setCurrentFactoryName(currentName);
        if (!factoryDialog.isShowing()) {
            factoryDialog.show();
        }
    }

    // 确认修改修理厂
    private void changeFactory(String key) {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        // 请求接口：更换修理厂
        DriverApplication da = DriverApplicationKt.getDriverApp(this);
        JsonObject jo = da.getRepairTransParams("api_repair_record", "change_factory");
        jo.addProperty("id", getRecordId());
        jo.addProperty("repair_factory_id", key);
        // A one-element array lets the lambdas below write the flag; once the success callback has
        // launched the detail request, the change request's other callback leaves the loading
        // dialog for the detail request to dismiss.
        boolean[] isDismissed = {false};
        DyHpTask task = new DyHpTask();
        // Both requests turn off the task's own wait dialog because the loading dialog above
        // covers the whole sequence.
        task.setNeedWaitDialog(false);
        task.launchTrans(this, jo,
                () -> {
                    if (!isDismissed[0]) {
                        loadingDialog.dismiss();
                    }
                },
                // 刷新详情
                data -> {
                    JsonObject jo1 = da.getRepairTransParams("api_repair_record", "detail");
                    jo1.addProperty("m", "dy_vehicle");
                    jo1.addProperty("id", getRecordId());
                    DyHpTask detailTask = new DyHpTask();
                    detailTask.setNeedWaitDialog(false);
                    detailTask.launchTrans(this, jo1, loadingDialog::dismiss, data2 -> {
                        detail = data.getAsJsonObject(HpTask.Companion.getPRO_DATA());
                        toastMsg("修改成功");
                        // initView clears and refills both photo lists and re-binds every view
                        // from the new detail.
                        initView();
                    });
                    isDismissed[0] = true;
                });
    }

    // 调用接口更改状态：status=1,待审核，5，未通过，10，已通过; remark=未通过时的原因
    private void changeStatus(String status, String content) {
        DriverApplication da = DriverApplicationKt.getDriverApp(this);
        JsonObject jo = da.getRepairTransParams("api_repair_record", "change_status");
        // Copies the driver fields from the base parameters into the repair-user fields; an absent
        // source field is stored as JSON null.
        jo.add("repair_user_id", jo.get("driver_id")); // 复制字段
        jo.add("repair_user_name", jo.get("driver_name")); // 复制字段
        // The label is turned back into its numeric code and sent as a string, e.g. the rejected
        // label becomes "5".
        jo.addProperty("status", getStatusInt(status) + "");
        jo.addProperty("remark", content);
        jo.addProperty("id", getRecordId());
        jo.addProperty("m", "dy_vehicle");
        // Set before the request starts, so a second tap on a review button during the request is
        // ignored.
        isFrozen = true;
        new DyHpTask().launchTrans(this, jo, () -> isFrozen = false, data -> {
            // The notice label starts with a success prefix and matches neither review label, so
            // its confirm button finishes the activity instead of sending another request.
            showSaveHintDlg("状态更改成功", "成功确认-" + status);
        });
    }

    // 状态更改dlg
    private void showSaveHintDlg(String saveHintContent, String str) {
        // Only the rejected label shows the header row and the reason field; every other label
        // shows the plain message instead.
        boolean shouldShowEdt = "未通过".equals(str);
        View contentView = View.inflate(this, R.layout.dy_dlg_type, null); // 无需设置layout_params的布局对象
        View rlTop = contentView.findViewById(R.id.rlTop);
        rlTop.setVisibility(shouldShowEdt ? View.VISIBLE : View.GONE);
        // 标题
        TextView tvTitle = contentView.findViewById(R.id.tvTitle);
        tvTitle.setText("确定拒绝？");
        tvTitle.getPaint().setFakeBoldText(true);

        // 按钮
        TextView btnCancel = contentView.findViewById(R.id.btnCancel);
        TextView btnConfirm = contentView.findViewById(R.id.btnConfirm);

        // 输入框
        EditText edtContent = contentView.findViewById(R.id.etContent);
        EditTextUtil.addEmoticonFilter(edtContent, 120); // 过滤表情输入，最大限制为120个字符
        edtContent.setHint("请填写拒绝原因");
        edtContent.setVisibility(shouldShowEdt ? View.VISIBLE : View.GONE);

        // 提示文本
        TextView textView = contentView.findViewById(R.id.tvContent);
        textView.getPaint().setFakeBoldText(true);
        textView.setPadding(0, ScreenUtil.dip2px(this, 12), 0, 0);
        textView.setText(saveHintContent);
        textView.setVisibility(shouldShowEdt ? View.GONE : View.VISIBLE);

        btnCancel.setText("取消");
        btnConfirm.setText("确定");

        btnCancel.setTextColor(getResources().getColor(R.color.dy_text_grey));
        btnConfirm.setTextColor(getResources().getColor(R.color.dy_text_blue));

        // 创建dlg
        Dialog dialog = new Dialog(this, R.style.DyPushDialog);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside("成功确认".equals(str));

        // 进入和退出动画
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) dialogWindow.setWindowAnimations(R.style.DyDlgInOutStyle);

        // 点击事件
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        contentView.findViewById(R.id.fivClose).setOnClickListener(v -> {
            dialog.dismiss();
        });
        btnConfirm.setOnClickListener(v -> {
            // Both review labels send the new status; a rejection needs a non-blank trimmed
            // reason, and any other label closes the screen.
            if ("未通过".equals(str) || "已通过".equals(str)) {
                String content = edtContent.getText().toString().trim();
                if ("未通过".equals(str) && StringUtils.isBlank(content)) {
                    MyHelper.showMsg(this, "拒绝原因不能为空，请填写");
                    // Returning here keeps the dialog open so the reason can be filled in.
                    return;
                }
                changeStatus(str, content);
            } else {
                finish();
            }
            // Reached after the request has started or finish was called; guarded because the
            // dialog may already be gone.
            if (dialog.isShowing()) dialog.dismiss();
        });

        // 显示
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Routes clicks by view id; ids not handled here go to the base top-bar handler.
        int id = v.getId();
        if (id == R.id.fivModifyFactory) {
            showFactoryDialog();
        } else if (id == R.id.fivModifyMaintain) {
            JsonObject detail = this.detail; // 编辑维修信息暂未实现
        } else if (id == R.id.tvRefuse) {
            // Each review button is ignored while a status request is still running.
            if (isFrozen) {
                return;
            }
            showSaveHintDlg("确定拒绝？", "未通过");
        } else if (id == R.id.tvPass) {
            if (isFrozen) {
                return;
            }
            // Passing and changing to passed both send the passed label, so they differ only in
            // the dialog message.
            showSaveHintDlg("确定通过？", "已通过");
        } else if (id == R.id.tvChangeToPass) {
            if (isFrozen) {
                return;
            }
            showSaveHintDlg("确认更改为通过？", "已通过");
        } else {
            super.onClick(v);
        }
    }
}
