/*
 * Declares the view references and the bindable detail map for the activity_add_idcard layout, and
 * leaves setDetailMap to a subclass that turns a new map into a rebind. Instances come from the
 * static inflate and bind factories. Each factory passes the layout id to ViewDataBinding along
 * with either a supplied component or DataBindingUtil's default one. The view fields are final and
 * assigned once in the constructor.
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

import java.util.Map;

public abstract class ActivityAddIdcardBinding extends ViewDataBinding {
  @NonNull
  public final EditText etLicenseAddress;

  @NonNull
  public final EditText etLicenseNo;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final GridView gvNegative;

  @NonNull
  public final GridView gvPositive;

  @NonNull
  public final View incl;

  @NonNull
  public final LinearLayout llGetLicenseDate;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llValidity;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvGetLicenseDate;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvValidityDate;

  @Bindable
  protected Map<String, Object> mDetailMap;

  /**
   * Stores each view exactly as passed, so the subclass must supply them in this parameter order.
   */
  protected ActivityAddIdcardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etLicenseAddress, EditText etLicenseNo, EditText etRemark, GridView gvNegative,
      GridView gvPositive, View incl, LinearLayout llGetLicenseDate, LinearLayout llSex,
      LinearLayout llValidity, LinearLayout root, ScrollView scrollView,
      TextView tvGetLicenseDate, TextView tvSave, TextView tvSex, TextView tvValidityDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etLicenseAddress = etLicenseAddress;
    this.etLicenseNo = etLicenseNo;
    this.etRemark = etRemark;
    this.gvNegative = gvNegative;
    this.gvPositive = gvPositive;
    this.incl = incl;
    this.llGetLicenseDate = llGetLicenseDate;
    this.llSex = llSex;
    this.llValidity = llValidity;
    this.root = root;
    this.scrollView = scrollView;
    this.tvGetLicenseDate = tvGetLicenseDate;
    this.tvSave = tvSave;
    this.tvSex = tvSex;
    this.tvValidityDate = tvValidityDate;
  }

  /**
   * The subclass decides how storing the map schedules a rebind; null is accepted per the
   * annotation.
   */
  public abstract void setDetailMap(@Nullable Map<String, Object> detailMap);

  @Nullable
  public Map<String, Object> getDetailMap() {
    return mDetailMap;
  }

  @NonNull
  public static ActivityAddIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is false, the parent only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddIdcardBinding>inflateInternal(inflater, R.layout.activity_add_idcard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddIdcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no parent layout parameters.
    return ViewDataBinding.<ActivityAddIdcardBinding>inflateInternal(inflater, R.layout.activity_add_idcard, null, false, component);
  }

  public static ActivityAddIdcardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddIdcardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view comes from
    // activity_add_idcard.
    return (ActivityAddIdcardBinding)bind(component, view, R.layout.activity_add_idcard);
  }
}
