/*
 * Shows a paged ranking of promotion results that the user filters by month, quarter or year, and
 * checks on every resume whether the driver has joined the promotion. Clicking a tab opens a popup
 * built from condMap. Picking an item goes through selectCond, which updates selectedCond and the
 * tab labels; getQueryCond then turns selectedCond into a date string, and query posts it and
 * fills the list adapter. query stores the tab plus that date in curCond, and the list's refresh
 * and load-more callbacks strip it back with getLastCond, so later pages reuse the same filter.
 */
package cn.quadavan.maindriver.ui.popularize;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import cn.quadavan.maindriver.BR;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import com.selsaza.p.core.adapter.LvBindAdapter;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import cn.quadavan.maindriver.custom.PopupLvType2;
import com.selsaza.p.core.custom.XListView;
import cn.quadavan.maindriver.http.HttpTask;
import com.selsaza.p.core.util.ButtonUtils;
import com.selsaza.p.dycom.util.DateUtil;
import com.selsaza.p.dycom.util.NumUtil;
import com.selsaza.p.core.util.ScreenUtil;

import com.annimon.stream.Stream;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;

/**
 * 推广排名
 */
public class PopularizerRankActivity extends TopBarActivity {

    /**
     * The tab whose condition the list currently shows. query picks its server operation from this
     * value, and it changes only when a popup item is chosen.
     */
    private String currentTab = "月";
    /**
     * The index order matches selectedCond and the tvTab0..2 and vTab0..2 view ids, so one
     * position addresses all of them.
     */
    private final String[] tabNames = new String[]{"月", "季", "年"};
    /**
     * Slot 0 holds a month number without suffix ("3"), slot 1 a quarter number 1–4, and slot 2 a
     * four-digit year. An empty slot means no choice, and selectCond never leaves both month and
     * quarter set.
     */
    private String[] selectedCond = new String[]{"", "", ""};
    private PopupLvType2 condPop;

    private XListView xlv;
    private LvBindAdapter<Map<String, Object>> xlvAdapter;
    /**
     * The last page that loaded. Load-more asks for curPage + 1, and refresh resets this to 0 so
     * that page 1 is requested.
     */
    private int curPage = 0;
    /**
     * Holds the tab name followed by the date last sent, such as "月Y-03". selectCond compares
     * against it to skip a repeated query.
     */
    private String curCond = "";
    private final Map<String, List<String>> condMap = new HashMap<>();
    /**
     * The data object from the join check, passed as a string to MyRankActivity.
     */
    private JsonObject myInfo;

