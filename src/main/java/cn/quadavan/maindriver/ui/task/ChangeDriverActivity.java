/*
 * Shows the order handed in through the intent as a header, then fills a list of drivers fetched
 * from the server for transferring that order. initView binds the header, builds the adapter
 * around the same OrderInfo and calls onRefresh. onRefresh empties the list and re-enables both
 * pull gestures before starting the list view's load-more; onLoadMore runs getDriverList. Each
 * response stops both indicators and turns load-more off, so only a new refresh brings it back.
 */
package cn.quadavan.maindriver.ui.task;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quadavan.maindriver.BaseActivity;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.adapter.DriverListViewAdapter;
import cn.quadavan.maindriver.bean.OrderInfo;
import cn.quadavan.maindriver.bean.UserInfo;
import cn.quadavan.maindriver.common.MyApplication;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.core.custom.XListView;
import cn.quadavan.maindriver.http.OkHttpHelper;
import cn.quadavan.maindriver.http.ResponseData;
import com.selsaza.p.dycom.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ChangeDriverActivity extends BaseActivity implements XListView.IXListViewListener {
	
	/**
	 * Supplies the base request parameters used by getDriverList.
	 */
	private MyApplication myApp;
	private XListView lvDriverList;
	private DriverListViewAdapter adapter;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_driver_list);
        myApp = (MyApplication) getApplicationContext();
        
        initView();
	}
	
	
	/**
	 * The order of steps matters: onRefresh, called last, uses both lvDriverList and adapter, so
	 * both must be assigned first.
	 */
	private void initView() {
		setTopTitle("转单");
		
		// 订单信息
		OrderInfo fromOrderInfo = (OrderInfo) getIntent().getSerializableExtra("order_info");
		// The caller must put an OrderInfo under "order_info", because initFromOrderInfo reads it
		// with no null check.
		initFromOrderInfo(fromOrderInfo);
		
		// 列表
		lvDriverList = (XListView) this.findViewById(R.id.lvDriverList);
		lvDriverList.setXListViewListener(this);
		// The adapter gets the source order along with the driver rows, so each row can be tied to
		// the order being transferred.
		adapter = new DriverListViewAdapter(this, fromOrderInfo);
		lvDriverList.setAdapter(adapter);

		// 初始化加载
		onRefresh();
	}
	
	/**
	 * Binds the header from the order: line, start time, car park, direction, pickup address,
	 * distance, time, money and remark.
	 */
	private void initFromOrderInfo(OrderInfo orderInfo) {
		TextView tvLineName = (TextView) this.findViewById(R.id.tvLineName);
		TextView tvArrangeTime = (TextView) this.findViewById(R.id.tvArrangeTime);
		TextView tvCarParkName = (TextView) this.findViewById(R.id.tvCarParkName);
		TextView tvPlanArrivalTime = (TextView) this.findViewById(R.id.tvPlanArrivalTime);
		TextView tvPickUpAddress = (TextView) this.findViewById(R.id.tvPickUpAddress);
		TextView tvOrderRemark = (TextView) this.findViewById(R.id.tvOrderRemark);
		
		TextView tvKmPickUpDistance = (TextView) this.findViewById(R.id.tvKmPickUpDistance);
		TextView tvPickUpMoney = (TextView) this.findViewById(R.id.tvPickUpMoney);
		TextView tvKmPickUpTime = (TextView) this.findViewById(R.id.tvKmPickUpTime);
	
		ImageView ivDirectionType = (ImageView) this.findViewById(R.id.ivDirectionType);
		LinearLayout llPlanArrivelTime = (LinearLayout) this.findViewById(R.id.llPlanArrivalTime);
		LinearLayout llOrderRemark = (LinearLayout) this.findViewById(R.id.llOrderRemark);

		tvLineName.setText(orderInfo.getLineName());
		tvArrangeTime.setText(DateUtil.getDateStringForTime(orderInfo.getStartTime(), "MM月dd日 HH:mm"));
		tvCarParkName.setText(orderInfo.getCarParkName());
		
		// getDirectionType is parsed with Integer.valueOf, so a non-numeric value throws
		// NumberFormatException. Comparing the Integer with an int literal unboxes it, so ==
		// compares values. Only 1 (pick-up: red time, planned arrival hidden) and 2 (drop-off:
		// planned arrival shown from getPickUpTime) change the views; other values keep the layout
		// defaults.
		Integer directionType = Integer.valueOf(orderInfo.getDirectionType());
		if(directionType==1) {
			ivDirectionType.setImageResource(R.drawable.nc_pick_up);
			tvArrangeTime.setTextColor(this.getResources().getColor(R.color.nc_text_red));
			llPlanArrivelTime.setVisibility(View.GONE);
		} else if (directionType==2) {
			ivDirectionType.setImageResource(R.drawable.nc_drop_off);
			tvArrangeTime.setTextColor(this.getResources().getColor(R.color.nc_text));
			tvPlanArrivalTime.setText(DateUtil.getDateStringForTime(orderInfo.getPickUpTime(), "MM月dd日 HH:mm"));
			llPlanArrivelTime.setVisibility(View.VISIBLE);
		}
		
		// Type 2 shows the start address and type 3 the end address; any other value leaves the
		// address text unset.
		Integer pickUpType = Integer.valueOf(orderInfo.getPickUpType());
		if(pickUpType==2) {
			tvPickUpAddress.setText(orderInfo.getStartAddress());
		} else if(pickUpType==3) {
			tvPickUpAddress.setText(orderInfo.getEndAddress());
		}
		
		tvKmPickUpDistance.setText(orderInfo.getKmPickUpDistance()+"千米");
		tvKmPickUpTime.setText(orderInfo.getKmPickUpTime()+"分钟");
		tvPickUpMoney.setText(orderInfo.getKmDriverMoney()+"元");
		
		// The remark row is shown only for a non-null, non-empty remark, so a blank remark adds no
		// empty row.
		if(orderInfo.getRemark()!=null && !orderInfo.getRemark().equals("")) {
			tvOrderRemark.setText(orderInfo.getRemark());
			llOrderRemark.setVisibility(View.VISIBLE);
		} else {
			llOrderRemark.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * The list is emptied first so old drivers vanish while the new request runs. Both pull modes
	 * are re-enabled because each callback turns load-more off.
	 */
	@Override
	public void onRefresh() {
		// 清空列表
		adapter.setList(new ArrayList<>());
		adapter.notifyDataSetChanged();
		// 恢复加载
		lvDriverList.setPullRefreshEnable(true);
		lvDriverList.setPullLoadEnable(true);
		// 类似下看见加载条
		lvDriverList.startLoadMore();
	}

	@Override
	public void onLoadMore() {
		// 初始化加载
		getDriverList();
	}
	
	
	/**
	 * Posts only the base parameters from myApp. The whole list comes back in one response, which
	 * is why the callback disables load-more.
	 */
	private void getDriverList() {
		HashMap<String, String> params = myApp.getReqParams();
		OkHttpHelper.postMap(this, "api_driver_info", "getKmDriverList", params, new OkHttpHelper.IOnCallback() {
			@Override
			public void onCallback(ResponseData responseData) {
				// Both indicators are stopped before the success check, so they clear even when
				// the request fails.
				lvDriverList.stopLoadMore();
				lvDriverList.stopRefresh();
				lvDriverList.setPullLoadEnable(false);
				
				// On failure the server message is shown and the list stays as onRefresh left it,
				// which is empty.
				if(!responseData.isSuccess()) {
					MyHelper.showMsg(ChangeDriverActivity.this, responseData.getMsg());
					return;
				}

				ArrayList<UserInfo> list;
				// An empty "data" string gives an empty list instead of being parsed.
				String dataListStr = responseData.getResult().optString("data");
				if(!MyHelper.isEmpty(dataListStr))
					list = UserInfo.newInstanceList(dataListStr);
				else
					list = new ArrayList<>();
				
				adapter.setList(list);
				adapter.notifyDataSetChanged();
			}
		});
	}
	
}
