/*
 * Shows a paged list of the driver's payment records, split into an unpaid tab and a paid tab,
 * with pull-down refresh and pull-up load-more. Every load goes through getBillList, which posts a
 * request built from payStatus and pageIndex, then fills billList and hands it to the adapter.
 * refresh clears the list and resets to page 1, while onLoadMore increments pageIndex before
 * requesting. changeTab switches payStatus and triggers a refresh, and btnFlag suppresses repeat
 * refreshes of the same tab while a request is pending. A reply is dropped if payStatus changed
 * after it was requested, so a slow reply for the old tab cannot fill the new tab's list.
 */
package cn.quadavan.maindriver.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.adapter.BillItemViewAdapter;
import cn.quadavan.maindriver.bean.BillInfo;
import cn.quadavan.maindriver.kt.ConfigKt;
import cn.quadavan.maindriver.ui.mine.MsgListActivity;

import com.selsaza.p.core.ui.TopBarFragment;
import com.selsaza.p.core.util.GsonHelperKt;
import com.selsaza.p.dycom.http.DyHpTask;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * @description 交钱
 */
public class BillFragment extends TopBarFragment implements OnRefreshListener, OnLoadMoreListener {

    private View contentView;

    private RefreshLayout refreshLayout;  // 刷新布局
    private ListView lvBillList; // 列表
    public BillItemViewAdapter adapter;  // 列表适配器
    public TextView tvNoResult;  // 无结果

    public int pageIndex = 1;  // 当前页码
    public ArrayList<BillInfo> billList = new ArrayList<>(); // 交钱记录列表

    // Button
    private View vUnpaid;  // 待交钱横线
    private View vPaid;    // 已交钱横线
    private TextView btnUnpaid;  // 待交钱
    private TextView btnPaid;    // 已交钱
    /**
     * "0" selects unpaid and "1" paid; it is sent as is_pay, and changeTab uses it to pick the tab
     * when no name is given.
     */
    private String payStatus = "0"; // 支付状态 0未支付 1已支付

    /**
     * Set by changeTab before a tab-triggered refresh and cleared in the request's completion
     * block; while it is set, tapping the current tab starts no new request, but switching tabs
     * still does.
     */
    private boolean btnFlag = false; // 按钮标识（请求进行中时不再重复刷新）

