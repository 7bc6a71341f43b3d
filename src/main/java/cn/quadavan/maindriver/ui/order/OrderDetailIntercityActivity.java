/*
 * Loads one intercity order's details from the server and shows them on a screen with two lists
 * and several text fields. onCreate binds the views, builds both RecyclerView adapters over lists
 * this activity owns, then sends a "detailQuery" request built from the intent extras. On a parsed
 * response, setData refills those same lists in place, notifies the adapters, fills the text
 * fields, and shows the sum of the cost items as the total. initView must run before initData,
 * because setData uses the adapters.
 */
package cn.quadavan.maindriver.ui.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import cn.quadavan.maindriver.adapter.OrderCostAdapter;
import cn.quadavan.maindriver.adapter.OrderSectionDetailAdapter;
import cn.quadavan.maindriver.bean.OrderCostItemGroup;
import cn.quadavan.maindriver.bean.OrderDetailNew;
import cn.quadavan.maindriver.bean.OrderDetailPassengersBean;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.dycom.util.NumUtil;

import com.selsaza.p.dycom.http.DyHpTask;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：跨城订单详情
 */
public class OrderDetailIntercityActivity extends TopBarActivity {

    /**
     * Held by orderSectionDetailAdapter by reference, so it is refilled in place and never
     * reassigned.
     */
    private List<OrderDetailNew.OrderArgSectionDetailsBean> sectionDetailsList = new ArrayList<>();
    private List<OrderDetailPassengersBean> personList = new ArrayList<>();
    private OrderDetailNew orderDetail;
    private OrderSectionDetailAdapter orderSectionDetailAdapter;
    @BindView(R.id.rv_section_detail)
    RecyclerView rvSectionDetail;
    @BindView(R.id.order_code)
    TextView orderCode;
    @BindView(R.id.connect_name)
    TextView connectName;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.pay_status)
    TextView payStatus;
    @BindView(R.id.pay_type)
    TextView payType;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.describe)
    TextView describe;
    @BindView(R.id.pay_price)
    TextView payPrice;
    @BindView(R.id.rv_cost)
    RecyclerView rvCost;
    private OrderCostAdapter costAdapter;
    /**
     * Held by costAdapter by reference, so setData clears and refills it instead of replacing it.
     */
    private List<OrderCostItemGroup> costItemGroupBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_intercity);
        // Must follow setContentView so the bound view ids exist in the inflated layout.
        ButterKnife.bind(this);
        setAndroidNativeLightStatusBar(true);
        setTopBarTitle("订单详情");
        initView();
        initData();
    }

    private void initView() {
        rvSectionDetail.setLayoutManager(new LinearLayoutManager(this));
        orderSectionDetailAdapter = new OrderSectionDetailAdapter(this, sectionDetailsList);
        orderSectionDetailAdapter.setOnItemClickListener(new OrderSectionDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OrderDetailNew.OrderArgSectionDetailsBean vehicleHead) {

            }
        });
        rvSectionDetail.setAdapter(orderSectionDetailAdapter);

        rvCost.setLayoutManager(new LinearLayoutManager(this));
        costAdapter = new OrderCostAdapter(this, costItemGroupBeans);
        rvCost.setAdapter(costAdapter);
    }

    private void initData() {

        // Request fields are copied from the intent extras "orderNo", "orderId" and
        // "fragmentOrder".
        JsonObject params = getMyApp().getTransParams("detailQuery");
        params.addProperty("orderNo", getIntent().getStringExtra("orderNo"));
        params.addProperty("orderId", getIntent().getStringExtra("orderId"));
        // fragmentOrder falls back to "0" when the extra is missing or empty.
        params.addProperty("fragmentOrder", TextUtils.isEmpty(getIntent().getStringExtra("fragmentOrder"))?"0":getIntent().getStringExtra("fragmentOrder"));
        new DyHpTask().launchTrans(this, params, null, json -> {
            orderDetail = GsonHelper.fromJson(json.getAsJsonObject("data"), OrderDetailNew.class);
            // If "data" cannot be parsed, the screen keeps its empty lists and unset text fields.
            if (orderDetail==null) {
                return;
            }
            setData();
        });
    }

    /**
     * Assumes orderDetail is non-null, which the response callback checks before calling.
     */
    private void setData() {
        sectionDetailsList.clear();
        // Both section flags are set before the notify, so the rebuilt rows see the current pay
        // and status values.
        sectionDetailsList.addAll(orderDetail.getOrderArgSectionDetails());
        orderSectionDetailAdapter.setNoPay(orderDetail.isPayBtnIsShow());
        orderSectionDetailAdapter.setCancel(orderDetail.getOrderStatus() == 4);
        orderSectionDetailAdapter.notifyDataSetChanged();

        orderCode.setText(orderDetail.getOrderNo());
        // Needs at least one contact; only the first contact's name and phone are shown.
        connectName.setText(orderDetail.getContacts().get(0).getName() + " " + orderDetail.getContacts().get(0).getPhone());
        time.setText(orderDetail.getOrderCreateTime());
        payStatus.setText(orderDetail.getOrderPayStatusName());
        payType.setText(orderDetail.getOrderPayTypeName());
        payTime.setText(orderDetail.getChannelTransactionPayTime());
        describe.setText(orderDetail.getOrderRemark());
        // Each item amount goes through NumUtil.getInt and is summed as an int; for example, items
        // "1200" and "300" give 1500, which conversionPrice2 formats after "合计".
        int amount = 0;
        for (OrderDetailNew.OrderCostItemsBean orderCostItemsBean : orderDetail.getOrderCostItems()) {
            amount += NumUtil.getInt(orderCostItemsBean.getItemAmount());
        }
        payPrice.setText("合计" + MyHelper.conversionPrice2(amount));
        costItemGroupBeans.clear();
        costItemGroupBeans.addAll(orderDetail.getOrderCostItemGroup());
        costAdapter.notifyDataSetChanged();
        // Gathers passengers from every section, skipping those whose isRefundDyict is true, after
        // clearing the previous result.
        personList.clear();
        for (OrderDetailNew.OrderArgSectionDetailsBean orderArgSectionDetailsBean : orderDetail.getOrderArgSectionDetails()) {
            for (OrderDetailPassengersBean orderDetailPassengersBean : orderArgSectionDetailsBean.getOrderDetailPassengers()) {
                if (!orderDetailPassengersBean.isRefundDyict()) {
                    personList.add(orderDetailPassengersBean);
                }
            }
        }
    }

}
