/*
 * Shows the driver's own ranking for a chosen month, quarter or year. The three tabs share one
 * condition popup: clickTab fills it from condMap, selectCond records the pick in selectedCond and
 * updates the tab labels, and getQueryCond turns selectedCond into the date string that query
 * sends with the op for the tab. Each response replaces the inherited detailMap, which is then
 * topped up with name, mobile and uid from the detail JSON passed in the intent, and rebound. On
 * start the month tab is active and the current month of the current year is queried.
 */
package cn.quadavan.maindriver.ui.popularize;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import cn.quadavan.maindriver.BR;
import cn.quadavan.maindriver.R;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import cn.quadavan.maindriver.custom.PopupLvType2;
import cn.quadavan.maindriver.http.HttpTask;
import cn.quadavan.maindriver.ui.BindTopBarActivity;
import com.selsaza.p.core.util.ButtonUtils;
import com.selsaza.p.dycom.util.DateUtil;

import com.annimon.stream.Stream;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;

public class MyRankActivity extends BindTopBarActivity {

  /**
   * The tab whose query is in effect. The popup's dismiss listener re-highlights it, so opening
   * another tab without choosing an option reverts the highlight.
   */
  private String currentTab = "月";
  private View vTabSpitLine;
  /**
   * Order matters: indexes 0, 1 and 2 line up with the selectedCond slots and with the tvTab0-2
   * and vTab0-2 ids.
   */
  private final String[] tabNames = {"月", "季", "年"};

  /**
   * Holds the month number, the quarter number and the year, each without its unit. An empty slot
   * means nothing is chosen, and an empty year means the current year.
   */
  private String[] selectedCond = {"", "", ""};
  /**
   * Popup option labels, keyed by tab name.
   */
  private final Map<String, List<String>> condMap = new HashMap<>();

  private PopupLvType2 condPop;

