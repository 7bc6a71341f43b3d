/*
 * Declares the typed binding for the item_todo_option layout: it holds the bindable to-do option
 * and row click listener, whose abstract setters a concrete subclass implements, and it offers
 * static factories. The inflate overloads without a component fall back to DataBindingUtil's
 * default component and delegate to overloads that call inflateInternal with the layout id. bind
 * does the same for a view that is already inflated and casts the result to this type.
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
import cn.quadavan.maindriver.bean.ToDoOption;
import com.selsaza.p.core.custom.OnRvItemClickListener;

public abstract class ItemTodoOptionBinding extends ViewDataBinding {
  @Nullable
  @Bindable
  protected ToDoOption mToDoOption;

  @Nullable
  @Bindable
  protected OnRvItemClickListener mClick;

  /**
   * _localFieldCount passes straight to ViewDataBinding, which sizes its per-field observer
   * tracking from it.
   */
  protected ItemTodoOptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setToDoOption(@Nullable ToDoOption toDoOption);

  @Nullable
  public ToDoOption getToDoOption() {
    return mToDoOption;
  }

  public abstract void setClick(@Nullable OnRvItemClickListener click);

  @Nullable
  public OnRvItemClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ItemTodoOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodoOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to the root ViewGroup or only uses
    // it for layout parameters.
    return ViewDataBinding.<ItemTodoOptionBinding>inflateInternal(inflater, R.layout.item_todo_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTodoOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodoOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is attached to no view
    // group.
    return ViewDataBinding.<ItemTodoOptionBinding>inflateInternal(inflater, R.layout.item_todo_option, null, false, component);
  }

  public static ItemTodoOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTodoOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding class to build for this view.
    return (ItemTodoOptionBinding)bind(component, view, R.layout.item_todo_option);
  }
}
