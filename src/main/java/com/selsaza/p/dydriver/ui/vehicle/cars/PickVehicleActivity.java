/*
 * Lets the user type a plate number, keeps the input to Latin letters, digits and CJK ideographs,
 * and sends a "dy_vehicle" lookup with the plate as carno when the query button is tapped. The
 * button stays disabled while the request runs and is re-enabled by the first callback given to
 * launchTrans. On success the response is serialized with the typed plate added as vehicleNo and
 * passed to VehiclesActivity in the "vehicleInfo" extra.
 */
package com.selsaza.p.dydriver.ui.vehicle.cars;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selsaza.p.core.ui.TopBarActivity;
import com.selsaza.p.dycom.common.MyHelper;
import com.selsaza.p.dycom.custom.SimpleTextWatcher;
import com.selsaza.p.dycom.http.DyHpTask;
import com.selsaza.p.dycom.util.EditTextUtil;
import com.selsaza.p.dydriver.DriverApplicationKt;
import com.selsaza.p.dydriver.R;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class PickVehicleActivity extends TopBarActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pick_vehicle);
		setTopBarTitle("公司车辆查询");
		hideSpitLine();
		hideSpitGap();
		hideTopRightIcon();
		
		setBarBackgroundColor(getResColor(R.color.dy_bg_blue), false);
		init();
	}
	
	private void init() {
		initView();
	}
	
	private void initView() {
		findViewById(R.id.rlTitleBar).setBackgroundResource(R.color.dy_bg_blue);
		final TextView fivTopLeft = findViewById(R.id.fivTopLeft);
		final TextView tvTopTitle = findViewById(R.id.tvTopTitle);
		fivTopLeft.setTextColor(Color.WHITE);
		tvTopTitle.setTextColor(Color.WHITE);
		
		
		final EditText etSearch = findViewById(R.id.etSearch);
		EditTextUtil.addEmoticonFilter(etSearch, 15);
		
		etSearch.addTextChangedListener(new SimpleTextWatcher() {
			final Pattern pattern = Pattern.compile("[a-zA-Z0-9\\u4E00-\\u9FA5]+");
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// A count of zero means characters were only removed, so deletions are never
				// checked.
				if (count <= 0) return;
				// Only the newly inserted span is tested; typing "A" after "粤B1" gives start 3,
				// count 1, input "A".
				String input = s.toString().substring(start, start + count);
				Matcher matcher = pattern.matcher(input);
				// A rejected insertion cuts the text back to what came before the insertion point,
				// so anything after it is dropped too; pasting "-" at index 2 of "粤B123" leaves
				// "粤B".
				if (!matcher.matches()) {
					String temp = StringUtils.substring(s.toString(), 0, start);
					// setText fires this watcher again with the kept prefix as the inserted span,
					// and an empty prefix stops at the count check.
					etSearch.setText(temp);
					etSearch.setSelection(temp.length());
				}
			}
		});
	}
	
	private void query(String value) {
		final View view = findViewById(R.id.tvQuery);
		JsonObject trans = DriverApplicationKt.getDriverApp(this).getRepairTransParams("api_dingtalk_vehicle", "driver_owner");
		trans.addProperty("carno", value);
		trans.addProperty("m", "dy_vehicle");
		// Disabling the button keeps repeated taps from sending overlapping lookups.
		view.setEnabled(false);
		new DyHpTask().launchTrans(this, trans, () -> view.setEnabled(true), data -> {
			// VehiclesActivity reads vehicleNo for its heading, so the plate is added to the
			// response here.
			data.addProperty("vehicleNo", value);
			Intent intent = new Intent(this, VehiclesActivity.class);
			intent.putExtra("vehicleInfo", data.toString());
			startActivity(intent);
		});
	}
	
	
	@Override
	public void onClick(View view) {
		final int id = view.getId();
		if (id == R.id.tvQuery) {
			String plateValue = MyHelper.getText(this, R.id.etSearch);
			// Blank input shows a prompt and sends no request.
			if ( StringUtils.isBlank(plateValue) ){
				MyHelper.showMsg(this, "请输入车牌号");
				return;
			}
			query(plateValue);
		} else {
			super.onClick(view);
		}
	}
}
