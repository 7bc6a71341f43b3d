/*
 * Declares the typed binding for the arrange_item2 row layout. It keeps final references to the
 * views that a concrete subclass finds, plus two bindable variables: a string-keyed item map and a
 * row click listener. Static factories either inflate the layout through
 * ViewDataBinding.inflateInternal or wrap a view that is already inflated. Setters are abstract so
 * the subclass controls rebinding, while getters just return the stored fields.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;

import com.selsaza.p.core.custom.OnRvItemClickListener;
import com.google.android.flexbox.FlexboxLayout;

import java.util.Map;

public abstract class ArrangeItem2Binding extends ViewDataBinding {
  @NonNull
  public final TextView btnOp;

  @NonNull
  public final TextView btnRenderAccount;

  @NonNull
  public final TextView btnRenderAccountRecords;

  @NonNull
  public final TextView btnReportTime;

  @NonNull
  public final FlexboxLayout fl;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final FlexboxLayout llBottom;

  @NonNull
  public final LinearLayout llPickTime;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final View vDashLine;

  @NonNull
  public final View vSpitLine;

  /**
   * Row data that the subclass reads by string key when bindings run; values stay plain Objects,
   * so no type is enforced at this level.
   */
  @Bindable
  protected Map<String, Object> mItemMap;

  @Bindable
  protected OnRvItemClickListener mClick;

  /**
   * Subclasses pass views already found in the inflated layout, in this exact parameter order,
   * since each one becomes a final field with no check of its type or id.
   */
  protected ArrangeItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOp, TextView btnRenderAccount, TextView btnRenderAccountRecords,
      TextView btnReportTime, FlexboxLayout fl, LinearLayout llBody, FlexboxLayout llBottom,
      LinearLayout llPickTime, TextView tvLineName, TextView tvOrderStatus, TextView tvTimeLabel,
      View vDashLine, View vSpitLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOp = btnOp;
    this.btnRenderAccount = btnRenderAccount;
    this.btnRenderAccountRecords = btnRenderAccountRecords;
    this.btnReportTime = btnReportTime;
    this.fl = fl;
    this.llBody = llBody;
    this.llBottom = llBottom;
    this.llPickTime = llPickTime;
    this.tvLineName = tvLineName;
    this.tvOrderStatus = tvOrderStatus;
    this.tvTimeLabel = tvTimeLabel;
    this.vDashLine = vDashLine;
    this.vSpitLine = vSpitLine;
  }

  /**
   * Abstract so that the concrete binding decides how storing a new map marks it dirty and
   * schedules a rebind.
   */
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
   * Uses the default DataBindingComponent. attachToRoot follows LayoutInflater rules: true adds
   * the row to root, while false only borrows root's layout params.
   */
  @NonNull
  public static ArrangeItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArrangeItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArrangeItem2Binding>inflateInternal(inflater, R.layout.arrange_item2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container's layout params are applied until the view is added
   * to one.
   */
  @NonNull
  public static ArrangeItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArrangeItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ArrangeItem2Binding>inflateInternal(inflater, R.layout.arrange_item2, null, false, component);
  }

  /**
   * Wraps a view already inflated from arrange_item2, such as a recycled row, instead of inflating
   * again.
   */
  public static ArrangeItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArrangeItem2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ArrangeItem2Binding)bind(component, view, R.layout.arrange_item2);
  }
}
