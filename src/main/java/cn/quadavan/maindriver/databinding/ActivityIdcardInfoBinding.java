package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;

import java.util.Map;

public abstract class ActivityIdcardInfoBinding extends ViewDataBinding {
  @NonNull
  public final GridView gvPhoto;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvEdit;

  @Bindable
  protected Map<String, Object> mDetailMap;

  protected ActivityIdcardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gvPhoto, ScrollView sv, TextView tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvPhoto = gvPhoto;
    this.sv = sv;
    this.tvEdit = tvEdit;
  }

  public abstract void setDetailMap(@Nullable Map<String, Object> detailMap);

  @Nullable
  public Map<String, Object> getDetailMap() {
    return mDetailMap;
  }

  @NonNull
  public static ActivityIdcardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdcardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIdcardInfoBinding>inflateInternal(inflater, R.layout.activity_idcard_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIdcardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdcardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIdcardInfoBinding>inflateInternal(inflater, R.layout.activity_idcard_info, null, false, component);
  }

  public static ActivityIdcardInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdcardInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIdcardInfoBinding)bind(component, view, R.layout.activity_idcard_info);
  }
}
