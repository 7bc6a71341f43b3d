/*
 * Lets a driver request a later deadline for a vehicle check whose record arrives as JSON in the
 * detail extra. The screen shows the current check window, caps the reason text at 120 characters,
 * and offers a date picker that starts the day after the check end time, or after today when that
 * time has passed, and runs three months on. Submitting validates the chosen date and reason, asks
 * for confirmation, then posts the request and closes the screen once the success dialog is
 * confirmed.
 */
package cn.quadavan.maindriver.ui.check;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.dycom.custom.SimpleTextWatcher;
import cn.quadavan.maindriver.http.HttpTask;
import cn.quadavan.maindriver.ui.TopBarSelectXlvActivity;
import com.selsaza.p.core.util.ButtonUtils;
import com.selsaza.p.dycom.util.DateUtil;
import com.selsaza.p.dycom.util.DialogUtil;

import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

public class ApplyPostponeActivity extends TopBarSelectXlvActivity {

    private JsonObject detail = new JsonObject();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pickTypes = new boolean[]{true, true, true, false, false, false};

        // Parsed before init runs, since initView reads the check window from this object.
        detail = GsonHelper.fromJson(getIntent().getStringExtra("detail"), JsonObject.class);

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
        String checkTimeStart = DateUtil.getDateStringForDate(GsonHelper.joAsString(detail, "check_time_start"), "yyyy-MM-dd");
        String checkTimeEnd = DateUtil.getDateStringForDate(GsonHelper.joAsString(detail, "check_time_end"), "yyyy-MM-dd");

        TextView tvCheckTime = (TextView) findViewById(R.id.tvCheckTime);
        tvCheckTime.setText(checkTimeStart+" 至 "+checkTimeEnd);

        EditText etReason = (EditText) findViewById(R.id.etReason);
        TextView tvWordCount  = (TextView) findViewById(R.id.tvWordCount);
        etReason.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Truncating with setText fires this watcher again, and that second pass sees
                // exactly 120 characters and leaves the text alone. Example: pasting 130
                // characters cuts them to 120, moves the cursor to the end and shows 120/120.
                String str = etReason.getText().toString();
                int maxLength = 120;
                if(str.length() > maxLength){
                    etReason.setText(str.substring(0, maxLength));
                    etReason.setSelection(maxLength);
                }
                tvWordCount.setText(Html.fromHtml(String.format("<font color='#212121'>%1$d/</font><font color='#999999'>%2$d</font>", Math.min(str.length(), maxLength), maxLength)));
            }
        });
    }

    @Override
    protected void initPicker() {
        // check_time_end is in seconds and is scaled to milliseconds below. If that moment is
        // later than now, both bounds start from it; otherwise both stay at now.
        long checkTimeEndL = MyHelper.getBigDecimal(GsonHelper.joAsString(detail, "check_time_end")).longValue();

        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();

        checkTimeEndL *= 1000L;
        if (checkTimeEndL > start.getTimeInMillis()) {
            start.setTimeInMillis(checkTimeEndL);
            end.setTimeInMillis(checkTimeEndL);
        }

        // Example: with a future end time the earliest pickable day is the day after it and the
        // latest is three months after it; with a past end time the range runs from tomorrow to
        // three months from today.
        start.add(Calendar.DAY_OF_MONTH, 1);
        end.add(Calendar.MONTH, 3);

        if (end.compareTo(start) < 0) {
            end = start;
        }

        // The same calendar serves as both the lower bound and the initial selection.
        initPicker(start, end, start);

        TextView tvTitle = (TextView) pvTime.findViewById(R.id.tvTitle);
        tvTitle.setText("请选择延期截止日期");
    }

    @Override
    protected void onTimeSelectConfirm(Date date) {
        String time = DateFormatUtils.format(date, "yyyy-MM-dd");

        tvSelect.setText(time);
    }

    private boolean submitCheck(){
        if (StringUtils.isBlank(tvSelect.getText().toString().trim())) {
            toastMsg("请选择延期检测日期");
            return false;
        }

        if (StringUtils.isBlank(((EditText)findViewById(R.id.etReason)).getText().toString().trim())) {
            toastMsg("请填写申请原因");
            return false;
        }

        // The chosen date must fall at least one day after the exact check end instant, not just
        // its date: an end at 18:00 on day D requires a selection no earlier than 18:00 on day
        // D+1. The message shows the end as a plain date.
        long checkTimeEndL = MyHelper.getBigDecimal(GsonHelper.joAsString(detail, "check_time_end")).longValue();
        Calendar checkTimeEnd = Calendar.getInstance();
        checkTimeEnd.setTimeInMillis(checkTimeEndL * 1000L);

        String checkTimeEndStr = DateFormatUtils.format(checkTimeEnd, "yyyy-MM-dd");

        checkTimeEnd.add(Calendar.DAY_OF_MONTH, 1);

        if (selectedMonth.getTime() < checkTimeEnd.getTimeInMillis()) {
            toastMsg("延期日期必须大于规定检测日期" + checkTimeEndStr);
            return false;
        }

        return true;
    }

    private void submit() {
        String time = tvSelect.getText().toString().trim();
        String reason = ((EditText)findViewById(R.id.etReason)).getText().toString().trim();

        // The requested period begins on the original check end date and ends on the date text the
        // user picked.
        long checkTimeEndL = MyHelper.getBigDecimal(GsonHelper.joAsString(detail, "check_time_end")).longValue();
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(checkTimeEndL * 1000L);

        Map<String, String> params = getMyApp().getReqParams("api_dingtalk_check", "applicant_postpone");

        params.put("record_id", GsonHelper.joAsString(detail, "id"));
        params.put("postpone_reason", reason);
        // Applicant fields are copied from the driver entries that the base request parameters
        // already hold.
        params.put("applicant_user_id", params.get("driver_id"));
        params.put("applicant_user_name", params.get("driver_name"));
        params.put("postpone_start_time", DateFormatUtils.format(start, "yyyy-MM-dd"));
        params.put("postpone_end_time", time);
        params.put("m", "dy_vehicle");

        HttpTask.launchPost(this, params, (json, msg) -> {
            DialogUtil.showConfirmDlg(this, "申请提交成功，请等待审批", v -> finish());
        });
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before dispatch, so the picker and the confirm dialog
        // cannot open twice.
        if(ButtonUtils.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()){
            case R.id.llSelect: {
                pvTime.show();
                break;
            }
            case R.id.tvPostponeSubmit: {
                // Validation runs before the confirmation dialog, and submit is called only from
                // that dialog's confirm action.
                if (submitCheck()) {
                    DialogUtil.showCancelConfirmDlg(this, "是否确定提交？", v1 -> {
                        submit();
                    });
                }
                break;
            }
            default:
                super.onClick(v);
        }
    }

}
