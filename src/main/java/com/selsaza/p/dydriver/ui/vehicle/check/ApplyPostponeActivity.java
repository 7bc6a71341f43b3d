/*
 * Request form for postponing a vehicle check. The check record arrives as JSON in the "detail"
 * extra: its check_time_start and check_time_end are shown as a date range, and check_time_end,
 * read as epoch seconds, sets the picker window and the date check. The user picks a new end date
 * and gives a reason of up to 120 characters. submitCheck validates both, a confirm dialog calls
 * submit, and submit sends an applicant_postpone request whose postpone_type depends on user_type,
 * then closes the screen once the success dialog is confirmed.
 */
package com.selsaza.p.dydriver.ui.vehicle.check;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selsaza.p.core.util.ButtonUtils;
import com.selsaza.p.core.util.GsonHelperKt;
import com.selsaza.p.dycom.custom.SimpleTextWatcher;
import com.selsaza.p.dycom.http.DyHpTask;
import com.selsaza.p.dycom.util.DateUtil;
import com.selsaza.p.dycom.util.DialogUtil;
import com.selsaza.p.dycom.util.NumUtil;
import com.selsaza.p.dydriver.DriverApplicationKt;
import com.selsaza.p.dydriver.R;
import com.selsaza.p.dydriver.ui.base.TopBarSelectXlvActivity;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

/**
 * 申请延期
 */
public class ApplyPostponeActivity extends TopBarSelectXlvActivity {

