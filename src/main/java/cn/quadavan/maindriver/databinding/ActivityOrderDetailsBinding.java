/*
 * Declares the view references and the detail-map variable for the order details layout, plus
 * static factories that inflate or bind that layout and return a typed binding. A subclass passes
 * the views found in the layout through the protected constructor and implements setDetailMap, and
 * callers read the map back through getDetailMap. Each factory without a component argument
 * forwards to its deprecated overload with DataBindingUtil's default component. Those overloads
 * call the ViewDataBinding helpers with R.layout.activity_order_details, so every factory yields a
 * binding for that one layout.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;
import com.selsaza.p.core.custom.FontIconView;

import java.util.Map;

/**
 * Every public field is final and assigned once in the constructor, so each view can be used as
 * soon as the binding exists but cannot be replaced afterwards.
 */
public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FontIconView fivContactPassenger;

  @NonNull
  public final FontIconView ivComment;

  @NonNull
  public final FontIconView ivFlowDriverLocation;

  @NonNull
  public final FontIconView ivFlowDriverMobile;

  @NonNull
  public final FontIconView ivPassengerMobile;

  @NonNull
  public final ImageView ivPrintCode;

  @NonNull
  public final FontIconView ivSendMobile;

  @NonNull
  public final TableRow llAddress;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TableRow llEndAddress;

  @NonNull
  public final TableRow llFlightNo;

  /**
   * Unlike the other driver info rows this one is typed as a plain View, so callers get only View
   * methods on it without a cast.
   */
  @NonNull
  public final View llFlowDriverInfo0;

  @NonNull
  public final TableRow llFlowDriverInfo1;

  @NonNull
  public final TableRow llFlowDriverInfo2;

  @NonNull
  public final TableRow llFlowDriverInfo3;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final TableRow llSeat;

  @NonNull
  public final TableRow llSend0;

  @NonNull
  public final TableRow llSend1;

  @NonNull
  public final TableLayout tl;

  @NonNull
  public final TableRow tlMainDriver;

  @NonNull
  public final TableRow tlMainDriverLPN;

  @NonNull
  public final TableLayout tlPassengers;

  @NonNull
  public final TableRow trPark;

  @NonNull
  public final TableRow trPayWay;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArrange;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvFlightNo;

  @NonNull
  public final TextView tvFlowDriverLPN;

  @NonNull
  public final TextView tvFlowDriverLocation;

  @NonNull
  public final TextView tvFlowDriverMobile;

  @NonNull
  public final TextView tvFlowDriverName;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvMainDriverLPN;

  @NonNull
  public final TextView tvMainDriverName;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPark;

  @NonNull
  public final TextView tvPassengerMobile;

  @NonNull
  public final TextView tvPassengerMobileTitle;

  @NonNull
  public final TextView tvPassengerName;

  @NonNull
  public final TextView tvPassengerNameTitle;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvPutInPrintPool;

  @NonNull
  public final TextView tvRealNameQRCode;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvScanPrint;

  @NonNull
  public final TextView tvSeatName;

  @NonNull
  public final TextView tvSendMobile;

  @NonNull
  public final TextView tvSendMobileTitle;

  @NonNull
  public final TextView tvSendName;

  @NonNull
  public final TextView tvSendNameTitle;

  @Bindable
  protected Map<String, Object> mDetailMap;

  /**
   * Only stores each view as passed; looking the views up in the layout is left to the subclass,
   * and _localFieldCount tells the superclass how many observable fields to track.
   */
  protected ActivityOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontIconView fivContactPassenger, FontIconView ivComment, FontIconView ivFlowDriverLocation,
      FontIconView ivFlowDriverMobile, FontIconView ivPassengerMobile, ImageView ivPrintCode,
      FontIconView ivSendMobile, TableRow llAddress, LinearLayout llBottom, TableRow llEndAddress,
      TableRow llFlightNo, View llFlowDriverInfo0, TableRow llFlowDriverInfo1,
      TableRow llFlowDriverInfo2, TableRow llFlowDriverInfo3, LinearLayout llRemark,
      TableRow llSeat, TableRow llSend0, TableRow llSend1, TableLayout tl, TableRow tlMainDriver,
      TableRow tlMainDriverLPN, TableLayout tlPassengers, TableRow trPark, TableRow trPayWay,
      TextView tvAddress, TextView tvArrange, TextView tvComment, TextView tvCreateTime,
      TextView tvEndAddress, TextView tvFlightNo, TextView tvFlowDriverLPN,
      TextView tvFlowDriverLocation, TextView tvFlowDriverMobile, TextView tvFlowDriverName,
      TextView tvLine, TextView tvMainDriverLPN, TextView tvMainDriverName, TextView tvOrderName,
      TextView tvOrderNo, TextView tvOrderStatus, TextView tvPark, TextView tvPassengerMobile,
      TextView tvPassengerMobileTitle, TextView tvPassengerName, TextView tvPassengerNameTitle,
      TextView tvPayMoney, TextView tvPayStatus, TextView tvPayWay, TextView tvPrint,
      TextView tvPutInPrintPool, TextView tvRealNameQRCode, TextView tvRemark,
      TextView tvScanPrint, TextView tvSeatName, TextView tvSendMobile, TextView tvSendMobileTitle,
      TextView tvSendName, TextView tvSendNameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fivContactPassenger = fivContactPassenger;
    this.ivComment = ivComment;
    this.ivFlowDriverLocation = ivFlowDriverLocation;
    this.ivFlowDriverMobile = ivFlowDriverMobile;
    this.ivPassengerMobile = ivPassengerMobile;
    this.ivPrintCode = ivPrintCode;
    this.ivSendMobile = ivSendMobile;
    this.llAddress = llAddress;
    this.llBottom = llBottom;
    this.llEndAddress = llEndAddress;
    this.llFlightNo = llFlightNo;
    this.llFlowDriverInfo0 = llFlowDriverInfo0;
    this.llFlowDriverInfo1 = llFlowDriverInfo1;
    this.llFlowDriverInfo2 = llFlowDriverInfo2;
    this.llFlowDriverInfo3 = llFlowDriverInfo3;
    this.llRemark = llRemark;
    this.llSeat = llSeat;
    this.llSend0 = llSend0;
    this.llSend1 = llSend1;
    this.tl = tl;
    this.tlMainDriver = tlMainDriver;
    this.tlMainDriverLPN = tlMainDriverLPN;
    this.tlPassengers = tlPassengers;
    this.trPark = trPark;
    this.trPayWay = trPayWay;
    this.tvAddress = tvAddress;
    this.tvArrange = tvArrange;
    this.tvComment = tvComment;
    this.tvCreateTime = tvCreateTime;
    this.tvEndAddress = tvEndAddress;
    this.tvFlightNo = tvFlightNo;
    this.tvFlowDriverLPN = tvFlowDriverLPN;
    this.tvFlowDriverLocation = tvFlowDriverLocation;
    this.tvFlowDriverMobile = tvFlowDriverMobile;
    this.tvFlowDriverName = tvFlowDriverName;
    this.tvLine = tvLine;
    this.tvMainDriverLPN = tvMainDriverLPN;
    this.tvMainDriverName = tvMainDriverName;
    this.tvOrderName = tvOrderName;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPark = tvPark;
    this.tvPassengerMobile = tvPassengerMobile;
    this.tvPassengerMobileTitle = tvPassengerMobileTitle;
    this.tvPassengerName = tvPassengerName;
    this.tvPassengerNameTitle = tvPassengerNameTitle;
    this.tvPayMoney = tvPayMoney;
    this.tvPayStatus = tvPayStatus;
    this.tvPayWay = tvPayWay;
    this.tvPrint = tvPrint;
    this.tvPutInPrintPool = tvPutInPrintPool;
    this.tvRealNameQRCode = tvRealNameQRCode;
    this.tvRemark = tvRemark;
    this.tvScanPrint = tvScanPrint;
    this.tvSeatName = tvSeatName;
    this.tvSendMobile = tvSendMobile;
    this.tvSendMobileTitle = tvSendMobileTitle;
    this.tvSendName = tvSendName;
    this.tvSendNameTitle = tvSendNameTitle;
  }

  public abstract void setDetailMap(@Nullable Map<String, Object> DetailMap);

  @Nullable
  public Map<String, Object> getDetailMap() {
    return mDetailMap;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false makes inflation ignore any parent, which matches the one-argument
    // overload above.
    return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, null, false, component);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same helper as above, but root and attachToRoot are passed on to the inflater unchanged.
    return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper returns a general ViewDataBinding for the given layout id, so the result is cast
    // to this type before it is returned.
    return (ActivityOrderDetailsBinding)bind(component, view, R.layout.activity_order_details);
  }
}
