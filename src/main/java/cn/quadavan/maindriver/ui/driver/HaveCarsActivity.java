/*
 * Shows several cars passed as a JSON array string in the "detail" extra, with the screen title
 * taken from the "type" extra. One tab per licence plate is built in a horizontal row, and the
 * first car is selected at start. Selecting a tab highlights it and binds that car's fields to the
 * layout through detailMap. Cars and tabs are matched only by plate text, so the plate string is
 * what identifies a car.
 */
package cn.quadavan.maindriver.ui.driver;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.BR;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import com.selsaza.p.core.util.GsonHelper;
import com.selsaza.p.core.util.ScreenUtil;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 车辆列表，按车牌号切换显示
 */
public class HaveCarsActivity extends TopBarActivity {
    private ViewDataBinding binding;
    private final Map<String, Object> detailMap = new HashMap<>();
    /**
     * Plate of the selected tab. It starts as "", so the first changeTab with a non-empty plate
     * always goes ahead, while a first plate of "" would return early and bind nothing.
     */
    private String currentTabName = "";
    /**
     * Filled once from the extra in init; it is final and only appended to.
     */
    private final JsonArray cars = new JsonArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_have_cars, findViewById(R.id.core_content), true);
        setBarBackgroundColor(Color.WHITE, true);
        showSpitLine();
        hideSpitGap();
        setTopBarTitle(getIntent().getStringExtra("type"));

        init();
    }

    private void init() {
        JsonArray array = GsonHelper.fromJson(getIntent().getStringExtra("detail"), JsonArray.class);
        cars.addAll(array);

        initCarPlatNos();
    }

    private void initCarPlatNos() {
        ViewGroup hsv = findViewById(R.id.llHSV);
        // Old tabs are removed so a rebuild does not duplicate them.
        hsv.removeAllViews();

        Stream.of(cars)
                .map(si -> GsonHelper.joAsString(si, "license_plate_num"))
                .forEach(it -> {
                    View tab = View.inflate(this, R.layout.tab_item, null);
                    // Each tab's listener captures its own plate text.
                    tab.setOnClickListener(v -> changeTab(it));
                    ((TextView) tab.findViewById(R.id.tvTab0)).setText(it);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Every tab, including the first, gets a 14dp left margin.
                    lp.leftMargin = ScreenUtil.dp2px(this, 14);
                    hsv.addView(tab, lp);
                });

        // With an empty array no tab is selected and nothing is bound.
        if (cars.size() > 0) {
            changeTab(GsonHelper.joAsString(cars.get(0), "license_plate_num"));
        }
    }


    private void changeTab(String car) {
        // Tapping the selected tab again does nothing.
        if (currentTabName.equals(car)) return;
        currentTabName = car;
    
        ViewGroup hsv = findViewById(R.id.llHSV);
        Stream.range(0, hsv.getChildCount())
                .map(hsv::getChildAt)
                .forEach( it -> {
                    TextView tv = it.findViewById(R.id.tvTab0);
                    // Highlighting is decided by comparing each tab's trimmed text with the chosen
                    // plate.
                    boolean selected = tv.getText().toString().trim().equals(car);
                    it.findViewById(R.id.vTab0).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
                    tv.setTextColor(getResources().getColor(selected ? R.color.ml_text_black : R.color.ml_text_grey));
                });

        detailMap.clear();
        // The chosen car's fields replace the previous car's in the bound map.
        detailMap.putAll(GsonHelper.toMap(getCarByPlatNo(car)));
        binding.setVariable(BR.detailMap, detailMap);
    }

    private JsonObject getCarByPlatNo(String platNo) {
        Optional<JsonElement> especial =  Stream.of(cars)
                .filter( it -> GsonHelper.joAsString(it, "license_plate_num").equals(platNo))
                .findFirst();
        // Returns the first car with the given plate, so for duplicate plates the later cars are
        // never shown; returns null when no car matches.
        return especial.isPresent() ? especial.get().getAsJsonObject() : null;
    }

}
