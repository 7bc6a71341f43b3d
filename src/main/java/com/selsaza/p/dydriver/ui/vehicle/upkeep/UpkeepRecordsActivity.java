/*
 * Lists the maintenance records of the vehicle whose plate is held in the application's request
 * params, one year at a time, with paging and a year picker. recordsInfo caches the plate,
 * selected year, last loaded page and accumulated records. queryVehicleUpkeepRecords reads that
 * cache to request the next page and appends to it on success; refreshXlv then rebuilds the list
 * adapter from the whole cache. Pull-to-refresh and a year change reset the cache before loading
 * again. Tapping a record fetches its details and opens UpkeepDetailActivity with them as a JSON
 * string.
 */
package com.selsaza.p.dydriver.ui.vehicle.upkeep;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selsaza.p.core.adapter.LvBindAdapter;
import com.selsaza.p.core.custom.XListView;
import com.selsaza.p.core.http.HpTask;
import com.selsaza.p.core.ui.TopBarActivity;
import com.selsaza.p.core.util.ButtonUtils;
import com.selsaza.p.core.util.GsonHelperKt;
import com.selsaza.p.dycom.DyApplication;
import com.selsaza.p.dycom.common.MyHelper;
import com.selsaza.p.dycom.http.DyHpTask;
import com.selsaza.p.dydriver.BR;
import com.selsaza.p.dydriver.DriverApplicationKt;
import com.selsaza.p.dydriver.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.time.DateFormatUtils;

