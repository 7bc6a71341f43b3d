/*
 * Lists the driver's vehicle maintenance records page by page, with pull-to-refresh and load-more
 * on an XListView. Visibility changes drive reloads: onStop sets onStopFlag, and the next onResume
 * runs onRefresh. onRefresh clears the rows and sets pageIndex to 0, and each onLoadMore
 * increments it and sends it through getMsgList. The network callback updates the load-more state,
 * the rows and the empty-result label.
 */
package cn.quadavan.maindriver.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.quadavan.maindriver.BaseActivity;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.adapter.VehicleMaintainListAdapter;
import cn.quadavan.maindriver.bean.VehicleMaintainItem;
import cn.quadavan.maindriver.common.MyApplication;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.core.custom.XListView;
import cn.quadavan.maindriver.http.OkHttpHelper;
import cn.quadavan.maindriver.http.ResponseData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class VehicleMaintainListActivity extends BaseActivity implements XListView.IXListViewListener {

    /**
     * Holds the page number last sent as page_index. onRefresh resets it to 0 so the next
     * load-more asks for page 1.
     */
    private int pageIndex = 1;
    private ArrayList<VehicleMaintainItem> dataList = new ArrayList<>();
    private VehicleMaintainListAdapter adapter;

    private XListView lvList;
    private TextView tvNoResult;

    private MyApplication myApp;
    // 页面停止后再次显示时刷新列表
    private boolean onStopFlag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myApp = (MyApplication) getApplicationContext();

        setContentView(R.layout.activity_check_records);
        setTopTitle("保养记录");
        initView();
    }

    private void initView() {
        tvNoResult = (TextView) findViewById(R.id.tvNoResult);

        adapter = new VehicleMaintainListAdapter(this);

        lvList = (XListView) findViewById(R.id.lvList);
        lvList.setVerticalScrollBarEnabled(false);
        lvList.setFastScrollEnabled(false);
        lvList.setAdapter(adapter);
        lvList.setXListViewListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStopFlag starts true, so the first resume loads data. A resume that follows onStop
        // reloads from scratch.
        if (onStopFlag) {
            onStopFlag = false;
            onRefresh();
        }
    }

    @Override
    public void onStop() {
        onStopFlag = true;
        super.onStop();
    }

    @Override
    public void onRefresh() {
        // The adapter is emptied at once, so the screen is blank rather than stale while the first
        // page loads.
        dataList.clear();
        adapter.setList(dataList);
        adapter.notifyDataSetChanged();

        // After this reset, the increment in onLoadMore turns 0 into 1, the page the callback
        // treats as a fresh list.
        pageIndex = 0;
        lvList.setPullRefreshEnable(true);
        lvList.setPullLoadEnable(true);
        lvList.startLoadMore();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        getMsgList();
    }

    private void getMsgList() {
        HashMap reqParams = myApp.getReqParams();
        // The page number is sent as text, so a pageIndex of 2 goes out as "2".
        reqParams.put("page_index", "" + pageIndex);

        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        // The header shows the time of this request in month-day hour:minute form.
        lvList.setRefreshTime(format.format(new Date()));

        tvNoResult.setVisibility(View.GONE);
        OkHttpHelper.postMap(this, "app.vehicle-portal.example/freeRead/app/index.php?c=entry&m=dy_vehicle&i=8",
                "driver_maintain_record", "maintain_info", reqParams,
                new OkHttpHelper.IOnCallback() {
                    @Override
                    public void onCallback(ResponseData data) {
                        lvList.stopLoadMore();
                        lvList.stopRefresh();
                        if (data.isSuccess()) {

                            // The server's has-more flag controls further loading. After the last
                            // page, load-more stays off until the next refresh.
                            if (data.isHasMore()) {
                                lvList.setPullLoadEnable(true);
                            } else {
                                lvList.setPullLoadEnable(false);
                            }

                            String listJson = data.getData().optString("data_list");
                            // An empty data_list leaves dataList as it was, so a blank page adds
                            // no rows.
                            if (!MyHelper.isEmpty(listJson)) {
                                ArrayList<VehicleMaintainItem> currentList = VehicleMaintainItem.instanceList(listJson.toString());
                                if (1 == pageIndex) {
                                    dataList.clear();
                                }
                                dataList.addAll(currentList);
                            }

                            // The empty-result label appears only when no rows remain after a
                            // successful reply.
                            if (dataList.size() < 1) {
                                tvNoResult.setVisibility(View.VISIBLE);
                            }

                            adapter.setList(dataList);
                            adapter.notifyDataSetChanged();
                        } else {
                            // This rolls pageIndex back so the failed page is requested again. The
                            // check keeps it from dropping below 0.
                            if (pageIndex > 0) {
                                pageIndex--;
                            }
                            // The generic network error text is used when the server sends no
                            // message of its own.
                            if (MyHelper.isEmpty(data.getMsg())) {
                                MyHelper.showMsg(VehicleMaintainListActivity.this, getResources().getString(R.string.error_network));
                            } else {
                                MyHelper.showMsg(VehicleMaintainListActivity.this, data.getMsg());
                            }

                        }
                    }
                });
    }
}
