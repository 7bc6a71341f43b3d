/*
 * Runs a question-answering screen whose behaviour depends on the intent's "type" extra: a timed
 * exam ("考试科目"/"未考科目"), a practice session that fetches one question at a time ("专项练习"/"我的错题"), or
 * plain answering. Questions are parsed from the intent's "data" JSON into the subjects list.
 * examSubject points at the current question and carries the active model string, which is copied
 * onto each question as the user moves between them. Option rows A–D are restyled through
 * determineOption, a numbered grid mirrors done state and position, and correct/wrong counters are
 * refreshed after each change. In exam types, the countdown or the submit dialog posts every
 * answer, then fetches the result and opens ExamResultActivity.
 */
package cn.quadavan.maindriver.ui.exam;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import cn.quadavan.maindriver.BR;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.R;
import com.selsaza.p.core.adapter.LvBindAdapter;
import cn.quadavan.maindriver.bean.ExamSubject;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.core.custom.OnRvItemClickListener;
import cn.quadavan.maindriver.http.HttpTask;
import cn.quadavan.maindriver.ui.BindTopBarActivity;
import com.selsaza.p.dycom.util.DateUtil;
import com.selsaza.p.dycom.util.DialogUtil;
import com.selsaza.p.dycom.util.NumUtil;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.ArrayUtils;

public class ExamActivity extends BindTopBarActivity {

  private TextView tvRemainTime, tvNextSubject, tvConfirm;
  private View llAnswer;

  /**
   * Parallel to optionNames: index i pairs letter optionNames[i] with row trOptionIds[i], which
   * determineOption(String, String) relies on to find a row from a letter.
   */
  private final int[] trOptionIds =
      new int[] {R.id.trOptionA, R.id.trOptionB, R.id.trOptionC, R.id.trOptionD};
  private final String[] optionNames = new String[] {"A", "B", "C", "D"};

  private ValueAnimator popAnim;
  private LvBindAdapter<Map<String, Object>> gvAdapter;
  private JsonObject data;
  /**
   * Starts as an empty placeholder so init can set the model before any question is loaded;
   * newExamSubject later swaps in a list element and copies that model onto it.
   */
  private ExamSubject examSubject = new ExamSubject();
  private final List<ExamSubject> subjects = new ArrayList<>();
  private Disposable countDownTimer;
  /**
   * Becomes true only in the success callback of the end-exam request; until then the back key and
   * the top-left button in exam types open the submit dialog instead of leaving.
   */
  private boolean isSubmitted = false;

