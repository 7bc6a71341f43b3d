/*
 * Lists the items of one vehicle check across six tabs. The JSON in the "data" extra holds the
 * item array under PRO_DATA. initSrc adds each item to the total tab, to the checked or unchecked
 * tab by is_check, and to one status tab through records arrays already held in the inherited
 * recordsMap. The "tabName" extra chooses the first tab and defaults to the total tab. Tapping a
 * row fetches that item's detail, with isFrozen blocking overlapping requests, and opens
 * CheckItemDetailActivity with the result.
 */
package com.selsaza.p.dydriver.ui.vehicle.check;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.selsaza.p.core.http.HpTask;
import com.selsaza.p.core.util.GsonHelperKt;
import com.selsaza.p.dycom.http.DyHpTask;
import com.selsaza.p.dydriver.DriverApplicationKt;
import com.selsaza.p.dydriver.R;
import com.selsaza.p.dydriver.ui.base.TopBarTabXlvActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.apache.commons.lang3.StringUtils;

/**
 * 检测项
 */
public class CheckItemsActivity extends TopBarTabXlvActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The last three names are status labels with 项 appended; initSrc depends on this to route
        // items to their tabs.
        tabNames = new String[]{"总检测项", "已检项", "未检项", "合格项", "建议维修项", "不合格项"};
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_items);
        setTopBarTitle("检测项");
        showSpitLine();
        hideSpitGap();
        setAndroidNativeLightStatusBar(true);
        init();
    }

    private void init() {
        currentTabName = getIntent().getStringExtra("tabName");
        if (StringUtils.isBlank(currentTabName)) {
            currentTabName = "总检测项";
        }
        initSrc();
        changeTab(currentTabName);
        if ("不合格项".equals(currentTabName)) {
            // The 200 ms delay gives the tab strip time to lay out before it is scrolled to the
            // far right, where this last tab sits.
            new Handler().postDelayed(() -> {
                ((HorizontalScrollView) findViewById(R.id.hsv)).fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }, 200);
        }
    }

    /**
     * 初始化source
     */
    private void initSrc() {
        JsonObject data = GsonHelperKt.getGSON().fromJson(getIntent().getStringExtra("data"), JsonObject.class);
        JsonArray checkItems = data.getAsJsonArray(HpTask.Companion.getPRO_DATA());
        // Assumes recordsMap already has an entry with a records array for each of these tab
        // names.
        final JsonArray totalItem = recordsMap.get("总检测项").getAsJsonArray("records");
        final JsonArray checked = recordsMap.get("已检项").getAsJsonArray("records");
        final JsonArray unchecked = recordsMap.get("未检项").getAsJsonArray("records");

        Stream.of(checkItems).map(JsonElement::getAsJsonObject).forEach(item -> {
            String statusName = statusName(GsonHelperKt.joAsString(item, "status"));
            // is_check "1" puts an item under 已检项; any other value puts it under 未检项.
            JsonArray ja = "1".equals(GsonHelperKt.joAsString(item, "is_check")) ? checked : unchecked;
            ja.add(item);
            // The same object is shared by every array, so _status added after ja.add still shows
            // in all of them.
            item.addProperty("_status", statusName);
            totalItem.add(item);
            // Status "10" gives "建议维修项" and finds its tab; "未检测项" has no tab, so such items appear
            // only in the total list and the checked or unchecked list.
            JsonObject recordsInfo = recordsMap.get(statusName + "项");
            if (recordsInfo != null) {
                recordsInfo.getAsJsonArray("records").add(item);
            }
        });
    }

    @Override
    protected void changeTab(String tabName) {
        super.changeTab(tabName);
        // The list is refreshed after each tab switch so it shows the new tab's records.
        refreshXlv();
    }

    private String statusName(String status) {
        // Only "15", "10" and "5" map to a result; any other value, including empty, is treated as
        // not checked.
        if ("15".equals(status)) {
            return "合格";
        } else if ("10".equals(status)) {
            return "建议维修";
        } else if ("5".equals(status)) {
            return "不合格";
        }
        return "未检测";
    }

    @Override
    protected void initXlv() {
        xlv = findViewById(R.id.xlv);
        xlv.setPadding(0, 0, 0, 0);
        xlv.setPullLoadEnable(false);
        xlv.setPullRefreshEnable(false);
        adapter = new SimpleAdapter(this, adapterSrc, R.layout.driver_lv_item_type2,
                new String[]{"item_name", "_status"}, new int[]{R.id.tvLeft, R.id.tvRight}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                View llBody = view.findViewById(R.id.llBody);
                TextView tvRight = view.findViewById(R.id.tvRight);
                // Appending "" turns a missing status into "null", which gets the grey colour.
                String status = adapterSrc.get(position).get("_status") + "";
                if ("合格".equals(status)) {
                    tvRight.setTextColor(getResColor(R.color.dy_text_dark_green));
                } else if ("建议维修".equals(status)) {
                    tvRight.setTextColor(getResColor(R.color.dy_text_orange));
                } else if ("不合格".equals(status)) {
                    tvRight.setTextColor(getResColor(R.color.dy_text_red));
                } else {
                    tvRight.setTextColor(getResColor(R.color.dy_text_grey));
                }

                llBody.setTag(position);
                // A recycled view keeps its listener, so it is added only once, while the tag is
                // updated on every call.
                if (!llBody.hasOnClickListeners()) {
                    llBody.setOnClickListener(v -> onClick(v));
                }
                return view;
            }
        };
        xlv.setAdapter(adapter);
    }

    /**
     * Set while a detail request is running and cleared by that request's first callback.
     */
    private boolean isFrozen = false;

    /**
     * 点击进入检测项详情
     */
    private void goToCheckItemDetail(String checkItemId) {
        if (isFrozen) return;
        isFrozen = true;

        JsonObject trans = DriverApplicationKt.getDriverApp(this).getTransParams("checkItemDetail");
        trans.addProperty("record_item_id", checkItemId);
        // The item id is sent under both record_item_id and id.
        trans.addProperty("id", checkItemId);

        new DyHpTask().launchTrans(this, trans, () -> isFrozen = false, data -> {
            Intent intent = new Intent(this, CheckItemDetailActivity.class);
            // The "data" member is passed as a string, and a missing member becomes "null".
            intent.putExtra("detail", "" + data.get("data"));
            startActivity(intent);
        });
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.llBody) {
            // The tag is the position set in getView, turned back into an int.
            int position = Integer.parseInt(view.getTag() + "");
            goToCheckItemDetail(adapterSrc.get(position).get("id") + "");
        } else {
            super.onClick(view);
        }
    }
}
