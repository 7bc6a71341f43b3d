/*
 * Binds a list of MsgInfo messages into list rows and sends a tap on a row to an order or billing
 * screen chosen by the message's numeric type code. getView reuses rows through ViewHolder. It
 * picks each row's icon and description colour by matching the message title against msgTitles. It
 * shows each of eight optional label/content pairs only when that pair's content is non-empty. A
 * tap runs openOrderDetails, queryAccountError or goToRenderAccount, which fetch data over HTTP
 * and start an Activity with the result. Several paths cast context to Activity, so the adapter
 * has to be built with an Activity, and setList must be called before rows are drawn.
 */
package cn.quadavan.maindriver.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.bean.MsgInfo;
import cn.quadavan.maindriver.bean.OrderInfo;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyApplication;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.core.custom.LoadingDialog;
import cn.quadavan.maindriver.http.HttpTask;
import cn.quadavan.maindriver.http.OkHttpHelper;
import cn.quadavan.maindriver.http.ResponseData;
import cn.quadavan.maindriver.ui.order.OrderDetailIntercityActivity;
import cn.quadavan.maindriver.ui.order.OrderDetailsActivity;
import cn.quadavan.maindriver.ui.order.RenderAccountActivity2;
import cn.quadavan.maindriver.ui.order.RerenderAccountActivity;
import com.selsaza.p.core.util.ButtonUtils;
import com.selsaza.p.dycom.util.DateUtil;

