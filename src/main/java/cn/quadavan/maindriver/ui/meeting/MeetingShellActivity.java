/*
 * Hosts a two-page ViewPager, with MeetingsFragment on page 0 and MyMeetingsFragment on page 1,
 * and keeps two bottom tab labels and their icons coloured to match the visible page. Swiping
 * reaches changeTab through onPageSelected without scrolling. Clicks routed to onClick call
 * changeTab with scrolling, so the pager follows the tab. Both paths share currentTabName, which
 * lets changeTab skip repeat calls for the tab already shown. The pager opens on the second page.
 */
package cn.quadavan.maindriver.ui.meeting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.quadavan.maindriver.R;

import io.reactivex.Observable;

import org.apache.commons.lang3.ArrayUtils;

public class MeetingShellActivity extends FragmentActivity
{
    private ViewPager viewPager;

    /**
     * Order matters: index i here is page i and also index i in the tvIds and fivIds arrays inside
     * changeTab.
     */
    private String tabNames[] = new String[]{"会议管理", "我的会议"};
    /**
     * Starts empty so the first changeTab call never matches and always styles the tabs.
     */
    private String currentTabName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_shell);
        init();
    }

    private void init()
    {
        initView();

    }

    private void initView()
    {
        viewPager = findViewById(R.id.vp);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager())
        {
            @Override
            public Fragment getItem(int position)
            {
                if (0 == position)
                {
                    return new MeetingsFragment();
                }
                return new MyMeetingsFragment();
            }

            @Override
            public int getCount()
            {
                return 2;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                changeTab(tabNames[position], false);
            }
        });
        // Moving from page 0 to page 1 fires onPageSelected, which runs changeTab("我的会议") and sets
        // the starting tab colours.
        viewPager.setCurrentItem(1);
    }

    private void changeTab(String name, boolean isNeedScroll)
    {
        // A click scrolls the pager, which then fires onPageSelected with the same name; this
        // early return stops that second call from repeating the work.
        if (currentTabName.equals(name))
        {
            return;
        }
        currentTabName = name;

        int[] tvIds = new int[]{R.id.tvMeetingsTab, R.id.tvMyMeetingTab};
        View llBottomTabs = findViewById(R.id.llBottomTabs);
        // Text labels: the current tab is black and the others are hint grey.
        Observable.range(0, tabNames.length).forEach(i -> {
            boolean isCurrent = currentTabName.equals(tabNames[i]);
            TextView tv = llBottomTabs.findViewById(tvIds[i]);
            tv.setTextColor(getResources().getColor(isCurrent ? R.color.ml_text_black : R.color.ml_hint_grey));
        });
        int[] fivIds = new int[]{R.id.fivMeetingsTab, R.id.fivMyMeetingTab};
        // Icon TextViews follow the same pattern, but the current one is blue.
        Observable.range(0, tabNames.length).forEach(i -> {
            boolean isCurrent = currentTabName.equals(tabNames[i]);
            TextView fiv = llBottomTabs.findViewById(fivIds[i]);
            fiv.setTextColor(getResources().getColor(isCurrent ? R.color.ml_text_blue : R.color.ml_hint_grey));
        });
        if (isNeedScroll)
        {
            // The name is mapped back to its page, e.g. "我的会议" gives index 1, and the pager
            // scrolls there smoothly.
            viewPager.setCurrentItem(ArrayUtils.indexOf(tabNames, name), true);
        }
    }

    /**
     * Maps each tab container id to its tab name; any other view id falls through the switch
     * unchanged.
     */
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.llMeetingsTab:
                changeTab("会议管理", true);
                break;

            case R.id.llMyMeetingTab:
                changeTab("我的会议", true);
                break;
        }
    }
}