    private View vTabSpitLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_popularizer_rank);

        setBarBackgroundColor(Color.WHITE, false);
        setTopBarTitle("推广排名");

        TextView tvTopRight = findViewById(R.id.fivTopRight);
        TextView tvTopLeft = findViewById(R.id.fivTopLeft);

        tvTopLeft.setTextColor(Color.WHITE);

        tvTopRight.setText("我的排名");
        tvTopRight.setTextSize(ScreenUtil.px2sp(this, getResources().getDimensionPixelOffset(R.dimen.ts24)));
        tvTopRight.setTextColor(Color.WHITE);

        TextView tvTopTitle = findViewById(R.id.tvTopTitle);
        tvTopTitle.setTextColor(Color.WHITE);

        findViewById(R.id.vBar).setBackgroundColor(getResources().getColor(R.color.ml_bg_blue));
        findViewById(R.id.rlTitleBar).setBackgroundResource(R.mipmap.bg_pm);

        hideSpitGap();

        hideSpitLine();

        //初始化数据
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 检查是否加入活动
        isJoined();
    }

    private void init() {
        // Must run before the date is computed below, because it also sets selectedCond[2] to the
        // current year, which getQueryCond reads.
        initCondMap();

        initCondPop();

        initView();

        changeTab("月");

        // Calendar.MONTH is zero-based, so March gives 2 + 1 = "3".
        selectedCond[0] = Calendar.getInstance().get(Calendar.MONTH) + 1 + "";

        // No tab prefix here, but getLastCond strips tab names anyway, so the first page request
        // sends this date, such as "Y-03".
        curCond = getQueryCond();

        xlv.startLoadMore();
    }

    /**
     * 初始化Cond的值
     */
    private void initCondMap() {
        condMap.clear();
        //月
        List<String> monthList = new ArrayList<>();
        // The range end is exclusive, so this yields "1月" through "12月".
        Stream.range(1, 13).forEach(value -> monthList.add(value + "月"));
        condMap.put("月", monthList);

        //季
        List<String> quarterList = new ArrayList<>();
        quarterList.add("第一季度（1-3月）");
        quarterList.add("第二季度（4-6月）");
        quarterList.add("第三季度（7-9月）");
        quarterList.add("第四季度（10-12月）");
        condMap.put("季", quarterList);

        //年
        List<String> yearList = new ArrayList<>();
        // The years offered run from the current year minus two up to the current year.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        yearList.add(currentYear - 2 + "年");
        yearList.add(currentYear - 1 + "年");
        yearList.add(currentYear + "年");
        condMap.put("年", yearList);

        selectedCond[2] = currentYear + "";
    }

    private void initXlv() {
        xlvAdapter = new LvBindAdapter<>(this, R.layout.popularizer_item, BR.itemMap, 0);
        xlv = findViewById(R.id.xlv);
        xlv.setAdapter(xlvAdapter);
        xlv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Resets the page so page 1 is requested, and the response then clears the
                // adapter.
                curPage = 0;
                // Both callbacks read the filter from curCond rather than selectedCond, so paging
                // keeps the condition of the last query that was sent.
                query(false, currentTab, getLastCond(), curPage + 1);
            }

            @Override
            public void onLoadMore() {
                query(false, currentTab, getLastCond(), curPage + 1);
            }
        });
    }

    /**
     * 清空查询条件
     */
    private void clearCond() {
        // Replaces the whole array, so the year slot is emptied too; callers that need a year set
        // it afterwards.
        selectedCond = new String[]{"", "", ""};
        MyHelper.setText("本月", this, R.id.tvTab0);
        MyHelper.setText("本季", this, R.id.tvTab1);
        MyHelper.setText("本年", this, R.id.tvTab2);
    }

    /**
     * 初始化选择查询条件的弹窗
     */
    private void initCondPop() {
        condPop = new PopupLvType2(this);
        // clickTab highlights the clicked tab before any choice is made. On dismiss, the highlight
        // returns to currentTab, which changes only when an item is picked.
        condPop.setOnDismissListener(() -> {
            vTabSpitLine.setVisibility(View.INVISIBLE);
            changeTab(currentTab);
        });
        condPop.setItemLayout(R.layout.pop_item_type2, BR.itemMap, BR.click);
        condPop.setOnRvItemClickListener((v, tipText, position) -> {
            Map<String, Object> vm = (Map<String, Object>) tipText;
            selectCond(vm);
            condPop.dismiss();
        });
        condPop.getListView().setDividerHeight(0);
    }

    private void initView() {
        vTabSpitLine = findViewById(R.id.vTabSpitLine);
        vTabSpitLine.setVisibility(View.INVISIBLE);
        initXlv();
    }

    /**
     * 选择查询条件
     *
     * @param vm 选中的条件项
     */
    private void selectCond(Map<String, Object> vm) {
        if (vm == null) return;

        // String concatenation turns a missing key into "null", which indexOf does not find in
        // tabNames.
        String type = vm.get("type") + "";
        int tab = ArrayUtils.indexOf(tabNames, type);
        String cond = vm.get("text") + "";
        if (tab >= 0 && tab < selectedCond.length) {
            currentTab = type;
            int[] tvTabs = new int[]{R.id.tvTab0, R.id.tvTab1, R.id.tvTab2};
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;//getInstance().get()从0开始计算
            // An empty year slot counts as the current year, matching the default in getQueryCond.
            boolean isCurrentYear = TextUtils.isEmpty(selectedCond[2]) || selectedCond[2].equals(currentYear + "");
            if ("月".equals(type)) {
                // Strips the suffix, so "3月" becomes "3". Clearing the quarter makes getQueryCond
                // take the month branch.
                selectedCond[0] = cond.replace("月", "");
                selectedCond[1] = "";
                // The label reads "本月" only when the chosen month is this month of this year.
                if (cond.equals(currentMonth + "月") && isCurrentYear) {
                    cond = "本月";
                }
                // Month and quarter exclude each other, so the quarter label goes back to its
                // default.
                MyHelper.setText("本季", this, tvTabs[1]);
            } else if ("季".equals(type)) {
                // The item's position gives the quarter number: "第二季度（4-6月）" is index 1, stored as
                // "2".
                int quarterIndex = condMap.get("季").indexOf(cond);
                selectedCond[1] = quarterIndex + 1 + "";
                selectedCond[0] = "";
                // Uses "本季" when the index equals DateUtil.monthInQuarter(currentMonth) minus one
                // and the year is the current one.
                if (quarterIndex == DateUtil.monthInQuarter(currentMonth) - 1 && isCurrentYear) {
                    cond = "本季";
                }
                MyHelper.setText("本月", this, tvTabs[0]);
            } else if ("年".equals(type)) {
                // A year choice wipes month and quarter and resets all three labels, so the query
                // falls to the year-only branch.
                clearCond();
                selectedCond[2] = cond.replace("年", "");
                if (cond.equals(currentYear + "年")) {
                    cond = "本年";
                }
            }
            MyHelper.setText(cond, this, tvTabs[tab]);
            // 条件有变化时重新查询
            if (!curCond.equals(type + getQueryCond())) {
                // This check uses the same tab-plus-date shape that query writes. A changed
                // condition loads page 1 with a loading indicator, and query updates curCond.
                query(true, currentTab, getQueryCond(), 1);
            }
        } else {
            selectedCond[tab] = "";
        }
    }

    /**
     * Month wins over quarter, which wins over year alone. With year Y: month "3" gives "Y-03",
     * month "11" gives "Y-11", quarter "2" gives "Y-2", and neither gives "Y".
     */
    private String getQueryCond() {
        String currentYear = Calendar.getInstance().get(Calendar.YEAR) + "";
        //年
        String queryYear = TextUtils.isEmpty(selectedCond[2]) ? currentYear : selectedCond[2];
        if (!TextUtils.isEmpty(selectedCond[0])) {
            //月
            return queryYear + (selectedCond[0].length() < 2 ? "-0" : "-") + selectedCond[0];
        } else if (!TextUtils.isEmpty(selectedCond[1])) {
            //季
            return queryYear + "-" + selectedCond[1];
        } else {
            //年
            return queryYear;
        }
    }

    /**
     * Removes the tab name from curCond, so "季Y-2" gives "Y-2"; the date part holds only digits
     * and dashes, so nothing else is lost.
     */
    private String getLastCond() {
        String cond = curCond.replace("月", "");
        cond = cond.replace("季", "");
        cond = cond.replace("年", "");
        return cond;
    }

    private void changeTab(final String tab) {
        final int[] tvTabs = new int[]{R.id.tvTab0, R.id.tvTab1, R.id.tvTab2};
        final int normalSize = getResources().getDimensionPixelSize(R.dimen.ts28);
        final int selectedSize = getResources().getDimensionPixelSize(R.dimen.ts30);

        // The chosen tab gets the ts30 size, black colour and fake bold; the others get ts28 and
        // grey.
        Observable.range(0, tabNames.length).forEach(value -> {
            boolean isChecked = tab.equals(tabNames[value]);
            int[] textColorIds = new int[]{R.color.ml_text_black, R.color.ml_text_grey};

            View tabView = findViewById(tvTabs[value]);

            TextView tvTab = (TextView) tabView;
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, isChecked ? selectedSize : normalSize);
            tvTab.setTextColor(getResources().getColor(isChecked ? textColorIds[0] : textColorIds[1]));
            tvTab.getPaint().setFakeBoldText(isChecked);

            // Only the checked tab's underline view is visible, and each underline is tagged with
            // its tab name.
            View vTab = findViewById(new int[]{R.id.vTab0, R.id.vTab1, R.id.vTab2}[value]);
            if (vTab != null) {
                vTab.setTag(tabNames[value]);
                vTab.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void clickTab(final String type) {
        // The popup list is rebuilt on every click from condMap for that tab.
        condPop.getItems().clear();
        int index = ArrayUtils.indexOf(tabNames, type);

        String selectedCond = "";
        // This local selectedCond shadows the field; it holds the stored value for the clicked
        // tab, or "" for an unknown tab.
        if (index >= 0 && index < this.selectedCond.length) {
            selectedCond = this.selectedCond[index];
        }
        final String scText = selectedCond;
        Stream.of(condMap.get(type)).forEach(cond -> {
            Map<String, Object> vm = new HashMap<>();
            vm.put("text", cond);
            vm.put("type", type);
            // The checked flag is true only when the item text equals the stored slot exactly.
            vm.put("checked", scText.equals(cond));
            condPop.getItems().add(vm);
        });

        condPop.setItems(condPop.getItems());
        changeTab(type);

        // The split line is shown while the popup is open, and the popup is anchored under it; the
        // dismiss listener hides the line again.
        vTabSpitLine.setVisibility(View.VISIBLE);
        condPop.showBelow(vTabSpitLine);
    }

    private void query(boolean needLoading, String tab, String lastCond, final int toPage) {

        Map<String, String> params = getMyApp().getReqParams("api_app_promotion_credit", "");

        params.put("m", "dy_user");
        // The user id is copied from the driver_id that the base request parameters carry.
        params.put("user_id", params.get("driver_id"));
        params.put("page", toPage + "");

        // The tab selects both the _op value and the parameter name that carries the date.
        if ("月".equals(tab)) {
            params.put("_op", "month_list");
            params.put("month_date", lastCond);
        } else if ("季".equals(tab)) {
            params.put("_op", "quarter_list");
            params.put("quarter_date", lastCond);
        } else if ("年".equals(tab)) {
            params.put("_op", "year_list");
            params.put("year_date", lastCond);
        }

        // curCond is written before the request, so even a failed request changes the condition
        // that refresh and load-more reuse.
        curCond = tab + lastCond;

        HttpTask httpTask = new HttpTask(this, "", (jo, url) -> {
            final int errorCode = GsonHelper.joAsInt(jo, "error_code");

            String msg = GsonHelper.joAsString(jo, "msg");

            // An error whose message contains "没有数据" is still processed, so an empty result clears
            // page 1 and updates paging.
            if (errorCode != 0 && !msg.contains("没有数据")) {
                toastMsg(msg);
                return;
            }

            // Page 1 replaces the list; later pages append to it.
            if (toPage == 1) {
                xlvAdapter.getItemList().clear();
            }

            final JsonArray ja = GsonHelper.joAsJsonArray(jo, "data.data_list");
            Stream.of(ja).map(je -> GsonHelper.toMap(je.getAsJsonObject()))
                    .forEach(vm -> {
                        // Rows with rownum 1, 2 and 3 get their icon under "_jpIcon"; other ranks
                        // get none.
                        int rank = NumUtil.getBigDecimal(vm.get("rownum")).intValue();
                        if (rank == 1) {
                            vm.put("_jpIcon", getDrawable(R.drawable.icon_jp));
                        } else if (rank == 2) {
                            vm.put("_jpIcon", getDrawable(R.drawable.icon_yp));
                        } else if (rank == 3) {
                            vm.put("_jpIcon", getDrawable(R.drawable.icon_tp));
                        }
                        xlvAdapter.getItemList().add(vm);
                    });

            xlvAdapter.notifyDataSetChanged();
            // curPage advances only after a response passes the error check.
            curPage = toPage;

            // Load-more stays enabled while a page returns rows or while the list is empty; a
            // non-empty list followed by an empty page disables it.
            xlv.setPullLoadEnable(ja.size() > 0 || xlvAdapter.getItemList().isEmpty());
            if (toPage == 1) {
                xlv.smoothScrollToPosition(0);
            }
        }, () -> {
            // Ends both the refresh and load-more indicators, since either may have started this
            // request.
            xlv.stopRefresh();
            xlv.stopLoadMore();
        });
        httpTask.setDealErrorModel(HttpTask.ALWAYS_CALLBACK);
        httpTask.setNeedLoading(needLoading);
        httpTask.launchPost(params);
    }

    /**
     * 检查司机是否已加入活动
     */
    private void isJoined() {
        final Map<String, String> params = getMyApp().getReqParams("api_app_promotion_credit", "is_join");
        params.put("m", "dy_user");
        params.put("user_id", params.get("driver_id"));
        HttpTask.launchPost(null, params, (jo, s) -> {
            myInfo = jo.getAsJsonObject("data");
            boolean isJoin = GsonHelper.joAsBool(jo, "data.is_join");
            // A driver who has not joined sees the bottom bar and no my-rank button; a joined
            // driver sees the reverse.
            findViewById(R.id.llBottom).setVisibility(isJoin ? View.GONE : View.VISIBLE);
            findViewById(R.id.fivTopRight).setVisibility(isJoin ? View.VISIBLE : View.GONE);

            if (!isJoin) {
                setNavigationBarColor(Color.BLACK);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Drops clicks that ButtonUtils judges too close to the previous one.
        if (ButtonUtils.isFastDoubleClick()) return;

        switch (view.getId()) {
            case R.id.rlTab0:
                clickTab("月");
                break;
            case R.id.rlTab1:
                clickTab("季");
                break;
            case R.id.rlTab2:
                clickTab("年");
                break;
            case R.id.tvJoin:
                startActivity(new Intent(this, JoinRankActivity.class));
                break;
            case R.id.fivTopRight:
                Intent intent = new Intent(this, MyRankActivity.class);
                // myInfo is passed as its JSON text through string concatenation.
                intent.putExtra("detail", myInfo + "");
                startActivity(intent);
                break;
            default:
                // Other ids fall through to TopBarActivity.
                super.onClick(view);
                break;
        }
    }
}
