package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;

import java.util.Map;

public abstract class EditOnlineTaxiRecordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPlatNo;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TextView tvDate;

  @Bindable
  protected Map<String, Object> mItemMap;

  protected EditOnlineTaxiRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, EditText etPlatNo, LinearLayout llDate, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.etPlatNo = etPlatNo;
    this.llDate = llDate;
    this.tvDate = tvDate;
  }

  public abstract void setItemMap(@Nullable Map<String, Object> itemMap);

  @Nullable
  public Map<String, Object> getItemMap() {
    return mItemMap;
  }

  @NonNull
  public static EditOnlineTaxiRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditOnlineTaxiRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditOnlineTaxiRecordBinding>inflateInternal(inflater, R.layout.edit_online_taxi_record, root, attachToRoot, component);
  }

  @NonNull
  public static EditOnlineTaxiRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditOnlineTaxiRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditOnlineTaxiRecordBinding>inflateInternal(inflater, R.layout.edit_online_taxi_record, null, false, component);
  }

  public static EditOnlineTaxiRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditOnlineTaxiRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditOnlineTaxiRecordBinding)bind(component, view, R.layout.edit_online_taxi_record);
  }
}
