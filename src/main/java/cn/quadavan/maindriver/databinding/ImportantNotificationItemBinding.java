/*
 * Declares the item-map and click-listener variables for the notification list item, plus the
 * factory methods that inflate or bind its layout; the concrete subclass supplies the setters and
 * the rebinding.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import cn.quadavan.maindriver.R;

public abstract class ImportantNotificationItemBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Both fields are written by the subclass setters and read during binding and on each tap; the
   * getters only return them.
   */
  @Bindable
  protected java.util.Map<String, Object> mItemMap;
  @Bindable
  protected com.selsaza.p.core.custom.OnRvItemClickListener mClick;
  protected ImportantNotificationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setItemMap(@Nullable java.util.Map<String, Object> ItemMap);
  @Nullable
  public java.util.Map<String, Object> getItemMap() {
    return mItemMap;
  }
  public abstract void setClick(@Nullable com.selsaza.p.core.custom.OnRvItemClickListener Click);
  @Nullable
  public com.selsaza.p.core.custom.OnRvItemClickListener getClick() {
    return mClick;
  }
  @NonNull
  public static ImportantNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass the library's default component, and every inflate path
    // ends in inflateInternal with the important_notification_item layout.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ImportantNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ImportantNotificationItemBinding>inflateInternal(inflater, R.layout.important_notification_item, root, attachToRoot, component);
  }
  @NonNull
  public static ImportantNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ImportantNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the view is inflated detached.
    return androidx.databinding.ViewDataBinding.<ImportantNotificationItemBinding>inflateInternal(inflater, R.layout.important_notification_item, null, false, component);
  }
  public static ImportantNotificationItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ImportantNotificationItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view, and the cast expects that view to come from this layout.
    return (ImportantNotificationItemBinding)bind(component, view, R.layout.important_notification_item);
  }
}
