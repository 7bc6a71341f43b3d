/*
 * Lists a driver's vehicle routine-check records and opens the screens for their check items,
 * details and postponement requests. queryRecords builds a request from the app's transaction
 * params, adds display fields prefixed with an underscore to each returned item, appends it to the
 * inherited records array and then calls filterRecords. The adapter's getView colours and shows or
 * hides parts of each row by check and postponement status, and stores the row position or record
 * id as view tags. onClick reads those tags to start the follow-up requests. isLastPostpone links
 * opening the postpone form to a full reload in onPostResume.
 */
package com.selsaza.p.dydriver.ui.vehicle.check;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.selsaza.p.core.http.HpTask;
import com.selsaza.p.core.util.ButtonUtils;
import com.selsaza.p.dycom.common.MyHelper;
import com.selsaza.p.dycom.http.DyHpTask;
import com.selsaza.p.dydriver.R;
import com.selsaza.p.dydriver.ui.base.TopBarSelectXlvActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import org.apache.commons.lang3.StringUtils;

import static com.selsaza.p.core.util.GsonHelperKt.joAsInt;
import static com.selsaza.p.core.util.GsonHelperKt.joAsString;
import static com.selsaza.p.dycom.util.DateUtil.getDateStringForDate;
import static com.selsaza.p.dycom.util.NumUtil.getInt;
import static com.selsaza.p.dydriver.DriverApplicationKt.getDriverApp;
import static org.apache.commons.lang3.StringUtils.isNotBlank;

public class CheckRecordsActivity extends TopBarSelectXlvActivity {

