/*
 * Lists the records returned by get_assign_coefficient_record for one month, newest first, with a
 * dropdown of the current and four earlier months. The chosen month is kept in the inherited
 * detailMap as a Date plus a label. It is replaced only when a response for that month arrives, so
 * pull-to-refresh re-queries the last month that loaded. One animator fades an overlay in and out
 * with the dropdown, using its repeat mode as a direction flag. When the month matches today's,
 * the newest record is merged into detailMap before rebindDetail redraws the header.
 */
package cn.quadavan.maindriver.ui.arrange_sheet;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.quadavan.maindriver.BR;
import cn.quadavan.maindriver.R;
import com.selsaza.p.core.adapter.RvBindAdapter;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.http.HttpTask;
import cn.quadavan.maindriver.ui.BindTopBarActivity;

import com.annimon.stream.Stream;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;

public class ArrangeValueHistoryActivity extends BindTopBarActivity implements OnRefreshListener {
    private ListView lvMonths;
    private ValueAnimator layerAnim;
    private RefreshLayout refreshLayout;
    /**
     * Lets only one queryRecords request run at a time; it is reset in the request's second
     * callback.
     */
    private boolean isLoading = false;
    private RvBindAdapter<Map<String, Object>> rvAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindContentView(R.layout.activity_arrange_value_history);
        setBarBackgroundColor(Color.WHITE, true);
        hideSpitGap();
        hideSpitLine();
        setTopBarTitle("排班值历史");
        init();
    }

    private void init() {
        initAnimations();
        initView();
    }

    private void initView() {
        refreshLayout = findViewById(R.id.srl);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        initLv();
        initRv();
        // Binds the placeholder month values that initLv put into detailMap, before the first
        // response arrives.
        rebindDetail();
        // The first load is for the current month and runs as a background request, since
        // isForeground is false.
        onRefresh(null);
    }

    private void initRv() {
        // 13 is the generated data binding variable id for the item data
        rvAdapter = new RvBindAdapter<>(this, R.layout.arrange_value_history_item, BR.itemMap, 0);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(rvAdapter);
    }

    private void initLv() {
        lvMonths = findViewById(R.id.lvMonths);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.driver_keepup_year_item) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View item = super.getView(position, convertView, parent);
                TextView tvYear = item.findViewById(R.id.tvYear);
                tvYear.setTextColor(getResColor(R.color.ml_text_grey2));
                // The label text is also stored as the row's tag.
                item.setTag(getItem(position));
                return item;
            }
        };
        Calendar cal = Calendar.getInstance();
        // Stored before the loop moves cal back; getTime returns a new Date, so later changes to
        // cal don't affect it.
        detailMap.put("month", cal.getTime());
        detailMap.put("monthText", "本月");
        // Adds five labels: the current month, then four earlier ones, with Calendar.add carrying
        // across year ends. Tapped labels are parsed back with this same pattern.
        Observable.range(0, 5).forEach(num -> {
            adapter.add(DateFormatUtils.format(cal, "yyyy年M月"));
            cal.add(Calendar.MONTH, -1);
        });
        lvMonths.setAdapter(adapter);
    }

    private void initAnimations() {
        View vLayer = findViewById(R.id.vLayer);
        // Overlay alpha runs from 0 to 0.2 over 200 ms.
        layerAnim = ValueAnimator.ofFloat(0f, 0.2f);
        layerAnim.setDuration(200);
        layerAnim.setTarget(vLayer);
        layerAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                // Repeat mode acts as a direction flag. With RESTART, alpha goes from 0 to 0.2.
                // With REVERSE the value is flipped, so alpha goes from 0.2 to 0.
                boolean reverse = animation.getRepeatMode() == ValueAnimator.REVERSE;
                float alpha = (float) animation.getAnimatedValue();
                if (reverse) alpha = 0.2f - alpha;
                vLayer.setAlpha(alpha);
                // Visibility changes only when alpha is 0. On the first frame of opening the layer
                // becomes visible; on the last frame of closing (0.2 - 0.2) it is hidden.
                if (alpha == 0) vLayer.setVisibility(reverse ? View.GONE : View.VISIBLE);
                vLayer.requestLayout();
            }
        });
    }

    private void showMonthDropdown() {
        // Returns when the dropdown is already open, so the fade-in does not restart.
        if (lvMonths.getVisibility() == View.VISIBLE) return;
        layerAnim.setRepeatMode(ValueAnimator.RESTART);
        layerAnim.start();
        ViewGroup.LayoutParams lp = lvMonths.getLayoutParams();
        // The dropdown takes the month selector's current width.
        lp.width = findViewById(R.id.llMonths).getWidth();
        lvMonths.setLayoutParams(lp);
        lvMonths.setVisibility(View.VISIBLE);
        TextView fivAngle = findViewById(R.id.fivAngle);
        fivAngle.setText(Html.fromHtml("&#xe628;"));
    }

    private void dismissMonthDropdown() {
        // Closing has no open check, so it also runs after a month is tapped.
        layerAnim.setRepeatMode(ValueAnimator.REVERSE);
        layerAnim.start();
        ViewGroup.LayoutParams lp = lvMonths.getLayoutParams();
        lp.width = findViewById(R.id.llMonths).getWidth();
        lvMonths.setLayoutParams(lp);
        lvMonths.setVisibility(View.GONE);
        TextView fivAngle = findViewById(R.id.fivAngle);
        fivAngle.setText(Html.fromHtml("&#xe625;"));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Re-queries whichever month the last successful response stored.
        queryRecords((Date) detailMap.get("month"), false);
    }

    private void queryRecords(Date month, boolean isForeground) {
        // Calls made during a request are dropped, including a month tap while a refresh runs.
        if (isLoading) return;
        isLoading = true;
        Map<String, String> paramsMap = getMyApp().getReqParams("api_arrange_assign", "get_assign_coefficient_record");
        paramsMap.put("month", DateFormatUtils.format(month, "yyyy-MM"));
        // The activity is passed only for months the user picked from the dropdown; refreshes pass
        // null.
        HttpTask.launchPost(isForeground ? this : null, paramsMap, (data, msg) -> {
            // If the data field is missing or JSON null, the list, month and header are all left
            // unchanged.
            if (!data.has("data") || data.get("data").isJsonNull()) return;
            detailMap.put("monthText", DateFormatUtils.format(month, "M月"));
            detailMap.put("month", month);
            rvAdapter.getItemList().clear();
            // Records are sorted by update_time as strings, then reversed, so with same-format
            // timestamps the latest comes first.
            List<Map<String, Object>> list = Stream.of(data.getAsJsonArray("data"))
                    .map(item -> GsonHelper.toMap(item.getAsJsonObject()))
                    .sortBy(item -> String.valueOf(item.get("update_time")))
                    .toList();
            Collections.reverse(list);
            rvAdapter.getItemList().addAll(list);
            rvAdapter.notifyDataSetChanged();
            findViewById(R.id.tvNoData).setVisibility(rvAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            Calendar c1 = Calendar.getInstance();
            c1.setTime(month);
            Calendar c2 = Calendar.getInstance();
            // When the chosen month's MONTH field equals today's, the label becomes the
            // current-month text and the first (latest) record's fields are merged into detailMap.
            if (c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)) {
                detailMap.put("monthText", "本月");
                if (!list.isEmpty()) detailMap.putAll(list.get(0));
            }
            rebindDetail();
        }, () -> {
            // Clears the loading flag and stops both refresh indicators so the next query can run.
            isLoading = false;
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llMonths:
                showMonthDropdown();
                break;
            case R.id.vLayer:
                dismissMonthDropdown();
                break;
            case R.id.tvYear:
                String str = ((TextView) v).getText().toString().trim();
                try {
                    // Parses the label with the pattern used to build it; a parse failure only
                    // prints the stack trace, and the dropdown still closes.
                    queryRecords(DateUtils.parseDate(str, "yyyy年M月"), true);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dismissMonthDropdown();
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
