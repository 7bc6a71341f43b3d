/*
 * Shows the order handed in through the intent as a header, then asks the server for the orders
 * that can be merged with it. The header binding matches ChangeDriverActivity: the direction type
 * picks the icon, time colour and planned-arrival row, and the pickup type picks the address.
 * initView reads the order, binds the header, sets up the list and calls onRefresh. onRefresh
 * re-enables pulling and starts load-more; onLoadMore calls getMergeOrderList. Its callback stops
 * both indicators and disables load-more, so a refresh is needed to fetch again.
 */
package cn.quadavan.maindriver.ui.task;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quadavan.maindriver.BaseActivity;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.adapter.BillItemViewAdapter;
import cn.quadavan.maindriver.bean.OrderInfo;
import cn.quadavan.maindriver.common.MyApplication;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.core.custom.XListView;
import cn.quadavan.maindriver.http.OkHttpHelper;
import cn.quadavan.maindriver.http.ResponseData;
import com.selsaza.p.dycom.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class MergeOrderListActivity extends BaseActivity implements XListView.IXListViewListener {

	private MyApplication myApp;
	private XListView lvOrderList;
	private BillItemViewAdapter adapter;
	/**
	 * Kept as a field because getMergeOrderList reads the arrange code, arrange id and driver id
	 * from it on every request.
	 */
	private OrderInfo mFromOrderInfo;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge_order_list);
        myApp = (MyApplication) getApplicationContext();
        
        initView();
	}
	
	
	/**
	 * mFromOrderInfo must be set before onRefresh, because the request triggered from there reads
	 * it.
	 */
	private void initView() {
		setTopTitle("并单");
		
		// 订单信息
		mFromOrderInfo = (OrderInfo) getIntent().getSerializableExtra("order_info");
		// A missing "order_info" extra gives null, and initFromOrderInfo dereferences it right
		// away.
		initFromOrderInfo(mFromOrderInfo);
		
		// 列表
		lvOrderList = (XListView) this.findViewById(R.id.lvOrderList);
		lvOrderList.setXListViewListener(this);
		adapter = new BillItemViewAdapter(null);
		lvOrderList.setAdapter(adapter);

		// 初始化加载
		onRefresh();
	}
	
	/**
	 * Binds the same header views as ChangeDriverActivity, with the same rules for direction,
	 * pickup type and remark.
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
		
		// Integer.valueOf throws on a non-numeric direction. Only 1 and 2 change the views; other
		// values keep the layout defaults.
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
		
		// Pickup type 2 shows the start address and 3 the end address; any other value leaves the
		// text unset.
		Integer pickUpType = Integer.valueOf(orderInfo.getPickUpType());
		if(pickUpType==2) {
			tvPickUpAddress.setText(orderInfo.getStartAddress());
		} else if(pickUpType==3) {
			tvPickUpAddress.setText(orderInfo.getEndAddress());
		}
		
		tvKmPickUpDistance.setText(orderInfo.getKmPickUpDistance()+"千米");
		tvKmPickUpTime.setText(orderInfo.getKmPickUpTime()+"分钟");
		tvPickUpMoney.setText(orderInfo.getKmDriverMoney()+"元");
		
		// The remark row is shown only when the remark is non-null and non-empty.
		if(orderInfo.getRemark()!=null && !orderInfo.getRemark().equals("")) {
			tvOrderRemark.setText(orderInfo.getRemark());
			llOrderRemark.setVisibility(View.VISIBLE);
		} else {
			llOrderRemark.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * Unlike ChangeDriverActivity, this does not clear the adapter; it only redraws it and
	 * re-enables both pull modes.
	 */
	@Override
	public void onRefresh() {
		adapter.notifyDataSetChanged();
		// 恢复加载
		lvOrderList.setPullRefreshEnable(true);
		lvOrderList.setPullLoadEnable(true);
		// 类似下看见加载条
		lvOrderList.startLoadMore();
	}

	@Override
	public void onLoadMore() {
		// 初始化加载
		getMergeOrderList();
	}
	
	
	/**
	 * The server filters mergeable orders by the source arrangement (code and id) and by the
	 * order's assigned driver; is_appoint_km_driver is always sent as "1".
	 */
	private void getMergeOrderList() {
		HashMap<String, String> params = myApp.getReqParams();
		params.put("arrange_code", mFromOrderInfo.getArrangeCode());
		params.put("arrange_id", mFromOrderInfo.getArrangeId());
		params.put("is_appoint_km_driver", "1");
		params.put("order_km_driver_id", mFromOrderInfo.getKmDriverId());
		OkHttpHelper.postMap(this, "api_driver_order", "getCanMergeOrderList", params, new OkHttpHelper.IOnCallback() {
			@Override
			public void onCallback(ResponseData responseData) {
				// Indicators are stopped and load-more disabled before the success check, so a
				// failed request still ends the loading state.
				lvOrderList.stopLoadMore();
				lvOrderList.stopRefresh();
				lvOrderList.setPullLoadEnable(false);
				
				if(!responseData.isSuccess()) {
					MyHelper.showMsg(MergeOrderListActivity.this, responseData.getMsg());
					return;
				}

				ArrayList<OrderInfo> list;
				// Unlike ChangeDriverActivity, this reads the list through getDataListStr instead
				// of the "data" field of getResult; an empty string gives an empty list.
				String dataListStr = responseData.getDataListStr();
				if(!MyHelper.isEmpty(dataListStr))
					list = OrderInfo.newInstanceList(dataListStr);
				else
					list = new ArrayList<>();
				
				adapter.notifyDataSetChanged();
			}
		});
	}
	
}
