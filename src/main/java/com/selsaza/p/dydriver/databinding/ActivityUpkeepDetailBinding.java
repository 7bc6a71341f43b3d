package com.selsaza.p.dydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsaza.p.dydriver.R;

import java.util.Map;

public abstract class ActivityUpkeepDetailBinding extends ViewDataBinding {
  @NonNull
  public final GridView gv;

  @NonNull
  public final ListView lv;

  @NonNull
  public final TextView tvPlatNo;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  protected Map<String, Object> mDetailMap;

  protected ActivityUpkeepDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gv, ListView lv, TextView tvPlatNo, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gv = gv;
    this.lv = lv;
    this.tvPlatNo = tvPlatNo;
    this.tvStatus = tvStatus;
  }

  public abstract void setDetailMap(@Nullable Map<String, Object> detailMap);

  @Nullable
  public Map<String, Object> getDetailMap() {
    return mDetailMap;
  }

  @NonNull
  public static ActivityUpkeepDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpkeepDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpkeepDetailBinding>inflateInternal(inflater, R.layout.activity_upkeep_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpkeepDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpkeepDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpkeepDetailBinding>inflateInternal(inflater, R.layout.activity_upkeep_detail, null, false, component);
  }

  public static ActivityUpkeepDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpkeepDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUpkeepDetailBinding)bind(component, view, R.layout.activity_upkeep_detail);
  }
}
