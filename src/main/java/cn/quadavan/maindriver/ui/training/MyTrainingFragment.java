/*
 * Shows the driver's own training bookings in five status tabs and lets the driver sign in to a
 * booked session by scanning a QR code. Each tab's server pages are cached in the inherited
 * recordsMap as a JSON object holding a "records" array and the last "page". Switching to a cached
 * tab redraws it from that cache, while an uncached tab starts a load. A row tap stores the row in
 * signHolder and opens the scanner, and onScanQrCode sends that row's id with the scanned meeting
 * id, then jumps to the signed-in tab and reloads its first page.
 */
package cn.quadavan.maindriver.ui.training;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.quadavan.maindriver.BR;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarTabXlvFragment;
import com.selsaza.p.core.adapter.LvBindAdapter;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import cn.quadavan.maindriver.http.HttpTask;
import com.selsaza.p.core.util.ButtonUtils;
import com.selsaza.p.dycom.util.NumUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的培训fragment
 */
public class MyTrainingFragment extends TopBarTabXlvFragment {
    /**
     * The row last tapped for sign-in, replaced on every tap and read by onScanQrCode for its
     * "id".
     */
    private Map<String, Object> signHolder = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tab names double as recordsMap keys and as the input to statusS2I, so renaming one
        // changes the cache key and drops its status mapping to the default 5.
        tabNames = new String[]{"已预约", "已签到", "已完成", "早退", "已过期"};
        currentTabName = tabNames[0];
        tabTextColors = new int[]{R.color.ml_text_blue2, R.color.ml_text_grey};

        contentView = inflater.inflate(R.layout.fragment_my_training, container, false);
        init();
        return contentView;
    }

    private void init() {
        initView();
    }

    private void initView() {
        initXlv();

        // Tapping the empty-data placeholder reloads page 1 of the current tab with the loading
        // dialog shown.
        contentView.findViewById(R.id.llNoneData).setOnClickListener(v -> queryRecords(currentTabName, 1, true));
        changeTab(tabNames[0]);
    }

    @Override
    protected void changeTab(String tabName) {
        super.changeTab(tabName);

        // A cached tab is redrawn from memory and its scroll position restored without a new
        // request.
        if (recordsMap.containsKey(currentTabName)) {
            refreshXlv();
            recoverXlvPosition();
        } else {
            xlv.startLoadMore();
        }
    }

    @Override
    protected void initXlv() {
        super.initXlv();

        adapter = new LvBindAdapter<>(getActivity(), R.layout.training_item, BR.itemMap, BR.click);
        xlv.setAdapter(adapter);

        getAdapter().setOnRvItemClickListener((view, item, position) -> {
            if (ButtonUtils.isFastDoubleClick()) return;
            // Rows are the maps built in refreshXlv, so the cast holds, and the raw JSON is still
            // reachable under "_data".
            signHolder = (Map<String, Object>) item;
            // The two numbers are request codes handed to the scanner helper.
            MyHelper.openScanner(getActivity(), 11002, 11003);

        });
    }

    private LvBindAdapter<Map<String, Object>> getAdapter() {
        return (LvBindAdapter<Map<String, Object>>) adapter;
    }


    @Override
    protected void refreshXlv() {
        // The list is rebuilt from scratch because the cache already holds every loaded page for
        // the tab, so appending would duplicate rows.
        getAdapter().getItemList().clear();

        Observable.fromIterable(recordsMap.containsKey(currentTabName) ?
                recordsMap.get(currentTabName).getAsJsonArray("records") : new JsonArray())
                .map(JsonElement::getAsJsonObject)
                .forEach(jo -> {
                    // The JSON is copied into a new map so display-only keys can be added without
                    // touching the cached JSON.
                    final Map<String, Object> item = new HashMap<>(GsonHelper.toMap(jo, true));
                    item.put("click_function", "签到");
                    item.put("status_str", "扫码签到");
                    // The numeric grade becomes a label, e.g. 2 gives "良", and anything but 1–3
                    // gives an empty string.
                    item.put("train_grade_name", trainGradeI2S(NumUtil.getInt(item.get("train_grade"))));
                    item.put("_data", jo);
                    getAdapter().getItemList().add(item);
                });
        adapter.notifyDataSetChanged();

        // The list and the empty-data placeholder are shown alternately depending on whether any
        // row was built.
        xlv.setVisibility(adapter.isEmpty() ? View.GONE : View.VISIBLE);
        contentView.findViewById(R.id.llNoneData).setVisibility(
                adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void onScanQrCode(String meetingId) {
        // 扫码签到
        if (TextUtils.isEmpty(meetingId)) return;
        final Map<String, String> params = getMyApp().getReqParams("api_ding_meeting", "meeting_signin");
        // The server expects the driver id under "user_id", so it is copied from the shared
        // request parameters.
        params.put("user_id", params.get("driver_id"));
        params.put("m", "dy_train");
        params.put("mobile_type", "2");
        params.put("record_id", "" + signHolder.get("id"));
        params.put("meeting_id", meetingId);
        // After a successful sign-in the signed-in tab is selected, and page 1 is reloaded
        // silently so the newly signed row appears.
        HttpTask.launchGet(getActivity(), params, (jr, ary) -> {
            changeTab("已签到");
            queryRecords(currentTabName, 1, false);
        });
    }

    /**
     * Maps a tab name to the server status code, e.g. "已完成" gives 10, and any name outside the
     * five tabs gives 5.
     */
    private int statusS2I(String tabName) {
        switch (tabName) {
            case "已预约":
                return 1;
            case "已签到":
                return 2;
            case "早退":
                return 3;
            case "已完成":
                return 10;
            case "已过期":
                return 15;
            default: return 5;
        }
    }

    @Override
    protected void queryRecords(String tabName, int pageNum, boolean showLoading) {
        final Map<String, String> params = getMyApp().getReqParams("api_ding_meeting", "user_meeting");
        params.put("user_id", params.get("driver_id"));
        params.put("m", "dy_train");
        params.put("mobile_type", "2");
        params.put("pagenum", "" + pageNum);
        params.put("status", "" + statusS2I(tabName));
        params.remove("driver_name");

        // Passing null instead of the activity when showLoading is false is how a silent refresh
        // is requested.
        HttpTask.launchGet(showLoading ? getActivity() : null, params, (jr, ary) -> {
            // A response without "data" leaves the cache and list untouched, and only the second
            // callback's indicator stop runs.
            if (!jr.has("data")) return;
            final JsonArray records = jr.getAsJsonArray("data");

            // The first response for a tab creates its cache entry with an empty records array.
            if (!recordsMap.containsKey(tabName)) {
                final JsonObject jo = new JsonObject();
                jo.add("records", new JsonArray());
                recordsMap.put(tabName, jo);
            }

            final JsonObject tab = recordsMap.get(tabName);
            tab.addProperty("page", pageNum);
            // Page 1 or below replaces the cached rows, and any later page is appended. For
            // example, loading page 1 and then page 2 leaves both pages' rows in order.
            if (pageNum <= 1) tab.add("records", new JsonArray());
            tab.getAsJsonArray("records").addAll(records);

            refreshXlv();

            // An empty page turns off pull-to-load-more, since no further pages are expected.
            xlv.setPullLoadEnable(records.size() > 0);
        }, () -> {
            xlv.stopLoadMore();
            xlv.stopRefresh();
        });
    }

    private String trainGradeI2S(int trainGrade) {
        switch (trainGrade) {
            case 1:
                return "优";
            case 2:
                return "良";
            case 3:
                return "差";
            default:
                return "";
        }
    }
}
