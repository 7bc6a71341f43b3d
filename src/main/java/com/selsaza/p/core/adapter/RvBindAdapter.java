package com.selsaza.p.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsaza.p.core.custom.OnRvItemClickListener;

import java.util.ArrayList;
import java.util.List;

/** 数据绑定的RecyclerView适配器：条目布局的变量itemVarId为条目数据，clickVarId为点击监听 */
public class RvBindAdapter<T> extends RecyclerView.Adapter<RvBindAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** 绑定适配器：按资源id设置图片 */
    public static void setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    private final Context context;
    private final int layoutId;
    private final int itemVarId;
    private final int clickVarId;
    private final List<T> itemList = new ArrayList<>();
    private OnRvItemClickListener listener;

    public RvBindAdapter(Context context, int layoutId, int itemVarId, int clickVarId) {
        this.context = context;
        this.layoutId = layoutId;
        this.itemVarId = itemVarId;
        this.clickVarId = clickVarId;
    }

    public List<T> getItemList() {
        return itemList;
    }

    public void setOnRvItemClickListener(OnRvItemClickListener listener) {
        this.listener = listener;
    }

    public T getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setVariable(itemVarId, itemList.get(position));
        holder.binding.setVariable(clickVarId, listener);
        holder.binding.executePendingBindings();
        initView(holder.itemView, getItemViewType(position), position);
    }

    /** 条目绑定后由子类补充设置 */
    public void initView(View view, int itemViewType, int position) {
    }
}
