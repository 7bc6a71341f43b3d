/*
 * Shows a list of traffic accident contacts: on create it binds a ListView to an in-memory list of
 * maps, then requests the list from the server and refills that list in place, sorted by each
 * entry's sort value.
 */
package cn.quadavan.maindriver.ui.accident;

import android.os.Bundle;
import android.widget.ListView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import com.selsaza.p.core.adapter.LvBindAdapter;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.http.HttpTask;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AccidentContactActivity extends TopBarActivity {
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, never replaced,
     * so the adapter keeps seeing the same instance.
     */
    private final List<Map<String, Object>> contacts = new ArrayList<>();
    private LvBindAdapter<Map<String, Object>> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_accident_contact);

        setTopBarTitle("交通事故处理人");

        init();
    }

    private void init() {
        initView();

        queryContacts();
    }

    private void initView() {
        ListView lv = findViewById(R.id.lv);
        adapter = new LvBindAdapter(this, contacts, R.layout.accident_contact_item, 12, 0);
        lv.setAdapter(adapter);

        immergeBar(findViewById(R.id.vBar));
    }

    private void queryContacts() {
        Map<String, String> params = getMyApp().getReqParams("api_app_traffic_accident_linker", "list");
        params.put("m", "dy_user");
        params.put("user_id", params.get("driver_id"));

        HttpTask.launchGet(this, params, (json, msg) -> {
            contacts.clear();

            // Keys of the data object are ignored; only its values are used, ordered by their
            // integer sort field before each is turned into a map.
            Stream.of(json.getAsJsonObject("data").entrySet())
                    .map(i -> i.getValue().getAsJsonObject())
                    .sortBy(i -> GsonHelper.joAsInt(i, "sort"))
                    .map(co -> GsonHelper.toMap(co))
                    .forEach(v -> contacts.add(v));

            adapter.notifyDataSetChanged();
        });
    }



}
