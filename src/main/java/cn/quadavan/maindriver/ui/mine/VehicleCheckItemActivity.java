/*
 * Shows a paged list of the sub-items of one vehicle check record, split into a pending tab and a
 * checked tab. A tab click recolours the tab headers, stores that tab's flag in isChecked and
 * calls onRefresh, which empties the list and resets paging. Each onLoadMore raises pageIndex and
 * calls getList, which posts the record id, page and flag. Its callback updates both tab counts,
 * merges the page into itemList and redraws the adapter. A failed response shows a message and
 * closes the screen.
 */
package cn.quadavan.maindriver.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.quadavan.maindriver.BaseActivity;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.adapter.VehicleCheckItemAdapter;
import cn.quadavan.maindriver.bean.VehicleCheckSubItem;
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

public class VehicleCheckItemActivity extends BaseActivity implements XListView.IXListViewListener {

    /**
     * Backing list handed to the adapter; it is cleared on refresh and on page 1, appended on
     * later pages, then passed to the adapter again each time.
     */
    public ArrayList<VehicleCheckSubItem> itemList = new ArrayList<VehicleCheckSubItem>();
    public VehicleCheckItemAdapter adapter;
    private XListView lvList;
    private MyApplication myApp;
    public TextView tvNoResult;
    /**
     * Record id read from the "check_record_id" extra and sent with every list request.
     */
    private String checkRecordId = "";
    /**
     * One-based page number sent as page_index; onRefresh sets it to 0 so the next onLoadMore
     * makes it 1.
     */
    private int pageIndex = 1;
    // "0" 待检项, "1" 已检项
    private String isChecked = "0";
    // 请求进行中时忽略切换点击
    private boolean btnFlag = false;

