/*
 * Declares the typed binding for the check-record detail layout: nineteen views exposed as public
 * final fields, plus a bindable detail map whose setter a subclass supplies. The inflate overloads
 * inflate activity_check_record_detail through inflateInternal, and bind wraps a view already
 * inflated from that layout. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.selsaza.p.dydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsaza.p.dydriver.R;

import java.util.Map;

public abstract class ActivityCheckRecordDetailBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor from the views the subclass
   * looks up, so each field refers to the same view for the whole life of the binding.
   */
  @NonNull
  public final GridView gvPhoto;

  @NonNull
  public final LinearLayout llPostpone;

  @NonNull
  public final LinearLayout llPostponeBtn;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TableRow trAdvice;

  @NonNull
  public final TableRow trChecked;

  @NonNull
  public final TableRow trPass;

  @NonNull
  public final TableRow trResult;

  @NonNull
  public final TableRow trTotal;

  @NonNull
  public final TableRow trUnChecked;

  @NonNull
  public final TableRow trUnPass;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvIsCheck;

  @NonNull
  public final TextView tvIsCheck0;

  @NonNull
  public final TextView tvIsOverTime;

  @NonNull
  public final TextView tvPostpone;

  @NonNull
  public final TextView tvPostponeStatus;

  /**
   * Holds the last map passed to setDetailMap; getDetailMap returns it as stored, and it is null
   * until a map is set.
   */
  @Bindable
  protected Map<String, Object> mDetailMap;

  /**
   * Arguments are assigned to fields strictly by position. Many parameters share a type (eleven
   * TableRows, nine TextViews), so a swap in the subclass's call would still compile and would put
   * the wrong view in a field.
   */
  protected ActivityCheckRecordDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GridView gvPhoto, LinearLayout llPostpone, LinearLayout llPostponeBtn,
      LinearLayout llRoot, TableRow trAdvice, TableRow trChecked, TableRow trPass,
      TableRow trResult, TableRow trTotal, TableRow trUnChecked, TableRow trUnPass, TextView tv1,
      TextView tv2, TextView tv3, TextView tvIsCheck, TextView tvIsCheck0, TextView tvIsOverTime,
      TextView tvPostpone, TextView tvPostponeStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvPhoto = gvPhoto;
    this.llPostpone = llPostpone;
    this.llPostponeBtn = llPostponeBtn;
    this.llRoot = llRoot;
    this.trAdvice = trAdvice;
    this.trChecked = trChecked;
    this.trPass = trPass;
    this.trResult = trResult;
    this.trTotal = trTotal;
    this.trUnChecked = trUnChecked;
    this.trUnPass = trUnPass;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvIsCheck = tvIsCheck;
    this.tvIsCheck0 = tvIsCheck0;
    this.tvIsOverTime = tvIsOverTime;
    this.tvPostpone = tvPostpone;
    this.tvPostponeStatus = tvPostponeStatus;
  }

  /**
   * Implemented by the subclass, which in this layout only stores the map.
   */
  public abstract void setDetailMap(@Nullable Map<String, Object> detailMap);

  @Nullable
  public Map<String, Object> getDetailMap() {
    return mDetailMap;
  }

  @NonNull
  public static ActivityCheckRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a root is given, it supplies the layout params, and it becomes the parent of the
    // inflated tree only when attachToRoot is true.
    return ViewDataBinding.<ActivityCheckRecordDetailBinding>inflateInternal(inflater, R.layout.activity_check_record_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned view tree has no parent.
    return ViewDataBinding.<ActivityCheckRecordDetailBinding>inflateInternal(inflater, R.layout.activity_check_record_detail, null, false, component);
  }

  public static ActivityCheckRecordDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckRecordDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from activity_check_record_detail.
    return (ActivityCheckRecordDetailBinding)bind(component, view, R.layout.activity_check_record_detail);
  }
}
