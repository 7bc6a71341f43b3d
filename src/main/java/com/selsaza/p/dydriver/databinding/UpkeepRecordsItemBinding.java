/*
 * Declares the two bindable variables of the upkeep-records list item, a row click listener and a
 * record map, and provides static factories that inflate or bind the upkeep_records_item layout.
 * The setters are abstract so that the implementation can mark its dirty bits and schedule a
 * rebind, while the getters simply return the stored fields.
 */
package com.selsaza.p.dydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsaza.p.core.custom.OnRvItemClickListener;
import com.selsaza.p.dydriver.R;

import java.util.Map;

/**
 * 维修保养记录item布局
 */
public abstract class UpkeepRecordsItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected OnRvItemClickListener mClick;
    /**
     * Holds the record whose keys the implementation reads by name during binding.
     */
    @Bindable
    protected Map<String, Object> mItemMap;

    protected UpkeepRecordsItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    public abstract void setClick(@Nullable OnRvItemClickListener Click);
    @Nullable
    public OnRvItemClickListener getClick() {
        return mClick;
    }
    public abstract void setItemMap(@Nullable Map<String, Object> ItemMap);
    @Nullable
    public Map<String, Object> getItemMap() {
        return mItemMap;
    }

    //inflate methods
    public static com.selsaza.p.dydriver.databinding.UpkeepRecordsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads delegate to the deprecated ones with the default binding
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.selsaza.p.dydriver.databinding.UpkeepRecordsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot behaves as it does for LayoutInflater, and root may be null.
        return ViewDataBinding.<UpkeepRecordsItemBinding>inflateInternal(inflater, R.layout.upkeep_records_item, root, attachToRoot, component);
    }

    public static com.selsaza.p.dydriver.databinding.UpkeepRecordsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.selsaza.p.dydriver.databinding.UpkeepRecordsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means the view is not attached, and no layout params
        // from a parent are applied.
        return ViewDataBinding.<UpkeepRecordsItemBinding>inflateInternal(inflater, R.layout.upkeep_records_item, null, false, component);
    }

    //view bind methods
    public static com.selsaza.p.dydriver.databinding.UpkeepRecordsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.selsaza.p.dydriver.databinding.UpkeepRecordsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that has already been inflated. The view must come from
        // upkeep_records_item for the cast to hold.
        return (UpkeepRecordsItemBinding)bind(component, view, R.layout.upkeep_records_item);
    }
}
