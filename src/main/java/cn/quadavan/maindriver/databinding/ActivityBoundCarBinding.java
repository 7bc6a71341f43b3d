package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;

import java.util.Map;

public abstract class ActivityBoundCarBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvReadDesc;

  @NonNull
  public final TextView tvUnbind;

  @Bindable
  protected Map<String, Object> mDetailMap;

  protected ActivityBoundCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvReadDesc, TextView tvUnbind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvReadDesc = tvReadDesc;
    this.tvUnbind = tvUnbind;
  }

  public abstract void setDetailMap(@Nullable Map<String, Object> detailMap);

  @Nullable
  public Map<String, Object> getDetailMap() {
    return mDetailMap;
  }

  @NonNull
  public static ActivityBoundCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoundCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBoundCarBinding>inflateInternal(inflater, R.layout.activity_bound_car, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBoundCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoundCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBoundCarBinding>inflateInternal(inflater, R.layout.activity_bound_car, null, false, component);
  }

  public static ActivityBoundCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBoundCarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBoundCarBinding)bind(component, view, R.layout.activity_bound_car);
  }
}
