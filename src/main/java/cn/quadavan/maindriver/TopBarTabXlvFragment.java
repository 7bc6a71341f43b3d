/*
 * A base fragment with a row of text tabs above a pull-to-refresh list, where each tab has its own
 * record data and its own saved scroll position. Subclasses set tabNames and call changeTab, which
 * saves the old tab's scroll position, restyles the tab labels and shows one indicator bar.
 * queryRecords is empty in this class, so the list's pull gestures fetch nothing unless it is
 * overridden. Fetched pages are expected in recordsMap, keyed by tab name, and refreshXlv turns
 * the current tab's "records" array into adapter rows.
 */
package cn.quadavan.maindriver;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyApplication;
import com.selsaza.p.core.custom.XListView;
import cn.quadavan.maindriver.kt.ConfigKt;

import com.selsaza.p.core.ui.TopBarFragment;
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

public class TopBarTabXlvFragment extends TopBarFragment {
    /************************************* 列表相关 *************************************/
    // 某tab项数据(listView内容)的起始索引位置
    protected final HashMap<String, Pair<Integer, Integer>> xlvItemPosition = new HashMap<>();

    protected View contentView;
    protected String currentTabName = "";
    protected final List<Map<String, ?>> adapterSrc = new ArrayList<>();
    protected BaseAdapter adapter;
    protected XListView xlv;
    // 列表中的Tab、item
    protected String[] tabNames = new String[]{"已预约", "进行中", "已结束"};
    protected int[] tabReceptors = new int[]{R.id.tvTab0, R.id.tvTab1, R.id.tvTab2, R.id.tvTab3, R.id.tvTab4, R.id.tvTab5};//tab项的点击event处理
    protected int[] tabTextColors = new int[]{R.color.ml_text_black, R.color.ml_text_grey};//tab项文本选中、未选中时颜色
    protected int tabBarBG = R.drawable.conner2_blue; //Tab 下方的tabBar的背景样式
    protected boolean isNeedBold = true;
    // records数据
    protected final Map<String, JsonObject> recordsMap = new HashMap<>();  // tab项  => 携带了某一类型数据的page等总信息的 json(item)

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Picks the layout by tab count: 3 gives the three-tab layout, 4 the four-tab layout, and
        // any other count, including 2, falls back to the two-tab layout.
        int layoutRes = tabNames.length == 3 ? R.layout.topbar_tab3_xlv : R.layout.topbar_tab2_xlv;
        layoutRes = tabNames.length == 4 ? R.layout.topbar_tab4_xlv : layoutRes;
        contentView = inflater.inflate(layoutRes, viewGroup, false);
        setContentView(contentView);
        // initXlv looks up the list inside contentView, so contentView must be inflated first.
        initXlv();
        return contentView;
    }

    protected MyApplication getMyApp() {
        return ConfigKt.getMyApp(this);
    }

    protected void changeTab(String selectedTabName) {
        // Must run before currentTabName changes, because the position is stored under the tab
        // that is being left.
        saveXlvPosition();
        currentTabName = selectedTabName;
        int[] tabTextIds = new int[]{R.id.tvTab0, R.id.tvTab1, R.id.tvTab2, R.id.tvTab3, R.id.tvTab4};
        // Both sizes are in pixels and are applied with COMPLEX_UNIT_PX, so the selected label
        // grows from ts26 to ts30 only when isNeedBold is set.
        int normalTextSize = getResources().getDimensionPixelSize(R.dimen.ts26),
                boldTextSize = getResources().getDimensionPixelSize(R.dimen.ts30);
        Observable.range(0, tabNames.length)
                .forEach(idx -> {
                    boolean selected = currentTabName.equals(tabNames[idx]);
                    TextView tvTab = contentView.findViewById(tabTextIds[idx]);
                    tvTab.setTag(tabNames[idx]);
                    tvTab.setText(tabNames[idx]);
                    float width = isNeedBold && selected ? boldTextSize : normalTextSize;
                    tvTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, width);
                    tvTab.setTextColor(getResources().getColor(selected ? tabTextColors[0] : tabTextColors[1]));   //设置字体颜色
                    tvTab.getPaint().setFakeBoldText(isNeedBold && selected);
                    // Listeners are set again on every call; a click calls changeTab again, which
                    // restyles all tabs for the new selection.
                    View view0 = contentView.findViewById(tabReceptors[idx]);
                    if (view0 != null) {
                        view0.setOnClickListener(e -> changeTab(tabNames[idx]));
                    }
                });
        int[] tabBarIds = new int[]{R.id.vTab0, R.id.vTab1, R.id.vTab2, R.id.vTab3, R.id.vTab4};
        Observable.range(0, tabNames.length)
                .forEach(idx -> {
                    boolean selected = currentTabName.equals(tabNames[idx]);
                    // The indicator views are null-checked because the inflated layout may not
                    // have one for every index; only the selected tab's bar stays visible.
                    View tvTab = contentView.findViewById(tabBarIds[idx]);
                    if (tvTab != null) {
                        tvTab.setTag(tabNames[idx]);
                        tvTab.setBackgroundResource(tabBarBG);
                        tvTab.setVisibility(selected ? View.VISIBLE : View.GONE);
                    }
                });
    }

    // 初始化列表
    protected void initXlv() {
        // 初始化xlv
        adapter = new SimpleAdapter(getContext(), adapterSrc, R.layout.todo_item, new String[]{}, new int[]{}) {
        };
        xlv = contentView.findViewById(R.id.xlv);
        xlv.setAdapter(adapter);
        xlv.setXListViewListener(new XListView.IXListViewListener() {
            public void onRefresh() {
                // Refresh always asks for page 1 of the current tab.
                queryRecords(currentTabName, 1, false);
            }

            public void onLoadMore() {
                // Load-more asks for the page after the last one stored, for example page 3 stored
                // gives a request for page 4.
                queryRecords(currentTabName, nextPage(currentTabName), false);
            }
        });
        xlv.setPullLoadEnable(true);
        xlv.setPullRefreshEnable(true);
    }

    // 刷新xlv的内容或视图数据
    protected void refreshXlv() {
        adapterSrc.clear();
        // A tab with no stored entry yields an empty array, so the list is cleared, not left
        // showing another tab's rows.
        Observable.fromIterable(recordsMap.containsKey(currentTabName) ? recordsMap.get(currentTabName).getAsJsonArray("records") : new JsonArray())
                .map(JsonElement::getAsJsonObject)
                .forEach(jo -> {
                    Map<String, Object> map = new HashMap<>(GsonHelper.toMap(jo, true));
                    // Keeps the raw JsonObject under "_data" next to the flattened fields, so row
                    // handlers can reach the full record.
                    map.put("_data", jo);
                    adapterSrc.add(map);
                });
        adapter.notifyDataSetChanged();
    }

    protected void queryRecords(String tabName, int page, boolean needScroll2Bottom) {
    }

    protected int nextPage(String tabName) {
        // Returns 1 when the tab has never loaded, otherwise the stored "page" value plus one.
        return !recordsMap.containsKey(tabName) ? 1 : GsonHelper.joAsInt(recordsMap.get(tabName), "page") + 1;
    }

    protected void saveXlvPosition() {
        // An empty list has no child 0, so nothing is saved and any earlier entry for the tab is
        // kept.
        if (xlv != null && xlv.getChildAt(0) != null) {
            int position = xlv.getFirstVisiblePosition(),
                    top = xlv.getChildAt(0).getTop();
            xlvItemPosition.put(currentTabName, new ImmutablePair<>(position, top));
        }
    }

    protected void recoverXlvPosition() {
        // A tab never saved keeps the list's current scroll.
        if (!xlvItemPosition.containsKey(currentTabName)) {
            return;
        }
        int position = xlvItemPosition.get(currentTabName).getLeft(),
                top = xlvItemPosition.get(currentTabName).getRight();
        xlv.setSelectionFromTop(position, top);
    }

}
