/*
 * Loads the current user's violation records for their vehicle and shows them, newest first, in a
 * list with a month filter supplied by `TopBarSelectXlvActivity`. `onCreate` styles the bar, and
 * `initView` sets up the list and closes the filter popup before starting the query. The reply is
 * sorted, given display-ready fields and added to the inherited `records`. Calling
 * `filterRecords("全部")` then fills `adapterSrc` and shows a toast when the result is empty.
 * Tapping a row reads that row's `_data` object, reformats it and opens it in
 * `TopBarShowDetailActivity`.
 */
package cn.quadavan.maindriver.ui.violation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import cn.quadavan.maindriver.http.HttpTask;
import cn.quadavan.maindriver.ui.TopBarSelectXlvActivity;
import cn.quadavan.maindriver.ui.TopBarShowDetailActivity;
import com.selsaza.p.dycom.util.DateUtil;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.HashMap;

public class ViolationsActivity extends TopBarSelectXlvActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topbar_select);

        setBarBackgroundColor(Color.WHITE);
        setAndroidNativeLightStatusBar(true);

        setTopBarTitle("违章记录");
        initView();
    }

    private void initView() {
        MyHelper.setText("违章次数：", this, R.id.tvCountLabel);

        initXlv();
        // Closes the inherited filter popup before any data has loaded.
        dismissSelectPop();

        queryRecords();
    }

    private void initXlv() {
        // Paging and pull-to-refresh are off because one request loads the whole list.
        xlv.setPullLoadEnable(false);
        xlv.setPullRefreshEnable(false);
        xlv.setPadding(0,0,0,0);

        adapter = new SimpleAdapter(this, adapterSrc, R.layout.violation_item,
                new String[]{"vehicle_no", "_is_overtime", "_status", "_is_payment", "_violation_time"},
                new int[]{R.id.tvPlatNo, R.id.tvIsOverTime, R.id.tvStatus, R.id.tvIsPay, R.id.tvViolationTime}){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                // The `"" +` prefix turns a missing value into the text "null" instead of
                // throwing.
                String is_overtime = "" + adapterSrc.get(position).get("_is_overtime");
                String status = "" + adapterSrc.get(position).get("_status");
                TextView tvIsOverTime = (TextView)v.findViewById(R.id.tvIsOverTime);
                TextView tvStatus = (TextView)v.findViewById(R.id.tvStatus);
                // Overdue records are drawn in red and others in green. Unhandled status is drawn
                // in red and any other status in black.
                tvIsOverTime.setTextColor(getColor("已超时".equals(is_overtime) ? R.color.ml_text_red : R.color.ml_text_green));
                tvStatus.setTextColor(getColor(!"未处理".equals(status) ? R.color.ml_text_black : R.color.ml_text_red));

                View llBody = v.findViewById(R.id.llBody);
                // The tag is updated on every bind because recycled row views are reused for
                // different positions. The listener is attached only once per view and reads this
                // tag when clicked.
                llBody.setTag(position);
                if (!llBody.hasOnClickListeners()) { llBody.setOnClickListener(vv->onClick(vv)); }

                return v;
            }
        };
        xlv.setAdapter(adapter);
    }

    private void queryRecords() {
        final HashMap<String, String> reqParams = getMyApp().getReqParams();
        // Both the user and the plate come from the shared parameters (`driver_id`,
        // `license_plate_num`), so the query always covers the logged-in driver's own vehicle.
        reqParams.put("user_id", reqParams.get("driver_id"));
        reqParams.put("carno", reqParams.get("license_plate_num"));
        reqParams.put("m", "dy_vehicle");
        reqParams.put("_do", "api_dingtalk_violation");
        reqParams.put("_op", "list");
        HttpTask.launchGet(this, reqParams, (data, errMsg) -> {
            // A reply without `data` leaves the list as it is and shows no toast.
            if (!data.has("data")) { return; }

            // newest violations first
            Observable.fromIterable(data.getAsJsonArray("data")).sorted((v1, v2) -> {
                // Sorts in descending order by integer subtraction. For example, comparing times
                // 200 and 100 gives 100 - 200 = -100, so the record at 200 comes first.
                int v1_time = GsonHelper.joAsInt(v1, "violation_time");
                int v2_time = GsonHelper.joAsInt(v2, "violation_time");
                return v2_time - v1_time;
            }).map(JsonElement::getAsJsonObject).forEach(obj->{
                // Each display field gets an underscore key so the raw "1"/other flags stay
                // unchanged for the detail screen.
                obj.addProperty("_is_overtime", "1".equals(GsonHelper.joAsString(obj, "is_overtime")) ? "已超时" : "未超时");
                obj.addProperty("_is_payment", "1".equals(GsonHelper.joAsString(obj, "is_payment")) ? "已缴费" : "未缴费");
                obj.addProperty("_status", "1".equals(GsonHelper.joAsString(obj, "status")) ? "已处理" : "未处理");
                // Appends the driver's name from the same request map. The map is captured by the
                // callback, so it still holds `driver_name`.
                obj.addProperty("_violation_time", DateUtil.getDateStringForDate(
                        GsonHelper.joAsString(obj, "violation_time"),"yyyy-MM-dd HH:mm") + " " + reqParams.get("driver_name") + "的座驾");
                // A `yyyy-MM` month value is stored in `_month_pro` on every record.
                obj.addProperty("_month_pro", DateUtil.getDateStringForDate(GsonHelper.joAsString(obj, "violation_time"), "yyyy-MM"));

                records.add(obj);
            });
            // Shows all records once loading is done. The override below handles the empty case.
            filterRecords("全部");
        });
    }

    @Override
    protected void filterRecords(String fillter) {
        super.filterRecords(fillter);

        if (adapterSrc.isEmpty()) {
            // Uses the generic empty message for the all filter, and a message that names the
            // month for any other filter.
            if ("全部".equals(fillter)) { toastMsg("该车辆没有违章记录"); }
            else { toastMsg("该车辆" + fillter + "月内没有违章记录"); }
        }
    }

    private void goToViolationDetail(int position) {
        // Reads the JSON object kept under `_data` in the tapped row's map.
        JsonObject obj = GsonHelper.fromObject((JsonObject) adapterSrc.get(position).get("_data"));
        // The detail screen gets HTML font markup: an orange "是" for overdue records and a green
        // "否" for the rest.
        obj.addProperty("_is_overtime", "1".equals(GsonHelper.joAsString(obj, "is_overtime"))
                ? "<font color='#FF6F41'>是</font>" : "<font color='#6BCC03'>否</font>");
        String driverName = getMyApp().getDriverName();
        obj.addProperty("_vehicle_owner", driverName);
        // The violation and handling times are overwritten in place with `yyyy-MM-dd HH:mm` text
        // for display.
        obj.addProperty("violation_time", DateUtil.getDateStringForDate(
                GsonHelper.joAsString(obj, "violation_time"),"yyyy-MM-dd HH:mm"));
        obj.addProperty("violation_handling_time", DateUtil.getDateStringForDate(
                GsonHelper.joAsString(obj, "violation_handling_time"),"yyyy-MM-dd HH:mm"));

        // Opens the generic detail screen with the layout id, its title, a spit-gap flag and the
        // JSON to show.
        Intent intent = new Intent(this, TopBarShowDetailActivity.class);
        intent.putExtra("layout", R.layout.activity_violation_detail);
        intent.putExtra("topBarTitle", "记录详情");
        intent.putExtra("showSpitGap", true);
        intent.putExtra("detail", obj.toString());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        switch (vid) {
            case R.id.llBody:
                // The row's tag is its position in `adapterSrc`, set in `getView`.
                goToViolationDetail(Integer.parseInt("" + v.getTag()));
                break;
            default:
                super.onClick(v);
        }
    }
}
