/*
 * Lists training meetings that can be joined, filtered by room, date and meeting type, and lets
 * the user join or cancel a meeting after a confirmation dialog. Filter options are built once in
 * initCondMap from JSON passed in the intent, plus a computed list of dates. Tapping a filter tab
 * fills a popup, and choosing an option stores its display text in selectedCond by tab index and
 * reloads from page 1. Each query converts those texts back to server ids in pickCond, and when it
 * finishes it redraws the removable chips for the active filters. Removing a chip clears that
 * filter and reloads from page 1.
 */
package cn.quadavan.maindriver.ui.training;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import cn.quadavan.maindriver.BR;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarXlvActivity;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.custom.PopupLvType2;
import cn.quadavan.maindriver.custom.WarpLinearLayout;
import cn.quadavan.maindriver.http.HttpTask;
import com.selsaza.p.core.util.ButtonUtils;
import com.selsaza.p.dycom.util.DialogUtil;
import com.selsaza.p.dycom.util.NumUtil;
import cn.hutool.core.date.DateUtil;

import com.annimon.stream.Optional;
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
 * 待参加培训列表
 */
public class TrainingEntryActivity extends TopBarXlvActivity {
    /**
     * The line under the tab bar that anchors the popup, shown only while the popup is open.
     */
    private View vTabSpitLine;
    private PopupLvType2 condPop;
    private WarpLinearLayout wllStations;

