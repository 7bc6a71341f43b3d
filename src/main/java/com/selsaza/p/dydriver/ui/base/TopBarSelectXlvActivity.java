/*
 * Shows a list of JSON records filtered to one month, or to all of them, where the month is picked
 * on a year-and-month wheel dialog. setContentView binds the list, the select popup and its label,
 * then builds the picker. Tapping the select area opens the popup, whose two choices either reset
 * the filter to all or open the picker. Confirming the picker formats the chosen month and passes
 * it to filterRecords, which rebuilds adapterSrc from records and updates the adapter and the
 * count label. This class never fills records or creates adapter, and filterRecords tolerates a
 * null adapter.
 */
package com.selsaza.p.dydriver.ui.base;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.selsaza.p.core.custom.XListView;
import com.selsaza.p.core.ui.TopBarActivity;
import com.selsaza.p.core.util.GsonHelperKt;
import com.selsaza.p.core.util.ScreenUtil;
import com.selsaza.p.dycom.common.MyHelper;
import com.selsaza.p.dydriver.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.time.DateFormatUtils;

public class TopBarSelectXlvActivity extends TopBarActivity {
    /**
     * Each element is read as a JSON object, and unless the filter is the all option, its
     * MONTH_PRO value is compared as a string.
     */
    protected JsonArray records = new JsonArray();
    protected TextView tvSelect;
    protected XListView xlv;
    /**
     * Each row holds the record's fields as a map plus the record itself under "_data".
     * filterRecords clears and refills this list in place, so the adapter keeps the same list
     * instance.
     */
    protected final List<Map<String, ?>> adapterSrc = new ArrayList<>();
    protected SimpleAdapter adapter;
    protected View llSelectPop;
    /**
     * Starts empty, so the first filter for any non-empty month always runs.
     */
    protected String currentMonth = "";
    public static final String MONTH_PRO = "_month_pro";
    /**
     * Turns the year, month, day, hour, minute and second wheels on or off; only year and month
     * are shown.
     */
    protected boolean[] pickTypes = new boolean[]{true, true, false, false, false, false};
    /**
     * Follows the wheels as they scroll, so confirm passes on the last scrolled value.
     */
    protected Date selectedMonth;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        xlv = findViewById(R.id.xlv);
        llSelectPop = findViewById(R.id.llSelectPop);
        tvSelect = findViewById(R.id.tvSelect);
        View tvNoResult = findViewById(R.id.tvNoResult);
        // The empty-result view starts hidden, and nothing in this class shows it again.
        if (null != tvNoResult) tvNoResult.setVisibility(View.GONE);
        hideSpitLine();
        showSpitGap();
        // Built here so that pvTime exists before onClick can show it.
        initPicker();
    }

    public void showSelectPop() {
        if (null != llSelectPop) llSelectPop.setVisibility(View.VISIBLE);
    }

    public void dismissSelectPop() {
        if (null == llSelectPop) return;
        llSelectPop.setVisibility(View.GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        // A touch outside a visible popup only closes the popup and is consumed, so it never
        // reaches the views underneath.
        if (null != llSelectPop && llSelectPop.getVisibility() == View.VISIBLE && !touchEventInView(llSelectPop, x, y)) {
            dismissSelectPop();
            return true;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Bounds are inclusive and come from the view's screen position and measured size. For
     * example, a view at (100, 200) measuring 300 by 50 accepts x from 100 to 400 and y from 200
     * to 250, and a null view accepts nothing.
     */
    private boolean touchEventInView(View v, float x, float y) {
        if (null == v) return false;
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + v.getMeasuredWidth();
        int bottom = top + v.getMeasuredHeight();
        return y >= top && y <= bottom && x >= left && x <= right;
    }

    protected TimePickerView pvTime;

    protected void initPicker() {
        //时间选择器
        Calendar startCalendar = Calendar.getInstance();
        // The range runs from January 1 of last year (month index 0, day 1) up to now, with now
        // preselected.
        startCalendar.set(startCalendar.get(Calendar.YEAR) - 1, 0, 1);
        Calendar endCalendar = Calendar.getInstance();
        Calendar selectedCalendar = Calendar.getInstance();
        initPicker(startCalendar, endCalendar, selectedCalendar);
    }

    protected void initPicker(Calendar startCalendar, Calendar endCalendar, Calendar selectedCalendar) {
        //时间选择器
        selectedMonth = selectedCalendar.getTime();
        pvTime = new TimePickerBuilder(this, null)
                .setLayoutRes(R.layout.driver_month_picker, v -> {
                    v.findViewById(R.id.fivClose).setOnClickListener(v1 -> pvTime.dismiss());
                    // Reset moves both the wheels and selectedMonth to now but leaves the dialog
                    // open, so confirm sees now even without a scroll.
                    v.findViewById(R.id.tvReset).setOnClickListener(v1 -> {
                        selectedMonth = Calendar.getInstance().getTime();
                        pvTime.setDate(Calendar.getInstance());
                    });
                    v.findViewById(R.id.tvConfirm).setOnClickListener(v12 -> {
                        pvTime.dismiss();
                        onTimeSelectConfirm(selectedMonth);
                    });
                })
                .isCenterLabel(false)
                .setContentTextSize(ScreenUtil.px2sp(this, getResources().getDimensionPixelOffset(R.dimen.dy_ts30)))
                .isDialog(true).setGravity(Gravity.CENTER).setLineSpacingMultiplier(2.f).setRangDate(startCalendar, endCalendar).setDate(selectedCalendar).isCyclic(false).setTextXOffset(0, 0, 0, 40, 0, -40).setType(pickTypes).setLabel("年", "月", "日", "时", "分", "秒")
                .setTimeSelectChangeListener(date -> selectedMonth = date)//滑动的时候改
                .build();
    }

    protected void onTimeSelectConfirm(Date selectedMonth) {
        // Gives a four-digit year, a dash and a zero-padded month (month 7 gives "07"); MONTH_PRO
        // values must have this exact form to match.
        String month = DateFormatUtils.format(selectedMonth, "yyyy-MM");
        tvSelect.setText(month);
        filterRecords(month);
    }

    protected void filterRecords(String month) {
        // Choosing the filter that is already applied does nothing, and the list and count stay as
        // they are.
        if (currentMonth.equals(month)) return;
        currentMonth = month;
        adapterSrc.clear();
        Observable.fromIterable(records).map(JsonElement::getAsJsonObject).filter(jsonObject -> {
            // The all option keeps every record.
            if ("全部".equals(month)) return true;

            return month.equals(jsonObject.get(MONTH_PRO).getAsString());
        }).forEach(jsonObject -> {
            Map<String, Object> model = new HashMap<>(GsonHelperKt.toMap(jsonObject, true));
            model.put("_data", jsonObject);
            adapterSrc.add(model);
        });
        // The count label is updated even when no adapter is attached; for example, 3 matching
        // records show "3".
        if (null != adapter) adapter.notifyDataSetChanged();
        MyHelper.setText(adapterSrc.size() + "", this, R.id.tvCount);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.llSelect) {
            showSelectPop();
        } else if (id == R.id.tvQueryTotal) {
            // The label and the filter use the same text that filterRecords treats as unfiltered.
            tvSelect.setText("全部");
            filterRecords("全部");
            dismissSelectPop();
        } else if (id == R.id.tvOptions) {
            pvTime.show();
            dismissSelectPop();
        } else {
            // Ids not handled here go to the parent's onClick.
            super.onClick(view);
        }
    }
}
