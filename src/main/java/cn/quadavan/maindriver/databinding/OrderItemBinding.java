package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;
import com.google.android.flexbox.FlexboxLayout;
import com.selsaza.p.core.custom.FontIconView;
import com.selsaza.p.core.custom.OnRvItemClickListener;

import java.util.Map;

public abstract class OrderItemBinding extends ViewDataBinding {
  @NonNull
  public final View inclSpitLine;

  @NonNull
  public final ImageView ivFlowDriverLocation;

  @NonNull
  public final ImageView ivFlowDriverMobile;

  @NonNull
  public final ImageView ivPassengerMobile;

  @NonNull
  public final FontIconView ivWeChat;

  @NonNull
  public final TableRow llAddress;

  @NonNull
  public final FlexboxLayout llBottom;

  @NonNull
  public final TableRow llEndAddress;

  @NonNull
  public final TableRow llFlightNo;

  @NonNull
  public final TableRow llFlowDriver;

  @NonNull
  public final TableRow llSeat;

  @NonNull
  public final TableRow llSend;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvFerry;

  @NonNull
  public final TextView tvFlightNo;

  @NonNull
  public final TextView tvFlowDriverLPN;

  @NonNull
  public final TextView tvFlowDriverLocation;

  @NonNull
  public final TextView tvFlowDriverName;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPassengerMobile;

  @NonNull
  public final TextView tvPassengerName;

  @NonNull
  public final TextView tvPassengerName0;

  @NonNull
  public final TextView tvPassengerTitle;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvRealNameQRCode;

  @NonNull
  public final TextView tvSendMobile;

  @NonNull
  public final TextView tvSendName;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final View vFrom;

  @NonNull
  public final View vTo;

  @Bindable
  protected OnRvItemClickListener mClick;

  @Bindable
  protected Map<String, Object> mItemMap;

  protected OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View inclSpitLine, ImageView ivFlowDriverLocation, ImageView ivFlowDriverMobile,
      ImageView ivPassengerMobile, FontIconView ivWeChat, TableRow llAddress, FlexboxLayout llBottom,
      TableRow llEndAddress, TableRow llFlightNo, TableRow llFlowDriver, TableRow llSeat,
      TableRow llSend, TextView tvAddress, TextView tvEndAddress, TextView tvFerry,
      TextView tvFlightNo, TextView tvFlowDriverLPN, TextView tvFlowDriverLocation,
      TextView tvFlowDriverName, TextView tvOrderName, TextView tvOrderStatus,
      TextView tvPassengerMobile, TextView tvPassengerName, TextView tvPassengerName0,
      TextView tvPassengerTitle, TextView tvPayMoney, TextView tvPayStatus, TextView tvPayWay,
      TextView tvRealNameQRCode, TextView tvSendMobile, TextView tvSendName, TextView tvTransfer,
      View vFrom, View vTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inclSpitLine = inclSpitLine;
    this.ivFlowDriverLocation = ivFlowDriverLocation;
    this.ivFlowDriverMobile = ivFlowDriverMobile;
    this.ivPassengerMobile = ivPassengerMobile;
    this.ivWeChat = ivWeChat;
    this.llAddress = llAddress;
    this.llBottom = llBottom;
    this.llEndAddress = llEndAddress;
    this.llFlightNo = llFlightNo;
    this.llFlowDriver = llFlowDriver;
    this.llSeat = llSeat;
    this.llSend = llSend;
    this.tvAddress = tvAddress;
    this.tvEndAddress = tvEndAddress;
    this.tvFerry = tvFerry;
    this.tvFlightNo = tvFlightNo;
    this.tvFlowDriverLPN = tvFlowDriverLPN;
    this.tvFlowDriverLocation = tvFlowDriverLocation;
    this.tvFlowDriverName = tvFlowDriverName;
    this.tvOrderName = tvOrderName;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPassengerMobile = tvPassengerMobile;
    this.tvPassengerName = tvPassengerName;
    this.tvPassengerName0 = tvPassengerName0;
    this.tvPassengerTitle = tvPassengerTitle;
    this.tvPayMoney = tvPayMoney;
    this.tvPayStatus = tvPayStatus;
    this.tvPayWay = tvPayWay;
    this.tvRealNameQRCode = tvRealNameQRCode;
    this.tvSendMobile = tvSendMobile;
    this.tvSendName = tvSendName;
    this.tvTransfer = tvTransfer;
    this.vFrom = vFrom;
    this.vTo = vTo;
  }

  public abstract void setClick(@Nullable OnRvItemClickListener click);

  @Nullable
  public OnRvItemClickListener getClick() {
    return mClick;
  }

  public abstract void setItemMap(@Nullable Map<String, Object> itemMap);

  @Nullable
  public Map<String, Object> getItemMap() {
    return mItemMap;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderItemBinding>inflateInternal(inflater, R.layout.order_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderItemBinding>inflateInternal(inflater, R.layout.order_item, null, false, component);
  }

  public static OrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderItemBinding)bind(component, view, R.layout.order_item);
  }
}
