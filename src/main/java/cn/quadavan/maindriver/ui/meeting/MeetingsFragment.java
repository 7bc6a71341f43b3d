/*
 * Builds the meeting-management page: three filter tabs (room, date, type) above a list, where
 * selecting a tab opens a popup list of that tab's options just below the tab bar. initOptions
 * fills the options map once, keyed by tab name, with text/selected pairs. showPop copies the
 * chosen tab's pairs into optionAdapterSrc as "text"/"_checked" maps for the popup's
 * SimpleAdapter. Calling changeTab("") is the closed state: it turns every arrow down and
 * dismisses the popup. The popup's dismiss listener calls it too, so closing by any route resets
 * the bar. onCreateView creates the popup before the first changeTab, because showPop uses it.
 */
package cn.quadavan.maindriver.ui.meeting;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarTabXlvFragment;
import cn.quadavan.maindriver.custom.PopupLvType1;
import com.selsaza.p.core.util.ScreenUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

public class MeetingsFragment extends TopBarTabXlvFragment
{
    private BaseAdapter optionAdapter;
    /**
     * Popup rows, each with "text" and "_checked" set to "1" or "0"; the list is cleared and
     * refilled on every showPop.
     */
    private final List<Map<String, ?>> optionAdapterSrc = new ArrayList<>();
    private PopupLvType1 optionPopup;

    /**
     * 筛选项,tabName-&lt;optionName,isSelected&gt;列表
     */
    private final Map<String, List<Pair<String, Boolean>>> options = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        contentView = inflater.inflate(R.layout.fragment_meetings, container, false);
        // These names also serve as the keys of options, so initOptions and showPop depend on
        // these exact strings.
        tabNames = new String[]{"会议室", "日期", "类型"};
        tabReceptors = new int[]{R.id.llTab0, R.id.llTab1, R.id.llTab2};
        tabTextColors = new int[]{R.color.ml_text_blue, R.color.ml_text_grey};
        isNeedBold = false;

        setTopBarTitle("会议管理");
        showSpitLine();
        hideSpitGap();

