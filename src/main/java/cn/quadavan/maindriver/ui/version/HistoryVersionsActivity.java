/*
 * Shows a list of past app versions. It parses the JSON passed in the "detail" intent extra and
 * takes its "data" array. Each element becomes a map, and the maps fill the inherited list adapter
 * built with the history_version_item layout.
 */
package cn.quadavan.maindriver.ui.version;

import android.graphics.Color;
import android.os.Bundle;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarLvActivity;
import com.selsaza.p.core.util.GsonHelper;

import com.annimon.stream.Stream;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class HistoryVersionsActivity extends TopBarLvActivity {

    private JsonObject detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_bar_lv);

        setTopBarTitle("历史版本");
        showSpitGap();
        hideSpitLine();
        setTopLeftIconColor(getResources().getColor(R.color.nc_text_black));
        setTopBarTitleColor(getResources().getColor(R.color.nc_text_black));
        setBarBackgroundColor(Color.WHITE, true);

        init();
    }

    private void init() {
        // The extra holds the whole serialized history response, not just the array, so the array
        // is read back out of "data" below.
        detail = GsonHelper.fromJson(getIntent().getStringExtra("detail"), JsonObject.class);

        initView();
    }

    private void initView() {
        // The adapter is set up before the guard, so a missing or malformed payload still leaves
        // an empty list with an adapter.
        initLvAdapter(R.layout.history_version_item);

        if (detail == null || !detail.has("data") || !detail.get("data").isJsonArray()) return;

        lvItems.clear();

        JsonArray array = detail.getAsJsonArray("data");
        // Every array element must be a JSON object, because getAsJsonObject throws for any other
        // kind of element.
        lvItems.addAll(Stream.of(array)
                .map(JsonElement::getAsJsonObject)
                .map(GsonHelper::toMap)
                .toList()
        );

        lvAdapter.notifyDataSetChanged();
    }
}
