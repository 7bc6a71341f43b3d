/*
 * Holds typed references to the views of the driver health code layout and the bindable map whose
 * entries drive them. It also offers static factories that either inflate that layout or bind an
 * already inflated root view. Each factory without a component argument passes the default binding
 * component to its deprecated counterpart, which hands the layout resource to the data binding
 * runtime.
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

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.selsaza.p.dydriver.R;

import java.util.Map;

public abstract class ActivityDrivierHealthCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHealthCode;

  @NonNull
  public final ImageView ivXcCode;

  @NonNull
  public final NumberProgressBar npbHealthCode;

  @NonNull
  public final NumberProgressBar npbXcCode;

  @NonNull
  public final TextView tvHealthCode;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvXcCode;

  /**
   * Assigned only through the concrete setDetailMap and read back by getDetailMap and the binding
   * pass, so its entries decide what the images, progress bars, hint and temperature field show.
   */
  @Bindable
  protected Map<String, Object> mDetailMap;

  protected ActivityDrivierHealthCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHealthCode, ImageView ivXcCode,
      NumberProgressBar npbHealthCode, NumberProgressBar npbXcCode, TextView tvHealthCode,
      TextView tvSubmit, TextView tvXcCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHealthCode = ivHealthCode;
    this.ivXcCode = ivXcCode;
    this.npbHealthCode = npbHealthCode;
    this.npbXcCode = npbXcCode;
    this.tvHealthCode = tvHealthCode;
    this.tvSubmit = tvSubmit;
    this.tvXcCode = tvXcCode;
  }

  /**
   * The concrete binding stores the map, marks it changed and schedules a rebind; with null, the
   * next pass reads no entries and every derived value starts from null.
   */
  public abstract void setDetailMap(@Nullable Map<String, Object> detailMap);

  @Nullable
  public Map<String, Object> getDetailMap() {
    return mDetailMap;
  }

  @NonNull
  public static ActivityDrivierHealthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pick one; with attachToRoot true the
    // inflated root is added to root as its child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivierHealthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates this layout and builds the binding registered for it, so the result is
    // always the concrete subclass for this layout id.
    return ViewDataBinding.<ActivityDrivierHealthCodeBinding>inflateInternal(inflater, R.layout.activity_drivier_health_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrivierHealthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivierHealthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root gets no parent layout params and stays detached until
    // the caller adds it.
    return ViewDataBinding.<ActivityDrivierHealthCodeBinding>inflateInternal(inflater, R.layout.activity_drivier_health_code, null, false, component);
  }

  public static ActivityDrivierHealthCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrivierHealthCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from this layout, since the runtime chooses the binding
    // class from the layout id together with the view's tag.
    return (ActivityDrivierHealthCodeBinding)bind(component, view, R.layout.activity_drivier_health_code);
  }
}
