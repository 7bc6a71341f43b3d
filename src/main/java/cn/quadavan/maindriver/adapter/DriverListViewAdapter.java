/*
 * Shows the candidate drivers for one order in an Android list, and lets the user phone a driver
 * or ask that driver to take over the order. getView binds each UserInfo row and reuses recycled
 * rows through a ViewHolder stored as the view tag. Tapping a mobile number saves it in
 * preOrderMobile, then callPhone dials it or CALL_PHONE permission is requested. The change button
 * opens a confirmation dialog whose confirm action posts the order and driver ids to the server
 * and shows the reply in a toast.
 */
package cn.quadavan.maindriver.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.bean.OrderInfo;
import cn.quadavan.maindriver.bean.UserInfo;
import cn.quadavan.maindriver.common.Constants;
import cn.quadavan.maindriver.common.MyApplication;
import cn.quadavan.maindriver.http.OkHttpHelper;
import cn.quadavan.maindriver.http.ResponseData;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class DriverListViewAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<UserInfo> list;
    /**
     * Kept in a field rather than passed as an argument, so any later call to callPhone dials the
     * number tapped most recently.
     */
    private String preOrderMobile;
    private OrderInfo orderInfo;

    public DriverListViewAdapter(Context context, OrderInfo orderInfo) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.orderInfo = orderInfo;
    }

    @Override
    public int getCount() {
        // Until setList supplies a list, the adapter reports zero rows, so getView is never asked
        // to read the null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Stores the caller's list by reference, and rows read it when they are next bound.
     */
    public void setList(ArrayList<UserInfo> list) {
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;

        // A fresh row runs findViewById once and caches the results in a holder on its tag, and a
        // recycled row only reads that tag back.
        if (convertView == null) {
            view = inflater.inflate(R.layout.listview_driver_item, parent, false);
            holder = new ViewHolder();
            holder.tvDriverMobile = (TextView) view.findViewById(R.id.tvDriverMobile);
            holder.tvDriverName = (TextView) view.findViewById(R.id.tvDriverName);
            holder.btnChangeDriver = (Button) view.findViewById(R.id.btnChangeDriver);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        final UserInfo info = list.get(position);

        holder.tvDriverMobile.setText(info.getMobile());
        holder.tvDriverName.setText(info.getUserName());
        // Listeners are set again on every bind because a recycled row would otherwise keep the
        // previous driver captured in its closures.
        holder.tvDriverMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preOrderMobile = info.getMobile();
                if (!callPhone()) {
                    // The context must be an Activity for this cast, and the answer arrives there
                    // under the request code Constants.REQ_PERMISSION_CALL.
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, Constants.REQ_PERMISSION_CALL);
                }
            }
        });

        holder.btnChangeDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SweetAlertDialog dialogConfirm = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);

                dialogConfirm.setTitleText("确定发送转单请求给 " + info.getUserName() + "？");
                dialogConfirm.setContentText("转单成功将扣减服务分");
                dialogConfirm.setConfirmText("确 定");
                dialogConfirm.setCancelText("取 消");

                dialogConfirm.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        MyApplication app = (MyApplication) context.getApplicationContext();
                        // The ids for the order, its current driver and the chosen driver are
                        // added on top of the base request parameters from the application.
                        HashMap<String, String> paramMap = app.getReqParams();
                        paramMap.put("order_id", orderInfo.getId());
                        paramMap.put("order_km_driver_id", orderInfo.getKmDriverId());
                        paramMap.put("to_driver_id", info.getId());

                        // The callback toasts a fixed confirmation string on success, or otherwise
                        // the server's message.
                        OkHttpHelper.postMap((Activity)context, "api_driver_order", "sendChangeDriverMsg", paramMap, new OkHttpHelper.IOnCallback() {
                            @Override
                            public void onCallback(ResponseData responseData) {
                                if (responseData.isSuccess()) {
                                    Toast.makeText(context, R.string.quest_did_send, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, responseData.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
                dialogConfirm.show();
            }
        });

        return view;
    }

    /**
     * Returns false without dialing while CALL_PHONE is not granted, and true once the ACTION_CALL
     * intent is started. FLAG_ACTIVITY_NEW_TASK lets this start work from a context that is not an
     * Activity.
     */
    public boolean callPhone() {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        Intent it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + preOrderMobile));
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(it);
        return true;
    }

    class ViewHolder {
        TextView tvDriverMobile, tvDriverName;
        Button btnChangeDriver;
    }
}
