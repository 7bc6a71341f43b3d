/*
 * Declares the binding contract for the pop_item_type2 layout: its three id'd views are public
 * final fields, and an item map and a click listener are bindable variables whose setters a
 * subclass implements. The static factories either inflate R.layout.pop_item_type2 through
 * ViewDataBinding.inflateInternal or bind an already inflated view. The overloads without a
 * component argument pass DataBindingUtil's default component on to the deprecated overloads that
 * take one.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class PopItemType2Binding extends ViewDataBinding {
  @NonNull
  public final FontIconView fiv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final View vSpitLine;

  /**
   * Read back unchanged by getItemMap; the getters return the stored reference without copying.
   */
  @Bindable
  protected Map<String, Object> mItemMap;

  @Bindable
  protected OnRvItemClickListener mClick;

  /**
   * Receives the views the subclass resolved through mapBindings, so these fields are set once and
   * are never null.
   */
  protected PopItemType2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FontIconView fiv, TextView tv, View vSpitLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fiv = fiv;
    this.tv = tv;
    this.vSpitLine = vSpitLine;
  }

  public abstract void setItemMap(@Nullable Map<String, Object> itemMap);

  @Nullable
  public Map<String, Object> getItemMap() {
    return mItemMap;
  }

  public abstract void setClick(@Nullable OnRvItemClickListener click);

  @Nullable
  public OnRvItemClickListener getClick() {
    return mClick;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root is used only for
   * layout parameters.
   */
  @NonNull
  public static PopItemType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopItemType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopItemType2Binding>inflateInternal(inflater, R.layout.pop_item_type2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root is not attached anywhere.
   */
  @NonNull
  public static PopItemType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopItemType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopItemType2Binding>inflateInternal(inflater, R.layout.pop_item_type2, null, false, component);
  }

  /**
   * Wraps a view already inflated from pop_item_type2 rather than inflating a new one.
   */
  public static PopItemType2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopItemType2Binding bind(@NonNull View view, @Nullable Object component) {
    return (PopItemType2Binding)bind(component, view, R.layout.pop_item_type2);
  }
}
