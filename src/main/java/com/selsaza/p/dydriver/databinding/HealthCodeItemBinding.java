/*
 * Declares the view fields and bindable variables of the health_code_item layout: two image views,
 * two NumberProgressBar views and two text views, fixed at construction, plus an item map and a
 * click listener. Subclasses supply the two setters, and the getters return the protected fields
 * those setters fill. The static inflate methods inflate R.layout.health_code_item, and the bind
 * methods attach to an already inflated view.
 */
package com.selsaza.p.dydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsaza.p.dydriver.R;
import com.selsaza.p.core.custom.OnRvItemClickListener;

import com.daimajia.numberprogressbar.NumberProgressBar;

import java.util.Map;

public abstract class HealthCodeItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivHealthCode;

    @NonNull
    public final ImageView ivXcCode;

    @NonNull
    public final NumberProgressBar npbHealthCode;

    @NonNull
    public final NumberProgressBar npbXcCode;

    @NonNull
    public final TextView tvHealthCode;

    @NonNull
    public final TextView tvXcCode;

    @Bindable
    protected Map<String, Object> mItemMap;

    @Bindable
    protected OnRvItemClickListener mClick;

    protected HealthCodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivHealthCode, ImageView ivXcCode, NumberProgressBar npbHealthCode,
        NumberProgressBar npbXcCode, TextView tvHealthCode, TextView tvXcCode) {
        // The six views are final and assigned once here, so later code reads them without any
        // view lookup.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHealthCode = ivHealthCode;
        this.ivXcCode = ivXcCode;
        this.npbHealthCode = npbHealthCode;
        this.npbXcCode = npbXcCode;
        this.tvHealthCode = tvHealthCode;
        this.tvXcCode = tvXcCode;
    }
    public abstract void setItemMap(@Nullable Map<String, Object> itemMap);
    @Nullable
    public Map<String, Object> getItemMap() {
        return mItemMap;
    }

    public abstract void setClick(@Nullable OnRvItemClickListener click);
    @Nullable
    public OnRvItemClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static HealthCodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null unless one was installed through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HealthCodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HealthCodeItemBinding>inflateInternal(inflater, R.layout.health_code_item, root, attachToRoot, component);
    }
    @NonNull
    public static HealthCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a parent itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HealthCodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HealthCodeItemBinding>inflateInternal(inflater, R.layout.health_code_item, null, false, component);
    }
    public static HealthCodeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HealthCodeItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from health_code_item, since bind
        // returns the binding for that layout id.
        return (HealthCodeItemBinding)bind(component, view, R.layout.health_code_item);
    }
}
