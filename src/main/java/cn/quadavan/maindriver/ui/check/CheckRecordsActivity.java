/*
 * Shows a driver's routine vehicle-check records as a list. queryRecords fetches the records for
 * the driver and plate held in the app's request parameters, adds display fields to each JSON
 * record, appends it to records, and then calls filterRecords to refresh the view. The custom
 * adapter colours each row and shows or hides its parts from those fields. It also tags the
 * clickable views with the record id or row position, which onClick reads back to open check
 * items, record details or a postponement application. The isLastPostpone flag links that last
 * path to onPostResume, which clears and reloads the list after returning.
 */
package cn.quadavan.maindriver.ui.check;

import android.content.Intent;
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
import com.selsaza.p.core.util.ButtonUtils;
import com.selsaza.p.dycom.util.DateUtil;
import com.selsaza.p.dycom.util.NumUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CheckRecordsActivity extends TopBarSelectXlvActivity {

    /**
     * Set when a postponement view is tapped so onPostResume reloads the list; the extra callback
     * passed with queryRecords' request clears it again.
     */
    private boolean isLastPostpone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topbar_select);
        setTopBarTitle("例检记录");
        hideSpitLine();
        showSpitGap();
        initView();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs only after the postponement screen was opened. It empties records, the row source
        // and the month selection, then refetches every month so the rows show the current
        // postponement status.
        if (isLastPostpone) {
            records = new JsonArray();
            adapterSrc.clear();
            adapter.notifyDataSetChanged();
            currentMonth = "";
            queryRecords("全部");
        }
    }

    private void initView() {
        dismissSelectPop();
        MyHelper.setText("例检次数：", this, R.id.tvCountLabel);
        initXlv();
        // initXlv must run before this first query, so the adapter exists when the rows are
        // filled.
        queryRecords("全部");
    }

    private void initXlv() {
        // Binds eight row-map keys to the item views; the underscored keys match the display
        // properties that queryRecords adds to each record.
        adapter = new SimpleAdapter(
                this, adapterSrc,
                R.layout.listview_vehicle_check_item2,
                new String[]{"vehicle_no", "_checkTime", "_total", "_pass", "_is_check", "_checkTimeLabel", "_postponeDate", "_postponeStatus"},
                new int[]{R.id.tvPlatNo, R.id.tvCheckTimeEnd, R.id.tvTotal, R.id.tvPass, R.id.tvIsCheck, R.id.tvCheckTimeLabel, R.id.tvPostponeDate, R.id.tvPostponeStatus}) {
            // Colours are resolved once per adapter rather than on every getView call.
            private int txtRed = getResources().getColor(R.color.ml_text_red);
            private int txtGrey = getResources().getColor(R.color.ml_text_grey);
            private int txtGreen = getResources().getColor(R.color.ml_text_green);
            private int txtOrange = getResources().getColor(R.color.ml_text_orange);
            private int txtOrange2 = getResources().getColor(R.color.ml_text_orange2);

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // The empty-string prefix turns a missing value into the text "null" instead of
                // throwing, so none of the state checks below match it.
                String checkState = "" + adapterSrc.get(position).get("_is_check");
                String postponeStatus = "" + adapterSrc.get(position).get("_postponeStatus");
                String postponeStatusCode = "" + adapterSrc.get(position).get("postpone_status");
                // Codes 1, 5 and 10 are the pending, refused and approved states in
                // transPostponeStatus. Codes 0 and 15 do not count, so those rows hide the
                // postponement block.
                boolean hasPostpone = "1".equals(postponeStatusCode) || "5".equals(postponeStatusCode) || "10".equals(postponeStatusCode);
                JsonObject jo = (JsonObject) adapterSrc.get(position).get("_data");
                String id = GsonHelper.joAsString(jo, "id");
                boolean isCheck = "1".equals(GsonHelper.joAsString(jo, "is_check"));
                TextView tvTotal = view.findViewById(R.id.tvTotal);
                TextView tvPass = view.findViewById(R.id.tvPass);
                TextView tvAdvice = view.findViewById(R.id.tvAdvice);
                TextView tvUnPass = view.findViewById(R.id.tvUnPass);
                TextView tvIsCheck = view.findViewById(R.id.tvIsCheck);
                TextView tvCheckTimeEnd = view.findViewById(R.id.tvCheckTimeEnd);
                TextView tvPostponeStatus = view.findViewById(R.id.tvPostponeStatus);

                //已例检  待例检  脱检
                tvCheckTimeEnd.setTextColor("待例检".equals(checkState) ? txtRed : txtGrey);
                //根据建议维修数量决定背景颜色
                int suggestNum = GsonHelper.joAsInt(jo, "suggest_repair_item_num");
                int unPassNum = GsonHelper.joAsInt(jo, "not_pass_item_num");
                tvAdvice.setText("建议维修：" + suggestNum);
                tvUnPass.setText("不合格：" + unPassNum);
                // A zero count gets grey text on a grey outline; any other count switches to
                // orange for advice or red for failures. For example, 2 failed items shows "不合格：2"
                // in red.
                tvAdvice.setTextColor(suggestNum == 0 ? txtGrey : txtOrange);
                tvAdvice.setBackgroundResource(suggestNum == 0 ? R.drawable.press_grey_stroke_conner5_white : R.drawable.press_orange_stroke5);
                tvUnPass.setTextColor(unPassNum == 0 ? txtGrey : txtRed);
                tvUnPass.setBackgroundResource(unPassNum == 0 ? R.drawable.press_grey_stroke_conner5_white : R.drawable.press_red_stroke5);
                // The badge has three backgrounds: red for an overdue check, green for a completed
                // one, and orange for anything else, including the pending state.
                if ("脱检".equals(checkState)) {
                    tvIsCheck.setBackgroundResource(R.drawable.bottom_conner5_red);
                } else if ("已例检".equals(checkState)) {
                    tvIsCheck.setBackgroundResource(R.drawable.bottom_conner5_green);
                } else {
                    tvIsCheck.setBackgroundResource(R.drawable.bottom_conner5_orange);
                }
                //红色的例检日期
                if (hasPostpone) {
                    // When a postponement exists, the end date stays grey even for a pending
                    // check. A refused postponement turns it red again further down.
                    tvCheckTimeEnd.setTextColor(txtGrey);
                } else {
                    if ("待例检".equals(checkState)) {
                        tvCheckTimeEnd.setTextColor(txtRed);
                    } else {
                        tvCheckTimeEnd.setTextColor(txtGrey);
                    }
                }
                //设置延期状态颜色
                tvPostponeStatus.setTextColor("待审批".equals(postponeStatus) ? txtOrange2 : txtRed);
                //已例检就显示木有延期
                view.findViewById(R.id.llBottom).setVisibility(isCheck ? View.VISIBLE : View.GONE);
                // A checked row shows the bottom bar; an unchecked row shows the divider and the
                // apply-for-postponement button instead.
                view.findViewById(R.id.vSpitLine).setVisibility(!isCheck ? View.VISIBLE : View.GONE);
                View llPostponeStatus = view.findViewById(R.id.llPostponeStatus);
                TextView tvPostpone = view.findViewById(R.id.tvPostpone);
                llPostponeStatus.setVisibility(hasPostpone ? View.VISIBLE : View.GONE);//是否含有延期相关信息
                tvPostpone.setVisibility(!isCheck ? View.VISIBLE : View.GONE);
                //已拒绝给红，已通过给绿
                llPostponeStatus.setTag(position);
                // Position tags let onClick find the row in adapterSrc for detail and postponement
                // taps.
                view.findViewById(R.id.llBody).setTag(position);
                // These override the colours set above. Refused makes both the date and the status
                // red, and approved makes the status green. Pending keeps the orange2 set earlier,
                // and any other status stays red.
                if ("已拒绝".equals(postponeStatus)) {
                    tvCheckTimeEnd.setTextColor(txtRed);
                    tvPostponeStatus.setTextColor(txtRed);
                } else if ("已通过".equals(postponeStatus)) {
                    tvPostponeStatus.setTextColor(txtGreen);
                }
                tvPostpone.setTag(position);
                // For example, status code 15 hides the status block, so the button reads "申请延期".
                // Codes 1, 5 or 10 show the block, and the button reads "再次申请延期".
                tvPostpone.setText(llPostponeStatus.getVisibility() == View.GONE ? "申请延期" : "再次申请延期");
                // The four count views carry the record id, which onClick passes to
                // goToCheckItems. Observable.just with forEach sets the tags synchronously.
                Observable.just(tvTotal, tvPass, tvAdvice, tvUnPass)
                        .forEach(textView -> textView.setTag(id));
                return view;
            }
        };
        // Pull-to-load and pull-to-refresh are off; each query loads the whole list at once.
        xlv.setFastScrollEnabled(false);
        xlv.setAdapter(adapter);
        xlv.setPullLoadEnable(false);
        xlv.setPullRefreshEnable(false);
    }

    @Override
    protected void filterRecords(String month) {
        // After the base filtering, an empty row source triggers a toast. Its wording differs for
        // the all-months value and for a specific month.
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
     * An unknown status code maps to an empty label. That label matches none of getView's named
     * cases, so the status text falls back to red.
     */
    private String transPostponeStatus(String state) {
        switch (state) {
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

    private void queryRecords(String checkDate) {
        // The API expects user_id and carno, so they are copied from the driver_id and
        // license_plate_num entries.
        HashMap<String, String> reqParams = getMyApp().getReqParams();
        reqParams.put("user_id", reqParams.get("driver_id"));
        reqParams.put("carno", reqParams.get("license_plate_num"));
        // The date filter is sent only for a specific month; a blank value or "全部" fetches every
        // record.
        if (StringUtils.isNotBlank(checkDate) && !"全部".equals(checkDate)) {
            reqParams.put("date", checkDate);
        }
        reqParams.put("_do", "api_dingtalk_check");
        reqParams.put("_op", "list");
        reqParams.put("m", "dy_vehicle");
        HttpTask.launchGet(this, reqParams, (response, error) -> {
            // Reads data.data_list from the response and treats each element as a JSON object. The
            // display fields are written onto that same object.
            Observable.fromIterable(response.getAsJsonObject("data").getAsJsonArray("data_list"))
                    .map(JsonElement::getAsJsonObject)
                    .forEach(jo -> {
                        String postponeStatus = transPostponeStatus(GsonHelper.joAsString(jo, "postpone_status"));
                        String checkTime = DateUtil.getDateStringForDate(GsonHelper.joAsString(jo, "actual_check_start_time"), "yyyy-MM-dd HH:mm");
                        String checkTimeStart = DateUtil.getDateStringForDate(GsonHelper.joAsString(jo, "check_time_start"), "yyyy-MM-dd");
                        String checkTimeEnd = DateUtil.getDateStringForDate(GsonHelper.joAsString(jo, "check_time_end"), "yyyy-MM-dd");
                        // Approved postponements use full yyyy-MM-dd dates because their end date
                        // becomes the next check window. Other statuses use the shorter yy/M/d
                        // form.
                        String postponeStartTime = DateUtil.getDateStringForDate(GsonHelper.joAsString(jo, "postpone_start_time"), "已通过".equals(postponeStatus) ? "yyyy-MM-dd" : "yy/M/d");
                        String postponeEndTime = DateUtil.getDateStringForDate(GsonHelper.joAsString(jo, "postpone_end_time"), "已通过".equals(postponeStatus) ? "yyyy-MM-dd" : "yy/M/d");
                        boolean isCheck = "1".equals(GsonHelper.joAsString(jo, "is_check"));
                        boolean isOnTime = "1".equals(GsonHelper.joAsString(jo, "is_overtime"));
                        String createTime = GsonHelper.joAsString(jo, "create_time");
                        // Picks the time label. An approved postponement gives the window from the
                        // scheduled start to the postponement end. A completed check gives the
                        // actual check time. Otherwise the row shows the scheduled window.
                        if ("已通过".equals(postponeStatus)) {
                            jo.addProperty("_checkTimeLabel", "下次例检时间：");
                            jo.addProperty("_checkTime", checkTimeStart + " 至 " + postponeEndTime);
                        } else {
                            if (isCheck) {
                                jo.addProperty("_checkTimeLabel", "例检时间：");
                                jo.addProperty("_checkTime", checkTime);
                            } else {
                                jo.addProperty("_checkTimeLabel", "下次例检时间：");
                                jo.addProperty("_checkTime", checkTimeStart + " 至 " + checkTimeEnd);
                            }
                        }
                        //已例检  待例检  脱检
                        jo.addProperty("_is_check", isCheck ? "已例检" : "待例检");
                        // An is_overtime value of "1" overrides the label and window chosen above.
                        // For example, is_check 0 with is_overtime 1 gives "脱检" with "规定例检时间：",
                        // while a checked record stays "已例检".
                        if (isOnTime) {
                            jo.addProperty("_is_check", isCheck ? "已例检" : "脱检");
                            jo.addProperty("_checkTimeLabel", "规定例检时间：");
                            jo.addProperty("_checkTime", checkTimeStart + " 至 " + checkTimeEnd);
                        }
                        jo.addProperty("_postponeDate", postponeStartTime + " 至 " + postponeEndTime);
                        jo.addProperty("_postponeStatus", postponeStatus);
                        jo.addProperty("_total", "检测项：" + GsonHelper.joAsString(jo, "check_item_num"));
                        jo.addProperty("_pass", "合格：" + GsonHelper.joAsString(jo, "did_pass_item_num"));
                        // Derives the record's creation month as yyyy-MM from create_time.
                        jo.addProperty("_month_pro", DateUtil.getDateStringForDate(createTime, "yyyy-MM"));
                        records.add(jo);
                    });
            // Filtering runs once, after every record is appended, with the same checkDate that
            // was sent.
            filterRecords(checkDate);
        }, () -> isLastPostpone = false);
    }


    /**
     * Fetches the item list for one record id. It hands the whole response as a JSON string, plus
     * the tab title chosen by the tapped count, to CheckItemsActivity.
     */
    private void goToCheckItems(String id, String tabName) {
        Map<String, String> reqParams = getMyApp().getReqParams("api_dingtalk_check", "items");
        reqParams.put("user_id", reqParams.get("driver_id"));
        reqParams.put("id", id);
        reqParams.put("m", "dy_vehicle");
        HttpTask.launchGet(this, reqParams, (response, error) -> {
            Intent intent = new Intent(this, CheckItemsActivity.class);
            intent.putExtra("data", response.toString());
            intent.putExtra("tabName", tabName);
            startActivity(intent);
        });
    }

    /**
     * Requests the record's detail using the row's id entry, then passes the response's data
     * object as a string to CheckRecordDetailActivity.
     */
    private void goToRecordDetail(int position) {
        Map<String, String> reqParams = getMyApp().getReqParams("api_dingtalk_check", "info");
        reqParams.put("user_id", reqParams.get("driver_id"));
        reqParams.put("id", "" + adapterSrc.get(position).get("id"));
        reqParams.put("m", "dy_vehicle");
        HttpTask.launchGet(this, reqParams, (response, error) -> {
            JsonObject data = response.get("data").getAsJsonObject();
            Intent intent = new Intent(this, CheckRecordDetailActivity.class);
            intent.putExtra("detail", "" + data);
            startActivity(intent);
        });
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped so one tap does not start duplicate requests or screens.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvTotal:
                goToCheckItems(v.getTag().toString(), "总检测项");
                break;
            case R.id.tvPass:
                goToCheckItems(v.getTag().toString(), "合格项");
                break;
            case R.id.tvAdvice:
                goToCheckItems(v.getTag().toString(), "建议维修项");
                break;
            case R.id.tvUnPass:
                goToCheckItems(v.getTag().toString(), "不合格项");
                break;
            case R.id.llBody:
                goToRecordDetail(Integer.parseInt(v.getTag().toString()));
                break;
            case R.id.llPostponeStatus:
            case R.id.tvPostpone:
                isLastPostpone = true;
                int pos = NumUtil.getInt(v.getTag());
                // Guards against a position tag that no longer fits the row source, such as one
                // left from before a reload.
                if (pos >= adapterSrc.size()) {
                    return;
                }
                Intent intent = new Intent(this, ApplyPostponeActivity.class);
                intent.putExtra("detail", adapterSrc.get(pos).get("_data").toString());
                startActivity(intent);
                break;
            default:
                // Any other view id falls back to the base activity's handling.
                super.onClick(v);
                break;
        }
    }

}
