/*
 * Runs a tabbed, paged list in which each tab keeps its own cached records, page number and scroll
 * position. onCreate gives each tab name an empty cache entry in recordsMap. changeTab saves the
 * scroll of the tab being left, restyles every tab label and indicator, and wires their click
 * areas. Pull-to-refresh clears the current tab's cache and asks queryRecords for page 1, while
 * load-more asks for nextPage. queryRecords is an empty hook, so loading data and calling
 * refreshXlv fall to subclasses, and refreshXlv copies the current tab's records into adapterSrc
 * and restores that tab's saved scroll.
 */
package com.selsaza.p.dydriver.ui.base;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.selsaza.p.core.custom.XListView;
import com.selsaza.p.core.ui.TopBarActivity;
import com.selsaza.p.core.util.GsonHelperKt;
import com.selsaza.p.dydriver.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

public class TopBarTabXlvActivity extends TopBarActivity {
    /**
     * Stays empty until the first changeTab, so a refresh before then queries a name that has no
     * entry in recordsMap.
     */
    protected String currentTabName = "";
    /**
     * Left is the first visible adapter position and right is the pixel top of the first child
     * view.
     */
    protected final HashMap<String, Pair<Integer, Integer>> xlvItemPosition = new HashMap<>();
    protected XListView xlv;
    protected BaseAdapter adapter;
    protected final List<Map<String, ?>> adapterSrc = new ArrayList<>();
    //存放每个标签对应的记录,键为标签名,值为形如 {page: 页码, records: [记录, ...]} 的Json对象
    protected final Map<String, JsonObject> recordsMap = new HashMap<>();
    //各选项卡
    protected String[] tabNames = {"已预约", "进行中", "已结束", "已结束"};
    //各选项卡辅助触发区域的ID
    protected int[] tabReceptors = new int[]{R.id.tvTab0, R.id.tvTab1, R.id.tvTab2, R.id.tvTab3, R.id.tvTab4, R.id.tvTab5};
    //各选项卡文字选中/未选中颜色
    protected int[] tabTextColors = new int[]{R.color.dy_text_black, R.color.dy_text_grey};
    //各选项卡标题栏背景图
    protected int tabBarBG = R.drawable.dy_conner2_yellow;
    //选中字体是否需要加粗(默认加粗)
    protected boolean isNeedBold = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after construction, so any tabNames value a subclass sets in its own field
        // initializer is already in place.
        initRecordsMap();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        hideTopRightIcon();
        initXlv();
    }

    //根据标签名数组初始化缓存集合
    private void initRecordsMap() {
        // Repeated names share one entry; the default list names the ended tab twice, so those two
        // tabs share one cache, page counter and scroll slot.
        Observable.fromArray(tabNames).forEach(tabName -> {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("page", 0);
            jsonObject.add("records", new JsonArray());
            recordsMap.put(tabName, jsonObject);
        });
    }

    //切换选项
    protected void changeTab(String tabName) {
        // Must run before currentTabName changes, so the scroll is stored under the tab being
        // left.
        saveXlvPosition();
        currentTabName = tabName;
        int[] tvTabIds = new int[]{R.id.tvTab0, R.id.tvTab1, R.id.tvTab2, R.id.tvTab3, R.id.tvTab4, R.id.tvTab5};
        int[] vTabIds = new int[]{R.id.vTab0, R.id.vTab1, R.id.vTab2, R.id.vTab3, R.id.vTab4, R.id.vTab5};
        int px26 = getResources().getDimensionPixelSize(R.dimen.dy_ts26);
        int px30 = getResources().getDimensionPixelSize(R.dimen.dy_ts30);
        // Only the first tabNames.length ids of each six-entry array are used, and the layout must
        // contain those tvTab views.
        Observable.range(0, tabNames.length).forEach(i -> {
            boolean isCurrentTab = currentTabName.equals(tabNames[i]);
            TextView tvTab = findViewById(tvTabIds[i]);
            tvTab.setTag(tabNames[i]);
            tvTab.setText(tabNames[i]);
            //选中时大字号
            float textSize = isNeedBold && isCurrentTab ? px30 : px26;
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tvTab.setTextColor(getResources().getColor(isCurrentTab ? tabTextColors[0] : tabTextColors[1]));
            //选中时加粗
            tvTab.getPaint().setFakeBoldText(isNeedBold &&isCurrentTab);

            View receptor = findViewById(tabReceptors[i]);
            if (null != receptor)
                receptor.setOnClickListener(v -> changeTab(tabNames[i]));

            View vTab = findViewById(vTabIds[i]);
            if (null != vTab) {
                vTab.setTag(tabNames[i]);
                vTab.setBackgroundResource(tabBarBG);
                // Only the selected tab's indicator is visible.
                vTab.setVisibility(isCurrentTab ? View.VISIBLE : View.GONE);
            }
        });
    }

    protected void initXlv() {
        // With empty from and to arrays, SimpleAdapter binds no fields and only inflates
        // driver_lv_item_type2.
        adapter = new SimpleAdapter(this, adapterSrc, R.layout.driver_lv_item_type2, new String[0], new int[0]) {
        };
        xlv = findViewById(R.id.xlv);
        xlv.setAdapter(adapter);
        xlv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                //下拉刷新时清空当前选项卡
                if (recordsMap.containsKey(currentTabName)) {
                    JsonObject tabRecords = recordsMap.get(currentTabName);
                    // Page goes back to 0 and the records are emptied, leaving an empty cache for
                    // the page 1 result.
                    if (null != tabRecords) tabRecords.addProperty("page", 0);
                    if (null != tabRecords) tabRecords.add("records", new JsonArray());
                }
                queryRecords(currentTabName, 1, false);
            }

            @Override
            public void onLoadMore() {
                // more is true here and false on refresh.
                queryRecords(currentTabName, nextPage(currentTabName), true);
            }
        });
        xlv.setPullLoadEnable(true);
        xlv.setPullRefreshEnable(true);
    }

    protected void refreshXlv() {
        adapterSrc.clear();
        // A tab with no entry gives an empty list rather than a failure.
        Observable.fromIterable(recordsMap.containsKey(currentTabName) ? recordsMap.get(currentTabName).getAsJsonArray("records") : new JsonArray())
                .map(JsonElement::getAsJsonObject).forEach(record -> {
            Map<String, Object> map = new HashMap<>(GsonHelperKt.toMap(record, true));
            map.put("_data", record);
            adapterSrc.add(map);
        });
        adapter.notifyDataSetChanged();
        // Restored after notifyDataSetChanged, so the saved position applies to the rebuilt rows.
        recoverXlvPosition();
    }

    /**
     * Empty hook; page starts at 1, and more marks a load-more call.
     */
    protected void queryRecords(String tabName, int page, boolean more) {

    }

    //获取下一页页码
    protected int nextPage(String tabName) {
        if (!recordsMap.containsKey(tabName)) return 1;
        JsonObject tabRecords = recordsMap.get(tabName);
        // Stored page plus one: a stored 2 gives 3, and after a refresh reset, 0 gives 1.
        int page = GsonHelperKt.joAsInt(tabRecords, "page") + 1;
        return page;
    }

    //保存ListView位置
    protected void saveXlvPosition() {
        // Skipped when the list has no child views, which keeps any earlier saved value.
        if (null == xlv || null == xlv.getChildAt(0)) return;
        int pos = xlv.getFirstVisiblePosition();
        // Zero or negative when the first row is partly scrolled off the top.
        int top = xlv.getChildAt(0).getTop();
        xlvItemPosition.put(currentTabName, new ImmutablePair<>(pos, top));
    }

    //ListView复位
    protected void recoverXlvPosition() {
        // A tab with no saved position keeps its current scroll.
        if (!xlvItemPosition.containsKey(currentTabName)) return;
        int pos = xlvItemPosition.get(currentTabName).getLeft();
        int top = xlvItemPosition.get(currentTabName).getRight();
        // For example, a saved pair (5, -30) puts row 5 30 px above the list top, as it was when
        // saved.
        xlv.setSelectionFromTop(pos, top);
    }


}
