/*
 * Shows the driver's system notices as a paged list with pull-to-refresh, load-more and optional
 * start and end date filters. Every fetch goes through pullNotifications, which appends each page
 * to the adapter, or replaces the list for page 1, and records the page reached in pageIndex.
 * Filter dates live in the inherited detailMap and are set through the shared time picker and
 * onClick; changing one restarts loading from page 1. Tapping a notice opens its detail page in a
 * web view.
 */
package cn.quadavan.maindriver.ui.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import com.selsaza.p.core.adapter.LvBindAdapter;
import com.selsaza.p.core.util.GsonHelper;
import com.selsaza.p.core.custom.OnRvItemClickListener;
import com.selsaza.p.core.custom.XListView;
import cn.quadavan.maindriver.http.HttpTask;
import cn.quadavan.maindriver.ui.BindTopBarActivity;
import com.selsaza.p.core.ui.TopBarWebActivity;
import com.selsaza.p.core.util.ButtonUtils;
import com.selsaza.p.core.util.ScreenUtil;

import com.annimon.stream.Stream;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;

/**
 * 系统通知
 */
public class ImportantNotificationsActivity extends BindTopBarActivity implements XListView.IXListViewListener, OnRvItemClickListener {
    //subviews
    private XListView xlv;

    //datas
    private int pageIndex = 0;
    /**
     * Items are flat maps converted from each notice JSON object, which onItemClick reads back by
     * key.
     */
    private LvBindAdapter<Map<String, Object>> notificationsAdapter;

    //time picker
    private TimePickerView timePicker;
    /**
     * Follows the wheel position live, so tvDone saves whatever date the picker shows at that
     * moment.
     */
    private Date pickedDate;
    /**
     * Root of the picker's custom layout, kept so onClick can retitle it for a start or end date.
     */
    private View pickerV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindContentView(R.layout.activity_important_notifications);
        setTopBarTitle("系统通知");
        setAndroidNativeLightStatusBar(true);

        hideSpitGap();
        showSpitLine();

