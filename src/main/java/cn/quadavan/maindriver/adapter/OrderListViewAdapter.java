/*
 * Feeds a ListView with an optional leading row that shows report-time logs, followed by one
 * data-bound row per order. setList supplies the orders, logs and arrangement and derives the
 * flow-driver countdown flag. getView inflates or recycles an order_item binding, binds a map
 * built from the order's JSON plus that flag and the row's list index, then sets text, visibility
 * and click handlers by hand. Clicks declared in the layout come back through onItemClick, which
 * uses the map's "_position" entry to find the order again and hands it to OrderPresenter.
 */
package cn.quadavan.maindriver.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.BR;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.bean.ArrangeInfo;
import cn.quadavan.maindriver.bean.OrderInfo;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.core.custom.OnRvItemClickListener;
import cn.quadavan.maindriver.custom.ReportTimeLogView;
import cn.quadavan.maindriver.ui.order.OrderFragment;
import cn.quadavan.maindriver.ui.order.presenter.OrderPresenter;
import com.selsaza.p.core.util.ButtonUtils;
import com.selsaza.p.dycom.util.NumUtil;

import com.annimon.stream.Stream;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class OrderListViewAdapter extends BaseAdapter implements OnRvItemClickListener {


    /**
     * Orders shown below the optional log row; setList replaces a null list with an empty one, so
     * it is never null.
     */
    private ArrayList<OrderInfo> list = new ArrayList<>();
    /**
     * 报时记录
     */
    private List<JsonObject> reportLogs = new ArrayList<>();
    private Activity activity;
    /**
     * Optional; onItemClick checks it for null before asking the fragment to refresh after a
     * server action.
     */
    private OrderFragment orderFragment;
    /**
     * Flow-driver countdown flag copied into every row's binding map: "" when it does not apply,
     * "0" while waiting time remains, "1" once it has run out.
     */
    private String isFlowDriverCountDownFinish = "";
    /**
     * Last order whose driver map or detail page was opened from this list.
     */
    private OrderInfo curOrder;
    /**
     * Arrangement given to setList; may be null, so its sub-arrange code is read with a null
     * check.
     */
    private ArrangeInfo arrange;
    /**
     * Single header view reused for the log row; getView returns this same instance each time
     * position 0 is the log row.
     */
    private ReportTimeLogView reportTimeLog;
    private OrderPresenter orderPresenter;

    /**
     * Creates the header view and presenter once, so every row shares one presenter.
     */
    public OrderListViewAdapter(Activity activity) {
        this.activity = activity;
        reportTimeLog = new ReportTimeLogView(activity);
        orderPresenter = new OrderPresenter(activity);
    }


    public void setOrderFragment(OrderFragment orderFragment) {
        this.orderFragment = orderFragment;
    }

    /**
     * One extra row is counted for the log header whenever any logs exist, e.g. three orders and
     * some logs give a count of 4.
     */
    @Override
    public int getCount() {
        return list.size() + (reportLogs.isEmpty() ? 0 : 1);
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Position 0 is the shared log view when logs exist; every other position maps to an order,
     * one index lower in that case.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;

        if (position == 0 && !reportLogs.isEmpty()) {
            reportTimeLog.setVisibility(reportLogs.isEmpty() ? View.GONE : View.VISIBLE);
            return reportTimeLog;
        }
        ViewDataBinding binding = null;
        // A recycled view may be the header, which has no binding or holder, so it is replaced by
        // a fresh order_item layout instead of being reused.
        if (view == null || view instanceof ReportTimeLogView) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.order_item, parent, false);
            // Sets this adapter as the layout's click variable; layout expressions call
            // onItemClick with the row map and an action code.
            binding.setVariable(BR.click, this);
            view = binding.getRoot();
            holder = new ViewHolder();
            holder.tvOrderName = view.findViewById(R.id.tvOrderName);
            holder.tvOrderStatus = view.findViewById(R.id.tvOrderStatus);
            holder.tvPayStatus = view.findViewById(R.id.tvPayStatus);
            holder.tvPayMoney = view.findViewById(R.id.tvPayMoney);
            holder.tvPayWay = view.findViewById(R.id.tvPayWay);
            holder.tvAddress = view.findViewById(R.id.tvAddress);
            // Fake bold is set on the paint once at inflation and stays with the recycled view.
            holder.tvAddress.getPaint().setFakeBoldText(true);
            holder.tvEndAddress = view.findViewById(R.id.tvEndAddress);
            holder.tvEndAddress.getPaint().setFakeBoldText(true);
            holder.tvPassengerTitle = view.findViewById(R.id.tvPassengerTitle);
            holder.tvPassengerName0 = view.findViewById(R.id.tvPassengerName0);
            holder.tvPassengerName = view.findViewById(R.id.tvPassengerName);
            holder.tvPassengerMobile = view.findViewById(R.id.tvPassengerMobile);
            holder.ivPassengerMobile = view.findViewById(R.id.ivPassengerMobile);
            holder.tvFlowDriverName = view.findViewById(R.id.tvFlowDriverName);
            holder.tvFlowDriverLPN = view.findViewById(R.id.tvFlowDriverLPN);
            holder.ivWeChat = view.findViewById(R.id.ivWeChat);
            holder.ivFlowDriverMobile = view.findViewById(R.id.ivFlowDriverMobile);
            holder.ivFlowDriverLocation = view.findViewById(R.id.ivFlowDriverLocation);
            holder.tvFlowDriverLocation = view.findViewById(R.id.tvFlowDriverLocation);

            holder.tvSendName = view.findViewById(R.id.tvSendName);
            holder.tvSendMobile = view.findViewById(R.id.tvSendMobile);

            holder.tvDriverDist = view.findViewById(R.id.tvDriverDist);
            holder.tvDriverMoney = view.findViewById(R.id.tvDriverMoney);
            holder.tvDriverTime = view.findViewById(R.id.tvDriverTime);
            holder.llSeat = view.findViewById(R.id.llSeat);
            holder.llFlightNo = view.findViewById(R.id.llFlightNo);
            holder.tvFlightNo = view.findViewById(R.id.tvFlightNo);
            holder.llPlanArrival = view.findViewById(R.id.llPlanArrival);
            holder.llAddress = view.findViewById(R.id.llAddress);
            holder.llEndAddress = view.findViewById(R.id.llEndAddress);
            holder.llFlowDriver = view.findViewById(R.id.llFlowDriver);
            holder.llSend = view.findViewById(R.id.llSend);
            holder.inclSpitLine = view.findViewById(R.id.inclSpitLine);
            holder.llBottom = view.findViewById(R.id.llBottom);
            // Caching the holder on the view avoids repeating the findViewById lookups when the
            // row is recycled.
            view.setTag(holder);
        } else {
            binding = DataBindingUtil.getBinding(view);
            holder = (ViewHolder) view.getTag();
        }
        // Removes the header offset: with logs present, position 3 gives list index 2; without
        // logs, position 3 is index 3.
        int realPosition = position - (reportLogs.isEmpty() ? 0 : 1);
        OrderInfo info = list.get(realPosition);
        if (null == info)
        {
            return view;
        }

        // The binding reads fields from a map converted from the order's JSON, so layout
        // expressions use JSON keys rather than OrderInfo getters.
        Map<String, Object> map = GsonHelper.toMap(GsonHelper.fromObject(info.getScrJson()));
        map.put("isFlowDriverCountDownFinish", isFlowDriverCountDownFinish);
        // onItemClick reads this index back to find the OrderInfo, so it must be the list index,
        // not the adapter position.
        map.put("_position", realPosition);
        binding.setVariable(BR.itemMap, map);
        // Runs the binding now, before the manual view updates below, instead of on the next
        // frame.
        binding.executePendingBindings();


        // Integer.parseInt throws NumberFormatException if the order type is null or not numeric;
        // type 2 is treated as a parcel order.
        if (2 == Integer.parseInt(info.getOrderType())) {
            // The sender block is shown only when a sender mobile exists; its click dials through
            // the presenter using the order id.
            if (!MyHelper.isEmpty(info.getSendUserMobile())) {
                holder.llSend.setVisibility(View.VISIBLE);
                holder.tvSendName.setText(info.getSendUserName());
                holder.tvSendMobile.setText(info.getSendUserMobileFmt());
                holder.tvSendMobile.setOnClickListener(v -> orderPresenter.callPhone(info.getId()
                        , info.getSendUserMobile()));
            } else {
                holder.llSend.setVisibility(View.GONE);
            }
            holder.tvPassengerTitle.setText("收件：");
        } else {
            holder.llSend.setVisibility(View.GONE);
            holder.tvPassengerTitle.setText("乘客：");
        }
        holder.tvOrderName.setText(info.getOrderName());

        // Seat info is hidden for order types 2 and 5 and shown for every other type.
        if(2 == Integer.parseInt(info.getOrderType()) || 5 == Integer.parseInt(info.getOrderType()))
        {
            holder.llSeat.setVisibility(View.GONE);
        }
        else
        {
            holder.llSeat.setVisibility(View.VISIBLE);
        }

        holder.tvPayStatus.setText(info.getOrderStatusStr());
        boolean isAdminOrder = "1".equals(info.getIsAdminOrder());//是否代客下单
        boolean isOrderType2 = "2".equals(info.getOrderType());//是否快递单
        boolean isPayType3 = "3".equals(info.getPayType());//微信支付

        // Orders placed on a customer's behalf show the amount due, others the amount paid.
        holder.tvPayMoney.setText("¥" + (isAdminOrder ? info.getShouldPayMoney() : info.getPayMoney()));

        holder.tvPayWay.setText(info.getTakeOrderStr());
        holder.tvPayWay.setVisibility(View.VISIBLE);


        // An isPay value of "0" gets the red badge; any other value, including null, gets the
        // green one.
        if("0".equals(info.getIsPay()))
        {
            holder.tvPayStatus.setBackground(activity.getDrawable(R.drawable.conner25_red));
        }
        else
        {
            holder.tvPayStatus.setBackground(activity.getDrawable(R.drawable.conner25_green));
        }

        holder.ivWeChat.setVisibility(isPayType3 ? View.VISIBLE : View.GONE);

        // Both branches set the payment label and WeChat icon, so these end values are what the
        // row shows.
        if(isAdminOrder)
        {
            holder.ivWeChat.setVisibility(View.GONE);
            holder.tvPayWay.setText("代客下单");
            // For orders placed on a customer's behalf, the label is shown only on parcel orders.
            holder.tvPayWay.setVisibility(isOrderType2 ? View.VISIBLE : View.GONE);
        }
        else
        {
            holder.tvPayWay.setText("微信下单");
            holder.ivWeChat.setVisibility(View.VISIBLE);
        }


        // Names longer than four characters are cut to four plus an ellipsis, e.g. "ABCDEF" shows
        // as "ABCD...".
        if (!MyHelper.isEmpty(info.getKmDriverName())) {
            String kmDriverName = info.getKmDriverName().length() > 4 ? info.getKmDriverName().substring(0, 4) + "..." : info.getKmDriverName();
            holder.tvFlowDriverName.setText(kmDriverName);
            holder.tvFlowDriverName.setTextColor(Color.parseColor("#1C1C1C"));
            holder.ivFlowDriverMobile.setVisibility(View.VISIBLE);
            holder.ivFlowDriverLocation.setVisibility(View.VISIBLE);
            holder.tvFlowDriverLocation.setVisibility(View.VISIBLE);
        } else {
            holder.tvFlowDriverName.setText("暂无");
            holder.tvFlowDriverName.setTextColor(Color.parseColor("#4F4F4F"));
            holder.ivFlowDriverMobile.setVisibility(View.GONE);
            holder.ivFlowDriverLocation.setVisibility(View.GONE);
            holder.tvFlowDriverLocation.setVisibility(View.GONE);
        }

        // The plate is wrapped in parentheses, e.g. "(X123)", or left empty when there is none.
        String kmCarLicensePlateNum = !MyHelper.isEmpty(info.getKmCarLicensePlateNum()) ? "(" + info.getKmCarLicensePlateNum() + ")" : "";
        holder.tvFlowDriverLPN.setText(kmCarLicensePlateNum);

        // Listeners are reassigned on every bind because holders are recycled; each lambda
        // captures the order for this row.
        holder.tvFlowDriverLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(MyHelper.isEmpty(info.getKmDriverName())){
                    MyHelper.showMsg(activity, "本单暂无分流司机");
                    return;
                }
                // A driver name without an IMEI means no location can be shown, so the map is not
                // opened.
                if(MyHelper.isEmpty(info.getImei())){
                    MyHelper.showMsg(activity, "分流司机定位失效或已下线");
                    return;
                }
                curOrder = info;
                orderPresenter.goToDriverMap(curOrder);

            }
        });

        // The icons delegate through callOnClick so they share the text view's checks and actions.
        holder.ivFlowDriverLocation.setOnClickListener(v -> holder.tvFlowDriverLocation.callOnClick());
        holder.tvFlowDriverName.setOnClickListener(v -> orderPresenter.callPhone(info.getId()
                , info.getKmDriverMobile()));
        holder.ivFlowDriverMobile.setOnClickListener(v -> holder.tvFlowDriverName.callOnClick());
        holder.tvPassengerName.setText(info.getPassengerName());
        holder.tvPassengerMobile.setText(info.getPassengerMobileFmt());

        // Visibility is reset first because a recycled row may still be in the long-name state
        // from an earlier order.
        if (holder.tvPassengerName0 != null) {
            holder.tvPassengerName0.setVisibility(View.GONE);
        }
        holder.tvPassengerName.setVisibility(View.VISIBLE);
        //如果名字长，显示在第二行
        if (info.getPassengerName().length() > 5 && holder.tvPassengerName0 != null) {
            holder.tvPassengerName0.setText(info.getPassengerName());
            holder.tvPassengerName0.setVisibility(View.VISIBLE);
            holder.tvPassengerName.setVisibility(View.GONE);
        }

        holder.tvPassengerMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(MyHelper.isEmpty(info.getPassengerMobile())){
                    MyHelper.showMsg(activity, "乘客电话为空");
                    return;
                }

                // The order decides whether the passenger may still be called; otherwise a "do not
                // disturb after 48 hours" message is shown.
                if(info.showPassengerMobile()){
                    orderPresenter.callPhone(info.getId(), info.getPassengerMobile());

                }else{
                    MyHelper.showMsg(activity, "已超过48小时，请勿打扰客人");
                }
            }
        });
        holder.ivPassengerMobile.setOnClickListener(v -> holder.tvPassengerMobile.callOnClick());

        String startProvinceName = info.getStartProvinceName().trim();
        String startCityName = info.getStartCityName().trim();
        String startDistrictName = info.getStartDistrictName().trim();

        // Index 0 of the returned array is passed to the map as the area text; the row itself
        // shows the raw start address.
        String[] startFormatAddress = orderPresenter.formatAddress(info.getStartAddress(), startProvinceName, startCityName, startDistrictName);
        String startAreas = startFormatAddress[0];
        String startAddress = startFormatAddress[3];

        String sLat = info.getStartAddressLat();
        String sLng = info.getStartAddressLng();
        // String concatenation turns a null coordinate into "null", so the click handler checks
        // the raw values before opening the map.
        String startLatLng = sLat + "," + sLng;

        holder.tvAddress.setText(info.getStartAddress());
        holder.tvAddress.setOnClickListener(v -> {
            // Blank or null coordinates make the click do nothing.
            if (StringUtils.isAnyBlank(info.getStartAddressLat(), info.getStartAddressLng())) {
                return;
            }
            orderPresenter.goToBaiDuMap(startLatLng, startAreas);
        });

        String endProvinceName = info.getEndProvinceName().trim();
        String endCityName = info.getEndCityName().trim();
        String endDistrictName = info.getEndDistrictName().trim();

        // Same handling as the start address: index 0 labels the map and the raw end address is
        // displayed.
        String[] endFormatAddress = orderPresenter.formatAddress(info.getEndAddress(), endProvinceName, endCityName, endDistrictName);
        String endAreas = endFormatAddress[0];
        String endAddress = endFormatAddress[3];

        String eLat = info.getEndAddressLat();
        String eLng = info.getEndAddressLng();
        String endLatLng = eLat + "," + eLng;

        holder.tvEndAddress.setText(info.getEndAddress());
        holder.tvEndAddress.setOnClickListener(v -> {
            // Blank or null coordinates make the click do nothing.
            if (StringUtils.isAnyBlank(info.getEndAddressLat(), info.getEndAddressLng())) {
                return;
            }
            orderPresenter.goToBaiDuMap(endLatLng, endAreas);
        });

        holder.llFlightNo.setVisibility(TextUtils.isEmpty(info.getFlightNo()) ? View.GONE : View.VISIBLE);
        // A null flight number becomes the text "null", but that row is hidden because
        // TextUtils.isEmpty treats null as empty.
        holder.tvFlightNo.setText("" + info.getFlightNo());

        // Integer.parseInt throws on a null or non-numeric confirm status.
        updateViews(holder, Integer.parseInt(info.getDriverConfirmStatus()));

        // hide the bottom bar (and its divider) when none of its buttons is visible
        long count = Stream.range(0, holder.llBottom.getChildCount()).map(i -> holder.llBottom.getChildAt(i))
                .filter((v) -> v.getVisibility() == View.VISIBLE).count();
        // The divider follows the bar's visibility, so both appear or disappear together.
        holder.llBottom.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        holder.inclSpitLine.setVisibility(holder.llBottom.getVisibility());

        return view;
    }

    /**
     * Status 5 or lower shows pending, 10 in service, 15 done; other values such as 7 or 20 leave
     * the text as it was, which on a recycled row is the earlier order's status.
     */
    private void updateViews(ViewHolder holder, int driverConfirmStatus) {

        if (driverConfirmStatus <= 5) {
            holder.tvOrderStatus.setText("待完成");
        }
        else if (driverConfirmStatus == 10) {
            holder.tvOrderStatus.setText("正在服务");
        } else if (driverConfirmStatus == 15) {
            holder.tvOrderStatus.setText("已完成");
        }
    }

    /**
     * Replaces the data and recomputes the countdown flag but does not call notifyDataSetChanged
     * itself.
     */
    public void setList(ArrangeInfo arrange, ArrayList<OrderInfo> list, List<JsonObject> reportLogs) {
        this.arrange = arrange;
        this.list = list == null ? new ArrayList<>() : list;
        this.reportLogs = reportLogs == null ? new ArrayList<>() : reportLogs;

        // The header receives the same list object the adapter keeps, even when it is empty.
        reportTimeLog.setLogs(this.reportLogs);

        // A null arrangement leaves the flag at its previous value.
        if (arrange != null) {
            if (arrange.getFinishServiceTime() > 0) {
                if (arrange.getWaitFlowDriverOutTime() <= 0) {
                    isFlowDriverCountDownFinish = "";
                } else {
                    // A flag is set only after service has finished and a wait time-out is
                    // configured: remaining wait time gives "0", none gives "1", e.g.
                    // waitFlowDriverTime 30 gives "0" and 0 gives "1".
                    isFlowDriverCountDownFinish = arrange.getWaitFlowDriverTime() > 0 ? "0" : "1";
                }
            } else {
                isFlowDriverCountDownFinish = "";
            }
        }
    }

    /**
     * 更新分流司机到达状态
     *
     * @param isFlowDriverCountDownFinish
     */
    public void setIsFlowDriverCountDownFinish(String isFlowDriverCountDownFinish) {
        this.isFlowDriverCountDownFinish = isFlowDriverCountDownFinish;//"0" : "1"
        // The new flag reaches the rows only when getView rebuilds their maps, which this refresh
        // triggers.
        notifyDataSetChanged();
    }

    public void setFlowDriverNotArriveEnable(boolean enable) {
        // Passing true keeps the current flag but still refreshes; false clears it to "" so the
        // flag no longer applies.
        setIsFlowDriverCountDownFinish(enable ? isFlowDriverCountDownFinish : "");
    }

    @Override
    public void onItemClick(View view, Object item, int what) {
        // Clicks arriving too quickly after the last one are dropped.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        // The item is the map built in getView, so "_position" is already a list index without the
        // header offset.
        Map<String, Object> orderMap = (Map<String, Object>) item;
        int position = NumUtil.getInt(orderMap.get("_position"));
        OrderInfo info = list.get(position);
        String orderNo;
        String arrangeCode;
        String subArrangeCode;
        switch (what) {
            case 1://分流司机未到达

                // On success the row's map is marked, the fragment reloads if set, and the list is
                // redrawn.
                orderPresenter.flowDriverNotCome(info, result -> {
                    orderMap.put("flowDriverNotCome", "1");
                    if(orderFragment != null)
                        orderFragment.onRefresh();
                    notifyDataSetChanged();
                });
                break;
            case 2:
                orderPresenter.print(info);
                break;
            case 3:
                orderNo = info.getOrderNo();
                arrangeCode = info.getArrangeCode();
                // The sub-arrange code comes from the arrangement given to setList, or null when
                // there is none.
                subArrangeCode = arrange == null ? null : arrange.getSubArrangeCode();
                orderPresenter.goToRealNameQRCode(orderNo, arrangeCode, subArrangeCode);
                break;
            case 4:
            case 5:
                // Codes 4 and 5 share one handler; the clicked view must be a TextView or the cast
                // throws ClassCastException.
                orderPresenter.ferryTransfer((TextView) view, info);
                break;
            case 6:
                // Calls the flow driver's mobile from the order, through the presenter, with the
                // order id.
                orderPresenter.callPhone(info.getId(),info.getFlowDriverMobile());
                break;
            case 7:
                orderPresenter.orderNegotiation(info.getSrcObject());
                break;
            case 8:
                // On success a confirmation is shown and the fragment reloads if set; the list is
                // not redrawn here.
                orderPresenter.applyReturn(info.getSrcObject(), result -> {
                    MyHelper.showMsg(activity, "操作成功");
                    if(orderFragment != null)
                        orderFragment.onRefresh();
                });
                break;
            case 9:
                // Remembers the order before opening its detail page; action codes not listed
                // above do nothing.
                curOrder = info;
                orderPresenter.goToOrderDetail(info.getOrderNo(),"列表跳详情", arrange == null ? null : arrange.getSubArrangeCode());
                break;
        }
    }


    /**
     * Holds the row's views so recycled rows skip findViewById; it is filled once when the layout
     * is inflated.
     */
    private class ViewHolder {
        TextView tvOrderName;
        TextView tvOrderStatus;//待完成---正在服务
        TextView tvPayStatus;//待付款，待支付
        TextView tvPayMoney;//订单金额
        TextView tvPayWay;//微信下单
        TextView tvAddress;
        TextView tvEndAddress;
        TextView tvPassengerTitle;//乘客、收件
        /**
         * Second-line name view; getView checks it for null because the layout may not include it.
         */
        TextView tvPassengerName0;
        TextView tvPassengerName;
        TextView tvPassengerMobile;
        ImageView ivPassengerMobile;
        TextView tvFlowDriverName;
        TextView tvFlowDriverLPN;
        View ivWeChat;
        ImageView ivFlowDriverMobile;
        ImageView ivFlowDriverLocation;
        TextView tvFlowDriverLocation;
        TextView tvSendName;
        TextView tvSendMobile;
        TextView tvDriverDist;
        TextView tvDriverMoney;
        TextView tvDriverTime;

        View llSeat;
        View llFlightNo;
        TextView tvFlightNo;
        View llPlanArrival;
        View llAddress;
        View llEndAddress;
        View llFlowDriver;
        View llSend;
        View inclSpitLine;
        /**
         * Its visible children are counted in getView to decide whether the bar and divider are
         * shown.
         */
        ViewGroup llBottom;

    }


}
