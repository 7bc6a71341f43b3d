package cn.quadavan.maindriver.ui.vehicle;

import static cn.quadavan.maindriver.ui.vehicle.VehicleTest.next;
import static cn.quadavan.maindriver.ui.vehicle.VehicleTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.YearMonth;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.selsaza.p.dydriver.ui.vehicle.check.ApplyPostponeActivity;
import com.selsaza.p.dydriver.ui.vehicle.check.CheckDetailActivity;
import com.selsaza.p.dydriver.ui.vehicle.check.CheckDetailItemsActivity;
import com.selsaza.p.dydriver.ui.vehicle.check.CheckItemDetailActivity;
import com.selsaza.p.dydriver.ui.vehicle.check.CheckItemsActivity;
import com.selsaza.p.dydriver.ui.vehicle.check.CheckRecordsActivity;
import com.selsaza.p.dydriver.ui.vehicle.maintain.AddMaintainActivity;
import com.selsaza.p.dydriver.ui.vehicle.maintain.ChooseFactoryActivity;
import com.selsaza.p.dydriver.ui.vehicle.maintain.MaintainDetailActivity;
import com.selsaza.p.dydriver.ui.vehicle.maintain.MaintainsActivity;
import com.selsaza.p.dydriver.ui.vehicle.upkeep.UpkeepDetailActivity;
import com.selsaza.p.dydriver.ui.vehicle.upkeep.UpkeepRecordsActivity;
import com.selsaza.p.dydriver.ui.vehicle.violation.ViolationDetailActivity;
import com.selsaza.p.dydriver.ui.vehicle.violation.ViolationsActivity;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;
import cn.quadavan.maindriver.ui.todo.TodoDetailActivity;
import standin.Store;

/** The vehicle's records: checks, repairs, upkeep, violations, from Home's grid. */
@RunWith(RobolectricTestRunner.class)
public class VehicleRecordsTest extends ServerTest {

