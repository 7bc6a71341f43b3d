/*
 * Shows one ArrangeInfo with its paged order list and the buttons that move it through its service
 * states. refresh stores the ArrangeInfo; updateViews derives the title, times and button states
 * from it; onRefresh clears the list and starts paged loading through onLoadMore and getOrderList.
 * Button taps and the flow-driver countdown go through ArrangePresenter, and its success callbacks
 * call updateViews again. Face verification comes back through onActivityResult with request code
 * 1. updateViews and getOrderList do nothing until arrangeInfo is set.
 */
package cn.quadavan.maindriver.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.adapter.OrderListViewAdapter;
import cn.quadavan.maindriver.bean.ArrangeInfo;
import cn.quadavan.maindriver.bean.OrderInfo;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.core.custom.XListView;
import cn.quadavan.maindriver.kt.ConfigKt;
import cn.quadavan.maindriver.ui.order.presenter.ArrangePresenter;
import com.selsaza.p.core.util.ButtonUtils;
import com.selsaza.p.dycom.util.DateUtil;

import com.annimon.stream.Stream;
import com.selsaza.p.core.ui.TopBarFragment;
import com.selsaza.p.dycom.http.DyHpTask;
import com.selsaza.p.dydriver.util.FaceHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.apache.commons.lang3.StringUtils;

/**
 * 订单fragment
 */
public class OrderFragment extends TopBarFragment implements XListView.IXListViewListener, View.OnClickListener {

    private TextView tvArrangeTime;// 时间
    private LinearLayout llBottom;//按钮布局
    private Button btnOp;// 发车节点
    private Button btnRenderAccount;// 报账
    private Button btnReportTime;// 报时
    private TextView tvPlanArrivalTitle;// 预计到达(到达地点)标题
    private TextView tvPlanArrivalTime;// 预计到达或实际到达
    private TextView tvNoResult;// 暂无结果
    private XListView lvOrderList;// 乘客列表
    /**
     * Set to 0 by onRefresh, so the next onLoadMore requests page 1, the page whose results
     * replace the list.
     */
    private int pageIndex = 1;// 当前页码
    private ArrayList<OrderInfo> orderList = new ArrayList<>();// 订单列表
    private OrderListViewAdapter adapter;// 订单列表adapter
    /**
     * True while a request is in flight; getOrderList returns early while it is set, so
     * overlapping page requests are dropped.
     */
    private boolean isLoading = false;// 防敲
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by onStop and cleared by onResume; nothing else here reads it.
     */
    private boolean onStopFlag = true;
    private View contentView;
    private FaceHelper faceHelper;
    private ArrangePresenter arrangePresenter;
    private ArrangeInfo arrangeInfo;

    /**
     * A null arrangeInfo is ignored and keeps the previous one. With isRefreshView false the new
     * arrangeInfo is only stored, and the screen and list keep showing old data until the next
     * refresh.
     */
    public void refresh(boolean isRefreshView, ArrangeInfo arrangeInfo) {
        if (null == arrangeInfo) return;

        this.arrangeInfo = arrangeInfo;

        if (isRefreshView) {
            updateViews();
            onRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_order, container, false);
        setContentView(contentView);

        immergeBar();
        hideSpitLine();
        showSpitGap();
        setTopBarTitle("");

        hideTopRightIcon();
        init();

        return contentView;
    }

    private void init() {
        faceHelper = new FaceHelper(this);

        arrangePresenter = new ArrangePresenter(getActivity());
        // The callback receives the finish time of a presenter countdown. It acts only when that
        // time matches one of this arrange's two wait times, and only for the arrange the
        // presenter's timer belongs to.
        arrangePresenter.addFlowDriverCountDownTask(finishTime -> {
            if (null == arrangeInfo) return;
            if (!arrangeInfo.getArrangeCode().equals(ArrangePresenter.getFlowTimerArrangeCode())) return;

            // Zeroing the stored time after a match means the same finishTime cannot trigger this
            // branch a second time.
            if (finishTime == arrangeInfo.getWaitFlowDriverTime()) {
                arrangeInfo.setWaitFlowDriverTime(0);
                adapter.setIsFlowDriverCountDownFinish("1"); // 设置截止时间列表数据
            }

            if (finishTime == arrangeInfo.getWaitFlowDriverOutTime()) {
                arrangeInfo.setWaitFlowDriverOutTime(0);
                adapter.setFlowDriverNotArriveEnable(false);
            }
        });

        initView(contentView);
    }

    private void initView(View view) {
        TextView tvCustomRightIcon = (TextView) contentView.findViewById(R.id.fivTopRight);
        tvCustomRightIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResDimension(R.dimen.ts24));
        tvCustomRightIcon.setVisibility(View.VISIBLE);
        tvCustomRightIcon.setText("上传健康码");
        tvCustomRightIcon.setTextColor(getResColor(R.color.ml_text_blue));
        tvCustomRightIcon.setOnClickListener(this);
        tvCustomRightIcon.setVisibility(View.INVISIBLE);

