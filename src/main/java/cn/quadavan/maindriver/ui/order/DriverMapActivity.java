/*
 * Shows a map that tracks the driver of an order, with the order's line, departure time, driver,
 * vehicle and car park. The order arrives as a serialized OrderInfo under ORDER_TAG. Once the map
 * has loaded, it is centered on a fixed point and a Handler loop starts that asks DrivingTrace
 * every 2 seconds to look up the device with the order's IMEI. Results come back through callback,
 * which requests a route plan toward the car park and updates the address, distance and time
 * labels, or shows a message on failure. onDestroy stops the loop and clears the tracker before
 * destroying the map view.
 */
package cn.quadavan.maindriver.ui.order;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quadavan.maindriver.BaseActivity;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.bean.OrderInfo;
import cn.quadavan.maindriver.common.MyHelper;
import cn.quadavan.maindriver.lbsapi.model.ITrackOp;
import cn.quadavan.maindriver.lbsapi.trace.DrivingTrace;
import com.selsaza.p.dycom.util.DateUtil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

import java.text.DecimalFormat;
import java.util.Map;

/**
 * @description 轨迹图
 */
public class DriverMapActivity extends BaseActivity implements ITrackOp {
    private MapView mv;

    private OrderInfo order;
    /**
     * Intent extra key under which the order is passed.
     */
    private final static String ORDER_TAG = "order_obj";

    private TextView tvCurAddress;  //当前位置描述
    private TextView tvParkDist;	//距离集合点多远
    private TextView tvParkTime;	//花费时间



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_order_map);
        Intent intent = getIntent();
        // Read before initView, which reads order fields; the map callbacks and the polling loop
        // also read it later.
        order = (OrderInfo) intent.getSerializableExtra(ORDER_TAG);

        initMap();
        initView();
    }

    private void initView(){
        ImageButton btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView tvLineName = findViewById(R.id.tvLineName);
        tvLineName.setText(order.getLineName());

        TextView tvArrangeTime = findViewById(R.id.tvArrangeTime);
        // Formats the start time as month, day and time followed by the 发车 suffix.
        tvArrangeTime.setText(DateUtil.getDateStringForTime(order.getStartTime(), "MM月dd日 HH:mm 发车"));

        TextView tvFlowDriverName = findViewById(R.id.tvFlowDriverName);
        String driverName;
        // Names longer than three characters are cut to three plus "...", so a four-character name
        // shows its first three characters and "...".
        if( order.getKmDriverName().length() > 3 ){
            driverName = order.getKmDriverName().substring(0, 3 ) + "...";
        }
        else
            driverName = order.getKmDriverName();
        tvFlowDriverName.setText( driverName );

        final TextView tvFlowDriverMobile = findViewById(R.id.tvFlowDriverMobile);
        tvFlowDriverMobile.setText(order.getKmDriverMobile());
        // setFlags replaces every paint flag with the underline flag, so anti-aliasing is set
        // again on the next line.
        tvFlowDriverMobile.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);   //下划线
        tvFlowDriverMobile.getPaint().setAntiAlias(true);   //抗锯齿
        tvFlowDriverMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No call is placed for an empty mobile.
                if( "".equals( order.getKmDriverMobile() ))
                    return;
                MyHelper.callMobile(DriverMapActivity.this, order.getKmDriverMobile() );
            }
        });

        ImageView ivFlowDriverMobile = findViewById(R.id.ivFlowDriverMobile);
        ivFlowDriverMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon reuses the text's click handler, so both share the empty-number check.
                tvFlowDriverMobile.callOnClick();
            }
        });

        TextView tvFlowVehicleNo = findViewById(R.id.tvFlowVehicleNo);
        tvFlowVehicleNo.setText("(" + order.getKmCarLicensePlateNum() + ")");

        TextView tvPark = findViewById(R.id.tvPark);
        String pkName = order.getCarParkName();

        tvPark.setText(pkName);
        // Park id "64" gets orange text; every other id gets the dark grey.
        if( "64".equals(order.getCarParkId()) )
            tvPark.setTextColor( Color.parseColor("#EE7600") );
        else if( "61".equals(order.getCarParkId()))
            tvPark.setTextColor( Color.parseColor("#363636") );
        else
            tvPark.setTextColor( Color.parseColor("#363636") );

         // These labels are filled later by callback.
         tvCurAddress = findViewById(R.id.tvCurAddress);  //当前位置描述
         tvParkDist = findViewById(R.id.tvParkDist);	//距离集合点多远
         tvParkTime = findViewById(R.id.tvParkTime);	//花费时间
    }


    private void initMap(){
        mv = findViewById(R.id.mvLoc);
        mv.showZoomControls(true);
        final BaiduMap bMap = mv.getMap();
        // Polling starts only after the map finishes loading, so every query draws on a loaded
        // map.
        bMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Fixed initial center used until a driver position is known.
                DrivingTrace.getInstance().setMapCenter(bMap, new LatLng(25.0491531005, 102.714601139));
                queryHandler.post(queryRunnable);
            }
        });
    }

    private String getDriverType(){
        String type = getIntent().getStringExtra("driverType");
        if( TextUtils.isEmpty(type))
            type = "昆明分流";
        return type;
    }

    /**
     * Created during construction on the UI thread, so posted runnables run there and can touch
     * views.
     */
    private Handler queryHandler = new Handler();
    // 每2秒查询一次司机位置
    private Runnable queryRunnable = new Runnable() {
        @Override
        public void run() {
            DrivingTrace.getInstance().queryEntity( DriverMapActivity.this, mv.getMap(), order.getImei() );
             // Reschedules itself, so the loop runs until onDestroy removes it.
             queryHandler.postDelayed( queryRunnable, 2000 );
        }
    };

    @Override
    public void callback(boolean trackSuccess, Map data) {
        if( trackSuccess){
            // On success, point, address, meter and min are each optional, and each label updates
            // only when its key is present.
            LatLng pos = (LatLng) data.get("point");
            if( pos != null ) {
                // Park coordinates are stored as strings on the order and parsed here for each
                // update.
                LatLng parkPos = new LatLng( Double.parseDouble(order.getCarParkLat()), Double.parseDouble(order.getCarParkLng()) );
                DrivingTrace.getInstance().queryRoutePlan(this, pos, parkPos, false);
            }

            String addr = (String)data.get("address");
            if( addr != null )
                tvCurAddress.setText(addr);
            //更新剩余距离
            Double meter = (Double) data.get("meter");
            if(meter != null ) {
                DecimalFormat df0 = new DecimalFormat("0.00");
                // Converts meters to kilometers with two decimals, so 1234.0 becomes "1.23公里".
                String lef_mile = df0.format(meter/1000);
                tvParkDist.setText(lef_mile + "公里");
            }
            //更新所剩时间
            Double min = (Double) data.get("min");
            if(min != null ) {
                DecimalFormat df0 = new DecimalFormat("0.0");
                // Minutes with one decimal, so 7.26 becomes "7.3分钟".
                String lef_min = df0.format(min);
                tvParkTime.setText(lef_min + "分钟");
            }
        }
        else{
            // On failure the message from data is shown when present; otherwise a default offline
            // notice is shown.
            String strMsg = (String)data.get("msg");
            if( strMsg != null )
                MyHelper.showMsg(this, strMsg);
            else
                MyHelper.showMsg(this, "该司机定位失效或已下线");
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Stops the polling before the map view is destroyed, so no queued run reaches a destroyed
        // map.
        queryHandler.removeCallbacks(queryRunnable);
        DrivingTrace.getInstance().clear();
        mv.onDestroy();
    }
}
