/*
 * Shows the driver's service score records as a list loaded from the server one page at a time.
 * onRefresh empties the list and resets the page counter, and onLoadMore advances the counter and
 * calls getList. getList posts the page number and merges the returned rows into serviceScoreList,
 * which the adapter displays. A failed request rolls the counter back, so the same page is
 * requested again.
 */
package cn.quadavan.maindriver.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.quadavan.maindriver.BaseActivity;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.adapter.ServiceScoreItemViewAdapter;
import cn.quadavan.maindriver.bean.ServiceScoreItem;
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

/**
 * 服务分记录
 */
public class ServiceScoreListActivity extends BaseActivity implements XListView.IXListViewListener{

    private XListView lvServiceScoreList;
    public ServiceScoreItemViewAdapter serviceScoreItemViewAdapter;

    public TextView tvNoResult;

    public ArrayList<ServiceScoreItem>  serviceScoreList = new ArrayList<>();
    /**
     * Starts at 1, but onRefresh resets it to 0 before the first load; after that it holds the
     * page most recently requested.
     */
    public int pageIndex = 1;
    private MyApplication myApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_score_list);
        setTopTitle("服务分记录");
        myApp = (MyApplication) getApplicationContext();

        serviceScoreItemViewAdapter = new ServiceScoreItemViewAdapter(this);

        lvServiceScoreList = (XListView)findViewById(R.id.lvServiceScoreList);

        lvServiceScoreList.setAdapter(serviceScoreItemViewAdapter);
        lvServiceScoreList.setXListViewListener(this);

        tvNoResult = (TextView) findViewById(R.id.tvNoResult);

        onRefresh();
    }

    @Override
    public void onRefresh() {
        serviceScoreList.clear();
        // The adapter is emptied right away, so old rows disappear before the new first page
        // arrives.
        serviceScoreItemViewAdapter.setList(serviceScoreList);
        serviceScoreItemViewAdapter.notifyDataSetChanged();

        // Set to 0 because onLoadMore increments before fetching, which makes the first request
        // page 1.
        this.pageIndex = 0;
        lvServiceScoreList.setPullRefreshEnable(true);
        lvServiceScoreList.setPullLoadEnable(true);
        lvServiceScoreList.startLoadMore();
    }

    @Override
    public void onLoadMore() {
        this.pageIndex++;
        getList();
    }

    public void getList(){
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        // The refresh time shown is when the request was sent, in month-day hour:minute form.
        lvServiceScoreList.setRefreshTime(dateFormat.format(new Date()));
        this.tvNoResult.setVisibility(View.GONE);
        HashMap<String, String> reqParams = myApp.getReqParams();
        String page = String.valueOf(this.pageIndex);
        // The page number is sent as a decimal string under the key page, together with the
        // parameters supplied by the application.
        reqParams.put("page",page);
        OkHttpHelper.postMap(this, "api_driver_info", "get_service_score_list", reqParams,
                new OkHttpHelper.IOnCallback() {
                    @Override
                    public void onCallback(ResponseData data) {
                        // Both loading indicators stop whether or not the call succeeded.
                        lvServiceScoreList.stopLoadMore();
                        lvServiceScoreList.stopRefresh();
                        if(data.isSuccess())
                        {
                            // The server's has-more flag decides whether the list still offers
                            // pull-to-load.
                            if (data.isHasMore()) {
                                lvServiceScoreList.setPullLoadEnable(true);
                            } else {
                                lvServiceScoreList.setPullLoadEnable(false);
                            }

                            String data_list = data.getData().optString("data_list");
                            // An empty data_list leaves the current rows unchanged.
                            if(!MyHelper.isEmpty(data_list))
                            {
                                ArrayList<ServiceScoreItem> serviceScoreListAll = ServiceScoreItem.newInstanceList(data_list.toString());
                                // Page 1 replaces the list, so a refresh never mixes old rows with
                                // new ones; later pages append, so page 2's rows follow page 1's.
                                if(1==pageIndex)
                                {
                                    serviceScoreList.clear();
                                }
                                serviceScoreList.addAll(serviceScoreListAll);
                            }

                            // The empty-state text shows only when no rows have been loaded at
                            // all, not when a later page comes back empty.
                            if(serviceScoreList.size() < 1){
                                // 当前无数据
                                tvNoResult.setVisibility(View.VISIBLE);
                            }
                            serviceScoreItemViewAdapter.setList(serviceScoreList);
                            serviceScoreItemViewAdapter.notifyDataSetChanged();
                        }else{
                            // Rolls back the failed page: if page 3 fails, pageIndex returns to 2
                            // and the next load-more asks for page 3 again; the check keeps it
                            // from going below 0.
                            if(pageIndex > 0){
                                pageIndex--;
                            }
                            MyHelper.showMsg(ServiceScoreListActivity.this, ServiceScoreListActivity.this.getResources().getString(R.string.error_network));
                        }
                    }
                });
    }
}
