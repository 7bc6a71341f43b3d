/*
 * Shows one to-do item passed as a JSON string in the "detail" extra. initView sets the status
 * text and colour, adds the derived properties "levelName" and "limitTime" to the parsed object,
 * then writes every property into the TextView whose tag equals its key. Fields without a matching
 * tagged TextView are not shown.
 */
package cn.quadavan.maindriver.ui.todo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import com.selsaza.p.core.util.GsonHelper;
import com.selsaza.p.dycom.util.DateUtil;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

public class TodoDetailActivity extends TopBarActivity {
	
	private JsonObject detail = new JsonObject();
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todo_detail);
        
        setTopBarTitle("待办事项详情");
		showSpitLine();
		showSpitGap();
        
        init();
	}
	
	private void init() {
		String sDetail = getIntent().getStringExtra("detail");
		detail = GsonHelper.fromJson(sDetail, JsonObject.class);
		
		initView();
	}
	
	private void initView() {
		View root = findViewById(R.id.root);
		String status = GsonHelper.joAsString(detail, "status");
		TextView tvStatus = (TextView) findViewById(R.id.tvStatus);
		// Only status "1" counts as handled (green); any other value, or a missing one, shows
		// unhandled in orange.
		tvStatus.setText("1".equals(status) ? "已处理" : "未处理");
		tvStatus.setTextColor(getResources().getColor("1".equals(status) ? R.color.ml_text_green : R.color.ml_text_orange));
		
		String limitTime = GsonHelper.joAsString(detail, "limit_time"); 
		String level = GsonHelper.joAsString(detail, "level"); 

		// The derived values are added to the JSON so the tag loop below binds them like server
		// fields. For example, level "10" gives "紧急事件", and "3" gives "普通事件".
		detail.addProperty("levelName", "10".equals(level) ? "紧急事件" : "普通事件");
		detail.addProperty("limitTime", DateUtil.getDateStringForTime(limitTime, "yyyy-MM-dd HH:mm"));
		
		// The raw "limit_time" is also still present, so a view tagged with that key gets the
		// unformatted value.
		Observable.fromIterable(detail.entrySet()).forEach(entry -> {
			View target = root.findViewWithTag(entry.getKey());
			// Keys with no tagged view, or whose view is not a TextView, are skipped.
			if(target == null || !(target instanceof TextView))
				return;
			
			TextView itemTextView = (TextView) target;
			itemTextView.setText(GsonHelper.joAsString(entry.getValue(), null));
			
			// Urgent items (level "10") show the level name in red; all others show it in orange.
			if("levelName".equals(target.getTag()))
				itemTextView.setTextColor(getResources().getColor("10".equals(level) ? R.color.ml_text_red: R.color.ml_text_orange));
		});
	}
}
