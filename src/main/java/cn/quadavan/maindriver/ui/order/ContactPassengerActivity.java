/*
 * Lets the driver contact an order's passengers. The order detail arrives as a JSON string in the
 * "detail" extra and is copied into detailMap for data binding, and passenger rows come from
 * passenger_info. Tapping a passenger asks the presenter to call that passenger's mobile for the
 * order. Tapping tvSendMsg opens a dialog that previews a notice template with the driver's mobile
 * filled in and lets the user edit the number. Confirming sends the notice through a GET request,
 * which closes the dialog and changes the tvSendMsg text on success. The dialog is built on first
 * use and reused afterwards.
 */
package cn.quadavan.maindriver.ui.order;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.quadavan.maindriver.BR;
import cn.quadavan.maindriver.R;
import com.selsaza.p.core.adapter.LvBindAdapter;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.dycom.common.PermissionHelper;
import com.selsaza.p.core.custom.OnRvItemClickListener;
import com.selsaza.p.dycom.custom.SimpleTextWatcher;
import cn.quadavan.maindriver.http.HttpTask;
import cn.quadavan.maindriver.ui.BindTopBarActivity;
import cn.quadavan.maindriver.ui.order.presenter.OrderPresenter;
import com.selsaza.p.core.util.ButtonUtils;
import com.selsaza.p.dycom.util.DialogUtil;
import cn.quadavan.maindriver.util.StringUtil;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactPassengerActivity extends BindTopBarActivity {
    private OrderPresenter orderPresenter;
    private LvBindAdapter<Map<String, Object>> lvAdapter;

    //微信通知弹窗
    private Dialog zzhDlg;

    /**
     * Parsed order detail; it also supplies driver_mobile and wx_tpl_msg for the dialog.
     */
    private JsonObject detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindContentView(R.layout.activity_contact_passenger);
        setBarBackgroundColor(Color.WHITE, true);//设为白色
        setTopBarTitle("联系乘客");
        showSpitGap();
        hideSpitLine();
        init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-checks permissions after any permission result, whatever the request code.
        PermissionHelper.checkPermissions(this);
    }

    private void init() {
        orderPresenter = new OrderPresenter(this);
        // 数据绑定变量 1：条目点击监听
        binding.setVariable(BR.click, rvItemClickListener);
        String jsonStr = getIntent().getStringExtra("detail");
        detail = GsonHelper.fromJson(jsonStr, JsonObject.class);
        // When no detail could be parsed, the derived contact entries and the rebinding are
        // skipped.
        if (detail != null) {
            detailMap.clear();
            // Clearing first keeps only this detail's keys before the derived _buyerInfo and
            // _contactInfo entries are added.
            detailMap.putAll(GsonHelper.toMap(detail));
            initContact();
            // Runs after initContact so the binding sees both derived maps.
            rebindDetail();
        }
        initView();
    }

    private void initView() {
        initLv();
    }

    private void initContact() {
        // Both derived maps use user_name and mobile keys; the buyer entry pairs the account
        // mobile with an empty name.
        Map<String, Object> buyerInfo = new HashMap<>();
        buyerInfo.put("user_name", "");
        buyerInfo.put("mobile", detailMap.get("account_user_mobile"));
        detailMap.put("_buyerInfo", buyerInfo);

        Map<String, Object> contactInfo = new HashMap<>();
        contactInfo.put("user_name", detailMap.get("passenger_name"));
        contactInfo.put("mobile", detailMap.get("passenger_mobile"));
        detailMap.put("_contactInfo", contactInfo);
    }

    //乘车人列表
    private void initLv() {
        ListView lv = findViewById(R.id.lv);
        // 数据绑定变量 13：条目数据，1：条目点击监听
        lvAdapter = new LvBindAdapter<>(this, R.layout.contact_passenger_item, BR.itemMap, BR.click);
        lvAdapter.getItemList().clear();
        // A missing passenger_info leaves the list empty; a present value is cast to a list of
        // maps.
        if (detailMap.get("passenger_info") != null) {
            lvAdapter.getItemList().addAll((List<Map<String, Object>>) detailMap.get("passenger_info"));
        }
        lvAdapter.setOnRvItemClickListener(rvItemClickListener);
        lv.setAdapter(lvAdapter);
    }

    //微信通知对话框
    private void showZZHDlg() {
        // This number replaces the {mobile} placeholder in the template.
        String driverMobile = GsonHelper.joAsString(detail, "driver_mobile");
        String text = GsonHelper.joAsString(detail, "wx_tpl_msg");
        if (TextUtils.isEmpty(text)) {
            // Default template used when the server sends none; its backslash-n pair becomes a
            // real line break through the replace below.
            text = "尊敬的客人您好！\\n现在司机({mobile})无法联系到您，为不耽误您的行程，请及时与司机或客服取得联系。";
        }
        //实际显示的模板内容
        String tplMsg = text.replace("{mobile}", driverMobile).replace("\\n", "\n");
        //弹窗已经初始化，直接更新内容再弹
        if (zzhDlg != null) {
            TextView tvContent = zzhDlg.findViewById(R.id.tvContent);
            tvContent.setText(tplMsg);
            EditText etDriverMobile = zzhDlg.findViewById(R.id.etDriverMobile);
            // setText fires the watcher added on first creation, which redraws tvContent from the
            // template captured at that time.
            etDriverMobile.setText(driverMobile);
            // Puts the cursor at the end of the number.
            etDriverMobile.setSelection(etDriverMobile.getText().toString().length());
            zzhDlg.show();
            return;
        }
        // A separate copy is needed because text is reassigned, and the watcher can capture only
        // an effectively final variable.
        String etTplMsg = text;
        //首次弹出-弹窗未初始化
        zzhDlg = DialogUtil.createDlg(this, R.layout.dlg_contact_passenger_wx);
        zzhDlg.findViewById(R.id.fivClose).setOnClickListener(v -> zzhDlg.dismiss());
        zzhDlg.findViewById(R.id.btnCancel).setOnClickListener(v -> zzhDlg.dismiss());
        TextView tvContent = zzhDlg.findViewById(R.id.tvContent);
        tvContent.setText(tplMsg);
        EditText etDriverMobile = zzhDlg.findViewById(R.id.etDriverMobile);
        etDriverMobile.setText(driverMobile);
        etDriverMobile.setSelection(etDriverMobile.getText().toString().length());
        // Live preview: each edit redraws the template with the trimmed input, so " 123 " fills
        // {mobile} with "123".
        etDriverMobile.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                String tplMsg = etTplMsg.replace("{mobile}", text).replace("\\n", "\n");
                tvContent.setText(tplMsg);
            }
        });
        // The trimmed number in the field, not driverMobile, is what gets sent.
        zzhDlg.findViewById(R.id.btnConfirm).setOnClickListener(v -> sendWxMsg(etDriverMobile.getText().toString().trim()));
        zzhDlg.show();
    }

    /* 发送微信通知消息*/
    private void sendWxMsg(String text) {
        // An empty or malformed number stops here with a toast, and the dialog stays open.
        if (TextUtils.isEmpty(text)) {
            toastMsg("请输入联系电话！");
            return;
        }
        if (!StringUtil.isMobile(text)) {
            toastMsg("联系电话格式不正确！");
            return;
        }

        Map<String, String> params = getMyApp().getReqParams("api_driver_order", "sendCannotContactGuestNotice");
        params.put("order_id", "" + detailMap.get("id"));
        params.put("mobile", text);
        // The success callback closes the dialog only if it is still showing.
        HttpTask.launchGet(this, params, (jo, msg) -> {
            if (zzhDlg != null && zzhDlg.isShowing()) {
                zzhDlg.dismiss();
            }
            MyHelper.setText("发送成功", this, R.id.tvSendMsg);
        });
    }

    // 点击乘客：拨打电话
    private OnRvItemClickListener rvItemClickListener = (itemView, item, position) -> {
        // String concatenation turns any mobile value into text.
        String mobile = "" + ((Map<String, Object>) item).get("mobile");
        String orderId = "" + detailMap.get("id");
        orderPresenter.callPhone(orderId, mobile, true);
    };


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Fast repeated taps are ignored for every view, including those passed to the base class.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        if (id == R.id.tvSendMsg) {
            showZZHDlg();
        } else {
            // All other ids go to the base class handling.
            super.onClick(view);
        }
    }
}