        // 隐藏座位锁定
        contentView.findViewById(R.id.cvLock).setVisibility(View.GONE);

        // 返回
        view.findViewById(R.id.fivTopLeft).setOnClickListener(v -> {
            // Asks the host to switch back to the arrange view by broadcast, with no list refresh.
            Intent intent = new Intent("cn.quadavan.maindriver.action.SHOW_ARRANGE");
            intent.putExtra("isBack", true);
            intent.putExtra("isNeedRefresh", false);
            getActivity().sendBroadcast(intent);
        });
        // 项目信息
        tvArrangeTime = view.findViewById(R.id.tvArrangeTime);// 时间
        llBottom = view.findViewById(R.id.llBottom);//按钮布局
        btnOp = view.findViewById(R.id.btnOp);// 发车节点
        btnOp.setOnClickListener(v -> {
            // The button's own label, as set by updateViews ("开始服务" or "完成服务"), is the status that
            // gets sent.
            String serviceStatus = ((TextView) v).getText().toString().trim();
            // Disabled until the presenter calls the last callback, so repeated taps cannot send
            // the same status change twice.
            v.setEnabled(false);
            arrangePresenter.updateServiceStatus(arrangeInfo, serviceStatus, (messageId, msgData) -> {
                // Finishing service resets the adapter's countdown flag, which the countdown
                // callback in init sets to "1".
                if ("完成服务".equals(serviceStatus)) {
                    adapter.setIsFlowDriverCountDownFinish("0");
                }

                updateViews();
            }, () -> v.setEnabled(true));
        });

        btnRenderAccount = view.findViewById(R.id.btnRenderAccount);// 报账
        btnRenderAccount.setOnClickListener(v -> arrangePresenter.goToRenderAccount(arrangeInfo, null, null, 0));

        tvPlanArrivalTitle = view.findViewById(R.id.tvPlanArrivalTitle);// 预计到达(到达地点)标题
        tvPlanArrivalTime = view.findViewById(R.id.tvPlanArrivalTime);// 预计到达或实际到达
        btnReportTime = view.findViewById(R.id.btnRerender);// 报时
        btnReportTime.setOnClickListener(v -> {
            arrangePresenter.reportTime(arrangeInfo.getSrcObject());
        });
        tvNoResult = view.findViewById(R.id.tvNoResult);// 暂无结果

        // 订单列表
        adapter = new OrderListViewAdapter(getActivity());// 订单列表adpter
        adapter.setOrderFragment(this);
        lvOrderList = view.findViewById(R.id.lvOrderList);// 乘客列表
        lvOrderList.setVerticalScrollBarEnabled(false);
        lvOrderList.setFastScrollEnabled(false);
        lvOrderList.setAdapter(adapter);
        lvOrderList.setXListViewListener(this);

