/*
 * Shows a list of JSON rows, each with an icon, an index and a description, and lets the user tap
 * a row to toggle its "select" flag. onCreateViewHolder inflates a row whose holder binds its
 * child views. onBindViewHolder reads that row's JsonObject, attaches a tap handler that flips the
 * flag in the same object and redraws the list, then colours the icon by the flag. The adapter
 * keeps the caller's list itself, so selections are written into the caller's objects.
 */
package cn.quadavan.maindriver.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.quadavan.maindriver.R;
import com.selsaza.p.core.custom.FontIconView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class ShuntPickupSendAdapter extends RecyclerView.Adapter<ShuntPickupSendAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private List<JsonObject> mList;
    private Context mContext;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public ShuntPickupSendAdapter(Context context, List<JsonObject> list) {
        mContext = context;
        // A null list becomes empty, so getItemCount returns 0 rather than failing.
        mList = list == null ? new ArrayList<>() : list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shunt_pickup_send, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final JsonObject bean = mList.get(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing "select" key counts as unselected, so the first tap sets it to true
                // and the next tap sets it to false.
                if (bean.has("select") && bean.get("select").getAsBoolean()) {
                    bean.addProperty("select", false);
                } else {
                    bean.addProperty("select", true);
                }
                // Rebinds every row so that each icon matches its object's current flag.
                notifyDataSetChanged();
            }
        });

        // Uses the same missing-key rule as the tap handler, so a fresh row shows the grey
        // unselected glyph.
        if (bean.has("select") && bean.get("select").getAsBoolean()) {
            holder.iv.setText(Html.fromHtml("&#xe661;"));
            holder.iv.setTextColor(mContext.getResources().getColor(R.color.dy_text_blue2));
        } else {
            holder.iv.setText(Html.fromHtml("&#xe690;"));
            holder.iv.setTextColor(mContext.getResources().getColor(R.color.dy_text_grey));
        }

        // Every object needs "index" and "describe" keys, because Gson returns null for a missing
        // key and the getAsString call then throws.
        holder.index.setText(bean.get("index").getAsString());
        holder.describe.setText(bean.get("describe").getAsString());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        FontIconView iv;

        @BindView(R.id.index)
        TextView index;

        @BindView(R.id.describe)
        TextView describe;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(JsonObject bean, int position);
    }
}
