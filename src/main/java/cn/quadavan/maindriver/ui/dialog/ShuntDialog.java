/*
 * Confirms a shunt request for the addresses in the supplied JSON. The constructor turns the
 * startAddress and endAddress arrays into display rows, and the pickup and send toggles swap which
 * set of rows the RecyclerView shows through the shared list. The confirm button then posts the
 * ids of shunt entries that match the selected rows. The constructor writes index, describe and,
 * for a lone address, select into the address objects themselves, and setMainDriver later reads
 * select, lat and lng back from those same objects, so the adapter and the request share state
 * through them. isStart records which side is showing and decides whether startShuntList or
 * endShuntList is matched.
 */
package cn.quadavan.maindriver.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.adapter.ShuntPickupSendAdapter;
import cn.quadavan.maindriver.bean.BaseResponse;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import cn.quadavan.maindriver.http.MainDriverService;
import cn.quadavan.maindriver.http.retrofit.RetrofitUtils;
import cn.quadavan.maindriver.http.rx.ProgressSubscriber;

import com.selsaza.p.core.custom.FontIconView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ShuntDialog extends Dialog {

    public Context context;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.iv_pickup)
    FontIconView ivPickup;
    @BindView(R.id.iv_send)
    FontIconView ivSend;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * The single instance handed to the adapter; it is only cleared and refilled, never replaced,
     * so notifyDataSetChanged sees the new rows.
     */
    private List<JsonObject> list = new ArrayList<>();
    /**
     * start and end hold the prepared address objects for each side, built once in the constructor
     * and copied into list on each toggle.
     */
    private List<JsonObject> start = new ArrayList<>();
    private List<JsonObject> end = new ArrayList<>();
    private JsonObject data;
    private ShuntPickupSendAdapter adapter;
    private OnSureListener onSureListener;
    /**
     * A value of "1" picks one prompt and any other value picks the other; it is also sent
     * unchanged as restType in the request body.
     */
    private String restType;
    /**
     * True while the start rows are shown; setMainDriver reads it to choose which shunt list to
     * match.
     */
    private Boolean isStart = true;

    public ShuntDialog(Context context, String restType, JsonObject data) {
        super(context, R.style.MyPushDialog);
        // The layout is inflated and bound before any field is used, because tvContent and rv are
        // read further down in this constructor.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dlg_ferry_transfer2, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setCancelAble(true);
        this.context = context;
        this.data = data;
        this.restType = restType;

        // A null restType would throw here.
        if (restType.equals("1")) {
            tvContent.setText("确定顺路摆渡？");
        } else {
            tvContent.setText("确定主线自送？");
        }

        start.clear();
        end.clear();
        // Gson returns the array's own objects, so the properties added here also change data. A
        // single address is preselected and labelled without a number; with several, each label
        // carries a 1-based position, e.g. the third of three gets 3. describe is the address
        // followed by one "seatName passengerName" line per seat.
        for (int i = 0; i < data.getAsJsonArray("startAddress").size(); i++) {
            JsonObject jsonObject = data.getAsJsonArray("startAddress").get(i).getAsJsonObject();
            if (data.getAsJsonArray("startAddress").size() == 1) {
                jsonObject.addProperty("select", true);
                jsonObject.addProperty("index", "出发: ");
            } else {
                jsonObject.addProperty("index", ("出发" + (i + 1) + ": "));
            }
            String describe = jsonObject.get("address").getAsString();
            for (JsonElement je : jsonObject.getAsJsonArray("passengerSeatList")) {
                describe = describe + "\n" + je.getAsJsonObject().get("seatName").getAsString() + " " + je.getAsJsonObject().get("passengerName").getAsString();
            }
            jsonObject.addProperty("describe", describe);
            start.add(jsonObject);

        }

        // Same preparation as for the start side, applied to the arrival addresses.
        for (int i = 0; i < data.getAsJsonArray("endAddress").size(); i++) {
            JsonObject jsonObject = data.getAsJsonArray("endAddress").get(i).getAsJsonObject();
            if (data.getAsJsonArray("endAddress").size() == 1) {
                jsonObject.addProperty("select", true);
                jsonObject.addProperty("index", "到达: ");
            } else {
                jsonObject.addProperty("index", ("到达" + (i + 1) + ": "));
            }
            String describe = jsonObject.get("address").getAsString();
            for (JsonElement je : jsonObject.getAsJsonArray("passengerSeatList")) {
                describe = describe + "\n" + je.getAsJsonObject().get("seatName").getAsString() + " " + je.getAsJsonObject().get("passengerName").getAsString();
            }
            jsonObject.addProperty("describe", describe);
            end.add(jsonObject);
        }


        // The start side is shown first, which matches the initial isStart value of true.
        list.clear();
        list.addAll(start);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ShuntPickupSendAdapter(context, list);
        rv.setAdapter(adapter);
    }

    @OnClick({R.id.btnCancel, R.id.btnConfirm, R.id.ll_pickup, R.id.ll_send})
    public void onClick(View v) {
        // The two toggle cases mirror each other: each gives the chosen icon the selected glyph
        // and blue colour, gives the other icon the grey one, and refills list from the matching
        // side.
        switch (v.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnConfirm:
                // Confirm does not dismiss here; the dialog closes only after the request
                // callbacks run.
                setMainDriver();
                break;
            case R.id.ll_pickup:
                isStart = true;
                ivPickup.setText(Html.fromHtml("&#xe637;"));
                ivPickup.setTextColor(context.getResources().getColor(R.color.dy_text_blue2));
                ivSend.setText(Html.fromHtml("&#xe623;"));
                ivSend.setTextColor(context.getResources().getColor(R.color.dy_text_grey));
                list.clear();
                list.addAll(start);
                adapter.notifyDataSetChanged();
                break;
            case R.id.ll_send:
                isStart = false;
                ivSend.setText(Html.fromHtml("&#xe637;"));
                ivSend.setTextColor(context.getResources().getColor(R.color.dy_text_blue2));
                ivPickup.setText(Html.fromHtml("&#xe623;"));
                ivPickup.setTextColor(context.getResources().getColor(R.color.dy_text_grey));
                list.clear();
                list.addAll(end);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Builds a body of restType plus middleOrderIds and posts it; when data has no shuntDriver it
     * returns before any request is made, leaving the dialog open.
     */
    private void setMainDriver() {
        MainDriverService service = RetrofitUtils.createApi(MainDriverService.class);
        JsonObject body = new JsonObject();
        JsonArray array = new JsonArray();

        body.addProperty("restType", restType);

        if (!data.has("shuntDriver")) {
            return;
        }

        JsonObject shuntDriver = GsonHelper.fromObject(data.get("shuntDriver"));

        // Collect the shunt ids whose coordinates match a selected address
        if (isStart) {
            // Coordinates are compared as strings, so they must match textually. Every selected
            // row is checked against every shunt entry, so two selected rows with the same
            // coordinates add the same id twice. Rows without select, or with select false, are
            // skipped.
            for (JsonElement je : shuntDriver.getAsJsonArray("startShuntList")) {
                for (JsonObject jo : list) {
                    if (jo.has("select") && jo.get("select").getAsBoolean()) {
                        if (je.getAsJsonObject().get("lat").getAsString().equals(jo.get("lat").getAsString()) && je.getAsJsonObject().get("lng").getAsString().equals(jo.get("lng").getAsString())) {
                            array.add(je.getAsJsonObject().get("orderOldShuntMiddleId").getAsString());
                        }
                    }
                }
            }

        } else {
            for (JsonElement je : shuntDriver.getAsJsonArray("endShuntList")) {
                for (JsonObject jo : list) {
                    if (jo.has("select") && jo.get("select").getAsBoolean()) {
                        if (je.getAsJsonObject().get("lat").getAsString().equals(jo.get("lat").getAsString()) && je.getAsJsonObject().get("lng").getAsString().equals(jo.get("lng").getAsString())) {
                            array.add(je.getAsJsonObject().get("orderOldShuntMiddleId").getAsString());
                        }
                    }
                }
            }
        }


        // The array is empty when nothing is selected or nothing matches, and the request is still
        // sent.
        body.add("middleOrderIds", array);


        // The call runs on the io scheduler and its callbacks run on the main thread, where
        // touching views and dismissing the dialog is allowed.
        service.setMainDriver(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BaseResponse>(context) {
                    @Override
                    public void success(BaseResponse response) {
                        MyHelper.showMsg(ShuntDialog.this.context, "操作成功");
                        // The listener is optional and, when set, is notified before the dialog
                        // closes.
                        if (onSureListener != null)
                            onSureListener.onSuccess();
                        ShuntDialog.this.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The dialog is also closed once the stream completes.
                        ShuntDialog.this.dismiss();
                    }
                });

    }

    /**
     * Applies the flag to both the back key and touches outside; returns this so calls can be
     * chained.
     */
    public ShuntDialog setCancelAble(boolean b) {

        setCancelable(b);
        setCanceledOnTouchOutside(b);

        return this;
    }

    @Override
    public void show() {
        final Window window = this.getWindow();
        final WindowManager windowManager = window.getWindowManager();
        final Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // The width is set to the full display width. The height is capped at 90% of the display
        // width, not its height, and only when it already exceeds that; e.g. a 1080-wide display
        // gives a cap of 972. The attributes are applied before super.show.
        lp.width = (int) (display.getWidth() * 1);
        if (lp.height > display.getWidth() * 0.9) {
            lp.height = (int) (display.getWidth() * 0.9);
        }

        window.setAttributes(lp);
        super.show();
    }

    /**
     * Called only from the success callback of the confirm request.
     */
    public interface OnSureListener {
        void onSuccess();
    }

    public void setOnSureListener(OnSureListener listener) {
        onSureListener = listener;
    }


}
