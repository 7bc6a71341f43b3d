/*
 * Declares the views of the R.layout.activity_online_taxi_info layout as public fields and holds a
 * detail map for a subclass to bind. Instances come from the static inflate and bind methods, all
 * of which resolve that layout id. The constructor stores the views in the order it receives them,
 * so a subclass has to pass them in the declared parameter order.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;
import com.selsaza.p.core.custom.FontIconView;

import java.util.Map;

public abstract class ActivityOnlineTaxiInfoBinding extends ViewDataBinding {
  @NonNull
  public final FontIconView fiv;

  @NonNull
  public final GridView gv;

  @NonNull
  public final View incl;

  @NonNull
  public final LinearLayout llAddLicense;

  @NonNull
  public final LinearLayout llOnlineTaxiRecords;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvAddLicense;

  @NonNull
  public final TextView tvAddRecord;

  @NonNull
  public final TextView tvLicenseNo;

  @Bindable
  protected Map<String, Object> mDetailMap;

  protected ActivityOnlineTaxiInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FontIconView fiv, GridView gv, View incl, LinearLayout llAddLicense,
      LinearLayout llOnlineTaxiRecords, ScrollView sv, TextView tvAddLicense, TextView tvAddRecord,
      TextView tvLicenseNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fiv = fiv;
    this.gv = gv;
    this.incl = incl;
    this.llAddLicense = llAddLicense;
    this.llOnlineTaxiRecords = llOnlineTaxiRecords;
    this.sv = sv;
    this.tvAddLicense = tvAddLicense;
    this.tvAddRecord = tvAddRecord;
    this.tvLicenseNo = tvLicenseNo;
  }

  /**
   * Left to the subclass, which decides how the map reaches the views; getDetailMap returns only
   * what was last stored, and null until then.
   */
  public abstract void setDetailMap(@Nullable Map<String, Object> detailMap);

  @Nullable
  public Map<String, Object> getDetailMap() {
    return mDetailMap;
  }

  @NonNull
  public static ActivityOnlineTaxiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; when attachToRoot is true the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineTaxiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineTaxiInfoBinding>inflateInternal(inflater, R.layout.activity_online_taxi_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnlineTaxiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller has to place the returned binding's root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineTaxiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineTaxiInfoBinding>inflateInternal(inflater, R.layout.activity_online_taxi_info, null, false, component);
  }

  public static ActivityOnlineTaxiInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineTaxiInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from that layout and casts the library's result to this type.
    return (ActivityOnlineTaxiInfoBinding)bind(component, view, R.layout.activity_online_taxi_info);
  }
}
