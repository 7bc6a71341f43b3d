/*
 * Gives typed access to three views of the activity_my_info layout: the two TableRow fields and
 * incl, which is held as a plain View. It also holds the bindable map the layout reads. inflate
 * and bind pass R.layout.activity_my_info to ViewDataBinding, which creates the concrete binding.
 * The overloads without a component fall back to DataBindingUtil.getDefaultComponent(). The
 * subclass implements setDetailMap, and getDetailMap returns whatever it stored.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;

import java.util.Map;

public abstract class ActivityMyInfoBinding extends ViewDataBinding {
  @NonNull
  public final View incl;

  @NonNull
  public final TableRow trDriveCar;

  @NonNull
  public final TableRow trHaveCar;

  /**
   * Null until setDetailMap runs. Assigning the field directly runs no code, so the views are not
   * refreshed by it.
   */
  @Bindable
  protected Map<String, Object> mDetailMap;

  /**
   * Stores the views handed in by the subclass. None of them are looked up here.
   */
  protected ActivityMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View incl, TableRow trDriveCar, TableRow trHaveCar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incl = incl;
    this.trDriveCar = trDriveCar;
    this.trHaveCar = trHaveCar;
  }

  public abstract void setDetailMap(@Nullable Map<String, Object> detailMap);

  @Nullable
  public Map<String, Object> getDetailMap() {
    return mDetailMap;
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyInfoBinding>inflateInternal(inflater, R.layout.activity_my_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached to any container.
    return ViewDataBinding.<ActivityMyInfoBinding>inflateInternal(inflater, R.layout.activity_my_info, null, false, component);
  }

  public static ActivityMyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_my_info. The cast relies on that layout id
    // selecting this binding type.
    return (ActivityMyInfoBinding)bind(component, view, R.layout.activity_my_info);
  }
}
