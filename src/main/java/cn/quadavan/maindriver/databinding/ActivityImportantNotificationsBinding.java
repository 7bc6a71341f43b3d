/*
 * Declares the binding for the important-notifications layout. It exposes four views from that
 * layout: the start and end time rows, a no-result text and an XListView. It also holds one
 * bindable map variable whose setter a subclass supplies. Every static inflate and bind overload
 * ends in the library's inflateInternal or bind with R.layout.activity_important_notifications, so
 * each returns an instance built for that layout.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;
import com.selsaza.p.core.custom.XListView;

import java.util.Map;

public abstract class ActivityImportantNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final XListView xlv;

  /**
   * Holds the map last passed to setDetailMap, and getDetailMap returns this same reference.
   */
  @Bindable
  protected Map<String, Object> mDetailMap;

  protected ActivityImportantNotificationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llEndTime, LinearLayout llStartTime, TextView tvNoResult,
      XListView xlv) {
    // _localFieldCount goes straight to the base class as the number of observable fields it may
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.llEndTime = llEndTime;
    this.llStartTime = llStartTime;
    this.tvNoResult = tvNoResult;
    this.xlv = xlv;
  }

  public abstract void setDetailMap(@Nullable Map<String, Object> detailMap);

  @Nullable
  public Map<String, Object> getDetailMap() {
    return mDetailMap;
  }

  @NonNull
  public static ActivityImportantNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fill in DataBindingUtil.getDefaultComponent(). With
    // attachToRoot false the inflated view is not added to root, which then only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImportantNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImportantNotificationsBinding>inflateInternal(inflater, R.layout.activity_important_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImportantNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImportantNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ActivityImportantNotificationsBinding>inflateInternal(inflater, R.layout.activity_important_notifications, null, false, component);
  }

  public static ActivityImportantNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImportantNotificationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base class result for this layout id, so the view passed in must be the root of a
    // view inflated from this layout.
    return (ActivityImportantNotificationsBinding)bind(component, view, R.layout.activity_important_notifications);
  }
}
