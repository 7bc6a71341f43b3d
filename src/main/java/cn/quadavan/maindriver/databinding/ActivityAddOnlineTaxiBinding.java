/*
 * Declares the view references and the bindable detail map for the add-online-taxi layout, while
 * the binding logic that pushes map values into the views belongs to a subclass implementing
 * setDetailMap. The inflate overloads create the layout R.layout.activity_add_online_taxi through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that was already inflated.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). Callers reach
 * views through the public final fields and supply data with setDetailMap.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;

import java.util.Map;

/**
 * This class is abstract because setDetailMap has no body here; instances come from inflate or
 * bind, which return the concrete binding for this layout.
 */
public abstract class ActivityAddOnlineTaxiBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAuthority;

  @NonNull
  public final EditText etLicenseNo;

  @NonNull
  public final EditText etName;

  @NonNull
  public final GridView gvNegative;

  @NonNull
  public final GridView gvPositive;

  @NonNull
  public final View incl;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llFirstLicenseDate;

  @NonNull
  public final LinearLayout llGetLicenseDate;

  @NonNull
  public final LinearLayout llIsCruiseDriver;

  @NonNull
  public final LinearLayout llIsCruiseDriverN;

  @NonNull
  public final LinearLayout llIsCruiseDriverY;

  @NonNull
  public final LinearLayout llIsFullTime;

  @NonNull
  public final LinearLayout llIsFullTimeN;

  @NonNull
  public final LinearLayout llIsFullTimeY;

  @NonNull
  public final LinearLayout llIsInBlackList;

  @NonNull
  public final LinearLayout llIsInBlackListN;

  @NonNull
  public final LinearLayout llIsInBlackListY;

  @NonNull
  public final LinearLayout llLicenseType;

  @NonNull
  public final LinearLayout llOnlineTaxiRecords;

  @NonNull
  public final LinearLayout llPCD;

  @NonNull
  public final LinearLayout llReportDate;

  @NonNull
  public final LinearLayout llServiceType;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llValidityEnd;

  @NonNull
  public final LinearLayout llValidityHTEnd;

  @NonNull
  public final LinearLayout llValidityHTStart;

  @NonNull
  public final LinearLayout llValidityStart;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvFirstLicenseDate;

  @NonNull
  public final TextView tvGetLicenseDate;

  @NonNull
  public final TextView tvIsFullTime;

  @NonNull
  public final TextView tvPCD;

  @NonNull
  public final TextView tvReportDate;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvServiceType;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvValidityEnd;

  @NonNull
  public final TextView tvValidityHTEnd;

  @NonNull
  public final TextView tvValidityHTStart;

  @NonNull
  public final TextView tvValidityStart;

  @Bindable
  protected Map<String, Object> mDetailMap;

  /**
   * The views arrive already resolved, and each is stored once in its final field.
   * _localFieldCount tells the base class how many observable fields the subclass will track.
   */
  protected ActivityAddOnlineTaxiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAuthority, EditText etLicenseNo, EditText etName, GridView gvNegative,
      GridView gvPositive, View incl, LinearLayout llCompany, LinearLayout llFirstLicenseDate,
      LinearLayout llGetLicenseDate, LinearLayout llIsCruiseDriver, LinearLayout llIsCruiseDriverN,
      LinearLayout llIsCruiseDriverY, LinearLayout llIsFullTime, LinearLayout llIsFullTimeN,
      LinearLayout llIsFullTimeY, LinearLayout llIsInBlackList, LinearLayout llIsInBlackListN,
      LinearLayout llIsInBlackListY, LinearLayout llLicenseType,
      LinearLayout llOnlineTaxiRecords, LinearLayout llPCD, LinearLayout llReportDate,
      LinearLayout llServiceType, LinearLayout llSex, LinearLayout llValidityEnd,
      LinearLayout llValidityHTEnd, LinearLayout llValidityHTStart,
      LinearLayout llValidityStart, ConstraintLayout root, ScrollView sv, TextView tvCompany,
      TextView tvFirstLicenseDate, TextView tvGetLicenseDate, TextView tvIsFullTime,
      TextView tvPCD, TextView tvReportDate, TextView tvSave, TextView tvServiceType,
      TextView tvSex, TextView tvValidityEnd, TextView tvValidityHTEnd, TextView tvValidityHTStart,
      TextView tvValidityStart) {
    // The base class must be constructed first, and only then are the final view fields assigned.
    // None of them is checked for null here despite the @NonNull annotations.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAuthority = etAuthority;
    this.etLicenseNo = etLicenseNo;
    this.etName = etName;
    this.gvNegative = gvNegative;
    this.gvPositive = gvPositive;
    this.incl = incl;
    this.llCompany = llCompany;
    this.llFirstLicenseDate = llFirstLicenseDate;
    this.llGetLicenseDate = llGetLicenseDate;
    this.llIsCruiseDriver = llIsCruiseDriver;
    this.llIsCruiseDriverN = llIsCruiseDriverN;
    this.llIsCruiseDriverY = llIsCruiseDriverY;
    this.llIsFullTime = llIsFullTime;
    this.llIsFullTimeN = llIsFullTimeN;
    this.llIsFullTimeY = llIsFullTimeY;
    this.llIsInBlackList = llIsInBlackList;
    this.llIsInBlackListN = llIsInBlackListN;
    this.llIsInBlackListY = llIsInBlackListY;
    this.llLicenseType = llLicenseType;
    this.llOnlineTaxiRecords = llOnlineTaxiRecords;
    this.llPCD = llPCD;
    this.llReportDate = llReportDate;
    this.llServiceType = llServiceType;
    this.llSex = llSex;
    this.llValidityEnd = llValidityEnd;
    this.llValidityHTEnd = llValidityHTEnd;
    this.llValidityHTStart = llValidityHTStart;
    this.llValidityStart = llValidityStart;
    this.root = root;
    this.sv = sv;
    this.tvCompany = tvCompany;
    this.tvFirstLicenseDate = tvFirstLicenseDate;
    this.tvGetLicenseDate = tvGetLicenseDate;
    this.tvIsFullTime = tvIsFullTime;
    this.tvPCD = tvPCD;
    this.tvReportDate = tvReportDate;
    this.tvSave = tvSave;
    this.tvServiceType = tvServiceType;
    this.tvSex = tvSex;
    this.tvValidityEnd = tvValidityEnd;
    this.tvValidityHTEnd = tvValidityHTEnd;
    this.tvValidityHTStart = tvValidityHTStart;
    this.tvValidityStart = tvValidityStart;
  }

  /**
   * Callers supply data here. mDetailMap is protected, so code outside the package and the
   * subclasses can only read it through getDetailMap.
   */
  public abstract void setDetailMap(@Nullable Map<String, Object> DetailMap);

  @Nullable
  public Map<String, Object> getDetailMap() {
    // This returns the stored reference as is, so changing entries through it changes the map the
    // binding holds.
    return mDetailMap;
  }

  @NonNull
  public static ActivityAddOnlineTaxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component. attachToRoot keeps its LayoutInflater meaning: when true,
    // the new view is added to root, and when false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @Deprecated
  @NonNull
  public static ActivityAddOnlineTaxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout resource and returns the binding created for it,
    // typed as this class.
    return ViewDataBinding.<ActivityAddOnlineTaxiBinding>inflateInternal(inflater, R.layout.activity_add_online_taxi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddOnlineTaxiBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with the default component to the overload below, which inflates with a null
    // parent, so the view starts unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @Deprecated
  @NonNull
  public static ActivityAddOnlineTaxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned without being added
    // anywhere and without parent layout parameters.
    return ViewDataBinding.<ActivityAddOnlineTaxiBinding>inflateInternal(inflater, R.layout.activity_add_online_taxi, null, false, component);
  }

  public static ActivityAddOnlineTaxiBinding bind(@NonNull View view) {
    // This is for a view already inflated from this layout, and it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @Deprecated
  public static ActivityAddOnlineTaxiBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so the view passed in must be the root of an
    // activity_add_online_taxi layout.
    return (ActivityAddOnlineTaxiBinding)bind(component, view, R.layout.activity_add_online_taxi);
  }
}
