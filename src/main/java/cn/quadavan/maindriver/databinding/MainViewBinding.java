/*
 * Holds references to the views of the main screen layout: a content container, a bottom bar with
 * its tabs, and three count texts. It also holds one bindable map named controlMap. The protected
 * constructor only stores the views it is given. The abstract setControlMap leaves storing the map
 * to an implementing class, and getControlMap returns whatever the field holds, which is null
 * until set. The static inflate and bind methods create or attach a binding for
 * R.layout.main_view; the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;

import java.util.Map;

public abstract class MainViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout llArrangeTab;

  @NonNull
  public final LinearLayout llBillTab;

  @NonNull
  public final ConstraintLayout llBottomBar;

  @NonNull
  public final LinearLayout llSelfTab;

  @NonNull
  public final TextView tvHomeTab;

  @NonNull
  public final TextView tvUnPayArrangeNum;

  @NonNull
  public final TextView tvUnfinishedArrangeNum;

  @NonNull
  public final TextView tvnNeedAccountNum;

  @NonNull
  public final View vArrangeTab;

  @NonNull
  public final View vBillTab;

  @NonNull
  public final View vHomeTab;

  @NonNull
  public final View vSelfTab;

  /**
   * Keys are strings and values are any Object, so whoever reads this map has to cast each value.
   */
  @Bindable
  protected Map<String, Object> mControlMap;

  /**
   * Views are stored in the order the caller passes them. Swapping two arguments of the same type,
   * such as the TextViews, would compile but wire the wrong field.
   */
  protected MainViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, LinearLayout llArrangeTab, LinearLayout llBillTab,
      ConstraintLayout llBottomBar, LinearLayout llSelfTab, TextView tvHomeTab,
      TextView tvUnPayArrangeNum, TextView tvUnfinishedArrangeNum, TextView tvnNeedAccountNum,
      View vArrangeTab, View vBillTab, View vHomeTab, View vSelfTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.llArrangeTab = llArrangeTab;
    this.llBillTab = llBillTab;
    this.llBottomBar = llBottomBar;
    this.llSelfTab = llSelfTab;
    this.tvHomeTab = tvHomeTab;
    this.tvUnPayArrangeNum = tvUnPayArrangeNum;
    this.tvUnfinishedArrangeNum = tvUnfinishedArrangeNum;
    this.tvnNeedAccountNum = tvnNeedAccountNum;
    this.vArrangeTab = vArrangeTab;
    this.vBillTab = vBillTab;
    this.vHomeTab = vHomeTab;
    this.vSelfTab = vSelfTab;
  }

  public abstract void setControlMap(@Nullable Map<String, Object> controlMap);

  @Nullable
  public Map<String, Object> getControlMap() {
    return mControlMap;
  }

  @NonNull
  public static MainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to the given parent; with a null parent nothing
    // is attached.
    return ViewDataBinding.<MainViewBinding>inflateInternal(inflater, R.layout.main_view, root, attachToRoot, component);
  }

  @NonNull
  public static MainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root gets no layout parameters from a parent and
    // must be attached by the caller.
    return ViewDataBinding.<MainViewBinding>inflateInternal(inflater, R.layout.main_view, null, false, component);
  }

  public static MainViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for the view; the cast assumes it is
    // this type.
    return (MainViewBinding)bind(component, view, R.layout.main_view);
  }
}