        init();
    }

    private void init() {
        initView();
    }

    private void initView() {
        findViewById(R.id.tvNoResult).setVisibility(View.GONE);

        initTimePicker();
        initXlv();
    }

    private void initXlv() {
        xlv = findViewById(R.id.xlv);
        xlv.setXListViewListener(this);
        xlv.setPullRefreshEnable(true);
        xlv.setPullLoadEnable(true);

        notificationsAdapter = new LvBindAdapter<>(this, R.layout.important_notification_item, 12, 2);
        notificationsAdapter.setOnRvItemClickListener(this);
        xlv.setAdapter(notificationsAdapter);

        // With pageIndex still 0, a load-more request asks for page 1, which serves as the initial
        // fetch.
        xlv.startLoadMore();
    }

    /**
     * 日期选择器
     */
    protected void initTimePicker() {
        pickedDate = Calendar.getInstance().getTime();
        timePicker = new TimePickerBuilder(this, null)
                .setLayoutRes(R.layout.pop_maintain_date, v -> {
                    pickerV = v;

                    ((TextView) v.findViewById(R.id.tvTitle)).setText("选择日期");
                    v.findViewById(R.id.llDates).setVisibility(View.GONE);
                    v.findViewById(R.id.fivReset).setVisibility(View.GONE);
                    // Cancel and done taps go through this activity's onClick, alongside the date
                    // row taps.
                    v.findViewById(R.id.tvCancel).setOnClickListener(this::onClick);
                    v.findViewById(R.id.tvDone).setOnClickListener(this::onClick);
                })
                .isCenterLabel(false)
                .setContentTextSize(ScreenUtil.px2sp(this, getResources().getDimensionPixelOffset(R.dimen.ts30)))
                .setOutSideCancelable(true)
                .isDialog(false)
                .setGravity(Gravity.CENTER)
                .setLineSpacingMultiplier(1.8f)
                .setDate(Calendar.getInstance())
                .isCyclic(false)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTimeSelectChangeListener(picked -> pickedDate = picked)
                .build();
    }

    /**
     * 刷新列表
     */
    @Override
    public void onRefresh() {
        // Refresh always restarts at page 1, which clears the list before the new rows arrive.
        pullNotifications(1);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        pullNotifications(pageIndex + 1);
    }

    /**
     * 查看系统通知详情页
     */
    @Override
    public void onItemClick(View view, Object itemData, int position) {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        Map<String, Object> item = (Map) itemData;
        // A missing key turns into the text null through string concatenation.
        String noticeId = "" + item.get("notice_id");
        String title = "" + item.get("title");
        String url = "https://app.notice-host.example/freeRead/app/index.php?c=entry&i=8&m=dy_company&op=show_content&do=api_notice&app_user_type=1&platform_type=1" +
                "&user_id=" + getMyApp().getDriverId() + "&notice_id=" + noticeId;

        Intent intent = new Intent(this, TopBarWebActivity.class);
        intent.putExtra("tapBarTitle", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }


    /**
     * 拉取系统通知历史
     */
    private void pullNotifications(int page) {
        Map<String, String> params = getMyApp().getReqParams("api_notice", "history");
        params.put("m", "dy_company");
        params.put("user_id", getMyApp().getDriverId());
        params.put("status", "0");
        params.put("page", "" + page);

        //检索日期
        Stream.of("date_start", "date_end")
                .filter(key -> detailMap.containsKey(key))
                .forEach(key -> params.put(key, "" + detailMap.get(key)));

        HttpTask.launchGet(params, (json, tr) -> {
            // Page 1 (or lower) replaces the list; later pages append.
            if (page <= 1) {
                notificationsAdapter.getItemList().clear();
            }

            JsonArray jaNotifications = json.getAsJsonObject("data").getAsJsonArray("data_list");
            for (JsonElement jeNoti : jaNotifications) {
                Map<String, Object> noti = GsonHelper.toMap(jeNoti.getAsJsonObject());
                notificationsAdapter.getItemList().add(noti);
            }

            notificationsAdapter.notifyDataSetChanged();

            // An empty page turns load-more off, and it comes back only when a later fetch returns
            // rows.
            xlv.setPullLoadEnable(jaNotifications.size() > 0);
            // pageIndex moves only on a successful response, so a failed load-more asks for the
            // same page next time.
            pageIndex = page;

        }, () -> {
            // This second callback shows or hides the empty-result hint and stops both the refresh
            // and load-more indicators, since either one may have started the fetch.
            findViewById(R.id.tvNoResult).setVisibility(notificationsAdapter.getItemList().isEmpty() ? View.VISIBLE : View.GONE);

            xlv.stopLoadMore();
            xlv.stopRefresh();
        });
    }

    /**
     * 日期选择
     */
    @Override
    public void onClick(View v) {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.llStartTime:
            case R.id.llEndTime:
                boolean select_start = v.getId() == R.id.llStartTime;
                ((TextView) pickerV.findViewById(R.id.tvTitle)).setText(select_start ? "选择开始日期" : "选择结束日期");

                String type = select_start ? "date_start" : "date_end";
                // With no saved date the string is null, so parsing fails and is caught, and the
                // picker keeps its previous date.
                String curDate = "" + detailMap.get(type);
                try {
                    pickedDate = DateUtils.parseDate(curDate, "yyyy-MM-dd");
                    Calendar curCal = Calendar.getInstance();
                    curCal.setTime(pickedDate);
                    timePicker.setDate(curCal);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                timePicker.show();

                // The tapped row's tag is stored as timeFlag. tvDone treats the tag start as the
                // start date and any other tag as the end date.
                detailMap.put("timeFlag", "" + v.getTag());
                rebindDetail();

                break;


            case R.id.tvCancel:
                timePicker.dismiss();
                break;


            case R.id.tvDone:
                String type2 = "start".equals(detailMap.get("timeFlag")) ? "date_start" : "date_end";
                String dateStr = DateFormatUtils.format(pickedDate, "yyyy-MM-dd");
                detailMap.put(type2, dateStr);
                rebindDetail();
                timePicker.dismiss();

                // Resetting to 0 makes the following load-more fetch page 1 with the new filter,
                // which clears the old rows.
                pageIndex = 0;
                xlv.startLoadMore();
                break;


            default:
                super.onClick(v);
                break;
        }
    }

}
