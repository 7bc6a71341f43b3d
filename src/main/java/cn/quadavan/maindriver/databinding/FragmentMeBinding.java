/*
 * Holds typed references to the views of the fragment_me layout, including a CircleImg and two
 * FontIconView items, and one bindable string-keyed map named detailMap. The static inflate and
 * bind helpers pass R.layout.fragment_me to ViewDataBinding, which returns the concrete subclass.
 * That subclass fills the final view fields through the protected constructor and supplies
 * setDetailMap.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.custom.CircleImg;
import com.selsaza.p.core.custom.FontIconView;

import java.util.Map;

/**
 * Callers hold this abstract type. The concrete subclass supplies setDetailMap and the code that
 * applies the map to the views.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final CircleImg ivDriverPhoto;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llBindCar;

  @NonNull
  public final LinearLayout llGatherFace;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llModifyPassword;

  @NonNull
  public final LinearLayout llOrderDetail;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final FontIconView rlMsg;

  @NonNull
  public final FontIconView rlSetting;

  @NonNull
  public final TextView tvBar;

  @NonNull
  public final TextView tvBindCar;

  @NonNull
  public final TextView tvFace;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View vSpitGap;

  @Bindable
  protected Map<String, Object> mDetailMap;

  /**
   * Each view argument is stored in the field of the same name, so a subclass must pass them in
   * this exact order. _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImg ivDriverPhoto, ConstraintLayout linearLayout, LinearLayout llAccount,
      LinearLayout llBindCar, LinearLayout llGatherFace, LinearLayout llHead,
      LinearLayout llModifyPassword, LinearLayout llOrderDetail, LinearLayout llVersion,
      FontIconView rlMsg, FontIconView rlSetting, TextView tvBar, TextView tvBindCar,
      TextView tvFace, TextView tvMobile, TextView tvPolicy, TextView tvProtocol,
      TextView tvUserName, TextView tvVersion, View vSpitGap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDriverPhoto = ivDriverPhoto;
    this.linearLayout = linearLayout;
    this.llAccount = llAccount;
    this.llBindCar = llBindCar;
    this.llGatherFace = llGatherFace;
    this.llHead = llHead;
    this.llModifyPassword = llModifyPassword;
    this.llOrderDetail = llOrderDetail;
    this.llVersion = llVersion;
    this.rlMsg = rlMsg;
    this.rlSetting = rlSetting;
    this.tvBar = tvBar;
    this.tvBindCar = tvBindCar;
    this.tvFace = tvFace;
    this.tvMobile = tvMobile;
    this.tvPolicy = tvPolicy;
    this.tvProtocol = tvProtocol;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
    this.vSpitGap = vSpitGap;
  }

  /**
   * A null map is accepted; the implementation decides how the views show its absence.
   */
  public abstract void setDetailMap(@Nullable Map<String, Object> DetailMap);

  @Nullable
  public Map<String, Object> getDetailMap() {
    // Returns the stored reference itself, or null before setDetailMap has been called.
    return mDetailMap;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; when attachToRoot is true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_me and returns the binding created for that
    // layout.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_* attributes on the root view are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_me layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for the layout id, and the cast narrows it to this
    // type.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
