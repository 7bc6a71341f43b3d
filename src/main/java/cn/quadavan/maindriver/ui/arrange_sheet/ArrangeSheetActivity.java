/*
 * Shows the driver's own shift assignments as collapsible cards and other assignments grouped
 * under their plans, and lets the driver ask for a swap or report an error. One get_list request
 * fills arrangeData. Its "my" array becomes both the cards in llMyArranges and the choices in the
 * swap popup, while "plan" and "other" are flattened into header and entry rows for groupAdapter.
 * Clicks from the rows reach onItemClick, which picks the action from the tapped TextView's text.
 * A swap merges the target row into swopData, adds the own assignment picked in the popup as
 * _origin_id, and submit sends both ids before reloading.
 */
package cn.quadavan.maindriver.ui.arrange_sheet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.quadavan.maindriver.BR;
import cn.quadavan.maindriver.R;
import com.selsaza.p.core.adapter.LvBindAdapter;
import com.selsaza.p.core.adapter.RvBindAdapter;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.http.HttpTask;
import cn.quadavan.maindriver.ui.BindTopBarActivity;
import com.selsaza.p.core.util.ButtonUtils;
import com.selsaza.p.dycom.util.DialogUtil;
import com.selsaza.p.dycom.util.NumUtil;
import com.selsaza.p.core.util.ScreenUtil;