    static ListAdapter items(ListView lv) {
        return lv.getAdapter() instanceof HeaderViewListAdapter h ? h.getWrappedAdapter() : lv.getAdapter();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static JsonArray records(String key) {
        return server.store().data().getAsJsonArray(key);
    }

    /** A click a second after the last, so the screens' double-click guard lets it through. */
    static void tap(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        v.performClick();
    }

    static View row(ListView lv, int position) {
        return items(lv).getView(position, null, lv);
    }

    @Test
    public void checksByMonthTheirDetailAndItems() throws Exception {
        login();
        records("vehicle_checks").get(1).getAsJsonObject().addProperty("created_at", YearMonth.now() + "-01 09:00:00");
        CheckRecordsActivity checks = open(CheckRecordsActivity.class);
        await(() -> "2".equals(text(checks, R.id.tvCount)));
        ListView xlv = checks.findViewById(R.id.xlv);
        assertEquals("不合格：1", ((TextView) row(xlv, 0).findViewById(R.id.tvUnPass)).getText().toString());

        tap(row(xlv, 0).findViewById(R.id.llBody));
        CheckDetailActivity detail = open(next(checks));
        assertEquals("4", detail.detailMap.get("check_item_num"));

        tap(row(xlv, 0).findViewById(R.id.tvTotal));
        CheckItemsActivity checkItems = open(next(checks));
        ListView itemsLv = checkItems.findViewById(R.id.xlv);
        assertEquals(4, items(itemsLv).getCount());
        assertEquals("建议维修", ((TextView) row(itemsLv, 1).findViewById(R.id.tvRight)).getText().toString());
        tap(row(itemsLv, 1).findViewById(R.id.llBody));
        CheckItemDetailActivity item = open(next(checkItems));
        assertEquals("制动", item.getTopBarTitle());

        tap(checks.findViewById(R.id.tvOptions));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertEquals("1", text(checks, R.id.tvCount));
    }

    @Test
    public void aCheckDetailTabListsItsItemsAndAnItemOpensItsDetail() throws Exception {
        login();
        CheckRecordsActivity checks = open(CheckRecordsActivity.class);
        await(() -> "2".equals(text(checks, R.id.tvCount)));
        tap(row(checks.findViewById(R.id.xlv), 0).findViewById(R.id.llBody));
        CheckDetailActivity detail = open(next(checks));
        TextView advice = (TextView) ((ViewGroup) detail.binding.getRoot()).getChildAt(2);
        await(() -> "建议维修项：1".equals(advice.getText().toString()));
        tap(advice);
        CheckDetailItemsActivity items = open(next(detail));
        ListView lv = items.findViewById(R.id.lvList);
        await(() -> lv.getAdapter().getCount() == 1);
        ViewGroup row = (ViewGroup) ((ViewGroup) row(lv, 0)).getChildAt(0);
        assertEquals("制动", ((TextView) row.getChildAt(0)).getText().toString());
        tap(row);
        assertEquals("制动", ((CheckItemDetailActivity) open(next(items))).getTopBarTitle());

        tap(items.findViewById(R.id.rlTab0));
        assertEquals(4, lv.getAdapter().getCount());
        tap(items.findViewById(R.id.rlTab4));
        assertEquals(1, lv.getAdapter().getCount()); // the seeded repaired item
    }

    @Test
    public void aRepairedCheckItemIsFetchedByItsRepairIdAndShowsItsHandling() throws Exception {
        login();
        CheckDetailItemsActivity items = open(new Intent(RuntimeEnvironment.getApplication(), CheckDetailItemsActivity.class)
                .putExtra("recordId", 701).putExtra("tabName", "已维修项"));
        ListView lv = items.findViewById(R.id.lvList);
        await(() -> lv.getAdapter().getCount() == 1);
        tap(((ViewGroup) row(lv, 0)).getChildAt(0));
        CheckItemDetailActivity item = open(next(items));
        assertEquals("雨刮", item.getTopBarTitle());
        List<Store.Call> fetched = server.store().calls("T:checkItemDetail");
        assertEquals("7114", fetched.get(fetched.size() - 1).params().get("record_item_id").getAsString());
        ArrayList<View> handler = new ArrayList<>(); // the handling section, shown: who handled it
        item.getWindow().getDecorView().findViewsWithText(handler, "刘维修", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(!handler.isEmpty() && handler.get(0).isShown());
    }

    @Test
    public void postponeAPendingCheckNeedsADateAndAReason() throws Exception {
        login();
        CheckRecordsActivity checks = open(CheckRecordsActivity.class);
        await(() -> "2".equals(text(checks, R.id.tvCount)));
        ListView xlv = checks.findViewById(R.id.xlv);
        assertEquals(View.GONE, row(xlv, 0).findViewById(R.id.tvPostpone).getVisibility());
        tap(row(xlv, 1).findViewById(R.id.tvPostpone));
        ApplyPostponeActivity postpone = open(next(checks));
        ShadowToast.reset();
        tap(postpone.findViewById(R.id.tvPostponeSubmit));
        assertEquals("请选择延期检测日期", ShadowToast.getTextOfLatestToast());
        tap(postpone.findViewById(R.id.llSelect));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        tap(postpone.findViewById(R.id.tvPostponeSubmit));
        assertEquals("请填写申请原因", ShadowToast.getTextOfLatestToast());
        type(postpone, R.id.etReason, "车辆在外地运营");
        tap(postpone.findViewById(R.id.tvPostponeSubmit));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        JsonObject check = records("vehicle_checks").get(1).getAsJsonObject();
        await(() -> "1".equals(check.get("postpone_status").getAsString()));
        assertEquals(text(postpone, R.id.tvSelect), check.get("postpone_end_time").getAsString());
        assertEquals("车辆在外地运营", check.get("postpone_reason").getAsString());
    }

    @Test
    public void vehicleToDosOpenTheirCheckItemUpkeepOrViolation() throws Exception {
        login();
        VehicleTasksActivity tasks = open(VehicleTasksActivity.class);
        RecyclerView rv = tasks.findViewById(R.id.rvTasks);
        await(() -> rv.getAdapter().getItemCount() == 5);
        assertEquals("5", text(tasks, R.id.fivTopRight));
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        Class<?>[] opens = {CheckDetailActivity.class, CheckItemDetailActivity.class, UpkeepDetailActivity.class, ViolationDetailActivity.class, TodoDetailActivity.class};
        Intent started = null;
        for (int i = 0; i < opens.length; i++) {
            tap(rv.findViewHolderForAdapterPosition(i).itemView);
            started = next(tasks);
            assertEquals(opens[i].getName(), started.getComponent().getClassName());
        }
        assertEquals("粤A12345", ((TextView) open(started).findViewById(R.id.root).findViewWithTag("vehicle_no")).getText().toString());

        JsonArray todos = records("vehicle_todos"); // twelve: ten on the first page, two on the second
        for (int i = 0; i < 7; i++) todos.add(todos.get(0).deepCopy());
        RefreshLayout srl = (RefreshLayout) tasks.findViewById(R.id.srl);
        srl.autoRefresh();
        await(() -> rv.getAdapter().getItemCount() == 10);
        tasks.onLoadMore(srl);
        await(() -> rv.getAdapter().getItemCount() == 12);
    }

    @Test
    public void repairsByStatusAndTheirDetail() throws Exception {
        login();
        MaintainsActivity repairs = open(MaintainsActivity.class);
        ListView xlv = repairs.findViewById(R.id.xlv);
        await(() -> items(xlv).getCount() == records("repairs").size());
        tap(repairs.findViewById(R.id.tvTab2));
        await(() -> items(xlv).getCount() == 1);
        assertEquals("5", server.store().calls("T:repair").get(server.store().calls("T:repair").size() - 1).params().get("status").getAsString());
        View row = row(xlv, 0);
        assertEquals("白云客车维修中心", ((TextView) row.findViewById(R.id.tvFactoryName)).getText().toString());
        tap(row.findViewById(R.id.llGoToDetail));
        MaintainDetailActivity detail = open(next(repairs));
        assertEquals("未通过", text(detail, R.id.tvStatus));
        assertEquals("350.00", text(detail, R.id.tvAmount));
        assertEquals("凭证不清晰", text(detail, R.id.tvRefuseReason));
    }

    /** Picks a photo for the grid's first cell, as the photo picker returns it. */
    static void pickPhoto(AddMaintainActivity add, int gridId, String name) throws Exception {
        ((GridView) add.findViewById(gridId)).performItemClick(null, 0, 0);
        returnPhoto(add, shadowOf(add).getNextStartedActivityForResult().intent, name);
    }

    @Test
    public void addARepairAtAShopWithItsPhotosUploaded() throws Exception {
        mainScreen(); // its driver info holds the bound car's id, which AddMaintainActivity sends
        MaintainsActivity repairs = open(MaintainsActivity.class);
        tap(repairs.findViewById(R.id.fivTopRight));
        ChooseFactoryActivity choose = open(next(repairs));
        ExpandableListView elv = choose.findViewById(R.id.elv);
        await(() -> elv.getExpandableListAdapter().getGroupCount() == 2); // by the shops' initials: A 安达, B 白云
        assertEquals(1, elv.getExpandableListAdapter().getChildrenCount(0));
        elv.performItemClick(null, 1, 0);
        AddMaintainActivity add = open(next(choose));
        assertEquals("安达汽修厂", ((TextView) add.findViewById(R.id.llFactory).findViewWithTag("repair_name")).getText().toString());

        tap(add.findViewById(R.id.trMaintainTime));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDone).performClick();
        ShadowToast.reset();
        tap(add.findViewById(R.id.tvSave));
        assertEquals("请输入维修金额", ShadowToast.getTextOfLatestToast());
        type(add, R.id.etMaintainAmount, "800");
        type(add, R.id.etTimeAmount, "200");
        assertEquals("1000.00", text(add, R.id.tvAmount));
        pickPhoto(add, R.id.gv1, "order.jpg");
        pickPhoto(add, R.id.gv2, "receipt.jpg");
        tap(add.findViewById(R.id.tvSave));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        JsonArray all = records("repairs");
        await(() -> all.size() == 3);
        JsonObject rec = all.get(2).getAsJsonObject();
        assertEquals("1", rec.get("status").getAsString());
        assertEquals("601", rec.get("repair_factory_id").getAsString());
        String order = rec.getAsJsonArray("repair_order").get(0).getAsString();
        String key = order.substring(order.indexOf("/images/"));
        assertTrue(order, server.store().object(key) != null || server.store().object("/media-bucket" + key) != null);
    }

    @Test
    public void violationsByMonthAndTheirDetail() throws Exception {
        login();
        records("violations").get(1).getAsJsonObject().addProperty("violation_time", System.currentTimeMillis() / 1000 - 60);
        ViolationsActivity violations = open(ViolationsActivity.class);
        await(() -> "2".equals(text(violations, R.id.tvCount)));
        click(violations, R.id.tvOptions);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertEquals("1", text(violations, R.id.tvCount));
        ListView xlv = violations.findViewById(R.id.xlv);
        View row = items(xlv).getView(0, null, xlv);
        assertEquals("未处理", ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
        row.findViewById(R.id.llBody).performClick();
        ViolationDetailActivity detail = open(next(violations));
        assertEquals("是", ((TextView) detail.findViewById(R.id.detailRoot).findViewWithTag("_is_overtime")).getText().toString());
    }

    @Test
    public void upkeepByYearAndItsDetail() throws Exception {
        login();
        records("upkeeps").get(0).getAsJsonObject().addProperty("actual_time", System.currentTimeMillis() / 1000);
        records("upkeeps").get(1).getAsJsonObject().addProperty("actual_time", ZonedDateTime.now().minusYears(1).toEpochSecond());
        UpkeepRecordsActivity upkeeps = open(UpkeepRecordsActivity.class);
        ListView xlv = upkeeps.findViewById(R.id.xlv);
        await(() -> items(xlv).getCount() == 1);
        assertEquals("已保养", ((Map<?, ?>) items(xlv).getItem(0)).get("is_maintain_name"));

        click(upkeeps, R.id.llYear);
        ListView years = upkeeps.findViewById(R.id.lv);
        View lastYear = years.getAdapter().getView(1, null, years);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        lastYear.performClick();
        await(() -> items(xlv).getCount() == 1 && "未保养".equals(((Map<?, ?>) items(xlv).getItem(0)).get("is_maintain_name")));
        assertEquals(lastYear.getTag(), text(upkeeps, R.id.tvYear));

        View row = items(xlv).getView(0, null, xlv);
        ((ViewGroup) row).getChildAt(0).performClick();
        UpkeepDetailActivity detail = open(next(upkeeps));
        assertEquals("未保养", text(detail, R.id.tvStatus));
        assertTrue(server.store().calls("T:repair").stream().anyMatch(c -> c.params().get("_op").getAsString().equals("info")));
    }
}
