/*
 * Declares the binding for the activity_todo_detail2 layout. Public fields hold the views found in
 * that layout, and mDetailMap holds the bindable map. The static inflate and bind overloads create
 * a concrete binding or attach one to an existing view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with the layout id. setDetailMap is left to the
 * subclass, which turns the map into view contents.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.quadavan.maindriver.R;

import java.util.Map;

public abstract class ActivityTodoDetail2Binding extends ViewDataBinding {
  @NonNull
  public final WebView content;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final RecyclerView rvOption;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Bindable map. getDetailMap returns this reference as stored, and only the subclass setter
   * assigns it.
   */
  @Bindable
  protected Map<java.lang.String, java.lang.Object> mDetailMap;

  /**
   * The subclass passes the views already cast, in field order, and they stay fixed for the
   * binding's life.
   */
  protected ActivityTodoDetail2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView content, RecyclerView rvItem, RecyclerView rvOption, TextView submit,
      TextView time, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.rvItem = rvItem;
    this.rvOption = rvOption;
    this.submit = submit;
    this.time = time;
    this.title = title;
  }

  public abstract void setDetailMap(@Nullable Map<java.lang.String, java.lang.Object> detailMap);

  @Nullable
  public Map<java.lang.String, java.lang.Object> getDetailMap() {
    return mDetailMap;
  }

  /**
   * root may be null. With attachToRoot true, the inflated layout is added to root.
   */
  @NonNull
  public static ActivityTodoDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTodoDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTodoDetail2Binding>inflateInternal(inflater, R.layout.activity_todo_detail2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTodoDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTodoDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTodoDetail2Binding>inflateInternal(inflater, R.layout.activity_todo_detail2, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated activity_todo_detail2 layout; the result is
   * cast to this type.
   */
  public static ActivityTodoDetail2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTodoDetail2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTodoDetail2Binding)bind(component, view, R.layout.activity_todo_detail2);
  }
}