    /**
     * Set to true when the postpone form is opened; while it is true, each onPostResume reloads
     * the list. It is cleared by the first callback given to launchTrans in queryRecords.
     */
    private boolean isLastPostpone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_topbar_select);

        setTopBarTitle("例检记录");
        hideSpitLine();
        showSpitGap();
        setAndroidNativeLightStatusBar(true);

        initView();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if(isLastPostpone) {
            // records, adapterSrc and currentMonth are all reset before the query, because
            // queryRecords only appends to records and would otherwise add the fresh items to the
            // stale ones.
            records = new JsonArray();
            adapterSrc.clear();
            adapter.notifyDataSetChanged();
            currentMonth = "";
            queryRecords("全部");
        }
    }

    private void initView() {
        dismissSelectPop();
        MyHelper.setText("例检次数：",this, R.id.tvCountLabel);

        initXlv();
        queryRecords("全部");

    }

    private void initXlv() {
        // The keys and view ids pair by index (8 and 8), so both arrays must be edited together.
        adapter = new SimpleAdapter(this, adapterSrc, R.layout.driver_vehicle_check_item,
                new String[]{"vehicle_no","_checkTime", "_total", "_pass", "_is_check", "_checkTimeLabel", "_postponeDate", "_postponeStatus"},
                new int[]{R.id.tvPlatNo, R.id.tvCheckTimeEnd, R.id.tvTotal, R.id.tvPass, R.id.tvIsCheck, R.id.tvCheckTimeLabel, R.id.tvPostponeDate, R.id.tvPostponeStatus}){
            // Colours are resolved once per adapter instance, not on every getView call.
            private int txtRed = getResources().getColor(R.color.dy_text_red);
            private int txtGrey = getResources().getColor(R.color.dy_text_grey);
            private int txtGreen = getResources().getColor(R.color.dy_text_green);
            private int txtOrange = getResources().getColor(R.color.dy_text_orange);
            private int txtOrange2 = getResources().getColor(R.color.dy_text_orange2);

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View convertview = super.getView(position, convertView, parent);
                // Concatenating with "" turns a missing map value into the string "null" instead
                // of throwing, so the comparisons below just fail to match.
                String checkStatus = adapterSrc.get(position).get("_is_check") + "";//已例检、待例检、脱检
                String postponeStatus = adapterSrc.get(position).get("_postponeStatus") + "";
                String postponeStatusCode = adapterSrc.get(position).get("postpone_status") + "";
                // Codes 1, 5 and 10 are the ones transPostponeStatus maps to pending, rejected and
                // approved. Any of them counts as an existing postponement and shows the postpone
                // block.
                boolean isPostpone = "1".equals(postponeStatusCode) || "5".equals(postponeStatusCode) || "10".equals(postponeStatusCode);//延期中
                // The row map must hold the raw item as a JsonObject under "_data", or this cast
                // and the joAsString calls below fail.
                JsonObject data = (JsonObject) adapterSrc.get(position).get("_data");

                String checkRecordId = joAsString(data, "id");
                boolean isCheck = "1".equals(joAsString(data, "is_check"));

                TextView tvTotal = convertview.findViewById(R.id.tvTotal);
                TextView tvPass = convertview.findViewById(R.id.tvPass);
                TextView tvAdvice = convertview.findViewById(R.id.tvAdvice);
                TextView tvUnPass = convertview.findViewById(R.id.tvUnPass);
                TextView tvIsCheck = convertview.findViewById(R.id.tvIsCheck);
                TextView tvCheckTimeEnd = convertview.findViewById(R.id.tvCheckTimeEnd);
                TextView tvPostponeStatus = convertview.findViewById(R.id.tvPostponeStatus);
                tvCheckTimeEnd.setTextColor("待例检".equals(checkStatus) ? txtRed : txtGrey);

                int num2Advice = joAsInt(data, "suggest_repair_item_num");
                int num2UnPass = joAsInt(data, "not_pass_item_num");

                // Both counts take the grey style at zero and the warning style otherwise. For
                // example, not_pass_item_num 2 gives red text with a red stroke.
                tvAdvice.setText("建议维修："+num2Advice);
                tvUnPass.setText("不合格："+num2UnPass);
                tvAdvice.setTextColor(num2Advice == 0 ? txtGrey : txtOrange);
                tvAdvice.setBackgroundResource(num2Advice == 0 ? R.drawable.dy_press_grey_stroke_conner5_white : R.drawable.dy_press_orange_stroke5);
                tvUnPass.setTextColor(num2UnPass == 0 ? txtGrey : txtRed);
                tvUnPass.setBackgroundResource(num2UnPass == 0 ? R.drawable.dy_press_grey_stroke_conner5_white : R.drawable.dy_press_red_stroke5);

                if("脱检".equals(checkStatus)){
                    tvIsCheck.setBackgroundResource(R.drawable.dy_bottom_conner5_red);
                }else if("已例检".equals(checkStatus)){
                    tvIsCheck.setBackgroundResource(R.drawable.dy_bottom_conner5_green);
                }else{
                    tvIsCheck.setBackgroundResource(R.drawable.dy_bottom_conner5_orange);
                }

                // This runs after the colour set above and overrides it, so a row with a
                // postponement always starts grey here.
                if(isPostpone){
                    tvCheckTimeEnd.setTextColor(txtGrey);
                }else{
                    tvCheckTimeEnd.setTextColor("待例检".equals(checkStatus) ? txtRed : txtGrey);
                }

                // Any postpone status other than pending starts red; the chain below can then turn
                // it green for approved.
                tvPostponeStatus.setTextColor("待审批".equals(postponeStatus) ? txtOrange2 : txtRed);

                // Only completed checks show the bottom bar of item counts; the split line takes
                // its place otherwise.
                convertview.findViewById(R.id.llBottom).setVisibility(isCheck ? View.VISIBLE : View.GONE);
                convertview.findViewById(R.id.vSpitLine).setVisibility(isCheck ? View.GONE : View.VISIBLE);
                View llPostponeStatus = convertview.findViewById(R.id.llPostponeStatus);
                TextView tvPostpone = convertview.findViewById(R.id.tvPostpone);
                llPostponeStatus.setVisibility(isPostpone ? View.VISIBLE : View.GONE);
                tvPostpone.setVisibility(isCheck ? View.GONE : View.VISIBLE);
                // Positions are stored as tags because one click handler serves every row; onClick
                // maps each tag back to adapterSrc.
                llPostponeStatus.setTag(position);
                convertview.findViewById(R.id.llBody).setTag(position);

                // This runs last, so a rejected postponement forces the deadline red even when
                // isPostpone set it grey above.
                if("已拒绝".equals(postponeStatus)){
                    tvCheckTimeEnd.setTextColor(txtRed);
                    tvPostponeStatus.setTextColor(txtRed);
                }else if("已通过".equals(postponeStatus)){
                    tvPostponeStatus.setTextColor(txtGreen);
                }

                tvPostpone.setTag(position);
                // The label follows isPostpone through the visibility just set. For example,
                // postpone_status "5" shows the block, so the button reads as a repeat request.
                tvPostpone.setText(llPostponeStatus.getVisibility() == View.GONE ? "申请延期" : "再次申请延期");

                // The four count views carry the record id rather than the position, since
                // goToCheckItems needs only the id.
                Observable.just(tvTotal, tvPass, tvAdvice, tvUnPass)
                        .forEach(view -> {
                            view.setTag(checkRecordId);
                        });

                return convertview;
            }
        };
        // The list shows one fetched batch: pull-to-load and pull-to-refresh are both turned off.
        xlv.setFastScrollEnabled(false);
        xlv.setAdapter(adapter);
        xlv.setPullLoadEnable(false);
        xlv.setPullRefreshEnable(false);
    }

    @Override
    protected void filterRecords(String month) {
        // The superclass filter runs first, so the empty check sees the result after filtering.
        // The toast wording differs for the all-months filter and for a single month.
        super.filterRecords(month);
        if (adapterSrc.isEmpty()) {
            if ("全部".equals(month)) {
                toastMsg("该车辆没有例检记录");
            } else {
                toastMsg("该车辆" + month + "月内没有例检记录");
            }
        }
    }

    /**
     * Turns the numeric postpone code into the label that getView and queryRecords compare
     * against. Unlisted codes give "", which matches none of those labels.
     */
    private String transPostponeStatus(String postponeStatus) {
        switch (postponeStatus) {
            case "0":
                return "无申请";
            case "1":
                return "待审批";
            case "5":
                return "已拒绝";
            case "10":
                return "已通过";
            case "15":
                return "已完成";
            default:
                return "";
        }
    }


    private void queryRecords(String filterMonth) {
        // The app params give license_plate_num and driver_id, which are copied to carno and
        // user_id for this endpoint.
        JsonObject postParams = getDriverApp(this).getRepairTransParams("api_dingtalk_check", "list");
        JsonElement vehicleNo = postParams.get("license_plate_num");
        postParams.add("carno", vehicleNo);
        // A real month filter is sent twice, as search_year_month and as date. Blank or all-months
        // sends neither, so the server returns every record.
        if (isNotBlank(filterMonth) && !"全部".equals(filterMonth)) {
            postParams.addProperty("search_year_month", filterMonth);
        }

        JsonElement userId = postParams.get("driver_id");
        postParams.add("user_id", userId);
        if (isNotBlank(filterMonth) && !"全部".equals(filterMonth)) {
            postParams.addProperty("date", filterMonth);
        }

        postParams.addProperty("m", "dy_vehicle");
        new DyHpTask().launchTrans(this, postParams, () -> isLastPostpone = false, rsp -> {
            // Items come from the data_list array inside the object under PRO_DATA. Each one is
            // mutated in place and appended to records, and filtering runs only after all of them
            // are added.
            Observable.fromIterable(rsp.getAsJsonObject(HpTask.Companion.getPRO_DATA()).getAsJsonArray("data_list"))
                    .map(JsonElement::getAsJsonObject)
                    .forEach(item -> {

                        String postponeStatus = transPostponeStatus(joAsString(item, "postpone_status"));
                        String actualCheckStart = getDateStringForDate(joAsString(item, "actual_check_start_time"), "yyyy-MM-dd HH:mm");
                        String checkStart = getDateStringForDate(joAsString(item, "check_time_start"), "yyyy-MM-dd");
                        String checkEnd = getDateStringForDate(joAsString(item, "check_time_end"), "yyyy-MM-dd");
                        // An approved postponement shows full yyyy-MM-dd dates; every other status
                        // shows the short yy/M/d form.
                        String postponeStart = getDateStringForDate(joAsString(item, "postpone_start_time"), "已通过".equals(postponeStatus) ? "yyyy-MM-dd" : "yy/M/d");
                        String postponeEnd = getDateStringForDate(joAsString(item, "postpone_end_time"), !"已通过".equals(postponeStatus) ? "yy/M/d" : "yyyy-MM-dd");
                        boolean isCheck = "1".equals(joAsString(item, "is_check"));//是否例检完成
                        boolean isOvertime = "1".equals(joAsString(item, "is_overtime"));//是否脱检
                        String createdTime = joAsString(item, "created_at");
                        // The check-time label is chosen in this order: an approved postponement
                        // runs from the check start to the postpone end, an unfinished check shows
                        // its window, and a finished one shows its actual start time.
                        if ("已通过".equals(postponeStatus)) {
                            item.addProperty("_checkTimeLabel", "下次例检时间：");
                            item.addProperty("_checkTime", checkStart + " 至 " + postponeEnd);
                        } else if (!isCheck) {
                            item.addProperty("_checkTimeLabel", "下次例检时间：");
                            item.addProperty("_checkTime", checkStart + " 至 " + checkEnd);
                        } else {
                            item.addProperty("_checkTimeLabel", "例检时间：");
                            item.addProperty("_checkTime", actualCheckStart);
                        }


                        item.addProperty("_is_check", isCheck ? "已例检" : "待例检");
                        // Overtime overrides the choice above even for approved postponements. For
                        // example, is_check "0", is_overtime "1" and an approved postponement give
                        // the overdue status and the original start-to-end window.
                        if (isOvertime) {
                            item.addProperty("_is_check", isCheck ? "已例检" : "脱检");
                            item.addProperty("_checkTimeLabel", "规定例检时间：");
                            item.addProperty("_checkTime", checkStart + " 至 " + checkEnd);
                        }
                        item.addProperty("_postponeDate", postponeStart + " 至 " + postponeEnd);
                        item.addProperty("_postponeStatus", postponeStatus);
                        item.addProperty("_total", "检测项：" + joAsString(item, "check_item_num"));
                        item.addProperty("_pass", "合格：" + joAsString(item, "did_pass_item_num"));
                        // This keeps the first seven characters of created_at, the yyyy-MM part
                        // when the value starts that way.
                        item.addProperty("_month_pro", StringUtils.substring(createdTime, 0, 7));
                        records.add(item);
                    });

            filterRecords(filterMonth);
        });
    }

    /**
     * @param type 检测项标题1.总检测项 2.合格项 3.建议维修 4.不合格项
     */
    private void goToCheckItems(String checkId, String type) {
        // The record id is sent both as check_record_id and as id. The whole response goes to
        // CheckItemsActivity as a string, with the tab title as its own extra.
        JsonObject postParams = getDriverApp(this).getRepairTransParams("api_dingtalk_check", "items");
        postParams.addProperty("check_record_id", checkId);
        JsonElement userId = postParams.get("driver_id");
        postParams.add("user_id", userId);
        postParams.addProperty("id", checkId);
        postParams.addProperty("m", "dy_vehicle");
        new DyHpTask().launchTrans(this, postParams, null, rsp -> {
            Intent intent = new Intent(this, CheckItemsActivity.class);
            intent.putExtra("data", "" + rsp.toString());
            intent.putExtra("tabName", type);//检测项标题
            startActivity(intent);
        });
    }

    private void goToRecordDetail(int position) {
        // This uses the plain checkDetail transaction, not the repair params. It reads "id" from
        // the row map and passes only the response's data object on as a string.
        JsonObject postParams = getDriverApp(this).getTransParams("checkDetail");
        postParams.addProperty("id", adapterSrc.get(position).get("id") + "");
        new DyHpTask().launchTrans(this, postParams, null, rsp -> {
            JsonObject detail = rsp.get("data").getAsJsonObject();
            Intent intent = new Intent(this, CheckDetailActivity.class);
            intent.putExtra("detail", detail + "");
            startActivity(intent);
        });
    }




    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped, so one tap does not start two requests or screens.
        if (ButtonUtils.isFastDoubleClick())
            return;

        switch (v.getId()) {
            case R.id.llBody:
                // The position tag is an Integer; it is turned into a string for getInt.
                goToRecordDetail(getInt(v.getTag().toString()));
                break;
            case R.id.tvTotal:
                goToCheckItems(v.getTag().toString(), "总检测项");
                break;
            case R.id.tvAdvice:
                goToCheckItems(v.getTag().toString(), "建议维修项");
                break;
            case R.id.tvPass:
                goToCheckItems(v.getTag().toString(), "合格项");
                break;
            case R.id.tvUnPass:
                goToCheckItems(v.getTag().toString(), "不合格项");
                break;
            case R.id.llPostponeStatus:
            case R.id.tvPostpone:
                // The flag is set before the bounds check below, so it is already true even when
                // that check returns early.
                isLastPostpone = true;
                int pos = getInt(v.getTag());
                // Skips a position that no longer fits in adapterSrc.
                if(pos >= adapterSrc.size()){
                    return;
                }
                Intent intent = new Intent(this, ApplyPostponeActivity.class);
                intent.putExtra("detail", adapterSrc.get(pos).get("_data").toString());
                startActivity(intent);
                break;

            default:
                // Any other view id is left to the superclass handler.
                super.onClick(v);
                break;
        }
    }
}
