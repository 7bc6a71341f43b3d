/*
 * Shows a driver's vehicle repair records in a paged list split into three status tabs ("全部",
 * "已通过", "未通过"), with a plate-number search box that opens a filtered dropdown. Each page request
 * goes through queryMaintainRecords, and refreshXlv either clears the rows (first page) or appends
 * them to the shared adapterSrc list that backs the XListView adapter. The fields pageQueried and
 * currentTabName are shared by the tab, search, paging and resume paths, so any of them resetting
 * pageQueried to 0 makes the next load start from page 1. Scroll offsets are saved per tab before
 * leaving a tab and restored after each load. Tapping a row fetches its detail and opens
 * MaintainDetailActivity, and the status dialog can post a status change.
 */
package com.selsaza.p.dydriver.ui.vehicle.maintain;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.selsaza.p.core.custom.XListView;
import com.selsaza.p.core.http.HpTask;
import com.selsaza.p.core.ui.TopBarActivity;
import com.selsaza.p.core.util.GsonHelperKt;
import com.selsaza.p.core.util.ScreenUtil;
import com.selsaza.p.dycom.DyApplicationKt;
import com.selsaza.p.dycom.common.MyHelper;
import com.selsaza.p.dycom.custom.SimpleTextWatcher;
import com.selsaza.p.dycom.http.DyHpTask;
import com.selsaza.p.dycom.util.DateUtil;
import com.selsaza.p.dycom.util.EditTextUtil;
import com.selsaza.p.dydriver.DriverApplicationKt;
import com.selsaza.p.dydriver.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

public class MaintainsActivity extends TopBarActivity {
    // 恢复页面时要切换到的选项卡名称
    public static String appointmentTabName = "";

    /**
     * Holds the tag text of the selected tab and doubles as the key into xlvItemPosition;
     * statusInt turns it into the status filter sent with each query.
     */
    private String currentTabName = "全部";
    /**
     * Maps a tab name to (first visible row index, pixel top of that row), so each tab keeps its
     * own scroll place.
     */
    private final HashMap<String, Pair<Integer, Integer>> xlvItemPosition = new HashMap<>();
    /**
     * Last page number that came back with rows; onLoadMore asks for pageQueried + 1, and 0 means
     * the next load is page 1.
     */
    private int pageQueried = 0;
    /**
     * Source of the plate dropdown entries; each element is read as a JSON object holding
     * car_license_plate_num and user_name.
     */
    private JsonArray driverList = new JsonArray();
    /**
     * Rows of the main list; the detail and pass clicks index into it by the position tagged on
     * the row views.
     */
    private final List<Map<String, ? extends CharSequence>> adapterSrc = new ArrayList<>();
    /**
     * Rows of the plate dropdown, rebuilt from driverList on every non-blank search text change.
     */
    private final List<Map<String, String>> lvAdapterSrc = new ArrayList<>();
    private SimpleAdapter adapter, lvAdapter;
    private View fl;
    private EditText etSearch;
    private XListView xlv;
    private boolean isFrozen = false;// 是否冻结操作，防止多次提交

    /**
     * Sets up the layout and top bar, then wires the views; the first data load happens later in
     * onPostResume, not here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintains);
        setAndroidNativeLightStatusBar(true);
        setTopBarTitle("维修记录");
        showSpitLine();
        hideSpitGap();
        init();
    }

    /**
     * Back closes the plate dropdown first when it is showing and consumes the key; only a second
     * back reaches the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回捕获，收起下拉列表
        if (keyCode == KeyEvent.KEYCODE_BACK && fl.getVisibility() == View.VISIBLE) {
            fl.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPostResume() {
        // Runs on every resume, including the first, so it both loads the initial list and
        // refreshes it after returning from another screen.
        super.onPostResume();
        // 指定了有效的选项卡时切换过去，否则刷新当前列表
        boolean isGotoAppAll = ArrayUtils.contains(new String[]{"全部", "已通过", "未通过"}, appointmentTabName);
        if (StringUtils.isNotBlank(appointmentTabName) && !currentTabName.equals(appointmentTabName) && isGotoAppAll) {
            pageQueried = 0;
            // Assigns currentTabName before changeTab runs, so the saveXlvPosition inside
            // changeTab files the current scroll place under the new tab's name.
            changeTab(currentTabName = appointmentTabName);
        } else {
            // With pageQueried at 0 the next onLoadMore asks for page 1, which clears the list
            // before filling it again.
            pageQueried = 0;
            xlv.startLoadMore();
        }
        // Clearing the requested tab makes it a one-shot request, so a later resume does not
        // switch tabs again.
        appointmentTabName = "";
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving on pause lets refreshXlv restore the same rows after the resume reload.
        saveXlvPosition();
    }

    /**
     * Turns the top-right bar item into a "新增" text button, whose click is handled in onClick,
     * then builds the views.
     */
    private void init() {
        TextView fivTopRight = findViewById(R.id.fivTopRight);
        fivTopRight.setText("新增");
        fivTopRight.setTextColor(getResources().getColor(R.color.dy_text_blue));
        showTopRightIcon();
        initView();
    }

