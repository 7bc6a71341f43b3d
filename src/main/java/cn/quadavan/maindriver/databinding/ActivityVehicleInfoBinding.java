/*
 * Declares the view holder for the activity_vehicle_info layout: nine LinearLayout fields plus a
 * string-keyed map variable. Instances come from the static inflate overloads, which inflate that
 * layout, or from bind on a view that is already inflated. Overloads without a component pass
 * DataBindingUtil's default component. Storing the map is left to subclasses through setDetailMap,
 * while getDetailMap returns whatever was last stored.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;

import java.util.Map;

public abstract class ActivityVehicleInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llInsurance;

  @NonNull
  public final LinearLayout llMaintain;

  @NonNull
  public final LinearLayout llRegisterBook;

  @NonNull
  public final LinearLayout llRepair;

  @NonNull
  public final LinearLayout llRunLicense;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final LinearLayout llTransportationLicense;

  @NonNull
  public final LinearLayout llViolation;

  @Bindable
  protected Map<String, Object> mDetailMap;

  /**
   * Subclasses pass in the views they found in the layout. Each one is stored once in a final
   * field and never reassigned.
   */
  protected ActivityVehicleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCheck, LinearLayout llInsurance, LinearLayout llMaintain,
      LinearLayout llRegisterBook, LinearLayout llRepair, LinearLayout llRunLicense,
      LinearLayout llTask, LinearLayout llTransportationLicense, LinearLayout llViolation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCheck = llCheck;
    this.llInsurance = llInsurance;
    this.llMaintain = llMaintain;
    this.llRegisterBook = llRegisterBook;
    this.llRepair = llRepair;
    this.llRunLicense = llRunLicense;
    this.llTask = llTask;
    this.llTransportationLicense = llTransportationLicense;
    this.llViolation = llViolation;
  }

  /**
   * Subclasses decide how a new map is stored and when the views refresh.
   */
  public abstract void setDetailMap(@Nullable Map<String, Object> detailMap);

  @Nullable
  public Map<String, Object> getDetailMap() {
    return mDetailMap;
  }

  @NonNull
  public static ActivityVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVehicleInfoBinding>inflateInternal(inflater, R.layout.activity_vehicle_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is left unattached.
    return ViewDataBinding.<ActivityVehicleInfoBinding>inflateInternal(inflater, R.layout.activity_vehicle_info, null, false, component);
  }

  public static ActivityVehicleInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVehicleInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under the fixed layout id and casts it to this type.
    return (ActivityVehicleInfoBinding)bind(component, view, R.layout.activity_vehicle_info);
  }
}
