/*
 * Declares the binding type for the important_notification_item layout. It holds a row click
 * listener and a string-keyed item map as bindable variables, and offers static inflate and bind
 * factories. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its component overload, which hands the layout id to
 * ViewDataBinding. The concrete subclass supplies the setters, which store the values that the
 * getters read back.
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

public abstract class ImportantNotificationItemBinding extends ViewDataBinding {
  @Bindable
  protected OnRvItemClickListener mClick;

  @Bindable
  protected Map<String, Object> mItemMap;

  protected ImportantNotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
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
  public static ImportantNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImportantNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and binds it in one step. When attachToRoot is true, the new view is
    // added to root.
    return ViewDataBinding.<ImportantNotificationItemBinding>inflateInternal(inflater, R.layout.important_notification_item, root, attachToRoot, component);
  }

  @NonNull
  public static ImportantNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImportantNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached anywhere and the
    // caller must add it.
    return ViewDataBinding.<ImportantNotificationItemBinding>inflateInternal(inflater, R.layout.important_notification_item, null, false, component);
  }

  public static ImportantNotificationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImportantNotificationItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from important_notification_item, so the binding
    // found or created for it is of this type.
    return (ImportantNotificationItemBinding)bind(component, view, R.layout.important_notification_item);
  }
}
