/*
 * Declares the typed binding for the appointment orders layout. It holds final references to the
 * search box, the three tabs and their indicator views, the order list, the refresh layout, the
 * report log view and several labels. It also declares three bindable variables: a detail map, a
 * control map and an item click listener. A concrete subclass supplies the setters and their
 * rebinding. The static inflate and bind methods create that subclass through the data binding
 * library for activity_appointment_orders3.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.custom.ReportTimeLogView;

import com.selsaza.p.core.custom.OnRvItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Map;

/**
 * Abstract, so instances come only from the inflate and bind methods below, which return the
 * subclass the library resolves for this layout.
 */
public abstract class ActivityAppointmentOrders3Binding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final View incl;

  @NonNull
  public final LinearLayout llAddressDistribution;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ReportTimeLogView reportLogs;

  @NonNull
  public final RelativeLayout rlTab0;

  @NonNull
  public final RelativeLayout rlTab1;

  @NonNull
  public final RelativeLayout rlTab2;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvArrangeCode;

  @NonNull
  public final TextView tvDepartureDateTime;

  @NonNull
  public final TextView tvEndPark;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvStartPark;

  @NonNull
  public final TextView tvTab0;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final View vSpitLine;

  @NonNull
  public final View vTab1;

  @NonNull
  public final View vTab2;

  @Bindable
  protected Map<String, Object> mDetailMap;

  @Bindable
  protected Map<String, Object> mControlMap;

  @Bindable
  protected OnRvItemClickListener mClick;

  /**
   * Parameters are stored in the order given, so a subclass must pass its resolved views in
   * exactly this order, or fields receive the wrong views, or casts fail where types differ.
   */
  protected ActivityAppointmentOrders3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, View incl, LinearLayout llAddressDistribution,
      LinearLayout llBottom, ReportTimeLogView reportLogs, RelativeLayout rlTab0,
      RelativeLayout rlTab1, RelativeLayout rlTab2, RecyclerView rvOrders, SmartRefreshLayout srl,
      TextView tvAccount, TextView tvArrangeCode, TextView tvDepartureDateTime, TextView tvEndPark,
      TextView tvNoResult, TextView tvReport, TextView tvService, TextView tvStartPark,
      TextView tvTab0, TextView tvTab1, TextView tvTab2, View vSpitLine, View vTab1, View vTab2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.incl = incl;
    this.llAddressDistribution = llAddressDistribution;
    this.llBottom = llBottom;
    this.reportLogs = reportLogs;
    this.rlTab0 = rlTab0;
    this.rlTab1 = rlTab1;
    this.rlTab2 = rlTab2;
    this.rvOrders = rvOrders;
    this.srl = srl;
    this.tvAccount = tvAccount;
    this.tvArrangeCode = tvArrangeCode;
    this.tvDepartureDateTime = tvDepartureDateTime;
    this.tvEndPark = tvEndPark;
    this.tvNoResult = tvNoResult;
    this.tvReport = tvReport;
    this.tvService = tvService;
    this.tvStartPark = tvStartPark;
    this.tvTab0 = tvTab0;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.vSpitLine = vSpitLine;
    this.vTab1 = vTab1;
    this.vTab2 = vTab2;
  }

  /**
   * The abstract setters leave storing, change notification and rebinding to the subclass; each
   * getter returns the stored reference, which is null until set.
   */
  public abstract void setDetailMap(@Nullable Map<String, Object> detailMap);

  @Nullable
  public Map<String, Object> getDetailMap() {
    return mDetailMap;
  }

  public abstract void setControlMap(@Nullable Map<String, Object> controlMap);

  @Nullable
  public Map<String, Object> getControlMap() {
    return mControlMap;
  }

  public abstract void setClick(@Nullable OnRvItemClickListener Click);

  @Nullable
  public OnRvItemClickListener getClick() {
    return mClick;
  }

  /**
   * Inflates with the default component; attachToRoot decides whether the new hierarchy is added
   * to root.
   */
  @NonNull
  public static ActivityAppointmentOrders3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppointmentOrders3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppointmentOrders3Binding>inflateInternal(inflater, R.layout.activity_appointment_orders3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppointmentOrders3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, for callers that add the root view themselves.
   */
  @NonNull
  @Deprecated
  public static ActivityAppointmentOrders3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAppointmentOrders3Binding>inflateInternal(inflater, R.layout.activity_appointment_orders3, null, false, component);
  }

  /**
   * Wraps an existing view inflated from activity_appointment_orders3, using the default
   * component.
   */
  @NonNull
  public static ActivityAppointmentOrders3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppointmentOrders3Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAppointmentOrders3Binding)bind(component, view, R.layout.activity_appointment_orders3);
  }
}
