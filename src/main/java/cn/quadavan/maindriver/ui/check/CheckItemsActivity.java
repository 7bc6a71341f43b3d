/*
 * Lists a vehicle's check items under six tabs, built from the JSON passed in the data extra
 * rather than fetched by a request. Each item is sorted once into the inherited per-tab record
 * arrays, and changing tabs refreshes the list view from those arrays. Tapping a row fetches that
 * item's details and opens the detail screen, and a flag ignores further taps until the request
 * finishes.
 */
package cn.quadavan.maindriver.ui.check;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarTabXlvActivity;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.http.HttpTask;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CheckItemsActivity extends TopBarTabXlvActivity {
    private boolean isFrozen = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the tab names are in place for anything the parent
        // sets up there; initSrc later looks up record groups by these exact strings.
        tabNames = new String[]{"总检测项","已检项", "未检项",
                "合格项", "建议维修项","不合格项"};

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_check_items);

        setTopBarTitle("检测项");

        showSpitLine();
        hideSpitGap();

        init();
    }

    private void init() {
        // A blank or missing tabName extra opens the all-items tab.
        currentTabName = getIntent().getStringExtra("tabName");
        if (StringUtils.isBlank(currentTabName)) {
            currentTabName = "总检测项";
        }

        initSrc();

        changeTab(currentTabName);

        // The unqualified-items tab is the last of the six, so the tab strip is scrolled to its
        // right end after a 200 ms delay to bring that tab into view.
        if ("不合格项".equals(currentTabName)) {
           new Handler().postDelayed(() -> {
                HorizontalScrollView hsv = findViewById(R.id.hsv);

               hsv.fullScroll(View.FOCUS_RIGHT);
            }, 200);

        }
    }

    private void initSrc() {
        String check = getIntent().getStringExtra("data");
        JsonObject search = GsonHelper.fromJson(check, JsonObject.class);

        JsonArray srcArr = search.getAsJsonArray("data");

        JsonArray allSrc = recordsMap.get("总检测项").getAsJsonArray("records");

        JsonArray checkedSrc = recordsMap.get("已检项").getAsJsonArray("records");

        JsonArray unCheckedSrc = recordsMap.get("未检项").getAsJsonArray("records");

        // Each item goes into the all list, into the checked or unchecked list depending on
        // whether is_check equals "1", and into the status tab named by its label plus 项. Example:
        // status 10 maps to 建议维修 and joins 建议维修项, while any status other than 15, 10 or 5 maps to
        // 未检测; 未检测项 is not a tab, so the lookup returns null and the item joins no status group.
        Observable.fromIterable(srcArr)
                .map(i -> i.getAsJsonObject())
                .forEach( o -> {
                    String statusName = statusName(GsonHelper.joAsString(o, "status"));

                    String isCheck = GsonHelper.joAsString(o, "is_check");
                    JsonArray subSrc;
                    if ("1".equals(isCheck)) {
                        subSrc = checkedSrc;
                    } else {
                        subSrc = unCheckedSrc;
                    }
                    subSrc.add(o);

                    // The same object is shared by several arrays, so the _status set here also
                    // appears in the array it was just added to.
                    o.addProperty("_status", statusName);

                    allSrc.add(o);

                    JsonObject grpRecord = recordsMap.get(statusName+"项");
                    if (grpRecord != null) {
                        JsonArray gpuRecords = grpRecord.getAsJsonArray("records");
                        gpuRecords.add(o);
                    }
                });
    }


    @Override
    protected void changeTab(String tabName) {
        super.changeTab(tabName);

        refreshXlv();
    }

    private String statusName(String status) {
        if ("15".equals(status)) {
            return "合格";
        } else if ("10".equals(status)) {
            return "建议维修";
        } else if ("5".equals(status)) {
            return "不合格";
        } else {
            return "未检测";
        }
    }

    @Override
    protected void initXlv(){
        xlv = findViewById(R.id.xlv);
        xlv.setPadding(0, 0, 0, 0);

        xlv.setPullLoadEnable(false);
        xlv.setPullRefreshEnable(false);


        adapter = new SimpleAdapter(this, adapterSrc, R.layout.lv_item_type2, new String[] {"item_name", "_status"},
                new int[] {
                        R.id.tvLeft, R.id.tvRight
                }){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);

                View llBody = v.findViewById(R.id.llBody);

                TextView tv = v.findViewById(R.id.tvRight);

                // Row colors follow the _status label set in initSrc; anything other than the
                // three graded labels is shown grey.
                String statusName = ""+adapterSrc.get(position).get("_status");
                if ("合格".equals(statusName)) {
                    tv.setTextColor(getColor(R.color.ml_text_dark_green));
                } else if ("建议维修".equals(statusName)) {
                    tv.setTextColor(getColor(R.color.ml_text_orange));
                } else if ("不合格".equals(statusName)) {
                    tv.setTextColor(getColor(R.color.ml_text_red));
                } else {
                    tv.setTextColor(getColor(R.color.ml_text_grey));
                }

                // The tag is rewritten on every bind so a recycled row reports its current
                // position, while the click listener is attached only once per view.
                llBody.setTag(position);

                if (!llBody.hasOnClickListeners()) {
                    llBody.setOnClickListener(view -> CheckItemsActivity.this.onClick(view));
                }

                return v;
            }
        };
        xlv.setAdapter(adapter);
    }

    private void goToCheckItemDetail(String id) {
        // isFrozen stays set from the request until the second callback clears it, so taps in the
        // meantime do nothing.
        if (isFrozen) {
            return;
        }

        isFrozen = true;

        Map<String, String> params = getMyApp().getReqParams();
        params.put("user_id", params.get("driver_id"));
        params.put("id", id);
        params.put("_do", "api_dingtalk_check");
        params.put("_op", "item_info");
        params.put("m", "dy_vehicle");

        HttpTask.launchGet(this, params, (json, msg) -> {

            Intent intent = new Intent(this, CheckItemDetailActivity.class);
            // The data element is passed as its JSON text for the detail screen to parse back.
            intent.putExtra("detail", ""+json.get("data"));

            startActivity(intent);
        }, () -> {
            isFrozen = false;
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.llBody) {
            super.onClick(v);
        } else {
            // The position comes from the tag set in getView and picks the item's id from the list
            // the adapter is showing.
            int position = Integer.parseInt(""+v.getTag());

            goToCheckItemDetail(""+adapterSrc.get(position).get("id"));
        }
    }
}