        // 返回
        contentView.findViewById(R.id.fivTopLeft).setOnClickListener(v -> {
            getActivity().finish();
        });
        initOptionPopup();
        initXlv();
        initOptions();
        // An empty name matches no tab, so every arrow starts pointing down in grey and no popup
        // is shown.
        changeTab("");
        return contentView;
    }

    private void initOptionPopup()
    {
        this.optionPopup = new PopupLvType1(getContext());
        // Every way the popup closes, such as an outside touch or an item click, lands here and
        // resets the tab bar.
        optionPopup.setOnDismissListener(() -> {
            changeTab("");
        });

        optionAdapter = new SimpleAdapter(getContext(), optionAdapterSrc, R.layout.pop_item_type1, new String[]{"text"}, new int[]{R.id.tv})
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                View item = super.getView(position, convertView, parent);
                // A "1" flag gives blue text, a visible check icon and a blue line; otherwise the
                // row is grey and the icon is INVISIBLE, so it still keeps its space.
                boolean isSelected = "1".equals(optionAdapterSrc.get(position).get("_checked"));
                int color = getResources().getColor(isSelected ? R.color.ml_text_blue : R.color.ml_text_grey);
                int bgCol = getResources().getColor(isSelected ? R.color.ml_bg_blue : R.color.ml_bg_light_grey);
                ((TextView) item.findViewById(R.id.tv)).setTextColor(color);
                ((TextView) item.findViewById(R.id.fiv)).setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
                item.findViewById(R.id.vSpitLine).setBackgroundColor(bgCol);
                return item;
            }
        };

        ListView lv = optionPopup.getListView();
        lv.setDividerHeight(0);
        // A click only closes the popup; the dismiss listener then resets the tabs.
        lv.setOnItemClickListener((parent, view, position, id) -> {
            optionPopup.dismiss();
        });
        lv.setAdapter(optionAdapter);
    }

    @Override
    protected void changeTab(String tabName)
    {
        super.changeTab(tabName);
        int[] fivIds = new int[]{R.id.fivTab0, R.id.fivTab1, R.id.fivTab2};
        // Gives -1 for "" or any name not in tabNames, so in that case no arrow turns up.
        int currentTabIndex = ArrayUtils.indexOf(tabNames, tabName);
        String upArrow = "&#xe628;";
        String downArrow = "&#xe625;";
        // Loops over 3 tabs, one per entry in fivIds and tabNames.
        Observable.range(0, 3).forEach(i -> {
            TextView fiv = contentView.findViewById(fivIds[i]);
            fiv.setText(Html.fromHtml(currentTabIndex == i ? upArrow : downArrow));
            fiv.setTextColor(getResources().getColor(currentTabIndex == i ? R.color.ml_text_blue : R.color.ml_text_grey));
        });
        showPop(tabName);
    }


    /**
     * 显示过滤项弹框
     *
     * @param tabName the tab name
     */
    private void showPop(String tabName)
    {
        // A blank name means no tab is selected, so the popup closes instead of filling.
        if (StringUtils.isBlank(tabName))
        {
            optionPopup.dismiss();
            return;
        }
        optionAdapterSrc.clear();
        // tabName must be a key that initOptions created; each pair becomes one row map.
        Observable.fromIterable(options.get(tabName)).forEach(p -> {
            Map<String, String> item = new HashMap<>();
            item.put("text", p.getLeft());
            item.put("_checked", p.getRight() ? "1" : "0");
            optionAdapterSrc.add(item);
        });
        // Refreshes the rows before the popup is positioned and shown.
        optionAdapter.notifyDataSetChanged();

        View anchor = contentView.findViewById(R.id.vSpitLine2);
        // 会议室,日期,类型的筛选项显示在其下方
        int[] location = new int[2];
        // Screen coordinates are needed because showAtLocation positions the popup against the
        // whole window.
        anchor.getLocationOnScreen(location);
        // 设置窗口的最大高度,设置为屏幕高度减去该view对应的高度
        int maybeMaxHeight = ScreenUtil.getScreenHeight(getContext()) - (location[1] + anchor.getHeight());
        optionPopup.setHeight(maybeMaxHeight / 1);
        // 显示窗口
        optionPopup.showAtLocation(anchor, Gravity.START, 0, location[1] + anchor.getHeight());
    }

    /**
     * Init options.
     */
    private void initOptions()
    {
        // Each tab name gets an empty list first, so the get calls below always find one.
        options.clear();
        Observable.fromArray(tabNames).forEach(tabName -> {
            options.put(tabName, new ArrayList<>());
        });
        // Every list starts with "全部", and every option starts unselected.
        Observable.fromIterable(getMeetingDates()).forEach(v -> {
            options.get("日期").add(new ImmutablePair<>(v, false));
        });
        Observable.fromIterable(getMeetingTypes()).forEach(v -> {
            options.get("类型").add(new ImmutablePair<>(v, false));
        });
        Observable.fromIterable(getMeetingRooms()).forEach(v -> {
            options.get("会议室").add(new ImmutablePair<>(v, false));
        });
    }

    /**
     * 会议室
     *
     * @return the meeting rooms
     */
    private List<String> getMeetingRooms()
    {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("会议室1");
        list.add("会议室2");
        list.add("会议室3");
        return list;
    }

    /**
     * 会议日期
     *
     * @return the meeting dates
     */
    private List<String> getMeetingDates()
    {
        List<String> list = new ArrayList<>();
        list.add("全部");
        // Starts 7 days back; each of the 14 iterations adds a day before formatting, so with
        // today as day 0 the entries run from day -6 to day +7.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -7);
        Observable.range(0, 14).forEach(i -> {
            yesterday.add(Calendar.DAY_OF_MONTH, 1);
            // The formatted string is both the row text and the option's identity in its pair.
            list.add(DateFormatUtils.format(yesterday, "yyyy-MM-dd"));
        });
        return list;
    }

    private List<String> getMeetingTypes()
    {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("安全培训");
        list.add("月度安全培训");
        list.add("网约车考证培训");
        return list;
    }

}
