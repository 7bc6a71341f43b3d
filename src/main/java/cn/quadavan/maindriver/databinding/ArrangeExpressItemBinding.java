/*
 * Declares the binding for the arrange_express_item layout: a bindable item map and click listener
 * with getters, whose setters a concrete subclass supplies. The static inflate and bind methods
 * without a component argument use DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;

import com.selsaza.p.core.custom.OnRvItemClickListener;

import java.util.Map;

public abstract class ArrangeExpressItemBinding extends ViewDataBinding {
  @Bindable
  protected Map<String, Object> mItemMap;

  @Bindable
  protected OnRvItemClickListener mClick;

  protected ArrangeExpressItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract so the subclass can both store the map and schedule a rebind of the views that
   * depend on it.
   */
  public abstract void setItemMap(Map<String, Object> itemMap);

  public Map<String, Object> getItemMap() {
    return mItemMap;
  }

  public abstract void setClick(OnRvItemClickListener click);

  public OnRvItemClickListener getClick() {
    return mClick;
  }

  public static ArrangeExpressItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The root is used for layout parameters, and the view is attached to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArrangeExpressItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ArrangeExpressItemBinding>inflateInternal(inflater, R.layout.arrange_express_item, root, attachToRoot, component);
  }

  public static ArrangeExpressItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArrangeExpressItemBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ArrangeExpressItemBinding>inflateInternal(inflater, R.layout.arrange_express_item, null, false, component);
  }

  /**
   * Binds a view that already holds the inflated arrange_express_item layout rather than inflating
   * a new one.
   */
  public static ArrangeExpressItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArrangeExpressItemBinding bind(View view, Object component) {
    return (ArrangeExpressItemBinding)bind(component, view, R.layout.arrange_express_item);
  }
}
