package cn.quadavan.maindriver.ui.exam;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarLvActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selsaza.p.core.util.GsonHelper;

import java.util.Map;

/**
 * 科目列表：显示考题导航交来的"detail"（data为条目数组），按"type"打开条目
 */
public class SubjectsActivity extends TopBarLvActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_bar_lv);

        setBarBackgroundColor(Color.WHITE, true);
        setTopBarTitle(getType());

        initLvAdapter(R.layout.subject_item);
        for (JsonElement je : GsonHelper.joAsJsonArray(detailData, "data")) {
            Map<String, Object> item = GsonHelper.toMap(je);
            item.put("_data", je);
            lvItems.add(item);
        }
        lvAdapter.notifyDataSetChanged();
    }

    private String getType() {
        return getIntent().getStringExtra("type");
    }

    @Override
    protected void onLvItemClick(View view, Object lvItem, int position) {
        JsonObject jo = (JsonObject) ((Map<?, ?>) lvItem).get("_data");
        Intent intent;
        switch (getType()) {
            case "已考科目":
                intent = new Intent(this, CheckPaperActivity.class);
                intent.putExtra("data", jo.toString());
                break;
            case "专项练习":
                intent = new Intent(this, SpecialPracticeActivity.class);
                intent.putExtra("data", GsonHelper.joAsJsonArray(jo, "type_list").toString());
                intent.putExtra("listItemId", GsonHelper.joAsString(jo, "id"));
                break;
            default:
                intent = new Intent(this, ExamActivity.class);
                intent.putExtra("type", getType());
                intent.putExtra("data", jo.toString());
                intent.putExtra("exam_result_id", GsonHelper.joAsString(jo, "exam_result_id"));
                break;
        }
        startActivity(intent);
    }
}
