package cn.quadavan.maindriver.ui.group_num;

import android.os.Bundle;
import android.view.View;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import cn.quadavan.maindriver.common.MyApplication;
import cn.quadavan.maindriver.databinding.ActivityGroupNumFeeBinding;
import cn.quadavan.maindriver.http.HttpTask;
import com.selsaza.p.core.util.ButtonUtils;
import com.selsaza.p.dycom.third.wx.IPayProc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 公司号缴费：显示"detail"（号码信息 ck_info、各月缴费 record_info、saleMoney），选择未缴月份后微信支付
 */
public class GroupNumFeeActivity extends TopBarActivity implements IPayProc {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object records = detailMap.get("record_info");
        detailMap.put("recordInfoSize", records instanceof List ? ((List<?>) records).size() : 0);
        bindContentView(R.layout.activity_group_num_fee);
        setTopBarTitle("公司号缴费");
        ActivityGroupNumFeeBinding b = (ActivityGroupNumFeeBinding) binding;
        b.setClick(this);
        b.tvConfirm.setOnClickListener(this);
    }

    /** 选中或取消一个月份 */
    @Override
    @SuppressWarnings("unchecked")
    public void onItemClick(View view, Object item, int type) {
        Map<String, Object> month = (Map<String, Object>) item;
        month.put("isSelected", "1".equals(month.get("isSelected")) ? "0" : "1");
        rebindDetail();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() != R.id.tvConfirm || ButtonUtils.isFastDoubleClick()) return;
        List<String> months = new ArrayList<>();
        Object records = detailMap.get("record_info");
        for (Object o : records instanceof List ? (List<?>) records : new ArrayList<Object>()) {
            Map<?, ?> m = (Map<?, ?>) o;
            if ("1".equals(m.get("isSelected"))) months.add(String.valueOf(m.get("month_time")));
        }
        if (months.isEmpty()) {
            toastMsg("请选择缴费月份");
            return;
        }
        MyApplication app = (MyApplication) getApplicationContext();
        Map<String, String> params = app.getReqParams("api_ding_company_mobile", "wx_pay");
        params.put("m", "dy_finance");
        params.put("mobile_type", "1");
        params.put("user_id", app.getDriverId());
        params.put("month_times", String.join(",", months));
        HttpTask.launchPost(this, params, (res, msg) -> app.toWxPay(this, this, res.get("data").toString()));
    }

    @Override
    public void paySuccess(String other) {
        toastMsg("缴费成功");
        finish();
    }

    @Override
    public void payFail(String other) {
        toastMsg("支付失败，请重试");
    }

    @Override
    public void payCancel() {
        toastMsg("支付已取消");
    }
}
