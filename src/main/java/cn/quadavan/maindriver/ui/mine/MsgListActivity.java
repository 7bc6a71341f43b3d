/*
 * Shows the messages for the current driver id as a paged list, reloaded from the start on first
 * display and after the screen was stopped. A refresh empties the list, sets pageIndex to 0 and
 * asks the XListView to start loading. Each onLoadMore advances the page and calls getMsgList,
 * whose success handler appends the results (clearing first on page 1) and turns paging off once
 * the loaded count reaches the server's total. Two intent extras pick an entry transition in
 * onCreate and, in finish, whether a broadcast is sent.
 */
package cn.quadavan.maindriver.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import cn.quadavan.maindriver.adapter.MsgListViewAdapter;
import cn.quadavan.maindriver.bean.BaseResponse;
import cn.quadavan.maindriver.bean.MsgInfo;
import com.selsaza.p.core.custom.XListView;
import cn.quadavan.maindriver.http.HttpService;
import cn.quadavan.maindriver.http.retrofit.RetrofitUtils;
import cn.quadavan.maindriver.http.rx.DefaultSubscriber;

import com.google.gson.JsonObject;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MsgListActivity extends TopBarActivity implements XListView.IXListViewListener {
    private int pageIndex = 1;
    private ArrayList<MsgInfo> msgList = new ArrayList<>();
    private MsgListViewAdapter adapter;
    private XListView lvMsgList;
    private TextView tvNoResult;
    private String fromInterface = "";
    private String backInterface = "";
    /**
     * True at start and set again in onStop, so onResume refreshes on the first resume and after
     * each stop, but not after a pause that never reached onStop.
     */
    private boolean onStopFlag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_list);
        setTopBarTitle("我的消息");
        hideSpitLine();
        showSpitGap();
        initView();

        fromInterface = getIntent().getStringExtra("fromInterface");
        backInterface = getIntent().getStringExtra("backInterface");
        // A null extra fails equals, so the override only happens when both extras match their
        // literals.
        if ("交钱".equals(fromInterface) && "主页".equals(backInterface)) {
            overridePendingTransition(R.anim.in_from_left, R.anim.push_right_out); //前进
        }
    }

    private void initView() {
        tvNoResult = findViewById(R.id.tvNoResult);
        adapter = new MsgListViewAdapter(this);
        lvMsgList = findViewById(R.id.lvMsgList);
        lvMsgList.setVerticalScrollBarEnabled(false);
        lvMsgList.setFastScrollEnabled(false);
        lvMsgList.setAdapter(adapter);
        lvMsgList.setXListViewListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (onStopFlag) {
            onStopFlag = false;
            onRefresh();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Animation ids come from the launching intent and default to 0; the override runs right
        // after super.finish() and only when at least one id is set.
        int enter = getIntent().getIntExtra("enterAnim", 0);
        int exit = getIntent().getIntExtra("exitAnim", 0);
        if (exit != 0 || enter != 0) {
            overridePendingTransition(enter, exit); //后退
        }

        if ("交钱".equals(fromInterface) && "主页".equals(backInterface)) {
            // Sent only for the same extra pair that chose the entry animation in onCreate.
            Intent intent = new Intent("1");
            sendBroadcast(intent);
        }
    }

    @Override
    public void onStop() {
        onStopFlag = true;
        super.onStop();
    }

    @Override
    public void onRefresh() {
        msgList.clear();
        adapter.setList(msgList);
        adapter.notifyDataSetChanged();
        // 0 rather than 1 because onLoadMore increments before requesting, so the first fetch
        // after a refresh asks for page 1, which success() uses as the signal to clear msgList.
        pageIndex = 0;
        lvMsgList.setPullRefreshEnable(true);
        lvMsgList.setPullLoadEnable(true);
        lvMsgList.startLoadMore();

    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        getMsgList();
    }

    public void getMsgList() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        lvMsgList.setRefreshTime(format.format(new Date()));
        // Hidden on every request; only success() shows it again, when the list is still empty.
        tvNoResult.setVisibility(View.GONE);

        // Subscribes on the io scheduler, delivers on the main thread, and is disposed at
        // ON_DESTROY so the callbacks do not reach views of a destroyed screen.
        RetrofitUtils.createApi(HttpService.class).messages(getMyApp().getDriverId(),pageIndex).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).
                subscribe(new DefaultSubscriber<BaseResponse<JsonObject>>(this) {
                    @Override
                    public void success(BaseResponse<JsonObject> resp) {
                        lvMsgList.stopLoadMore();
                        lvMsgList.stopRefresh();
                        // The payload holds a "data" array, re-serialized to JSON text for
                        // MsgInfo.newInstanceList, and a "total" int counting all pages.
                        ArrayList<MsgInfo> tmpMsgList = MsgInfo.newInstanceList(resp.getData().get("data").getAsJsonArray().toString());
                        if (1 == pageIndex) {
                            msgList.clear();
                        }
                        msgList.addAll(tmpMsgList);
                        if (msgList.size() < 1) {
                            tvNoResult.setVisibility(View.VISIBLE);
                        }
                        adapter.setList(msgList);
                        adapter.notifyDataSetChanged();
                        // With total 25, holding 20 rows keeps loading enabled, and holding 25
                        // turns it off.
                        if (msgList.size() < resp.getData().get("total").getAsInt()) {
                            lvMsgList.setPullLoadEnable(true);
                        } else {
                            lvMsgList.setPullLoadEnable(false);
                        }
                    }

                    @Override
                    public void onErr(BaseResponse<JsonObject> resp) {
                        // Only the indicators are stopped; msgList and the already advanced
                        // pageIndex keep their values.
                        super.onErr(resp);
                        lvMsgList.stopLoadMore();
                        lvMsgList.stopRefresh();
                    }
                });
    }
}
