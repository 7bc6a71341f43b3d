/*
 * Exposes the gv grid and the incl view of activity_driving_permit_info, together with a bindable
 * string-keyed map, and supplies the static factories that inflate or bind that layout. Factories
 * without a component argument forward DataBindingUtil.getDefaultComponent() to the overloads that
 * take one, and those overloads pass the layout id to ViewDataBinding. The subclass implements
 * setDetailMap and decides how entries reach the views; this class only keeps the map for
 * getDetailMap.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;

import java.util.Map;

public abstract class ActivityDrivingPermitInfoBinding extends ViewDataBinding {
  @NonNull
  public final GridView gv;

  @NonNull
  public final View incl;

  /**
   * Null until setDetailMap stores a map.
   */
  @Bindable
  protected Map<String, Object> mDetailMap;

  /**
   * gv and incl arrive already resolved from the layout by the subclass, in that parameter order.
   */
  protected ActivityDrivingPermitInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GridView gv, View incl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gv = gv;
    this.incl = incl;
  }

  public abstract void setDetailMap(@Nullable Map<String, Object> detailMap);

  @Nullable
  public Map<String, Object> getDetailMap() {
    return mDetailMap;
  }

  @NonNull
  public static ActivityDrivingPermitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivingPermitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrivingPermitInfoBinding>inflateInternal(inflater, R.layout.activity_driving_permit_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrivingPermitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivingPermitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached and the caller adds it to a
    // container itself.
    return ViewDataBinding.<ActivityDrivingPermitInfoBinding>inflateInternal(inflater, R.layout.activity_driving_permit_info, null, false, component);
  }

  public static ActivityDrivingPermitInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrivingPermitInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of activity_driving_permit_info.
    return (ActivityDrivingPermitInfoBinding)bind(component, view, R.layout.activity_driving_permit_info);
  }
}
