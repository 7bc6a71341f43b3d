package cn.quadavan.maindriver.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import cn.quadavan.maindriver.R;

import java.util.List;
import java.util.Map;

/**
 * 下拉选项弹窗：一个ListView，选项的"text"显示在pop_item_type1中
 */
public class PopupLvType1 extends PopupWindow {
    protected final Context context;
    private final ListView listView;

    public PopupLvType1(Context context) {
        super(new ListView(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        listView = (ListView) getContentView();
        listView.setBackgroundColor(Color.WHITE);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    public ListView getListView() {
        return listView;
    }

    public void setItems(List<? extends Map<String, ?>> items) {
        listView.setAdapter(new SimpleAdapter(context, items, R.layout.pop_item_type1, new String[]{"text"}, new int[]{R.id.tv}));
    }

    /** 在anchor下方显示 */
    public void showBelow(View anchor) {
        showAsDropDown(anchor);
    }
}
