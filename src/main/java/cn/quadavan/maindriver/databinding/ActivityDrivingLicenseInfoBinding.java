/*
 * Holds typed references to four views of the activity_driving_license_info layout, plus one
 * bindable string-keyed map, and provides the static entry points that turn that layout into a
 * concrete binding. The inflate and bind overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those overloads hand the
 * layout id to ViewDataBinding. The subclass implements setDetailMap and decides how map entries
 * reach the screen; this class only keeps the reference for getDetailMap.
 */
package cn.quadavan.maindriver.databinding;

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

import cn.quadavan.maindriver.R;

import java.util.Map;

public abstract class ActivityDrivingLicenseInfoBinding extends ViewDataBinding {
  @NonNull
  public final View incl;

  @NonNull
  public final ImageView ivAssociate;

  @NonNull
  public final ImageView ivPositive;

  @NonNull
  public final TextView tvEdit;

  /**
   * Null until setDetailMap stores a map; getDetailMap hands it back unchanged.
   */
  @Bindable
  protected Map<String, Object> mDetailMap;

  /**
   * The subclass passes in the four views after picking them out of the views it mapped from the
   * layout; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityDrivingLicenseInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View incl, ImageView ivAssociate, ImageView ivPositive,
      TextView tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incl = incl;
    this.ivAssociate = ivAssociate;
    this.ivPositive = ivPositive;
    this.tvEdit = tvEdit;
  }

  public abstract void setDetailMap(@Nullable Map<String, Object> detailMap);

  @Nullable
  public Map<String, Object> getDetailMap() {
    return mDetailMap;
  }

  @NonNull
  public static ActivityDrivingLicenseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivingLicenseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overload without a root passes null and false, so its returned root view is detached and
    // the caller must add it to a container itself.
    return ViewDataBinding.<ActivityDrivingLicenseInfoBinding>inflateInternal(inflater, R.layout.activity_driving_license_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrivingLicenseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivingLicenseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDrivingLicenseInfoBinding>inflateInternal(inflater, R.layout.activity_driving_license_info, null, false, component);
  }

  public static ActivityDrivingLicenseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrivingLicenseInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of activity_driving_license_info, because the
    // lookup is keyed by that layout id.
    return (ActivityDrivingLicenseInfoBinding)bind(component, view, R.layout.activity_driving_license_info);
  }
}
