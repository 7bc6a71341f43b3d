/*
 * Builds a two-tab exam menu in which each tab is a ListView page in a ViewPager, and both pages
 * share the base class's single list adapter. changeTab keeps everything in step. It moves the
 * pager, recolors the bottom-bar views matching the tab name and swaps their icon glyphs. It then
 * refills lvItems with the allItems entries tagged with that tab. Swipes and bottom-bar taps both
 * go through changeTab. Tapping a menu entry posts a request whose _do/_op pair depends on the
 * entry's label, then opens SubjectsActivity with the response.
 */
package cn.quadavan.maindriver.ui.exam;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarLvActivity;
import cn.quadavan.maindriver.R;
import com.selsaza.p.core.custom.FontIconView;
import cn.quadavan.maindriver.http.HttpTask;
import com.selsaza.p.core.util.ButtonUtils;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;

/**
 * 考题导航页
 */
public class ExamNavActivity extends TopBarLvActivity {

	private ViewPager vp;
	/**
	 * Holds one page per tab; the index matches the tab's position in tabNames.
	 */
	private final List<ListView> pagerViews = new ArrayList<>();
	private int colorSelected;
	private int colorUnSelected;

	/**
	 * Each name is both the key stored in each allItems entry and the text searched for in the
	 * bottom bar; index i also picks pager page i and icon i.
	 */
	private final String[] tabNames = {"首页", "我的"};

	/**
	 * HTML character references are rendered through Html.fromHtml into FontIconView glyphs for
	 * the tabs that are not selected.
	 */
	private final String[] iconsUnSelected = {
			"&#xe646;",
			"&#xe607;"
	};

	private final String[] iconsSelected = {
			"&#xe645;",
			"&#xe608;"
	};