        updateViews();
        onRefresh();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK != resultCode) return;

        // Request code 1 is the one permissionSuccess passes to goToGatherFace, so this handles
        // the captured face photo. The status is again read from btnOp's label.
        if (1 == requestCode) {
            String serviceStatus = btnOp.getText().toString().trim();
            String photoFileAbsolutePath = data.getStringExtra("photoFileAbsolutePath");
            arrangePresenter.updateServiceStatusByFace(arrangeInfo, serviceStatus, photoFileAbsolutePath, (messageId, msgData) ->
                    updateViews(), () -> btnOp.setEnabled(true));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 1005 must match the request code used when the permission is requested through
     * PermissionGen; onRequestPermissionsResult routes the result to these annotated methods.
     */
    @PermissionSuccess(requestCode = 1005)
    public void permissionSuccess() {
        faceHelper.goToGatherFace(1);
    }

    @PermissionFail(requestCode = 1005)
    public void permissionFailure() {
        MyHelper.showMsg(getActivity(), "权限拒绝,无法正常使用");
    }

    private void updateViews() {
        if (null == arrangeInfo) return;

        // 报时按钮文字
        btnReportTime.setText(StringUtils.isBlank(arrangeInfo.getReportName()) ? "一键发送单" : "已报时");

        // DriverConfirmStatus, DirectionType and IsUpdatedPlanArrival must hold integer strings,
        // because Integer.parseInt throws on anything else, null included.
        int opStatus = Integer.parseInt(arrangeInfo.getDriverConfirmStatus());
        // Direction type 2 is the only case in which the report-time button can show.
        boolean isRoundTrip = (2 == Integer.parseInt(arrangeInfo.getDirectionType()));

        // 标题显示
        String title;
        if ("3".equals(arrangeInfo.getArrangeType())) {
            title = "包车订单";
        } else {
            title = arrangeInfo.getLineName();
        }
        setTopBarTitle(title);

        TextView tvCarParkName = (TextView) contentView.findViewById(R.id.tvCarParkName);
        tvCarParkName.setText(arrangeInfo.getCarParkName());
        tvCarParkName.setVisibility("3".equals(arrangeInfo.getArrangeType()) ? View.INVISIBLE : View.VISIBLE);
        tvArrangeTime.setText(DateUtil.getDateStringForTime(arrangeInfo.getRunTime(), "MM-dd HH:mm"));// 出发时间
        tvPlanArrivalTime.setText(DateUtil.getDateStringForTime(arrangeInfo.getPlanArrivalTime(), "MM-dd HH:mm"));// 预计到达时间

        // 报账按钮
        btnRenderAccount.setVisibility(View.GONE);

        // 报时按钮
        if (2 == Integer.parseInt(arrangeInfo.getDirectionType())) {
            if (0 == Integer.parseInt(arrangeInfo.getIsUpdatedPlanArrival())) {
                tvPlanArrivalTitle.setText("预计到达");
            } else {
                tvPlanArrivalTitle.setText("实际到达");
            }
            btnReportTime.setVisibility(View.VISIBLE);
        } else {
            btnReportTime.setVisibility(View.GONE);
        }

        // The bottom bar starts hidden and only the status branches below show it. Any status
        // other than ≤5, 10 or 15 leaves it hidden and leaves btnOp's label unchanged.
        llBottom.setVisibility(View.GONE);
        if (opStatus <= 5) {
            btnOp.setText("开始服务");
            btnOp.setVisibility(View.VISIBLE);
            btnReportTime.setVisibility(isRoundTrip ? View.VISIBLE : View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        } else if (opStatus == 10) {
            btnOp.setText("完成服务");
            btnOp.setVisibility(View.VISIBLE);
            btnReportTime.setVisibility(isRoundTrip ? View.VISIBLE : View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        } else if (opStatus == 15) {
            btnOp.setVisibility(View.GONE);
            btnReportTime.setVisibility(View.GONE);

            // 报账按钮状态：账单状态为 -2、-1、5 时显示
            boolean isRenderAccountBtnVisible =
                    "-2".equals(arrangeInfo.getBillStatus())
                            || "-1".equals(arrangeInfo.getBillStatus())
                            || "5".equals(arrangeInfo.getBillStatus());
            if ("5".equals(arrangeInfo.getBillStatus())) btnRenderAccount.setText("重新报账");
            else btnRenderAccount.setText("报 账");
            btnRenderAccount.setVisibility(isRenderAccountBtnVisible ? View.VISIBLE : View.GONE);
            llBottom.setVisibility(isRenderAccountBtnVisible ? View.VISIBLE : View.GONE);
        }

        // This overrides the text set at the top of the method, so a stored report name shows as
        // it is rather than as "已报时".
        btnReportTime.setText(StringUtils.isBlank(arrangeInfo.getReportName()) ? "一键发送单" : arrangeInfo.getReportName());

        // A final fence notice hides the report button after all the status branches, whatever
        // they set.
        if (1 == arrangeInfo.getFenceFinallyNotice()) {
            btnReportTime.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (onStopFlag) {
            onStopFlag = false;
        }
    }

    @Override
    public void onStop() {
        onStopFlag = true;
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Removing the countdown task stops the callback from touching the adapter after the
        // fragment is gone.
        arrangePresenter.removeFlowDriverCountDownTask();
        // 移除发车倒计时
        super.onDestroy();
    }

    @Override
    public void onRefresh() {

        // Clearing and redrawing at once empties the screen before the first page arrives. The
        // null third argument passes no log entries to the adapter.
        orderList.clear();
        adapter.setList(arrangeInfo, orderList, null);
        adapter.notifyDataSetChanged();

        pageIndex = 0;
        lvOrderList.setPullLoadEnable(true);
        lvOrderList.startLoadMore();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        getOrderList();
    }

    private void getOrderList() {
        // Without an arrangeInfo the request has no arrange code, so nothing is sent.
        if (null == arrangeInfo || isLoading) return;

        JsonObject jo = ConfigKt.getMyApp(this).getTransParams("arrangeOrders");
        jo.addProperty("page_index", "" + pageIndex);
        jo.addProperty("arrange_code", arrangeInfo.getArrangeCode());
        jo.addProperty("sub_arrange_code", arrangeInfo.getSubArrangeCode());

        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        lvOrderList.setRefreshTime(sdf.format(new Date()));

        tvNoResult.setVisibility(View.GONE);// 隐藏暂无结果

        View btnHealth = contentView.findViewById(R.id.fivTopRight);
        btnHealth.setVisibility(View.INVISIBLE);// 隐藏上传健康码按钮
        // 请求服务器
        isLoading = true;
        // Pull-to-refresh is blocked during the request. The finish callback turns it back on 1000
        // ms later through the main-looper handler, so a refresh cannot start right as a load
        // ends.
        lvOrderList.setPullRefreshEnable(false);
        new DyHpTask().launchTrans(null, jo,
                () -> {
                    isLoading = false;
                    lvOrderList.stopLoadMore();
                    lvOrderList.stopRefresh();
                    handler.postDelayed(() -> lvOrderList.setPullRefreshEnable(true), 1000);
                },
                parent -> {
                    JsonObject data = parent.getAsJsonObject("data");

                    // 是否显示上传按钮
                    int isShowHealth = GsonHelper.joAsInt(data, "is_show_health_code_btn");
                    btnHealth.setVisibility(1 == isShowHealth ? View.VISIBLE : View.INVISIBLE);

                    // 是否可再加载
                    boolean isHasMore = GsonHelper.joAsBool(data, "is_has_more");
                    lvOrderList.setPullLoadEnable(isHasMore);

                    JsonElement joDataList = data.get("data_list");
                    if (!MyHelper.isEmpty(joDataList)) {
                        ArrayList<OrderInfo> newList = OrderInfo.newInstanceList(joDataList.toString());
                        // Page 1 replaces the list and later pages append to it. If page 1 returns
                        // no data_list, the list stays as onRefresh left it, which is empty.
                        if (1 == pageIndex) orderList.clear();
                        orderList.addAll(newList);// 添加进入列表
                    }

                    // 设置暂无结果
                    if (orderList.size() < 1) tvNoResult.setVisibility(View.VISIBLE);

                    // arrange_log arrives as a JSON string holding an array of objects. It is
                    // parsed separately, and a blank value gives the adapter an empty list.
                    String logString = GsonHelper.joAsString(data, "arrange_log");
                    List<JsonObject> joList = new ArrayList<>();
                    if (StringUtils.isNotBlank(logString)) {
                        JsonArray ja = GsonHelper.fromJson(logString, JsonArray.class);
                        List<JsonObject> list = Stream.of(ja).map(JsonElement::getAsJsonObject).toList();
                        joList.addAll(list);
                    }

                    // 刷新UI
                    adapter.setList(arrangeInfo, orderList, joList);
                    adapter.notifyDataSetChanged();

                    // 多个车场时隐藏车场名
                    long count = Stream.of(orderList).map(OrderInfo::getCarParkId).distinct().count();
                    contentView.findViewById(R.id.tvCarParkName).setVisibility(count <= 1 ? View.VISIBLE : View.INVISIBLE);

                    // 设置显示整个车次锁定
                    View cvLock = contentView.findViewById(R.id.cvLock);
                    // Hidden first on each load, so a lock from an earlier response disappears
                    // when the new one has none.
                    cvLock.setVisibility(View.GONE);

                    if (data.has("lock_seat")) {
                        JsonObject joLockSeat = data.getAsJsonObject("lock_seat");
                        if (null != joLockSeat) {
                            int seatNum = GsonHelper.joAsInt(joLockSeat, "seat_num");
                            // For example, seat_num 3 with seat_name "A" shows "3座 A". A zero or
                            // missing count keeps the card hidden.
                            if (seatNum > 0) {
                                ((TextView) contentView.findViewById(R.id.tvLock)).setText(seatNum + "座 " + GsonHelper.joAsString(joLockSeat, "seat_name"));
                                cvLock.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Notices for any other arrange id are ignored. Only the report name is stored; serviceStatus
     * is not used here.
     */
    public void fenceNotice(String arrangeId, int serviceStatus, String reportName) {
        if (null == arrangeInfo || !arrangeInfo.getArrangeId().equals(arrangeId)) return;

        arrangeInfo.setReportName(reportName);
        btnReportTime.setText(StringUtils.isBlank(arrangeInfo.getReportName()) ? "一键发送单" : arrangeInfo.getReportName());

        // When no final notice has come yet, the "已到车场" report hides the button. When a final
        // notice exists, updateViews already hides it.
        if (0 == arrangeInfo.getFenceFinallyNotice()) {
            if ("已到车场".equals(reportName)) btnReportTime.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that ButtonUtils counts as a fast double click are dropped, so the upload screen
        // opens once.
        if (ButtonUtils.isFastDoubleClick()) return;

        if (v.getId() == R.id.fivTopRight) {
            arrangePresenter.goToUploadHealthCode(arrangeInfo.getArrangeCode(), arrangeInfo.getSubArrangeCode());
        }
    }
}
