/*
 * Declares the binding for the activity_transportation_license layout. It exposes the GridView
 * gvPhoto, holds the bindable mDetailMap, and leaves setDetailMap to a subclass that fills the
 * views. The static inflate overloads build the binding from the layout through
 * ViewDataBinding.inflateInternal. The bind overloads attach it to an existing view, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityTransportationLicenseBinding extends ViewDataBinding {
  @NonNull
  public final GridView gvPhoto;

  /**
   * Bindable map returned by getDetailMap as stored; only the subclass setter assigns it.
   */
  @Bindable
  protected Map<java.lang.String, java.lang.Object> mDetailMap;

  /**
   * The subclass supplies gvPhoto already cast from its bindings array.
   */
  protected ActivityTransportationLicenseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GridView gvPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvPhoto = gvPhoto;
  }

  public abstract void setDetailMap(@Nullable Map<java.lang.String, java.lang.Object> detailMap);

  @Nullable
  public Map<java.lang.String, java.lang.Object> getDetailMap() {
    return mDetailMap;
  }

  /**
   * root may be null. attachToRoot decides whether the inflated layout is added to it.
   */
  @NonNull
  public static ActivityTransportationLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransportationLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransportationLicenseBinding>inflateInternal(inflater, R.layout.activity_transportation_license, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransportationLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransportationLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTransportationLicenseBinding>inflateInternal(inflater, R.layout.activity_transportation_license, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated activity_transportation_license layout.
   */
  public static ActivityTransportationLicenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransportationLicenseBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityTransportationLicenseBinding)bind(component, view, R.layout.activity_transportation_license);
  }
}
