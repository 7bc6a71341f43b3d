/*
 * Binds the arrange_sheet_header layout to an item held as a string-keyed map. It holds the
 * layout's group-name TextView and a bindable item map, and leaves setItemMap to a concrete
 * subclass that writes the map into the views. Every static factory either inflates the layout or
 * attaches to an existing view. When no binding component is passed, they delegate to
 * ViewDataBinding with the default component.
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

import java.util.Map;

public abstract class ArrangeSheetHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvGroupName;

  /**
   * Set by the subclass's setItemMap and returned as is by getItemMap; it is null until a map is
   * bound.
   */
  @Bindable
  protected Map<String, Object> mItemMap;

  protected ArrangeSheetHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvGroupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGroupName = tvGroupName;
  }

  public abstract void setItemMap(@Nullable Map<String, Object> itemMap);

  @Nullable
  public Map<String, Object> getItemMap() {
    return mItemMap;
  }

  @NonNull
  public static ArrangeSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArrangeSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ArrangeSheetHeaderBinding)ViewDataBinding.<ArrangeSheetHeaderBinding>inflateInternal(inflater, R.layout.arrange_sheet_header, root, attachToRoot, component);
  }

  @NonNull
  public static ArrangeSheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArrangeSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ArrangeSheetHeaderBinding)ViewDataBinding.<ArrangeSheetHeaderBinding>inflateInternal(inflater, R.layout.arrange_sheet_header, null, false, component);
  }

  /**
   * Attaches to a view that is already the root of an inflated arrange_sheet_header layout instead
   * of inflating a new one.
   */
  @NonNull
  public static ArrangeSheetHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArrangeSheetHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ArrangeSheetHeaderBinding)bind(component, view, R.layout.arrange_sheet_header);
  }
}
