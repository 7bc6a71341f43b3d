/*
 * Abstract binding for the dlg_ferry_transfer layout. It exposes six views as fields and keeps two
 * bindable values, a data map and a click listener. The constructor only stores the views the
 * subclass passes in; inflate and bind build an instance from the layout or from an inflated view.
 * setDataMap and setClick are implemented by the subclass, which redraws from the map and routes
 * clicks on the buttons and the two choice rows to the listener.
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

import java.util.Map;

public abstract class DlgFerryTransferBinding extends ViewDataBinding {
  /**
   * The public view fields are assigned once in the constructor and stay fixed for the life of the
   * binding.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout llPickType;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View vSpitLine1;

  @NonNull
  public final TextView vSpitLine2;

  /**
   * Holds the "title", "pickUpType" and "isFerryTransferNeedPickUpType" entries that the subclass
   * reads.
   */
  @Bindable
  protected Map<String, Object> mDataMap;

  /**
   * Null until setClick is called; clicks are dropped while it is null.
   */
  @Bindable
  protected OnRvItemClickListener mClick;

  /**
   * The view parameters must come in the same order in which the subclass passes its binding
   * slots, or the fields point at the wrong views.
   */
  protected DlgFerryTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, LinearLayout llPickType, TextView tvContent,
      View vSpitLine1, TextView vSpitLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llPickType = llPickType;
    this.tvContent = tvContent;
    this.vSpitLine1 = vSpitLine1;
    this.vSpitLine2 = vSpitLine2;
  }

  /**
   * The subclass implementation stores the map, marks it dirty and requests a rebind.
   */
  public abstract void setDataMap(@Nullable Map<String, Object> dataMap);

  @Nullable
  public Map<String, Object> getDataMap() {
    return mDataMap;
  }

  public abstract void setClick(@Nullable OnRvItemClickListener Click);

  @Nullable
  public OnRvItemClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static DlgFerryTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgFerryTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies the layout
    // params.
    return ViewDataBinding.<DlgFerryTransferBinding>inflateInternal(inflater, R.layout.dlg_ferry_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static DlgFerryTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgFerryTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied.
    return ViewDataBinding.<DlgFerryTransferBinding>inflateInternal(inflater, R.layout.dlg_ferry_transfer, null, false, component);
  }

  public static DlgFerryTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgFerryTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a dlg_ferry_transfer layout.
    return (DlgFerryTransferBinding)bind(component, view, R.layout.dlg_ferry_transfer);
  }
}
