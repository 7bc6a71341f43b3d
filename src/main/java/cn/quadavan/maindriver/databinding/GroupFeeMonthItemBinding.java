/*
 * Declares the abstract binding for the monthly fee list item layout, holding a click listener and
 * a per-item map as bindable variables that a concrete subclass turns into view updates. The
 * static inflate and bind helpers all resolve to that one layout, either creating its views or
 * attaching to views already inflated.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;
import com.selsaza.p.core.custom.OnRvItemClickListener;

import java.util.Map;

public abstract class GroupFeeMonthItemBinding extends ViewDataBinding {
  /**
   * Read back through getClick; the abstract setter is implemented by the subclass, which also
   * records the change and schedules a rebind.
   */
  @Bindable
  protected OnRvItemClickListener mClick;

  /**
   * Read back through getItemMap; each entry of the map feeds one part of the row in the subclass.
   */
  @Bindable
  protected Map<String, Object> mItemMap;

  protected GroupFeeMonthItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable OnRvItemClickListener click);

  public OnRvItemClickListener getClick() {
    return mClick;
  }

  public abstract void setItemMap(@Nullable Map<String, Object> itemMap);

  public Map<String, Object> getItemMap() {
    return mItemMap;
  }

  @NonNull
  public static GroupFeeMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupFeeMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the new views are added to root, which may be null.
    return ViewDataBinding.<GroupFeeMonthItemBinding>inflateInternal(inflater, R.layout.group_fee_month_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static GroupFeeMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupFeeMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so adding the returned root view to a
    // hierarchy is left to the caller.
    return ViewDataBinding.<GroupFeeMonthItemBinding>inflateInternal(inflater, R.layout.group_fee_month_item, null, false, bindingComponent);
  }

  public static GroupFeeMonthItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupFeeMonthItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Attaches to an existing hierarchy inflated from group_fee_month_item; the cast holds only
    // for views from that layout.
    return (GroupFeeMonthItemBinding)bind(bindingComponent, view, R.layout.group_fee_month_item);
  }
}
