/*
 * Shows one vehicle check record, received as a JSON string in the "detail" intent extra. init
 * parses it and enriches it: it adds a unit to the mileage, formats dates, copies the postpone
 * fields to the top level and adds derived display keys. initView then writes each top-level entry
 * into the TextView tagged with that key, colours the status fields, chooses which postpone
 * section to show and loads the photos into the inherited grid. Clicks on the item rows request
 * that item list through DyHpTask and open CheckItemsActivity; the postpone button forwards the
 * enriched detail to ApplyPostponeActivity.
 */
package com.selsaza.p.dydriver.ui.vehicle.check;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.selsaza.p.dycom.bean.UploadPhoto;
import com.selsaza.p.dycom.http.DyHpTask;
import com.selsaza.p.dycom.ui.base.UploadPhotoTopBarActivity;
import com.selsaza.p.dydriver.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import static com.selsaza.p.core.util.ButtonUtils.isFastDoubleClick;
import static com.selsaza.p.core.util.GsonHelperKt.getGSON;
import static com.selsaza.p.core.util.GsonHelperKt.joAsInt;
import static com.selsaza.p.core.util.GsonHelperKt.joAsString;
import static com.selsaza.p.dycom.util.DateUtil.getDateStringForDate;
import static com.selsaza.p.dydriver.DriverApplicationKt.getDriverApp;
import static org.apache.commons.lang3.StringUtils.isBlank;

