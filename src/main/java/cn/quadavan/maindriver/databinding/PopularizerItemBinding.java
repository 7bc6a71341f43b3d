/*
 * Declares the binding for the popularizer_item layout, holding one item map that a subclass
 * renders through setItemMap. Each static inflate or bind overload without a component supplies
 * DataBindingUtil's default component and calls the overload that takes one. That overload passes
 * the layout id to ViewDataBinding and casts the result.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PopularizerItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected java.util.Map<String,Object> mItemMap;

    /**
     * No view fields are declared here, so only the component, root and field count reach
     * ViewDataBinding.
     */
    protected PopularizerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Gets the itemMap.
     *
     * @return The itemMap.
     */
    @Nullable
    public java.util.Map<String,Object> getItemMap() {
        // Returns the map last stored by setItemMap, or null before any is set.
        return mItemMap;
    }




    /**
     * Sets the itemMap.
     *
     * @param ItemMap The itemMap.
     */
    public abstract void setItemMap(@Nullable java.util.Map<String,Object> ItemMap);
    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    @Nullable
    public static PopularizerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Nullable
    @Deprecated
    public static PopularizerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PopularizerItemBinding) ViewDataBinding.<PopularizerItemBinding>inflateInternal(inflater, cn.quadavan.maindriver.R.layout.popularizer_item, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static PopularizerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
     */
    @Nullable
    @Deprecated
    public static PopularizerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so layout parameters on the layout's root view are not
        // applied until the caller adds it somewhere.
        return (PopularizerItemBinding) ViewDataBinding.<PopularizerItemBinding>inflateInternal(inflater, cn.quadavan.maindriver.R.layout.popularizer_item, null, false, bindingComponent);
    }
    @Nullable
    public static PopularizerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #bind(View)}.
     */
    @Nullable
    @Deprecated
    public static PopularizerItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts whatever binding the lookup returns for this view and the popularizer_item layout
        // id.
        return (PopularizerItemBinding)bind(bindingComponent, view, cn.quadavan.maindriver.R.layout.popularizer_item);
    }
}
