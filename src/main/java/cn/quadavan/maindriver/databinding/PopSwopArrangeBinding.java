/*
 * Declares the binding contract for the pop_swop_arrange layout: five id'd views (a close icon, a
 * list view, a linear layout named root, and submit and title texts) are public final fields. A
 * detail map and a click listener are bindable variables whose setters a subclass implements. The
 * static factories inflate R.layout.pop_swop_arrange through ViewDataBinding.inflateInternal or
 * bind an existing view, and the overloads without a component pass DataBindingUtil's default
 * component on.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;
import com.selsaza.p.core.custom.FontIconView;
import com.selsaza.p.core.custom.OnRvItemClickListener;

import java.util.Map;

public abstract class PopSwopArrangeBinding extends ViewDataBinding {
  @NonNull
  public final FontIconView fivClose;

  @NonNull
  public final ListView lv;

  /**
   * Set from a constructor argument like the other views; it is a separate field from the view
   * returned by getRoot().
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Returned as is by getDetailMap; the getters do not copy.
   */
  @Bindable
  protected Map<String, Object> mDetailMap;

  @Bindable
  protected OnRvItemClickListener mClick;

  /**
   * Views arrive already resolved by the subclass, so each field is set once and is never null.
   */
  protected PopSwopArrangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontIconView fivClose, ListView lv, LinearLayout root, TextView tvSubmit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fivClose = fivClose;
    this.lv = lv;
    this.root = root;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  public abstract void setDetailMap(@Nullable Map<String, Object> detailMap);

  @Nullable
  public Map<String, Object> getDetailMap() {
    return mDetailMap;
  }

  public abstract void setClick(@Nullable OnRvItemClickListener click);

  @Nullable
  public OnRvItemClickListener getClick() {
    return mClick;
  }

  /**
   * With attachToRoot true the inflated view is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static PopSwopArrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSwopArrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopSwopArrangeBinding>inflateInternal(inflater, R.layout.pop_swop_arrange, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is not attached to any view group.
   */
  @NonNull
  public static PopSwopArrangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSwopArrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopSwopArrangeBinding>inflateInternal(inflater, R.layout.pop_swop_arrange, null, false, component);
  }

  /**
   * Binds a view already inflated from pop_swop_arrange, using the default component.
   */
  public static PopSwopArrangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopSwopArrangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopSwopArrangeBinding)bind(component, view, R.layout.pop_swop_arrange);
  }
}
