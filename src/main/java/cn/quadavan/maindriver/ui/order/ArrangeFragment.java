/*
 * Lists the driver's arrangements under four status tabs, fetching ten per page and adding pages
 * as the user loads more. The first tab, "待完成", is the task view; any other tab switches the
 * fragment into accounting mode, which changes the title, the tab row and the back arrow.
 * changeTab, onRefresh and onLoadMore all go through getArrangeList, and btnFlag blocks further
 * tab clicks until a fetch completes. The scroll position is saved per tab when the fragment
 * pauses or is hidden, and it is restored after a fetch only while mIsBack is set. Face capture
 * runs through permission request 1005 and then activity request 1, and the captured photo path
 * goes to the adapter.
 */
package cn.quadavan.maindriver.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.adapter.ArrangeListViewAdapter;
import cn.quadavan.maindriver.bean.ArrangeInfo;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyApplication;
import cn.quadavan.maindriver.common.MyHelper;
import cn.quadavan.maindriver.http.HttpTask;
import com.selsaza.p.core.util.ScreenUtil;

import com.annimon.stream.Stream;
import com.selsaza.p.core.ui.TopBarFragment;
import com.selsaza.p.dycom.http.DyHpTask;
import com.selsaza.p.dydriver.util.FaceEnable;
import com.selsaza.p.dydriver.util.FaceHelper;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

