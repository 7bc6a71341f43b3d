/*
 * Shows the submission history of one arrangement's expense report and opens a detail screen for a
 * chosen entry. The arrangement code and bill status come from the launching intent. queryRecords
 * fetches the logs and rebuilds mAdapterSrc, then tells the adapter to redraw. A row click reads
 * the stored "data" and "log" values from that same list and passes them on as JSON text. A pull
 * to refresh or a load more repeats the same query without the activity argument used on the first
 * load.
 */
package cn.quadavan.maindriver.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import com.selsaza.p.core.util.GsonHelper;
import com.selsaza.p.core.custom.XListView;
import cn.quadavan.maindriver.http.HttpTask;
import com.selsaza.p.core.util.ButtonUtils;
import com.selsaza.p.dycom.util.DateUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountRecordsActivity extends TopBarActivity {

    /**
     * Backs the SimpleAdapter; each map holds "text" and "bill_result" for display, plus the JSON
     * kept for the detail screen.
     */
    private final List<Map<String, Object>> mAdapterSrc = new ArrayList<>();
    private XListView mXlv;
    private SimpleAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topbar_xlv);
        setTopBarTitle("报账记录");
        init();
    }

    private void init() {
        initXlv();
    }

    private void initXlv() {
        mAdapter = new SimpleAdapter(this, mAdapterSrc, R.layout.account_records_item, new String[]{"text", "bill_result"}, new int[]{R.id.tv, R.id.tvBillStatus}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The default binding fills both text views first; the override then only restyles
                // the status badge.
                View v = super.getView(position, convertView, parent);
                TextView tvBillStatus = v.findViewById(R.id.tvBillStatus);
                Object o = mAdapterSrc.get(position);
                // The raw map is read again because SimpleAdapter only copies the text, and the
                // badge colour depends on the value.
                boolean isMatch = "符合".equals(((Map) o).get("bill_result"));
                tvBillStatus.setBackground(getDrawable(isMatch ? R.drawable.conner25_green : R.drawable.conner25_red));
                if (isMatch) {
                    // A matching result is padded with an en space on each side; any other result
                    // keeps the text that was bound above.
                    tvBillStatus.setText(Html.fromHtml("&#8194;符合&#8194;"));
                }
                return v;
            }
        };
        mXlv = findViewById(R.id.xlv);
        mXlv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                queryRecords(true);
            }

            @Override
            public void onLoadMore() {
                queryRecords(true);
            }
        });
        mXlv.setPullLoadEnable(false);
        mXlv.setPullRefreshEnable(true);
        mXlv.setDividerHeight(0);
        mXlv.setDivider(null);
        mXlv.setAdapter(mAdapter);
        // The position is treated as one ahead of the list index, so a click at position 1 reads
        // entry 0 of mAdapterSrc.
        mXlv.setOnItemClickListener((parent, v, poision, id) -> {
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            int index = poision - 1;
            JsonElement data = (JsonElement) mAdapterSrc.get(index).get("data");
            JsonElement log = (JsonElement) mAdapterSrc.get(index).get("log");
            goToRenderAccount(data.getAsJsonObject(), log);
        });
        // The first load passes false, so it hands the activity to HttpTask; later refresh and
        // load-more calls pass null instead.
        queryRecords(false);
    }

    private String getArrangeCode() {
        return getIntent().getStringExtra("arrange_code");
    }

    private String getBillStatus() {
        return getIntent().getStringExtra("bill_status");
    }

    private void queryRecords(boolean isOverlay) {
        Map<String, String> m = getMyApp().getReqParams();
        m.put("arrange_code", getArrangeCode());
        m.put("_do", "api_arrange_bill");
        m.put("_op", "arrange_log");
        HttpTask.launchGet(isOverlay ? null : this, m, (re, msg) -> {
            // Every response replaces the whole list, so repeated refreshes never duplicate rows.
            mAdapterSrc.clear();
            JsonElement je = GsonHelper.getJsonMember(re, "data.logs");
            // A missing or non-array "data.logs" is replaced by an empty array, which leaves the
            // list empty instead of failing.
            Observable.fromIterable(je.isJsonArray() ? je.getAsJsonArray() : new JsonArray()).forEach(b -> {
                String time = GsonHelper.joAsString(b, "time");
                String billResult = GsonHelper.joAsString(b, "bill_result");
                Map<String, Object> m1 = new HashMap<>();
                m1.put("text", "提交时间：" + DateUtil.getDateStringForDate(time, "yyyy-MM-dd HH:mm"));
                m1.put("bill_result", billResult);
                // Combines the response-wide line name and date with this log's remark and bill
                // data, plus the bill status from the intent, into the payload for the detail
                // screen.
                JsonObject dataJo = new JsonObject();
                dataJo.addProperty("line_name", GsonHelper.joAsString(re, "data.line_name"));
                dataJo.addProperty("run_time", GsonHelper.joAsString(re, "data.arrange_date"));
                dataJo.addProperty("remark", GsonHelper.joAsString(b, "remark"));
                dataJo.addProperty("bill_status", getBillStatus());
                dataJo.add("bill_data", GsonHelper.getJsonMember(b, "bill_data"));
                m1.put("data", dataJo);
                m1.put("log", b);
                mAdapterSrc.add(m1);
            });
            mAdapter.notifyDataSetChanged();
            mXlv.setPullLoadEnable(mAdapterSrc.isEmpty());
        }, () -> {
            // This second callback stops both pull indicators.
            mXlv.stopLoadMore();
            mXlv.stopRefresh();
        });
    }

    private void goToRenderAccount(JsonObject dataJo, JsonElement logJe) {
        Bundle extras = new Bundle();
        extras.putString("arrange_id", "");
        Intent intent = new Intent(this, RenderAccountActivity2.class);
        // Concatenating with "" turns each JsonElement into its JSON text for the string extra.
        intent.putExtra("data", "" + dataJo);
        intent.putExtra("log", "" + logJe);
        intent.putExtra("opType", "报账详情");
        intent.putExtras(extras);
        startActivity(intent);
    }
}
