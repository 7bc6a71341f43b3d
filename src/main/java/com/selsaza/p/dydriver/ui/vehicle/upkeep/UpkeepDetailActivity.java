/*
 * Shows one maintenance record that arrives as a JSON string. onCreate parses the record, and init
 * then fills a plate-number header, a label/value list, the base class's detail map and a grid of
 * up to three receipt photos. record is the single source every init step reads from, so it has to
 * be parsed before init runs. Tapping a photo rebuilds a preview list from the grid adapter and
 * opens a full-screen viewer at the tapped index.
 */
package com.selsaza.p.dydriver.ui.vehicle.upkeep;

import static com.selsaza.p.core.util.GsonHelperKt.joAsString;
import static com.selsaza.p.core.util.GsonHelperKt.toMap;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selsaza.p.core.ui.TopBarActivity;
import com.selsaza.p.core.util.GsonHelperKt;
import com.selsaza.p.dycom.common.MyHelper;
import com.selsaza.p.dycom.custom.ImageLoader;
import com.selsaza.p.dycom.ui.ImageLookActivity;
import com.selsaza.p.dycom.util.DateUtil;
import com.selsaza.p.dydriver.R;
import com.google.gson.JsonObject;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.enitity.ThumbViewInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.ImmutablePair;

public class UpkeepDetailActivity extends TopBarActivity {
    /**
     * Parsed once in onCreate from the "recordDetail" extra; every displayed value is read from
     * it.
     */
    private JsonObject record;
    /**
     * Kept as a field so the list's scroll listener can show or hide the header plate number.
     */
    private TextView tvPlatNo;
    /**
     * Holds the receipt URLs; the grid's getView, its click listener and the preview list all read
     * from it.
     */
    private ArrayAdapter<String> gvAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindContentView(R.layout.activity_upkeep_detail);
        // The extra is the JSON string that the records screen puts into the intent before
        // starting this activity.
        record = GsonHelperKt.getGSON().fromJson(getIntent().getStringExtra("recordDetail"), JsonObject.class);
        // The preview library's loader must be set before fullPhoto opens the viewer.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        setTopBarTitle("保养详情");
        hideSpitGap();
        hideSpitLine();
        setAndroidNativeLightStatusBar(true);
        init();
    }

    /**
     * initGvAdapter must run before initGv, because initGv hands gvAdapter to the grid and its
     * click listener reads it; the detail map is filled before rebindDetail runs at the end.
     */
    private void init() {
        tvPlatNo = findViewById(R.id.tvPlatNo);
        tvPlatNo.setText(joAsString(record, "vehicle_no"));
        // Copies every record field into the base class's detail map, which rebindDetail then
        // applies to the layout.
        getDetailMap().putAll(toMap(record, true));
        MyHelper.setText(getStatus(), this, R.id.tvStatus);
        initLv();
        initGvAdapter();
        initGv();
        rebindDetail();
    }

    private String getStatus() {
        // Only a status of "15" shows as maintained (已保养); any other value, including an absent
        // one, shows as not maintained.
        return "15".equals(joAsString(record, "status")) ? "已保养" : "未保养";
    }

    /**
     * Builds the detail rows in display order: each label/value pair becomes a map with the keys
     * "name" and "value", the same keys initLv binds to tvName and tvValue, giving eleven rows.
     */
    private List<Map<String, String>> getAdapterSrc() {
        String actualTime = joAsString(record, "actual_time");
        String isOvertime = joAsString(record, "is_overtime");
        List<Map<String, String>> src = new ArrayList<>();
        List<ImmutablePair<String, String>> list = new ArrayList<>();
        list.add(new ImmutablePair<>("车牌号", joAsString(record, "vehicle_no")));
        list.add(new ImmutablePair<>("车辆所属名称", joAsString(record, "dy_company_name")));
        list.add(new ImmutablePair<>("车主姓名", joAsString(record, "owner_user_name")));
        list.add(new ImmutablePair<>("保养计划名称", joAsString(record, "plan_name")));
        list.add(new ImmutablePair<>("保养项目名称", joAsString(record, "maintain_name")));
        // Only "1" reads as lapsed (已脱保); any other value, empty included, reads as not lapsed.
        list.add(new ImmutablePair<>("是否脱保", "1".equals(isOvertime) ? "已脱保" : "未脱保"));
        list.add(new ImmutablePair<>("计划保养里程", joAsString(record, "maintain_mile")));
        list.add(new ImmutablePair<>("实际保养里程", joAsString(record, "actual_mileage")));
        list.add(new ImmutablePair<>("检测人", joAsString(record, "check_user_name")));
        list.add(new ImmutablePair<>("发动机号", joAsString(record, "car_info.engine_id")));
        // actual_time is formatted down to the minute for the maintenance-time row.
        list.add(new ImmutablePair<>("保养时间", DateUtil.getDateStringForTime(actualTime, "yyyy-MM-dd HH:mm")));
        for (ImmutablePair<String, String> pair : list) {
            Map<String, String> map = new HashMap<>();
            map.put("name", pair.getLeft());
            map.put("value", pair.getValue());
            src.add(map);
        }
        return src;
    }

    private void initLv() {
        List<Map<String, String>> adapterSrc = getAdapterSrc();
        SimpleAdapter adapter = new SimpleAdapter(this, adapterSrc, R.layout.upkeep_detail_item, new String[]{"name", "value"}, new int[]{R.id.tvName, R.id.tvValue}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                String name = adapterSrc.get(position).get("name");
                TextView tvValue = view.findViewById(R.id.tvValue);
                // Both colours are set on every call because rows are recycled, so a reused row
                // would otherwise keep the green. Only the lapse-status row turns green.
                tvValue.setTextColor(Color.parseColor("是否脱保".equals(name) ? "#2BA145" : "#383838"));
                return view;
            }
        };
        ListView lv = findViewById(R.id.lv);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The first row is the plate-number row, so the header copy is hidden while that
                // row is on screen; e.g. firstVisibleItem 0 gives INVISIBLE and 3 gives VISIBLE.
                tvPlatNo.setVisibility(firstVisibleItem == 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });
        lv.setAdapter(adapter);
    }

    private void initGv() {
        GridView gv = findViewById(R.id.gv);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();
                // Every adapter item becomes a ThumbViewInfo in grid order, each with an empty
                // Rect as bounds, so the clicked position indexes the matching photo in the
                // viewer.
                Observable.range(0, gvAdapter.getCount()).map(i -> "" + gvAdapter.getItem(i)).forEach(url -> {
                    ThumbViewInfo info = new ThumbViewInfo(url);
                    info.setBounds(new Rect());
                    mThumbViewInfoList.add(info);
                });
                fullPhoto(position, mThumbViewInfoList);
            }
        });
        gv.setAdapter(gvAdapter);
    }

    private void initGvAdapter() {
        // ArrayAdapter writes the URL into tv_describe, but getView hides that text together with
        // the delete button and progress bar, which leaves only the image that Glide loads from
        // the same URL.
        gvAdapter = new ArrayAdapter<String>(this, R.layout.grid_photo_item, R.id.tv_describe) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                v.findViewById(R.id.tv_describe).setVisibility(View.GONE);
                v.findViewById(R.id.bt_del).setVisibility(View.GONE);
                v.findViewById(R.id.progressBar).setVisibility(View.GONE);
                ImageView img = v.findViewById(R.id.iv_image);
                Glide.with(UpkeepDetailActivity.this).load("" + gvAdapter.getItem(position)).into(img);
                return v;
            }
        };
        // Reads maintain_receipt_1 through maintain_receipt_3 and adds only non-blank URLs, so the
        // grid holds zero to three photos. For example, if only receipt 2 is set, the grid has one
        // item at position 0.
        Observable.range(1, 3).map(i -> joAsString(record, "maintain_receipt_" + i)).filter(url -> !StringUtils.isBlank(url))
                .forEach(url -> gvAdapter.add(url));
    }

    /**
     * Opens ImageLookActivity on the given list, starting at the tapped position, with a numeric
     * indicator and single fling enabled.
     */
    private void fullPhoto(int position, ArrayList<ThumbViewInfo> mThumbViewInfoList) {
        GPreviewBuilder.from(this).to(ImageLookActivity.class)
                .setData(mThumbViewInfoList)
                .setCurrentIndex(position).setSingleFling(true)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }
}
