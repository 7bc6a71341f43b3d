/*
 * Declares the binding for the activity_accident_contact layout: it holds the llContacts, llTabs
 * and tvCopy views and a bindable detail map whose setter a subclass must supply. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_accident_contact. Overloads called without a component use DataBindingUtil's
 * default component.
 */
package com.selsaza.p.dydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsaza.p.dydriver.R;

import java.util.Map;

public abstract class ActivityAccidentContactBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContacts;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final TextView tvCopy;

  // variables
  @Bindable
  protected Map<String, Object> mDetailMap;

  protected ActivityAccidentContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull LinearLayout llContacts, @NonNull LinearLayout llTabs,
      @NonNull TextView tvCopy) {
    // _localFieldCount sizes the superclass's tracking of observable fields; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.llContacts = llContacts;
    this.llTabs = llTabs;
    this.tvCopy = tvCopy;
  }

  public abstract void setDetailMap(@Nullable Map<String, Object> detailMap);

  @Nullable
  public Map<String, Object> getDetailMap() {
    return mDetailMap;
  }

  @NonNull
  public static ActivityAccidentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, so the caller decides whether the new view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccidentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so the layout must map to a subclass of this binding.
    return ViewDataBinding.<ActivityAccidentContactBinding>inflateInternal(inflater, R.layout.activity_accident_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccidentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccidentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is returned detached and no parent
    // layout params are applied.
    return ViewDataBinding.<ActivityAccidentContactBinding>inflateInternal(inflater, R.layout.activity_accident_contact, null, false, component);
  }

  @NonNull
  public static ActivityAccidentContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccidentContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_accident_contact layout for the cast to
    // hold.
    return (ActivityAccidentContactBinding)bind(component, view, R.layout.activity_accident_contact);
  }
}