	/**
	 * Holds the full menu as maps with tabName, icon, iconColor, text and activity keys; lvItems
	 * only ever holds the current tab's subset.
	 */
	private final List<Map<String, Object>> allItems = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam_nav);

		setBarBackgroundColor(Color.WHITE, true);
		showSpitGap();
		hideSpitLine();
		setTopBarTitle("示例考试");

		init();
	}

	private void init() {
		colorSelected = getResources().getColor(R.color.ml_text_blue2);
		colorUnSelected = getResources().getColor(R.color.ml_text_grey);

		// Both pages must exist before initVp, because instantiateItem fetches them by position.
		pagerViews.add(createListView());
		pagerViews.add(createListView());

		initView();
	}

	private void initView() {
		// The order matters: items and the adapter must exist before the pager, and changeTab
		// comes last because it uses vp, allItems and lvAdapter together.
		initItems();
		initLvAdapter(R.layout.exam_home_item);
		initVp();
		changeTab(tabNames[0]);
	}

	private void initVp() {
		vp = findViewById(R.id.vp);
		vp.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return tabNames.length;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ListView lv = pagerViews.get(position);
				// Both pages get the same adapter, so each shows whatever changeTab last put into
				// lvItems.
				lv.setAdapter(lvAdapter);
				container.addView(lv);
				return lv;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public boolean isViewFromObject(View view, Object o) {
				// Each page object is the ListView itself, so an identity check is enough.
				return view == o;
			}
		});

		vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Keeps the bottom bar and list contents in step with a swipe.
				changeTab(tabNames[position]);
			}
		});
	}

	private ListView createListView() {
		ListView listView = new ListView(this);
		// Rows get horizontal padding, and a transparent divider of height h1dot5 spaces them
		// apart.
		int pd = getResources().getDimensionPixelOffset(R.dimen.w4);
		int spitHeight = getResources().getDimensionPixelOffset(R.dimen.h1dot5);
		listView.setPadding(pd, 0, pd, 0);
		listView.setDivider(getResources().getDrawable(R.color.touming_color));
		listView.setDividerHeight(spitHeight);
		return listView;
	}

	private void changeTab(String tabName) {
		int index = ArrayUtils.indexOf(tabNames, tabName);
		// Unknown names are ignored, leaving the pager and list unchanged.
		if (index < 0) return;

		vp.setCurrentItem(index, true);

		View root = findViewById(R.id.root);
		ArrayList<View> outViews = new ArrayList<>();

		Stream.range(0, tabNames.length).forEach(i -> {
			// The list is reused for each tab and must be emptied first.
			outViews.clear();
			// Flag 2 is View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION, so views are matched by content
			// description rather than displayed text. This lets icon views whose text is a glyph
			// still be found.
			root.findViewsWithText(outViews, tabNames[i], 2);
			boolean isSelected = tabName.equals(tabNames[i]);
			Stream.of(outViews)
					.filter(o -> o instanceof TextView)
					.map(o -> (TextView) o)
					.forEach(tv -> {
						tv.setTextColor(isSelected ? colorSelected : colorUnSelected);
						// Only icon-font views swap their glyph; plain labels just change color.
						if (tv instanceof FontIconView) {
							tv.setText(Html.fromHtml((isSelected ? iconsSelected : iconsUnSelected)[i]));
						}
					});
		});

		// lvItems backs the adapter: after the clear and refill, notifying shows only the matching
		// entries. For example, "我的" yields the last three entries added in initItems.
		lvItems.clear();
		lvItems.addAll(Stream.of(allItems)
				.filter(it -> tabName.equals(it.get("tabName")))
				.toList());
		lvAdapter.notifyDataSetChanged();
	}

	private void initItems() {
		// The stored activity class is used only by the default branch of onLvItemClick; every
		// label added here is one of the six routed to goToSubjects.
		addItem("首页", "&#xe64e;", "#FDA81E", "考试科目", SubjectsActivity.class);
		addItem("首页", "&#xe64b;", "#01CA71", "模拟练习", SubjectsActivity.class);
		addItem("首页", "&#xe654;", "#2EB3FD", "专项练习", SubjectsActivity.class);

		addItem("我的", "&#xe655;", "#FDA81E", "未考科目", ExamSubjectActivity.class);
		addItem("我的", "&#xe653;", "#01CA71", "已考科目", ExamActivity.class);
		addItem("我的", "&#xe64d;", "#FF7260", "我的错题", ExamResultActivity.class);
	}

	private void addItem(String tabName, String icon, String iconColor, String text, Class<? extends Activity> activity) {
		Map<String, Object> item = new HashMap<>();
		item.put("tabName", tabName);
		item.put("icon", icon);
		item.put("iconColor", iconColor);
		item.put("text", text);
		item.put("activity", activity);
		allItems.add(item);
	}

	private void goToSubjects(String type) {
		Map<String, String> reqParams = this.getMyApp().getReqParams();
		reqParams.put("m", "dy_user");
		reqParams.put("driver_ding_uid", reqParams.get("driver_id"));
		reqParams.put("mobile_type", "20");

		// The label selects the endpoint; an unlisted label leaves _do and _op as the base map has
		// them.
		if ("考试科目".equals(type)) {
			reqParams.put("_do", "api_ding_exam_index");
			reqParams.put("_op", "index");
		} else if ("模拟练习".equals(type)) {
			reqParams.put("_do", "api_ding_mock_training_question");
			reqParams.put("_op", "mock_training_list");
		} else if ("专项练习".equals(type)) {
			reqParams.put("_do", "api_ding_exam_special_practice");
			reqParams.put("_op", "practice_class_menu");
		} else if ("已考科目".equals(type)) {
			reqParams.put("_do", "api_ding_exam_index");
			reqParams.put("_op", "already_exam");
		} else if ("未考科目".equals(type)) {
			reqParams.put("_do", "api_ding_exam_index");
			reqParams.put("_op", "untested_menu");
		} else if ("我的错题".equals(type)) {
			reqParams.put("_do", "api_ding_exam_error_question");
			reqParams.put("_op", "error_class_menu");
		}

		// Every label opens SubjectsActivity, with the label as "type" so that screen can tell
		// which list the JSON in "detail" holds.
		HttpTask.launchPost(this, reqParams, (result, httpError) -> {
			Intent intent = new Intent(this, SubjectsActivity.class);
			intent.putExtra("type", type);
			intent.putExtra("detail", result.toString());
			startActivity(intent);
		});
	}


	@Override
	protected void onLvItemClick(View view, Object lvItem, int pos) {
		if (ButtonUtils.isFastDoubleClick()) {
			return;
		}

		// Items are the maps built by addItem.
		@SuppressWarnings("unchecked") Map<String, Object> item = (Map<String, Object>) lvItem;
		Object objActivity = item.get("activity");
		// "" + makes a missing text the string "null", which falls through to the default branch.
		String type = item.get("text") + "";

		switch (type) {
			case "考试科目":
			case "模拟练习":
			case "专项练习":
			case "已考科目":
			case "未考科目":
			case "我的错题":
				goToSubjects(type);
				break;
			default:
				//默认通过activity直接跳转
				if (objActivity == null) break;
				Intent intent = new Intent(this, (Class<?>) objActivity);
				startActivity(intent);
				break;
		}
	}

	@Override
	public void onClick(View v) {

		if (ButtonUtils.isFastDoubleClick()) {
			return;
		}

		switch (v.getId()) {
			case R.id.vBtnHome:
				changeTab("首页");
				break;
			case R.id.vBtnMine:
				changeTab("我的");
				break;
			default:
				super.onClick(v);
				break;
		}
	}

}
