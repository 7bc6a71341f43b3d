/*
 * Lists the people linked to one vehicle, using the JSON passed in the `vehicleInfo` intent extra.
 * `init` parses that extra. `initView` shows its `vehicleNo` as the bold plate title. `initLv`
 * turns each element of its `data` array into a row map for a `SimpleAdapter`. The row list
 * `adapterSrc` is shared between the adapter, which tags each phone view with its row index, and
 * `onClick`. `onClick` uses that index to read the raw mobile number, dial it and send a call-log
 * request.
 */
package cn.quadavan.maindriver.ui.vehicles;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import cn.quadavan.maindriver.http.HttpTask;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VehiclesActivity extends TopBarActivity
{
    /**
     * Starts as an empty object and is replaced in `init` by the parsed extra.
     */
    private JsonObject vehicleInfo = new JsonObject();
    /**
     * Holds one string map per person. List positions match row positions, so `onClick` can index
     * it by the tag set in `getView`.
     */
    private final List<Map<String, String>> adapterSrc = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicles);
        setTopBarTitle("公司车主/司机信息");
        hideSpitLine();
        hideSpitGap();
        hideTopRightIcon();

        init();
    }

    private void init() {
        String json = getIntent().getStringExtra("vehicleInfo");
        vehicleInfo = GsonHelper.fromJson(json, JsonObject.class);

        initView();
    }

    private void initView() {
        findViewById(R.id.rlTitleBar).setBackgroundResource(R.color.ml_bg_blue);
        TextView fivTopLeft = findViewById(R.id.fivTopLeft);
        TextView tvTopTitle = findViewById(R.id.tvTopTitle);
        TextView tvPlatNo = findViewById(R.id.tvPlatNo);
        fivTopLeft.setTextColor(Color.WHITE);
        tvTopTitle.setTextColor(Color.WHITE);
        tvPlatNo.getPaint().setFakeBoldText(true);

        tvPlatNo.setText(GsonHelper.joAsString(vehicleInfo, "vehicleNo"));

        initLv();
    }

    private String getVehicleNo() {
        // Uppercases the plate for the call log, so "ab123" is sent as "AB123". The title shows
        // the plate exactly as it was typed.
        return GsonHelper.joAsString(vehicleInfo, "vehicleNo").toUpperCase();
    }

    private void initLv() {
        final ListView lv = findViewById(R.id.lv);

        JsonElement ele = vehicleInfo.get("data");
        // A missing or non-array `data` field gives an empty list rather than an exception.
        JsonArray array = ele != null && ele.isJsonArray() ? ele.getAsJsonArray() : new JsonArray();
        // Clears existing rows so that calling this again does not duplicate them.
        adapterSrc.clear();
        Observable.fromIterable(array).map(JsonElement::getAsJsonObject).forEach(obj->{
            Map<String, String> map = GsonHelper.toMap(obj, true);
            // Derived keys start with an underscore. Only gender "1" maps to the first label;
            // anything else, including a missing value, gets the second.
            map.put("_sex", "1".equals(map.get("gender")) ? "男" : "女");
            // The row displays a masked form of the number. The raw `mobile` stays in the map for
            // dialing.
            map.put("_tel", MyHelper.fuzzMobile(map.get("mobile")));
            adapterSrc.add(map);
        });

        SimpleAdapter adapter = new SimpleAdapter(VehiclesActivity.this, adapterSrc, R.layout.vehicle_item,
                new String[]{"user_name", "_sex", "_tel"},
                new int[]{R.id.tvName, R.id.tvSex, R.id.tvPhone})
        {
            // Shows the owner and driver badges only for rows whose flag is exactly "1". The phone
            // view is tagged with its position because it is reused across rows.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                View tvOwner = view.findViewById(R.id.tvOwner);
                View tvDriver = view.findViewById(R.id.tvDriver);
                View tvPhone = view.findViewById(R.id.tvPhone);
                Map<String, String> map = adapterSrc.get(position);

                tvOwner.setVisibility("1".equals(map.get("is_owner")) ? View.VISIBLE : View.GONE);
                tvDriver.setVisibility("1".equals(map.get("is_driver")) ? View.VISIBLE : View.GONE);
                tvPhone.setTag(position);

                return view;
            }
        };
        lv.setAdapter(adapter);
    }

    /**
     * Dials first, then records the call on the server.
     */
    private void callPhone(String phone, String name) {
        MyHelper.callMobile(this, phone);
        callPassengerLog(phone, name);
    }

    private void callPassengerLog(String mobile, String name) {
        HashMap<String, String> reqParams = getMyApp().getReqParams();
        // The logged caller is the current user's `driver_id` taken from the shared parameters.
        // `source_type` is fixed at "2".
        reqParams.put("user_id", reqParams.get("driver_id"));
        reqParams.put("carno", getVehicleNo());
        reqParams.put("source_type", "2");
        reqParams.put("call_to_mobile", mobile);
        reqParams.put("call_to_username", name);
        reqParams.put("m", "dy_vehicle");
        reqParams.put("_do", "api_car");
        reqParams.put("_op", "call_log_read");
        // The request is sent with no result callback, so the outcome of the logging request is
        // not handled here.
        HttpTask.launchGet(reqParams, null);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        switch (vid) {
            case R.id.tvPhone:
                // The tag holds the row position set in `getView`. It is used to fetch the
                // unmasked `mobile` and the name for that row.
                int position = Integer.valueOf(v.getTag().toString().trim());
                String phone = adapterSrc.get(position).get("mobile");
                String name = adapterSrc.get(position).get("user_name");
                callPhone(phone, name);
                break;
            default:
                super.onClick(v);
        }
    }
}
