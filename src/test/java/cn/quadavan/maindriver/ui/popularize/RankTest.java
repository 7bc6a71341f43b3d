package cn.quadavan.maindriver.ui.popularize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Map;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;
import cn.quadavan.maindriver.ui.exam.ExamTest;
import standin.Store;

/** The promoters' ranking through the server's stand-in, from Home's "推广排名". */
@RunWith(RobolectricTestRunner.class)
public class RankTest extends ServerTest {

    private static PopularizerRankActivity rankScreen() throws Exception {
        login();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return Robolectric.buildActivity(PopularizerRankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PopularizerRankActivity.class)).setup().get();
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void credit(String uid, int credit) {
        JsonObject r = new JsonObject();
        r.addProperty("uid", uid);
        r.addProperty("date", LocalDate.now().toString());
        r.addProperty("add_credit_num", credit);
        server.store().data().getAsJsonArray("ranks").add(r);
    }

    private static JsonObject promoter(String uid) {
        for (JsonElement e : server.store().data().getAsJsonArray("promoters")) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(uid)) return e.getAsJsonObject();
        }
        return null;
    }

    private static Map<?, ?> row(PopularizerRankActivity rank, int i) {
        ListView xlv = rank.findViewById(R.id.xlv);
        return (Map<?, ?>) xlv.getAdapter().getItem(xlv.getHeaderViewsCount() + i);
    }

    /** Opens a period tab's choices and picks one. */
    private static void pick(PopularizerRankActivity rank, int tab, int position) {
        click(rank, tab);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView lv = (ListView) pop.getContentView();
        ((android.view.ViewGroup) lv.getAdapter().getView(position, null, lv)).getChildAt(0).performClick();
    }

    private static Dialog bindDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.etContent) != null ? d : null;
    }

    private static boolean shows(Activity a, String text) {
        java.util.ArrayList<View> out = new java.util.ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return !out.isEmpty();
    }

    @Test
    public void rankingListsJoiningAndMyRank() throws Exception {
        credit("80003", 100);
        credit("80002", 50);
        Intent home = ExamTest.fromHome("推广排名");
        assertEquals(PopularizerRankActivity.class.getName(), home.getComponent().getClassName());
        PopularizerRankActivity rank = Robolectric.buildActivity(PopularizerRankActivity.class, home).setup().get();
        await(() -> rank.findViewById(R.id.llBottom).getVisibility() == View.VISIBLE);
        await(() -> server.store().calls("api_app_promotion_credit/month_list").size() == 1 && row(rank, 0) != null);
        assertEquals("孙七", row(rank, 0).get("user_name"));
        assertEquals("1", row(rank, 0).get("rownum"));
        Store.Call month = server.store().calls("api_app_promotion_credit/month_list").get(0);
        assertEquals(LocalDate.now().toString().substring(0, 7), month.params().get("month_date").getAsString());

        pick(rank, R.id.rlTab1, (LocalDate.now().getMonthValue() - 1) / 3);
        await(() -> server.store().calls("api_app_promotion_credit/quarter_list").size() == 1);
        assertEquals(LocalDate.now().getYear() + "-" + ((LocalDate.now().getMonthValue() + 2) / 3),
                server.store().calls("api_app_promotion_credit/quarter_list").get(0).params().get("quarter_date").getAsString());
        pick(rank, R.id.rlTab2, 0);
        await(() -> server.store().calls("api_app_promotion_credit/year_list").size() == 1);
        assertEquals(LocalDate.now().getYear() - 2 + "", server.store().calls("api_app_promotion_credit/year_list").get(0).params().get("year_date").getAsString());

        click(rank, R.id.tvJoin);
        JoinRankActivity join = next(rank, JoinRankActivity.class);
        type(join, R.id.etContent, "80002");
        click(join, R.id.llSearch);
        await(() -> shows(join, "星河小赵"));
        click(join, R.id.tvJoin);
        await(() -> promoter("80002").has("wx_code") && bindDialog() != null);
        Dialog dlg = bindDialog();
        ((TextView) dlg.findViewById(R.id.etContent)).setText(promoter("80002").get("wx_code").getAsString());
        dlg.findViewById(R.id.btnConfirm).performClick();
        await(join::isFinishing);
        assertEquals("1001", promoter("80002").get("driver_id").getAsString());

        PopularizerRankActivity joined = Robolectric.buildActivity(PopularizerRankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PopularizerRankActivity.class)).setup().get();
        await(() -> joined.findViewById(R.id.fivTopRight).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, joined.findViewById(R.id.llBottom).getVisibility());
        click(joined, R.id.fivTopRight);
        MyRankActivity mine = next(joined, MyRankActivity.class);
        await(() -> shows(mine, "排名：2"));
        assertTrue(shows(mine, "UID：80002"));
    }

    @Test
    public void aWrongWechatCodeOrAnotherDriversUidIsRefused() throws Exception {
        PopularizerRankActivity rank = rankScreen();
        click(rank, R.id.tvJoin);
        JoinRankActivity join = next(rank, JoinRankActivity.class);

        type(join, R.id.etContent, "80001");
        click(join, R.id.llSearch);
        await(() -> "该UID已被其他司机绑定".equals(ShadowToast.getTextOfLatestToast()));

        type(join, R.id.etContent, "80003");
        click(join, R.id.llSearch);
        await(() -> shows(join, "星河小孙"));
        click(join, R.id.tvJoin);
        await(() -> promoter("80003").has("wx_code") && bindDialog() != null);
        Dialog dlg = bindDialog();
        String code = promoter("80003").get("wx_code").getAsString();
        ((TextView) dlg.findViewById(R.id.etContent)).setText(code.equals("000000") ? "111111" : "000000");
        dlg.findViewById(R.id.btnConfirm).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", promoter("80003").get("driver_id").getAsString());
        assertTrue(dlg.isShowing());
    }
}
