/*
 * Shows one vehicle's upkeep records for a chosen year as a paged pull-to-refresh list, with a
 * year dropdown over a fading mask layer, and opens a detail screen for a tapped record. The JSON
 * object recordsInfo is the shared state: it holds the plate number, the selected year, the last
 * page loaded and every record fetched so far. Refresh and year changes reset it, and
 * queryVehicleUpkeepRecords requests the next page. Only on a non-empty success does that query
 * append the rows and rebuild the adapter source through refreshXlv. Tapping a row looks up its id
 * in the adapter source and fetches the full record before starting the detail activity.
 */
package cn.quadavan.maindriver.ui.mine;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.quadavan.maindriver.BaseActivity;
import cn.quadavan.maindriver.R;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyApplication;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.core.custom.XListView;
import cn.quadavan.maindriver.http.OkHttpHelper;
import cn.quadavan.maindriver.http.ResponseData;
import com.selsaza.p.dycom.util.DateUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.time.DateFormatUtils;

/**
 * 车辆保养记录
 */
public class VehicleUpkeepRecordsActivity extends BaseActivity {

    //年份下拉列表
    private ListView lv;

    //应用实例，提供车牌号和请求参数
    private MyApplication myApp;

    //年份下拉列表动画
    private ValueAnimator layerAnim;

    //xlv数据
    private final JsonObject recordsInfo=new JsonObject();

    //XLV适配器
    private SimpleAdapter adapter;

    //XLV适配器数据源
    private final List<Map<String,String>>adapterSrc=new ArrayList<>();