    /**
     * Read at click time by the top-left handler; a blank value hides the top-left icon and any
     * other value shows it.
     */
    private String fromInterface = ""; // 从哪个页面来的；来自“我的消息”时左上角显示返回

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_bill, container, false);
        setContentView(contentView);  // 页面视图
        //沉浸式状态栏
        immergeBar();
        hideTopRightIcon(); // 隐藏顶部右侧图标
        setTopBarTitle("交钱"); // 页面标题
        showSpitLine(); // 显示分割线
        hideSpitGap();  // 隐藏分隔间隙
        // The left icon starts hidden; setFromInterface shows it again only when the arguments
        // carry a non-blank source.
        hideTopLeftIcon(); // 隐藏顶部左侧图标

        initView(contentView);
        // 返回页面信息
        if (getArguments() != null){
            // initView has already sent the first list request; the click handler reads
            // fromInterface only when tapped, so setting it here still takes effect.
            setFromInterface(getArguments().getString("fromInterface"));
        }

        return contentView;
    }

    /**
     * @description 初始化view
     */
    private void initView(View view) {
        // 刷新布局
        refreshLayout = (RefreshLayout) contentView.findViewById(R.id.srl);
        // The fragment itself handles both the pull-down refresh gesture and the pull-up load-more
        // gesture.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // After every response this is switched on or off again according to is_has_more.
        refreshLayout.setEnableLoadMore(true);// 开启加载
        // 适配器
        adapter = new BillItemViewAdapter(this);
        // 列表
        lvBillList = view.findViewById(R.id.lvBillList);
        lvBillList.setAdapter(adapter);
        // 无结果
        tvNoResult = view.findViewById(R.id.tvNoResult);
        // TopBar和Button
        initHeaderButton(view);
        // 返回页面
        initBackInterface();

    }

    // 返回页面
    private void initBackInterface(){
        // Only the "我的消息" source has a target; for any other value a tap does nothing.
        contentView.findViewById(R.id.fivTopLeft).setOnClickListener(view -> {
            switch (fromInterface){
                case "我的消息":  // 跳转到我的消息页面
                    Intent intent = new Intent(getContext(), MsgListActivity.class);
                    // Passes the source name and a back target to the message list screen.
                    intent.putExtra("fromInterface","交钱");
                    intent.putExtra("backInterface", "主页");
                    getActivity().startActivity(intent);
                    break;
            }
        });
    }

    public void setFromInterface(String fromInterface){
        this.fromInterface = fromInterface;
        // Blank covers null, empty and whitespace-only values, so missing arguments leave the icon
        // hidden.
        if (StringUtils.isBlank(this.fromInterface)){
            hideTopLeftIcon();
        }else {
            showTopLeftIcon();
        }
    }

    /**
     * @description TopBar和Button
     */
    private void initHeaderButton(View view) {
        // 选项container View.
        View tabUnpaid = contentView.findViewById(R.id.rlTab0);
        View tabPaid = contentView.findViewById(R.id.rlTab1);

        vUnpaid = view.findViewById(R.id.vUnpaid);
        btnUnpaid = view.findViewById(R.id.btnUnpaid);
        tabUnpaid.setOnClickListener(view1 -> changeTab("待交钱",true));

        vPaid = view.findViewById(R.id.vPaid);
        btnPaid = view.findViewById(R.id.btnPaid);
        tabPaid.setOnClickListener(view1 -> changeTab("已交钱",true));

        // First load for the initial payStatus "0", with the loading indicator shown because
        // isPull is false.
        getBillList(false);
    }

    public void changeTab(String tabName, boolean refresh){
        // A blank name keeps the current tab: with payStatus "1" it becomes "已交钱", so the call
        // only re-applies styling and may refresh.
        if (StringUtils.isBlank(tabName)){
            tabName = "1".equals(payStatus) ? "已交钱" : "待交钱";
        }
        // Any name other than "已交钱" is treated as the unpaid tab.
        boolean isPaidTab = "已交钱".equals(tabName);
        // 支付底线
        vPaid.setVisibility(isPaidTab ? View.VISIBLE : View.GONE);
        vUnpaid.setVisibility(!isPaidTab ? View.VISIBLE : View.GONE);
        // 支付文字颜色
        int black = getResources().getColor(R.color.ml_text_black);
        int grey = getResources().getColor(R.color.ml_text_grey);
        btnPaid.setTextColor(isPaidTab ? black: grey);
        btnUnpaid.setTextColor(isPaidTab ? grey : black);

        // 显示标识
        boolean tabChanged = !payStatus.equals(isPaidTab ? "1" : "0");
        payStatus = isPaidTab ? "1" : "0";

        // Tapping the current tab twice quickly sends one request, but tapping the other tab while
        // a request is pending sends a new one.
        if (refresh && (!btnFlag || tabChanged)) {
            btnFlag = true;
            refresh(false);
        }
    }

    /**
     * @description 刷新列表
     * @param isPull 是否由下拉/上拉手势触发: true-不显示加载框  false-显示加载框
     */
    private void refresh(boolean isPull){
        // Pushing the emptied list to the adapter clears the screen before the reply arrives.
        billList.clear();
        adapter.setList(billList);
        pageIndex = 1;   // 重置页码
        // 重新请求整个列表
        getBillList(isPull);
    }

    /**
     * @description 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh(true);
    }

    /**
     * @description 上拉加载更多
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so the reply appends because pageIndex is no
        // longer 1.
        pageIndex++;
        // 加载更多
        getBillList(true);
    }

    /**
     * 获取交钱记录
     * @param isPull 是否由下拉/上拉手势触发
     */
    public void getBillList(boolean isPull){
        Map<String, String> mapArgs = ConfigKt.getMyApp(this).getReqParams("driver_arrange_order_list","show_list");
        // Captured so the reply can be checked against the tab that is current when it arrives.
        final String reqStatus = payStatus;
        mapArgs.put("is_pay", payStatus); // 支付状态 0未支付 1已支付
        mapArgs.put("page", String.valueOf(pageIndex));  // 页码
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

        tvNoResult.setVisibility(View.GONE); // 隐藏无结果文字
        // A blocking loading dialog is shown only for non-gesture loads, because the refresh
        // layout shows its own indicator for gestures.
        new DyHpTask(!isPull).launchPost(getActivity(), mapArgs, () -> {  // isPull: 手势触发，不显示转圈
            // Ends both refresh animations and clears btnFlag, so a later tap on the same tab can
            // refresh again.
            refreshLayout.finishLoadMore(); // 完成加载
            refreshLayout.finishRefresh(); // 完成刷新
            btnFlag = false; // 恢复标识
            adapter.notifyDataSetChanged();  // 通知更新列表
        }, jsonObject -> {
            // Replies for a tab the user has already left are ignored, leaving the list to the
            // newer request.
            if (!reqStatus.equals(payStatus)) {
                return;
            }
            JsonObject data = jsonObject.getAsJsonObject("data");
            // 1.判断是否已经没有数据可以加载了
            boolean hasMore = GsonHelperKt.joAsBool(data,"is_has_more");
            // Disables the load-more gesture when the server reports no further pages.
            refreshLayout.setEnableLoadMore(hasMore);

            // If data_list is missing or is not an array, the current list is kept and only the
            // empty-state check runs.
            if (data.has("data_list") && data.get("data_list").isJsonArray()){
                // 2.有数据，解析新一页数据
                ArrayList<BillInfo> newPage = BillInfo.newInstanceList(data.getAsJsonArray("data_list").toString());

                // 3.1 如果页码=1，则本次是新查询
                if (1 == pageIndex) {
                    // Page 1 replaces earlier rows; later pages append, so page 2 adds its rows
                    // after page 1's.
                    billList.clear();  // 清除已加载数据
                }
                billList.addAll(newPage); // 添加新加载的数据
            }
            // The empty-state text appears only when no rows are loaded at all, so an empty later
            // page keeps the earlier rows visible.
            if (billList.size() < 1) {
                tvNoResult.setVisibility(View.VISIBLE);  // 显示无结果文字
            }
            adapter.setList(billList);  // 更新到适配器
        });
    }

}
