/*
 * Shows a list of order cost items as RecyclerView rows, each with a name, a price and a
 * cost-specific description. Each row's layout depends on the item's cost code. Pickup and send
 * fees show their description and custom text as two extra lines, while other costs show a seat
 * label and an optional refund marker. A tap on a row passes that row's item to the listener
 * registered through setOnItemClickListener.
 */
package cn.quadavan.maindriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.bean.OrderCostItemGroup;
import cn.quadavan.maindriver.common.MyHelper;

import java.util.ArrayList;
import java.util.List;

public class OrderCostAdapter extends RecyclerView.Adapter<OrderCostAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(OrderCostItemGroup orderCostItemGroup);

        void onDeleteClick(OrderCostItemGroup orderCostItemGroup);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private Context mContext;
    private List<OrderCostItemGroup> mList;
    private OnItemClickListener mOnItemClickListener;

    public OrderCostAdapter(Context mContext, List<OrderCostItemGroup> mList) {
        this.mContext = mContext;
        // A null list is replaced with an empty one, so getItemCount returns 0 instead of
        // throwing. A non-null list is kept as the same object, not copied.
        this.mList = mList == null ? new ArrayList<>() : mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false takes layout params from the parent, while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cost_detail, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderCostItemGroup bean = mList.get(position);
        // Each bind sets a new listener on the row, replacing the one a recycled holder had. The
        // listener captures the item for this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps made before any listener is set are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(bean);
                }

            }
        });

        // Both branches set the visibility of every optional view, because a recycled holder keeps
        // whatever state its last item left. INVISIBLE keeps the seat label's space in the layout,
        // while GONE removes the view from it.
        if (bean.getCostCode().equals("pick_fee") || bean.getCostCode().equals("send_fee")){
            holder.name.setText(bean.getCostName());
            holder.seatName.setVisibility(View.INVISIBLE);
            holder.address.setVisibility(View.VISIBLE);
            holder.address.setText(bean.getCostDesc());
            holder.describe.setVisibility(View.VISIBLE);
            holder.describe.setText(bean.getCustomCostItemDesc());
            holder.refund.setVisibility(View.GONE);
        } else {
            holder.name.setText(bean.getCostName());
            holder.seatName.setVisibility(View.VISIBLE);
            holder.seatName.setText(bean.getCostDesc());
            holder.address.setVisibility(View.GONE);
            holder.describe.setVisibility(View.GONE);

            // A null refund flag is treated as false, which hides the marker.
            if (bean.getIsRefundSeat() != null && bean.getIsRefundSeat()) {
                holder.refund.setVisibility(View.VISIBLE);
            }else{
                holder.refund.setVisibility(View.GONE);
            }
        }

        holder.price.setText(MyHelper.conversionPrice2(bean.getCostAmount()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.seat_name)
        TextView seatName;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.describe)
        TextView describe;
        @BindView(R.id.refund)
        TextView refund;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
