/*
 * Shows repair records in a paged list, filtered by a status tab (all, passed, rejected), and
 * restores each tab's scroll offset when its rows load. A load-more asks for the page after
 * pageQueried and appends the rows to adapterSrc. Tab switches and resumes first reset pageQueried
 * to 0, so that request becomes page 1, which clears the list. Typing a plate filters driverList
 * into a suggestion overlay, and picking one starts a page-1 query. A confirmation dialog posts a
 * status change, and isFrozen ignores further pass taps until the request completes.
 */
package cn.quadavan.maindriver.ui.maintain;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import com.selsaza.p.dycom.util.EditTextUtil;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.dycom.custom.SimpleTextWatcher;
import com.selsaza.p.core.custom.XListView;
import cn.quadavan.maindriver.http.HttpTask;
import com.selsaza.p.dycom.util.DateUtil;
import com.selsaza.p.core.util.ScreenUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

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
    /**
     * Tab requested before this screen resumes. onPostResume switches to it only if it is one of
     * the three tab names and differs from the current tab, and it always resets it to ""
     * afterwards.
     */
    public static String appointmentTabName = "";
    //界面中
    private View fl;
    private EditText etSearch;
    private XListView xlv;
    /**
     * Adapter for the record list. Its getView override colours the status and tags the detail
     * link with the row position.
     */
    private SimpleAdapter adapter;
    /**
     * Adapter for the plate suggestion list, bound to each entry's car_license_plate_num and
     * user_name.
     */
    private SimpleAdapter lvAdapter;

    //界面外
    private String currentTabName = "全部";
    //xlv的position
    private final HashMap<String, Pair<Integer, Integer>> xlvItemPosition = new HashMap<>();
    //已经执行查询的页数
    private int pageQueried = 0;
    //所有车辆
    private JsonArray driverList = new JsonArray();
    /**
     * Rows behind the record list. Each is a JSON record turned into a map, plus a reformatted
     * create_time and a derived statusName. List positions index into it, which the llGoToDetail
     * tag relies on.
     */
    private final List<Map<String, ? extends CharSequence>> adapterSrc = new ArrayList<>();

    /**
     * Entries from driverList whose plate contains the typed text, shown inside the overlay fl.
     */
    private final List<Map<String, String>> lvAdapterSrc = new ArrayList<>();
    //操作冷却
    private boolean isFrozen = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintains);
        setBarBackgroundColor(Color.WHITE);
        setAndroidNativeLightStatusBar(true);
        setTopBarTitle("维修记录");
        showSpitLine();
        hideSpitGap();
        init();
    }

    @Override
    public boolean onKeyDown(int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && fl.getVisibility() == View.VISIBLE) {
            fl.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        //如果需要切换tab 那么切换
        final boolean inTabList = ArrayUtils.contains(new String[]{"全部", "已通过", "未通过"}, appointmentTabName);
        if (!StringUtils.isNotBlank(appointmentTabName)
                || currentTabName.equals(appointmentTabName)
                || !inTabList) {
            //不切换tab 那么刷新
            pageQueried = 0;
            // pageQueried was just reset, so this load-more asks for page 1 and clears stale rows.
            xlv.startLoadMore();
        } else {

            pageQueried = 0;
            currentTabName = appointmentTabName;
            changeTab(appointmentTabName);
        }
        appointmentTabName = "";

    }

    @Override
    protected void onPause() {
        super.onPause();
        saveXlvPosition();
    }

    /**
     * Labels the top-right view as the add button. Its click is handled in onClick and opens
     * ChooseFactoryActivity.
     */
    private void init() {

        final TextView tvToDo = findViewById(R.id.fivTopRight);
        tvToDo.setText("新增");
        tvToDo.setTextColor(getResources().getColor(R.color.ml_text_blue));
        showTopRightIcon();
        initView();

    }

    private void initView() {

        fl = findViewById(R.id.fl);
        fl.setVisibility(View.GONE);

        final View fivClear = findViewById(R.id.fivClear);
        fivClear.setVisibility(View.GONE);
        etSearch = findViewById(R.id.etSearch);
        // Every edit resets pageQueried, including the programmatic clears in changeTab and on
        // fivClear. The overlay and clear icon show only for non-blank text. Blank text returns
        // before filtering, so the old suggestions stay hidden.
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                pageQueried = 0;
                final String key = etSearch.getText().toString();
                fl.setVisibility(StringUtils.isBlank(key) ? View.GONE : View.VISIBLE);
                fivClear.setVisibility(StringUtils.isBlank(key) ? View.GONE : View.VISIBLE);
                if (StringUtils.isBlank(key)) {
                    return;
                }
                lvFilterVehicle(key);
            }
        });
        initLv();
        initXlv();

        findViewById(R.id.llSearch).setVisibility(View.GONE); //这里直接隐藏查询条件
    }

    private void initLv() {
        final ListView lv = findViewById(R.id.lvVehicles);
        lv.setAdapter(lvAdapter = new SimpleAdapter(this, lvAdapterSrc
                , R.layout.plate_number_item
                , new String[]{"car_license_plate_num", "user_name"}
                , new int[]{R.id.tvItemName, R.id.tvItemStatus}));
        // setText fires the watcher, which reopens the overlay, so fl is hidden only after it.
        // Then page 1 is requested.
        lv.setOnItemClickListener((parent, view, position, id) -> {
            final String key = lvAdapterSrc.get(position).get("car_license_plate_num");
            etSearch.setText(key);
            etSearch.setSelection(key.length());
            fl.setVisibility(View.GONE);
            queryMaintainRecords(key, 1, true);
        });
    }

    /**
     * Rebuilds the suggestions from scratch. Each driverList entry becomes a map, and it is kept
     * if its car_license_plate_num contains key ignoring case, so "a1" matches a plate containing
     * "A1". The overlay is hidden when nothing matches.
     */
    private void lvFilterVehicle(final String key) {
        lvAdapterSrc.clear();
        Observable.fromIterable(driverList).map(JsonElement::getAsJsonObject).map(jo -> GsonHelper.toMap(jo, true))
                .filter(m -> StringUtils.isBlank(key) || StringUtils.containsIgnoreCase(m.get("car_license_plate_num"), key))
                .forEach(lvAdapterSrc::add);
        fl.setVisibility(lvAdapterSrc.isEmpty() ? View.GONE : View.VISIBLE);
        lvAdapter.notifyDataSetChanged();
    }

    /**
     * Maps a tab or dialog title to the server status code: 待审核 gives 1, 未通过 gives 5, 已通过 gives
     * 10. Anything else, including 全部, gives -1, which queryMaintainRecords sends as an empty
     * status.
     */
    private int statusInt(final String tabText) {
        if ("待审核".equals(tabText)) {

            return 1;
        } else if ("未通过".equals(tabText)
        ) {

            return 5;
        } else if ("已通过".equals(tabText)) {

            return 10;
        } else {
            return -1;
        }
    }


    private void changeTab(final String tabText) {
        // Saves the scroll position before currentTabName changes, so it is filed under the tab
        // being left.
        saveXlvPosition();
        currentTabName = tabText;

        // Each tab view's tag holds its tab name. The matching one is drawn larger, blue and bold,
        // and the others small and grey.
        Observable.just(R.id.tvTab0, R.id.tvTab1, R.id.tvTab2).map(id -> ((TextView) findViewById(id))).forEach(tv -> {

            final String tag = "" + tv.getTag();
            final int tsSmall = getResources().getDimensionPixelSize(R.dimen.ts26);
            final int tsBig = getResources().getDimensionPixelSize(R.dimen.ts30);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tag.equals(tabText) ? tsBig : tsSmall);
            tv.setTextColor(getResources().getColor(tag.equals(tabText) ? R.color.ml_text_blue : R.color.ml_text_grey));
            tv.getPaint().setFakeBoldText(tag.equals(tabText));
        });
        // Only the underline whose tag equals tabText stays visible. The others are INVISIBLE, so
        // they keep their layout space.
        Observable.just(R.id.vTab0, R.id.vTab1, R.id.vTab2).map(this::findViewById).forEach(v -> {
            final String s = v.getTag() + "";
            v.setVisibility(s.equals(tabText) ? View.VISIBLE : View.INVISIBLE);
        });

        // Clearing the text also fires the watcher, which hides the overlay. Then the reset page
        // count makes the load-more fetch page 1 of the new tab.
        etSearch.setText("");
        pageQueried = 0;
        xlv.startLoadMore();

    }


    /**
     * Page 1 or lower clears the list first. The request sends pindex, a fixed page size of 30 and
     * the current tab's status. vehicle_no is copied from the request params' license_plate_num
     * entry. The activity is passed to launchPost only when isLoadmore is false.
     */
    private void queryMaintainRecords(final String vehicleNo, final int pageNo, final boolean isLoadmore) {

        if (pageNo <= 1) {
            refreshXlv(null);
        }

        final HashMap<String, String> map = getMyApp().getReqParams();


        map.put("source_type", "2");
        map.put("pindex", pageNo + "");
        map.put("psize", "30");
        final int status = statusInt(currentTabName);
        map.put("status", status == -1 ? "" : (status + ""));
        map.put("vehicle_no", map.get("license_plate_num"));
        //接口
        map.put("_do", "api_repair_record");
        map.put("_op", "list");
        map.put("m", "dy_vehicle");
        HttpTask.launchPost(!isLoadmore ? this : null, map, (jr, desc) -> {
            // A response without data, or with an empty array, leaves pageQueried unchanged, so
            // the next load-more asks for the same page again.
            if (!jr.has("data")) return;
            final JsonArray data = jr.getAsJsonArray("data");
            if (data.size() == 0) {
                MyHelper.showMsg(MaintainsActivity.this, "没有符合条件的数据");
                return;
            }
            pageQueried = pageNo;
            refreshXlv(data);
            // For later pages the list jumps to its last row. This overrides the saved position
            // that refreshXlv has just restored.
            if (pageNo != 1) {
                xlv.setSelection(adapter.getCount() - 1);
            }
        }, () -> {
            xlv.stopLoadMore();
            xlv.stopRefresh();
        });
    }

    /**
     * Pull-to-refresh is disabled and onRefresh is empty. Only load-more fetches data.
     */
    private void initXlv() {
        adapter = new SimpleAdapter(this, adapterSrc, R.layout.maintains_item
                , new String[]{"vehicle_no", "create_time", "statusName", "vehicle_driver_name", "vehicle_owner_name"
                , "repair_factory_name", "address", "cost_money"}
                , new int[]{R.id.tvPlatNo, R.id.tvTime, R.id.tvStatus, R.id.tvDriver, R.id.tvOwner
                , R.id.tvFactoryName, R.id.tvAddress, R.id.tvAmount}
        ) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final View inflate = super.getView(position, convertView, parent);

                final Map m = adapterSrc.get(position);
                final TextView tvStatus = inflate.findViewById(R.id.tvStatus);
                int color = MaintainsActivity.this.getResources().getColor(R.color.ml_text_red);
                if ("待审核".equals(m.get("statusName"))) {
                    color = MaintainsActivity.this.getResources().getColor(R.color.ml_text_orange);
                } else if ("已通过".equals(m.get("statusName"))
                ) {
                    color = MaintainsActivity.this.getResources().getColor(R.color.ml_text_green);
                }
                tvStatus.setTextColor(color);

                final View llGoToDetail = inflate.findViewById(R.id.llGoToDetail);
                llGoToDetail.setTag(position);

                return inflate;
            }
        };
        xlv = findViewById(R.id.xlv);
        xlv.setAdapter(adapter);
        xlv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

                // Requests the page after the last one that returned rows: after pages 1 and 2 it
                // sends pindex 3.
                queryMaintainRecords("", pageQueried + 1, true);
            }
        });
        xlv.setPullLoadEnable(true);
        xlv.setPullRefreshEnable(false);
    }

    /**
     * Fetches one record's detail by id. The response's data element is passed as a JSON string
     * extra named "detail" to MaintainDetailActivity.
     */
    private void goToMaintainDetail(final String id) {
        final HashMap<String, String> map = getMyApp().getReqParams();

        map.put("id", id);

        //接口
        map.put("_do", "api_repair_record");
        map.put("_op", "detail");
        map.put("m", "dy_vehicle");

        HttpTask.launchGet(this, map, (jr, desc) -> {
            Intent intent = new Intent(this, MaintainDetailActivity.class);
            intent.putExtra("detail", jr.get("data").toString());
            startActivity(intent);
        });
    }

    /**
     * null means reset: the rows and pageQueried are cleared. Otherwise each record is appended,
     * with create_time cut to yyyy-MM-dd and status mapped to a name. A status other than 1, 5 or
     * 10 gives an empty name.
     */
    private void refreshXlv(final JsonArray data) {
        if (data == null) {
            pageQueried = 0;
            adapterSrc.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        Observable.fromIterable(data).map(JsonElement::getAsJsonObject).forEach(jo -> {

            final String create_time = GsonHelper.joAsString(jo, "create_time");

            final Map<String, String> add = new HashMap<>(GsonHelper.toMap(jo, true));
            Map m = add;
            //处理时间
            m.put("create_time", DateUtil.getDateStringForTime(create_time, "yyyy-MM-dd"));
            final int status = GsonHelper.joAsInt(jo, "status");
            m.put("statusName", statusName(status));


            adapterSrc.add(m);
        });
        adapter.notifyDataSetChanged();

        //xlv不能准确取到Position，导致xlvItemPosition第一条存的position不是正常，需要先更新列表，再读取
        recoverXlvPosition();
    }

    /**
     * Stores the first visible position with its first child's top offset in pixels, keyed by the
     * current tab. Nothing is stored while the list has no child views.
     */
    private void saveXlvPosition() {

        if (xlv == null || xlv.getChildAt(0) == null) return;
        final int firstVisiblePosition = xlv.getFirstVisiblePosition();
        final int top = xlv.getChildAt(0).getTop();

        xlvItemPosition.put(currentTabName, new ImmutablePair<>(firstVisiblePosition, top));
    }

    /**
     * Does nothing for a tab with no saved entry. Otherwise setSelectionFromTop puts the saved row
     * back at the saved pixel offset.
     */
    private void recoverXlvPosition() {

        if (!xlvItemPosition.containsKey(currentTabName)) return;
        final int position = xlvItemPosition.get(currentTabName).getLeft();
        final int y = xlvItemPosition.get(currentTabName).getRight();

        xlv.setSelectionFromTop(position, y);
    }

    /**
     * status is a title converted by statusInt, so "已通过" is sent as "10". The current driver's id
     * and name go as the acting user. isFrozen is set before the post and cleared by the
     * completion callback. On success a dialog titled "成功确认" appears.
     */
    private void changeStatus(final String occurred_id, final String status, final String remark) {
        final Map<String, String> reqParams = getMyApp().getReqParams();
        reqParams.put("repair_user_id", getMyApp().getDriverId());
        reqParams.put("repair_user_name", getMyApp().getDriverName());
        reqParams.put("status", statusInt(status) + "");
        reqParams.put("remark", remark);
        reqParams.put("id", occurred_id);

        reqParams.put("_do", "api_repair_record");
        reqParams.put("_op", "change_status");

        isFrozen = true;
        reqParams.put("m", "dy_vehicle");
        HttpTask.launchPost(this, reqParams, (jr, desc) -> showSaveHintDlg(occurred_id, "状态更改成功", "成功确认"), () -> isFrozen = false);
    }

    /**
     * title picks the mode. "未通过" shows the top bar and a reason field instead of the message.
     * "已通过" shows a plain confirmation. "成功确认" is a success notice and is the only mode that
     * closes on an outside touch.
     */
    private void showSaveHintDlg(final String occurred_id, final String content, final String title) {

        boolean isReject = "未通过".equals(title);
        @SuppressLint("InflateParams") final View inflate = View.inflate(this, R.layout.dlg_type1, null);
        inflate.findViewById(R.id.rlTop).setVisibility(isReject ? View.VISIBLE : View.GONE);
        final TextView tvTitle = inflate.findViewById(R.id.tvTitle);
        tvTitle.setText("确定拒绝？");
        tvTitle.getPaint().setFakeBoldText(true);
        final TextView btnCancel = inflate.findViewById(R.id.btnCancel);
        final TextView btnConfirm = inflate.findViewById(R.id.btnConfirm);
        final EditText etContent = inflate.findViewById(R.id.etContent);
        EditTextUtil.addEmoticonFilter(etContent, 120);
        etContent.setHint("请填写拒绝原因");
        etContent.setVisibility(isReject ? View.VISIBLE : View.GONE);

        final TextView tvContent = inflate.findViewById(R.id.tvContent);
        tvContent.getPaint().setFakeBoldText(true);
        tvContent.setPadding(0, ScreenUtil.dp2px(this, 12), 0, 0);
        tvContent.setText(content);
        tvContent.setVisibility(isReject ? View.GONE : View.VISIBLE);
        btnCancel.setText("取消");
        btnConfirm.setText("确定");
        btnCancel.setTextColor(getResources().getColor(R.color.ml_text_grey));
        btnConfirm.setTextColor(getResources().getColor(R.color.ml_text_blue));

        final Dialog dialog = new Dialog(this, R.style.MyPushDialog);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside("成功确认".equals(title));
        final Window window = dialog.getWindow();
        if (window != null)
            window.setWindowAnimations(R.style.DlgInOutStyle);

        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        inflate.findViewById(R.id.fivClose).setOnClickListener(v -> {
            dialog.dismiss();

        });
        // For any title other than pass or reject, such as the success notice, confirm finishes
        // the whole activity. A reject with a blank reason shows a message and returns, leaving
        // the dialog open.
        btnConfirm.setOnClickListener(v -> {

            if (!"未通过".equals(title) && !"已通过".equals(title)) {

                finish();
            } else {

                final String remark = etContent.getText().toString().trim();

                if ("未通过".equals(title) && StringUtils.isBlank(remark)) {
                    MyHelper.showMsg(this, "拒绝原因不能为空，请填写");
                    return;
                }

                changeStatus(occurred_id, title, remark);
            }

            if (dialog.isShowing()) dialog.dismiss();
        });

        dialog.show();

    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.fivTopRight: {
                startActivity(new Intent(this, ChooseFactoryActivity.class));
                break;
            }
            case R.id.fivClear: {

                etSearch.setText("");
                // Clearing the search reloads page 1 of the current tab.
                queryMaintainRecords("", 1, true);
                break;
            }

            case R.id.llGoToDetail: {
                final String id = adapterSrc.get(Integer.parseInt("" + v.getTag())).get("id") + "";
                goToMaintainDetail(id);
                break;
            }
            case R.id.tvPass: {
                // Ignores pass taps while a status change is still in flight.
                if (isFrozen) return;
                final String id = adapterSrc.get(Integer.parseInt("" + v.getTag())).get("id") + "";
                showSaveHintDlg(id, "确定更改为通过？", "已通过");
                break;
            }
            case R.id.tvTab0:
            case R.id.tvTab1:
            case R.id.tvTab2: {
                changeTab(v.getTag() + "");
                break;
            }

            default:
                super.onClick(v);
        }
    }

    /**
     * Inverse of statusInt: 1, 5 and 10 map to 待审核, 未通过 and 已通过, and any other code maps to "".
     */
    private String statusName(final int status) {

        if (status == 1) {
            return "待审核";
        } else if (status == 5) {
            return "未通过";
        } else if (status == 10) {
            return "已通过";
        }
        return "";
    }
}
