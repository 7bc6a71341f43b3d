/*
 * Builds the driver information menu on the shared top-bar list screen and sends each tap to a
 * document screen. onCreate styles the layout, then init fills the inherited lvItems list and
 * binds it with initLvAdapter. A tap is matched by its row text to one of five methods. Each
 * method posts a detail request built from the app's shared request parameters. The response
 * decides whether a view screen opens, receiving the JSON "data" as the "detail" extra, or an add
 * screen opens.
 */
package cn.quadavan.maindriver.ui.driver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarLvActivity;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.http.HttpTask;

import java.util.HashMap;
import java.util.Map;

/**
 * 驾驶员信息
 */
public class DriverInfoActivity extends TopBarLvActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_bar_lv);
        // Root and gap view get the same color, so the gap shown by showSpitGap matches the page
        // background.
        findViewById(R.id.root).setBackgroundColor(Color.parseColor("#F1F3FF"));
        findViewById(R.id.vSpitGap).setBackgroundColor(Color.parseColor("#F1F3FF"));
        showSpitGap();
        hideSpitLine();
        setTopBarTitle("驾驶员信息");
    
        init();
    }

    private void init() {
        initItems();
        initView();
    }

    private void initView() {
        initLvAdapter(R.layout.driver_info_item);
    }

    private void initItems() {
        addItem("&#xe63f;", "#FEAC2D", "我的信息", MyInfoActivity.class);
        addItem("&#xe642;", "#00B3FE", "身份证信息", AddIDCardActivity.class);
        addItem("&#xe63d;", "#31BC49", "驾驶证信息", DrivingLicenseInfoActivity.class);
        addItem("&#xe640;", "#3A84FF", "准驾证信息", DrivingPermitInfoActivity.class);
        addItem("&#xe641;", "#00B3FE", "网约车驾驶员证信息", OnlineTaxiInfoActivity.class);
    }

    /**
     * Each row is a map keyed "icon", "iconColor", "text" and "activity". onLvItemClick reads
     * "text" and "activity", so these keys and the texts passed in initItems must stay in step
     * with its switch cases.
     */
    private void addItem(String fontHex, String fontColor, String text, Class<? extends Activity> activity) {
        Map<String, Object> item = new HashMap<>();
        item.put("icon", fontHex);
        item.put("iconColor", fontColor);
        item.put("text", text);
        item.put("activity", activity);
        lvItems.add(item);
    }

    @Override
    protected void onLvItemClick(View view, Object itemObj, int position) {
        Map<String, Object> item = (Map<String, Object>) itemObj;
        Class<? extends Activity> activity = (Class<? extends Activity>) item.get("activity");
    
        // Concatenating with "" turns a missing text into "null" instead of letting the String
        // switch throw. That value then falls to the default branch, which starts the class stored
        // with the row, or does nothing when none was stored.
        switch ("" + item.get("text")) {
            case "我的信息":
                goToMyInfo();
                break;
            case "身份证信息":
                goToIDCard();
                break;
            case "驾驶证信息":
                goToDrivingLicense();
                break;
            case "准驾证信息":
                goToDrivingPermit();
                break;
            case "网约车驾驶员证信息":
                goToOnlineTaxi();
                break;
            default:
                if (activity == null) return;
                startActivity(new Intent(this, activity));
        }
    }

    // 我的信息
    private void goToMyInfo() {
        // Every request method builds its parameters the same way: it takes the app's base
        // parameters for a module and action pair, sets "m", copies "driver_id" into "userid" and
        // sets "mobile_type" before posting.
        Map<String, String> req = getMyApp().getReqParams("api_ding_driver_user", "driver_detail");
        req.put("m", "dy_user");
        req.put("userid", (String) req.get("driver_id"));
        req.put("mobile_type", "20");
        
        // The callback opens MyInfoActivity without checking the response, passing the response's
        // "data" element serialized as JSON text under "detail".
        HttpTask.launchPost(this, req, (data, msg) -> {
            Intent intent = new Intent(this, MyInfoActivity.class);
            intent.putExtra("detail", data.get("data").toString());
            startActivity(intent);
        });
    }
    
    // 身份证信息
    private void goToIDCard() {
        Map<String, String> req = getMyApp().getReqParams("api_ding_identity_card", "idcard_detail");
        req.put("m", "dy_user");
        req.put("userid", (String) req.get("driver_id"));
        req.put("mobile_type", "20");
    
        HttpTask.launchPost(this, req, (data, msg) -> {
            // A "msg" value equal to "10" selects the card view screen with the returned detail;
            // any other value opens the add screen instead.
            if ("10".equals(GsonHelper.joAsString(data, "msg"))) {
                Intent intent = new Intent(this, IDCardInfoActivity.class);
                intent.putExtra("detail", data.get("data").toString());
                startActivity(intent);
            } else {
                // The add screen gets opType "添加" and still receives the response data as
                // "detail". The license, permit and online-taxi add screens get no extras.
                Intent intent = new Intent(this, AddIDCardActivity.class);
                intent.putExtra("opType", "添加");
                intent.putExtra("detail", data.get("data").toString());
                startActivity(intent);
            }
        });
    }
    
    // 驾驶证信息
    private void goToDrivingLicense() {
        Map<String, String> req = getMyApp().getReqParams("api_ding_driver_driving", "driving_detail");
        req.put("m", "dy_user");
        req.put("userid", (String) req.get("driver_id"));
        req.put("mobile_type", "20");
    
        HttpTask.launchPost(this, req, (data, msg) -> {
            // Same "msg" test as the ID card; on any other value AddDrivingLicenseActivity opens
            // with no extras.
            if ("10".equals(GsonHelper.joAsString(data, "msg"))) {
                Intent intent = new Intent(this, DrivingLicenseInfoActivity.class);
                intent.putExtra("detail", data.get("data").toString());
                startActivity(intent);
            } else {
                startActivity(new Intent(this, AddDrivingLicenseActivity.class));
            }
        });
    }
    
    // 准驾证信息
    private void goToDrivingPermit() {
        Map<String, String> req = getMyApp().getReqParams("api_ding_driver_permit", "driving_detail");
        req.put("m", "dy_user");
        req.put("userid", (String) req.get("driver_id"));
        req.put("mobile_type", "20");
    
        HttpTask.launchPost(this, req, (data, msg) -> {
            // Here the branch depends on the shape of "data", not on "msg": a JSON object opens
            // the view screen. An array, a primitive or JSON null opens the add screen.
            if (data.get("data").isJsonObject()) {
                Intent intent = new Intent(this, DrivingPermitInfoActivity.class);
                intent.putExtra("detail", data.get("data").toString());
                startActivity(intent);
            } else {
                startActivity(new Intent(this, AddDrivingPermitActivity.class));
            }
        });
    }

    // 网约车信息
    private void goToOnlineTaxi() {
        Map<String, String> req = getMyApp().getReqParams("api_ding_driver_online", "online_driving_detail");
        req.put("m", "dy_user");
        req.put("userid", (String) req.get("driver_id"));
        req.put("mobile_type", "20");
    
        HttpTask.launchPost(this, req, (data, msg) -> {
            // Same object test as the permit screen, choosing between the online-taxi view and add
            // screens.
            if (data.get("data").isJsonObject()) {
                Intent intent = new Intent(this, OnlineTaxiInfoActivity.class);
                intent.putExtra("detail", data.get("data").toString());
                startActivity(intent);
            } else {
                startActivity(new Intent(this, AddOnlineTaxiActivity.class));
            }
        });
    }
}
