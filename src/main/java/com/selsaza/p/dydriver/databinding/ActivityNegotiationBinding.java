/*
 * Abstract binding for the negotiation layout that exposes an image view and a pay text view and
 * holds a bindable detail map, which a subclass applies in setDetailMap. The static inflate and
 * bind methods create or attach a binding for the activity_negotiation layout. The shorter
 * overloads supply the default binding component.
 */
package com.selsaza.p.dydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsaza.p.dydriver.R;

import java.util.Map;

public abstract class ActivityNegotiationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvPay;

  @Bindable
  protected Map<String, Object> mDetailMap;

  /**
   * The views arrive already looked up by the subclass; _localFieldCount is the number of
   * observable fields that the subclass tracks.
   */
  protected ActivityNegotiationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView tvPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tvPay = tvPay;
  }

  public abstract void setDetailMap(@Nullable Map<String, Object> DetailMap);

  @Nullable
  public Map<String, Object> getDetailMap() {
    return mDetailMap;
  }

  @NonNull
  public static ActivityNegotiationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityNegotiationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; attachToRoot decides whether the view is added
    // to root, as with LayoutInflater.
    return ViewDataBinding.<ActivityNegotiationBinding>inflateInternal(inflater, R.layout.activity_negotiation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNegotiationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityNegotiationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityNegotiationBinding>inflateInternal(inflater, R.layout.activity_negotiation, null, false, component);
  }

  public static ActivityNegotiationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityNegotiationBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout instead of inflating a new
    // one.
    return (ActivityNegotiationBinding)bind(component, view, R.layout.activity_negotiation);
  }
}