public class UpkeepRecordsActivity extends TopBarActivity {
    private DyApplication myApp;
    private LvBindAdapter<Map<String, Object>> adapter;
    private XListView xlv;
    private ValueAnimator layerAnim;
    private ListView lv;
    /**
     * Keys: vehicle_no, year as a string, page as the last page loaded successfully (0 means
     * none), and records as every row loaded so far for that year.
     */
    private final JsonObject recordsInfo = new JsonObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upkeep_records);
        myApp = (DyApplication) getApplicationContext();
        setTopBarTitle("保养记录");
        init();
    }

    private String getVehicleNo() {
        // The plate number comes from the application's request params and is cast to String.
        return (String) myApp.getReqParams().get("license_plate_num");
    }

    private void init() {
        recordsInfo.addProperty("vehicle_no", getVehicleNo());
        // Starts on the current calendar year with page 0 and an empty records array, so the first
        // query asks for page 1.
        recordsInfo.addProperty("year", "" + Calendar.getInstance().get(Calendar.YEAR));
        recordsInfo.addProperty("page", 0);
        recordsInfo.add("records", new JsonArray());
        MyHelper.setText(Calendar.getInstance().get(Calendar.YEAR) + "年", this, R.id.tvYear);
        MyHelper.setText(getVehicleNo(), this, R.id.tvPlatNo);
        // layerAnim has to exist before either dropdown method runs, since both start it.
        initAnimations();
        initXlv();
        initLv();
    }

    private void initAnimations() {
        View vLayer = findViewById(R.id.vLayer);
        // Dims the overlay from alpha 0 to 0.2 over 200 ms.
        layerAnim = ValueAnimator.ofFloat(0, 0.2f);
        layerAnim.setDuration(200);
        layerAnim.setTarget(vLayer);
        layerAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The repeat mode serves as a direction flag: show sets RESTART and dismiss sets
                // REVERSE. In reverse the value is mirrored so the alpha fades from 0.2 to 0; e.g.
                // an animated value of 0.05 gives an alpha of 0.15.
                boolean isReverse = animation.getRepeatMode() == ValueAnimator.REVERSE;
                float v = (float) animation.getAnimatedValue();
                if (isReverse) v = 0.2f - v;
                vLayer.setAlpha(v);
                // Visibility changes only at alpha 0, which is the start of a show (VISIBLE) or
                // the end of a dismiss (GONE).
                if (v == 0) {
                    vLayer.setVisibility(isReverse ? View.GONE : View.VISIBLE);
                }
                vLayer.requestLayout();
            }
        });
    }

    private void initLv() {
        lv = findViewById(R.id.lv);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.driver_keepup_year_item) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                String item = getItem(position);
                // The row's year label is stored as its tag so onClick can read the chosen year.
                view.setTag(item);
                return view;
            }
        };
        Calendar calendar = Calendar.getInstance();
        // Adds five labels, the current year and then the four before it, with the calendar
        // stepped back one year per item.
        Observable.range(0, 5).forEach(i -> {
            adapter.add(DateFormatUtils.format(calendar, "yyyy年"));
            calendar.add(Calendar.YEAR, -1);
        });
        lv.setAdapter(adapter);
    }

    private void queryVehicleUpkeepRecords() {
        String year = GsonHelperKt.joAsString(recordsInfo, "year");
        // The cache stores the last loaded page and the request asks for the next one; e.g. after
        // two pages, page 2 is stored and pindex 3 is sent.
        int page = GsonHelperKt.joAsInt(recordsInfo, "page") + 1;
        JsonObject params = DriverApplicationKt.getDriverApp(this).getRepairTransParams("api_maintain", "repair_maintain_history");
        params.addProperty("pindex", "" + page);
        params.addProperty("search_year", year);
        params.addProperty("vehicle_no", getVehicleNo());
        params.addProperty("m", "dy_vehicle");
        // The first callback stops both the refresh and load-more indicators of the xlv.
        new DyHpTask().launchTrans(null, params, () -> {
            xlv.stopLoadMore();
            xlv.stopRefresh();
        }, response -> {
            JsonArray list = response.getAsJsonObject(HpTask.Companion.getPRO_DATA()).getAsJsonArray("data_list");
            // An empty result shows a no-data message and leaves page and records untouched, so
            // the next load-more asks for the same page again.
            if (list.size() == 0) {
                MyHelper.showMsg(this, "没有符合条件的数据");
                return;
            }
            //累加数据到cache
            recordsInfo.addProperty("page", page);
            // The year captured when the request was built is written back together with the new
            // page.
            recordsInfo.addProperty("year", year);
            recordsInfo.getAsJsonArray("records").addAll(list);
            refreshXlv();
            //刷新完成后，定位到当前位置
            if (page != 1) xlv.setSelection(adapter.getCount() - 1);
        });
    }

    private void refreshXlv() {
        // Clears the adapter's own list and refills it from the whole cache, converting each
        // record with toMap, so the list always mirrors records.
        List<Map<String, Object>> adapterSrc = adapter.getItemList();
        adapterSrc.clear();
        for (JsonElement je : recordsInfo.getAsJsonArray("records")) {
            Map<String, Object> map = GsonHelperKt.toMap(je.getAsJsonObject(), true);
            adapterSrc.add(map);
        }
        adapter.notifyDataSetChanged();
    }

    private void initXlv() {
        // Each row binds the itemMap and click variables, and the activity is registered as the
        // item listener so onItemClick below receives taps.
        adapter = new LvBindAdapter<>(this, R.layout.upkeep_records_item, BR.itemMap, BR.click);
        adapter.setOnRvItemClickListener(this);
        xlv = findViewById(R.id.xlv);
        xlv.setAdapter(adapter);
        xlv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh discards the cached rows and resets page to 0, so the query starts again
                // at page 1.
                recordsInfo.addProperty("page", 0);
                recordsInfo.add("records", new JsonArray());
                queryVehicleUpkeepRecords();
            }

            @Override
            public void onLoadMore() {
                queryVehicleUpkeepRecords();
            }
        });
        xlv.setPullRefreshEnable(true);
        xlv.setPullLoadEnable(true);
        // Both pull directions are enabled, then startLoadMore is called, the same call the year
        // switch makes after resetting the cache.
        xlv.startLoadMore();
    }

    private void showYearDropdown() {
        layerAnim.setRepeatMode(ValueAnimator.RESTART);
        layerAnim.start();
        // The dropdown's width is matched to the llYear width each time it opens or closes.
        ViewGroup.LayoutParams lp = lv.getLayoutParams();
        lp.width = findViewById(R.id.llYear).getWidth();
        lv.setLayoutParams(lp);
        lv.setVisibility(View.VISIBLE);
        findViewById(R.id.vAngle).setBackgroundResource(R.drawable.up_angle_bracket_white);
    }

    private void dismissYearDropdown() {
        layerAnim.setRepeatMode(ValueAnimator.REVERSE);
        layerAnim.start();
        ViewGroup.LayoutParams lp = lv.getLayoutParams();
        lp.width = findViewById(R.id.llYear).getWidth();
        lv.setLayoutParams(lp);
        lv.setVisibility(View.GONE);
        findViewById(R.id.vAngle).setBackgroundResource(R.drawable.down_angle_bracket_white);
    }

    @Override
    public void onItemClick(View parent, Object itemData, int position) {
        // The record map's id is concatenated into a string, which becomes "null" if the key is
        // absent.
        queryUpkeepRecord("" + ((Map<?, ?>) itemData).get("id"));
    }

    @Override
    public void onClick(View v) {
        // Repeated quick clicks are ignored.
        if (ButtonUtils.isFastDoubleClick()) return;
        int id = v.getId();
        if (id == R.id.llYear) {//点击了更换年份
            showYearDropdown();
        } else if (id == R.id.tvYear) {//点击了年份
            dismissYearDropdown();
            // The tag holds a label ending in 年, which is stripped so it can be compared with the
            // cached year.
            String tvYear = v.getTag().toString().replace("年", "");
            String year = GsonHelperKt.joAsString(recordsInfo, "year");
            MyHelper.setText(tvYear + "年", this, R.id.tvYear);
            // Only a different year clears the cache and adapter and restarts loading; picking the
            // same year just closes the dropdown.
            if (!year.equals(tvYear)) {
                recordsInfo.add("records", new JsonArray());
                recordsInfo.addProperty("year", tvYear);
                recordsInfo.addProperty("page", 0);
                adapter.getItemList().clear();
                adapter.notifyDataSetChanged();
                xlv.startLoadMore();
            }
        } else {
            super.onClick(v);
        }
    }

    private void queryUpkeepRecord(String id) {
        // Builds a detail request for a single record by its id.
        JsonObject params = DriverApplicationKt.getDriverApp(this).getRepairTransParams("api_maintain", "info");
        params.addProperty("id", id);
        params.addProperty("m", "dy_vehicle");
        new DyHpTask().launchTrans(this, params, null, response -> {
            JsonObject data = response.getAsJsonObject(HpTask.Companion.getPRO_DATA());
            // The response's data object is forwarded whole to the detail screen.
            goToUpkeepDetail(data);
        });
    }

    private void goToUpkeepDetail(JsonObject info) {
        Intent intent = new Intent(this, UpkeepDetailActivity.class);
        // Passed as a string under the same key that UpkeepDetailActivity parses in onCreate.
        intent.putExtra("recordDetail", info.toString());
        startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        // While the year list is showing, a touch outside it closes the list and is consumed, so
        // it never reaches the views beneath; touches inside pass through normally.
        if (lv.getVisibility() == View.VISIBLE && !touchEventInView(lv, x, y)) {
            dismissYearDropdown();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Hit-tests against v's on-screen rectangle from getLocationOnScreen plus its measured size,
     * with inclusive edges, and a null view counts as a miss. For example, a view at (100, 200)
     * measuring 300×400 accepts x from 100 to 400 and y from 200 to 600.
     */
    private boolean touchEventInView(View v, float x, float y) {
        if (v == null) return false;
        int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        int left = loc[0];
        int top = loc[1];
        int right = loc[0] + v.getMeasuredWidth();
        int bottom = loc[1] + v.getMeasuredHeight();
        return y >= top && y <= bottom && x >= left && x <= right;
    }
}
