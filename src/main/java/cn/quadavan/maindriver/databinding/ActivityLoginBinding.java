/*
 * Gives typed access to the twelve view fields of the activity_login layout, among them the
 * mobile, password and SMS-code inputs, the login and SMS buttons and a FontIconView. It also
 * holds the bindable map that decides which parts show. The static inflate and bind methods pass
 * R.layout.activity_login to ViewDataBinding, which creates the concrete binding. The overloads
 * without a component use DataBindingUtil.getDefaultComponent(). Once the binding exists, the
 * subclass's setDetailMap drives the views, and getDetailMap returns the stored map.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;
import com.selsaza.p.core.custom.FontIconView;

import java.util.Map;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFaceLogin;

  @NonNull
  public final TextView btnFindPassword;

  @NonNull
  public final TextView btnGetSmsCode;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final FontIconView fivPassword;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvBar;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final View vBar;

  /**
   * Null until setDetailMap is called. The subclass reads its "faceStatus" and "isSMS" entries
   * each time it rebinds.
   */
  @Bindable
  protected Map<String, Object> mDetailMap;

  /**
   * The arguments follow the field order. The subclass supplies each view from the array built by
   * mapBindings, so no lookup happens here.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFaceLogin, TextView btnFindPassword, TextView btnGetSmsCode, TextView btnLogin,
      EditText etMobile, EditText etPassword, EditText etSmsCode, FontIconView fivPassword,
      ImageView ivLogo, TextView tvBar, TextView tvTopTitle, View vBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFaceLogin = btnFaceLogin;
    this.btnFindPassword = btnFindPassword;
    this.btnGetSmsCode = btnGetSmsCode;
    this.btnLogin = btnLogin;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etSmsCode = etSmsCode;
    this.fivPassword = fivPassword;
    this.ivLogo = ivLogo;
    this.tvBar = tvBar;
    this.tvTopTitle = tvTopTitle;
    this.vBar = vBar;
  }

  /**
   * Implementations keep the map and schedule the visibility updates. Null is accepted, and it
   * hides the face-login button while showing the non-SMS parts.
   */
  public abstract void setDetailMap(@Nullable Map<String, Object> detailMap);

  @Nullable
  public Map<String, Object> getDetailMap() {
    return mDetailMap;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one has been installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root comes back detached and its layout params are not
    // resolved against any container.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
