/*
 * Shows the outcome of an exam passed as JSON in the "detail" extra. A ring progress view is drawn
 * in green for a pass and in red otherwise, and its fill is the score as a percentage of the total
 * score. The ring carries the grade text and the raw score, alongside the paper name and duration.
 * Confirming closes the screen.
 */
package cn.quadavan.maindriver.ui.exam;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import cn.quadavan.maindriver.R;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import cn.quadavan.maindriver.custom.ExamResultProcess;
import com.selsaza.p.core.util.ScreenUtil;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * 考试结果页
 */
public class ExamResultActivity extends TopBarActivity {

	private JsonObject detail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam_result);

		setBarBackgroundColor(Color.WHITE, true);
		showSpitGap();
		hideSpitLine();
		setTopBarTitle("考试结果");

		init();
	}

	private void init() {

		detail = GsonHelper.fromJson(getIntent().getStringExtra("detail"), JsonObject.class);

		initView();
	}

	private void initView() {

		// Without parsed detail, the views keep their layout defaults.
		if (detail == null) return;

		// Only the exact string "1" counts as a pass; anything else takes the red colors.
		boolean isPass = "1".equals(GsonHelper.joAsString(detail, "is_pass"));

		ExamResultProcess processView = findViewById(R.id.erp);
		processView.setText(GsonHelper.joAsString(detail, "grade"));
		processView.setBgRingColor(Color.parseColor(isPass ? "#E1F5CC" : "#FEEDEA"));
		processView.setProRingColor(Color.parseColor(isPass ? "#6BCC03" : "#FA533D"));
		processView.setProColor(Color.parseColor(isPass ? "#6BCC03" : "#FA533D"));
		processView.setTextColor(Color.parseColor(isPass ? "#6BCC03" : "#FA533D"));
		// A 10dp ring width is converted to pixels for this screen's density.
		processView.setRingWidth(ScreenUtil.dp2px(this, 10));

		BigDecimal bdScore = BigDecimal.valueOf(GsonHelper.joAsInt(detail, "score"));
		BigDecimal bdTotal = BigDecimal.valueOf(GsonHelper.joAsInt(detail, "total_score"));

		// The ratio is rounded half-up to two decimals before scaling, so progress is a whole
		// percent. For example, 85 of 100 gives 0.85, then 85; 2 of 3 gives 0.67, then 67.
		int progress = bdScore
				.divide(bdTotal, 2, BigDecimal.ROUND_HALF_UP)
				.multiply(BigDecimal.valueOf(100))
				.intValue();

		processView.setCurrentProgress(progress);
		// The number on the ring is the raw score, not the percentage.
		processView.setProgressText(bdScore.intValue() + "");

		String examContent = GsonHelper.joAsString(detail, "exam_paper_name");
		String examTime = GsonHelper.joAsString(detail, "exam_time");

		MyHelper.setText("考试内容：" + examContent, this, R.id.tvExamContent);
		// exam_time is shown as a number of minutes.
		MyHelper.setText("考试时间：" + examTime + "分钟", this, R.id.tvExamTime);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.tvConfirm: //确定
				finish();
				break;
			default:
				super.onClick(v);
				break;
		}
	}

}
