/*
 * Declares the view references and the bindable detail map for the activity_add_driving_permit
 * layout, and leaves setDetailMap to a subclass that turns map changes into rebinds. Callers get
 * an instance through the static inflate or bind factories. Each factory ends in ViewDataBinding,
 * using either a supplied component or DataBindingUtil's default one. The public view fields are
 * final and set once in the constructor, and getDetailMap returns whatever the subclass last
 * stored.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;
import com.selsaza.p.core.custom.FontIconView;

import java.util.Map;

public abstract class ActivityAddDrivingPermitBinding extends ViewDataBinding {
  @NonNull
  public final EditText etGroupLine;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPlatNo;

  @NonNull
  public final EditText etRemark;

  /**
   * Typed as FontIconView, so the view in the layout at this position must be that class for the
   * subclass's constructor cast to succeed.
   */
  @NonNull
  public final FontIconView fivClear;

  @NonNull
  public final GridView gvNegative;

  @NonNull
  public final GridView gvPositive;

  /**
   * Held only as a plain View, so only View methods are available on it here.
   */
  @NonNull
  public final View incl;

  @NonNull
  public final LinearLayout llChecker;

  @NonNull
  public final LinearLayout llGroupLines;

  @NonNull
  public final LinearLayout llLicenseType;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llValidity;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvChecker;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvValidityDate;

  @Bindable
  protected Map<String, Object> mDetailMap;

  /**
   * Stores the views in the order given, so the subclass must pass them in exactly this parameter
   * order; _localFieldCount is the number of observable fields it tracks.
   */
  protected ActivityAddDrivingPermitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etGroupLine, EditText etName, EditText etPlatNo,
      EditText etRemark, FontIconView fivClear, GridView gvNegative, GridView gvPositive, View incl,
      LinearLayout llChecker, LinearLayout llGroupLines, LinearLayout llLicenseType,
      LinearLayout llSex, LinearLayout llValidity, LinearLayout root, ScrollView scrollView,
      TextView tvChecker, TextView tvSave, TextView tvSex, TextView tvValidityDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etGroupLine = etGroupLine;
    this.etName = etName;
    this.etPlatNo = etPlatNo;
    this.etRemark = etRemark;
    this.fivClear = fivClear;
    this.gvNegative = gvNegative;
    this.gvPositive = gvPositive;
    this.incl = incl;
    this.llChecker = llChecker;
    this.llGroupLines = llGroupLines;
    this.llLicenseType = llLicenseType;
    this.llSex = llSex;
    this.llValidity = llValidity;
    this.root = root;
    this.scrollView = scrollView;
    this.tvChecker = tvChecker;
    this.tvSave = tvSave;
    this.tvSex = tvSex;
    this.tvValidityDate = tvValidityDate;
  }

  /**
   * The subclass stores the map, marks it dirty and schedules a rebind; null is allowed.
   */
  public abstract void setDetailMap(@Nullable Map<String, Object> detailMap);

  @Nullable
  public Map<String, Object> getDetailMap() {
    return mDetailMap;
  }

  @NonNull
  public static ActivityAddDrivingPermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is false, the parent only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDrivingPermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDrivingPermitBinding>inflateInternal(inflater, R.layout.activity_add_driving_permit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDrivingPermitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDrivingPermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied to
    // the returned root.
    return ViewDataBinding.<ActivityAddDrivingPermitBinding>inflateInternal(inflater, R.layout.activity_add_driving_permit, null, false, component);
  }

  public static ActivityAddDrivingPermitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDrivingPermitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on an existing view; the cast assumes the view was
    // inflated from activity_add_driving_permit.
    return (ActivityAddDrivingPermitBinding)bind(component, view, R.layout.activity_add_driving_permit);
  }
}