import com.selsaza.p.dycom.http.DyHpTask;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public class MsgListViewAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<MsgInfo> list;
    private LayoutInflater inflater;

    /**
     * msgTitles, icons and descColors are parallel arrays: the entries at index i belong together,
     * so all three must keep the same length and order.
     */
    private final String[] msgTitles = {"分流司机接单", "待交钱账单", "订单已更新", "报账紧急通知"};
    private final int[] icons = {R.mipmap.flsjjd, R.mipmap.djqzd, R.mipmap.ddygx, R.mipmap.jjtz};
    /**
     * Starts out holding colour resource ids; the constructor overwrites each entry with its
     * resolved colour value, and getView then uses the entries directly as colours.
     */
    private final int[] descColors = {R.color.ml_bg_blue, R.color.ml_text_orange_red, R.color.ml_bg_blue, R.color.ml_text_orange_red};

    /**
     * descColors is an instance field, so each adapter resolves its own array of ids exactly once,
     * here, before any row is bound.
     */
    public MsgListViewAdapter(Context context) {
        this.context = context;
        // 将颜色资源 id 替换为实际颜色值
        Observable.range(0, descColors.length).forEach(index -> descColors[index] = context.getResources().getColor(descColors[index]));
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list, as before setList is called, reports zero rows, so the ListView draws
        // nothing.
        return this.list == null ? 0 : this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot, not a particular message, and can
        // change after setList.
        return position;
    }

    public void setList(ArrayList<MsgInfo> list) {
        // Keeps the caller's list object itself, so later changes the caller makes to it show up
        // the next time getView runs.
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The first use of a row inflates the layout and caches every child view in a ViewHolder
        // stored as the view's tag; a recycled row reuses that holder and skips the findViewById
        // lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_msg_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.llBody = convertView.findViewById(R.id.llBody);
            viewHolder.ivIcon = convertView.findViewById(R.id.ivIcon);
            viewHolder.tvMsgTitle = convertView.findViewById(R.id.tvMsgTitle);
            viewHolder.tvMsgTime = convertView.findViewById(R.id.tvMsgTime);
            viewHolder.tvMsgDesc = convertView.findViewById(R.id.tvMsgDesc);
            viewHolder.tvMsgSenderName = convertView.findViewById(R.id.tvMsgSenderName);
            viewHolder.llMsgItem1 = convertView.findViewById(R.id.llMsgItem1);
            viewHolder.llMsgItem2 = convertView.findViewById(R.id.llMsgItem2);
            viewHolder.llMsgItem3 = convertView.findViewById(R.id.llMsgItem3);
            viewHolder.llMsgItem4 = convertView.findViewById(R.id.llMsgItem4);
            viewHolder.llMsgItem5 = convertView.findViewById(R.id.llMsgItem5);
            viewHolder.llMsgItem6 = convertView.findViewById(R.id.llMsgItem6);
            viewHolder.llMsgItem7 = convertView.findViewById(R.id.llMsgItem7);
            viewHolder.llMsgItem8 = convertView.findViewById(R.id.llMsgItem8);
            viewHolder.tvMsgTitle1 = convertView.findViewById(R.id.tvMsgTitle1);
            viewHolder.tvMsgTitle2 = convertView.findViewById(R.id.tvMsgTitle2);
            viewHolder.tvMsgTitle3 = convertView.findViewById(R.id.tvMsgTitle3);
            viewHolder.tvMsgTitle4 = convertView.findViewById(R.id.tvMsgTitle4);
            viewHolder.tvMsgTitle5 = convertView.findViewById(R.id.tvMsgTitle5);
            viewHolder.tvMsgTitle6 = convertView.findViewById(R.id.tvMsgTitle6);
            viewHolder.tvMsgTitle7 = convertView.findViewById(R.id.tvMsgTitle7);
            viewHolder.tvMsgTitle8 = convertView.findViewById(R.id.tvMsgTitle8);
            viewHolder.tvMsgContent1 = convertView.findViewById(R.id.tvMsgContent1);
            viewHolder.tvMsgContent2 = convertView.findViewById(R.id.tvMsgContent2);
            viewHolder.tvMsgContent3 = convertView.findViewById(R.id.tvMsgContent3);
            viewHolder.tvMsgContent4 = convertView.findViewById(R.id.tvMsgContent4);
            viewHolder.tvMsgContent5 = convertView.findViewById(R.id.tvMsgContent5);
            viewHolder.tvMsgContent6 = convertView.findViewById(R.id.tvMsgContent6);
            viewHolder.tvMsgContent7 = convertView.findViewById(R.id.tvMsgContent7);
            viewHolder.tvMsgContent8 = convertView.findViewById(R.id.tvMsgContent8);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MsgInfo info = this.list.get(position);

        viewHolder.tvMsgTitle.setText(info.getMsgTitle());
        viewHolder.tvMsgTime.setText(DateUtil.getDateStringForTime(info.getMsgTime(), "MM月dd日 HH:mm"));
        viewHolder.tvMsgDesc.setText(info.getMsgDesc());
        viewHolder.tvMsgSenderName.setText(info.getSenderName());
        // Icon and colour share one index: a title equal to the second entry of msgTitles gives
        // index 1, so icons[1] and descColors[1]; an unknown title falls back to index 0.
        viewHolder.ivIcon.setImageResource(icons[this.getIndexByTitle(info.getMsgTitle())]);
        viewHolder.tvMsgDesc.setTextColor(descColors[this.getIndexByTitle(info.getMsgTitle())]);

        // Each of the eight slots is set both ways, filled and VISIBLE or GONE, because a recycled
        // row may still show a slot from the message it displayed before.
        if (!MyHelper.isEmpty(info.getMsgContent1())) {
            viewHolder.tvMsgTitle1.setText(info.getMsgTitle1() + "：");
            viewHolder.tvMsgContent1.setText(info.getMsgContent1());
            viewHolder.llMsgItem1.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llMsgItem1.setVisibility(View.GONE);
        }

        if (!MyHelper.isEmpty(info.getMsgContent2())) {
            viewHolder.tvMsgTitle2.setText(info.getMsgTitle2() + "：");
            viewHolder.tvMsgContent2.setText(info.getMsgContent2());
            viewHolder.llMsgItem2.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llMsgItem2.setVisibility(View.GONE);
        }

        if (!MyHelper.isEmpty(info.getMsgContent3())) {
            viewHolder.tvMsgTitle3.setText(info.getMsgTitle3() + "：");
            viewHolder.tvMsgContent3.setText(info.getMsgContent3());
            viewHolder.llMsgItem3.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llMsgItem3.setVisibility(View.GONE);
        }

        if (!MyHelper.isEmpty(info.getMsgContent4())) {
            viewHolder.tvMsgTitle4.setText(info.getMsgTitle4() + "：");
            viewHolder.tvMsgContent4.setText(info.getMsgContent4());
            viewHolder.llMsgItem4.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llMsgItem4.setVisibility(View.GONE);
        }

        if (!MyHelper.isEmpty(info.getMsgContent5())) {
            viewHolder.tvMsgTitle5.setText(info.getMsgTitle5() + "：");
            viewHolder.tvMsgContent5.setText(info.getMsgContent5());
            viewHolder.llMsgItem5.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llMsgItem5.setVisibility(View.GONE);
        }

        if (!MyHelper.isEmpty(info.getMsgContent6())) {
            viewHolder.tvMsgTitle6.setText(info.getMsgTitle6() + "：");
            viewHolder.tvMsgContent6.setText(info.getMsgContent6());
            viewHolder.llMsgItem6.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llMsgItem6.setVisibility(View.GONE);
        }

        if (!MyHelper.isEmpty(info.getMsgContent7())) {
            viewHolder.tvMsgTitle7.setText(info.getMsgTitle7() + "：");
            viewHolder.tvMsgContent7.setText(info.getMsgContent7());
            viewHolder.llMsgItem7.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llMsgItem7.setVisibility(View.GONE);
        }

        if (!MyHelper.isEmpty(info.getMsgContent8())) {
            viewHolder.tvMsgTitle8.setText(info.getMsgTitle8() + "：");
            viewHolder.tvMsgContent8.setText(info.getMsgContent8());
            viewHolder.llMsgItem8.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llMsgItem8.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind and captures this row's info, so a recycled row
        // always acts on its current message. Integer.parseInt throws NumberFormatException if
        // msgType is null or not numeric, and type codes not listed in the switch do nothing.
        viewHolder.llBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int msgType = Integer.parseInt(info.getMsgType());
                switch (msgType) {
                    case 10001:
                        // An is_new value of "0" first loads the latest order through
                        // openOrderDetails; any other value, including empty or null, opens
                        // OrderDetailIntercityActivity directly with only the order id.
                        if (!TextUtils.isEmpty(info.getIs_new()) && info.getIs_new().equals("0")) {
                            openOrderDetails(info.getOrderId());
                        } else {
                            Intent intent1 = new Intent((Activity) context, OrderDetailIntercityActivity.class);
                            intent1.putExtra("orderId", info.getOrderId());
                            context.startActivity(intent1);
                        }
                        break;
                    case 10002:
                        // Puts an exit animation id into the hosting Activity's own intent,
                        // finishes that Activity, then broadcasts an intent with action "3"
                        // carrying a source label.
                        Activity activity = (Activity) context;

                        activity.getIntent().putExtra("exitAnim", R.anim.push_left_out);
                        activity.finish();

                        Intent intent = new Intent("3");
                        intent.putExtra("fromInterface", "我的消息");
                        context.sendBroadcast(intent);

                        break;
                    case 10016:
                        JsonElement exts = info.getExts();
                        GsonHelper.joAsString(exts, "arrange_code");
                        GsonHelper.joAsString(exts, "line_name");
                        GsonHelper.joAsString(exts, "run_time");
                        // Passes the order id to queryAccountError, which sends it as arrange_code
                        // and opens the re-billing screen with the response.
                        queryAccountError(info.getOrderId());
                        break;
                    case 10017:
                        goToRenderAccount(info.getOrderId());
                        break;
                }
            }
        });

        return convertView;
    }

    /**
     * Maps a title to an index into the parallel arrays: blank gives 0, an exact match gives its
     * position, a title that starts with the third entry gives 2, and anything else gives 0.
     * Example: the third entry followed by extra text finds no exact match (-1), then passes the
     * prefix check and returns 2.
     */
    private int getIndexByTitle(String title) {
        if (StringUtils.isBlank(title))
            return 0;

        int index = ArrayUtils.indexOf(msgTitles, title);

        if (index >= 0)
            return index;

        // 以指定的字符串开头
        if (title.startsWith(msgTitles[2]))
            return 2;

        return 0;
    }

    /**
     * Non-null while an order-detail request is in flight; openOrderDetails checks it so a second
     * tap during loading is ignored.
     */
    private LoadingDialog loadingDlg;

    private void openOrderDetails(String orderId) {
        if (this.loadingDlg != null) return;

        this.loadingDlg = new LoadingDialog(context).setMsg("");
        this.loadingDlg.show();

        // The request parameter map comes from the application object, and order_id is added to it
        // before posting.
        HashMap<String, String> reqParams = ((MyApplication) context.getApplicationContext()).getReqParams();

        reqParams.put("order_id", orderId);

        OkHttpHelper.postMap((Activity) context, "api_driver_order", "getLatestOrder", reqParams, new OkHttpHelper.IOnCallback() {
            @Override
            public void onCallback(ResponseData responseData) {
                // The dialog is dismissed and cleared first on both success and failure, so the
                // next tap can start a new request.
                loadingDlg.dismiss();
                loadingDlg = null;

                if (responseData.isSuccess()) {
                    OrderInfo orderInfo = OrderInfo.newInstance(responseData.getData());

                    Bundle bundle = new Bundle();

                    bundle.putSerializable("order_obj", orderInfo);

                    Intent intent = new Intent(context, OrderDetailsActivity.class);

                    intent.putExtras(bundle);

                    context.startActivity(intent);
                } else {
                    // Shows the server's message when there is one, otherwise the generic network
                    // error string.
                    if (!MyHelper.isEmpty(responseData.getMsg()))
                        MyHelper.showMsg(context, responseData.getMsg());
                    else
                        MyHelper.showMsg(context, context.getResources().getString(R.string.error_network));
                }
            }
        });
    }

    /**
     * 查询报账错误
     */
    private void queryAccountError(String orderId) {
        // Ignores a tap that follows the previous one too quickly, as judged by ButtonUtils.
        if (ButtonUtils.isFastDoubleClick())
            return;

        // Sends the order id under the arrange_code key, with _do and _op naming the remote
        // action.
        Map mapParams = ((MyApplication) context.getApplicationContext()).getReqParams();
        mapParams.put("arrange_code", orderId);
        mapParams.put("_do", "api_arrange_bill");
        mapParams.put("_op", "reset_log");

        // When the response arrives, its data member goes straight to goToRerenderAccount.
        HttpTask.launchGet(context, mapParams, (jsonResponse, errorMsg) -> {
            JsonElement data = jsonResponse.get("data");
            goToRerenderAccount(data);
        });
    }

    /**
     * 跳转到重新报账界面
     */
    private void goToRerenderAccount(JsonElement data) {
        Intent intent = new Intent(context, RerenderAccountActivity.class);
        // Concatenating with "" turns the JsonElement into its JSON text, or into "null" when data
        // is null, because this extra is passed as a string.
        intent.putExtra("msgData", "" + data);
        context.startActivity(intent);
    }

    /**
     * 跳转到报账界面
     */
    private void goToRenderAccount(String orderId) {
        // Builds a billOrders transaction carrying the order id and a source label. On success it
        // opens RenderAccountActivity2 with the response's data object as JSON text plus an empty
        // arrange_id extra.
        JsonObject params = ((MyApplication) context.getApplicationContext()).getTransParams("billOrders");
        params.addProperty("arrange_code", orderId);
        params.addProperty("inCase", "消息报账");
        DyHpTask hpTask = new DyHpTask();
        hpTask.launchTrans(context, params, null, data -> {
            Bundle bundle = new Bundle();
            bundle.putString("arrange_id", "");
            JsonObject dataObj = data.getAsJsonObject("data");
            dataObj.add("line_name",dataObj.get("line_name"));
            dataObj.add("run_time",dataObj.get("run_time"));
            Intent intent = new Intent(context, RenderAccountActivity2.class);
            intent.putExtra("data", "" + dataObj);
            intent.putExtras(bundle);
            context.startActivity(intent);
        });
    }

    /**
     * Caches a row's child views; the fields numbered 1 to 8 form eight container/label/content
     * triples that getView matches by number.
     */
    class ViewHolder {
        View llBody;
        ImageView ivIcon;
        TextView tvMsgTitle, tvMsgTime, tvMsgDesc, tvMsgSenderName;
        LinearLayout llMsgItem1, llMsgItem2, llMsgItem3, llMsgItem4, llMsgItem5, llMsgItem6, llMsgItem7, llMsgItem8;
        TextView tvMsgTitle1, tvMsgTitle2, tvMsgTitle3, tvMsgTitle4, tvMsgTitle5, tvMsgTitle6, tvMsgTitle7, tvMsgTitle8;
        TextView tvMsgContent1, tvMsgContent2, tvMsgContent3, tvMsgContent4, tvMsgContent5, tvMsgContent6, tvMsgContent7, tvMsgContent8;
    }
}