  // Initialize activity content layout resource.
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    bindContentView(R.layout.activity_exam);
    setBarBackgroundColor(Color.WHITE, true);
    hideSpitGap();
    hideSpitLine();
    setTopBarTitle(getType());
    init();
  }

  // Back key during an unsubmitted exam asks to submit the paper.
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK
        && ("考试科目".equals(getType()) || "未考科目".equals(getType()))
        && !isSubmitted) {
      manualSubmit();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  private void init() {
    tvRemainTime = findViewById(R.id.tvRemainTime);
    // Must be parsed before initItems, getSubjectTotalCount and getExamTime, which all read it;
    // initItems leaves subjects empty when it is null.
    data = GsonHelper.fromJson(getIntent().getStringExtra("data"), JsonObject.class);
    initItems();
    binding.setVariable(BR.totalCount, getSubjectTotalCount());
    if ("考试科目".equals(getType()) || "未考科目".equals(getType())) {
      examSubject.setModel("考试");
      // exam_time is read as minutes and passed as seconds, e.g. 45 becomes 2700.
      countDown(getExamTime() * 60);
    } else if ("专项练习".equals(getType()) || "我的错题".equals(getType())) {
      examSubject.setModel("专项");
      showSpitGap();
    } else {
      examSubject.setModel("答题");
    }
    // initView has to run before newExamSubject(0), because that method uses llAnswer and
    // gvAdapter, which are only assigned here.
    initView();
    newExamSubject(0);
  }

  private void initView() {
    findViewById(R.id.fivTopLeft)
        .setOnClickListener(
            v -> {
              if (("考试科目".equals(getType()) || "未考科目".equals(getType())) && !isSubmitted) {
                manualSubmit();
              } else {
                finish();
              }
            });
    tvNextSubject = findViewById(R.id.tvNextSubject);
    tvConfirm = findViewById(R.id.tvConfirm);
    llAnswer = findViewById(R.id.llAnswer);
    initGv();
    refreshSubNumTvs();
  }

  /**
   * Practice types carry a single question under "question" with its answer_list at the top level,
   * so the list is moved into the question object where pickExamSubject looks for it. Other types
   * use either a "question_id_data" object or a "question" array. Each item's index equals its
   * position in subjects.
   */
  private void initItems() {
    subjects.clear();
    if (data == null) {
      return;
    }
    if ("专项练习".equals(getType()) || "我的错题".equals(getType())) {
      JsonObject jo = data.getAsJsonObject("question");
      jo.add("answer_list", data.get("answer_list"));
      data.remove("answer_list");
      ExamSubject item = pickExamSubject(jo);
      item.setIndex(subjects.size());
      subjects.add(item);
    } else {
      if (data.has("question_id_data") && data.get("question_id_data").isJsonObject()) {
        // JSON object entries are sorted by index_str to set the display order, e.g. entries with
        // index_str 3, 1, 2 end up at positions 2, 0, 1.
        Stream.of(data.get("question_id_data").getAsJsonObject().entrySet())
            .map(e -> e.getValue().getAsJsonObject())
            .sortBy(o -> GsonHelper.joAsInt(o, "index_str"))
            .forEach(
                o -> {
                  JsonObject jo = o.getAsJsonObject("question");
                  jo.add("answer_list", o.get("answer_list"));
                  o.remove("answer_list");
                  ExamSubject item = pickExamSubject(jo);
                  item.setIndex(subjects.size());
                  subjects.add(item);
                });
      } else if (data.has("question") && data.get("question").isJsonArray()) {
        Stream.of(data.get("question").getAsJsonArray())
            .forEach(
                e -> {
                  ExamSubject item = pickExamSubject(e.getAsJsonObject());
                  item.setIndex(subjects.size());
                  subjects.add(item);
                });
      }
    }
  }

  /**
   * Practice types load questions one at a time through pullNextSubject, so the total comes from
   * the server's "total_question"; other types already hold every question.
   */
  private int getSubjectTotalCount() {
    if ("专项练习".equals(getType()) || "我的错题".equals(getType())) {
      return GsonHelper.joAsInt(data, "total_question");
    } else {
      return subjects.size();
    }
  }

  /**
   * Each answer_list entry is stored in options under its "serial". Serials whose answer has
   * is_right_answer equal to "1" are also added to the correct options, which the grading and
   * styling code compares with the selected options.
   */
  private ExamSubject pickExamSubject(JsonObject jo) {
    ExamSubject item = new ExamSubject();
    item.setId(GsonHelper.joAsInt(jo, "id"));
    item.setIsDone(false);
    item.setSubjectType(GsonHelper.joAsString(jo, "type_str"));
    item.setSubjectContent(GsonHelper.joAsString(jo, "question"));
    item.setTypeId(GsonHelper.joAsString(jo, "question_type"));
    item.setClassId(GsonHelper.joAsInt(jo, "question_class_id"));
    item.setClassName(GsonHelper.joAsString(jo, "question_class_name"));
    item.setAnswerType(GsonHelper.joAsString(jo, "answer_type"));
    Stream.of(jo.getAsJsonArray("answer_list"))
        .map(JsonElement::getAsJsonObject)
        .forEach(
            o -> {
              String serial = GsonHelper.joAsString(o, "serial");
              JsonObject qo = o.getAsJsonObject("answer");
              item.getOptions().put(serial, qo);
              if ("1".equals(GsonHelper.joAsString(qo, "is_right_answer"))) {
                item.getCorrectOptions().add(serial);
              }
            });
    return item;
  }

  /**
   * Builds one cell map per subject loaded at this point. "text" is the 1-based number, "id" links
   * back to the subject for notifyGvNumbers, and "currentNum"/"model" are rewritten on every
   * refresh. Questions appended later by pullNextSubject get no cell.
   */
  private void initGv() {
    GridView gv = findViewById(R.id.gvNumbers);
    gvAdapter = new LvBindAdapter<>(this, null, R.layout.gv_number_item, BR.itemMap, BR.click);
    gvAdapter.setOnRvItemClickListener(gvItemListener);
    gv.setAdapter(gvAdapter);
    for (int i = 0, count = subjects.size(); i < count; i++) {
      Map<String, Object> map = new HashMap<>();
      map.put("text", i + 1);
      map.put("currentNum", 1);
      map.put("id", subjects.get(i).getId());
      map.put("isDone", false);
      map.put("model", examSubject.getModel());
      gvAdapter.getItemList().add(map);
    }
  }

  /**
   * Turns the cell's 1-based "text" back into an index, e.g. cell 5 opens subjects[4], then closes
   * the grid panel.
   */
  private OnRvItemClickListener gvItemListener =
      (view, item, index) -> {
        @SuppressWarnings("unchecked")
        Map<String, Object> m = (Map<String, Object>) item;
        newExamSubject(NumUtil.getBigDecimal(m.get("text")).intValue() - 1);
        dismissNumbersPop();
      };

  @SuppressWarnings("SameParameterValue")
  private void initPopAnim(int endValue) {
    final View llNumbers = findViewById(R.id.llNumbers), vLayer = findViewById(R.id.vLayer),
        gvNumbers = findViewById(R.id.gvNumbers);
    popAnim = ValueAnimator.ofInt(0, endValue);
    popAnim.setDuration(200);
    popAnim.addUpdateListener(
        animation -> {
          boolean isDismiss = animation.getRepeatMode() == ValueAnimator.REVERSE;
          int value = (int) animation.getAnimatedValue();
          if (value == 0 && !isDismiss) {
            vLayer.setAlpha(0.3f);
            llNumbers.setVisibility(View.VISIBLE);
          }
          // On the last frame of a dismiss, the panel is hidden without a final height update.
          if (value == endValue && isDismiss) {
            llNumbers.setVisibility(View.GONE);
            return;
          }
          ViewGroup.LayoutParams params = gvNumbers.getLayoutParams();
          if (isDismiss) {
            params.height = endValue - value;
            vLayer.setAlpha(params.height * 0.3f / endValue);
          } else {
            params.height = value;
          }
          gvNumbers.setLayoutParams(params);
          gvNumbers.requestLayout();
        });
  }

  private String getType() {
    return getIntent().getStringExtra("type");
  }

  private int getExamTime() {
    return GsonHelper.joAsInt(data, "exam_time");
  }

  /**
   * For a single-answer question, earlier selections are cleared and every row is reset, so a
   * click replaces the choice; otherwise the click toggles the letter. The current question is
   * then re-bound and the grid refreshed.
   */
  private void selectOption(int trResId) {
    String model = examSubject.getModel(), subType = examSubject.getSubjectType();
    Set<String> options = examSubject.getSelectedOptions();
    if (examSubject.isSingle()) {
      options.clear();
      resetOptions();
    }
    // The row's tag supplies the option letter, so tags must match the serials and optionNames.
    String option = "" + findViewById(trResId).getTag();
    if (options.contains(option)) {
      options.remove(option);
      determineOption("", option);
    } else {
      options.add(option);
    }
    // Mark the option as selected or not.
    ViewGroup optionView = findViewById(trResId);
    determineOption(options.contains(option) ? "选中" : "", optionView);
    binding.setVariable(BR.detail, examSubject);
    notifyGvNumbers();
  }

  /**
   * Null sets are treated as empty. Each of the four rows gets the correct, wrong or plain style,
   * and a letter in both sets shows as correct because that check comes first.
   */
  private void determineOptions(Set<String> correctOptions, Set<String> wrongOptions) {
    if (correctOptions == null) {
      correctOptions = Collections.emptySet();
    }
    if (wrongOptions == null) {
      wrongOptions = Collections.emptySet();
    }
    for (int resId : trOptionIds) {
      String option = "" + findViewById(resId).getTag();
      ViewGroup optionView = findViewById(resId);
      if (correctOptions.contains(option)) {
        determineOption("正确", optionView);
      } else if (wrongOptions.contains(option)) {
        determineOption("错误", optionView);
      } else {
        determineOption("", optionView);
      }
    }
  }

  private void resetOptions() {
    for (int resId : trOptionIds) {
      ViewGroup optionView = findViewById(resId);
      determineOption("", optionView);
    }
  }

  /**
   * Shows only the selection highlight, not right or wrong; changeModel, called after this in
   * newExamSubject, may restyle the rows.
   */
  private void restoreSubjectOptions() {
    if (examSubject == null) {
      return;
    }
    resetOptions();
    for (String so : examSubject.getSelectedOptions()) {
      determineOption("选中", so);
    }
  }

  /**
   * Letters outside A–D are ignored.
   */
  private void determineOption(String status, String option) {
    int optIndex = ArrayUtils.indexOf(optionNames, option);
    if (optIndex < 0) {
      return;
    }
    determineOption(status, (ViewGroup) findViewById(trOptionIds[optIndex]));
  }

  @SuppressWarnings("deprecation")
  private void determineOption(String status, ViewGroup trOption) {
    if (trOption == null || trOption.getChildCount() < 2) {
      return;
    }
    trOption.setBackgroundResource(
        "选中".equals(status) ? R.drawable.conner25_light_grey : android.R.color.transparent);
    TextView tvLetter = (TextView) trOption.getChildAt(0), tvOption = (TextView) trOption.getChildAt(1);
    tvLetter.setBackgroundResource(R.drawable.circle_stroke_grey_bg_white);
    tvLetter.setTextColor(getResources().getColor(R.color.ml_text_black));
    tvOption.setTextColor(getResources().getColor(R.color.ml_text_black));
    if ("正确".equals(status)) {
      tvLetter.setTextColor(getResources().getColor(android.R.color.white));
      tvLetter.setBackgroundResource(R.drawable.circle_fill_green);
      tvOption.setTextColor(getResources().getColor(R.color.ml_text_green));
    } else if ("错误".equals(status)) {
      tvLetter.setTextColor(getResources().getColor(android.R.color.white));
      tvLetter.setBackgroundResource(R.drawable.circle_fill_red);
      tvOption.setTextColor(getResources().getColor(R.color.ml_text_red));
    }
  }

  /**
   * Out-of-range indexes are ignored, so Previous on the first question and Next on the last do
   * nothing. The model of the outgoing question is carried onto the new one, and the answer panel
   * is hidden before changeModel decides whether to show it.
   */
  private void newExamSubject(int index) {
    if (index < 0 || index >= subjects.size()) {
      return;
    }
    String model = examSubject.getModel();

    examSubject = subjects.get(index);
    examSubject.setModel(model);
    if (examSubject.isDone()) {
      restoreSubjectOptions();
    } else {
      resetOptions();
    }
    llAnswer.setVisibility(View.GONE);
    changeModel(examSubject.getModel());
    notifyGvNumbers();
    refreshSubNumTvs();
  }

  private void refreshSubNumTvs() {
    int correctCount = getCorrectCount();
    MyHelper.setText("" + correctCount, this, R.id.tvCorrect);
    // Wrong count is done minus correct, e.g. 10 done and 7 correct shows 3.
    MyHelper.setText("" + (getDoneCount() - correctCount), this, R.id.tvError);
    // The current number is read from the first grid cell, since notifyGvNumbers writes the same
    // currentNum into every cell; an empty grid shows 0.
    String curNum = gvAdapter.getItemList().isEmpty() ? "0" : "" + gvAdapter.getItemList().get(0).get("currentNum");
    TextView tvSubjectCount = findViewById(R.id.tvSubjectCount);
    if ("专项练习".equals(getType()) || "我的错题".equals(getType())) {
      // Practice types show loaded over total, e.g. 3 of 20 loaded gives "3/20".
      tvSubjectCount.setText(subjects.size() + "/" + getSubjectTotalCount());
    } else {
      tvSubjectCount.setText(curNum + "/" + subjects.size());
    }
  }

  private int getCorrectCount() {
    return (int) Stream.of(subjects).filter((s) -> s.isDone() && s.isCorrect()).count();
  }

  public int getDoneCount() {
    return (int) Stream.of(subjects).filter(ExamSubject::isDone).count();
  }

  /**
   * "背题" marks the correct options and shows the answer. "答题"/"专项" with no selection clears all
   * marks. With a selection on a "判断题" or "单选题", it shows the correct options and, if the answer
   * is wrong, the selected ones in red. Other models get no styling here.
   */
  private void changeModel(String model) {
    examSubject.setModel(model);
    binding.setVariable(BR.detail, examSubject);
    String subType = examSubject.getSubjectType();
    boolean isJudgeOption = "判断题".equals(subType), isChoiceOption = "单选题".equals(subType);
    if ("背题".equals(model)) {
      determineOptions(examSubject.getCorrectOptions(), null);
      llAnswer.setVisibility(View.VISIBLE);
    } else if ("答题".equals(model) || "专项".equals(model)) {
      if (examSubject.getSelectedOptions().isEmpty()) {
        determineOptions(null, null);
        llAnswer.setVisibility(View.GONE);
      } else {
        if (isJudgeOption || isChoiceOption) {
          determineOptions(
              examSubject.getCorrectOptions(),
              examSubject.isCorrect() ? null : examSubject.getSelectedOptions());
          llAnswer.setVisibility(View.VISIBLE);
        }
      }
    }
    notifyGvNumbers();
  }

  /**
   * Does nothing if the panel is already open. The target height is half the top of vSpitLine1 and
   * is recomputed on every show, because the animator is rebuilt each time.
   */
  private void showNumbersPop() {
    View llNumbers = findViewById(R.id.llNumbers);
    if (llNumbers.getVisibility() == View.VISIBLE) {
      return;
    }
    View vSpitLine1 = findViewById(R.id.vSpitLine1);
    initPopAnim(vSpitLine1.getTop() / 2);
    // noinspection ResourceType
    popAnim.setRepeatMode(ValueAnimator.RESTART);
    popAnim.start();
  }

  /**
   * If the panel was never animated open, popAnim is still null, so it is simply hidden.
   */
  private void dismissNumbersPop() {
    if (popAnim == null) {
      findViewById(R.id.llNumbers).setVisibility(View.GONE);
    } else {
      // noinspection ResourceType
      popAnim.setRepeatMode(ValueAnimator.REVERSE);
      popAnim.start();
    }
  }

  /**
   * Marks the question done. In "考试" it moves straight on without revealing answers. Other models
   * reveal the answer, hide Confirm and show Next unless this is the last loaded question.
   */
  private void confirmSubject() {
    if (examSubject == null) {
      return;
    }
    examSubject.setIsDone(true);
    notifyGvNumbers();
    refreshSubNumTvs();
    if ("考试".equals(examSubject.getModel())) {
      newExamSubject(examSubject.getIndex() + 1);
      if (examSubject.getIndex() + 1 >= subjects.size()) {
        ((TextView) findViewById(R.id.tvConfirm)).setBackgroundResource(R.drawable.conner15_grey);
      }
      return;
    }
    determineOptions(
        examSubject.getCorrectOptions(),
        examSubject.isCorrect() ? null : examSubject.getSelectedOptions());
    llAnswer.setVisibility(View.VISIBLE);
    tvNextSubject.setVisibility(examSubject.getIndex() == subjects.size() - 1 ? View.GONE : View.VISIBLE);
    tvConfirm.setVisibility(View.GONE);
    // In "专项", once loaded count equals total_question, Next is hidden and pullNextSubject is
    // called at once; otherwise Next stays visible for the user to fetch more.
    if ("专项".equals(examSubject.getModel())) {
      boolean isAllLoaded = getSubjectTotalCount() == subjects.size();
      tvNextSubject.setVisibility(isAllLoaded ? View.GONE : View.VISIBLE);
      if (isAllLoaded) {
        pullNextSubject();
      }
    }
  }

  /**
   * Cells are matched to subjects by id, and cells with no match are skipped. Every cell gets the
   * same currentNum and model so the item layout can tell which number is current.
   */
  private void notifyGvNumbers() {
    for (Map<String, Object> m : gvAdapter.getItemList()) {
      ExamSubject subject = findSubjectById((int) m.get("id"));
      if (subject == null) {
        continue;
      }
      m.put("isDone", subject.isDone());
      if (examSubject != null) {
        m.put("currentNum", examSubject.getIndex() + 1);
        m.put("model", examSubject.getModel());
      }
    }
    gvAdapter.notifyDataSetChanged();
  }

  /**
   * Returns the first subject with the id, or null if there is none.
   */
  private ExamSubject findSubjectById(int id) {
    Optional<ExamSubject> opt = Stream.of(subjects).filter(s -> s.getId() == id).findFirst();
    return opt.isPresent() ? opt.get() : null;
  }

  @SuppressLint("CheckResult")
  private void countDown(final int time) {
    if (countDownTimer != null && !countDownTimer.isDisposed()) {
      return;
    }
    tvRemainTime.setText("还有" + DateUtil.second2Chinese(time));
    countDownTimer =
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                i -> {
                  tvRemainTime.setText("还有" + DateUtil.second2Chinese(time - i.intValue()));
                  if (i >= time && !countDownTimer.isDisposed()) {
                    countDownTimer.dispose();
                    submit();
                  }
                });
  }

  /**
   * The message counts unanswered questions, e.g. 50 questions with 47 done gives 3. submit runs
   * only from the confirm button.
   */
  private void manualSubmit() {
    int undoCount = subjects.size() - getDoneCount();
    Dialog dialog =
        DialogUtil.createCancelConfirmDlg(
            this,
            undoCount > 0 ? "还有" + undoCount + "未做，确认提交试卷吗？" : "确认提交试卷吗？",
            v -> submit());
    TextView btnCancel = dialog.findViewById(R.id.btnCancel);
    TextView btnConfirm = dialog.findViewById(R.id.btnConfirm);
    btnConfirm.setText("确定交卷");
    btnCancel.setTextColor(getResources().getColor(R.color.ml_text_light_grey));
    dialog.show();
  }

  /**
   * question_data holds one "id,correctFlag,correctLetters,selectedLetters;" record per subject,
   * with letters joined by the empty separator, e.g. "12,1,A,A;".
   */
  private void submit() {
    StringBuilder questionData = new StringBuilder();
    for (ExamSubject s : subjects) {
      questionData
          .append(s.getId())
          .append(",")
          .append(s.isCorrect() ? "1" : "0")
          .append(",")
          .append(s.joinCorrectOptions(""))
          .append(",")
          .append(s.joinSelectedOptions(""))
          .append(";");
    }
    String examResultId = GsonHelper.joAsString(data, "exam_result_id");

    Map<String, String> params =
        getMyApp().getReqParams("api_ding_exam_question", "end_exam");
    params.put("m", "dy_user");
    // Copies whatever getReqParams stored under driver_id into driver_ding_uid.
    params.put("driver_ding_uid", params.get("driver_id"));
    params.put("mobile_type", "20");
    params.put("exam_result_id", examResultId);
    params.put("question_data", questionData.toString());
    HttpTask.launchPost(this, params, (object, msg) -> {
      isSubmitted = true;
      goToExamResult(examResultId);
    });
  }

  /**
   * The response's "data" element is passed as a JSON string in the "detail" extra. This activity
   * finishes so going back does not return to the finished exam.
   */
  private void goToExamResult(String examResultId) {
    Map<String, String> params = getMyApp().getReqParams("api_ding_exam_question", "result");
    params.put("m", "dy_user");
    params.put("driver_ding_uid", params.get("driver_id"));
    params.put("mobile_type", "20");
    params.put("exam_result_id", examResultId);
    HttpTask.launchPost(this, params, (object, msg) -> {
      Intent intent = new Intent(this, ExamResultActivity.class);
      intent.putExtra("detail", object.get("data").toString());
      startActivity(intent);
      finish();
    });
  }

  @Override
  protected void onDestroy() {
    // Disposing stops further ticks, which would otherwise update views and auto-submit after the
    // screen is gone.
    if (countDownTimer != null && !countDownTimer.isDisposed()) {
      countDownTimer.dispose();
    }
    super.onDestroy();
  }

  /**
   * Reports the current answer and asks the server for the next question. For "专项练习", the
   * exam_result_id taken from the intent is overwritten with the one in data. "我的错题" sends every
   * loaded id joined by "|", e.g. "4|9|15".
   */
  private void pullNextSubject() {
    Map<String, String> params = getMyApp().getReqParams();
    params.put("m", "dy_user");
    params.put("driver_ding_uid", params.get("driver_id"));
    params.put("mobile_type", "20");
    params.put("exam_result_id", getIntent().getStringExtra("exam_result_id"));
    params.put("question_id", "" + examSubject.getId());
    params.put("is_right", examSubject.isCorrect() ? "1" : "0");
    params.put("right_answer_list", examSubject.joinCorrectOptions(""));
    params.put("user_answer_list", examSubject.joinSelectedOptions(""));
    params.put("_op", "next_question");
    if ("专项练习".equals(getType())) {
      params.put("_do", "api_ding_exam_special_practice");
      params.put("type", getIntent().getStringExtra("specialPracticeType"));
      params.put("type_id", getIntent().getStringExtra("specialPracticeTypeId"));
      params.put("question_class_id", "" + examSubject.getClassId());
      params.put("exam_result_id", GsonHelper.joAsString(data, "exam_result_id"));
    } else if ("我的错题".equals(getType())) {
      params.put("_do", "api_ding_exam_error_question");
      params.put(
          "do_questionId",
          TextUtils.join("|", Stream.of(subjects).map(ExamSubject::getId).toList()));
    }
    HttpTask.launchPost(this, params, (object, msg)->{
      JsonObject jo = object.getAsJsonObject("data");
      // If the response has no question object, nothing changes. Otherwise the new question is
      // appended with index equal to its position and opened as examSubject's index + 1, which
      // lands on it when the current question is the last one loaded.
      if (jo.has("question") && jo.get("question").isJsonObject()) {
        JsonObject qo = jo.getAsJsonObject("question");
        qo.add("answer_list", jo.get("answer_list"));
        jo.remove("answer_list");
        ExamSubject item = pickExamSubject(qo);
        item.setIndex(subjects.size());
        subjects.add(item);
        newExamSubject(examSubject.getIndex() + 1);
      }
    });
  }

  // Implements the method of View.OnClickListener.
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.llSubjectCount:
        // Show the subject numbers as a grid pop.
        showNumbersPop();
        break;
      case R.id.vLayer:
        dismissNumbersPop();
        break;
      case R.id.tvAnswerModel:
        // A click on the mode that is already active does nothing.
        if ("答题".equals(examSubject.getModel())) return;
        changeModel("答题");
        break;
      case R.id.tvReciteModel:
        if ("背题".equals(examSubject.getModel())) return;
        changeModel("背题");
        break;
      case R.id.tvLastSubject:
        newExamSubject(examSubject.getIndex() - 1);
        break;
      case R.id.tvNextSubject:
        if ("专项练习".equals(getType()) || "我的错题".equals(getType())) {
          pullNextSubject();
        } else {
          newExamSubject(examSubject.getIndex() + 1);
        }
        break;
      case R.id.tvConfirm:
        confirmSubject();
        break;
      case R.id.tvSubmit:
        manualSubmit();
        break;
      default:
        {
          // Option rows accept clicks only before the question is confirmed, or at any time in
          // "考试" model, where answers can still be changed.
          if (ArrayUtils.indexOf(trOptionIds, view.getId()) >= 0) {
            if (!examSubject.isDone() || "考试".equals(examSubject.getModel())) {
              selectOption(view.getId());
            }
          } else {
            super.onClick(view);
          }
        }
    }
  }
}
