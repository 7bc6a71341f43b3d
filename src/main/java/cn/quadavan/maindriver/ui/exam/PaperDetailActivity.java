/*
 * Shows a read-only list of exam questions built from a JSON string passed in the "detail" intent
 * extra. onCreate sets up the top bar, then init fills lvItems before the list view is created, so
 * the adapter is built on an already filled list. Each entry of "question_data" is sorted by its
 * "index" field and converted into an ExamSubject holding its options, correct answers and the
 * user's earlier choices.
 */
package cn.quadavan.maindriver.ui.exam;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import cn.quadavan.maindriver.BR;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import cn.quadavan.maindriver.R;
import com.selsaza.p.core.adapter.LvBindAdapter;
import cn.quadavan.maindriver.bean.ExamSubject;
import com.selsaza.p.core.util.GsonHelper;
import com.selsaza.p.core.custom.XListView;

import com.annimon.stream.Stream;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 试题明细页
 */
public class PaperDetailActivity extends TopBarActivity {

	private LvBindAdapter<ExamSubject> lvAdapter;
	private final List<ExamSubject> lvItems = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.btopbar_xlv);

		setBarBackgroundColor(Color.WHITE, true);
		showSpitGap();
		hideSpitLine();
		setTopBarTitle("试题明细");

		init();
	}

	private void init() {
		initItems();
		initView();
	}

	private void initItems() {
		lvItems.clear();
		JsonObject json = GsonHelper.fromJson(getIntent().getStringExtra("detail"), JsonObject.class);
		// When parsing yields null, the list stays empty and the view still shows, with no rows.
		if (json == null) return;

		if (json.has("question_data") && json.get("question_data").isJsonArray()) {
			Stream.of(json.get("question_data").getAsJsonArray())
					.map(JsonElement::getAsJsonObject)
					.sortBy(it -> GsonHelper.joAsInt(it, "index"))
					.forEach(it -> {
						ExamSubject subject = pickExamSubject(it);
						subject.setModel("答题");
						// The index is the position after sorting, so source indexes 3, 7 and 9
						// become 0, 1 and 2.
						subject.setIndex(lvItems.size());
						lvItems.add(subject);
					});
		}

	}

	private void initView() {

		XListView xlvPaperDetail = findViewById(R.id.xlv);
		// Paging and refresh are turned off because every item arrives at once in the intent.
		xlvPaperDetail.setPullLoadEnable(false);
		xlvPaperDetail.setPullRefreshEnable(false);

		lvAdapter = new LvBindAdapter<>(this, lvItems, R.layout.paper_detail_item, BR.detail, 0);
		xlvPaperDetail.setAdapter(lvAdapter);

	}

	private ExamSubject pickExamSubject(JsonObject it) {

		ExamSubject subject = new ExamSubject();
		subject.setId(GsonHelper.joAsInt(it, "id"));
		subject.setIsDone(false);
		subject.setSubjectType(GsonHelper.joAsString(it, "type_str"));
		subject.setSubjectContent(GsonHelper.joAsString(it, "question"));

		Stream.of(it.getAsJsonArray("answer_list"))
				.map(JsonElement::getAsJsonObject)
				.forEach(answerObj -> {
					String serial = GsonHelper.joAsString(answerObj, "serial");
					JsonObject itmAnswer = answerObj.getAsJsonObject("answer");

					subject.getOptions().put(serial, itmAnswer);

					//如果是正确答案则添加到 correctOptions
					if ("1".equals(GsonHelper.joAsString(itmAnswer, "is_right_answer"))) {
						subject.getCorrectOptions().add(serial);
					}
				});

		String userAnswer = GsonHelper.joAsString(it, "user_answer");
		// "未选择" counts as no answer. Otherwise a value such as "A,C" becomes the selected options
		// A and C.
		if (!TextUtils.isEmpty(userAnswer) && !"未选择".equals(userAnswer)) {
			subject.getSelectedOptions().addAll(Stream.of(userAnswer.split(",")).toList());
		}

		return subject;
	}

}
