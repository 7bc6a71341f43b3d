/*
 * Declares the binding for the activity_check_detail layout: it holds the gvPhoto grid and two
 * bindable variables, a detail map and an OnRvItemClickListener, whose setters a subclass must
 * implement. The getters return whatever a setter last stored, or null. Every static inflate and
 * bind overload resolves R.layout.activity_check_detail through ViewDataBinding, using
 * DataBindingUtil's default component when none is given.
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

import com.selsaza.p.core.custom.OnRvItemClickListener;
import com.selsaza.p.dydriver.R;

import java.util.Map;

public abstract class ActivityCheckDetailBinding extends ViewDataBinding {
  @NonNull
  public final GridView gvPhoto;

  // variables
  @Bindable
  protected Map<String, Object> mDetailMap;

  /**
   * Listener stored by setClick; this class only holds it and returns it from getClick.
   */
  @Bindable
  protected OnRvItemClickListener mClick;

  protected ActivityCheckDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull GridView gvPhoto) {
    // _localFieldCount is the number of observable fields the superclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.gvPhoto = gvPhoto;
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
  public static ActivityCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to this type holds only if the layout maps to a subclass of this binding.
    return ViewDataBinding.<ActivityCheckDetailBinding>inflateInternal(inflater, R.layout.activity_check_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached and gets no parent
    // layout params.
    return ViewDataBinding.<ActivityCheckDetailBinding>inflateInternal(inflater, R.layout.activity_check_detail, null, false, component);
  }

  @NonNull
  public static ActivityCheckDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_check_detail layout for the cast to hold.
    return (ActivityCheckDetailBinding)bind(component, view, R.layout.activity_check_detail);
  }
}
