package cn.quadavan.maindriver;

import android.view.View;
import android.widget.ListView;

import com.selsaza.p.core.adapter.LvBindAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 标题栏加列表（布局中id为lv的ListView）的Activity基类
 */
public class TopBarLvActivity extends TopBarActivity {

    protected final List<Map<String, Object>> lvItems = new ArrayList<>();
    protected LvBindAdapter<Map<String, Object>> lvAdapter;

    /** 用条目布局itemLayoutId（变量itemMap、click）建立适配器，显示lvItems */
    protected void initLvAdapter(int itemLayoutId) {
        lvAdapter = new LvBindAdapter<>(this, lvItems, itemLayoutId, BR.itemMap, BR.click);
        lvAdapter.setOnRvItemClickListener(this::onLvItemClick);
        ListView lv = findViewById(R.id.lv);
        if (lv != null) lv.setAdapter(lvAdapter);
    }

    protected void onLvItemClick(View view, Object item, int position) {
    }
}
