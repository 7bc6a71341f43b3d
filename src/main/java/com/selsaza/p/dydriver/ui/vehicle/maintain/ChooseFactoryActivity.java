/*
 * Lists repair factories in an expandable list grouped under the first letter of each name's
 * pinyin, with a tappable letter strip beside it. onCreate builds the strip and the list, then
 * requests the factories. The request callback fills groupData and childData in place and expands
 * every group. Those two lists are shared by the adapter, the child-click handler and locateGroup.
 * Dragging over the strip scrolls to the matching group. Tapping a factory opens
 * AddMaintainActivity with that factory's JSON and closes this screen.
 */
package com.selsaza.p.dydriver.ui.vehicle.maintain;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.selsaza.p.core.http.HpTask;
import com.selsaza.p.core.ui.TopBarActivity;
import com.selsaza.p.core.util.GsonHelperKt;
import com.selsaza.p.core.util.ScreenUtil;
import com.selsaza.p.dycom.http.DyHpTask;
import com.selsaza.p.dydriver.DriverApplicationKt;
import com.selsaza.p.dydriver.R;
import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;

public class ChooseFactoryActivity extends TopBarActivity {

    /**
     * # A B C D E F G H I J K L M N O P Q R S T U V W X Y Z
     */
    private String[] letters = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private LinearLayout llLetters;
    private ExpandableListView lv;
    /**
     * The adapter reads groupData and childData directly, so those lists are final and are changed
     * in place; assigning new lists would leave the adapter showing the old ones.
     */
    private BaseExpandableListAdapter adapter;
    /**
     * Large overlay showing the letter under the finger; it is shown only while the strip is being
     * touched.
     */
    private TextView tvLetterShow;
    /**
     * group, key: [letter]
     */
    private final List<Map<String, ?>> groupData = new ArrayList<>();
    /**
     * group[idx]  ->  child[]
     */
    private final List<List<Map<String, ?>>> childData = new ArrayList<>();

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_factory);

        setAndroidNativeLightStatusBar(true);
        setTopBarTitle("选择修理厂");

        hideSpitLine();
        hideSpitGap();

        // The strip and the adapter must exist before queryFactories, because its callback uses
        // adapter and lv.
        init();
    }

    private void init() {
        tvLetterShow = findViewById(R.id.tvLetterShow);
        tvLetterShow.getPaint().setFakeBoldText(true);
        tvLetterShow.setVisibility(View.GONE);

        initLetters();

        initLv();

        // Passing false hands this activity to launchTrans as its first argument instead of null.
        queryFactories(false);
    }

    private void initLetters() {
        llLetters = findViewById(R.id.llLetter);
        llLetters.setOnTouchListener(touchListener);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        // The dimension is converted from px to sp because setTextSize(float) interprets its value
        // as sp.
        int ts = ScreenUtil.px2sp(this, getResources().getDimensionPixelOffset(R.dimen.dy_ts26));
        int color = getResources().getColor(R.color.dy_text_grey);
        int margin = ScreenUtil.dip2px(this, 5f);
        // Adds one TextView per entry of letters, in the same order, so child index k of llLetters
        // is letters[k]; getLetterTV relies on this.
        Observable.range(0, letters.length).forEach(i -> {
            TextView tv = new TextView(ChooseFactoryActivity.this);
            tv.setLayoutParams(lp);
            tv.setText(letters[i]);
            tv.setTextColor(color);
            tv.setTextSize(ts);
            tv.setPadding(margin, 0, margin, 0);
            llLetters.addView(tv);
        });
    }

    private void initLv() {
        lv = findViewById(R.id.elv);
        // Group rows bind the "letter" key to R.id.tv; child rows bind "repair_name" and "address"
        // to R.id.tv0 and R.id.tv1.
        adapter = new SimpleExpandableListAdapter(
                this,
                groupData, R.layout.driver_elv_group_item,
                new String[]{"letter"}, new int[]{R.id.tv},
                childData, R.layout.driver_elv_child_item,
                new String[]{"repair_name", "address"}, new int[]{R.id.tv0, R.id.tv1}
        );
        lv.setAdapter((ExpandableListAdapter) adapter);
        // Consuming the group click keeps groups from collapsing, which locateGroup's position
        // arithmetic depends on.
        lv.setOnGroupClickListener((parent, v, groupPosition, id) -> true);

        lv.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            Intent intent = new Intent(ChooseFactoryActivity.this, AddMaintainActivity.class);
            // "_data" holds the factory's JsonObject, and toString passes it on as JSON text;
            // finish removes this screen so Back does not return to it.
            intent.putExtra("factory", childData.get(groupPosition).get(childPosition).get("_data").toString());
            startActivity(intent);
            finish();
            return true;
        });
    }

    //----------------------------------------------------------------------------------
    private int getLetterHeight() {
        if (llLetters.getChildCount() == 0)        //注意  llLetters 初始化的时机问题
            return 0;
        // All letter views share the same layout params, so the first child's height stands for
        // every row.
        return llLetters.getChildAt(0).getHeight();
    }

    private TextView getLetterTV(int touchY) {
        // Integer division maps the touch to a row: with 40px rows, touchY 130 gives idx 3, which
        // is "C". Touches below the last row fail the range check and return null.
        int idx = touchY / getLetterHeight();
        TextView tv = null;
        if (idx >= 0 && idx < letters.length)
            tv = (TextView) llLetters.getChildAt(idx);
        return tv;
    }

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        @SuppressWarnings("all")
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();

            // Actions other than down, move and up are not consumed.
            if (action == MotionEvent.ACTION_UP) {
                tvLetterShow.setVisibility(View.GONE);
                return true;
            } else if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
                return false;
            }

            TextView tv = getLetterTV((int) event.getY());
            // Hides the overlay when the finger is outside the letters.
            tvLetterShow.setVisibility(null == tv ? View.GONE : View.VISIBLE);
            if (null == tv)
                return false;

            tvLetterShow.setText(tv.getText());

            String letter = tv.getText().toString();
            locateGroup(letter);
            return true;
        }
    };

    //----------------------------------------------------------------------------------

    private void queryFactories(boolean isGlobal) {
        JsonObject param = DriverApplicationKt.getDriverApp(this).getRepairTransParams("api_repair_factory", "get");
        param.addProperty("m", "dy_vehicle");
        param.addProperty("status", "1");

        // isGlobal passes null instead of this activity.
        new DyHpTask().launchTrans(isGlobal ? null : this, param, null, data -> {
            JsonArray ja = data.getAsJsonArray(HpTask.Companion.getPRO_DATA());
            Map<String, List<Map<String, ?>>> factories = new HashMap<>();

            Observable.fromIterable(ja)
                    .map(JsonElement::getAsJsonObject)
                    .forEach(jo -> {
                        Map<String, Object> map = new HashMap<>(GsonHelperKt.toMap(jo, true));
                        //取修理厂名首字拼音的首字母作为分组字母
                        String s = Pinyin.toPinyin(map.get("repair_name").toString().charAt(0));
                        String letter = (s.length() > 0) ? s.substring(0, 1) : "#";
                        // Any result not in letters, such as a lowercase letter or a digit, falls
                        // back to "#".
                        letter = (ArrayUtils.indexOf(letters, letter) < 0) ? "#" : letter;

                        map.put("letter", letter);
                        // Province, city, district and street are joined with no separator.
                        map.put("address", "" + map.get("province") + map.get("city") + map.get("district") + map.get("repair_address"));
                        map.put("_data", jo);

                        // Factories are bucketed by letter in the order the server returns them.
                        if (!factories.containsKey(letter))
                            factories.put(letter, new ArrayList<>());
                        factories.get(letter).add(map);
                    });

            // groupData    childData
            Observable.fromIterable(factories.keySet())
                    .sorted()
                    .forEach(key -> {
                        Map<String, Object> map = new HashMap<>();
                        map.put("letter", key);
                        groupData.add(map);

                        // childData is filled in the same order as groupData, so the two lists
                        // keep the same indices.
                        childData.add(factories.get(key));
                    });

            adapter.notifyDataSetChanged();
            // Expanding runs after notifyDataSetChanged so the adapter already reports the new
            // group count.
            expandGroups();
        });
    }

    //--------------------------------------------------------------------------------------

    private void expandGroups() {
        Observable.range(0, adapter.getGroupCount()).forEach(i -> lv.expandGroup(i));
    }

    private void locateGroup(String letter) {
        // Finds the index of the first group whose letter matches, or -1 if none does.
        int i = Observable.range(0, groupData.size())
                .filter(k -> groupData.get(k).get("letter").equals(letter))
                .first(-1)
                .blockingGet();

        //没有该字母对应的分组
        if (i == -1)
            return;

        // The flat list position is i headers plus the children of all earlier groups, since every
        // group is expanded. For example, with "#" holding 2 factories and "A" holding 3, locating
        // "B" at i=2 gives sum 5 and position 7.
        int sum = Observable.range(0, i)
                .map(m -> childData.get(m).size())
                .reduce(0, (z, k) -> z + k)
                .blockingGet();

        lv.smoothScrollToPosition(i + sum);
    }

}
