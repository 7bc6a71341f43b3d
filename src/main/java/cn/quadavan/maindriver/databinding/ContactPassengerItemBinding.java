/*
 * Abstract binding for the contact_passenger_item layout with two bindable values: a click
 * listener and a map of row data. inflate and bind build an instance from the layout or from an
 * existing view. setClick and setItemMap are left to the subclass, which turns them into dirty
 * flags and a rebind; the getters return whatever was last set. The subclass passes the current
 * map to the listener when the row is clicked.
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

public abstract class ContactPassengerItemBinding extends ViewDataBinding {
  /**
   * Null until setClick is called. The subclass checks for null before it calls the listener.
   */
  @Bindable
  protected OnRvItemClickListener mClick;

  /**
   * Holds the row's entries; the subclass reads "user_name" and "mobile" from it.
   */
  @Bindable
  protected Map<String, Object> mItemMap;

  protected ContactPassengerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable OnRvItemClickListener Click);

  @Nullable
  public OnRvItemClickListener getClick() {
    return mClick;
  }

  public abstract void setItemMap(@Nullable Map<String, Object> ItemMap);

  @Nullable
  public Map<String, Object> getItemMap() {
    return mItemMap;
  }

  @NonNull
  public static ContactPassengerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactPassengerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; otherwise root only supplies the
    // layout params.
    return ViewDataBinding.<ContactPassengerItemBinding>inflateInternal(inflater, R.layout.contact_passenger_item, root, attachToRoot, component);
  }

  @NonNull
  public static ContactPassengerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactPassengerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view has no parent layout params.
    return ViewDataBinding.<ContactPassengerItemBinding>inflateInternal(inflater, R.layout.contact_passenger_item, null, false, component);
  }

  public static ContactPassengerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactPassengerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a contact_passenger_item layout.
    return (ContactPassengerItemBinding)bind(component, view, R.layout.contact_passenger_item);
  }
}
