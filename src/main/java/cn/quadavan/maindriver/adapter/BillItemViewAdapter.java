/*
 * Binds a list of bill records to rows in a fragment's list, and drives two flows that start from
 * those rows. Each row shows the bill's status and header fields. It then shows up to eight order
 * chips in each of three sections (mobile-paid, cash-on-arrival and goods), plus each section's
 * totals and a pay area that depends on whether the bill is paid. Tapping a chip posts a request
 * for that order's latest data and opens the detail screen with the result. Tapping pay opens a
 * confirm dialog; confirming posts a pay request and hands the returned data to the application's
 * toWxPay with this adapter as the IPayProc callback. The fields payDlg, btnConfirmPay and
 * payProgressDlg carry that state between toPay, showProgress and the paySuccess, payFail and
 * payCancel callbacks, and those callbacks cast the fragment to BillFragment to refresh it.
 */
package cn.quadavan.maindriver.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.bean.BillInfo;
import cn.quadavan.maindriver.bean.OrderInfo;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyApplication;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.core.custom.LoadingDialog;
import cn.quadavan.maindriver.http.HttpTask;
import cn.quadavan.maindriver.http.OkHttpHelper;
import cn.quadavan.maindriver.http.ResponseData;
import cn.quadavan.maindriver.ui.order.BillFragment;
import cn.quadavan.maindriver.ui.order.OrderDetailsActivity;
import com.selsaza.p.dycom.util.DateUtil;
import com.selsaza.p.core.util.ScreenUtil;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.selsaza.p.dycom.third.wx.IPayProc;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements IPayProc so the same object that opened the pay dialog also receives the payment
 * result. The result methods turn the shared progress dialog into a success, failure or cancel
 * message.
 */
public class BillItemViewAdapter extends BaseAdapter implements IPayProc {

    private LayoutInflater inflater;
    /**
     * Context of the row view most recently bound. getView sets it before createOrderItem runs, so
     * the chips it builds use that context.
     */
    private Context curContext;
    /**
     * Stays null until setList is called; getCount then reports 0, so the list asks for no rows.
     */
    private ArrayList<BillInfo> list;
    private MyApplication myApp;
    private Fragment fragment;
    /**
     * Non-null only while an order-detail request is in flight. openOrderDetails returns early
     * while it is set, so a second tap cannot start a second request.
     */
    private LoadingDialog loadingDlg;//定义载入框

    /**
     * The pay confirm dialog currently open. toPay dismisses it but keeps the reference, so
     * payFail and payCancel can show it again. Closing it, a rebuilt order, or a confirmed success
     * set it to null.
     */
    private Dialog payDlg = null;
    /**
     * Created anew by each showProgress call. The three pay-result callbacks change this same
     * dialog's type and text, so they depend on showProgress having run first.
     */
    private SweetAlertDialog payProgressDlg = null;
    /**
     * The confirm button of the newest pay dialog. It is disabled while a payment is running and
     * enabled again on failure or cancel.
     */
    private Button btnConfirmPay = null;

    private Handler _hProgress = new Handler();
    private int _tProgress = 0;

