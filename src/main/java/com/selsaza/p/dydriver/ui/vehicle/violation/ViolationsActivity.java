/*
 * Lists the driver's violation records and opens one in a detail screen. queryRecords builds a
 * request from the app's transaction params, sorts the returned rows newest first and adds display
 * fields prefixed with an underscore. It pushes them into the inherited records list, and
 * filterRecords then fills adapterSrc, which the list adapter reads. A tap on a row body reaches
 * onClick with the row position stored as the view tag, and goToViolationDetail sends that row's
 * JSON to ViolationDetailActivity, which binds each key to a TextView tagged with it.
 */
package com.selsaza.p.dydriver.ui.vehicle.violation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.selsaza.p.core.http.HpTask;
import com.selsaza.p.core.util.GsonHelper;
import com.selsaza.p.core.util.GsonHelperKt;
import com.selsaza.p.dycom.common.MyHelper;
import com.selsaza.p.dycom.http.DyHpTask;
import com.selsaza.p.dycom.util.DateUtil;
import com.selsaza.p.dydriver.DriverApplication;
import com.selsaza.p.dydriver.DriverApplicationKt;
import com.selsaza.p.dydriver.R;
import com.selsaza.p.dydriver.ui.base.TopBarSelectXlvActivity;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

public class ViolationsActivity extends TopBarSelectXlvActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.driver_topbar_select);
        setAndroidNativeLightStatusBar(true);
        setTopBarTitle("违章记录");

        initView();
    }

    private void initView() {

        MyHelper.setText("违章次数：", ViolationsActivity.this, R.id.tvCountLabel);

        // The adapter must exist before queryRecords, because the request's callback reads
        // adapter.getCount().
        initXlv();
        dismissSelectPop();
        queryRecords();
    }

    private void initXlv() {

        // Paging and pull-to-refresh are off because all records come back from a single request.
        xlv.setPullLoadEnable(false);
        xlv.setPullRefreshEnable(false);

        xlv.setPadding(0, 0, 0, 0);

        // SimpleAdapter copies the value under each key of a row map into the view at the same
        // index of the id array, so the two arrays must keep the same order.
        adapter = new SimpleAdapter(this, adapterSrc, R.layout.driver_violation_item,
                new String[]{
                        "vehicle_no",
                        "_is_overtime",
                        "_status",
                        "_is_payment",
                        "_violation_time"
                },
                new int[]{
                        R.id.tvPlatNo,
                        R.id.tvIsOverTime,
                        R.id.tvStatus,
                        R.id.tvIsPay,
                        R.id.tvViolationTime
                }) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                // Prefixing with an empty string turns a missing value into the text "null" rather
                // than failing, and that text simply matches neither label below.
                String overTime = "" + adapterSrc.get(position).get("_is_overtime");
                String status = "" + adapterSrc.get(position).get("_status");
                TextView tvOverTime = (TextView) view.findViewById(R.id.tvIsOverTime);
                TextView tvStatus = (TextView) view.findViewById(R.id.tvStatus);

                // Colours follow the label text produced in queryRecords: overtime is red and not
                // overtime is green.
                tvOverTime.setTextColor(
                        getResColor("已超时".equals(overTime)
                                ? R.color.dy_text_red : R.color.dy_text_green)
                );

                tvStatus.setTextColor(
                        getResColor("未处理".equals(status)
                                ? R.color.dy_text_red : R.color.dy_text_black)
                );

                View llBody = view.findViewById(R.id.llBody);
                // Views are recycled, so the position tag is rewritten on every bind and the click
                // handler reads the current one.
                llBody.setTag(position);

                // A recycled view already has its listener, so it is attached only once per view.
                if (!llBody.hasOnClickListeners()) {
                    llBody.setOnClickListener(vi -> ViolationsActivity.this.onClick(vi));
                }

                return view;
            }
        };
        xlv.setAdapter(adapter);
    }

    private void queryRecords() {

        JsonObject params = DriverApplicationKt.getDriverApp(this).getRepairTransParams(
                "api_dingtalk_violation", "list");
        // Copies driver_id and license_plate_num from the app params into the same request under
        // the names user_id and carno.
        params.add("user_id", params.get("driver_id"));
        params.add("carno", params.get("license_plate_num"));
        params.addProperty("m", "dy_vehicle");

        // The first lambda shows the no-result view only when the adapter holds no rows. The
        // second lambda handles the response.
        new DyHpTask().launchTrans(
                this,
                params,
                () -> findViewById(R.id.tvNoResult).setVisibility(
                        0 == adapter.getCount() ? View.VISIBLE : View.GONE
                ),
                resultJo -> {

                    // A response without a data member adds no records.
                    if (!resultJo.has("data")) return;

                    Observable.fromIterable(resultJo.getAsJsonObject(HpTask.Companion.getPRO_DATA()).getAsJsonArray("data_list"))
                            .sorted((jo1, jo2) -> {
                                int time1 = GsonHelperKt.joAsInt(jo1, "violation_time");
                                int time2 = GsonHelperKt.joAsInt(jo2, "violation_time");
                                return time2 - time1;
                            })
                            .map(jo -> jo.getAsJsonObject())
                            .forEach(data -> {

                                // Only the string "1" selects the positive label. Any other value,
                                // including a missing field, selects the negative one.
                                data.addProperty("_is_overtime", "1".equals(GsonHelperKt.joAsString(data, "is_overtime")) ? "已超时" : "未超时");
                                data.addProperty("_is_payment", "1".equals(GsonHelperKt.joAsString(data, "is_payment")) ? "已缴费" : "未缴费");
                                data.addProperty("_status", "1".equals(GsonHelperKt.joAsString(data, "status")) ? "已处理" : "未处理");
                                data.addProperty("_violation_time", DateUtil.getDateStringForDate(GsonHelperKt.joAsString(data, "violation_time"), "yyyy-MM-dd HH:mm")
                                        + " " + params.get("driver_name") + "的座驾");
                                // The violation time is also kept as a yyyy-MM month string.
                                data.addProperty("_month_pro", DateUtil.getDateStringForDate(GsonHelperKt.joAsString(data, "violation_time"), "yyyy-MM"));

                                records.add(data);
                            });

                    // "全部" selects every record. The override below reports an empty result.
                    filterRecords("全部");
                }
        );
    }

    @Override
    protected void filterRecords(String lpn) {
        super.filterRecords(lpn);

        // An empty result gets one message for the all-records choice and a message naming the
        // chosen month for any other choice.
        if (adapterSrc.isEmpty()) {
            if ("全部".equals(lpn)) {
                toastMsg("该车辆没有违章记录");
            } else {
                toastMsg("该车辆" + lpn + "月内没有违章记录");
            }
        }
    }

    private void goToViolationDetail(int position) {

        DriverApplication app = DriverApplicationKt.getDriverApp(this);

        // The row map keeps the original record JSON under "_data".
        JsonObject jo = (JsonObject) adapterSrc.get(position).get("_data");
        JsonObject detail = GsonHelper.INSTANCE.fromObject(jo);
        // The overtime flag becomes a coloured HTML fragment, which the detail screen renders
        // through Html.fromHtml.
        detail.addProperty("_is_overtime", "1".equals(GsonHelperKt.joAsString(detail, "is_overtime"))
                ? "<font color=\'#FF6F41\'>是</font>" : "<font color=\'#6BCC03\'>否</font>");

        detail.addProperty("_vehicle_owner", app.getUserName());
        // The timestamps are formatted here because the detail screen shows values as given,
        // without converting them.
        detail.addProperty("violation_time", DateUtil.getDateStringForDate(GsonHelperKt.joAsString(detail, "violation_time"), "yyyy-MM-dd HH:mm"));
        detail.addProperty("violation_handling_time", DateUtil.getDateStringForDate(GsonHelperKt.joAsString(detail, "violation_handling_time"), "yyyy-MM-dd HH:mm"));

        Intent intent = new Intent(this, ViolationDetailActivity.class);
        intent.putExtra("layout", R.layout.activity_violation_detail);
        intent.putExtra("topBarTitle", "记录详情");
        intent.putExtra("showSpitGap", true);
        intent.putExtra("detail", detail.toString());

        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

        // Only row bodies use the llBody id, and their tag holds the position set in getView.
        if (v.getId() == R.id.llBody) {
            goToViolationDetail(Integer.parseInt("" + v.getTag()));
        } else {
            super.onClick(v);
        }
    }
}
