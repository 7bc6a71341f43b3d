/*
 * Shows one vehicle maintenance record, passed as a JSON string in the intent extra
 * "recordDetail", as three parts: a list of label/value rows, a plate-number header that appears
 * once the list scrolls past its first row, and a grid of up to three receipt images that open in
 * a full-screen previewer when tapped. onCreate parses the record and registers the image loader
 * with the previewer, then init builds the views. The record must be set first because every
 * builder reads it. initGvAdapter must run before initGv, since initGv attaches gvAdapter and its
 * click handler reads from it.
 */
package cn.quadavan.maindriver.ui.mine;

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

import cn.quadavan.maindriver.BaseActivity;
import cn.quadavan.maindriver.R;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.dycom.custom.ImageLoader;
import com.selsaza.p.dycom.ui.ImageLookActivity;
import com.selsaza.p.dycom.util.DateUtil;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.enitity.ThumbViewInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.ImmutablePair;

/**
 * 车辆保养详情
 */
public class VehicleUpkeepDetailActivity extends BaseActivity {

    /**
     * 保养详情数据
     */
    private JsonObject record;

    /**
     * 保养单据图片适配器
     */
    private ArrayAdapter<String> gvAdapter;

    /**
     * Kept as a field because the scroll listener set up in initLv toggles its visibility long
     * after init returns.
     */
    private TextView tvPlatNo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_upkeep_detail);

        // Parsed before init because getStatus, getAdapterSrc and initGvAdapter all read record.
        this.record = GsonHelper.fromJson(getIntent().getStringExtra("recordDetail"),JsonObject.class);

        //图片全屏查看器：初始化图片加载器
        ZoomMediaLoader.getInstance().init(new ImageLoader());

        init();
    }

    private void init() {
        tvPlatNo=findViewById(R.id.tvPlatNo);
        tvPlatNo.setText(GsonHelper.joAsString(record,"vehicle_no"));

        TextView tvTitle=findViewById(R.id.tvTitle);
        // Bolds the title through its paint rather than by changing the typeface.
        tvTitle.getPaint().setFakeBoldText(true);

        MyHelper.setText(getStatus(),this,R.id.tvStatus);

        initLv();
        initGvAdapter();
        initGv();
    }

    private String getStatus(){
        // Only a status of exactly "15" gives the first label. Any other value, including null,
        // gives the second, because the literal sits on the left of equals.
        return "15".equals(GsonHelper.joAsString(record,"status"))?"已保养":"未保养";
    }


    /**
     * Builds twelve rows in a fixed display order. The dotted keys such as "car_info.engine_id"
     * are passed to joAsString exactly as written.
     */
    private List<Map<String,String>> getAdapterSrc(){


        String planStart=GsonHelper.joAsString(record,"maintain_time_start");
        String planEnd=GsonHelper.joAsString(record,"maintain_time_end");

        String realStart=GsonHelper.joAsString(record,"actual_maintain_start_time");
        String realEnd=GsonHelper.joAsString(record,"actual_maintain_end_time");

        String isOvertime=GsonHelper.joAsString(record,"is_overtime");

        List<Map<String,String>> result=new ArrayList<>();
        List<ImmutablePair<String,String>> itemDescriptions=new ArrayList<>();
        itemDescriptions.add(new ImmutablePair<>("车牌号",GsonHelper.joAsString(record,"vehicle_no")));
        itemDescriptions.add(new ImmutablePair<>("车辆所属名称",GsonHelper.joAsString(record,"vehicle_belong_type_name")));
        itemDescriptions.add(new ImmutablePair<>("车主姓名",GsonHelper.joAsString(record,"car_info.vehicle_owner_name")));
        itemDescriptions.add(new ImmutablePair<>("保养计划名称",GsonHelper.joAsString(record,"plan_name")));
        itemDescriptions.add(new ImmutablePair<>("保养项目名称",GsonHelper.joAsString(record,"maintain_name")));
        // Only "1" gives the overtime label; every other value, including null, gives the other
        // one.
        itemDescriptions.add(new ImmutablePair<>("是否脱保","1".equals(isOvertime)?"已脱保":"未脱保"));
        // All four time fields go through DateUtil with the same pattern, so every time row reads
        // as date plus hour and minute.
        itemDescriptions.add(new ImmutablePair<>("计划保养时间起",DateUtil.getDateStringForTime(planStart,"yyyy-MM-dd HH:mm")));
        itemDescriptions.add(new ImmutablePair<>("计划保养时间止",DateUtil.getDateStringForTime(planEnd,"yyyy-MM-dd HH:mm")));
        itemDescriptions.add(new ImmutablePair<>("检测人",GsonHelper.joAsString(record,"check_user_name")));
        itemDescriptions.add(new ImmutablePair<>("发动机号",GsonHelper.joAsString(record,"car_info.engine_id")));
        itemDescriptions.add(new ImmutablePair<>("实际保养开始时间",DateUtil.getDateStringForTime(realStart,"yyyy-MM-dd HH:mm")));
        itemDescriptions.add(new ImmutablePair<>("实际保养结束时间",DateUtil.getDateStringForTime(realEnd,"yyyy-MM-dd HH:mm")));

        // Each pair becomes a map keyed "name" and "value", matching the from-array in initLv's
        // SimpleAdapter. getValue returns the right element of the pair.
        for (ImmutablePair<String,String> desc:itemDescriptions) {
            Map<String,String> item=new HashMap<>();
            item.put("name",desc.getLeft());
            item.put("value",desc.getValue());
            result.add(item);
        }
        return result;
    }
    private void initLv() {

        List<Map<String,String>>adapterSrc= getAdapterSrc();
        // SimpleAdapter copies "name" into tvName and "value" into tvValue for each row of
        // upkeep_detail_item.
        SimpleAdapter adapter =new SimpleAdapter(this,
                adapterSrc, R.layout.upkeep_detail_item,
                new String[]{"name","value"},
                new int[]{R.id.tvName,R.id.tvValue}){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View result=super.getView(position, convertView, parent);
                // The row label is looked up by position, so the colour choice follows the label
                // and not a fixed index.
                Map<String,String> item=adapterSrc.get(position);
                String name=item.get("name");
                TextView tvValue=result.findViewById(R.id.tvValue);
                // Both colours are set on every call because rows are recycled. Without the grey
                // branch, a recycled view from the overtime row would stay green in another row.
                tvValue.setTextColor(Color.parseColor("是否脱保".equals(name)?"#2BA145":"#383838"));
                return result;
            }
        };

        ListView lv=findViewById(R.id.lv);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) { }
            @Override
            public void onScroll(AbsListView view,
                                 int firstVisibleItem,
                                 int visibleItemCount,
                                 int totalItemCount) {
                // The header plate stays hidden while row 0, which already shows the plate number,
                // is on screen. INVISIBLE keeps its layout space, so the header does not jump when
                // it appears.
                tvPlatNo.setVisibility(firstVisibleItem==0?View.INVISIBLE:View.VISIBLE);
            }
        });
        lv.setAdapter(adapter);
    }

    private void initGv() {

        GridView gv=findViewById(R.id.gv);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View view,
                                    int position, long id) {

                // The preview list is rebuilt on each tap from the adapter's current items, in
                // adapter order, so the tapped position indexes the same image in the previewer.
                ArrayList<ThumbViewInfo> mThumbViewInfoList =new ArrayList<>();

                // range(0, count) emits the indices synchronously. For two images it emits 0 and
                // 1, and forEach fills the list before fullPhoto runs.
                Observable.range(0,gvAdapter.getCount())
                    .map(new Function<Integer, String>() {
                        @Override
                        public String apply(Integer integer) throws Exception {
                            return ""+gvAdapter.getItem(integer);
                        }
                    }).forEach(new Consumer<String>() {
                        @Override
                        public void accept(String imgUrl) throws Exception {
                            ThumbViewInfo thumbViewInfo =new ThumbViewInfo(imgUrl);
                            // Each entry gets an empty Rect as its bounds rather than the cell's
                            // on-screen position.
                            thumbViewInfo.setBounds(new Rect());
                            mThumbViewInfoList.add(thumbViewInfo);
                        }
                    });

                fullPhoto(position,mThumbViewInfoList);
            }
        });
        gv.setAdapter(gvAdapter);
    }

    private void initGvAdapter() {

        // The item string is bound to tv_describe, which getView then hides; the same string is
        // used as the image URL.
        gvAdapter=new ArrayAdapter<String>(
                this,
                R.layout.grid_phototips_ietm,
                R.id.tv_describe){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View result=super.getView(position, convertView, parent);
                // Hides the description text and delete button of the shared grid item layout, so
                // each cell shows only its image.
                result.findViewById(R.id.tv_describe).setVisibility(View.GONE);
                result.findViewById(R.id.bt_del).setVisibility(View.GONE);
                ImageView ivImage=result.findViewById(R.id.iv_image);
                // Glide is tied to this activity, so loads follow its lifecycle.
                Glide
                        .with(VehicleUpkeepDetailActivity.this)
                        .load("" + gvAdapter.getItem(position))
                        .into(ivImage);
                return result;
            }
        };

        // Reads maintain_receipt_1 through maintain_receipt_3 in order, and the filter drops null
        // or blank values. If only fields 1 and 3 are set, the grid gets two cells, at positions 0
        // and 1.
        Observable.range(1,3).map(new Function<Integer, String>() {
            @Override
            public String apply(Integer index) throws Exception {
                return GsonHelper.joAsString(record,"maintain_receipt_"+index);
            }

        }).filter(new Predicate<String>() {
            @Override
            public boolean test(String url) throws Exception {
                return !StringUtils.isBlank(url);
            }
        }).forEach(new Consumer<String>() {
            @Override
            public void accept(String url) throws Exception {
                // Each ArrayAdapter add notifies its observers by default, though the grid is not
                // attached until initGv.
                gvAdapter.add(url);
            }
        });

    }

    /**
     * Opens ImageLookActivity with every receipt, starting at the tapped index and showing a
     * numeric position indicator.
     */
    private void fullPhoto(int position,
                           ArrayList<ThumbViewInfo> mThumbViewInfoList) {
        GPreviewBuilder.from(this)
                .to(ImageLookActivity.class)
                .setData(mThumbViewInfoList)
                .setCurrentIndex(position)
                .setSingleFling(true)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();//启动
    }
}
