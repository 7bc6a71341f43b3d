/*
 * Declares the to-do option item binding: the image view, the bindable ItemsBean and click
 * listener, and static factories that inflate or bind R.layout.item_todo_option_item. The setters
 * are abstract; an implementing class stores values in the protected fields that the getters read.
 * Each factory without a component argument falls through to the matching overload, passing
 * DataBindingUtil.getDefaultComponent().
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.bean.ToDoOption;
import com.selsaza.p.core.custom.OnRvItemClickListener;

public abstract class ItemTodoOptionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @Bindable
  protected ToDoOption.ItemsBean mItemsBean;

  @Bindable
  protected OnRvItemClickListener mClick;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks; the image view
   * arrives already located in the inflated layout.
   */
  protected ItemTodoOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setItemsBean(@Nullable ToDoOption.ItemsBean itemsBean);

  @Nullable
  public ToDoOption.ItemsBean getItemsBean() {
    return mItemsBean;
  }

  public abstract void setClick(@Nullable OnRvItemClickListener click);

  @Nullable
  public OnRvItemClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ItemTodoOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when true, the new view is added to root, and
    // root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodoOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTodoOptionItemBinding>inflateInternal(inflater, R.layout.item_todo_option_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTodoOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodoOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller has to attach the returned root view
    // itself.
    return ViewDataBinding.<ItemTodoOptionItemBinding>inflateInternal(inflater, R.layout.item_todo_option_item, null, false, component);
  }

  public static ItemTodoOptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTodoOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for the view; the cast assumes it is
    // this type.
    return (ItemTodoOptionItemBinding)bind(component, view, R.layout.item_todo_option_item);
  }
}
