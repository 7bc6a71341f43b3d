/*
 * Shows one check record that arrives as a JSON string in the "detail" extra. init parses it,
 * lifts the nested "postpone" object's fields to the top level under a "YQ_" prefix and adds
 * formatted date fields. initView then puts each top-level value into the TextView tagged with the
 * same key, colours the status fields, shows or hides the postpone sections and loads up to four
 * vehicle photos into the inherited photo list. Item-row clicks fetch check items over HTTP and
 * open CheckItemsActivity with a tab name, while the postpone button hands the enriched JSON to
 * ApplyPostponeActivity.
 */
package cn.quadavan.maindriver.ui.check;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.UploadPhotoTopBarActivity;
import com.selsaza.p.dycom.bean.UploadPhoto;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.http.HttpTask;
import com.selsaza.p.core.util.ButtonUtils;
import com.selsaza.p.dycom.util.DateUtil;

import com.annimon.stream.Stream;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CheckRecordDetailActivity extends UploadPhotoTopBarActivity {
    /**
     * Holds the record plus the display fields derived in init; every later method reads it, and
     * onClick forwards it as it stands.
     */
    private JsonObject detail = new JsonObject();
    /**
     * Set before an item request starts and cleared only by that request's second callback; while
     * true, goToCheckItems returns at once.
     */
    private boolean isFrozen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be bound before init, because initView looks up views in it.
        bindContentView(R.layout.activity_check_record_detail);
        setTopBarTitle("记录详情");
        hideSpitLine();
        showSpitGap();
        init();
    }

    private void init() {
        detail = GsonHelper.fromJson(getIntent().getStringExtra("detail"), JsonObject.class);
        // Appends the unit in place, so "120" becomes "120公里"; any later read of total_mile gets
        // the suffixed text.
        detail.addProperty("total_mile", GsonHelper.joAsString(detail, "total_mile") + "公里");

        String checkTimeStart = DateUtil.getDateStringForDate(GsonHelper.joAsString(detail, "check_time_start"), "yyyy-MM-dd");
        String checkTimeEnd = DateUtil.getDateStringForDate(GsonHelper.joAsString(detail, "check_time_end"), "yyyy-MM-dd");

        String createTime = DateUtil.getDateStringForDate(GsonHelper.joAsString(detail, "create_time"), "yyyy-MM-dd HH:mm");
        String actualCheckStartTime = DateUtil.getDateStringForDate(GsonHelper.joAsString(detail, "actual_check_start_time"), "yyyy-MM-dd HH:mm");

        String postponeEndTime = DateUtil.getDateStringForDate(GsonHelper.joAsString(detail, "postpone.postpone_end_time"), "yyyy-MM-dd");
        String auditTime = GsonHelper.joAsString(detail, "postpone.audit_time");
        // An audit time of "0" or a blank one is shown as an empty string rather than formatted.
        String auditTimeStr = auditTime.equals("0") || StringUtils.isBlank(auditTime) ? "" : DateUtil.getDateStringForDate(auditTime, "yyyy-MM-dd HH:mm");

        JsonObject postpone;
        // A missing or non-object "postpone" is treated as empty, so the copy below adds nothing.
        if (!detail.has("postpone") || !detail.get("postpone").isJsonObject()) {
            postpone = new JsonObject();
        } else {
            postpone = detail.get("postpone").getAsJsonObject();
        }
        // Copies each postpone field to the top level, e.g. postpone.reason becomes YQ_reason, so
        // that the tag matching in initView can fill views for nested values.
        Stream.of(postpone.entrySet()).forEach(ms -> detail.add("YQ_" + ms.getKey(), ms.getValue()));

        detail.addProperty("statedCheckTime", checkTimeStart + " 至 " + checkTimeEnd);
        // The postpone range starts at the original check start and ends at the postpone end date.
        detail.addProperty("_postponeDate", checkTimeStart + " 至 " + postponeEndTime);
        // Must run after the copy above, because it replaces the raw YQ_audit_time with its
        // formatted form.
        detail.addProperty("YQ_audit_time", auditTimeStr);
        detail.addProperty("createTime", createTime);
        detail.addProperty("actualCheckStartTime", actualCheckStartTime);

        initView();
    }

    private void initView() {
        View llRoot = findViewById(R.id.llRoot);

        Observable.fromIterable(detail.entrySet())
                .forEach(ms -> {
                    // A view receives a value only when its tag equals a JSON key exactly, and
                    // only TextViews are filled; JSON null shows as empty text.
                    View v = llRoot.findViewWithTag(ms.getKey());
                    if (v != null) {
                        if (v instanceof TextView) {
                            ((TextView) v).setText(ms.getValue().isJsonNull() ? "" : ms.getValue().getAsString());
                        }
                    }
                });

        // These views already got their text from the loop above; here they only get colours.
        TextView suggest_repair_item_num = (TextView) llRoot.findViewWithTag("suggest_repair_item_num");
        TextView not_pass_item_num = (TextView) llRoot.findViewWithTag("not_pass_item_num");
        TextView statedCheckTime = (TextView) llRoot.findViewWithTag("statedCheckTime");

        TextView tvIsCheck = (TextView) llRoot.findViewById(R.id.tvIsCheck);
        TextView tvIsCheck0 = (TextView) llRoot.findViewById(R.id.tvIsCheck0);
        TextView tvIsOverTime = (TextView) llRoot.findViewById(R.id.tvIsOverTime);
        TextView tvPostponeDate = (TextView) llRoot.findViewWithTag("_postponeDate");
        TextView tvPostponeStatus = (TextView) llRoot.findViewById(R.id.tvPostponeStatus);

        int suggest_repair_item_num_i = GsonHelper.joAsInt(detail, "suggest_repair_item_num");
        int not_pass_item_num_i = GsonHelper.joAsInt(detail, "not_pass_item_num");
        // A count of zero is green; any other count is orange for repair suggestions and red for
        // failures.
        suggest_repair_item_num.setTextColor(
                getResources().getColor(suggest_repair_item_num_i == 0 ? R.color.ml_text_dark_green : R.color.ml_text_orange));
        not_pass_item_num.setTextColor(
                getResources().getColor(not_pass_item_num_i == 0 ? R.color.ml_text_dark_green : R.color.ml_text_red));

        boolean isCheck = "1".equals(GsonHelper.joAsString(detail, "is_check"));
        boolean isOverTime = "1".equals(GsonHelper.joAsString(detail, "is_overtime"));

        tvIsCheck.setText(isCheck ? "是" : "否");
        tvIsCheck0.setText(isCheck ? "已检测" : "待检测");
        tvIsOverTime.setText(isOverTime ? "是" : "否");
        tvIsCheck.setTextColor(getResources().getColor(isCheck ? R.color.ml_text_dark_green : R.color.ml_text_red));
        tvIsCheck0.setTextColor(getResources().getColor(isCheck ? R.color.ml_text_dark_green : R.color.ml_text_orange));
        tvIsOverTime.setTextColor(getResources().getColor(isOverTime ? R.color.ml_text_red : R.color.ml_text_dark_green));
        // Overtime overrides the label set just above, showing 脱检 in red even when isCheck is
        // true.
        if (isOverTime) {
            tvIsCheck0.setText("脱检");
            tvIsCheck0.setTextColor(getResources().getColor(R.color.ml_text_red));
        }

        // The stated time is black only when the record is checked and not overtime; an approved
        // postponement below turns it black again.
        statedCheckTime.setTextColor(getResources().getColor(isCheck && !isOverTime ? R.color.ml_text_black : R.color.ml_text_red));

        String status = GsonHelper.joAsString(detail, "postpone_status");
        // Postpone details show only when a request exists (status not "0"), and the apply button
        // only when none exists; both are hidden once the record is checked.
        findViewById(R.id.llPostpone).setVisibility(!"0".equals(status) && !isCheck ? View.VISIBLE : View.GONE);
        findViewById(R.id.llPostponeBtn).setVisibility("0".equals(status) && !isCheck ? View.VISIBLE : View.GONE);

        // From here status holds the display label, not the code.
        status = transPostponeStatus(status);
        tvPostponeStatus.setText(status);
        if ("待审批".equals(status)) {
            tvPostponeStatus.setTextColor(getResources().getColor(R.color.ml_text_orange2));
        } else if ("已拒绝".equals(status)) {
            tvPostponeDate.setTextColor(getResources().getColor(R.color.ml_text_black));
            tvPostponeStatus.setTextColor(getResources().getColor(R.color.ml_text_red));
        } else if ("已通过".equals(status)) {
            statedCheckTime.setTextColor(getResources().getColor(R.color.ml_text_black));
            tvPostponeStatus.setTextColor(getResources().getColor(R.color.ml_text_dark_green));
        }

        initPhotos();
    }

    /**
     * Maps status 15, 5 and 10 to pass, fail and repair-suggested; any other value, including a
     * missing one, reads 待检测.
     */
    private void initStatus() {
        TextView tvStatus = findViewById(R.id.tvStatus);
        int status_i = GsonHelper.joAsInt(detail, "status");
        if (status_i == 15) {
            tvStatus.setText("合格");
            tvStatus.setTextColor(getResources().getColor(R.color.ml_text_green));
        } else if (status_i == 5) {
            tvStatus.setText("不合格");
            tvStatus.setTextColor(getResources().getColor(R.color.ml_text_red));
        } else if (status_i == 10) {
            tvStatus.setText("建议维修");
            tvStatus.setTextColor(getResources().getColor(R.color.ml_text_orange));
        } else {
            tvStatus.setText("待检测");
            tvStatus.setTextColor(getResources().getColor(R.color.ml_bg_blue));
        }
    }

    /**
     * An unknown code returns "", so none of the colour branches in initView match.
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

    private void initPhotos() {
        // Reads the keys vehicle_photo_1 to vehicle_photo_4 and skips blank ones, so if only 1 and
        // 3 are set, two photo items are added.
        Observable.range(1, 4)
                .map(i -> "vehicle_photo_" + String.valueOf(i))
                .map(k -> GsonHelper.joAsString(detail, k))
                .filter(StringUtils::isNotBlank)
                .forEach(s -> {
                    UploadPhoto mItem = new UploadPhoto(s);
                    // Marks each photo as browse-only.
                    mItem.setStatus("图片浏览");
                    mPhotos.add(mItem);
                });
        // One refresh after all photos are added to the inherited list.
        gvAdapter.notifyDataSetChanged();
    }

    private void goToCheckItems(String id, String tab) {
        if (isFrozen)
            return;
        isFrozen = true;

        Map<String, Object> params = getMyApp().getReqParams();
        // The service expects user_id, so it is filled from driver_id in the params taken from the
        // app.
        params.put("user_id", params.get("driver_id"));
        params.put("id", id);
        params.put("_do", "api_dingtalk_check");
        params.put("_op", "items");
        params.put("m", "dy_vehicle");
        // The first callback opens the item list with the raw response and the chosen tab; the
        // second resets isFrozen, and until it runs further row taps are ignored.
        HttpTask.launchGet(this, params, (total, msg) -> {
            Intent intent = new Intent(this, CheckItemsActivity.class);
            intent.putExtra("data", total.toString());
            intent.putExtra("tabName", tab);
            startActivity(intent);
        }, () -> isFrozen = false);
    }

    private String getCheckId() {
        return GsonHelper.joAsString(detail, "id");
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any dispatch.
        if (ButtonUtils.isFastDoubleClick())
            return;

        switch (v.getId()) {
            // 检测总项
            case R.id.trTotal:
                goToCheckItems(getCheckId(), "总检测项");
                break;
            // 已检项
            case R.id.trChecked:
                goToCheckItems(getCheckId(), "已检项");
                break;
            // 未检项
            case R.id.trUnChecked:
                goToCheckItems(getCheckId(), "未检项");
                break;
            // 合格项
            case R.id.trPass:
                goToCheckItems(getCheckId(), "合格项");
                break;
            // 不合格项
            case R.id.trUnPass:
                goToCheckItems(getCheckId(), "不合格项");
                break;
            // 建议维修项
            case R.id.trAdvice:
                goToCheckItems(getCheckId(), "建议维修项");
                break;
            // 申请延期
            case R.id.tvPostpone:
                Intent intent = new Intent(this, ApplyPostponeActivity.class);
                // Forwards the enriched detail, including the YQ_ fields and formatted dates, not
                // the original extra.
                intent.putExtra("detail", detail.toString());
                startActivity(intent);
                break;
            default:
                // Ids not handled here go to the parent activity's handler.
                super.onClick(v);
        }
    }
}
