/*
 * Wraps the views of the arrange_order_item layout as typed, final fields and holds two bindable
 * variables: a list of string-keyed maps and a click listener. Instances come from inflating that
 * layout or from binding a view that is already inflated. The overloads without a component
 * argument pass DataBindingUtil's default component to the component-taking overloads. Both
 * setters are abstract, so a concrete subclass decides how values reach the views, while the
 * getters only return the stored fields.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;

import com.selsaza.p.core.custom.OnRvItemClickListener;

import java.util.List;
import java.util.Map;

public abstract class ArrangeOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final Group grpR1;

  @NonNull
  public final ImageView ivR2C1;

  @NonNull
  public final ImageView ivR2C2;

  @NonNull
  public final ImageView ivR2C3;

  @NonNull
  public final ImageView ivR2C4;

  @NonNull
  public final TextView tvR1C1;

  @NonNull
  public final TextView tvR1C2;

  @NonNull
  public final TextView tvR1C3;

  @NonNull
  public final TextView tvR1C4;

  @NonNull
  public final TextView tvR2C1;

  @NonNull
  public final TextView tvR2C2;

  @NonNull
  public final TextView tvR2C3;

  @NonNull
  public final TextView tvR2C4;

  @NonNull
  public final View vR1;

  @Bindable
  protected List<Map<String, Object>> mItemMap;

  @Bindable
  protected OnRvItemClickListener mClick;

  /**
   * Each view reference is assigned once, so the fields keep the same view objects for the
   * binding's whole life; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ArrangeOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group grpR1, ImageView ivR2C1, ImageView ivR2C2, ImageView ivR2C3, ImageView ivR2C4,
      TextView tvR1C1, TextView tvR1C2, TextView tvR1C3, TextView tvR1C4, TextView tvR2C1,
      TextView tvR2C2, TextView tvR2C3, TextView tvR2C4, View vR1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grpR1 = grpR1;
    this.ivR2C1 = ivR2C1;
    this.ivR2C2 = ivR2C2;
    this.ivR2C3 = ivR2C3;
    this.ivR2C4 = ivR2C4;
    this.tvR1C1 = tvR1C1;
    this.tvR1C2 = tvR1C2;
    this.tvR1C3 = tvR1C3;
    this.tvR1C4 = tvR1C4;
    this.tvR2C1 = tvR2C1;
    this.tvR2C2 = tvR2C2;
    this.tvR2C3 = tvR2C3;
    this.tvR2C4 = tvR2C4;
    this.vR1 = vR1;
  }

  public abstract void setItemMap(@Nullable List<Map<String, Object>> itemMap);

  @Nullable
  public List<Map<String, Object>> getItemMap() {
    return mItemMap;
  }

  public abstract void setClick(@Nullable OnRvItemClickListener click);

  @Nullable
  public OnRvItemClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ArrangeOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArrangeOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ArrangeOrderItemBinding>inflateInternal(inflater, R.layout.arrange_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static ArrangeOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArrangeOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent, so the caller must
    // attach it.
    return ViewDataBinding.<ArrangeOrderItemBinding>inflateInternal(inflater, R.layout.arrange_order_item, null, false, component);
  }

  @NonNull
  public static ArrangeOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArrangeOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated arrange_order_item layout, since that layout id
    // is passed to ViewDataBinding.bind.
    return (ArrangeOrderItemBinding)bind(component, view, R.layout.arrange_order_item);
  }
}
