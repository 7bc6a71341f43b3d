/*
 * Declares the binding type for the pop_print_order layout. It exposes six views by their ids and
 * a string-keyed detail map as its one bindable variable. The inflate and bind factories pass the
 * layout id to ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no component is
 * given. A concrete subclass implements setDetailMap to store the map that getDetailMap returns.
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

import com.selsaza.p.core.custom.FontIconView;
import com.selsaza.p.dydriver.R;

import java.util.Map;

public abstract class PopPrintOrderBinding extends ViewDataBinding {
  @NonNull
  public final FontIconView fivClose;

  @NonNull
  public final LinearLayout llSendInfo;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final TextView tvLabelJi;

  @NonNull
  public final TextView tvLabelShou;

  @NonNull
  public final TextView tvPrint;

  /**
   * Stays null until a subclass's setDetailMap assigns it; getDetailMap returns it as stored.
   */
  @Bindable
  protected Map<String, Object> mDetailMap;

  /**
   * The view fields are final and are set once here from the arguments, so callers can use them
   * directly without looking the views up.
   */
  protected PopPrintOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontIconView fivClose, LinearLayout llSendInfo, TextView tvDisconnect, TextView tvLabelJi,
      TextView tvLabelShou, TextView tvPrint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fivClose = fivClose;
    this.llSendInfo = llSendInfo;
    this.tvDisconnect = tvDisconnect;
    this.tvLabelJi = tvLabelJi;
    this.tvLabelShou = tvLabelShou;
    this.tvPrint = tvPrint;
  }

  public abstract void setDetailMap(@Nullable Map<String, Object> detailMap);

  @Nullable
  public Map<String, Object> getDetailMap() {
    return mDetailMap;
  }

  @NonNull
  public static PopPrintOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPrintOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // the layout parameters.
    return ViewDataBinding.<PopPrintOrderBinding>inflateInternal(inflater, R.layout.pop_print_order, root, attachToRoot, component);
  }

  @NonNull
  public static PopPrintOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPrintOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view is detached and the caller must add it.
    return ViewDataBinding.<PopPrintOrderBinding>inflateInternal(inflater, R.layout.pop_print_order, null, false, component);
  }

  public static PopPrintOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopPrintOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from pop_print_order, so the binding for it is of
    // this type.
    return (PopPrintOrderBinding)bind(component, view, R.layout.pop_print_order);
  }
}
