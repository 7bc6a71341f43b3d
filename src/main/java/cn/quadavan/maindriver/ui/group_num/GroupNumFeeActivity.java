package cn.quadavan.maindriver.ui.group_num;

import android.os.Bundle;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;

import java.util.List;

/**
 * 公司号缴费：显示"detail"（号码信息 ck_info、各月缴费 record_info、saleMoney）
 */
public class GroupNumFeeActivity extends TopBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object records = detailMap.get("record_info");
        detailMap.put("recordInfoSize", records instanceof List ? ((List<?>) records).size() : 0);
        bindContentView(R.layout.activity_group_num_fee);
        setTopBarTitle("公司号缴费");
    }
}
