/*
 * Holds typed references to the views of the fragment_home layout and one bindable string-keyed
 * control map. The static inflate and bind helpers pass R.layout.fragment_home to ViewDataBinding,
 * which returns a concrete subclass. That subclass fills every view field through the protected
 * constructor and implements setControlMap. All view fields are final, so the set of views stays
 * fixed for the life of the binding.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.custom.AutoGridView;

import java.util.Map;

/**
 * Callers hold this abstract type. The subclass supplies setControlMap and the code that applies
 * the map to the views.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnUpdateDriverStatus;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final CardView cvFaceExpireRemind;

  @NonNull
  public final Guideline gl18;

  @NonNull
  public final AutoGridView gv;

  @NonNull
  public final ImageView ivDriverPhoto;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout llMyMsg;

  @NonNull
  public final LinearLayout llUnAccountNum;

  @NonNull
  public final LinearLayout llUnPassAccountNum;

  @NonNull
  public final LinearLayout llUnPayNum;

  @NonNull
  public final LinearLayout llUnfinishedNum;

  @NonNull
  public final CardView rcTask;

  @NonNull
  public final CardView rcTop;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView tvBar;

  @NonNull
  public final TextView tvCarGPS;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDriverStatus;

  @NonNull
  public final TextView tvFaceExpireRemind;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final TextView tvPhoneGPS;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnAccountNum;

  @NonNull
  public final TextView tvUnPassAccountNum;

  @NonNull
  public final TextView tvUnPayNum;

  @NonNull
  public final TextView tvUnfinishedNum;

  @NonNull
  public final View vSpitLine;

  @Bindable
  protected Map<String, Object> mControlMap;

  /**
   * The view arguments must arrive in the same order the fields are declared, because each one is
   * assigned to the matching field. _localFieldCount is the number of observable fields the
   * binding watches, and FragmentHomeBindingImpl passes 0.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnUpdateDriverStatus, ConstraintLayout cl, CardView cvFaceExpireRemind,
      Guideline gl18, AutoGridView gv, ImageView ivDriverPhoto, LinearLayout llBottom,
      RelativeLayout llMyMsg, LinearLayout llUnAccountNum, LinearLayout llUnPassAccountNum,
      LinearLayout llUnPayNum, LinearLayout llUnfinishedNum, CardView rcTask, CardView rcTop,
      ConstraintLayout relativeLayout, TextView tvBar, TextView tvCarGPS, TextView tvDriverName,
      TextView tvDriverStatus, TextView tvFaceExpireRemind, TextView tvMsgNum, TextView tvPhoneGPS,
      TextView tvTitle, TextView tvUnAccountNum, TextView tvUnPassAccountNum, TextView tvUnPayNum,
      TextView tvUnfinishedNum, View vSpitLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdateDriverStatus = btnUpdateDriverStatus;
    this.cl = cl;
    this.cvFaceExpireRemind = cvFaceExpireRemind;
    this.gl18 = gl18;
    this.gv = gv;
    this.ivDriverPhoto = ivDriverPhoto;
    this.llBottom = llBottom;
    this.llMyMsg = llMyMsg;
    this.llUnAccountNum = llUnAccountNum;
    this.llUnPassAccountNum = llUnPassAccountNum;
    this.llUnPayNum = llUnPayNum;
    this.llUnfinishedNum = llUnfinishedNum;
    this.rcTask = rcTask;
    this.rcTop = rcTop;
    this.relativeLayout = relativeLayout;
    this.tvBar = tvBar;
    this.tvCarGPS = tvCarGPS;
    this.tvDriverName = tvDriverName;
    this.tvDriverStatus = tvDriverStatus;
    this.tvFaceExpireRemind = tvFaceExpireRemind;
    this.tvMsgNum = tvMsgNum;
    this.tvPhoneGPS = tvPhoneGPS;
    this.tvTitle = tvTitle;
    this.tvUnAccountNum = tvUnAccountNum;
    this.tvUnPassAccountNum = tvUnPassAccountNum;
    this.tvUnPayNum = tvUnPayNum;
    this.tvUnfinishedNum = tvUnfinishedNum;
    this.vSpitLine = vSpitLine;
  }

  /**
   * Implementations store the map, mark it dirty and schedule a rebind; a null map is allowed.
   */
  public abstract void setControlMap(@Nullable Map<String, Object> ControlMap);

  @Nullable
  public Map<String, Object> getControlMap() {
    // Returns the stored reference itself, or null if no map has been set.
    return mControlMap;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil; when attachToRoot is true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_home and returns the binding created for that
    // layout.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_* attributes on the layout's root view are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated without a parent and is not attached to one.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    // The view passed in must be the root of an already inflated fragment_home layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for the given layout id, and the cast narrows it to
    // this type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