    private void initView() {
        fl = findViewById(R.id.fl);
        fl.setVisibility(View.GONE);
        View fivClear = findViewById(R.id.fivClear);
        fivClear.setVisibility(View.GONE);
        etSearch = findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Any text change, including clearing it from changeTab or fivClear, makes the
                // next page load start over from page 1.
                pageQueried = 0;
                String searchText = etSearch.getText().toString();
                fl.setVisibility(StringUtils.isBlank(searchText) ? View.GONE : View.VISIBLE);
                fivClear.setVisibility(StringUtils.isBlank(searchText) ? View.GONE : View.VISIBLE);
                // A blank text hides the dropdown and clear button and skips filtering entirely.
                if (StringUtils.isBlank(searchText)) return;
                lvFilterVehicle(searchText);
            }
        });
        initLv();
        initXlv();
        // The search bar is hidden here, so the dropdown path only runs if this view is shown
        // again.
        findViewById(R.id.llSearch).setVisibility(View.GONE);
    }

    // 车牌下拉列表初始化
    private void initLv() {
        // Each dropdown row shows the plate number and the user name from one driverList entry.
        ListView lvVehicles = findViewById(R.id.lvVehicles);
        lvAdapter = new SimpleAdapter(this, lvAdapterSrc, R.layout.driver_plate_number_item,
                new String[]{"car_license_plate_num", "user_name"},
                new int[]{R.id.tvItemName, R.id.tvItemStatus});
        lvVehicles.setAdapter(lvAdapter);
        lvVehicles.setOnItemClickListener((parent, view, position, id) -> {
            // Picking a plate puts it into the search box, hides the dropdown and reloads page 1
            // as a refresh.
            String vehicleNo = lvAdapterSrc.get(position).get("car_license_plate_num");
            etSearch.setText(vehicleNo);
            // The cursor is moved to the end of the inserted plate; setText also fires
            // afterTextChanged, which reopens the dropdown before it is hidden again below.
            etSearch.setSelection(vehicleNo.length());
            fl.setVisibility(View.GONE);
            queryMaintainRecords(vehicleNo, 1, true);
        });
    }

    // 车牌筛选
    private void lvFilterVehicle(String searchText) {
        // Rebuilds the dropdown from scratch, so earlier matches never linger.
        lvAdapterSrc.clear();
        Observable.fromIterable(driverList)
                .map(JsonElement::getAsJsonObject)
                .map(GsonHelperKt::toMapS)
                .filter(item -> StringUtils.isBlank(searchText)
                        || StringUtils.containsIgnoreCase("" + item.get("car_license_plate_num"), searchText))
                .forEach(lvAdapterSrc::add);
        // An empty match list hides the dropdown even though the search text is not blank.
        fl.setVisibility(lvAdapterSrc.isEmpty() ? View.GONE : View.VISIBLE);
        lvAdapter.notifyDataSetChanged();
    }

    /**
     * Turns a tab or dialog status name into the server's status code; "全部" and any other name
     * give -1, which queryMaintainRecords sends as an empty filter.
     */
    private int statusInt(String status) {
        if ("待审核".equals(status)) return 1;
        if ("未通过".equals(status)) return 5;
        if ("已通过".equals(status)) return 10;
        return -1;
    }

    private void changeTab(String tabName) {
        // Saves the scroll place under the old tab name before currentTabName changes; swapping
        // these two lines would file it under the new tab.
        saveXlvPosition();
        currentTabName = tabName;
        // 改变选项卡的字体样式、颜色
        Observable.just(R.id.tvTab0, R.id.tvTab1, R.id.tvTab2)
                .map(id -> {
                    TextView tvTabX = findViewById(id);
                    return tvTabX;
                })
                .forEach(tvTabX -> {
                    // Each tab view's tag holds its tab name, so matching is done on tags rather
                    // than on view ids.
                    String tabNameX = "" + tvTabX.getTag();
                    int size0 = getResources().getDimensionPixelSize(R.dimen.dy_ts26);
                    int size1 = getResources().getDimensionPixelSize(R.dimen.dy_ts30);
                    // The selected tab gets the larger dy_ts30 size in pixels plus blue bold text;
                    // the rest use dy_ts26 in grey.
                    tvTabX.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabNameX.equals(tabName) ? size1 : size0);
                    tvTabX.setTextColor(getResources().getColor(tabNameX.equals(tabName) ? R.color.dy_text_blue : R.color.dy_text_grey));
                    tvTabX.getPaint().setFakeBoldText(tabNameX.equals(tabName));
                });
        // 只显示当前选项卡下的view
        Observable.just(R.id.vTab0, R.id.vTab1, R.id.vTab2)
                .<View>map(this::findViewById)
                .forEach(vTabX -> vTabX.setVisibility(("" + vTabX.getTag()).equals(currentTabName) ? View.VISIBLE : View.INVISIBLE));
        // Clearing the search text also hides the dropdown through afterTextChanged.
        etSearch.setText("");
        pageQueried = 0;
        xlv.startLoadMore();
    }

    // 查询维修记录
    private void queryMaintainRecords(String vehicleNo, int pindex, boolean isRefreshList) {
        // Page 1 or lower first empties the list and resets pageQueried, so a new query never
        // appends to old rows.
        if (pindex <= 1) refreshXlv(null);
        JsonObject trans = DriverApplicationKt.getDriverApp(this).getRepairTransParams("api_repair_record", "list");
        trans.addProperty("pindex", "" + pindex);
        trans.addProperty("psize", "30");
        // For example, tab "已通过" sends status "10", while "全部" gives -1 from statusInt and so
        // sends an empty status.
        trans.addProperty("status", "" + (statusInt(currentTabName) != -1 ? statusInt(currentTabName) : ""));
        trans.addProperty("source_type", "2");
        // vehicle_no gets whatever license_plate_num value the base repair parameters already
        // hold.
        trans.add("vehicle_no", trans.get("license_plate_num"));
        trans.addProperty("m", "dy_vehicle");
        new DyHpTask().launchTrans(isRefreshList ? null : this, trans, () -> {
            // This callback is also used to stop the loading and refresh indicators.
            xlv.stopLoadMore();
            xlv.stopRefresh();
        }, result -> {
            if (!result.has(HpTask.Companion.getPRO_DATA())) return;
            JsonArray inspects = result.getAsJsonArray(HpTask.Companion.getPRO_DATA());
            // An empty page shows a message and leaves pageQueried unchanged, so the next load
            // asks for the same page again.
            if (inspects.size() == 0) {
                MyHelper.showMsg(this, "没有符合条件的数据");
                return;
            }
            pageQueried = pindex;
            refreshXlv(inspects);
            // After a later page is appended, the list jumps to its last row; this runs after
            // refreshXlv and so overrides the scroll place it restored.
            if (pindex != 1) xlv.setSelection(adapter.getCount() - 1);
        });
    }

    private void initXlv() {
        // Binds eight record fields, including the derived statusName and the reformatted
        // create_time, onto one row layout.
        adapter = new SimpleAdapter(this, adapterSrc, R.layout.driver_maintains_item,
                new String[]{"vehicle_no", "create_time", "statusName", "vehicle_driver_name", "vehicle_owner_name", "repair_factory_name", "address", "cost_money"},
                new int[]{R.id.tvPlatNo, R.id.tvTime, R.id.tvStatus, R.id.tvDriver, R.id.tvOwner, R.id.tvFactoryName, R.id.tvAddress, R.id.tvAmount}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                Map<String, ? extends CharSequence> item = adapterSrc.get(position);
                TextView tvStatus = view.findViewById(R.id.tvStatus);
                // Status text is red by default, which covers "未通过" and an empty statusName,
                // orange for "待审核" and green for "已通过".
                int color = getResources().getColor(R.color.dy_text_red);
                if ("待审核".equals(item.get("statusName"))) color = getResources().getColor(R.color.dy_text_orange);
                if ("已通过".equals(item.get("statusName"))) color = getResources().getColor(R.color.dy_text_green);
                tvStatus.setTextColor(color);
                // 设置进入详情时使用的位置索引
                view.findViewById(R.id.llGoToDetail).setTag(position);
                return view;
            }
        };
        xlv = findViewById(R.id.xlv);
        xlv.setAdapter(adapter);
        xlv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onLoadMore() {
                // The vehicle number passed here is empty; pageQueried + 1 gives page 1 after a
                // reset, or for example page 3 after two pages loaded.
                queryMaintainRecords("", pageQueried + 1, true);
            }

            @Override
            public void onRefresh() {
            }
        });
        xlv.setPullLoadEnable(true);
        // Only pull-up loading is enabled, so the empty onRefresh above is not expected to be
        // called.
        xlv.setPullRefreshEnable(false);
    }

    // 查看详情
    private void goToMaintainDetail(String maintainId) {
        // Fetches the full record by id and hands the returned data element to
        // MaintainDetailActivity as a JSON string under "detail".
        JsonObject trans = DriverApplicationKt.getDriverApp(this).getRepairTransParams("api_repair_record", "detail");
        trans.addProperty("m", "dy_vehicle");
        trans.addProperty("id", maintainId);
        new DyHpTask().launchTrans(this, trans, null, result -> {
            Intent intent = new Intent(this, MaintainDetailActivity.class);
            intent.putExtra("detail", result.get(HpTask.Companion.getPRO_DATA()).toString());
            startActivity(intent);
        });
    }

    private void refreshXlv(JsonArray inspects) {
        // A null argument means start over: rows are cleared and pageQueried goes back to 0.
        if (inspects == null) {
            pageQueried = 0;
            adapterSrc.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        Observable.fromIterable(inspects)
                .map(JsonElement::getAsJsonObject)
                .forEach(vehicle -> {
                    String createTime = GsonHelperKt.joAsString(vehicle, "create_time");
                    // Each record is copied into a new HashMap before create_time is overwritten
                    // and statusName is added for the adapter.
                    Map<String, String> mss = new HashMap<>(GsonHelperKt.toMapS(vehicle));
                    // create_time is reformatted to a "yyyy-MM-dd" date for display.
                    mss.put("create_time", DateUtil.getDateStringForTime(createTime, "yyyy-MM-dd"));
                    mss.put("statusName", statusName(GsonHelperKt.joAsInt(vehicle, "status")));
                    adapterSrc.add(mss);
                });
        adapter.notifyDataSetChanged();
        // Restores the saved scroll place of the current tab after every appended page.
        recoverXlvPosition();
    }

    private void saveXlvPosition() {
        // With no rows laid out there is nothing to measure, so an earlier saved place for this
        // tab is kept.
        if (xlv == null || xlv.getChildAt(0) == null) return;
        int position = xlv.getFirstVisiblePosition();
        // The top offset of the first visible child keeps partially scrolled rows in place, not
        // just the row index.
        int top = xlv.getChildAt(0).getTop();
        xlvItemPosition.put(currentTabName, new ImmutablePair<>(position, top));
    }

    private void recoverXlvPosition() {
        if (!xlvItemPosition.containsKey(currentTabName)) return;
        // The pair's left is the row index and its right is the pixel offset, as written by
        // saveXlvPosition.
        int position = xlvItemPosition.get(currentTabName).getLeft();
        int top = xlvItemPosition.get(currentTabName).getRight();
        xlv.setSelectionFromTop(position, top);
    }

    // 改变维修记录状态
    private void changeStatus(String maintainId, String status, String reason) {
        // Posts the new status code with the current user's id and name and the reason as remark.
        JsonObject trans = DriverApplicationKt.getDriverApp(this).getRepairTransParams("api_repair_record", "change_status");
        trans.addProperty("repair_user_id", DyApplicationKt.getDyApp(this).getUserId());
        trans.addProperty("repair_user_name", DyApplicationKt.getDyApp(this).getUserName());
        trans.addProperty("status", "" + statusInt(status));
        trans.addProperty("remark", reason);
        trans.addProperty("id", maintainId);
        trans.addProperty("m", "dy_vehicle");
        // isFrozen stays true until the request's first callback clears it, and the pass button is
        // ignored while it is set.
        isFrozen = true;    // 冻结操作
        new DyHpTask().launchTrans(this, trans, () -> isFrozen = false, result -> {
            // On success the same dialog opens in "成功确认" mode, where confirming closes this
            // screen.
            showSaveHintDlg(maintainId, "状态更改成功", "成功确认");
        });
    }

    private void showSaveHintDlg(String maintainId, String content, String status) {
        // Only the "未通过" mode shows the title bar and a reason field; the other modes show the
        // given content text instead.
        boolean isRefuse = "未通过".equals(status);
        View view = View.inflate(this, R.layout.dy_dlg_type, null);
        View rlTop = view.findViewById(R.id.rlTop);
        rlTop.setVisibility(isRefuse ? View.VISIBLE : View.GONE);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText("确定拒绝？");
        tvTitle.getPaint().setFakeBoldText(true);
        TextView btnCancel = view.findViewById(R.id.btnCancel);
        TextView btnConfirm = view.findViewById(R.id.btnConfirm);
        EditText etContent = view.findViewById(R.id.etContent);
        // The reason field gets the emoticon filter, called with 120.
        EditTextUtil.addEmoticonFilter(etContent, 120);
        etContent.setHint("请填写拒绝原因");
        etContent.setVisibility(isRefuse ? View.VISIBLE : View.GONE);
        TextView tvContent = view.findViewById(R.id.tvContent);
        tvContent.getPaint().setFakeBoldText(true);
        tvContent.setPadding(0, ScreenUtil.dip2px(this, 12), 0, 0);
        tvContent.setText(content);
        tvContent.setVisibility(isRefuse ? View.GONE : View.VISIBLE);
        btnCancel.setText("取消");
        btnConfirm.setText("确定");
        btnCancel.setTextColor(getResources().getColor(R.color.dy_text_grey));
        btnConfirm.setTextColor(getResources().getColor(R.color.dy_text_blue));
        Dialog msgDlg = new Dialog(this, R.style.DyPushDialog);
        msgDlg.setContentView(view);
        // Only the success dialog can be dismissed by touching outside it.
        msgDlg.setCanceledOnTouchOutside("成功确认".equals(status));
        Window window = msgDlg.getWindow();
        if (null != window) window.setWindowAnimations(R.style.DyDlgInOutStyle);
        btnCancel.setOnClickListener(v -> msgDlg.dismiss());
        view.findViewById(R.id.fivClose).setOnClickListener(v -> msgDlg.dismiss());
        btnConfirm.setOnClickListener(v -> {
            // Both status modes post a change; any other mode, such as "成功确认", just finishes the
            // activity.
            if ("未通过".equals(status) || "已通过".equals(status)) {
                String reason = etContent.getText().toString().trim();
                // A refusal needs a non-blank trimmed reason; the dialog stays open until one is
                // entered.
                if ("未通过".equals(status) && StringUtils.isBlank(reason)) {
                    MyHelper.showMsg(this, "拒绝原因不能为空，请填写");
                    return;
                }
                changeStatus(maintainId, status, reason);
            } else {
                finish();
            }
            if (msgDlg.isShowing()) msgDlg.dismiss();
        });
        msgDlg.show();
    }

    @Override
    public void onClick(View v) {
        // The three tab views carry their tab names as tags, so one changeTab call serves each of
        // them.
        if (v.getId() == R.id.fivTopRight) {
            startActivity(new Intent(this, ChooseFactoryActivity.class));
        } else if (v.getId() == R.id.tvTab0) {
            changeTab("" + v.getTag());
        } else if (v.getId() == R.id.tvTab1) {
            changeTab("" + v.getTag());
        } else if (v.getId() == R.id.tvTab2) {
            changeTab("" + v.getTag());
        } else if (v.getId() == R.id.llGoToDetail) {
            int position = Integer.parseInt("" + v.getTag());
            goToMaintainDetail("" + adapterSrc.get(position).get("id"));
        } else if (v.getId() == R.id.tvPass) {
            // A tap while a status change is in flight is dropped instead of opening a second
            // dialog.
            if (isFrozen) return;
            int position = Integer.parseInt("" + v.getTag());
            showSaveHintDlg("" + adapterSrc.get(position).get("id"), "确定更改为通过？", "已通过");
        } else if (v.getId() == R.id.fivClear) {
            etSearch.setText("");
            // Clearing the search also reloads page 1 right away as a refresh.
            queryMaintainRecords("", 1, true);
        } else {
            super.onClick(v);
        }
    }

    // 维修记录状态：1待审核  5未通过  10已通过
    private String statusName(int status) {
        // Reverse of statusInt for codes from the server; any other code gives an empty name,
        // shown in the default red.
        if (status == 1) return "待审核";
        if (status == 5) return "未通过";
        if (status == 10) return "已通过";
        return "";
    }
}
