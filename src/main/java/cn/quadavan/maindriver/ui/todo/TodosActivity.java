/*
 * Shows the driver's to-do tasks as a pull-to-refresh, load-more list with two tabs, pending and
 * handled. Each tab's fetched pages are cached in recordsMap. queryRecords fills that cache from
 * the server, and refreshXlv rebuilds the adapter's backing list from the current tab's cache.
 * changeTab stores the scroll offset of the tab being left and restores the saved offset of the
 * tab entered, or starts a load if that tab has no cache yet. onResume re-requests page 1, and
 * tapping a row opens the detail screen with that row's task_id.
 */
package cn.quadavan.maindriver.ui.todo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.core.custom.XListView;
import cn.quadavan.maindriver.http.HttpTask;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

public class TodosActivity extends TopBarActivity {

    private XListView xlv;
    private SimpleAdapter adapter;
    /**
     * Starts empty so the first changeTab("未处理") from onCreate is not mistaken for a repeat of the
     * active tab and skipped.
     */
    private String currentTabName = "";

    /**
     * Keyed by tab name; each pair holds the first visible row index and that row's top pixel
     * offset.
     */
    private final HashMap<String, Pair<Integer, Integer>> xlvItemPosition = new HashMap<>();
    /**
     * Shared with the adapter and rebuilt wholesale by refreshXlv; list index equals row position,
     * which onClick relies on to find a row's task_id.
     */
    private final List<Map<String, ?>> adapterSrc = new ArrayList<>();