  /**
   * Parsed once from the "detail" intent extra and used to refill the user fields after every
   * query.
   */
  private JsonObject myInfo;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    bindContentView(R.layout.activity_my_rank);
    setBarBackgroundColor(0xFFFFFFFF, false);
    setTopBarTitle("我的排名");
    ((TextView) findViewById(R.id.fivTopLeft)).setTextColor(0xFFFFFFFF);
    ((TextView) findViewById(R.id.tvTopTitle)).setTextColor(0xFFFFFFFF);
    findViewById(R.id.vBar).setBackgroundColor(getResources().getColor(R.color.ml_bg_blue));
    findViewById(R.id.rlTitleBar).setBackgroundResource(R.mipmap.bg_pm);
    hideSpitGap();
    hideSpitLine();
    init();
  }

  private void init() {
    myInfo = GsonHelper.fromJson(getIntent().getStringExtra("detail"), JsonObject.class);
    initCondMap();
    initCondPop();
    initView();
    // changeTab only styles the tabs. The start-up result comes from selecting the current month
    // here and querying with currentTab's initial value "月".
    changeTab("月");
    // Calendar.MONTH is zero-based, hence the +1; initCondMap has already filled the year slot.
    selectedCond[0] = Calendar.getInstance().get(Calendar.MONTH) + 1 + "";
    query("月", getQueryCond());
  }

  private void initCondMap() {
    condMap.clear();
    List<String> monthCond = new ArrayList<>();
    // Stream.range excludes its end, so this yields 1月 through 12月.
    Stream.range(1, 13).forEach(i -> {
      monthCond.add(i + "月");
    });
    condMap.put("月", monthCond);
    List<String> quarterCond = new ArrayList<>();
    quarterCond.add("第一季度（1-3月）");
    quarterCond.add("第二季度（4-6月）");
    quarterCond.add("第三季度（7-9月）");
    quarterCond.add("第四季度（10-12月）");
    condMap.put("季", quarterCond);
    List<String> yearCond = new ArrayList<>();
    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    // Only the current year and the two before it are offered, and the current year is
    // preselected.
    yearCond.add((currentYear - 2) + "年");
    yearCond.add((currentYear - 1) + "年");
    yearCond.add(currentYear + "年");
    condMap.put("年", yearCond);
    selectedCond[2] = currentYear + "";
  }

  private void clearCond() {
    // Replaces the whole array, so every slot, including the year, is cleared; the labels return
    // to the 本月/本季/本年 defaults.
    selectedCond = new String[]{"", "", ""};
    MyHelper.setText("本月", this, R.id.tvTab0);
    MyHelper.setText("本季", this, R.id.tvTab1);
    MyHelper.setText("本年", this, R.id.tvTab2);
  }

  private void initCondPop() {
    condPop = new PopupLvType2(this);
    // Hides the divider and restores the highlight to currentTab however the popup closes.
    condPop.setOnDismissListener(() -> {
      vTabSpitLine.setVisibility(View.INVISIBLE);
      changeTab(currentTab);
    });
    condPop.setItemLayout(R.layout.pop_item_type2, BR.itemMap, BR.click);
    // Picks arrive as the maps built in clickTab, with text, type and checked keys.
    condPop.setOnRvItemClickListener((view, model, position) -> {
      selectCond((Map<String, Object>) model);
      condPop.dismiss();
    });
    condPop.getListView().setDividerHeight(0);
  }

  private void initView() {
    vTabSpitLine = findViewById(R.id.vTabSpitLine);
    vTabSpitLine.setVisibility(View.INVISIBLE);
  }

  private void selectCond(Map<String, Object> data) {
    if (data == null) {
      return;
    }
    // type holds the tab name, so index locates both the selectedCond slot and the label view for
    // that tab.
    String type = "" + data.get("type");
    int index = ArrayUtils.indexOf(tabNames, type);
    String text = "" + data.get("text");
    if (index < 0 || index >= selectedCond.length) {
      selectedCond[index] = "";
    } else {
      currentTab = type;
      int[] tvTabs = {R.id.tvTab0, R.id.tvTab1, R.id.tvTab2};
      int currentYear = Calendar.getInstance().get(Calendar.YEAR);
      int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
      boolean isCurrentYear =
          (TextUtils.isEmpty(selectedCond[2]) || selectedCond[2].equals(currentYear + ""));
      if ("月".equals(type)) {
        // Month and quarter exclude each other: picking one clears the other slot and resets its
        // label. For example, choosing "3月" stores "3" and empties the quarter slot.
        selectedCond[0] = text.replace("月", "");
        if (text.equals(currentMonth + "月") && isCurrentYear) {
          text = "本月";
        }
        MyHelper.setText("本季", this, tvTabs[1]);
        selectedCond[1] = "";
      } else if ("季".equals(type)) {
        // The quarter number is the option's position plus one, so "第二季度（4-6月）" stores "2".
        int i = condMap.get("季").indexOf(text);
        selectedCond[1] = (i + 1) + "";
        if (i == DateUtil.monthInQuarter(currentMonth) - 1 && isCurrentYear) {
          text = "本季";
        }
        MyHelper.setText("本月", this, tvTabs[0]);
        selectedCond[0] = "";
      } else if ("年".equals(type)) {
        // A year pick clears month and quarter first, so the query covers the whole year; its
        // label becomes 本年 only for the current year.
        clearCond();
        selectedCond[2] = text.replace("年", "");
        if (text.equals(currentYear + "年")) {
          text = "本年";
        }
      }
      MyHelper.setText(text, this, tvTabs[index]);
      // Queries with the picked tab's op and the combined condition; for example, year Y with
      // month "3" sends "Y-03" under my_month_row.
      query(currentTab, getQueryCond());
    }
  }

  /**
   * Builds "year", "year-MM" or "year-Q", with month taking priority over quarter. A one-digit
   * month gets a leading zero ("3" gives "Y-03", "11" gives "Y-11"), a quarter is appended as is
   * ("2" gives "Y-2"), and an empty year falls back to the current year.
   */
  private String getQueryCond() {
    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    String cond = TextUtils.isEmpty(selectedCond[2]) ? currentYear + "" : selectedCond[2];
    if (!TextUtils.isEmpty(selectedCond[0])) {
      return cond + (selectedCond[0].length() < 2 ? "-0" : "-") + selectedCond[0];
    } else if (!TextUtils.isEmpty(selectedCond[1])) {
      return cond + "-" + selectedCond[1];
    } else {
      return cond;
    }
  }

  /**
   * Only changes styling; it neither changes currentTab nor queries.
   */
  private void changeTab(String tab) {
    int[] tvTabs = {R.id.tvTab0, R.id.tvTab1, R.id.tvTab2};
    int primaryTextSize = getResources().getDimensionPixelSize(R.dimen.ts28);
    int thickTextSize = getResources().getDimensionPixelSize(R.dimen.ts30);
    // Observable.range with no scheduler runs forEach synchronously, so all three tabs are styled
    // before this method returns.
    Observable.range(0, tabNames.length).forEach(integer -> {
      boolean isThisTab = tab.equals(tabNames[integer]);
      TextView tv = findViewById(tvTabs[integer]);
      // The selected tab uses the ts30 size in black with fake bold, and the others use ts28 in
      // grey. The sizes are pixel values, so COMPLEX_UNIT_PX avoids rescaling them.
      tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, isThisTab ? thickTextSize : primaryTextSize);
      tv.setTextColor(getResources()
          .getColor(isThisTab ? R.color.ml_text_black : R.color.ml_text_grey));
      tv.getPaint().setFakeBoldText(isThisTab);
      int[] vBars = new int[]{R.id.vTab0, R.id.vTab1, R.id.vTab2};
      View vBar = findViewById(vBars[integer]);
      if (vBar != null) {
        vBar.setTag(tabNames[integer]);
        // Only the selected tab's bar is shown; GONE removes the others from the layout.
        vBar.setVisibility(isThisTab ? View.VISIBLE : View.GONE);
      }
    });
  }

  private void clickTab(String tab) {
    // The popup's list is cleared and refilled in place, then passed back through setItems.
    condPop.getItems().clear();
    int index = ArrayUtils.indexOf(tabNames, tab);
    // The checked flag compares the stored slot value with each option label.
    String currentChecked = index < 0 || index >= selectedCond.length ? "" : selectedCond[index];
    Stream.of(condMap.get(tab)).forEach(s -> {
      Map<String, Object> data = new HashMap<>();
      data.put("text", s);
      data.put("type", tab);
      data.put("checked", currentChecked.equals(s));
      condPop.getItems().add(data);
    });
    condPop.setItems(condPop.getItems());
    // Highlights the tab being browsed before any pick is made; currentTab stays unchanged until
    // selectCond runs.
    changeTab(tab);
    vTabSpitLine.setVisibility(View.VISIBLE);
    condPop.showBelow(vTabSpitLine);
  }

  private void query(String tab, String cond) {
    // _op is left empty here and set below according to the tab.
    Map params = getMyApp().getReqParams("api_app_promotion_credit", "");
    params.put("m", "dy_user");
    // user_id copies the driver_id that getReqParams put into the same map.
    params.put("user_id", (String) params.get("driver_id"));
    if ("月".equals(tab)) {
      params.put("_op", "my_month_row");
      params.put("month_date", cond);
    } else if ("季".equals(tab)) {
      params.put("_op", "my_quarter_row");
      params.put("quarter_date", cond);
    } else if ("年".equals(tab)) {
      params.put("_op", "my_year_row");
      params.put("year_date", cond);
    }
    HttpTask.launchPost(this, params, (result, msg) -> {
      // Cleared first, so a response without a data object leaves only the three user fields.
      detailMap.clear();
      if (result.has("data") && result.get("data").isJsonObject()) {
        detailMap.putAll(GsonHelper.toMap(result.getAsJsonObject("data")));
      }
      // Added after the response data, so these values from myInfo override any keys of the same
      // name in it.
      detailMap.put("user_name", GsonHelper.joAsString(myInfo, "user_name"));
      detailMap.put("mobile", GsonHelper.joAsString(myInfo, "mobile"));
      detailMap.put("uid", GsonHelper.joAsString(myInfo, "uid"));
      rebindDetail();
    });
  }

  @Override
  public void onClick(View view) {
    // Guards against a double tap opening the popup twice.
    if (ButtonUtils.isFastDoubleClick()) {
      return;
    }
    switch (view.getId()) {
      case R.id.rlTab0:
        clickTab("月");
        break;
      case R.id.rlTab1:
        clickTab("季");
        break;
      case R.id.rlTab2:
        clickTab("年");
        break;
      default:
        super.onClick(view);
        break;
    }
  }
}
