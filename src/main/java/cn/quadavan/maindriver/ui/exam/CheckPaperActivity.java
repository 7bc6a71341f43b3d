/*
 * Shows a finished exam's score and error summary from a JSON object passed in the "data" extra,
 * and opens that paper's questions in one of three filtered views. Tapping one of three rows posts
 * a see_exam request carrying a type code and the result's "id", then hands the response's "data"
 * member to PaperDetailActivity. The parsed JSON is kept in a field because the click path reads
 * it long after init has run.
 */
package cn.quadavan.maindriver.ui.exam;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import cn.quadavan.maindriver.R;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import cn.quadavan.maindriver.http.HttpTask;
import com.selsaza.p.core.util.ButtonUtils;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * 查看试卷
 */
public class CheckPaperActivity extends TopBarActivity {

	/**
	 * Parsed from the "data" extra in init; goToPaperDetail reads its "id", so init must run
	 * before any row can be tapped.
	 */
	private JsonObject data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_paper);

		setBarBackgroundColor(Color.WHITE, true);
		hideSpitGap();
		hideSpitLine();
		setTopBarTitle("查看试卷");

		init();
	}

	private void init() {

		data = GsonHelper.fromJson(getIntent().getStringExtra("data"), JsonObject.class);

		String score = GsonHelper.joAsString(data, "score") + "分";
		MyHelper.setText(score, this, R.id.tvScore);

		// For example, error_num 3 gives "错3题 " followed by three spaces and the pass_str text.
		String errorCount = "错" + GsonHelper.joAsString(data, "error_num") + "题 "
				+ "   " + GsonHelper.joAsString(data, "pass_str");
		MyHelper.setText(errorCount, this, R.id.tvErrorCount);


	}

	private void goToPaperDetail(int type) {
		// The base map from the app already names the endpoint and operation; driver_ding_uid
		// copies the driver_id that this map already holds.
		Map<String, String> reqParams = this.getMyApp().getReqParams("api_ding_exam_index", "see_exam");
		reqParams.put("m", "dy_user");
		reqParams.put("driver_ding_uid", reqParams.get("driver_id"));
		reqParams.put("mobile_type", "20");
		// The code is 1 for the total row, 2 for the right row and 3 for the error row, as chosen
		// in onClick.
		reqParams.put("type", "" + type);
		reqParams.put("exam_result_id", GsonHelper.joAsString(data, "id"));

		// The callback does not look at httpError; it stringifies the response's "data" member,
		// and "" + turns a null member into the text "null".
		HttpTask.launchPost(this, reqParams, (result, httpError) -> {
			Intent intent = new Intent(this, PaperDetailActivity.class);
			intent.putExtra("detail", "" + result.get("data"));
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
			case R.id.trTotal:
				goToPaperDetail(1);
				break;
			case R.id.trRight:
				goToPaperDetail(2);
				break;
			case R.id.trError:
				goToPaperDetail(3);
				break;
			default:
				super.onClick(v);
				break;
		}
	}

}
