/*
 * Declares the typed binding for the address distribution layout. It exposes the map view and a
 * bindable detail map. The static inflate and bind methods create the concrete binding through the
 * data binding library, using either the default component or one passed in. Storing a new detail
 * map and triggering a rebind are left to the subclass through the abstract setter.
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

import com.baidu.mapapi.map.TextureMapView;

import java.util.Map;

public abstract class ActivityAddressDistributionBinding extends ViewDataBinding {
  @NonNull
  public final TextureMapView mapView;

  @Bindable
  protected Map<String, Object> mDetailMap;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the map view is
   * resolved by the subclass and passed in.
   */
  protected ActivityAddressDistributionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextureMapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
  }

  public abstract void setDetailMap(@Nullable Map<String, Object> detailMap);

  @Nullable
  public Map<String, Object> getDetailMap() {
    return mDetailMap;
  }

  @NonNull
  public static ActivityAddressDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component; the others pass DataBindingUtil's default
   * component.
   */
  @NonNull
  @Deprecated
  public static ActivityAddressDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressDistributionBinding>inflateInternal(inflater, R.layout.activity_address_distribution, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressDistributionBinding>inflateInternal(inflater, R.layout.activity_address_distribution, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_address_distribution instead of inflating a new
   * one.
   */
  @NonNull
  public static ActivityAddressDistributionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressDistributionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAddressDistributionBinding)bind(component, view, R.layout.activity_address_distribution);
  }
}