    /**
     * The tab order fixes the index used in selectedCond and in the tvTab, vTab and rlTab view
     * ids.
     */
    private final String[] tabNames = {"会议室", "时间", "会议类型"};
    private final Map<String, List<String>> condMap = new HashMap<>();
    /**
     * Chosen display text per tab, where an empty string means no filter for that tab.
     */
    private String[] selectedCond = {"", "", ""};
    /**
     * Room and meeting-type lists taken from the intent, which pickCond searches to turn display
     * names into ids.
     */
    private JsonObject meetRoom = new JsonObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traning_entry);
        showSpitLine();
        hideSpitGap();
        setBarBackgroundColor(Color.WHITE, true);
        setTopBarTitle(getTopTitle());
        init();
    }

    private String getTopTitle() {
        // 顶部标题从上一页传递过来
        return getIntent().getStringExtra("title");
    }

    private void init() {
        vTabSpitLine = findViewById(R.id.vTabSpitLine);
        wllStations = findViewById(R.id.wllCond);

        initLvAdapter(R.layout.training_item);
        int pdw = getResources().getDimensionPixelOffset(R.dimen.w4);
        xlv.setPadding(pdw, 0, pdw, 0);

        // condMap must be filled before any tab is tapped, because clickTab reads its option list
        // from it.
        initCondMap();
        initCondPop();

        // Passing an empty name to changeTab matches no tab, so all tabs start unhighlighted.
        resetTabs();

        // Starts the list's first load.
        xlv.startLoadMore();
    }

    private void initCondPop() {
        condPop = new PopupLvType2(this);
        // Closing the popup by any route hides the anchor line and unhighlights every tab.
        condPop.setOnDismissListener(() -> {
            vTabSpitLine.setVisibility(View.INVISIBLE);
            resetTabs();
        });

        condPop.setItemLayout(R.layout.pop_item_type2, BR.itemMap, BR.click);
        // Choosing an option applies it as a filter and closes the popup, which also triggers the
        // dismiss cleanup above.
        condPop.setOnRvItemClickListener((view, item, position) -> {
            final Map<String, Object> cond = (Map<String, Object>) item;
            selectCond(cond);
            condPop.dismiss();
        });
        condPop.getListView().setDividerHeight(0);
    }

    private void changeTab(final String tabName) {
        final int[] tvIds = {R.id.tvTab0, R.id.tvTab1, R.id.tvTab2};
        final int tsBig = getResources().getDimensionPixelSize(R.dimen.ts28);
        final int tsSmall = getResources().getDimensionPixelSize(R.dimen.ts30);

        // The tab whose name matches tabName is drawn bold and black with its indicator shown, and
        // every other tab is grey with its indicator hidden.
        Observable.range(0, tabNames.length)
                .forEach(i -> {
                    final int textSize = tsBig;
                    final int[] textColors = {R.color.ml_text_black, R.color.ml_text_grey};
                    boolean checked = tabName.equals(tabNames[i]);

                    final TextView tvTab = findViewById(tvIds[i]);
                    tvTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    tvTab.setTextColor(getResources().getColor(checked ? textColors[0] : textColors[1]));
                    tvTab.getPaint().setFakeBoldText(checked);

                    final int[] vTabs = {R.id.vTab0, R.id.vTab1, R.id.vTab2};
                    View visible = findViewById(vTabs[i]);
                    // A tab without an indicator view is skipped, and the indicator is tagged with
                    // its tab name.
                    if (null != visible) {
                        visible.setTag(tabNames[i]);
                        visible.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
                    }
                });
    }

    private void resetTabs() {
        changeTab("");
    }

    /**
     * Rebuilds the popup's items each time it opens, marking as checked the option equal to the
     * current selection for this tab.
     */
    private void clickTab(String tabName) {
        condPop.getItems().clear();
        int condIdx = ArrayUtils.indexOf(tabNames, tabName);
        String selectedType = condIdx >= 0 && condIdx < selectedCond.length ? selectedCond[condIdx] : "";
        int idxToday = -1;
        for (int i = 0, len = condMap.get(tabName).size(); i < len; i++) {
            String condItem = condMap.get(tabName).get(i);
            Map<String, Object> item = new HashMap<>();
            item.put("text", condItem);
            item.put("type", tabName);
            item.put("checked", selectedType.equals(condItem));
            condPop.getItems().add(item);

            // On the date tab, the index of the entry marked as today is remembered so the list
            // can be scrolled to it.
            if ("时间".equals(tabName) && condItem.contains("今日"))
                idxToday = i;
        }

        condPop.setItems(condPop.getItems());
        changeTab(tabName);

        vTabSpitLine.setVisibility(View.VISIBLE);
        condPop.showBelow(vTabSpitLine);

        // The selection is posted 80 ms later, after showBelow, so it applies once the popup's
        // list is shown.
        if (idxToday >= 0) {
            final int pos = idxToday;
            // 选中当天
            new Handler().postDelayed(() -> condPop.getListView().setSelection(pos), 80);
        }
    }

    private void initCondMap() {
        condMap.clear();

        // With no usable "meetRoom" JSON, the method returns with condMap left empty.
        final String jstrMeetRoom = getIntent().getStringExtra("meetRoom");
        meetRoom = GsonHelper.fromObject(jstrMeetRoom);
        if (null == meetRoom) return;

        final JsonArray meetingRoomList = meetRoom.getAsJsonArray("meeting_room_list");
        final JsonArray meetingType = meetRoom.getAsJsonArray("meeting_type");

        condMap.put("会议室", Stream.of(meetingRoomList)
                .map(mr -> GsonHelper.joAsString(mr, "meeting_room_name")).toList());
        condMap.put("会议类型", Stream.of(meetingType)
                .map(mt -> GsonHelper.joAsString(mt, "dic_item_name")).toList());

        // An incoming meeting-type value preselects the type filter by its display name, and a
        // value that matches nothing leaves it empty.
        String dicItemName = getIntent().getStringExtra("dic_item_value");
        Optional<String> first = Stream.of(meetingType)
                .filter(mt -> GsonHelper.joAsString(mt, "dic_item_value").equals(dicItemName))
                .map(mt -> GsonHelper.joAsString(mt, "dic_item_name")).findFirst();
        if (first.isPresent()) selectedCond[2] = first.get();

        // c1 starts one year back and c2 three months ahead, and betweenDay with reset true counts
        // whole calendar days between them.
        Calendar c1 = Calendar.getInstance();
        c1.add(Calendar.YEAR, -1);
        Calendar c2 = Calendar.getInstance();
        c2.add(Calendar.MONTH, 3);

        long days = DateUtil.betweenDay(c1.getTime(), c2.getTime(), true);
        List<String> dates = new ArrayList<>(); // 一年前至三个月后的每一天
        // c1 is advanced before each entry is formatted, so the list runs from the day after
        // one-year-ago through the day three months ahead, one entry per day. Today is written as
        // "yyyy-MM-dd 今日".
        Stream.range(0, days).forEach(idx -> {
            c1.add(Calendar.DATE, 1);
            boolean isToday = DateUtil.isSameDay(c1, Calendar.getInstance());
            dates.add(DateUtil.format(c1.getTime(), "yyyy-MM-dd") + (isToday ? " 今日" : ""));
        });

        condMap.put("时间", dates);
    }

    private void selectCond(Map<String, Object> cond) {
        if (null == cond) return;

        // The popup item carries its tab name under "type" and its display text under "text", and
        // the tab name's position in tabNames picks the slot.
        final String tabName = "" + cond.get("type");
        int condIdx = ArrayUtils.indexOf(tabNames, tabName);
        final String condName = "" + cond.get("text");
        // A valid slot stores the choice and reloads from page 1.
        if (condIdx >= 0 && condIdx < selectedCond.length) {
            selectedCond[condIdx] = condName;
            page = 1;
            queryRecords(true);
        }
        else selectedCond[condIdx] = "";
    }

    /**
     * A row whose "click_function" is "joinCancel" cancels the booking, and any other value joins
     * the meeting. On success, dismissing the result dialog reloads page 1.
     */
    @Override
    public void onLvItemClick(View parent, Object item, int position) {
        final Map<String, Object> meeting = (Map<String, Object>) item;
        final String clickFunction = "" + meeting.get("click_function");
        final String confirmMsg = "joinCancel".equals(clickFunction) ? "取消报名" : "参加报名";
        DialogUtil.createCancelConfirmDlg(this, "确定" + confirmMsg + "？",
                confirm -> {
                    final String api_name = "joinCancel".equals(clickFunction) ? "join_cancel" : "join_meeting";
                    final Map<String, String> params = getMyApp().getReqParams("api_ding_meeting", api_name);
                    params.put("user_id", params.get("driver_id"));
                    params.put("m", "dy_train");
                    params.put("mobile_type", "2");
                    params.put("meeting_id", "" + meeting.get("id"));
                    HttpTask.launchGet(this, params, (jr, ary) -> {
                        DialogUtil.showConfirmDlg(this, confirmMsg + "成功！", ok -> {
                            page = 1;
                            queryRecords(true);
                        });
                    });
                }).show();
    }

    /**
     * Converts the chosen display texts into request parameters: a room name becomes its "id", the
     * date loses its " 今日" suffix, and a type name becomes its "dic_item_value". Empty or
     * unmatched choices add no parameter.
     */
    private Map<String, String> pickCond() {
        final Map<String, String> result = new HashMap<>();
        if (!TextUtils.isEmpty(selectedCond[0])) {
            final Optional<String> meeting_room_id = Stream.of(meetRoom.getAsJsonArray("meeting_room_list"))
                    .filter(mr -> GsonHelper.joAsString(mr, "meeting_room_name").equals(selectedCond[0]))
                    .map(mr -> GsonHelper.joAsString(mr, "id")).findFirst();
            if (meeting_room_id.isPresent()) result.put("meeting_room_id", meeting_room_id.get());
        }
        if (!TextUtils.isEmpty(selectedCond[1])) {
            result.put("date", selectedCond[1].replace(" 今日", ""));
        }
        if (!TextUtils.isEmpty(selectedCond[2])) {
            final Optional<String> meeting_type = Stream.of(meetRoom.getAsJsonArray("meeting_type"))
                    .filter(mt -> GsonHelper.joAsString(mt, "dic_item_name").equals(selectedCond[2]))
                    .map(mt -> GsonHelper.joAsString(mt, "dic_item_value")).findFirst();
            if (meeting_type.isPresent()) result.put("meeting_type", meeting_type.get());
        }
        return result;
    }

    @Override
    protected void queryRecords(boolean showLoading) {
        final Map<String, String> params = getMyApp().getReqParams("api_ding_meeting", "meeting_list");
        params.put("user_id", params.get("driver_id"));
        params.put("m", "dy_train");
        params.put("mobile_type", "2");
        // The page field is the next page to request. It is reset to 1 by filter changes and
        // advanced after each response with data.
        params.put("pagenum", "" + page);
        params.putAll(pickCond());
        HttpTask.launchGet(null, params, (jr, ary) -> {
            if (!jr.has("data")) return;
            // Page 1 replaces the list, and later pages append.
            if (page == 1) lvAdapter.getItemList().clear();
            page++;
            final JsonArray data = jr.getAsJsonArray("data");
            Stream.of(data).map(jo -> GsonHelper.toMap(jo.getAsJsonObject()))
                    .forEach(meeting -> lvAdapter.getItemList().add(meeting));
            // Load-more stays enabled while a page returns rows or the list is still empty. For
            // example, an empty page 3 after 20 rows disables it.
            xlv.setPullLoadEnable(data.size() > 0 || lvAdapter.getItemList().isEmpty());
            lvAdapter.notifyDataSetChanged();
        }, () -> {
            xlv.stopLoadMore();
            xlv.stopRefresh();
            refreshWLL();
        });
    }

    /**
     * Adds one chip per non-empty filter, tagged with its slot index, and hides the container when
     * no filter is active.
     */
    private void refreshWLL() {
        wllStations.removeAllViews();
        for (int i = 0; i < selectedCond.length; i++) {
            if (!TextUtils.isEmpty(selectedCond[i]))
                addWLLChild(selectedCond[i], i);
        }
        wllStations.setVisibility(wllStations.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The chip is tagged with its slot index and its close button is tagged with the chip, which
     * lets delCondItem recover the index from the button alone.
     */
    private void addWLLChild(String condName, Object source) {
        final View item = getLayoutInflater().inflate(R.layout.station_label, null);
        item.setTag(source);
        final TextView tvName = item.findViewById(R.id.tvName);
        tvName.setText("" + condName);
        final View fivClose = item.findViewById(R.id.fivClose);
        fivClose.setTag(item);
        fivClose.setOnClickListener(this::onClick);
        wllStations.addView(item);
    }

    private void delCondItem(View fivClose) {
        // Reads the slot index from the chip that the close button's tag points to, then clears
        // that filter and reloads from page 1.
        int condIdx = NumUtil.getInt(((View) fivClose.getTag()).getTag());
        if (condIdx >= 0 && condIdx < selectedCond.length) {
            selectedCond[condIdx] = "";
            page = 1;
            queryRecords(true);
        }
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are ignored. Every chip's close button shares one id, so the view
        // passed in identifies which chip was tapped.
        if (ButtonUtils.isFastDoubleClick()) return;
        int id = view.getId();
        if (id == R.id.rlTab0) {
            clickTab(tabNames[0]);
        } else if (id == R.id.rlTab1) {
            clickTab(tabNames[1]);
        } else if (id == R.id.rlTab2) {
            clickTab(tabNames[2]);
        } else if (id == R.id.fivClose) {
            delCondItem(view);
        } else super.onClick(view);
    }
}
