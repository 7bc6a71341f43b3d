/*
 * Sets up a list screen for exam subjects, with black title and back-icon colors on a white bar.
 * It binds the base class's list adapter to the exam_subject_item row layout; nothing here fills
 * the list.
 */
package cn.quadavan.maindriver.ui.exam;

import android.graphics.Color;
import android.os.Bundle;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarLvActivity;

/**
 * 未考科目(考试科目)
 */
public class ExamSubjectActivity extends TopBarLvActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_top_bar_lv);

		setBarBackgroundColor(Color.WHITE, true);
		setTopBarTitle("考试科目");
		setTopBarTitleColor(getResources().getColor(R.color.nc_text_black));
		setTopLeftIconColor(getResources().getColor(R.color.nc_text_black));

		init();
	}

	private void init() {
		initView();
	}

	private void initView() {
		initLvAdapter(R.layout.exam_subject_item);
	}

}
