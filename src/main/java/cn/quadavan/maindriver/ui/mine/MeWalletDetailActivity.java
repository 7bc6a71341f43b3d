/*
 * Shows a paged list of per-driver detail records fetched from the server, with pull-to-refresh
 * and load-more. Setup reads the driver id, a FlowDriverMoney record and an option from the
 * launching intent, picks the endpoint from that option and requests the first page. Each response
 * updates the header text, turns load-more on or off, and either replaces or extends the shared
 * list behind the adapter. The current page number lives in pageIndex, which the refresh,
 * load-more and failure paths all change.
 */
package cn.quadavan.maindriver.ui.mine;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import cn.quadavan.maindriver.BaseActivity;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.adapter.FlowDriverMoneyDetailViewAdapter;
import cn.quadavan.maindriver.bean.FlowDriverMoney;
import cn.quadavan.maindriver.bean.FlowDriverMoneyDetail;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.core.custom.XListView;
import cn.quadavan.maindriver.http.OkHttpHelper;
import cn.quadavan.maindriver.http.ResponseData;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class MeWalletDetailActivity extends BaseActivity implements XListView.IXListViewListener {
    private TextView tvDriverName;
    private String reqUrl = "";
    private XListView lvFlowMoneyDetailList;
    private FlowDriverMoneyDetailViewAdapter adapter;
    private ArrayList<FlowDriverMoneyDetail> list = new ArrayList<>();
    /**
     * One-based page number sent with every request; it is reset to 1 by onRefresh, raised by
     * onLoadMore and stepped back when a later page fails.
     */
    public Integer pageIndex = 1;

    private Handler mXLHandler;
    private FlowDriverMoney flowDriverMoney;
    private String flowDriverId;
    /**
     * A value of 2 selects the "_bef" endpoint and a header that includes the total fee; any other
     * value, including the default 1, selects "_cur".
     */
    private Integer timeWalletOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_wallet_detail);
        initView();
    }

    private void initView() {
        setTopTitle("分流费用明细");
        flowDriverId = getIntent().getStringExtra("flowDriverId");
        // This extra must be present, since its getters are called during setup and on every
        // request and response.
        flowDriverMoney = (FlowDriverMoney) getIntent().getSerializableExtra("flowDriverMoney");
        timeWalletOption = getIntent().getIntExtra("time_wallet_option", 1);
        if (2 == timeWalletOption) {
            reqUrl = "flow_driver_money_detail_bef";
        } else {
            reqUrl = "flow_driver_money_detail_cur";
        }
        lvFlowMoneyDetailList = findViewById(R.id.lvFlowMoneyDetailList);
        // Routes the list's pull-down and pull-up gestures to onRefresh and onLoadMore.
        lvFlowMoneyDetailList.setXListViewListener(this);
        lvFlowMoneyDetailList.setPullRefreshEnable(true);
        lvFlowMoneyDetailList.setPullLoadEnable(true);
        adapter = new FlowDriverMoneyDetailViewAdapter(this);
        lvFlowMoneyDetailList.setAdapter(adapter);

        //创建Handler对象
        mXLHandler = new Handler();

        tvDriverName = findViewById(R.id.tvDriverName);
        tvDriverName.setText(flowDriverMoney.getFlowDriverName() + "分流明细");
        // The first request goes out with pageIndex still at 1, so its response fills an empty
        // list.
        reqFlowDriverMoneyDetailList();
    }

    private void reqFlowDriverMoneyDetailList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("flow_driver_id", flowDriverId);
        params.put("time_start", flowDriverMoney.getStartTime());
        params.put("page", pageIndex.toString());

        OkHttpHelper.postMap(this, "api_driver_wallet", reqUrl, params, new OkHttpHelper.IOnCallback() {
            @Override
            public void onCallback(ResponseData respData) {
                // Both indicators are stopped because the same callback serves refresh and
                // load-more.
                lvFlowMoneyDetailList.stopLoadMore();
                lvFlowMoneyDetailList.stopRefresh();
                if (respData.isSuccess()) {
                    JSONObject jsonData = respData.getData();
                    // optBoolean gives false when the key is absent, which turns load-more off.
                    Boolean is_has_more = jsonData.optBoolean("is_has_more");
                    if (is_has_more) {
                        lvFlowMoneyDetailList.setPullLoadEnable(true);
                    } else {
                        lvFlowMoneyDetailList.setPullLoadEnable(false);
                    }
                    Object objTotal = jsonData.opt("total");
                    // The header is replaced only when a total is returned; otherwise the earlier
                    // text stays.
                    if (!MyHelper.isEmpty(objTotal)) {
                        if ( 2 == timeWalletOption) {
                            tvDriverName.setText("[总费用" + flowDriverMoney.getFlowMoney() + "元] [总距离" + flowDriverMoney.getFlowDistance() + "公里] [总单数" + objTotal + "]");

                        } else {
                            tvDriverName.setText("[总距离" + flowDriverMoney.getFlowDistance() + "公里] [总单数" + objTotal + "]");

                        }
                    }
                    // Page 1 replaces the list, and later pages append. For example, a refresh
                    // clears the list and loads page 1, then load-more appends page 2 after it.
                    if (1 == pageIndex) {
                        list.clear();
                    }
                    String jsonStr = jsonData.optString("data_list");
                    if (!MyHelper.isEmpty(jsonStr)) {
                        ArrayList<FlowDriverMoneyDetail> newList = FlowDriverMoneyDetail.newInstanceList(jsonStr);
                        list.addAll(newList);
                    }
                    // The adapter receives the same list object each time, not a copy.
                    adapter.setTimeWalletOption(timeWalletOption);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();

                } else {
                    // Only a failed later page is rolled back. If load-more moved the page from 2
                    // to 3 and that request fails, the next load-more asks for page 3 again.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    Toast.makeText(MeWalletDetailActivity.this, R.string.error_network, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response clear the old rows before adding new ones.
        pageIndex = 1;
        reqFlowDriverMoneyDetailList();
    }

    @Override
    public void onLoadMore() {
        // The page number rises only inside the delayed task, one second after the gesture, and
        // that page is requested right away.
        mXLHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex++;
                reqFlowDriverMoneyDetailList();
            }
        }, 1000);
    }
}
