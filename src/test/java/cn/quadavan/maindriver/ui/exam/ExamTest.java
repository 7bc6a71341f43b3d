package cn.quadavan.maindriver.ui.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import cn.quadavan.maindriver.MainFragmentManager;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;

/** The exams through the server's stand-in, from Home's "考试功能". */
@RunWith(RobolectricTestRunner.class)
public class ExamTest extends ServerTest {

    /** Clicks the clickable view that shows this text. */
    static void clickText(Activity a, String text) {
        shadowOf(a.getMainLooper()).idle();
        ArrayList<View> out = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        View v = out.get(0);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.setId(View.generateViewId());
        click(a, v.getId());
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Clicks the item of Home's grid after driver 1001's login; answers the intent it starts. */
    public static Intent fromHome(String name) throws Exception {
        MainFragmentManager main = mainScreen();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        GridView gv = main.findViewById(R.id.gv);
        int i = 0;
        while (!name.equals(((Map<?, ?>) gv.getAdapter().getItem(i)).get("name"))) i++;
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        gv.performItemClick(null, i, i);
        return shadowOf(main).getNextStartedActivity();
    }

    /** The exam home as Home's grid opens it, after driver 1001's login. */
    static ExamNavActivity examHome() throws Exception {
        login();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return Robolectric.buildActivity(ExamNavActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExamNavActivity.class)).setup().get();
    }

    static SubjectsActivity subjects(String tab, String type) throws Exception {
        ExamNavActivity nav = examHome();
        if (tab.equals("我的")) click(nav, R.id.vBtnMine);
        clickText(nav, type);
        return next(nav, SubjectsActivity.class);
    }

