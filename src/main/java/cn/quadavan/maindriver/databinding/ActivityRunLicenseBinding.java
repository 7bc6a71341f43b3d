/*
 * Declares the photo grid reference and the detailMap variable for a binding to
 * R.layout.activity_run_license, along with static factories that inflate that layout or bind an
 * existing view. A concrete subclass supplies setDetailMap. The factories without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads, which do the
 * work.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;

import java.util.Map;

public abstract class ActivityRunLicenseBinding extends ViewDataBinding {
  @NonNull
  public final GridView gvPhoto;

  /**
   * This field is set only through a subclass's setDetailMap; getDetailMap returns it as is,
   * including null.
   */
  @Bindable
  protected Map<String, Object> mDetailMap;

  protected ActivityRunLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gvPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    // The grid reference is final, so it is fixed at construction and never replaced.
    this.gvPhoto = gvPhoto;
  }

  public abstract void setDetailMap(@Nullable Map<String, Object> DetailMap);

  @Nullable
  public Map<String, Object> getDetailMap() {
    return mDetailMap;
  }

  @NonNull
  public static ActivityRunLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the root only supplies layout parameters, and the inflated view
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRunLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRunLicenseBinding>inflateInternal(inflater, R.layout.activity_run_license, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRunLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRunLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned binding's root view has no parent
    // yet.
    return ViewDataBinding.<ActivityRunLicenseBinding>inflateInternal(inflater, R.layout.activity_run_license, null, false, component);
  }

  public static ActivityRunLicenseBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_run_license instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRunLicenseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRunLicenseBinding)bind(component, view, R.layout.activity_run_license);
  }
}
