package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;
import com.selsaza.p.core.custom.OnRvItemClickListener;

import java.util.Map;

public abstract class ActivityContactPassengerBinding extends ViewDataBinding {
  @NonNull
  public final ListView lv;

  @NonNull
  public final TextView tvSendMsg;

  @Bindable
  protected Map<String, Object> mDetailMap;

  @Bindable
  protected OnRvItemClickListener mClick;

  protected ActivityContactPassengerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView lv, TextView tvSendMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lv = lv;
    this.tvSendMsg = tvSendMsg;
  }

  public abstract void setDetailMap(@Nullable Map<String, Object> detailMap);

  @Nullable
  public Map<String, Object> getDetailMap() {
    return mDetailMap;
  }

  public abstract void setClick(@Nullable OnRvItemClickListener click);

  @Nullable
  public OnRvItemClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityContactPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactPassengerBinding>inflateInternal(inflater, R.layout.activity_contact_passenger, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContactPassengerBinding>inflateInternal(inflater, R.layout.activity_contact_passenger, null, false, component);
  }

  public static ActivityContactPassengerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactPassengerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityContactPassengerBinding)bind(component, view, R.layout.activity_contact_passenger);
  }
}
