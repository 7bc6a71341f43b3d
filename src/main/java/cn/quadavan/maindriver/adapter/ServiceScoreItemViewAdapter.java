/*
 * Backs a list of service score records: getView inflates or reuses a row, formats the score
 * change and running total, and picks colors, background and click behavior from the item's coin
 * type and complaint status. Rows whose coin type is not "1" can open a complaint dialog through
 * openComplainDlg, which posts the typed reason. On success the callback rewrites that row's
 * cached views and marks the item's status "1". Data arrives through setList, and the dialog field
 * is shared by every opened dialog.
 */
package cn.quadavan.maindriver.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.bean.ServiceScoreItem;
import cn.quadavan.maindriver.common.MyApplication;
import cn.quadavan.maindriver.common.MyHelper;
import cn.quadavan.maindriver.http.OkHttpHelper;
import cn.quadavan.maindriver.http.ResponseData;
import com.selsaza.p.dycom.util.DateUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * @Description 服务分记录列表适配器
 */
public class ServiceScoreItemViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds only the latest opened dialog; the close button and the submit callback dismiss
     * whatever this field refers to at the moment they run.
     */
    private Dialog dialog;

    /**
     * Stays null until setList is called; getCount treats that as empty, but getItem and getView
     * index into it directly.
     */
    private ArrayList<ServiceScoreItem> list;
    private LayoutInflater inflater;

    // 实例化Inflater
    public ServiceScoreItemViewAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data is
        // loaded.
        return null == list ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Stores the caller's list by reference without refreshing the view, so the caller must notify
     * the adapter; status changes made after a complaint land on the caller's item objects.
     */
    public void setList(ArrayList<ServiceScoreItem> list) {
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        ViewHolder holder;

        View view;
        // A new row is inflated only when there is none to reuse; the holder is kept as the view's
        // tag so reused rows skip the findViewById lookups.
        if (null == convertView) {
            holder = new ViewHolder();

            view = inflater.inflate(R.layout.service_score_item, parent, false);

            holder.tvOpCoin = (TextView)view.findViewById(R.id.tvOpCoin);
            holder.tvOpDesc = (TextView)view.findViewById(R.id.tvOpDesc);

            holder.tvRecordTime = (TextView)view.findViewById(R.id.tvRecordTime);
            holder.tvOrderNo = (TextView)view.findViewById(R.id.tvOrderNo);
            holder.tvSumCoin = (TextView)view.findViewById(R.id.tvSumCoin);

            holder.tvComplain = (TextView)view.findViewById(R.id.tvComplain);
            holder.tvComplainResult = (TextView)view.findViewById(R.id.tvComplainResult);

            holder.llItemBody = (RelativeLayout)view.findViewById(R.id.llItemBody);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        final ServiceScoreItem obj = list.get(position);

        // The score change is a numeric string, so parseDouble throws on null or non-numeric text.
        // Only values above zero get a plus sign: "5" shows "+5", "-3" shows "-3", "0" shows "0".
        double opCoin = Double.parseDouble(obj.getOpCoin());

        if (opCoin > 0) {
            String sOpCoin = "+" + NumberFormat.getInstance().format(opCoin);

            holder.tvOpCoin.setText(sOpCoin);
        } else {
            holder.tvOpCoin.setText(NumberFormat.getInstance().format(opCoin));
        }

        // Because rows are reused, each branch resets visibility, background and click listener;
        // otherwise a previous row's complaint state would show through. Coin type "1" is green
        // with no complaint UI; any other type is red and can be complained about.
        if ("1".equals(obj.getCoinType())) {
            holder.tvOpCoin.setTextColor(Color.parseColor("#32CD32"));

            holder.tvComplain.setVisibility(View.GONE);
            holder.tvComplainResult.setVisibility(View.GONE);

            holder.llItemBody.setBackground(context.getResources().getDrawable(R.drawable.order_item_bg));

            holder.llItemBody.setOnClickListener(null);
        } else {
            holder.tvOpCoin.setTextColor(Color.parseColor("#EE0000"));

            holder.tvComplain.setVisibility(View.VISIBLE);
            holder.tvComplain.setTextColor(Color.parseColor("#EE7600"));
            holder.tvComplainResult.setTextColor(Color.parseColor("#CD3700"));

            holder.llItemBody.setBackground(context.getResources().getDrawable(R.drawable.item_btn_bg));

            // Status "1" is pending (toast only), "2" succeeded (result shown, no click), "-1" was
            // rejected with a chance to resubmit, "-2" was refused (toast), and any other value,
            // null included, means no complaint yet.
            if ("1".equals(obj.getComplainStatus())) {
                // 待处理
                holder.tvComplain.setText("申诉待处理");

                holder.tvComplainResult.setVisibility(View.GONE);

                holder.llItemBody.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyHelper.showMsg(context, "该申诉正在处理中");
                    }
                });
            } else if ("2".equals(obj.getComplainStatus())) {
                // 申诉成功
                holder.tvComplain.setText("申诉成功");
                holder.tvComplain.setTextColor(Color.parseColor("#00CD00"));

                holder.tvComplainResult.setText(obj.getComplainResult());
                holder.tvComplainResult.setTextColor(Color.parseColor("#008B00"));
                holder.tvComplainResult.setVisibility(View.VISIBLE);

                holder.llItemBody.setOnClickListener(null);
            } else if ("-1".equals(obj.getComplainStatus())) {
                // 申诉被驳回
                holder.tvComplain.setText("申诉被驳回");

                holder.tvComplainResult.setText(obj.getComplainResult());
                holder.tvComplainResult.setVisibility(View.VISIBLE);

                // Captured so the submit callback can update this row's views directly instead of
                // rebuilding the list.
                final ViewHolder curHolder = holder;

                holder.llItemBody.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openComplainDlg(obj.getId(), curHolder, obj);
                    }
                });
            } else if ("-2".equals(obj.getComplainStatus())) {
                // 申诉被拒绝
                holder.tvComplain.setText("申诉被拒绝");

                holder.tvComplainResult.setText(obj.getComplainResult());
                holder.tvComplainResult.setVisibility(View.VISIBLE);

                holder.llItemBody.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyHelper.showMsg(context, "该项申诉已被拒绝");
                    }
                });
            } else {
                // 未申诉
                holder.tvComplain.setText("点击申诉");

                holder.tvComplainResult.setVisibility(View.GONE);

                final ViewHolder curHolder = holder;

                holder.llItemBody.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openComplainDlg(obj.getId(), curHolder, obj);
                    }
                });
            }
        }
        holder.tvOpDesc.setText(obj.getOpDesc());
        holder.tvRecordTime.setText(DateUtil.getDateStringForTime(obj.getRecordTime(), "yyyy年MM月dd日 HH:mm"));
        // The running total is parsed and formatted the same way as the score change, using the
        // default locale's number format.
        holder.tvSumCoin.setText(NumberFormat.getInstance().format(Double.parseDouble(obj.getSumCoin())));

        // The order line is hidden when the record has no order number, and shown again explicitly
        // because the row may be reused.
        if (MyHelper.isEmpty(obj.getOrderNo())) {
            holder.tvOrderNo.setVisibility(View.GONE);
        } else {
            String sOrder = "订单:" + obj.getOrderNo();
            holder.tvOrderNo.setText(sOrder);
            holder.tvOrderNo.setVisibility(View.VISIBLE);
        }

        return view;
    }

    // 打开申诉框
    private void openComplainDlg(final String srcId, final ViewHolder curHolder, final ServiceScoreItem obj) {
        // Inflated with no parent since the dialog supplies its own window; tapping outside does
        // not close it, leaving the close icon or a submit result to dismiss it.
        final LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.dlg_service_score_complain, null);

        dialog = new Dialog(context, R.style.MyPushDialog);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        // The window is only available once the dialog exists, so animations are set after show
        // and skipped if it is null.
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.DlgInOutStyle);
        }

        final LinearLayout commentLayout = (LinearLayout)layout.findViewById(R.id.llComment);
        TextView tvComment = (TextView)layout.findViewById(R.id.tvComment);

        // The comment section appears only when the record carries a comment.
        if (MyHelper.isEmpty(obj.getComment())) {
            commentLayout.setVisibility(View.GONE);
        } else {
            commentLayout.setVisibility(View.VISIBLE);

            tvComment.setText(obj.getComment());
        }

        ImageView ivClose = (ImageView)layout.findViewById(R.id.ivClose);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭弹层
                dialog.dismiss();
            }
        });

        TextView tvOpTime = (TextView)layout.findViewById(R.id.tvOpTime);

        tvOpTime.setText(DateUtil.getDateStringForTime(obj.getRecordTime(), "yy年MM月dd日 HH:mm"));

        // The dialog shows the size of the change with the deduction wording, so "-2.5" becomes
        // "扣2.5分".
        String sOpCoin = "扣" + NumberFormat.getInstance().format(Math.abs(Double.parseDouble(obj.getOpCoin()))) + "分";
        TextView tvOpCoin = (TextView)layout.findViewById(R.id.tvOpScore);

        tvOpCoin.setText(sOpCoin);

        TextView tvOpDesc = (TextView)layout.findViewById(R.id.tvOpReason);

        tvOpDesc.setText(obj.getOpDesc());

        final EditText etComplainReason = (EditText)layout.findViewById(R.id.etComplainReason);
        // 提交
        TextView tvSubmit = (TextView)layout.findViewById(R.id.tvSubmit);

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // An empty reason stops here with a prompt and no request is sent.
                if (MyHelper.isEmpty(etComplainReason.getText().toString())) {
                    MyHelper.showMsg(context, "请填写申诉理由");

                    return;
                }

                // The button is disabled and relabeled to block repeat taps; it is never
                // re-enabled here because both outcomes dismiss the dialog.
                v.setEnabled(false);
                ((TextView) v).setText("正在提交...");

                // Starts from the application's shared request parameters, then adds the record id
                // and the complaint reason.
                HashMap<String, String> map = ((MyApplication)context.getApplicationContext()).getReqParams();

                map.put("id", srcId);
                map.put("reason", etComplainReason.getText().toString());

                // 提交申诉
                OkHttpHelper.postMap((Activity) context, "api_driver_info", "submit_service_score_complain", map, new OkHttpHelper.IOnCallback() {
                    @Override
                    public void onCallback(ResponseData res) {
                        // On failure the server's message is preferred, falling back to the
                        // network error string; the dialog closes and the row keeps its previous
                        // state.
                        if (res.isSuccess()) {
                            MyHelper.showMsg(context, "您的申诉已提交");
                        } else {
                            if (!MyHelper.isEmpty(res.getMsg())) {
                                MyHelper.showMsg(context, res.getMsg());
                            } else {
                                MyHelper.showMsg(context, context.getResources().getString(R.string.error_network));
                            }

                            dialog.dismiss();
                            return;
                        }

                        // On success the row switches to pending in place: label changed, result
                        // hidden, click removed.
                        dialog.dismiss();

                        curHolder.tvComplain.setText("待处理");

                        curHolder.tvComplainResult.setVisibility(View.GONE);

                        curHolder.llItemBody.setOnClickListener(null);

                        // 更新列表数据
                        obj.setComplainStatus("1");
                    }
                });
            }
        });
    }

    // view缓存，用于加速载入列表
    class ViewHolder {
        TextView tvOpCoin;
        TextView tvOpDesc;
        TextView tvRecordTime;
        TextView tvOrderNo;
        TextView tvSumCoin;

        TextView tvComplain;
        TextView tvComplainResult;

        RelativeLayout llItemBody;
    }
}
