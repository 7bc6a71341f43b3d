package cn.quadavan.maindriver.ui.todo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;
import com.selsaza.p.core.custom.XListView;

/** To-dos, from Home's "待办事项". */
@RunWith(RobolectricTestRunner.class)
public class TodosActivityTest extends ServerTest {

    private static ListAdapter items(TodosActivity a) {
        return ((android.widget.HeaderViewListAdapter) ((XListView) a.findViewById(R.id.xlv)).getAdapter()).getWrappedAdapter();
    }

    private static View child(TodoDetailActivity2 d, int rv, int i) {
        RecyclerView r = d.findViewById(rv);
        r.measure(0, 0);
        r.layout(0, 0, 1000, 2000);
        return r.getLayoutManager().findViewByPosition(i);
    }

    @Test
    public void aTodoIsConfirmedWithTheChosenOptionAndMovesToDone() throws Exception {
        login();
        TodosActivity todos = Robolectric.buildActivity(TodosActivity.class, new Intent(RuntimeEnvironment.getApplication(), TodosActivity.class)).setup().get();
        await(() -> items(todos).getCount() == 1);
        View item = items(todos).getView(0, null, todos.findViewById(R.id.xlv));
        assertEquals("车辆年检资料确认", ((TextView) item.findViewById(R.id.tvTitle)).getText().toString());
        TextView level = item.findViewById(R.id.tvLevel);
        assertEquals("紧急", level.getText().toString());
        assertEquals(todos.getColor(R.color.ml_text_red), level.getCurrentTextColor());
        todos.onClick(item.findViewById(R.id.llGoToDetail));
        Intent intent = shadowOf(todos).getNextStartedActivity();
        assertEquals("501", intent.getStringExtra("task_id"));

        TodoDetailActivity2 d = Robolectric.buildActivity(TodoDetailActivity2.class, intent).setup().get();
        await(() -> child(d, R.id.rv_option, 1) != null);
        child(d, R.id.rv_option, 1).performClick();
        click(d, R.id.submit);
        assertEquals("原因是必填项", ShadowToast.getTextOfLatestToast());
        EditText et = findEditText((android.view.ViewGroup) child(d, R.id.rv_item, 0));
        et.setText("还未预约检测站");
        click(d, R.id.submit);
        await(d::isFinishing);

        JsonObject t = server.store().data().getAsJsonArray("todos").get(0).getAsJsonObject();
        assertEquals("7", t.get("status").getAsString());
        assertEquals(1, t.get("choice").getAsInt());
        assertEquals("还未预约检测站", t.getAsJsonArray("options").get(1).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject().get("value").getAsString());

        click(todos, R.id.tvTab1);
        await(() -> items(todos).getCount() == 2);
    }

    private static EditText findEditText(android.view.ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i) instanceof EditText) return (EditText) g.getChildAt(i);
        }
        return null;
    }
}