    private JsonObject detail = new JsonObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on the first three of the six fields of the inherited time picker.
        pickTypes = new boolean[]{true, true, true, false, false, false};
        // initView reads detail, so it is parsed before init runs.
        detail = GsonHelperKt.getGSON().fromJson(getIntent().getStringExtra("detail"), JsonObject.class);
        setContentView(R.layout.activity_apply_postpone);
        setTopBarTitle("申请延期");
        hideSpitLine();
        showSpitGap();
        setAndroidNativeLightStatusBar(true);
        init();
    }

    private void init() {
        initView();
    }

    private void initView() {
        final String startText = DateUtil.getDateStringForDate(GsonHelperKt.joAsString(detail, "check_time_start"), "yyyy-MM-dd");
        final String endText = DateUtil.getDateStringForDate(GsonHelperKt.joAsString(detail, "check_time_end"), "yyyy-MM-dd");
        final TextView tvCheckTime = findViewById(R.id.tvCheckTime);
        tvCheckTime.setText(startText + " 至 " + endText);

        final EditText etReason = findViewById(R.id.etReason);
        final TextView tvWordCount = findViewById(R.id.tvWordCount);

        etReason.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Text over 120 characters is cut to 120 with the cursor at the end; setText fires
                // this method again with 120 characters, which then passes.
                final int maxLength = 120;
                String value = etReason.getText().toString();
                if (value.length() > maxLength) {
                    etReason.setText(value.substring(0, maxLength));
                    etReason.setSelection(maxLength);
                }
                // value was read before trimming, hence the min: pasting 130 characters shows
                // 120/120.
                tvWordCount.setText(Html.fromHtml(String.format("<font color='#212121'>%1$d/</font><font color='#999999'>%2$d</font>", Math.min(value.length(), maxLength), maxLength)));
            }
        });

    }

    @Override
    protected void initPicker() {
        BigDecimal bt = NumUtil.getBigDecimal(GsonHelperKt.joAsString(detail, "check_time_end"));
        // check_time_end holds epoch seconds; longValue drops any fraction, and the value is
        // multiplied by 1000 below.
        long checkEndDay = bt.longValue();

        final Calendar endCal = Calendar.getInstance();
        final Calendar startCal = Calendar.getInstance();

        long checkEndMills = checkEndDay * 1000;
        // The window is based on the later of now and the check end: an end ten days ahead lets
        // the picker run from eleven days ahead to three months after the end, and a past end
        // gives tomorrow to three months from now.
        if (checkEndMills > startCal.getTimeInMillis()) {
            startCal.setTimeInMillis(checkEndMills);
            endCal.setTimeInMillis(checkEndMills);
        }

        startCal.add(Calendar.DATE, 1);
        endCal.add(Calendar.MONTH, 3);

        // Using startCal when endCal is earlier keeps the upper bound from falling before the
        // lower one.
        initPicker(startCal, endCal.compareTo(startCal) < 0 ? startCal : endCal, startCal);
        // pvTime is built by the initPicker call above, so its title can only be set after that
        // call.
        TextView tvTitle = (TextView) pvTime.findViewById(R.id.tvTitle);
        tvTitle.setText("请选择延期截止日期");
    }

    @Override
    protected void onTimeSelectConfirm(Date date) {//时间选择回调
        String dateFormat = DateFormatUtils.format(date, "yyyy-MM-dd");
        // submit sends this text as-is as postpone_end_time.
        tvSelect.setText(dateFormat);

    }

    /**
     * 检测表单填写,不符合条件会提示
     *
     * @return true 符合检测标准
     */
    private boolean submitCheck() {
        if (StringUtils.isBlank(tvSelect.getText().toString().trim())) {
            toastMsg("请选择延期检测日期");
            return false;
        }

        if (StringUtils.isBlank(((EditText) findViewById(R.id.etReason)).getText().toString().trim())) {
            toastMsg("请填写申请原因");
            return false;
        }

        // Unlike the picker, this check uses only the check end and not today: the chosen time
        // must be at least one day after check_time_end.
        BigDecimal bt = NumUtil.getBigDecimal(GsonHelperKt.joAsString(detail, "check_time_end"));
        long startDay = bt.longValue();

        final Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(startDay * 1000);
        // The message shows the check end date itself, because it is formatted before the day is
        // added.
        String startDateTime = DateFormatUtils.format(startDate, "yyyy-MM-dd");
        startDate.add(Calendar.DATE, 1);

        if (selectedMonth.getTime() < startDate.getTimeInMillis()) {
            toastMsg("延期日期必须大于规定检测日期" + startDateTime);
            return false;
        }

        return true;
    }

    private void submit() {
        final String postponeEndTime = tvSelect.getText().toString().trim();
        final String reason = ((EditText) findViewById(R.id.etReason)).getText().toString().trim();

        BigDecimal bt = NumUtil.getBigDecimal(GsonHelperKt.joAsString(detail, "check_time_end"));
        long startDay = bt.longValue();
        final Calendar startDate = Calendar.getInstance();
        // postpone_start_time is the date of the current check end.
        startDate.setTimeInMillis(startDay * 1000);

        JsonObject trans = DriverApplicationKt.getDriverApp(this).getRepairTransParams("api_dingtalk_check", "applicant_postpone");
        trans.addProperty("postpone_reason", reason);
        // The applicant fields are copied from driver_id and driver_name in the base parameters.
        trans.add("applicant_user_id", trans.get("driver_id"));
        trans.add("applicant_user_name", trans.get("driver_name"));
        trans.addProperty("postpone_start_time", DateFormatUtils.format(startDate, "yyyy-MM-dd"));
        trans.addProperty("postpone_end_time", postponeEndTime);
        trans.addProperty("m", "dy_vehicle");

        String type = GsonHelperKt.joAsString(detail, "user_type");
        trans.addProperty("record_id", GsonHelperKt.joAsString(detail, "id"));

        // user_type "2" maps to TYPE_TWO and "1" to TYPE_ONE; any other value sends no
        // postpone_type.
        if ("2".equals(type)) {
            trans.addProperty("postpone_type", "TYPE_TWO");
        } else if ("1".equals(type)) {
            trans.addProperty("postpone_type", "TYPE_ONE");
        }

        // The screen closes only when the success dialog is confirmed.
        new DyHpTask().launchTrans(this, trans, null, data -> {
            DialogUtil.INSTANCE.showConfirmDlg(this, "申请提交成功，请等待审批", view -> {
                finish();
            });
        });
    }

    @Override
    public void onClick(View view) {
        // The fast-double-click guard applies to every click, including ones passed on to super.
        if (ButtonUtils.isFastDoubleClick()) return;
        final int id = view.getId();
        if (id == R.id.llSelect) {
            // pvTime is created in initPicker, which has to have run before this click.
            pvTime.show();
        } else if (id == R.id.tvPostponeSubmit) {
            if (!submitCheck()) return;
            DialogUtil.INSTANCE.showCancelConfirmDlg(this, "是否确定提交？", view1 -> submit());
        } else {
            super.onClick(view);
        }
    }


}
