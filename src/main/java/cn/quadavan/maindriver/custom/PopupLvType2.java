package cn.quadavan.maindriver.custom;

import android.content.Context;

import com.selsaza.p.core.adapter.LvBindAdapter;
import com.selsaza.p.core.custom.OnRvItemClickListener;

import java.util.List;
import java.util.Map;

/**
 * 下拉选项弹窗，选项由setItemLayout指定的绑定布局显示
 */
public class PopupLvType2 extends PopupLvType1 {
    private LvBindAdapter<Map<String, Object>> adapter;

    public PopupLvType2(Context context) {
        super(context);
    }

    /** itemVarId/clickVarId：布局中选项和点击监听的绑定变量 */
    public void setItemLayout(int layoutId, int itemVarId, int clickVarId) {
        adapter = new LvBindAdapter<>(context, layoutId, itemVarId, clickVarId);
        getListView().setAdapter(adapter);
    }

    public List<Map<String, Object>> getItems() {
        return adapter.getItemList();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setItems(List<? extends Map<String, ?>> items) {
        if (items != adapter.getItemList()) {
            adapter.getItemList().clear();
            adapter.getItemList().addAll((List<Map<String, Object>>) items);
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnRvItemClickListener(OnRvItemClickListener listener) {
        adapter.setOnRvItemClickListener(listener);
    }
}