import com.annimon.stream.Stream;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ArrangeSheetActivity extends BindTopBarActivity {

    /**
     * Working state of the swap popup, bound to it as detailMap and cleared after a successful
     * submit. It holds the target row's fields, the driver's own apply counts, the picked own
     * assignment id under _origin_id and the code under _key.
     */
    private final Map<String, Object> swopData = new HashMap<>();
    private ViewGroup llMyArranges;
    private TimePickerView pvSwop;
    /**
     * The "data" object of the last get_list response; both loaders read it, and the apply counts
     * are taken from it when a swap starts.
     */
    private JsonObject arrangeData;
    private ViewDataBinding swopBinding;
    // 13 and 1 are the generated data binding variable ids for the item data and the click listener
    private RvBindAdapter<Map<String, Object>> groupAdapter = new RvBindAdapter<Map<String, Object>>(this, 0, BR.itemMap, BR.click) {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int resId;
            // View type 1 gives the plan header, 2 the entry row, and any other value the plain
            // assignment layout used for the driver's own cards.
            if (viewType == 1) {
                resId = R.layout.arrange_sheet_header;
            } else if (viewType == 2) {
                resId = R.layout.arrange_sheet_item2;
            } else {
                resId = R.layout.arrange_sheet_item;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getThisActivity()), resId, parent, false);
            return new RvBindAdapter.ViewHolder(binding);
        }

        @Override
        public int getItemViewType(int position) {
            // Reads the itemType value that loadArrangeGroups writes into each row map.
            return NumUtil.getInt(getItem(position).get("itemType"));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindContentView(R.layout.activity_arrange_sheet);
        setBarBackgroundColor(Color.WHITE, true);
        showSpitGap();
        hideSpitLine();
        setTopBarTitle("排班表");
        init();
    }

    private void init() {
        // The popup is built first because its layout callback creates swopAdapter, which
        // loadMyArranges fills when the response arrives.
        initSwopPop();
        initView();
        queryArranges();
    }

    private void initView() {
        llMyArranges = findViewById(R.id.llMyArranges);
        initGroupRv();
    }

    private void initGroupRv() {
        RecyclerView rv = findViewById(R.id.rvGroups);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Row clicks are routed to this activity's onItemClick.
        groupAdapter.setOnRvItemClickListener(this);
        rv.setAdapter(groupAdapter);
    }

    private LvBindAdapter<Map<String, Object>> swopAdapter;

    private void initSwopPop() {
        pvSwop = new TimePickerBuilder(this, null)
                .setLayoutRes(R.layout.base_pop_root, pop -> {
                    ViewGroup fl = pop.findViewById(R.id.flContent);
                    swopBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.pop_swop_arrange, null, false);
                    swopBinding.setVariable(BR.click, this);
                    fl.addView(swopBinding.getRoot());
                    View vNav = pop.findViewById(R.id.vNav);
                    // The spacer takes the virtual navigation bar's height so the popup's bottom
                    // stays above it.
                    vNav.getLayoutParams().height = ScreenUtil.getVirtualNavigationBarHeight(this);
                    swopBinding.getRoot().findViewById(R.id.root).setOnClickListener(view -> hideSoftInputFromWindow());
                    swopBinding.getRoot().findViewById(R.id.fivClose).setOnClickListener(view -> pvSwop.dismiss());
                    View tvSubmit = swopBinding.getRoot().findViewById(R.id.tvSubmit);
                    tvSubmit.setOnClickListener(this);
                    ListView lv = swopBinding.getRoot().findViewById(R.id.lv);
                    swopAdapter = new LvBindAdapter<>(this, R.layout.swop_arrange_item, BR.itemMap, BR.click);
                    swopAdapter.setOnRvItemClickListener((view, origin, position) -> {
                        // Single choice: every own assignment is unchecked, then the tapped one is
                        // checked and its id stored as the swap origin. Tapping the second of
                        // three leaves only that one with _isChecked true.
                        Stream.of(swopAdapter.getItemList()).forEach(item -> item.put("_isChecked", false));
                        Map<String, Object> item = (Map<String, Object>) origin;
                        swopData.put("_origin_id", item.get("id"));
                        item.put("_isChecked", true);
                        swopAdapter.notifyDataSetChanged();
                    });
                    lv.setAdapter(swopAdapter);
                })
                .isDialog(false)
                .build();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onItemClick(View view, Object item, int position) {
        // The action comes from the visible label of the tapped view, so taps on non-TextViews are
        // ignored, and changing a label in a layout changes which case runs.
        if (!(view instanceof TextView)) return;
        String text = ((TextView) view).getText().toString().trim();
        Map<String, Object> data = (Map<String, Object>) item;
        switch (text) {
            case "申请对调":
                swopData.putAll(data);
                swopData.put("my_apply_num", GsonHelper.joAsString(arrangeData, "apply_num"));
                swopData.put("my_day_apply_num", GsonHelper.joAsString(arrangeData, "day_apply_num"));
                swopData.put("my_line_group_name", data.get("line_group_name"));
                // _key is reset so each opening of the popup starts with an empty code.
                swopData.put("_key", "");
                swopBinding.setVariable(BR.detailMap, swopData);
                pvSwop.show();
                break;
            case "报错":
                Intent i = new Intent(this, ArrangeMistakeActivity.class);
                // The row goes over as a JSON string extra named detail.
                i.putExtra("detail", GsonHelper.fromObject(data).toString());
                startActivity(i);
                break;
            case "确定提交":
                // submit reads _origin_id and _key from the map passed here.
                submit(view, data);
                break;
        }
    }

    private void queryArranges() {
        groupAdapter.getItemList().clear();
        Map<String, String> paramsMap = getMyApp().getReqParams("api_arrange_assign", "get_list");
        HttpTask.launchPost(this, paramsMap, (data, msg) -> {
            // The loaders run in this order on each successful response and expect the arrays my,
            // plan and other.
            arrangeData = data.getAsJsonObject("data");
            loadMyArranges();
            loadArrangeGroups();
        });
    }

    private void loadMyArranges() {
        llMyArranges.removeAllViews();
        // The popup list is rebuilt from the same "my" array, so its choices match the cards.
        swopAdapter.getItemList().clear();
        JsonArray my = arrangeData.getAsJsonArray("my");
        View llCollapse = findViewById(R.id.llCollapse);
        // The collapse toggle appears only with two or more cards; with fewer, the container gets
        // bottom padding h1d2 instead.
        llCollapse.setVisibility(my.size() < 2 ? View.GONE : View.VISIBLE);
        findViewById(R.id.rlNoneMyArranges).setVisibility(my.size() > 0 ? View.GONE : View.VISIBLE);
        int w4 = (int) getResDimension(R.dimen.w4);
        int h1d2 = (int) getResDimension(R.dimen.h1dot2);
        llMyArranges.setPadding(w4, 0, w4, my.size() >= 2 ? 0 : h1d2);
        if (my.size() < 1) return;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = h1d2;
        for (int i = 0; i < my.size(); i++) {
            JsonObject element = my.get(i).getAsJsonObject();
            // The first card uses default params. Later cards share lp for an h1d2 top margin and
            // start hidden, so only the first shows until expanded.
            View itemView = loadMyArrange(element, i == 0 ? null : lp);
            swopAdapter.getItemList().add(GsonHelper.toMap(element));
            if (i != 0) itemView.setVisibility(View.GONE);
        }
        swopAdapter.notifyDataSetChanged();
    }

    private void switchMyArranges(String btnTxt) {
        // Only this exact text opens the list; any other text hides every card after the first,
        // which always stays visible.
        boolean open = btnTxt.equals("展开");
        if (llMyArranges.getChildCount() < 2) return;
        for (int i = 1; i < llMyArranges.getChildCount(); i++) {
            View item = llMyArranges.getChildAt(i);
            item.setVisibility(open ? View.VISIBLE : View.GONE);
        }
    }

    private View loadMyArrange(JsonObject element, LinearLayout.LayoutParams lp) {
        ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.arrange_sheet_item, null, false);
        binding.setVariable(BR.itemMap, GsonHelper.toMap(element));
        binding.setVariable(BR.click, this);
        if (lp == null) {
            llMyArranges.addView(binding.getRoot());
        } else {
            llMyArranges.addView(binding.getRoot(), lp);
        }
        return binding.getRoot();
    }

    /**
     * Builds the flat row list: a header (itemType 1), then that plan's "other" entries (itemType
     * 2), with the last entry flagged _isLast. Plans without entries are dropped. With plans 5 and
     * 7 and two entries whose plan_id is 7, the rows are header 7, an entry, then an entry with
     * _isLast true; header 7 gets _isFirst false since it sits at index 1.
     */
    private void loadArrangeGroups() {
        groupAdapter.getItemList().clear();
        JsonArray plans = arrangeData.getAsJsonArray("plan");
        for (int i = 0; i < plans.size(); i++) {
            JsonElement plan = plans.get(i);
            int id = GsonHelper.joAsInt(plan, "id");
            // The whole "other" array is scanned for every plan, so the cost grows with plans
            // times entries.
            List<JsonElement> other = Stream.of(arrangeData.getAsJsonArray("other")).filter(obj -> GsonHelper.joAsInt(obj, "plan_id") == id).toList();
            if (other.isEmpty()) continue;
            Map<String, Object> groupItem = GsonHelper.toMap(plan.getAsJsonObject());
            groupItem.put("itemType", 1);
            groupItem.put("_isFirst", i == 0);
            groupAdapter.getItemList().add(groupItem);
            for (int j = 0; j < other.size(); j++) {
                Map<String, Object> map = GsonHelper.toMap(other.get(j).getAsJsonObject());
                map.put("itemType", 2);
                map.put("_isLast", j == other.size() - 1);
                groupAdapter.getItemList().add(map);
            }
        }
        // The divider is shown only when at least one row exists.
        findViewById(R.id.vSpitLine0).setVisibility(groupAdapter.getItemList().isEmpty() ? View.GONE : View.VISIBLE);
        groupAdapter.notifyDataSetChanged();
    }

    private void submit(View tvSubmit, Map<String, Object> dataMap) {
        // A missing key becomes an empty string, so the checks below see it as empty.
        String swopFromId = dataMap.get("_origin_id") == null ? "" : Objects.requireNonNull(dataMap.get("_origin_id")).toString();
        String key = dataMap.get("_key") == null ? "" : Objects.requireNonNull(dataMap.get("_key")).toString();
        if (TextUtils.isEmpty(swopFromId)) {
            toastMsg("请选择对调车次");
            return;
        }
        if (!"12345".equals(key)) {
            toastMsg("请输入验证码" + 12345);
            return;
        }
        // Disabled to stop repeat submits while the request runs; the second callback passed to
        // launchPost enables it again.
        tvSubmit.setEnabled(false);
        Map<String, String> paramsMap = getMyApp().getReqParams("api_arrange_assign", "save_apply");
        paramsMap.put("origin_id", swopFromId);
        // target_id is the id of the row the swap popup was opened from, merged into swopData by
        // onItemClick.
        paramsMap.put("target_id", "" + dataMap.get("id"));
        paramsMap.put("key", key);
        paramsMap.put("reason", "");
        // swopData is cleared, the lists reloaded and the popup closed only after the driver
        // confirms the success dialog.
        HttpTask.launchPost(this, paramsMap, (data, msg) -> DialogUtil.showConfirmDlg(this, "提交成功", v -> {
            swopData.clear();
            queryArranges();
            pvSwop.dismiss();
        }), () -> tvSubmit.setEnabled(true));
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped.
        if (ButtonUtils.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.llArrangeValue:
                Intent i = new Intent(this, ArrangeValueHistoryActivity.class);
                startActivity(i);
                break;
            case R.id.llCollapse:
                // A tag of 1 marks the cards as expanded. When expanded, a tap sets the tag to 0,
                // shows the "展开" label, switches the app bar to exit-until-collapsed scrolling and
                // hides every card but the first. The next tap reverses each step.
                boolean open = 1 == NumUtil.getInt(v.getTag());
                TextView tvCollapse = findViewById(R.id.tvCollapse);
                TextView fivCollapse = findViewById(R.id.fivCollapse);
                v.setTag(open ? 0 : 1);
                tvCollapse.setText(open ? "展开" : "收起");
                fivCollapse.setText(Html.fromHtml(open ? "&#xe625;" : "&#xe628;"));
                AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) findViewById(R.id.llAppBar).getLayoutParams();
                lp.setScrollFlags(open ? AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED : AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                switchMyArranges(open ? "收起" : "展开");
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