    private TextView tvWaitCheckItem, tvDidCheckItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.vehicle_check_list);
        setTopTitle("检测项");
        hideBottomLine();
        myApp = (MyApplication) getApplicationContext();

        Intent intent = getIntent();
        checkRecordId = intent.getStringExtra("check_record_id");

        tvWaitCheckItem = (TextView) findViewById(R.id.tvWaitCheckItem);
        tvDidCheckItem = (TextView) findViewById(R.id.tvDidCheckItem);

        final View vLineWaitCheckItem = findViewById(R.id.vLineWaitCheckItem);
        final View vLineDidCheckItem = findViewById(R.id.vLineDidCheckItem);

        RelativeLayout rlWaitCheckItem = (RelativeLayout) findViewById(R.id.rlWaitCheckItem);
        rlWaitCheckItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // btnFlag is set here and cleared only in the getList callback, so a tab click
                // made while a request is pending is ignored.
                if (btnFlag) {
                    return;
                }
                btnFlag = true;
                // The selected tab gets orange text and a visible underline, while the other tab
                // is greyed and its underline removed.
                tvWaitCheckItem.setTextColor(Color.parseColor("#FF7F00"));
                vLineWaitCheckItem.setVisibility(View.VISIBLE);

                tvDidCheckItem.setTextColor(Color.parseColor("#363636"));
                vLineDidCheckItem.setVisibility(View.GONE);

                // The flag is sent unchanged as is_check, so the server returns pending ("0") or
                // checked ("1") items.
                isChecked = "0";
                onRefresh();
            }
        });

        RelativeLayout rlDidCheckItem = (RelativeLayout) findViewById(R.id.rlDidCheckItem);
        rlDidCheckItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (btnFlag) {
                    return;
                }
                btnFlag = true;
                tvDidCheckItem.setTextColor(Color.parseColor("#FF7F00"));
                vLineDidCheckItem.setVisibility(View.VISIBLE);

                tvWaitCheckItem.setTextColor(Color.parseColor("#363636"));
                vLineWaitCheckItem.setVisibility(View.GONE);

                isChecked = "1";
                onRefresh();
            }
        });

        adapter = new VehicleCheckItemAdapter(this);

        lvList = (XListView) findViewById(R.id.lvList);
        lvList.setAdapter(adapter);
        lvList.setXListViewListener(this);

        tvNoResult = (TextView) findViewById(R.id.tvNoResult);

        // Loads the pending tab on start; btnFlag is still false here, so this click passes the
        // guard.
        rlWaitCheckItem.callOnClick();
    }

    public void onRefresh() {
        // Empty the adapter first so rows from the previous tab vanish before the new page
        // arrives.
        itemList.clear();
        adapter.setList(itemList);
        adapter.notifyDataSetChanged();

        // Example: onRefresh sets 0, the following onLoadMore makes it 1, and the callback then
        // treats the response as the first page and replaces the list.
        pageIndex = 0;
        // Re-enable loading because the previous tab's last page may have turned it off.
        lvList.setPullRefreshEnable(true);
        lvList.setPullLoadEnable(true);
        lvList.startLoadMore();
    }

    public void onLoadMore() {
        pageIndex++;
        getList();
    }

    public void getList() {
        // Stamps the list with the request time as month-day hour:minute in the device locale.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        lvList.setRefreshTime(format.format(new Date()));

        tvNoResult.setVisibility(View.GONE);
        // Starts from the application's common request parameters and adds the page, record id and
        // tab flag.
        HashMap reqParams = myApp.getReqParams();
        reqParams.put("page_index", "" + pageIndex);
        reqParams.put("check_record_id", checkRecordId);
        reqParams.put("is_check", isChecked);

        OkHttpHelper.postMap(this, "app.vehicle-portal.example/freeRead/app/index.php?c=entry&m=dy_vehicle&i=8",
                "driver_check_record_item", "show_list", reqParams,
                new OkHttpHelper.IOnCallback() {

                    @Override
                    public void onCallback(ResponseData data) {
                        // Indicators stop and btnFlag clears before the success check, so a failed
                        // request also unlocks the tabs.
                        lvList.stopLoadMore();
                        lvList.stopRefresh();
                        btnFlag = false;

                        if (data.isSuccess()) {
                            // Pull-to-load stays enabled only while the server reports more pages.
                            if (data.isHasMore()) {
                                lvList.setPullLoadEnable(true);
                            } else {
                                lvList.setPullLoadEnable(false);
                            }

                            // Both tab counts are refreshed on every page; a missing or empty
                            // count shows as 0.
                            String wait_check_item_num = data.getData().optString("wait_check_item_num");
                            if (!MyHelper.isEmpty(wait_check_item_num)) {
                                tvWaitCheckItem.setText(String.valueOf("待检项（" + wait_check_item_num + "）"));
                            } else {
                                tvWaitCheckItem.setText("待检项（0）");
                            }

                            String did_check_item_num = data.getData().optString("did_check_item_num");
                            if (!MyHelper.isEmpty(did_check_item_num)) {
                                tvDidCheckItem.setText(String.valueOf("已检项（" + did_check_item_num + "）"));
                            } else {
                                tvDidCheckItem.setText("已检项（0）");
                            }

                            String listJson = data.getData().optString("data_list");
                            if (!MyHelper.isEmpty(listJson)) {
                                ArrayList<VehicleCheckSubItem> currentList = VehicleCheckSubItem.instanceList(listJson);
                                // Page 1 replaces the list and later pages append, e.g. 10 rows
                                // plus a second page of 10 gives 20.
                                if (1 == pageIndex) {
                                    itemList.clear();
                                }
                                itemList.addAll(currentList);
                            }

                            // tvNoResult was hidden at the start of getList and reappears only
                            // when no rows remain after the merge.
                            if (itemList.size() < 1) {
                                tvNoResult.setVisibility(View.VISIBLE);
                            }

                            adapter.setList(itemList);
                            adapter.notifyDataSetChanged();
                        } else {
                            // Prefers the server's message and falls back to the generic network
                            // error string.
                            if (!MyHelper.isEmpty(data.getMsg())) {
                                MyHelper.showMsg(VehicleCheckItemActivity.this, data.getMsg());
                            } else {
                                MyHelper.showMsg(VehicleCheckItemActivity.this, getResources().getString(R.string.error_network));
                            }
                            // Any unsuccessful response closes this screen instead of leaving an
                            // empty list.
                            VehicleCheckItemActivity.this.finish();
                        }
                    }
                });
    }

}