    static String names(SubjectsActivity s) {
        ListView lv = s.findViewById(R.id.lv);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) b.append(((Map<?, ?>) lv.getAdapter().getItem(i)).get("name")).append(';');
        return b.toString();
    }

    private static JsonObject exam(String id) {
        for (JsonElement e : server.store().data().getAsJsonArray("exams")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean wrong(int questionId) {
        for (JsonElement e : server.store().data().getAsJsonArray("wrongs")) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("driver_id").getAsString().equals("1001") && w.get("question_id").getAsInt() == questionId) return true;
        }
        return false;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void examHomeListsTheSubjectsFromTheStore() throws Exception {
        assertEquals(ExamNavActivity.class.getName(), fromHome("考试功能").getComponent().getClassName());
        SubjectsActivity papers = subjects("首页", "考试科目");
        assertEquals("考试科目", papers.getIntent().getStringExtra("type"));
        assertEquals("安全驾驶月考;服务规范考试;", names(papers));

        assertTrue(names(subjects("我的", "已考科目")).contains("服务规范考试"));
        assertTrue(names(subjects("我的", "我的错题")).contains("服务规范"));
        assertEquals("安全驾驶;服务规范;", names(subjects("首页", "专项练习")));
        assertEquals("安全驾驶;服务规范;", names(subjects("首页", "模拟练习")));
        assertFalse(names(subjects("我的", "未考科目")).contains("服务规范考试"));
    }

    @Test
    public void takingAnExamMarksItAndShowsTheResult() throws Exception {
        SubjectsActivity papers = subjects("首页", "考试科目");
        clickText(papers, "安全驾驶月考");
        ExamActivity exam = next(papers, ExamActivity.class);
        String resultId = exam.getIntent().getStringExtra("exam_result_id");
        assertTrue(text(exam, R.id.tvRemainTime).startsWith("还有"));
        assertEquals("1/4", text(exam, R.id.tvSubjectCount));

        click(exam, R.id.trOptionA);   // 101 right: A
        click(exam, R.id.tvConfirm);
        click(exam, R.id.trOptionB);   // 102 right: A
        click(exam, R.id.tvConfirm);
        click(exam, R.id.trOptionA);   // 103 right: ABD
        click(exam, R.id.trOptionB);
        click(exam, R.id.trOptionD);
        click(exam, R.id.tvConfirm);
        assertEquals("4/4", text(exam, R.id.tvSubjectCount));
        click(exam, R.id.trOptionB);   // 104 right: B
        click(exam, R.id.tvSubmit);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();

        ExamResultActivity result = next(exam, ExamResultActivity.class);
        assertEquals("考试内容：安全驾驶月考", text(result, R.id.tvExamContent));
        assertEquals(1, result.detailData.get("is_pass").getAsInt());
        assertEquals(75, exam(resultId).get("score").getAsInt());
        assertTrue(wrong(102));
        assertFalse(wrong(101));

        assertFalse(names(subjects("我的", "未考科目")).contains("安全驾驶月考"));
        assertTrue(names(subjects("我的", "已考科目")).contains("安全驾驶月考"));
        assertTrue(names(subjects("我的", "我的错题")).contains("安全驾驶"));
    }

    @Test
    public void unansweredQuestionsCountAsWrongAndFailThePaper() throws Exception {
        SubjectsActivity papers = subjects("首页", "考试科目");
        clickText(papers, "安全驾驶月考");
        ExamActivity exam = next(papers, ExamActivity.class);
        String resultId = exam.getIntent().getStringExtra("exam_result_id");
        click(exam, R.id.trOptionA);
        click(exam, R.id.tvSubmit);
        assertEquals("还有3未做，确认提交试卷吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();

        ExamResultActivity result = next(exam, ExamResultActivity.class);
        assertEquals("不合格", result.detailData.get("grade").getAsString());
        assertEquals(25, exam(resultId).get("score").getAsInt());
        assertTrue(wrong(103));
    }

    @Test
    public void theBackKeyAsksToSubmitAndKeepsThePaperOpen() throws Exception {
        SubjectsActivity papers = subjects("首页", "考试科目");
        clickText(papers, "安全驾驶月考");
        ExamActivity exam = next(papers, ExamActivity.class);
        exam.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        exam.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(exam.isFinishing());
        assertEquals("还有4未做，确认提交试卷吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void whenTheTimeRunsOutThePaperIsSubmitted() throws Exception {
        JsonObject paper = server.store().data().getAsJsonArray("papers").get(1).getAsJsonObject();
        paper.addProperty("exam_time", 0);
        try {
            SubjectsActivity papers = subjects("首页", "考试科目");
            clickText(papers, "服务规范考试");
            ExamActivity exam = next(papers, ExamActivity.class);
            ExamResultActivity result = next(exam, ExamResultActivity.class);
            assertEquals(0, result.detailData.get("score").getAsInt());
            assertEquals(1, exam(exam.getIntent().getStringExtra("exam_result_id")).get("status").getAsInt());
        } finally {
            paper.addProperty("exam_time", 20);
        }
    }

    @Test
    public void specialPracticeByQuestionType() throws Exception {
        SubjectsActivity classes = subjects("首页", "专项练习");
        clickText(classes, "安全驾驶");
        SpecialPracticeActivity practice = next(classes, SpecialPracticeActivity.class);
        assertEquals("2题", ((TextView) practice.findViewById(R.id.root).findViewWithTag("单选题")).getText().toString());

        click(practice, R.id.ll11);
        ExamActivity exam = next(practice, ExamActivity.class);
        assertEquals("1/2", text(exam, R.id.tvSubjectCount));
        click(exam, R.id.trOptionC);   // 101 right: A
        click(exam, R.id.tvConfirm);
        assertEquals(View.VISIBLE, exam.findViewById(R.id.llAnswer).getVisibility());
        click(exam, R.id.tvNextSubject);
        await(() -> text(exam, R.id.tvSubjectCount).equals("2/2"));
        assertTrue(wrong(101));
    }

    @Test
    public void aWrongAnswerAnsweredRightLeavesMyWrongAnswers() throws Exception {
        JsonArray wrongs = server.store().data().getAsJsonArray("wrongs");
        for (int i = wrongs.size() - 1; i >= 0; i--) {
            if (wrongs.get(i).getAsJsonObject().get("question_id").getAsInt() / 100 == 2) wrongs.remove(i);
        }
        JsonObject w = new JsonObject();
        w.addProperty("driver_id", "1001");
        w.addProperty("question_id", 202);
        wrongs.add(w);
        try {
            SubjectsActivity mine = subjects("我的", "我的错题");
            clickText(mine, "服务规范");
            ExamActivity exam = next(mine, ExamActivity.class);
            await(() -> text(exam, R.id.tvSubject).contains("手持电话"));
            click(exam, R.id.trOptionB);
            click(exam, R.id.tvConfirm);
            await(() -> !wrong(202));
        } finally {
            wrongs.add(w);
        }
    }

    @Test
    public void reviewingAFinishedPaperShowsItsWrongAnswers() throws Exception {
        SubjectsActivity done = subjects("我的", "已考科目");
        clickText(done, "服务规范考试");
        CheckPaperActivity check = next(done, CheckPaperActivity.class);
        assertEquals("50分", text(check, R.id.tvScore));

        click(check, R.id.trError);
        PaperDetailActivity detail = next(check, PaperDetailActivity.class);
        ListView xlv = detail.findViewById(R.id.xlv);
        assertEquals(1, xlv.getAdapter().getCount() - xlv.getHeaderViewsCount() - xlv.getFooterViewsCount());
        assertTrue(detail.getIntent().getStringExtra("detail").contains("行车途中可以接打手持电话"));
    }
}