public class ArrangeFragment extends TopBarFragment implements OnRefreshListener, OnLoadMoreListener, FaceEnable {
    private ArrangeListViewAdapter adapter;
    /**
     * The page to request next; it is reset to 1 by refresh and tab changes, and raised by load
     * more.
     */
    public int pageIndex = 1;
    public ArrayList<ArrangeInfo> arrangeList = new ArrayList<>();
    private View contentView;
    private ListView lvArrangeList;
    private TextView tvNoResult;
    private RefreshLayout refreshLayout;
    /**
     * Set by a tab click and cleared when getArrangeList finishes, so taps made while a load is
     * running are ignored.
     */
    private boolean btnFlag = false;
    /**
     * Set by onStop so onResume can tell that the fragment came back from being stopped.
     */
    private boolean onStopFlag = false;
    private FaceHelper faceHelper;
    private boolean mIsBack = false;
    /**
     * Maps a tab name to its saved list position: the left value is the first visible item and the
     * right value is that row's top offset.
     */
    private final HashMap<String, Pair<Integer, Integer>> xlvItemPosition = new HashMap<>();
    private String fromInterface = ""; //来自哪个界面
    private MyApplication myApp;
    private String currentTabName = "待完成";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myApp = (MyApplication) getActivity().getApplicationContext();
        contentView = inflater.inflate(R.layout.fragment_arrange, container, false);
        setContentView(contentView);
        immergeBar();
        hideTopRightIcon();
        setTopBarTitle("任务");
        showSpitLine();
        hideSpitGap();
        hideTopLeftIcon();
        init();
        return contentView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String tagName = arguments.getString("tagName", "");
            if (!TextUtils.isEmpty(tagName)) {
                currentTabName = tagName;
            }
            fromInterface = arguments.getString("fromInterface", "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the face capture started by permissionSuccess; its photo path lets the
        // adapter update the service status.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 1:
                String photoFileAbsolutePath = data.getStringExtra("photoFileAbsolutePath");
                adapter.updateServiceStatusByFace(photoFileAbsolutePath);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionGen, which then calls the method annotated for request
        // 1005 on success or failure.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 1005)
    public void permissionSuccess() {
        faceHelper.goToGatherFace(1);
    }

    @PermissionFail(requestCode = 1005)
    public void permissionFailure() {
        MyHelper.showMsg(getActivity(), "权限拒绝,无法正常使用");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void init() {
        faceHelper = new FaceHelper(this);
        initView();
    }

    private void initView() {
        refreshTabsNum();
        listenTabs();
        tvNoResult = contentView.findViewById(R.id.tvNoResult);
        adapter = new ArrangeListViewAdapter(getActivity());
        adapter.setFaceEnable(this);
        refreshLayout = contentView.findViewById(R.id.srl);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(true);
        lvArrangeList = contentView.findViewById(R.id.lvArrangeList);
        lvArrangeList.setFastScrollEnabled(false);
        lvArrangeList.setAdapter(adapter);
        // Selects the starting tab and loads page 1; setFromInterface must follow, because the
        // back arrow depends on the tab chosen here.
        changeTab(currentTabName, true);
        setFromInterface(fromInterface);
        initBackInterface();
    }

    private void listenTabs() {
        Stream.of(R.id.rlTab0, R.id.rlTab1, R.id.rlTab2, R.id.rlTab3)
                .<View>map(t -> contentView.findViewById(t)).forEach(v -> v.setOnClickListener(t -> {
            // Drops the click if a load is still running; otherwise the tab's tag becomes the new
            // tab name and a reload starts.
            if (btnFlag) return;
            btnFlag = true;
            changeTab("" + v.getTag(), true);
        }));
    }

    public void refreshTabsNum() {
        // Only the first three tabs have counters. A count of 0 hides its badge, and for example 5
        // shows "5".
        int[] ids = new int[]{R.id.tvUnfinishedNum, R.id.tvUnAccountNum, R.id.tvUnPassAccountNum};
        int[] nums = new int[]{myApp.getUnfinishedNum(), myApp.getUnAccountNum(), myApp.getUnPassAccountNum()};
        for (int i = 0; i < 3; i++) {
            TextView tv = contentView.findViewById(ids[i]);
            if (tv != null) {
                tv.setText("" + nums[i]);
                tv.setVisibility(nums[i] == 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

    private void initBackInterface() {
        View fivTopLeft = contentView.findViewById(R.id.fivTopLeft);
        fivTopLeft.setOnClickListener(v -> {
            // In accounting mode the back arrow always sends the "4" broadcast with isBack set.
            // Otherwise the target depends on fromInterface: "主页" sends "1", "我的" sends "4", and
            // any other value does nothing.
            if (isAccount()) {
                Intent intent = new Intent("4");
                intent.putExtra("isBack", true);
                getActivity().sendBroadcast(intent);
                return;
            }
            switch (this.fromInterface) {
                case "主页": {
                    Intent intent = new Intent("1");
                    getActivity().sendBroadcast(intent);
                    break;
                }
                case "我的": {
                    Intent intent = new Intent("4");
                    intent.putExtra("isBack", true);
                    getActivity().sendBroadcast(intent);
                    break;
                }
                default:
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (onStopFlag) {
            onStopFlag = false;
            // Passing false only restyles the current tab and clears mIsBack; no data is reloaded
            // here.
            changeTab(getCurrentTab(), false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        saveXlvPosition();
    }

    @Override
    public void onStop() {
        onStopFlag = true;
        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            saveXlvPosition();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The adapter gets the emptied list before the fetch, so old rows are not shown while page
        // 1 loads.
        arrangeList.clear();
        adapter.setList(arrangeList);
        pageIndex = 1;
        getArrangeList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex++;
        getArrangeList(true);
    }

    @Override
    public FaceHelper getFaceHelper() {
        return faceHelper;
    }

    public void setFromInterface(String s) {
        this.fromInterface = s;
        // Accounting mode always shows the back arrow. In task mode the arrow shows only when a
        // source screen is named.
        if (isAccount()) {
            //如果是账务板块，不管从哪里进，都显示左上角回退箭头
            showTopLeftIcon();
        } else {
            if (StringUtils.isBlank(s)) {
                hideTopLeftIcon();
            } else {
                showTopLeftIcon();
            }
        }
    }

    public void refresh(boolean isClearBack) {
        if (isClearBack) mIsBack = false;
        refreshLayout.autoRefresh();
    }

    public void changeTab(String tab, boolean isLoad) {
        changeTab(tab, isLoad, false);
    }

    public void changeTab(String tab, boolean isLoad, boolean isBack) {
        // Does nothing until onCreateView has inflated the layout. A blank tab name keeps the
        // current tab.
        if (contentView == null) return;
        onStopFlag = false;
        mIsBack = isBack;
        if (StringUtils.isBlank(tab)) tab = currentTabName;
        int c1 = getResources().getColor(R.color.ml_text_black);
        int c2 = getResources().getColor(R.color.ml_text_grey);
        String finalTab = tab;
        Observable.just(R.id.tvTab0, R.id.tvTab1, R.id.tvTab2, R.id.tvTab3)
                .map(t -> (TextView) contentView.findViewById(t)).forEach(v -> {
            // A tab label or underline counts as selected when its tag text equals the tab name.
            boolean b = ("" + v.getTag()).equals(finalTab);
            v.setTextSize(ScreenUtil.px2sp(getContext(), getResources().getDimensionPixelOffset(b ? R.dimen.ts30 : R.dimen.ts26)));
            v.setTextColor(b ? c1 : c2);
        });
        Observable.just(R.id.vTab0, R.id.vTab1, R.id.vTab2, R.id.vTab3)
                .<View>map(t -> contentView.findViewById(t))
                .forEach(v -> v.setVisibility(("" + v.getTag()).equals(finalTab) ? View.VISIBLE : View.INVISIBLE));
        currentTabName = tab;
        // Loading also clears mIsBack, so a fresh load never restores an old scroll position.
        if (isLoad) {
            mIsBack = false;
            pageIndex = 1;
            getArrangeList(false);
        }
        View ll = contentView.findViewById(R.id.llTabs);
        View rlTab0 = contentView.findViewById(R.id.rlTab0);
        // In accounting mode the tab row is shown and the task tab is hidden.
        ll.setVisibility(isAccount() ? View.VISIBLE : View.GONE);
        rlTab0.setVisibility(isAccount() ? View.GONE : View.VISIBLE);
        setTopBarTitle(isAccount() ? "报账" : "任务");
    }

    private boolean isAccount() {
        return !"待完成".equals(currentTabName);
    }

    public void refreshArrangeNumbers() {
        // The finished count is stored on the application object but is not shown by
        // refreshTabsNum.
        HttpTask.launchPost(null, myApp.getReqParams("api_driver_order", "getMainDriverArrangeNum"), (re, msg) -> {
            myApp.setUnfinishedNum(GsonHelper.joAsInt(re, "data.unfinished_num"));
            myApp.setFinishedNum(GsonHelper.joAsInt(re, "data.finished_num"));
            myApp.setUnAccountNum(GsonHelper.joAsInt(re, "data.unfinished_bill"));//待报账
            myApp.setUnPassAccountNum(GsonHelper.joAsInt(re, "data.unfinished_bill_fail"));//报账不符
            refreshTabsNum();
        });
    }

    /**
     * 保存listview的位置
     */
    private void saveXlvPosition() {
        // Nothing is saved when the list has no visible rows, so the entry saved last for that tab
        // stays in place.
        if (lvArrangeList == null || lvArrangeList.getChildAt(0) == null) return;
        int index = lvArrangeList.getFirstVisiblePosition();
        //获取与该view的top的偏移量
        int top = lvArrangeList.getChildAt(0).getTop();
        String currentTab = getCurrentTab();
        xlvItemPosition.put(currentTab, new ImmutablePair<>(index, top));
    }

    /**
     * Converts a tab name into the status code the server expects. For example "报账不符" gives 2, and
     * an unknown name gives -1.
     */
    private int transStatus(String status) {
        switch (status) {
            case "待完成":
                return 0;
            case "待报账":
                return 1;
            case "报账不符":
                return 2;
            case "已报账":
                return 3;
            default:
                return -1;
        }
    }

    /**
     * 重新设置listview的位置
     */
    private void recoverXlvPosition() {
        String currentTab = getCurrentTab();
        if (!xlvItemPosition.containsKey(currentTab)) return;
        int left = xlvItemPosition.get(currentTab).getLeft();
        int right = xlvItemPosition.get(currentTab).getRight();
        //设置listview的位置，为置空之前的数据
        lvArrangeList.setSelectionFromTop(left, right);
    }

    public String getCurrentTab() {
        return currentTabName;
    }

    public void getArrangeList(boolean isOverlay) {
        JsonObject jo = myApp.getTransParams("driverArranges");
        jo.addProperty("page_index", pageIndex + "");
        jo.addProperty("page_size", "10");
        jo.addProperty("main_driver_is_finished", "" + transStatus(currentTabName));
        jo.addProperty("keyCode", currentTabName);
        tvNoResult.setVisibility(View.GONE);
        // The overlay flag is inverted for DyHpTask. The first callback stops both indicators,
        // re-enables tab clicks, redraws the list and restores the scroll position if mIsBack is
        // set.
        new DyHpTask(!isOverlay).launchTrans(getActivity(), jo, () -> {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            btnFlag = false;
            adapter.notifyDataSetChanged();
            if (mIsBack) recoverXlvPosition();
        }, re -> {
            // Load more stays available only while the server reports "data.is_has_more" as true.
            refreshLayout.setEnableLoadMore(GsonHelper.joAsBool(re, "data.is_has_more"));
            ArrayList<ArrangeInfo> list = ArrangeInfo.newInstanceList(re.getAsJsonObject("data").get("data_list").toString());
            // Page 1 replaces the list and later pages add to it. The empty-result message appears
            // only when the combined list is empty.
            if (1 == pageIndex) arrangeList.clear();
            arrangeList.addAll(list);
            if (arrangeList.size() < 1) tvNoResult.setVisibility(View.VISIBLE);
            adapter.setList(arrangeList);
        });
    }

    public void fenceNotice(String event, int fenceId, String fenceName) {
        // Ignored until the adapter has been created in initView.
        if (adapter != null) adapter.fenceNotice(event, fenceId, fenceName);
    }
}
