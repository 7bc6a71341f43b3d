/*
 * Binds the arrange_sheet_item layout to two bindable inputs, an item map and an
 * OnRvItemClickListener, and exposes the layout's FrameLayout fl. The setters for both inputs are
 * left to a concrete subclass. The static inflate and bind methods create or attach the binding
 * through ViewDataBinding, using the default component when none is passed, and cast the result to
 * this type.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;
import com.selsaza.p.core.custom.OnRvItemClickListener;

import java.util.Map;

public abstract class ArrangeSheetItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  /**
   * Stays null until a subclass setter stores a map; getItemMap returns it as is.
   */
  @Bindable
  protected Map<String, Object> mItemMap;

  /**
   * Held for a click handler to read; getClick returns null when none was set.
   */
  @Bindable
  protected OnRvItemClickListener mClick;

  protected ArrangeSheetItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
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

  @NonNull
  public static ArrangeSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to the given parent; a non-null parent
    // supplies layout params either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArrangeSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ArrangeSheetItemBinding)ViewDataBinding.<ArrangeSheetItemBinding>inflateInternal(inflater, R.layout.arrange_sheet_item, root, attachToRoot, component);
  }

  @NonNull
  public static ArrangeSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArrangeSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ArrangeSheetItemBinding)ViewDataBinding.<ArrangeSheetItemBinding>inflateInternal(inflater, R.layout.arrange_sheet_item, null, false, component);
  }

  @NonNull
  public static ArrangeSheetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArrangeSheetItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated arrange_sheet_item view instead of inflating a new one.
    return (ArrangeSheetItemBinding)bind(component, view, R.layout.arrange_sheet_item);
  }
}
