package cn.quadavan.maindriver.ui.maintain;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import com.selsaza.p.dycom.adapter.GVAddPhotoAdapter2;
import com.selsaza.p.dycom.bean.UploadPhoto;
import com.selsaza.p.dycom.util.EditTextUtil;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.dycom.common.OssHelper;
import cn.quadavan.maindriver.custom.ChooseFactoryDialog;
import com.selsaza.p.core.custom.LoadingDialog;
import cn.quadavan.maindriver.http.HttpService;
import cn.quadavan.maindriver.http.HttpTask;
import cn.quadavan.maindriver.http.RetrofitManager;
import com.selsaza.p.dycom.util.DateUtil;
import com.selsaza.p.core.util.ScreenUtil;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.previewlibrary.enitity.ThumbViewInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MaintainDetailActivity extends TopBarActivity {
    private JsonObject detail = new JsonObject();
    private GVAddPhotoAdapter2 gvMaintainAdapter, gvVoucherAdapter;
    private final List<UploadPhoto> maintainPhotos = new ArrayList<>();
    private final List<UploadPhoto> voucherPhotos = new ArrayList<>();
    private final int REQUEST_CODE1 = 101, REQUEST_CODE2 = 102;
    private OssHelper ossHelper;
    private ChooseFactoryDialog factoryDialog;

    private boolean isFrozen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintain_detail);
        setBarBackgroundColor(Color.WHITE);
        setAndroidNativeLightStatusBar(true);
        setTopBarTitle("维修详情");
        hideSpitLine();
        hideSpitGap();
        hideTopRightIcon();
        init();
    }

    private String getRecordId() {
        return GsonHelper.joAsString(detail, "record_info.id");
    }

    private void init() {
        detail = GsonHelper.fromJson(getIntent().getStringExtra("detail"), JsonObject.class);
        ossHelper = new OssHelper(this, null);
        initView();
    }

    private void initView() {
        Observable.just(R.id.tvSubTitle0, R.id.tvSubTitle1, R.id.tvSubTitle2)
                .map(id -> (TextView) findViewById(id))
                .forEach(tv -> tv.getPaint().setFakeBoldText(true));
        String status = getStatus();
        initBottom(status);
        initDetail();
        Observable.just(R.id.tvSubTitle2, R.id.vRefuse, R.id.tvRefuseReason)
                .forEach(id -> findViewById(id).setVisibility("未通过".equals(status) ? View.VISIBLE : View.GONE));
        Observable.just(R.id.fivModifyFactory, R.id.fivModifyMaintain).forEach(id -> findViewById(id).setVisibility(View.GONE));
        initGvVoucher();
        initGvMaintain();

        findViewById(R.id.clBottom).setVisibility(View.GONE);
        ((ScrollView) findViewById(R.id.scrollView)).smoothScrollTo(0, 0);
    }

    private void initDetail() {
        initFactoryPhotos();
        initStatus(getStatus());
        JsonObject factory = detail.getAsJsonObject("factory");
        JsonObject record = detail.getAsJsonObject("record_info");
        View nestedScrollView = findViewById(R.id.scrollView);
        Observable.concat(Observable.fromIterable(factory.entrySet()), Observable.fromIterable(record.entrySet()))
                .forEach(entry -> {
                    TextView tv = nestedScrollView.findViewWithTag(entry.getKey());
                    if (tv != null && entry.getValue().isJsonPrimitive()) {
                        tv.setText(entry.getValue().getAsString());
                    }
                });
        MyHelper.setText("地址：" + GsonHelper.joAsString(factory, "province") + GsonHelper.joAsString(factory, "city")
                + GsonHelper.joAsString(factory, "district") + GsonHelper.joAsString(factory, "repair_address"), this, R.id.tvAddress);
        String timeStart = GsonHelper.joAsString(record, "repair_start_time");
        String timeEnd = GsonHelper.joAsString(record, "repair_end_time");
        MyHelper.setText(DateUtil.getDateStringForTime(timeStart, "yyyy-MM-dd") + " 至 " +
                DateUtil.getDateStringForTime(timeEnd, "yyyy-MM-dd"), this, R.id.tvMaintainTime);
        MyHelper.setText(GsonHelper.joAsMoney(record, "cost_money").add(GsonHelper.joAsMoney(record, "labor_money")) + "", this, R.id.tvAmount);
    }

    private void initGvVoucher() {
        voucherPhotos.clear();
        JsonElement jeVouchers = detail.getAsJsonObject("record_info").get("repair_receipt");
        Observable.fromIterable(jeVouchers.isJsonArray() ? jeVouchers.getAsJsonArray() : new JsonArray())
                .forEach(je -> {
                    UploadPhoto voucher = new UploadPhoto(je.getAsString());
                    voucher.setStatus("图片浏览");
                    voucherPhotos.add(voucher);
                });
        gvVoucherAdapter = new GVAddPhotoAdapter2(this, voucherPhotos);
        gvVoucherAdapter.setColumnCount(3);
        gvVoucherAdapter.setReserve(true);
        GridView gv = (GridView) findViewById(R.id.gv2);
        gv.setVisibility(View.VISIBLE);
        gv.setAdapter(gvVoucherAdapter);
        gv.setOnItemClickListener((parent, view, position, id) -> gvItemClick("维修凭证", position));
    }

    private void initGvMaintain() {
        maintainPhotos.clear();
        JsonElement jeVouchers = detail.getAsJsonObject("record_info").get("repair_order");
        Observable.fromIterable(jeVouchers.isJsonArray() ? jeVouchers.getAsJsonArray() : new JsonArray())
                .forEach(je -> {
                    UploadPhoto voucher = new UploadPhoto(je.getAsString());
                    voucher.setStatus("图片浏览");
                    maintainPhotos.add(voucher);
                });
        gvMaintainAdapter = new GVAddPhotoAdapter2(this, maintainPhotos);
        gvMaintainAdapter.setColumnCount(3);
        gvMaintainAdapter.setReserve(true);
        GridView gv = (GridView) findViewById(R.id.gv1);
        gv.setVisibility(View.VISIBLE);
        gv.setAdapter(gvMaintainAdapter);
        gv.setOnItemClickListener((parent, view, position, id) -> gvItemClick("维修清单", position));
    }

    private void gvItemClick(String tag, int position) {
        GVAddPhotoAdapter2 adapter = "维修清单".equals(tag) ? gvMaintainAdapter : gvVoucherAdapter;
        List<UploadPhoto> photos = "维修清单".equals(tag) ? maintainPhotos : voucherPhotos;
        int reqCode = "维修清单".equals(tag) ? REQUEST_CODE1 : REQUEST_CODE2;
        position = adapter.positionTrans(position);
        if (position == -1) {
            return;
        }
        final String filePath = photos.get(position).type;
        if ("添加图片".equals(filePath)) {
            ossHelper.openChoosePhoto(adapter.getMaxImages() - photos.size(), reqCode);
        } else {
            ArrayList<ThumbViewInfo> infos = new ArrayList<>();
            for (int i = 0, size = photos.size(); i < size; i++) {
                UploadPhoto photo = photos.get(i);
                String path = photo.isNetPhoto() ? photo.name : photo.path;
                if (!StringUtils.isBlank(path)) {
                    ThumbViewInfo info = new ThumbViewInfo(path);
                    info.setBounds(new Rect());
                    infos.add(info);
                }
            }
            ossHelper.fullPhoto(position, infos);
        }
    }

    private void initFactoryPhotos() {
        JsonObject factory = detail.getAsJsonObject("factory");
        final ArrayList<ThumbViewInfo> infos = new ArrayList<>();
        Observable.range(1, 3)
                .map(n -> GsonHelper.joAsString(factory, "qualifications_photo_" + n))
                .filter(path -> StringUtils.isNotBlank(path))
                .forEach(path -> {
                    final ThumbViewInfo info = new ThumbViewInfo(path);
                    info.setBounds(new Rect());
                    infos.add(info);
                });
        ImageView iv = (ImageView) findViewById(R.id.ivFactory);
        if (infos.isEmpty()) {
            iv.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(infos.get(0).getUrl()).into(iv);
            iv.setOnClickListener(v -> ossHelper.fullPhoto(0, infos));
        }
    }

    private void initStatus(String status) {
        TextView tvStatus = (TextView) findViewById(R.id.tvStatus);
        tvStatus.setText(status);
        int color = getResources().getColor(R.color.ml_text_red);
        if ("待审核".equals(status)) color = getResources().getColor(R.color.ml_text_orange);
        else if ("已通过".equals(status)) color = getResources().getColor(R.color.ml_text_green);
        tvStatus.setTextColor(color);
    }

    private void initBottom(String status) {
        Observable.just(R.id.tvRefuse, R.id.tvPass, R.id.tvChangeToPass).forEach(id -> findViewById(id).setVisibility(View.GONE));
        if ("待审核".equals(status)) {
            findViewById(R.id.tvRefuse).setVisibility(View.VISIBLE);
            findViewById(R.id.tvPass).setVisibility(View.VISIBLE);
        } else if ("未通过".equals(status)) {
            findViewById(R.id.tvChangeToPass).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.clBottom).setVisibility(View.GONE);
        }
    }

    private String getStatus() {
        String status = GsonHelper.joAsString(detail, "record_info.status");
        if ("1".equals(status)) status = "待审核";
        else if ("5".equals(status)) status = "未通过";
        else status = "已通过";
        return status;
    }

    private int getStatusInt(String status) {
        int i = 1;
        if ("未通过".equals(status)) {
            i = 5;
        } else if ("已通过".equals(status)) {
            i = 10;
        }
        return i;
    }

    private void showFactoryDialog() {
        if (factoryDialog == null) {
            factoryDialog = new ChooseFactoryDialog(this);
            factoryDialog.setOnConfirmListener(v -> {
                String factoryId = factoryDialog.getFactoryId();
                if (StringUtils.isBlank(factoryId)) {
                    MyHelper.showMsg(this, "请选择修理厂：输入修理厂名称后从列表中选择");
                } else {
                    factoryDialog.dismiss();
                    changeFactory(factoryId);
                }
            });
        }
        String name = GsonHelper.joAsString(detail, "factory.repair_name");
        factoryDialog.setCurrentFactoryName(name);
        if (!factoryDialog.isShowing()) {
            factoryDialog.show();
        }
    }

    // 更换承接修理厂逻辑是：先更换修理厂，然后刷新详情数据
    private void changeFactory(String factoryId) {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        final Map reqParams = getMyApp().getReqParams();
        reqParams.put("id", getRecordId());
        reqParams.put("repair_factory_id", factoryId);
        HttpService hrs = RetrofitManager.getHttpService();
        String m = "api_repair_record";
        hrs.postMap(m, "change_factory", reqParams).flatMap(json -> {
            boolean code = false;
            if (json.has("error_code")) {
                code = GsonHelper.joAsInt(json, "error_code") == 0;
            } else if (json.has("code")) {
                code = GsonHelper.joAsBool(json, "code");
            }
            json.addProperty("code", code);
            if (!code) {
                return Observable.just(json);
            }
            final HashMap<String, String> params = getMyApp().getReqParams();
            params.put("id", getRecordId());
            return hrs.getMap(m, "detail", params);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(json -> {
                    boolean code = false;
                    if (json.has("error_code")) {
                        code = GsonHelper.joAsInt(json, "error_code") == 0;
                    } else if (json.has("code")) {
                        code = GsonHelper.joAsBool(json, "code");
                    }
                    json.addProperty("code", code);
                    return json;
                })
                .doOnNext(json -> {
                    if (!json.get("code").getAsBoolean()) {
                        MyHelper.showMsg(this, GsonHelper.joAsString(json, "msg"));
                    }
                })
                .filter(json -> json.get("code").getAsBoolean())
                .doFinally(() -> {
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                })
                .subscribe(json -> {
                    detail = json.getAsJsonObject("data");
                    MyHelper.showMsg(this, "修改成功");
                    initView();
                }, error -> MyHelper.showMsg(this, error.getMessage()));
    }

    // 更改审核状态
    private void changeStatus(String status, String reason) {
        Map reqParams = getMyApp().getReqParams();
        reqParams.put("repair_user_id", getMyApp().getDriverId());
        reqParams.put("repair_user_name", getMyApp().getDriverName());
        reqParams.put("status", getStatusInt(status) + "");
        reqParams.put("remark", reason);
        reqParams.put("id", getRecordId());
        reqParams.put("_do", "api_repair_record");
        reqParams.put("_op", "change_status");
        reqParams.put("m", "dy_vehicle");
        isFrozen = true;
        HttpTask.launchPost(this, reqParams, (json, msg) ->
                showSaveHintDlg("状态更改成功", "成功确认"), () -> isFrozen = false);
    }

    private void showSaveHintDlg(String content, String status) {
        boolean saveFailed = "未通过".equals(status);
        View view = View.inflate(this, R.layout.dlg_type1, null);
        view.findViewById(R.id.rlTop).setVisibility(saveFailed ? View.VISIBLE : View.GONE);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText("确定拒绝？");
        tvTitle.getPaint().setFakeBoldText(true);
        TextView btnCancel = view.findViewById(R.id.btnCancel);
        TextView btnConfirm = view.findViewById(R.id.btnConfirm);
        EditText etContent = view.findViewById(R.id.etContent);
        EditTextUtil.addEmoticonFilter(etContent, 120);
        etContent.setHint("请填写拒绝原因");
        etContent.setVisibility(saveFailed ? View.VISIBLE : View.GONE);
        TextView tvContentHint = view.findViewById(R.id.tvContent);
        tvContentHint.getPaint().setFakeBoldText(true);
        tvContentHint.setPadding(0, ScreenUtil.dp2px(this, 12.0F), 0, 0);
        tvContentHint.setText(content);
        tvContentHint.setVisibility(saveFailed ? View.GONE : View.VISIBLE);
        btnCancel.setText("取消");
        btnConfirm.setText("确定");
        btnCancel.setTextColor(getResources().getColor(R.color.ml_text_grey));
        btnConfirm.setTextColor(getResources().getColor(R.color.ml_text_blue));
        Dialog dlg = new Dialog(this, R.style.MyPushDialog);
        dlg.setContentView(view);
        dlg.setCanceledOnTouchOutside("成功确认".equals(status));
        Window dlgWindow = dlg.getWindow();
        if (null != dlgWindow) {
            dlgWindow.setWindowAnimations(R.style.DlgInOutStyle);
        }
        btnCancel.setOnClickListener(v -> dlg.dismiss());
        view.findViewById(R.id.fivClose).setOnClickListener(v -> dlg.dismiss());
        btnConfirm.setOnClickListener(v -> {
            if ("未通过".equals(status) || "已通过".equals(status)) {
                String reason = etContent.getText().toString().trim();
                if ("未通过".equals(status) && StringUtils.isBlank(reason)) {
                    MyHelper.showMsg(this, "拒绝原因不能为空，请填写");
                    return;
                }
                changeStatus(status, reason);
            } else {
                finish();
            }
            if (dlg.isShowing()) {
                dlg.dismiss();
            }
        });
        dlg.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fivModifyFactory:
                showFactoryDialog();
                break;
            case R.id.fivModifyMaintain:
                JsonObject recordDetail = detail;

                break;
            case R.id.tvRefuse:
                if (!isFrozen) {
                    showSaveHintDlg("确定拒绝？", "未通过");
                }
                break;
            case R.id.tvPass:
                if (!isFrozen) {
                    showSaveHintDlg("确定通过？", "已通过");
                }
                break;
            case R.id.tvChangeToPass:
                if (!isFrozen) {
                    showSaveHintDlg("确认更改为通过？", "已通过");
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
