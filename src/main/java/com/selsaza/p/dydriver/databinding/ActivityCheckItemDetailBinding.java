/*
 * Declares the typed binding for the check-item detail layout: two photo grids exposed as final
 * fields and a bindable detail map whose setter a subclass supplies. The inflate overloads inflate
 * activity_check_item_detail through inflateInternal, and bind wraps a view already inflated from
 * that layout. Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.selsaza.p.dydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsaza.p.dydriver.R;

import java.util.Map;

public abstract class ActivityCheckItemDetailBinding extends ViewDataBinding {
  @NonNull
  public final GridView gvPhoto;

  @NonNull
  public final GridView gvPhoto2;

  /**
   * Holds the last map given to setDetailMap; getDetailMap returns it as stored, and it is null
   * until a map is set.
   */
  @Bindable
  protected Map<String, Object> mDetailMap;

  protected ActivityCheckItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gvPhoto, GridView gvPhoto2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvPhoto = gvPhoto;
    this.gvPhoto2 = gvPhoto2;
  }

  /**
   * Implemented by the subclass, which stores the map and schedules a rebind so the views pick up
   * its values.
   */
  public abstract void setDetailMap(@Nullable Map<String, Object> detailMap);

  @Nullable
  public Map<String, Object> getDetailMap() {
    return mDetailMap;
  }

  @NonNull
  public static ActivityCheckItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a root is given, it supplies the layout params, and it becomes the parent of the
    // inflated tree only when attachToRoot is true.
    return ViewDataBinding.<ActivityCheckItemDetailBinding>inflateInternal(inflater, R.layout.activity_check_item_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned view tree has no parent.
    return ViewDataBinding.<ActivityCheckItemDetailBinding>inflateInternal(inflater, R.layout.activity_check_item_detail, null, false, component);
  }

  public static ActivityCheckItemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from activity_check_item_detail.
    return (ActivityCheckItemDetailBinding)bind(component, view, R.layout.activity_check_item_detail);
  }
}
