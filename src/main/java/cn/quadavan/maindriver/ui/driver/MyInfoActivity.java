/*
 * Shows the current driver's profile, parsed from the JSON string in the "detail" intent extra and
 * bound to the layout as a map. The driving-car row and the owned-car row each fetch a car list
 * from the server and open HaveCarsActivity with it. Each row does this only when its count in the
 * profile map is non-zero.
 */
package cn.quadavan.maindriver.ui.driver;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.BR;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.http.HttpTask;
import com.selsaza.p.dycom.util.NumUtil;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class MyInfoActivity extends TopBarActivity {
    private final Map<String, Object> detailMap = new HashMap<>();
    private ViewDataBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates into the core_content container, so this page's layout sits under the top bar
        // that the parent activity provides.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_my_info, findViewById(R.id.core_content), true);
        hideSpitLine();
        setBarBackgroundColor(Color.WHITE, true);
        setTopBarTitle("我的信息");
        init();
    }

    private void init() {
        JsonObject detail = GsonHelper.fromJson(getIntent().getStringExtra("detail"), JsonObject.class);
        // detailMap is final, so it is refilled in place; onClick later reads the car counts from
        // this same map.
        detailMap.clear();
        detailMap.putAll(GsonHelper.toMap(detail));
        binding.setVariable(BR.detailMap, detailMap);
    }

    private void goToCars(String type) {
        // Any type other than the driving-car label selects own_car_list, so the label that
        // onClick passes decides which list is requested.
        String name = "驾驶车辆".equals(type) ? "driving_car_list" : "own_car_list";
        Map<String, String> reqParams = getMyApp().getReqParams("api_ding_driver_user", name);
        reqParams.put("m", "dy_user");
        // userid repeats the driver_id value that getReqParams already put into the request map.
        reqParams.put("userid", (String) reqParams.get("driver_id"));
        reqParams.put("mobile_type", "20");
        HttpTask.launchPost(this, reqParams, (response, refreshType) -> {
            Intent intent = new Intent(this, HaveCarsActivity.class);
            intent.putExtra("type", type);
            // The same type label is forwarded so the next screen knows which list it shows, and
            // the response's data element goes over as a JSON string.
            intent.putExtra("detail", response.get("data").toString());
            startActivity(intent);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.trDriveCar:
                // A zero count skips the request, so the tap does nothing. For example,
                // driving_car_num 0 leaves the page as it is, while 2 fetches the list and opens
                // it.
                if (NumUtil.getBigDecimal(detailMap.get("driving_car_num")).intValue() != 0) {
                    goToCars("驾驶车辆");
                }
                break;
            case R.id.trHaveCar:
                if (NumUtil.getBigDecimal(detailMap.get("own_car_num")).intValue() != 0) {
                    goToCars("名下车辆");
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
