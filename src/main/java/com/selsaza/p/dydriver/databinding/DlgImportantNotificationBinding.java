/*
 * Declares the binding for the dlg_important_notification layout, exposing ten of its views as
 * public final fields, among them a web view, a progress bar, an options table and a photo area.
 * It also carries a bindable detail map whose setter a subclass implements. Static inflate and
 * bind factories create it from the layout or attach it to an existing view, using
 * DataBindingUtil's default component when none is passed.
 */
package com.selsaza.p.dydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.selsaza.p.dydriver.R;

import java.util.Map;

public abstract class DlgImportantNotificationBinding extends ViewDataBinding {
  /**
   * Every view field is assigned once in the constructor and cannot be replaced afterwards.
   */
  @NonNull
  public final ConstraintLayout clUploadPhoto;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final NumberProgressBar numProgressBar;

  @NonNull
  public final TableLayout tlOptions;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wv;

  /**
   * Holds the last map passed to setDetailMap; null until one is set.
   */
  @Bindable
  protected Map<String, Object> mDetailMap;

  protected DlgImportantNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clUploadPhoto, ImageView ivPhoto, LinearLayout llTime,
      NestedScrollView nsv, NumberProgressBar numProgressBar, TableLayout tlOptions,
      TextView tvReceived, TextView tvTime, TextView tvTitle, WebView wv) {
    // The local field count goes to ViewDataBinding unchanged, then each view argument is stored
    // in the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.clUploadPhoto = clUploadPhoto;
    this.ivPhoto = ivPhoto;
    this.llTime = llTime;
    this.nsv = nsv;
    this.numProgressBar = numProgressBar;
    this.tlOptions = tlOptions;
    this.tvReceived = tvReceived;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.wv = wv;
  }

  public abstract void setDetailMap(@Nullable Map<String, Object> detailMap);

  /**
   * Returns the stored map as is, so callers see whatever the subclass setter last kept.
   */
  @Nullable
  public Map<String, Object> getDetailMap() {
    return mDetailMap;
  }

  @NonNull
  public static DlgImportantNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgImportantNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path loads R.layout.dlg_important_notification; attachToRoot true adds the
    // inflated view to root.
    return ViewDataBinding.<DlgImportantNotificationBinding>inflateInternal(inflater, R.layout.dlg_important_notification, root, attachToRoot, component);
  }

  @NonNull
  public static DlgImportantNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgImportantNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent means the root element's layout parameters are not resolved
    // against a container, and the caller must attach the returned view.
    return ViewDataBinding.<DlgImportantNotificationBinding>inflateInternal(inflater, R.layout.dlg_important_notification, null, false, component);
  }

  public static DlgImportantNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgImportantNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated dlg_important_notification layout for this cast to
    // hold.
    return (DlgImportantNotificationBinding)bind(component, view, R.layout.dlg_important_notification);
  }
}