public class CheckRecordDetailActivity extends UploadPhotoTopBarActivity {
  /**
   * Parsed record that every view is bound from; init replaces it and adds display keys before
   * initView reads it.
   */
  private JsonObject detail = new JsonObject();
  /**
   * Set before each item-list request so a second request cannot start; only the first lambda
   * passed to launchTrans clears it.
   */
  private boolean isFrozen = false;//防抖

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    bindContentView(R.layout.activity_check_record_detail);
    setTopBarTitle("记录详情");
    hideSpitLine();
    showSpitGap();
    init();
  }

  private void init() {
    detail = getGSON().fromJson(getIntent().getStringExtra("detail"), JsonObject.class);

    // Overwrites total_mile in place, so "120" is shown as "120公里" by the tag binding below.
    detail.addProperty("total_mile", joAsString(detail, "total_mile") + "公里");

    String checkTimeStart = getDateStringForDate(joAsString(detail, "check_time_start"), "yyyy-MM-dd");
    String checkTimeEnd = getDateStringForDate(joAsString(detail, "check_time_end"), "yyyy-MM-dd");

    String createTime = getDateStringForDate(joAsString(detail, "create_time"), "yyyy-MM-dd HH:mm");
    String actualCheckStartTime =
        getDateStringForDate(joAsString(detail, "actual_check_start_time"), "yyyy-MM-dd HH:mm");

    String _postponeEndTime =
        getDateStringForDate(joAsString(detail, "postpone.postpone_end_time"), "yyyy-MM-dd");
    String _auditTime = joAsString(detail, "postpone.audit_time");
    // An audit time of "0" or blank means there is no audit yet, so it is shown empty instead of
    // being passed to the date formatter.
    if (_auditTime.equals("0") || isBlank(_auditTime)) _auditTime = "";
    else _auditTime = getDateStringForDate(_auditTime, "yyyy-MM-dd HH:mm");

    // Falls back to an empty object so the copy loop below adds nothing when postpone is absent or
    // is not an object.
    JsonObject postpone = detail.has("postpone") && detail.get("postpone").isJsonObject()
        ? detail.get("postpone").getAsJsonObject()
        : new JsonObject();

    // copy postpone fields to the top level with a "YQ_" prefix so views can bind them by tag
    Stream.of(postpone.entrySet()).forEach(jsonObjectEntry -> {
      detail.add("YQ_" + jsonObjectEntry.getKey(), jsonObjectEntry.getValue());
    });

    detail.addProperty("statedCheckTime", checkTimeStart + " 至 " + checkTimeEnd);
    // The postponed period keeps the original start date but ends at the postpone end date.
    detail.addProperty("_postponeDate", checkTimeStart + " 至 " + _postponeEndTime);
    detail.addProperty("YQ_audit_time", _auditTime);

    detail.addProperty("createTime", createTime);
    detail.addProperty("actualCheckStartTime", actualCheckStartTime);
    initView();
  }

  private void initView() {
    View llRoot = findViewById(R.id.llRoot);
    // getAsString is reached only when a view carries the key as its tag, so keys that hold
    // objects or arrays, such as postpone, must never be used as view tags.
    Observable.fromIterable(detail.entrySet()).forEach(item -> {
      View view = llRoot.findViewWithTag(item.getKey());
      if (view != null && view instanceof TextView) {
        TextView tv = (TextView) view;
        tv.setText(item.getValue().isJsonNull() ? "" : item.getValue().getAsString());
      }
    });

    TextView tvSug = llRoot.findViewWithTag("suggest_repair_item_num");
    TextView tvUnPass = llRoot.findViewWithTag("not_pass_item_num");
    TextView tvTime = llRoot.findViewWithTag("statedCheckTime");

    TextView tvIsCheck = llRoot.findViewById(R.id.tvIsCheck);
    TextView tvIsCheck0 = llRoot.findViewById(R.id.tvIsCheck0);
    TextView tvIsOverTime = llRoot.findViewById(R.id.tvIsOverTime);
    TextView tvPostponeStatus = llRoot.findViewById(R.id.tvPostponeStatus);

    // A count of zero turns the text green; any other count turns it orange (suggested repairs) or
    // red (failed items).
    int ignoreNum = joAsInt(detail, "suggest_repair_item_num");
    int unpassNum = joAsInt(detail, "not_pass_item_num");
    tvSug.setTextColor(getResources().getColor(ignoreNum == 0 ? R.color.dy_text_dark_green : R.color.dy_text_orange));
    tvUnPass.setTextColor(getResources().getColor(unpassNum == 0 ? R.color.dy_text_dark_green : R.color.dy_text_red));

    boolean isCheck = "1".equals(joAsString(detail, "is_check"));
    boolean isOverTime = "1".equals(joAsString(detail, "is_overtime"));
    tvIsCheck.setText(isCheck ? "是" : "否");
    tvIsCheck0.setText(isCheck ? "已检测" : "待检测");
    tvIsOverTime.setText(isOverTime ? "是" : "否");
    tvIsCheck.setTextColor(getResources().getColor(isCheck ? R.color.dy_text_dark_green : R.color.dy_text_red));
    tvIsCheck0.setTextColor(getResources().getColor(isCheck ? R.color.dy_text_dark_green : R.color.dy_text_orange));
    tvIsOverTime.setTextColor(getResources().getColor(isOverTime ? R.color.dy_text_red : R.color.dy_text_dark_green));

    // Overtime overrides the label and colour set just above, whether or not the record has been
    // checked.
    if (isOverTime) {
      //超时则显示为红色的脱检
      tvIsCheck0.setText("脱检");
      tvIsCheck0.setTextColor(getResources().getColor(R.color.dy_text_red));
    }
    if (isOverTime || !isCheck) tvTime.setTextColor(getResources().getColor(R.color.dy_text_red));
    else tvTime.setTextColor(getResources().getColor(R.color.dy_text_black));

    String postponeStatus = joAsString(detail, "postpone_status");
    // For an unchecked record, a postpone_status other than "0", blank included, shows the
    // application block, and "0" shows the apply button instead; a checked record hides both.
    findViewById(R.id.llPostpone).setVisibility(
        (!"0".equals(postponeStatus) && !isCheck) ? View.VISIBLE : View.GONE);
    findViewById(R.id.llPostponeBtn).setVisibility(
        ("0".equals(postponeStatus) && !isCheck) ? View.VISIBLE : View.GONE);
    // An unrecognised status maps to "", which matches none of the branches below and leaves the
    // default colour.
    String postpStatus = transPostponeStatus(postponeStatus);
    tvPostponeStatus.setText(postpStatus);
    if ("待审批".equals(postpStatus)) {
      tvPostponeStatus.setTextColor(getResources().getColor(R.color.dy_text_orange2));
    } else if ("已拒绝".equals(postpStatus)) {
      // A rejected postponement shows the postponed range in black.
      llRoot.<TextView>findViewWithTag("_postponeDate")
          .setTextColor(getResources().getColor(R.color.dy_text_black));
      tvPostponeStatus.setTextColor(getResources().getColor(R.color.dy_text_red));
    } else if ("已通过".equals(postpStatus)) {
      tvTime.setTextColor(getResources().getColor(R.color.dy_text_black));
      tvPostponeStatus.setTextColor(getResources().getColor(R.color.dy_text_dark_green));
    }

    initPhotos();
  }

  /**
   * Maps status codes to labels: 15 pass, 5 fail, 10 repair suggested, and any other value shows
   * as pending.
   */
  private void initStatus() {
    TextView tvStatus = findViewById(R.id.tvStatus);
    int status = joAsInt(detail, "status");
    if (status == 15) {
      tvStatus.setText("合格");
      tvStatus.setTextColor(getResources().getColor(R.color.dy_text_green));
    } else if (status == 5) {
      tvStatus.setText("不合格");
      tvStatus.setTextColor(getResources().getColor(R.color.dy_text_red));
    } else if (status == 10) {
      tvStatus.setText("建议维修");
      tvStatus.setTextColor(getResources().getColor(R.color.dy_text_orange));
    } else {
      tvStatus.setText("待检测");
      tvStatus.setTextColor(getResources().getColor(R.color.dy_bg_blue));
    }
  }

  //0:无申请,1:待审批,5:已拒绝,10:已通过,15:已完成
  private String transPostponeStatus(String status) {
    switch (status) {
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
    // Clearing the inherited list first keeps photos from being duplicated if this runs again.
    mPhotos.clear();
    JsonArray checkPhotos = detail.getAsJsonArray("check_photo");

    // Each element must be a JSON string; it becomes one UploadPhoto.
    for (JsonElement e : checkPhotos) {
      UploadPhoto p = new UploadPhoto(e.getAsString());
      p.setStatus("图片浏览");
      mPhotos.add(p);
    }
    // The limit is set to the photo count, so the grid holds exactly these photos.
    gvAdapter.setMaxImages(checkPhotos.size());
    gvAdapter.notifyDataSetChanged();
  }

  private void goToCheckItems(String id, String name) {
    if(isFrozen) return;
    isFrozen = true;
    // user_id copies driver_id from the base parameters, and the record id is sent both as id and
    // as check_record_id.
    JsonObject postParams = getDriverApp(this).getRepairTransParams("api_dingtalk_check", "items");
    postParams.add("user_id", postParams.get("driver_id"));
    postParams.addProperty("id", id);
    postParams.addProperty("m", "dy_vehicle");
    postParams.addProperty("check_record_id", id);
    new DyHpTask().launchTrans(this, postParams, () -> {
      isFrozen = false;
    }, data -> {
      // The response's string form is passed on together with the tab name chosen by the clicked
      // row.
      Intent intent = new Intent(this, CheckItemsActivity.class);
      intent.putExtra("data", data.toString());
      intent.putExtra("tabName", name);
      startActivity(intent);
    });
  }

  private String getCheckId(){
    return joAsString(detail, "id");
  }

  @Override public void onClick(View v) {
    // A global guard against fast repeated clicks runs first; isFrozen then blocks overlapping
    // requests.
    if (isFastDoubleClick()) return;
    int id = v.getId();
    if (id == R.id.trTotal) {
      goToCheckItems(getCheckId(), "总检测项");
    } else if (id == R.id.trAdvice) {
      goToCheckItems(getCheckId(), "建议维修项");
    } else if (id == R.id.trPass) {
      goToCheckItems(getCheckId(), "合格项");
    } else if (id == R.id.trUnPass) {
      goToCheckItems(getCheckId(), "不合格项");
    } else if (id == R.id.trChecked) {
      goToCheckItems(getCheckId(), "已检项");
    } else if (id == R.id.trUnChecked) {
      goToCheckItems(getCheckId(), "未检项");
    } else if (id == R.id.tvPostpone) {
      Intent i = new Intent(this, ApplyPostponeActivity.class);
      // Sends the enriched detail, with the YQ_ and formatted keys, rather than the original
      // extra.
      i.putExtra("detail", detail.toString());
      startActivity(i);
    } else {
      // Any other view id is handled by the base activity.
      super.onClick(v);
    }
  }
}
