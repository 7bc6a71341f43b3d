/*
 * Declares the typed binding for the bind_car_item layout, with two bindable variables: a click
 * listener and a string-keyed item map. It provides getters for both and abstract setters, which
 * the implementation also uses to schedule view updates. The static inflate and bind methods route
 * to ViewDataBinding.inflateInternal or bind with R.layout.bind_car_item, and they fill in
 * DataBindingUtil's default component when the caller passes none.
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

import cn.quadavan.maindriver.R;
import com.selsaza.p.core.custom.OnRvItemClickListener;

import java.util.Map;

public abstract class BindCarItemBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected OnRvItemClickListener mClick;
  @Bindable
  protected Map<String, Object> mItemMap;

  protected BindCarItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public OnRvItemClickListener getClick() {
    return mClick;
  }

  public abstract void setClick(@NonNull OnRvItemClickListener click);

  public Map<String, Object> getItemMap() {
    return mItemMap;
  }

  public abstract void setItemMap(@NonNull Map<String, Object> itemMap);

  @NonNull
  public static BindCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both overloads inflate the same layout the same
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BindCarItemBinding>inflateInternal(inflater, R.layout.bind_car_item, root, attachToRoot, component);
  }

  @NonNull
  public static BindCarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is not attached anywhere, so
    // the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<BindCarItemBinding>inflateInternal(inflater, R.layout.bind_car_item, null, false, component);
  }

  @NonNull
  public static BindCarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindCarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the bind_car_item layout, and the result is cast to this type.
    return (BindCarItemBinding)bind(component, view, R.layout.bind_car_item);
  }
}