    /**
     * Paged record list; its refresh and load-more callbacks call queryVehicleUpkeepRecords, and
     * that request's callback stops both indicators.
     */
    private XListView xlv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_upkeep_records);
        // myApp must be assigned before init, because getVehicleNo and both requests read from it.
        myApp=(MyApplication) getApplicationContext();
        init();
    }

    private String getVehicleNo(){
        return myApp.getLicensePlateNum();
    }

    private void init() {

        TextView tvTitle=findViewById(R.id.tvTitle);
        tvTitle.getPaint().setFakeBoldText(true);

        // recordsInfo is seeded before the list is set up, since queryVehicleUpkeepRecords reads
        // year and page from it; page 0 means nothing loaded yet, and the year is kept as a string
        // so onClick can compare it with the dropdown text.
        recordsInfo.addProperty("vehicle_no",getVehicleNo());
        recordsInfo.addProperty("year",""+Calendar.getInstance().get(Calendar.YEAR));
        recordsInfo.addProperty("page",0);
        recordsInfo.add("records",new JsonArray());

        MyHelper.setText(Calendar.getInstance().get(Calendar.YEAR)+"年",this,R.id.tvYear);
        MyHelper.setText(getVehicleNo(),this,R.id.tvPlatNo);

        initAnimations();
        initXlv();
        initLv();
    }

    private void initAnimations(){

        View vLayer = findViewById(R.id.vLayer);
        //遮罩层动画
        layerAnim = ValueAnimator.ofFloat(0, 0.2f);
        layerAnim.setDuration(200);
        layerAnim.setTarget(vLayer);
        // The repeat mode is used only as a direction flag set by showYearDropdown and
        // dismissYearDropdown: in RESTART the mask alpha follows the value from 0 up to 0.2, in
        // REVERSE it is 0.2 minus the value, so a value of 0.05 gives alpha 0.15 while fading out.
        layerAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                int dir = animation.getRepeatMode();
                boolean reverse = dir == ValueAnimator.REVERSE;

                float alpha = (float) animation.getAnimatedValue();
                if (reverse) {
                    alpha = 0.2f - alpha;
                }
                vLayer.setAlpha(alpha);

                // Alpha is 0 on the first frame of a show (value 0) and on the last frame of a
                // hide (value 0.2), so the mask becomes visible as it starts fading in and leaves
                // the layout once fully faded out.
                if (alpha == 0) {
                    vLayer.setVisibility(reverse ? View.GONE : View.VISIBLE);
                }
                vLayer.requestLayout();
            }
        });

    }

    private void initLv() {
        lv=findViewById(R.id.lv);

        //初始化年份列表
        ArrayAdapter<String> adapter=new ArrayAdapter<String>(
                this,
                R.layout.keepup_year_item){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View result=super.getView(position, convertView, parent);
                // Each year row is tagged with its own text ending in 年; onClick reads this tag
                // and strips the suffix to get the year.
                result.setTag(getItem(position));
                return result;
            }
        };
        // Fills the dropdown with the current year and the four before it, newest first, by
        // formatting the calendar and stepping it back one year per item.
        Calendar now=Calendar.getInstance();
        Observable.range(0,5).forEach(integer -> {
            adapter.add(DateFormatUtils.format(now,"yyyy年"));
            now.add(Calendar.YEAR,-1);
        });

        lv.setAdapter(adapter);

    }


    private void queryVehicleUpkeepRecords(){

        final String dateYear=GsonHelper.joAsString(recordsInfo,"year");
        // Asks for the page after the last one stored; page is saved back only on a non-empty
        // success, so a failed or empty reply leaves it unchanged and the next load-more asks for
        // the same page again. Example: stored page 2 requests pindex 3.
        final int page=GsonHelper.joAsInt(recordsInfo,"page")+1;

        // The application's common request parameters are extended with the page, the year and the
        // plate.
        HashMap<String,String> map = myApp.getReqParams();
        map.put("pindex",""+page);
        map.put("date_year",dateYear);
        map.put("vehicle_no",getVehicleNo());


        final String url="app.upkeep-service.example/freeRead/app/index.php" +
                "?c=entry&m=dy_vehicle&i=8";

        OkHttpHelper.postMap(this,
                url,
                "api_maintain",
                "repair_maintain_history",
                map,
                new OkHttpHelper.IOnCallback() {
                    @Override
                    public void onCallback(ResponseData data) {

                        // Both indicators are stopped first so they end whatever the outcome of
                        // the request.
                        xlv.stopLoadMore();
                        xlv.stopRefresh();

                        // Falls back to the generic network error text when the server gives no
                        // message.
                        if (!data.isSuccess()) {
                            if(MyHelper.isEmpty(data.getMsg()))
                                MyHelper.showMsg(VehicleUpkeepRecordsActivity.this,
                                        getResources().getString(R.string.error_network));
                            else
                                MyHelper.showMsg(VehicleUpkeepRecordsActivity.this,data.getMsg());
                            return;
                        }

                        JsonObject obj = GsonHelper.fromJson(data.getJson(),JsonObject.class);
                        JsonArray ja=obj.getAsJsonArray("data");

                        // An empty page shows a notice and leaves the current rows, page and year
                        // as they are.
                        if(ja.size()==0){
                            MyHelper.showMsg(VehicleUpkeepRecordsActivity.this,
                                    "没有符合条件的数据");
                            return;
                        }

                        // year is written back with the value read when the request was built.
                        recordsInfo.addProperty("page",page);
                        recordsInfo.addProperty("year",dateYear);
                        recordsInfo.getAsJsonArray("records").addAll(ja);

                        // After a later page the selection moves to the last row so the appended
                        // rows come into view; the first page keeps the top.
                        refreshXlv();

                        //加载更多时定位到最后一条
                        if(page!=1)
                            xlv.setSelection(adapter.getCount() - 1);
                    }
                });
    }

    private void refreshXlv(){

        // The adapter source is rebuilt from every accumulated record, not only the new page, so
        // row positions always match indices in recordsInfo's records array.
        adapterSrc.clear();

        for(JsonElement je:recordsInfo.getAsJsonArray("records")){

            JsonObject jo=je.getAsJsonObject();

            String name=GsonHelper.joAsString(jo,"vehicle_owner_name");
            String time=GsonHelper.joAsString(jo,"create_time");

            Map<String,String> map=new HashMap<>();
            // id is not bound to any view; it is kept so a tapped row's position can be turned
            // back into a record id in onClick.
            map.put("id",GsonHelper.joAsString(jo,"id"));
            map.put("mileage","里程："+GsonHelper.joAsString(jo,"maintain_mile")+"公里");
            // Produces the creation time formatted as yyyy-MM-dd HH:mm, two spaces, then the owner
            // name followed by 的座驾.
            map.put("driver", String.format("%1$s  %2$s的座驾",
                    DateUtil.getDateStringForTime(time,"yyyy-MM-dd HH:mm"),
                    name));

            adapterSrc.add(map);
        }

        adapter.notifyDataSetChanged();
    }

    private void initXlv() {

        adapter=new SimpleAdapter(this,
                adapterSrc,
                R.layout.upkeep_records_item,
                new String[]{"mileage","driver"},
                new int[]{R.id.tvMileage,R.id.tvDriver}){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View result=super.getView(position, convertView, parent);
                // The row layout's plate field is hidden, since the plate is shown once in the
                // header, and the clickable row container is tagged with its position for onClick.
                result.findViewById(R.id.tvPlatNo).setVisibility(View.GONE);
                result.findViewById(R.id.llUpkeepItem).setTag(position);
                return result;
            }
        };

        xlv=findViewById(R.id.xlv);
        xlv.setAdapter(adapter);
        xlv.setXListViewListener(new XListView.IXListViewListener() {
            //收到刷新通知时，置空数据后刷新数据
            @Override
            public void onRefresh() {
                // The next request then asks for pindex 1; the visible rows stay until refreshXlv
                // runs on a non-empty reply.
                recordsInfo.addProperty("page",0);
                recordsInfo.add("records",new JsonArray());
                queryVehicleUpkeepRecords();
            }
            //加载更多
            @Override
            public void onLoadMore() {
                // Relies on the page stored in recordsInfo, so no extra state is kept here.
                queryVehicleUpkeepRecords();
            }
        });
        xlv.setPullRefreshEnable(true);
        xlv.setPullLoadEnable(true);
        xlv.startLoadMore();
    }

    /**
     * 显示年份下拉列表
     */
    private void showYearDropdown() {

        // RESTART makes the update listener fade the mask in; the dropdown is sized to the width
        // of the year header before it is shown.
        layerAnim.setRepeatMode(ValueAnimator.RESTART);
        layerAnim.start();

        ViewGroup.LayoutParams params = lv.getLayoutParams();
        params.width = findViewById(R.id.llYear).getWidth();
        lv.setLayoutParams(params);
        lv.setVisibility(View.VISIBLE);

        findViewById(R.id.vAngle)
                .setBackgroundResource(R.drawable.up_angle_bracket_white);
    }

    /**
     * 隐藏年份下拉列表
     */
    private void dismissYearDropdown() {

        // REVERSE makes the listener fade the mask out and hide it at the end, while the list
        // itself is hidden at once.
        layerAnim.setRepeatMode(ValueAnimator.REVERSE);
        layerAnim.start();

        ViewGroup.LayoutParams params = lv.getLayoutParams();
        params.width = findViewById(R.id.llYear).getWidth();
        lv.setLayoutParams(params);
        lv.setVisibility(View.GONE);

        findViewById(R.id.vAngle)
                .setBackgroundResource(R.drawable.down_angle_bracket_white);
    }

    @SuppressLint("NonConstantResourceId")
    public void onClick(View view){
        switch (view.getId()){
            case R.id.llYear:
                showYearDropdown();
                break;
            case R.id.llUpkeepItem:
                // The tag is the row position set in the SimpleAdapter's getView, an index into
                // adapterSrc.
                int position=Integer.parseInt(view.getTag().toString());
                queryUpkeepRecord(adapterSrc.get(position).get("id"));
                break;
            case R.id.tvYear://选择年份
                dismissYearDropdown();
                String newYear=view.getTag().toString().replace("年","");
                String oriYear=GsonHelper.joAsString(recordsInfo,"year");
                MyHelper.setText(newYear+"年",this,R.id.tvYear);

                // Picking the year already shown only closes the dropdown; a different year clears
                // the stored records and page and empties the list before loading again.
                if(!oriYear.equals(newYear)){

                    recordsInfo.add("records",new JsonArray());
                    recordsInfo.addProperty("year",newYear);
                    recordsInfo.addProperty("page",0);

                    adapterSrc.clear();
                    adapter.notifyDataSetChanged();
                    xlv.startLoadMore();
                }

                break;
        }
    }

    /**
     * 跳转到车辆保养详情页
     * @param record 保养详情数据
     */
    private void goToUpkeepDetail(JsonObject record){
        Intent intent=new Intent(this,VehicleUpkeepDetailActivity.class);
        intent.putExtra("recordDetail", record.toString());
        startActivity(intent);
    }

    /**
     * 查询保养记录详细信息
     * @param id 保养记录id
     */
    private void queryUpkeepRecord(String id){


        Map<String,String> params=myApp.getReqParams();
        params.put("id",id);
        params.put("do","api_maintain");
        params.put("op","info");

        String api="https://app.upkeep-service.example/freeRead/app/index.php"+
                "?c=entry&m=dy_vehicle&i=8";

        //参数拼接到url上，用GET请求
        for (String key : params.keySet()) {
            // Only values are URL-encoded; keys are appended as they are, in the map's key
            // iteration order.
            api+="&"+key+"="+Uri.encode(params.get(key));
        }
        OkHttpHelper.get(this, api, new OkHttpHelper.IOnCallback() {
            @Override
            public void onCallback(ResponseData data) {

                if (!data.isSuccess()) {
                    if(MyHelper.isEmpty(data.getMsg()))
                        MyHelper.showMsg(VehicleUpkeepRecordsActivity.this,
                                getResources().getString(R.string.error_network));
                    else
                        MyHelper.showMsg(VehicleUpkeepRecordsActivity.this,data.getMsg());
                    return;
                }

                JsonObject detail=GsonHelper.fromJson(data.getJson(),
                        JsonObject.class);

                // Only the data member of the reply is passed on; goToUpkeepDetail sends it to the
                // detail screen as a JSON string extra named recordDetail.
                goToUpkeepDetail(detail.getAsJsonObject("data"));
            }
        });
    }

    //用于点击年份之外部分，收起年份下拉列表
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        // While the dropdown is open, a touch outside it closes the dropdown and is consumed, so
        // it does not also reach the view under it; touches inside the list go on to normal
        // dispatch.
        if (lv.getVisibility() == View.VISIBLE &&
                !touchEventInView(lv, x, y)) {
            dismissYearDropdown();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean touchEventInView(View v, float x, float y) {
        // A null view counts as not touched.
        if (v == null) return false;
        int[] l = {0, 0};
        v.getLocationOnScreen(l);
        // Bounds come from the view's on-screen position plus its measured size and are inclusive
        // on every edge; e.g. a view at (100, 300) measuring 200 by 400 contains x from 100 to 300
        // and y from 300 to 700.
        int left = l[0],
                top = l[1],
                right = left + v.getMeasuredWidth(),
                bottom = top + v.getMeasuredHeight();
        return y >= top && y <= bottom && x >= left
                && x <= right;
    }
}
