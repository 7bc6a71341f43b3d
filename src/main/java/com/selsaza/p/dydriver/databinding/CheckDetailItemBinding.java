/*
 * Declares the binding for the check_detail_item layout, holding an item map and a row click
 * listener as bindable fields whose setters a subclass implements. Static factories inflate that
 * layout or bind an existing view to it; the overloads without a component use DataBindingUtil's
 * default component and delegate to those that take one.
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

public abstract class CheckDetailItemBinding extends ViewDataBinding {
  @Bindable
  protected Map<String, Object> mItemMap;

  @Bindable
  protected OnRvItemClickListener mClick;

  /**
   * The local field count is passed straight to ViewDataBinding.
   */
  protected CheckDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemMap(@Nullable Map<String, Object> itemMap);

  @Nullable
  public Map<String, Object> getItemMap() {
    // Returns the map last stored by the subclass setter, or null before any call.
    return mItemMap;
  }

  public abstract void setClick(@Nullable OnRvItemClickListener click);

  @Nullable
  public OnRvItemClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static CheckDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckDetailItemBinding>inflateInternal(inflater, R.layout.check_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static CheckDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view to
    // a hierarchy.
    return ViewDataBinding.<CheckDetailItemBinding>inflateInternal(inflater, R.layout.check_detail_item, null, false, component);
  }

  public static CheckDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a check_detail_item layout for this cast to hold.
    return (CheckDetailItemBinding)bind(component, view, R.layout.check_detail_item);
  }
}