    /**
     * Needs the fragment to be attached, because getActivity() is used at once for the inflater
     * and the application. The application context is cast to MyApplication, which supplies
     * request parameters and the pay call.
     */
    public BillItemViewAdapter(final Fragment fragment) {
        super();
        this.fragment = fragment;
        inflater = LayoutInflater.from(fragment.getActivity());
        myApp = (MyApplication) fragment.getActivity().getApplicationContext();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Only stores the reference and does not notify the list. The caller must call
     * notifyDataSetChanged for the rows to redraw.
     */
    public void setList(ArrayList<BillInfo> list) {
        this.list = list;
    }

    @Override
    public Object getItem(int position) {
        // Only called for positions below getCount, so list is non-null here.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable when the list content changes.
        return position;
    }

    /**
     * Caches one row's child views so findViewById runs only when a row is first inflated. In each
     * section, the tr* views and the vLine* divider are shown or hidden together.
     */
    class ViewHolder {
        TextView tvOrderNo;
        TextView tvPayStatus;
        TextView tvLineGroupName;
        TextView tvArrangeTime;
        TextView tvMainDriverName;
        TextView tvFinanceUserName;
        TextView tvFinanceUserMobile;
        View ivFinanceUserMobile;

        ViewGroup alMobilePayOrder;
        TextView tvTotalWxPayOrderNum;
        TextView tvTotalWxPayMoney;
        View trMobilePayOrder;
        View trTotalWxPayOrderNum;
        View trTotalWxPayMoney;
        View vLineMobilePayOrder;

        ViewGroup alCashPayOrder;
        TextView tvCashPayOrderNum;
        TextView tvTotalCashMoney;
        View trCashPayOrder;
        View trCashPayOrderNum;
        View trTotalCashMoney;
        View vLineCashPayOrder;

        ViewGroup alGoodsOrder;
        TextView tvTotalGoodsOrderNum;
        TextView tvTotalGoodsOrderMoney;
        View trGoodsOrder;
        View trTotalGoodsOrderNum;
        View trTotalGoodsOrderMoney;
        View vLineGoodsOrder;

        TextView tvShouldPayMoney;
        LinearLayout llShouldPayMoney;
        TextView tvActualPayMoney;
        LinearLayout llActualPayMoney;
        TextView tvPayTime;
        LinearLayout llPayTime;
        View btnPay;
        LinearLayout llPay;
        View vLineBottom;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is free for reuse. In that case the layout is inflated
        // and the holder is attached as its tag; otherwise the stored holder is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_bill_item, parent, false);

            holder = new ViewHolder();
            holder.tvOrderNo = convertView.findViewById(R.id.tvOrderNo);
            holder.tvPayStatus = convertView.findViewById(R.id.tvPayStatus);
            holder.tvLineGroupName = convertView.findViewById(R.id.tvLineGroupName);
            holder.tvArrangeTime = convertView.findViewById(R.id.tvArrangeTime);
            holder.tvMainDriverName = convertView.findViewById(R.id.tvMainDriverName);
            holder.tvFinanceUserName = convertView.findViewById(R.id.tvFinanceUserName);
            holder.tvFinanceUserMobile = convertView.findViewById(R.id.tvFinanceUserMobile);
            holder.ivFinanceUserMobile = convertView.findViewById(R.id.ivFinanceUserMobile);

            holder.alMobilePayOrder = convertView.findViewById(R.id.alMobilePayOrder);
            holder.tvTotalWxPayOrderNum = convertView.findViewById(R.id.tvTotalWxPayOrderNum);
            holder.tvTotalWxPayMoney = convertView.findViewById(R.id.tvTotalWxPayMoney);
            holder.trMobilePayOrder = convertView.findViewById(R.id.trMobilePayOrder);
            holder.trTotalWxPayOrderNum = convertView.findViewById(R.id.trTotalWxPayOrderNum);
            holder.trTotalWxPayMoney = convertView.findViewById(R.id.trTotalWxPayMoney);
            holder.vLineMobilePayOrder = convertView.findViewById(R.id.vLineMobilePayOrder);

            holder.alCashPayOrder = convertView.findViewById(R.id.alCashPayOrder);
            holder.tvCashPayOrderNum = convertView.findViewById(R.id.tvCashPayOrderNum);
            holder.tvTotalCashMoney = convertView.findViewById(R.id.tvTotalCashMoney);
            holder.trCashPayOrder = convertView.findViewById(R.id.trCashPayOrder);
            holder.trCashPayOrderNum = convertView.findViewById(R.id.trCashPayOrderNum);
            holder.trTotalCashMoney = convertView.findViewById(R.id.trTotalCashMoney);
            holder.vLineCashPayOrder = convertView.findViewById(R.id.vLineCashPayOrder);

            holder.alGoodsOrder = convertView.findViewById(R.id.alGoodsOrder);
            holder.tvTotalGoodsOrderNum = convertView.findViewById(R.id.tvTotalGoodsOrderNum);
            holder.tvTotalGoodsOrderMoney = convertView.findViewById(R.id.tvTotalGoodsOrderMoney);
            holder.trGoodsOrder = convertView.findViewById(R.id.trGoodsOrder);
            holder.trTotalGoodsOrderNum = convertView.findViewById(R.id.trTotalGoodsOrderNum);
            holder.trTotalGoodsOrderMoney = convertView.findViewById(R.id.trTotalGoodsOrderMoney);
            holder.vLineGoodsOrder = convertView.findViewById(R.id.vLineGoodsOrder);

            holder.tvShouldPayMoney = convertView.findViewById(R.id.tvShouldPayMoney);
            holder.llShouldPayMoney = convertView.findViewById(R.id.llShouldPayMoney);
            holder.tvActualPayMoney = convertView.findViewById(R.id.tvActualPayMoney);
            holder.llActualPayMoney = convertView.findViewById(R.id.llActualPayMoney);
            holder.tvPayTime = convertView.findViewById(R.id.tvPayTime);
            holder.llPayTime = convertView.findViewById(R.id.llPayTime);
            holder.btnPay = convertView.findViewById(R.id.btnPay);
            holder.llPay = convertView.findViewById(R.id.llPay);
            holder.vLineBottom = convertView.findViewById(R.id.vLineBottom);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Refreshed on every bind because createOrderItem, called below, reads this field rather
        // than taking a context argument.
        curContext = convertView.getContext();
        BillInfo info = list.get(position);
        holder.tvOrderNo.setText(info.getOrderNo());
        // Integer.valueOf throws NumberFormatException if the status is not numeric. 1 maps to
        // pending reconciliation, 5 to pending payment and 10 to paid; other values set no text.
        final int status = Integer.valueOf(info.getStatus());
        if (status == 1) {
            holder.tvPayStatus.setText("待对账");
        } else if (status == 5) {
            holder.tvPayStatus.setText("待付款");
        } else if (status == 10) {
            holder.tvPayStatus.setText("已付款");
        }
        holder.tvLineGroupName.setText(info.getLineGroupName());
        holder.tvArrangeTime.setText(DateUtil.getDateStringForTime(info.getArrangeTime(), "yy年MM月dd日 HH:mm"));
        holder.tvMainDriverName.setText(info.getMainDriverName());
        holder.tvFinanceUserName.setText(info.getFinanceUserName());
        holder.tvFinanceUserMobile.setText(info.getFinanceUserMobile());
        // Underlines the number so it reads as tappable. setFlags replaces every paint flag,
        // anti-aliasing included, which is why anti-aliasing is turned back on in the next line.
        holder.tvFinanceUserMobile.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.tvFinanceUserMobile.getPaint().setAntiAlias(true);
        holder.tvFinanceUserMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when the mobile is empty or zero, so no dial attempt is made for a
                // missing number.
                if (MyHelper.isEmptyOrZero(info.getFinanceUserMobile())) {
                    return;
                }
                MyHelper.callMobile(fragment.getActivity(), info.getFinanceUserMobile());
            }
        });
        // A final copy lets the icon's anonymous listener reach the row. Tapping the icon forwards
        // to the number's click, so both share the empty check and the dial call.
        final ViewHolder _holder = holder;
        holder.ivFinanceUserMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _holder.tvFinanceUserMobile.callOnClick();
            }
        });

        //手机支付订单明细
        cleanOrderItem(holder.alMobilePayOrder);
        // The container is emptied first because a recycled row still holds the chips of the bill
        // it showed before. Without that, chips would pile up on every scroll. Each of the eight
        // slots adds a chip only when its id is not empty or zero. For example, if ids 1 and 3 are
        // set and 2 is empty, two chips appear, in slot order.
        if (!MyHelper.isEmptyOrZero(info.getMobilePayOrderId1())) {
            String money = "¥" + info.getMobilePayOrderMoney1();
            createOrderItem(holder.alMobilePayOrder, money, info.getMobilePayOrderId1());
        }
        if (!MyHelper.isEmptyOrZero(info.getMobilePayOrderId2())) {
            String money = "¥" + info.getMobilePayOrderMoney2();
            createOrderItem(holder.alMobilePayOrder, money, info.getMobilePayOrderId2());
        }
        if (!MyHelper.isEmptyOrZero(info.getMobilePayOrderId3())) {
            String money = "¥" + info.getMobilePayOrderMoney3();
            createOrderItem(holder.alMobilePayOrder, money, info.getMobilePayOrderId3());
        }
        if (!MyHelper.isEmptyOrZero(info.getMobilePayOrderId4())) {
            String money = "¥" + info.getMobilePayOrderMoney4();
            createOrderItem(holder.alMobilePayOrder, money, info.getMobilePayOrderId4());
        }
        if (!MyHelper.isEmptyOrZero(info.getMobilePayOrderId5())) {
            String money = "¥" + info.getMobilePayOrderMoney5();
            createOrderItem(holder.alMobilePayOrder, money, info.getMobilePayOrderId5());
        }
        if (!MyHelper.isEmptyOrZero(info.getMobilePayOrderId6())) {
            String money = "¥" + info.getMobilePayOrderMoney6();
            createOrderItem(holder.alMobilePayOrder, money, info.getMobilePayOrderId6());
        }
        if (!MyHelper.isEmptyOrZero(info.getMobilePayOrderId7())) {
            String money = "¥" + info.getMobilePayOrderMoney7();
            createOrderItem(holder.alMobilePayOrder, money, info.getMobilePayOrderId7());
        }
        if (!MyHelper.isEmptyOrZero(info.getMobilePayOrderId8())) {
            String money = "¥" + info.getMobilePayOrderMoney8();
            createOrderItem(holder.alMobilePayOrder, money, info.getMobilePayOrderId8());
        }

        //手机支付订单笔数及金额
        String totalWxPayOrderNum = info.getTotalWxPayOrderNum();
        // The count text is shown as received. The same value is parsed below to decide whether
        // this section is visible.
        holder.tvTotalWxPayOrderNum.setText(totalWxPayOrderNum);
        String totalWxMoney = "¥" + info.getTotalWxPayMoney();
        holder.tvTotalWxPayMoney.setText(totalWxMoney);

        //到站付现订单明细
        cleanOrderItem(holder.alCashPayOrder);
        // Same slot pattern as the mobile section: clear the recycled chips, then add one chip per
        // non-empty, non-zero cash order id, from 1 to 8.
        if (!MyHelper.isEmptyOrZero(info.getCashPayOrderId1())) {
            String money = "¥" + info.getCashPayOrderMoney1();
            createOrderItem(holder.alCashPayOrder, money, info.getCashPayOrderId1());
        }
        if (!MyHelper.isEmptyOrZero(info.getCashPayOrderId2())) {
            String money = "¥" + info.getCashPayOrderMoney2();
            createOrderItem(holder.alCashPayOrder, money, info.getCashPayOrderId2());
        }
        if (!MyHelper.isEmptyOrZero(info.getCashPayOrderId3())) {
            String money = "¥" + info.getCashPayOrderMoney3();
            createOrderItem(holder.alCashPayOrder, money, info.getCashPayOrderId3());
        }
        if (!MyHelper.isEmptyOrZero(info.getCashPayOrderId4())) {
            String money = "¥" + info.getCashPayOrderMoney4();
            createOrderItem(holder.alCashPayOrder, money, info.getCashPayOrderId4());
        }
        if (!MyHelper.isEmptyOrZero(info.getCashPayOrderId5())) {
            String money = "¥" + info.getCashPayOrderMoney5();
            createOrderItem(holder.alCashPayOrder, money, info.getCashPayOrderId5());
        }
        if (!MyHelper.isEmptyOrZero(info.getCashPayOrderId6())) {
            String money = "¥" + info.getCashPayOrderMoney6();
            createOrderItem(holder.alCashPayOrder, money, info.getCashPayOrderId6());
        }
        if (!MyHelper.isEmptyOrZero(info.getCashPayOrderId7())) {
            String money = "¥" + info.getCashPayOrderMoney7();
            createOrderItem(holder.alCashPayOrder, money, info.getCashPayOrderId7());
        }
        if (!MyHelper.isEmptyOrZero(info.getCashPayOrderId8())) {
            String money = "¥" + info.getCashPayOrderMoney8();
            createOrderItem(holder.alCashPayOrder, money, info.getCashPayOrderId8());
        }
        //到站付现订单笔数
        String totalOtherOrderNum0101 = info.getTotalOtherPassengerNum();
        String totalAdminOrderNum0101 = info.getTotalIsAdminOrderNum();

        // The cash count is the sum of two counts, for example "3" and "1" give "4".
        // Integer.parseInt throws if either is null or not numeric, which would fail the whole row
        // bind.
        String totalCashOrderNum = "" +
                (Integer.parseInt(totalOtherOrderNum0101) + Integer.parseInt(totalAdminOrderNum0101));
        holder.tvCashPayOrderNum.setText(totalCashOrderNum);
        String totalCashMoney = "¥" + info.getTotalCashMoney();
        holder.tvTotalCashMoney.setText(totalCashMoney);

        //物资明细
        cleanOrderItem(holder.alGoodsOrder);
        // Same slot pattern for goods orders: clear the old chips, then add one per non-empty,
        // non-zero id, in slot order.
        if (!MyHelper.isEmptyOrZero(info.getGoodsOrderId1())) {
            String money = "¥" + info.getGoodsOrderMoney1();
            createOrderItem(holder.alGoodsOrder, money, info.getGoodsOrderId1());
        }
        if (!MyHelper.isEmptyOrZero(info.getGoodsOrderId2())) {
            String money = "¥" + info.getGoodsOrderMoney2();
            createOrderItem(holder.alGoodsOrder, money, info.getGoodsOrderId2());
        }
        if (!MyHelper.isEmptyOrZero(info.getGoodsOrderId3())) {
            String money = "¥" + info.getGoodsOrderMoney3();
            createOrderItem(holder.alGoodsOrder, money, info.getGoodsOrderId3());
        }
        if (!MyHelper.isEmptyOrZero(info.getGoodsOrderId4())) {
            String money = "¥" + info.getGoodsOrderMoney4();
            createOrderItem(holder.alGoodsOrder, money, info.getGoodsOrderId4());
        }
        if (!MyHelper.isEmptyOrZero(info.getGoodsOrderId5())) {
            String money = "¥" + info.getGoodsOrderMoney5();
            createOrderItem(holder.alGoodsOrder, money, info.getGoodsOrderId5());
        }
        if (!MyHelper.isEmptyOrZero(info.getGoodsOrderId6())) {
            String money = "¥" + info.getGoodsOrderMoney6();
            createOrderItem(holder.alGoodsOrder, money, info.getGoodsOrderId6());
        }
        if (!MyHelper.isEmptyOrZero(info.getGoodsOrderId7())) {
            String money = "¥" + info.getGoodsOrderMoney7();
            createOrderItem(holder.alGoodsOrder, money, info.getGoodsOrderId7());
        }
        if (!MyHelper.isEmptyOrZero(info.getGoodsOrderId8())) {
            String money = "¥" + info.getGoodsOrderMoney8();
            createOrderItem(holder.alGoodsOrder, money, info.getGoodsOrderId8());
        }
        String totalGoodsOrderNum = info.getTotalGoodsOrderNum();
        holder.tvTotalGoodsOrderNum.setText(totalGoodsOrderNum);
        String totalGoodsMoney = "¥" + info.getTotalGoodsOrderMoney();
        holder.tvTotalGoodsOrderMoney.setText(totalGoodsMoney);

        String shouldMoney = "¥" + info.getShouldPayMoney();
        holder.tvShouldPayMoney.setText(shouldMoney);

        String actualMoney = "¥" + info.getActualPayMoney();
        holder.tvActualPayMoney.setText(actualMoney);
        // The pay time is formatted even for unpaid bills; for those, its container is hidden
        // below.
        holder.tvPayTime.setText(DateUtil.getDateStringForTime(info.getPayTime(), "yy年MM月dd日 HH:mm"));

        // A section is hidden when its count is below 1. For example, a mobile count of "0" hides
        // its three rows and its divider. Both branches set every view explicitly, because a
        // recycled row may hold the opposite state.
        if (Integer.parseInt(info.getTotalWxPayOrderNum()) < 1) {
            MyHelper.setVisibility(View.GONE, new View[] { holder.trMobilePayOrder,
                    holder.trTotalWxPayOrderNum, holder.trTotalWxPayMoney
            });
            holder.vLineMobilePayOrder.setVisibility(View.GONE);
        } else {
            holder.vLineMobilePayOrder.setVisibility(View.VISIBLE);
            MyHelper.setVisibility(View.VISIBLE, new View[] { holder.trMobilePayOrder,
                    holder.trTotalWxPayOrderNum, holder.trTotalWxPayMoney
            });
        }
        // Uses the same two-count sum as the displayed cash count, so the section hides only when
        // both counts are 0.
        if (Integer.parseInt(info.getTotalOtherPassengerNum())
                + Integer.parseInt(info.getTotalIsAdminOrderNum()) < 1) {
            holder.vLineCashPayOrder.setVisibility(View.GONE);
            MyHelper.setVisibility(View.GONE, new View[] { holder.trCashPayOrder,
                    holder.trCashPayOrderNum, holder.trTotalCashMoney
            });
        } else {
            holder.vLineCashPayOrder.setVisibility(View.VISIBLE);
            MyHelper.setVisibility(View.VISIBLE, new View[] { holder.trCashPayOrder,
                    holder.trCashPayOrderNum, holder.trTotalCashMoney
            });
        }
        if (Integer.parseInt(info.getTotalGoodsOrderNum()) < 1) {
            holder.vLineGoodsOrder.setVisibility(View.GONE);
            MyHelper.setVisibility(View.GONE, new View[] { holder.trGoodsOrder,
                    holder.trTotalGoodsOrderNum, holder.trTotalGoodsOrderMoney
            });
        } else {
            holder.vLineGoodsOrder.setVisibility(View.VISIBLE);
            MyHelper.setVisibility(View.VISIBLE, new View[] { holder.trGoodsOrder,
                    holder.trTotalGoodsOrderNum, holder.trTotalGoodsOrderMoney
            });
        }
        // isPay 0 means unpaid: the actual amount and pay time are hidden and the pay button
        // shows. Any other number shows the paid fields and hides the button.
        if (Integer.parseInt(info.getIsPay()) == 0) {
            holder.llActualPayMoney.setVisibility(View.GONE);
            holder.llPayTime.setVisibility(View.GONE);
            holder.llPay.setVisibility(View.VISIBLE);
            holder.vLineBottom.setVisibility(View.VISIBLE);
        } else {
            holder.llActualPayMoney.setVisibility(View.VISIBLE);
            holder.llPayTime.setVisibility(View.VISIBLE);
            holder.llPay.setVisibility(View.GONE);
            holder.vLineBottom.setVisibility(View.GONE);
        }

        // Rebound on every bind so the lambda captures this position's bill. Otherwise a recycled
        // row's button would open the pay dialog for an earlier bill.
        holder.btnPay.setOnClickListener((view) -> {
            openPayDlg(info);
        });

        return convertView;
    }

    /**
     * Builds one tappable chip showing the money text and adds it to the section container. The
     * chip depends on curContext having been set by getView. setTextSize(float) takes sp, so the
     * pixel dimension is converted to sp. The padding is given in dp and converted to pixels.
     */
    private void createOrderItem(ViewGroup parent, String money, String orderId) {
        final TextView view = new TextView(curContext);
        view.setBackgroundResource(R.drawable.press_blue2_stroke3);
        view.setText(money);
        view.setTextSize(ScreenUtil
                .px2sp(curContext, curContext.getResources().getDimensionPixelOffset(R.dimen.ts24)));
        view.setTextColor(curContext.getResources().getColor(R.color.ml_text_blue));
        view.setGravity(Gravity.CENTER);
        // Each chip captures its own order id. The chip view is passed along so openOrderDetails
        // can disable it during the request.
        view.setOnClickListener((v) -> {
            openOrderDetails(v, orderId);
        });
        view.setPadding(ScreenUtil.dip2px(curContext, 4.6f), ScreenUtil.dip2px(curContext, 2.5f),
                ScreenUtil.dip2px(curContext, 4.6f), ScreenUtil.dip2px(curContext, 2.5f));
        parent.addView(view);
    }

    private void cleanOrderItem(ViewGroup parent) {
        parent.removeAllViews();
    }

    /**
     * Fetches the order's latest data before opening details, rather than using the list's copy.
     * The loading dialog field acts as a re-entry guard, and the tapped chip is disabled until the
     * response arrives.
     */
    private void openOrderDetails(final View v, String orderId) {
        if (loadingDlg != null) {
            return;
        }
        v.setEnabled(false);
        loadingDlg = new LoadingDialog(fragment.getActivity()).setMsg("");
        loadingDlg.show();
        HashMap<String, String> params = myApp.getReqParams();
        params.put("order_id", orderId);
        // The callback first restores the chip and clears the loading dialog, on both success and
        // failure, so the next tap works. On success the parsed order goes into the intent under
        // "order_obj". On failure it shows the server message, or a check-your-network message
        // when that is empty.
        OkHttpHelper.postMap(fragment.getActivity(), "api_driver_order", "getLatestOrder", params, new OkHttpHelper.IOnCallback() {
            @Override
            public void onCallback(ResponseData data) {
                v.setEnabled(true);
                loadingDlg.dismiss();
                loadingDlg = null;
                if (data.isSuccess()) {
                    OrderInfo info = OrderInfo.newInstance(data.getData());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order_obj", info);
                    Intent intent = new Intent(fragment.getActivity(), OrderDetailsActivity.class);
                    intent.putExtras(bundle);
                    fragment.getActivity().startActivity(intent);
                } else {
                    if (!MyHelper.isEmpty(data.getMsg())) {
                        MyHelper.showMsg(fragment.getActivity(), data.getMsg());
                    } else {
                        MyHelper.showMsg(fragment.getActivity(), "请检查网络连接");
                    }
                }
            }
        });
    }

    /**
     * Builds a fresh confirm dialog on each tap and replaces payDlg with it. Tapping outside does
     * not close it. It shows the route group, arrange time, the three money totals and the amount
     * due from this bill.
     */
    private void openPayDlg(final BillInfo billInfo) {
        final LinearLayout view = (LinearLayout) fragment.getActivity().getLayoutInflater().inflate(
                R.layout.dlg_bill_pay, null);
        payDlg = new Dialog(fragment.getActivity(), R.style.MyPushDialog);
        payDlg.setContentView(view);
        payDlg.setCanceledOnTouchOutside(false);
        payDlg.show();
        // The window can be null, so the animation style is set only when it exists.
        Window win = payDlg.getWindow();
        if (win != null) {
            win.setWindowAnimations(R.style.DlgInOutStyle);
        }

        TextView tvLineGroupName = view.findViewById(R.id.tvLineGroupName);
        tvLineGroupName.setText(billInfo.getLineGroupName());
        TextView tvArrangeTime = view.findViewById(R.id.tvArrangeTime);
        tvArrangeTime.setText(DateUtil.getDateStringForTime(billInfo.getArrangeTime(), "yy年MM月dd日 HH:mm"));
        TextView tvTotalWxPayMoney = view.findViewById(R.id.tvTotalWxPayMoney);
        tvTotalWxPayMoney.setText("¥" + billInfo.getTotalWxPayMoney());
        TextView tvTotalCashMoney = view.findViewById(R.id.tvTotalCashMoney);
        tvTotalCashMoney.setText("¥" + billInfo.getTotalCashMoney());
        //物资订单金额
        TextView tvTotalGoodsOrderMoney = view.findViewById(R.id.tvTotalGoodsOrderMoney);
        tvTotalGoodsOrderMoney.setText("¥" + billInfo.getTotalGoodsOrderMoney());
        TextView tvShouldPayMoney = view.findViewById(R.id.tvShouldPayMoney);
        tvShouldPayMoney.setText("¥" + billInfo.getShouldPayMoney());

        // Kept in a field so toPay and the result callbacks can disable, relabel or re-enable the
        // button of the dialog that is showing.
        btnConfirmPay = view.findViewById(R.id.btnConfirmPay);
        btnConfirmPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bill id is sent as the arrange order id of the pay request.
                toPay(billInfo.getId());
            }
        });
        final ImageButton ibPayClose = view.findViewById(R.id.ibPayClose);
        ibPayClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the reference after dismissing, so later callbacks do not re-show a
                // dialog the user closed.
                payDlg.dismiss();
                payDlg = null;
            }
        });

        LinearLayout llPayClose = view.findViewById(R.id.llPayClose);
        llPayClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The larger close area forwards to the close button, so both run the same
                // dismiss-and-clear steps.
                ibPayClose.callOnClick();
            }
        });
    }

    /**
     * Disables the confirm button and relabels it as paying. It then hides the confirm dialog
     * without clearing payDlg, so payFail and payCancel can show it again. showProgress must run
     * before the request, because every result path updates or dismisses payProgressDlg.
     */
    private void toPay(final String arrangeOrderId) {
        if (btnConfirmPay != null) {
            btnConfirmPay.setEnabled(false);
            btnConfirmPay.setText("正在支付");
        }
        if (payDlg != null) {
            payDlg.dismiss();
        }
        showProgress();
        Map<String, String> params = myApp.getReqParams("to_pay_arrange_order_for_app", "wx_pay");
        params.put("arrange_order_id", arrangeOrderId);
        HttpTask httpTask = new HttpTask(fragment.getActivity(), "",
                (JsonObject jsonObject, String errStr) -> {
                    // A failed response with data.rebuild_order equal to 1 resets all pay state
                    // and refreshes the fragment's list instead of offering a retry. Any other
                    // failure goes to payFail with the server message, which keeps the dialog
                    // available to re-show.
                    if (!HttpTask.isResSuc(jsonObject)) {
                        String msg = GsonHelper.joAsString(jsonObject, "msg");
                        int rebuild_order = GsonHelper.joAsInt(jsonObject, "data.rebuild_order");
                        if (1 == rebuild_order) {
                            hideProgress();
                            btnConfirmPay = null;
                            if (payDlg != null) {
                                payDlg.dismiss();
                                payDlg = null;
                            }
                            ((BillFragment) fragment).onRefresh(null);
                            MyHelper.showMsg(fragment.getActivity(), msg);
                            return;
                        } else {
                            payFail(msg);
                            return;
                        }
                    } else {
                        // A null data field, a JSON null or an empty string yields "", which
                        // counts as paid with no client step and calls paySuccess directly.
                        // Anything else is passed to toWxPay as JSON text. An object arrives as
                        // {...}, and a non-empty string arrives in its quoted form.
                        JsonElement dataEl = jsonObject.get("data");
                        String responseStr = (dataEl == null || dataEl.isJsonNull()
                                || (dataEl.isJsonPrimitive() && dataEl.getAsString().isEmpty()))
                                ? "" : dataEl.toString();
                        if (MyHelper.isEmpty(responseStr)) {
                            paySuccess("");
                            return;
                        }
                        myApp.toWxPay(fragment.getActivity(), BillItemViewAdapter.this, responseStr);
                    }
                });
        // The callback above handles both the failure and the success branches, and it expects to
        // be called in both cases.
        httpTask.setDealErrorModel(HttpTask.ALWAYS_CALLBACK);
        httpTask.launchPost(params);
    }

    /**
     * Replaces any earlier progress dialog with a new one. The rlTop and fivClose views are found
     * after show(), once the dialog's content exists. The close icon lets the user leave the wait:
     * it hides the dialog and refreshes the list.
     */
    private void showProgress() {
        payProgressDlg = new SweetAlertDialog(fragment.getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        payProgressDlg.setTitleText("正在支付").show();
        payProgressDlg.findViewById(R.id.rlTop).setVisibility(View.VISIBLE);
        payProgressDlg.findViewById(R.id.fivClose).setOnClickListener((view) -> {
            hideProgress();
            ((BillFragment) fragment).onRefresh(null);
        });
    }

    /**
     * Only dismisses, keeping the reference, so a pay callback that arrives later still has a
     * dialog object to update.
     */
    private void hideProgress() {
        if (payProgressDlg != null) {
            payProgressDlg.dismissWithAnimation();
        }
    }

    @Override
    public void paySuccess(String other) {
        payProgressDlg.setTitleText("支付成功").setConfirmText("确 定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        btnConfirmPay = null;
                        if (payDlg != null) {
                            payDlg.dismiss();
                            payDlg = null;
                        }
                        ((BillFragment) fragment).onRefresh(null);
                    }
                }).changeAlertType(SweetAlertDialog.SUCCESS_TYPE);

    }

    @Override
    public void payFail(String other) {
        String failMsg = MyHelper.isEmpty(other) ? "支付失败，请稍后再试" : other;
        payProgressDlg.setTitleText("支付失败").setContentText(failMsg).setConfirmText("确 定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        if (btnConfirmPay != null) {
                            btnConfirmPay.setEnabled(true);
                            btnConfirmPay.setText("确认支付");
                        }
                        if (payDlg != null) {
                            payDlg.show();
                        }
                    }
                }).changeAlertType(SweetAlertDialog.ERROR_TYPE);
    }

    @Override
    public void payCancel() {
        payProgressDlg.setTitleText("支付已取消").setConfirmText("确 定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        if (btnConfirmPay != null) {
                            btnConfirmPay.setEnabled(true);
                            btnConfirmPay.setText("确认支付");
                        }
                        if (payDlg != null) {
                            payDlg.show();
                        }
                    }
                }).changeAlertType(SweetAlertDialog.WARNING_TYPE);
    }
}
