/*
 * Shows the "my meetings" list with three status tabs (booked, in progress, finished), built on
 * TopBarTabXlvFragment, which inflates the content view here. Tab names, colours and the bar
 * background are assigned before super.onCreateView runs. initXlv swaps in a SimpleAdapter over 20
 * empty row maps using the meeting_item layout, with the type label drawn in bold. queryRecords
 * has an empty body, so tab and page requests leave the list unchanged.
 */
package cn.quadavan.maindriver.ui.meeting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarTabXlvFragment;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MyMeetingsFragment extends TopBarTabXlvFragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        tabNames = new String[]{"已预约", "进行中", "已结束"};
        tabTextColors = new int[]{R.color.ml_text_black, R.color.ml_text_grey};
        tabBarBG = R.drawable.conner2_blue;
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        setTopBarTitle("我的会议");
        showSpitLine();
        hideSpitGap();
        // Opens on the first status tab.
        changeTab("已预约");

        // 返回
        contentView.findViewById(R.id.fivTopLeft).setOnClickListener(v -> {
            getActivity().finish();
        });

        return contentView;
    }

    @Override
    protected void initXlv()
    {
        super.initXlv();
        // With empty from/to arrays, SimpleAdapter binds no data, so each of these 20 rows shows
        // the layout's static content.
        Observable.range(0, 20).forEach(i -> {
            adapterSrc.add(new HashMap<>());
        });
        adapter = new SimpleAdapter(getContext(), adapterSrc, R.layout.meeting_item, new String[0], new int[0])
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                View item = super.getView(position, convertView, parent);
                Map<String, ?> data = adapterSrc.get(position);
                TextView tvType = item.findViewById(R.id.tvType);
                // Applied on every getView because convertView may be a recycled row.
                tvType.getPaint().setFakeBoldText(true);
                return item;
            }
        };
        // Attaches this adapter to the list created by super.initXlv.
        xlv.setAdapter(adapter);
    }

    @Override
    protected void queryRecords(String tabName, int pageNo, boolean isNeedClear)
    {
    }
}
