package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;

import java.util.Map;

public abstract class ActivityInsuranceInfoBinding extends ViewDataBinding {
  @NonNull
  public final GridView gvPhoto;

  @NonNull
  public final LinearLayout llNSV;

  @Bindable
  protected Map<String, Object> mDetailMap;

  protected ActivityInsuranceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gvPhoto, LinearLayout llNSV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvPhoto = gvPhoto;
    this.llNSV = llNSV;
  }

  public abstract void setDetailMap(@Nullable Map<String, Object> detailMap);

  @Nullable
  public Map<String, Object> getDetailMap() {
    return mDetailMap;
  }

  @NonNull
  public static ActivityInsuranceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInsuranceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInsuranceInfoBinding>inflateInternal(inflater, R.layout.activity_insurance_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInsuranceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInsuranceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInsuranceInfoBinding>inflateInternal(inflater, R.layout.activity_insurance_info, null, false, component);
  }

  public static ActivityInsuranceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInsuranceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInsuranceInfoBinding)bind(component, view, R.layout.activity_insurance_info);
  }
}
