package cn.quadavan.maindriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.bean.OrderDetailNew;
import cn.quadavan.maindriver.bean.OrderDetailPassengersBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 跨城订单的行程段列表适配器
 */
public class OrderSectionDetailAdapter extends RecyclerView.Adapter<OrderSectionDetailAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(OrderDetailNew.OrderArgSectionDetailsBean sectionDetail);
    }

    private final Context context;
    private final List<OrderDetailNew.OrderArgSectionDetailsBean> list;
    private OnItemClickListener mOnItemClickListener;
    private boolean isCancel;
    private boolean isNoPay;

    public OrderSectionDetailAdapter(Context context, List<OrderDetailNew.OrderArgSectionDetailsBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public void setNoPay(boolean noPay) {
        isNoPay = noPay;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_order_section_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderDetailNew.OrderArgSectionDetailsBean item = list.get(position);
        holder.tvSectionLine.setText(item.getStartStationName() + " → " + item.getEndStationName());
        holder.tvDepartureTime.setText("出发时间：" + item.getDepartureTime());
        List<String> names = new ArrayList<>();
        if (item.getOrderDetailPassengers() != null) {
            for (OrderDetailPassengersBean passenger : item.getOrderDetailPassengers()) {
                names.add(passenger.getPassengerName());
            }
        }
        holder.tvPassengers.setText("乘客：" + String.join("、", names));
        holder.tvSectionStatus.setText(isCancel ? "已取消" : isNoPay ? "待支付" : "");
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(item);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvSectionLine;
        final TextView tvDepartureTime;
        final TextView tvPassengers;
        final TextView tvSectionStatus;

        ViewHolder(View view) {
            super(view);
            tvSectionLine = view.findViewById(R.id.tvSectionLine);
            tvDepartureTime = view.findViewById(R.id.tvDepartureTime);
            tvPassengers = view.findViewById(R.id.tvPassengers);
            tvSectionStatus = view.findViewById(R.id.tvSectionStatus);
        }
    }
}
