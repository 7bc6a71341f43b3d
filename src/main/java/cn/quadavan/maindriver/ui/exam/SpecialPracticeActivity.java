/*
 * Shows special-practice question types from a JSON array in the "data" extra. Each element's
 * question count is written into the view tagged with its type_name. Tapping one of five rows
 * finds the array entry whose type_name matches the row's tag and posts a special_practice_list
 * request. It then opens ExamActivity with the returned questions and the chosen type's
 * identifiers. The array stays in a field so clicks can find the entry again.
 */
package cn.quadavan.maindriver.ui.exam;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import cn.quadavan.maindriver.R;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.http.HttpTask;
import com.selsaza.p.core.util.ButtonUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.Map;

/**
 * 专项练习（题型选择类型）页
 */
public class SpecialPracticeActivity extends TopBarActivity {

	private JsonArray data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_special_practice);

		setBarBackgroundColor(Color.WHITE, true);
		showSpitGap();
		hideSpitLine();
		setTopBarTitle("专项练习");

		init();
	}

	private void init() {
		data = GsonHelper.fromJson(getIntent().getStringExtra("data"), JsonArray.class);

		View vRoot = findViewById(R.id.root);
		// Each type_name must equal the tag of a TextView inside root, since the lookup result is
		// cast and written without a check. For example, a total_num of 20 shows "20题".
		Stream.of(data).forEach(it -> ((TextView) vRoot.findViewWithTag(GsonHelper.joAsString(it, "type_name")))
				.setText(GsonHelper.joAsString(it, "total_num") + "题"));
	}

	private void goToExam(String type) {

		// Takes the first entry whose type_name equals the key; with no match the tap does
		// nothing.
		Optional<JsonElement> optional = Stream.of(data)
				.filter(it -> GsonHelper.joAsString(it, "type_name").equals(type))
				.findFirst();
		if (!optional.isPresent()) return;

		Map<String, String> reqParams = this.getMyApp().getReqParams("api_ding_exam_special_practice", "special_practice_list");
		reqParams.put("m", "dy_user");
		reqParams.put("driver_ding_uid", reqParams.get("driver_id"));
		reqParams.put("mobile_type", "20");

		// Sends the chosen entry's count, type code and id, plus the listItemId this screen
		// received as question_class_id.
		reqParams.put("total_num", GsonHelper.joAsString(optional.get(), "total_num"));
		reqParams.put("type", GsonHelper.joAsString(optional.get(), "type"));
		reqParams.put("type_id", GsonHelper.joAsString(optional.get(), "id"));
		reqParams.put("question_class_id", getIntent().getStringExtra("listItemId"));

		HttpTask.launchPost(this, reqParams, (result, httpError) -> {
			Intent intent = new Intent(this, ExamActivity.class);
			intent.putExtra("type", "专项练习");
			// These values are read back from reqParams, so they equal the chosen entry's type and
			// id.
			intent.putExtra("specialPracticeTypeId", reqParams.get("type_id"));
			intent.putExtra("specialPracticeType", reqParams.get("type"));
			intent.putExtra("listItemId", getIntent().getStringExtra("listItemId"));
			intent.putExtra("data", result.get("data").toString());
			startActivity(intent);
		});
	}

	@Override
	public void onClick(View v) {

		// Drops rapid repeat taps so one tap sends one request.
		if (ButtonUtils.isFastDoubleClick()) {
			return;
		}

		switch (v.getId()) {
			case R.id.ll11:
			case R.id.ll12:
			case R.id.ll13:
			case R.id.ll14:
			case R.id.ll21:
				// The row's tag with every capital L removed must equal a type_name in data; a
				// null tag becomes "null" and matches nothing.
				goToExam(("" + v.getTag()).replace("L", ""));
				break;
			default:
				super.onClick(v);
				break;
		}
	}

}
