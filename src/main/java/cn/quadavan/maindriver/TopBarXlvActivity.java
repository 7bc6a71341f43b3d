/*
 * A base activity that puts a pull-to-refresh list on top of the parent's list adapter and maps
 * pull gestures to queryRecords, using a shared page counter.
 */
package cn.quadavan.maindriver;

import android.view.View;

import com.selsaza.p.core.custom.XListView;

public class TopBarXlvActivity extends TopBarLvActivity {
    protected XListView xlv;
    /**
     * Reset to 1 on refresh; load-more passes it on unchanged, and nothing here increments it.
     */
    protected int page = 1;

    protected void initLvAdapter(int itemLayoutId) {
        super.initLvAdapter(itemLayoutId);
        xlv = findViewById(R.id.xlv);
        // Layouts without this view keep only the parent's adapter setup and get no pull handling.
        if (xlv == null) return;
        xlv.setAdapter(lvAdapter);
        XListView.IXListViewListener xlvl = new XListView.IXListViewListener() {
            public void onRefresh() {
                page = 1;
                queryRecords(false);
            }

            public void onLoadMore() {
                queryRecords(false);
            }
        };
        xlv.setXListViewListener(xlvl);
        xlv.setPullLoadEnable(true);
        xlv.setPullRefreshEnable(true);
    }

    protected void queryRecords(boolean needScroll2Bottom) {
    }

    public void onLvItemClick(View view, Object data, int position) {
    }
}
