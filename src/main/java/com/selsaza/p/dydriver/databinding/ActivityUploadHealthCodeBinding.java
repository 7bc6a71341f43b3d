/*
 * Declares a binding for the upload-health-code layout. It holds an app bar, a collapsing toolbar
 * layout, a RecyclerView and a nested binding for an included item layout. Two bindable variables,
 * a detail map and an OnRvItemClickListener, live in protected fields whose setters a subclass
 * supplies, and the getters return the stored references. The static inflate and bind overloads
 * resolve to the library's inflateInternal or bind with R.layout.activity_upload_health_code.
 */
package com.selsaza.p.dydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsaza.p.dydriver.R;
import com.selsaza.p.core.custom.OnRvItemClickListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.Map;

public abstract class ActivityUploadHealthCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Binding of the included layout, which is set once in the constructor.
   */
  @NonNull
  public final HealthCodeItemBinding incl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @Bindable
  protected Map<String, Object> mDetailMap;

  /**
   * The last listener given to setClick, which stays null until a subclass setter stores one.
   */
  @Bindable
  protected OnRvItemClickListener mClick;

  protected ActivityUploadHealthCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, HealthCodeItemBinding incl, RecyclerView rv,
      CollapsingToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.incl = incl;
    // Registers incl as a contained binding so that the base class handles its rebinds through
    // this binding rather than on their own.
    setContainedBinding(this.incl);
    this.rv = rv;
    this.toolbarLayout = toolbarLayout;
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
  public static ActivityUploadHealthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the default component from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadHealthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUploadHealthCodeBinding>inflateInternal(inflater, R.layout.activity_upload_health_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUploadHealthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadHealthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root stays detached until the
    // caller adds it.
    return ViewDataBinding.<ActivityUploadHealthCodeBinding>inflateInternal(inflater, R.layout.activity_upload_health_code, null, false, component);
  }

  public static ActivityUploadHealthCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadHealthCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class result, which is built for this layout id.
    return (ActivityUploadHealthCodeBinding)bind(component, view, R.layout.activity_upload_health_code);
  }
}