    /**
     * Per-tab cache holding "page", the last loaded page number, and "records", all rows fetched
     * so far; no entry means the tab was never loaded.
     */
    private final Map<String, JsonObject> recordsMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topbar_tab2_xlv);
        setBarBackgroundColor(Color.WHITE);
        setAndroidNativeLightStatusBar(true);
        setTopBarTitle("我的待办事项");
        showSpitLine();
        hideSpitGap();

        initXlv();

        changeTab("未处理");
    }

    @Override
    protected void onResume() {
        super.onResume();
        //从其他Activity返回,刷新当前TabXlv
        queryRecords(currentTabName, 1);
    }

    private void initXlv() {
        adapter = new SimpleAdapter(this, adapterSrc, R.layout.todo_item, new String[]{"title", "when_send_text", "levelName"}, new int[]{R.id.tvTitle, R.id.tvDate, R.id.tvLevel}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                // A level of "紧急" gets red text on a light red background; any other or absent
                // level gets grey.
                Map<String, ?> map = adapterSrc.get(position);
                ((TextView) v.findViewById(R.id.tvLevel)).setTextColor(getResources().getColor("紧急".equals(map.get("levelName")) ? R.color.ml_text_red : R.color.ml_text_grey));
                v.findViewById(R.id.rcrLevel).setBackgroundResource("紧急".equals(map.get("levelName")) ? R.color.ml_bg_light_red : R.color.ml_hint_grey);
                // The row position is stored as the tag so onClick can map the tapped view back to
                // adapterSrc.
                v.findViewById(R.id.llGoToDetail).setTag(position);
                return v;
            }
        };
        xlv = findViewById(R.id.xlv);
        xlv.setAdapter(adapter);

        xlv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                queryRecords(currentTabName, 1);
            }

            @Override
            public void onLoadMore() {
                // Requests the page after the last cached one, so with "page" at 2 this fetches
                // page 3.
                queryRecords(currentTabName, nextPage(currentTabName));
            }
        });

        xlv.setPullLoadEnable(true);
        xlv.setPullRefreshEnable(true);
    }

    private int nextPage(String keyStrName) {
        // With no cache entry for the tab, the result is 1.
        return recordsMap.containsKey(keyStrName) ? GsonHelper.joAsInt(recordsMap.get(keyStrName), "page") + 1 : 1;
    }

    /**
     * 切换Tab
     */
    private void changeTab(final String newTabName) {
        // Tapping the active tab does nothing, so its saved position is not overwritten and the
        // list is not re-rendered.
        if (this.currentTabName.equals(newTabName)) {
            return;
        }
        // Must run before currentTabName changes, so the offset is filed under the tab being left.
        saveXlvPosition();
        this.currentTabName = newTabName;
        final int[] tabTvIds = new int[]{R.id.tvTab0, R.id.tvTab1};
        final String[] tabNames = new String[]{"未处理", "已处理"};
        final int tvSizeSmall = getResources().getDimensionPixelSize(R.dimen.ts26);
        final int tvSizeBig = getResources().getDimensionPixelSize(R.dimen.ts30);
        // Indices 0 and 1 address tabTvIds, tabNames and the underline ids in step, so the three
        // arrays must keep the same order.
        Observable.range(0, 2).forEach(idx -> {
            //字号切换功能
            boolean isThisTab = this.currentTabName.equals(tabNames[idx]);
            TextView tv = findViewById(tabTvIds[idx]);
            tv.setTag(tabNames[idx]);
            tv.setText(tabNames[idx]);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, isThisTab ? tvSizeBig : tvSizeSmall);
            tv.setTextColor(getResources().getColor(isThisTab ? R.color.ml_text_black : R.color.ml_text_grey));
            tv.getPaint().setFakeBoldText(isThisTab); //加粗

            //下划线切换功能
            View vTab = findViewById(new int[]{R.id.vTab0, R.id.vTab1}[idx]);
            vTab.setTag(tabNames[idx]);
            vTab.setVisibility(isThisTab ? View.VISIBLE : View.GONE);
        });
        // The cached rows are rendered first and the scroll restored after, so the saved index
        // applies to this tab's data.
        if (recordsMap.containsKey(currentTabName)) {
            refreshXlv();
            recoverXlvPosition();
        } else {
            //第一次进来,进行初始化显示
            xlv.startLoadMore();
        }
    }

    private void queryRecords(final String tabName, final int pageNo) {
        HashMap<String, String> params = getMyApp().getReqParams();
        // The server's user_id is filled from the driver_id already in the shared request
        // parameters.
        params.put("user_id", params.get("driver_id"));
        params.put("page", "" + pageNo);
        // A tab name other than the two known labels sends an empty status.
        params.put("status", statusInt(tabName));
        params.put("m", "dy_company");
        params.put("_do", "api_task");
        params.put("_op", "list");
        HttpTask.launchGet(null, params, (responseData, returnCode) -> {

            // A response without "data" leaves the cache and the list as they were.
            if (!responseData.has("data")) {
                return;
            }
            JsonObject data = responseData.getAsJsonObject("data");
            JsonArray dirvers = data.getAsJsonArray("data_list");
            // is_has_more decides whether load-more stays available for further pages.
            if (data.get("is_has_more").getAsBoolean()) {
                xlv.setPullLoadEnable(true);
            } else {
                xlv.setPullLoadEnable(false);
            }
            // The tab's cache entry is created on its first successful response.
            if (!recordsMap.containsKey(tabName)) {
                JsonObject jo = new JsonObject();
                jo.add("records", new JsonArray());
                recordsMap.put(tabName, jo);
            }
            JsonObject tabInfo = recordsMap.get(tabName);
            // A refresh (page 1 or lower) replaces the records, so after pages 1 and 2 a refresh
            // leaves only page 1; higher pages are appended.
            tabInfo.addProperty("page", pageNo);
            if (pageNo <= 1) {
                tabInfo.add("records", new JsonArray());
            }
            tabInfo.getAsJsonArray("records").addAll(dirvers);

            // Renders currentTabName rather than tabName, so a response for a tab the user has
            // left only updates that tab's cache.
            refreshXlv();
            // The empty message appears for any empty page, including an empty later page.
            if (dirvers.size() == 0) {
                MyHelper.showMsg(this, "没有符合条件的数据");
            }
        }, () -> {
            // Runs as a separate callback and stops both the load-more and refresh indicators.
            xlv.stopLoadMore();
            xlv.stopRefresh();
        });
    }

    /**
     * Maps the tab label to the status value the list API expects.
     */
    private String statusInt(String status) {
        if ("未处理".equals(status)) {
            return "pending";
        }

        if ("已处理".equals(status)) {
            return "handled";
        }
        return "";
    }

    /**
     * 拿取Task,将其显示在界面上
     */
    private void refreshXlv() {
        adapterSrc.clear();
        // A tab without a cache entry renders as an empty list.
        JsonArray tabRecord = recordsMap.containsKey(currentTabName) ? recordsMap.get(currentTabName).getAsJsonArray("records") : new JsonArray();
        Observable.fromIterable(tabRecord).map(jsonO -> jsonO.getAsJsonObject()).forEach(jo -> {
            Map<String, String> taskMap = new HashMap<>();
            // task_id, title and when_send_text are read directly from each record, while
            // levelName goes through GsonHelper.
            taskMap.put("task_id", jo.get("task_id").getAsString());
            taskMap.put("title", jo.get("title").getAsString());
            // The deadline text is prefixed with a label before it is shown in tvDate.
            taskMap.put("when_send_text", "截止时间：" + jo.get("when_send_text").getAsString());
            taskMap.put("levelName", GsonHelper.joAsString(jo, "levelName"));
            adapterSrc.add(taskMap);
        });
        //更新Adapter
        adapter.notifyDataSetChanged();
    }

    /**
     * 保存当前Xlv滚动轴位置
     */
    private void saveXlvPosition() {
        // Nothing is saved when the list has no visible child, so any earlier offset for this tab
        // is kept.
        if (xlv != null && xlv.getChildAt(0) != null) {
            int index = xlv.getFirstVisiblePosition();
            // Negative when the first visible row is partly scrolled above the top edge.
            int top = (xlv.getChildAt(0)).getTop();
            xlvItemPosition.put(currentTabName, new ImmutablePair<>(index, top));
        }
    }

    /**
     * 恢复XListView的滚轮位置
     */
    private void recoverXlvPosition() {
        // Without a saved offset, the list keeps its current scroll position.
        if (!xlvItemPosition.containsKey(currentTabName)) {
            return;
        }
        Pair<Integer, Integer> xlvPosition = xlvItemPosition.get(currentTabName);
        int index = xlvPosition.getLeft(), top = xlvPosition.getRight();
        xlv.setSelectionFromTop(index, top);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvTab0:
                changeTab("未处理");
                break;
            case R.id.tvTab1:
                changeTab("已处理");
                break;
            case R.id.llGoToDetail:
                // The Integer tag set in getView is turned back into an int through its string
                // form.
                int idx = Integer.parseInt("" + view.getTag());
                Intent intent = new Intent(this, TodoDetailActivity2.class);
                intent.putExtra("task_id", (String) adapterSrc.get(idx).get("task_id"));
                startActivity(intent);
                break;
            default:
                super.onClick(view);
        }
    }

    /**
     * Maps numeric status 0 and 1 to the two tab labels; any other value gives an empty string.
     */
    private String statusName(int status) {
        if (status == 0) {
            return "未处理";
        }
        if (status == 1) {
            return "已处理";
        }
        return "";
    }
}
