/*
 * Shows the owners and drivers returned for one plate number. init parses the JSON string from the
 * "vehicleInfo" extra, and initView shows its vehicleNo as the heading. initLv turns the PRO_DATA
 * array into string maps in adapterSrc, which backs the list. When a phone field is tapped, the
 * row index is read from its tag, that person's mobile is dialled, and a call-log request is sent
 * with the vehicle id, plate and callee.
 */
package com.selsaza.p.dydriver.ui.vehicle.cars;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.selsaza.p.core.http.HpTask;
import com.selsaza.p.core.ui.TopBarActivity;
import com.selsaza.p.core.util.GsonHelper;
import com.selsaza.p.core.util.GsonHelperKt;
import com.selsaza.p.dycom.common.MyHelper;
import com.selsaza.p.dycom.http.DyHpTask;
import com.selsaza.p.dydriver.DriverApplicationKt;
import com.selsaza.p.dydriver.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VehiclesActivity extends TopBarActivity {

	/**
	 * Starts as an empty object and is replaced in init before any view reads it.
	 */
	private JsonObject vehicleInfo = new JsonObject();

	/**
	 * Shared by the adapter and onClick; a row position is an index into this list.
	 */
	private final List<Map<String, String>> adapterSrc = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vehicles);
		setTopBarTitle("公司车主/司机信息");
		hideSpitLine();
		hideSpitGap();
		hideTopRightIcon();

		setBarBackgroundColor(getResColor(R.color.dy_bg_blue), false);
		init();
	}

	private void init() {
		// Must run before initView, because both the heading and the list read vehicleInfo.
		vehicleInfo = GsonHelper.INSTANCE.fromObject(getIntent().getStringExtra("vehicleInfo"));
		initView();
	}

	private void initView() {
		findViewById(R.id.rlTitleBar).setBackgroundResource(R.color.dy_bg_blue);
		final TextView fivTopLeft = findViewById(R.id.fivTopLeft);
		final TextView tvTopTitle = findViewById(R.id.tvTopTitle);
		TextView tvPlatNo = findViewById(R.id.tvPlatNo);
		fivTopLeft.setTextColor(Color.WHITE);
		tvTopTitle.setTextColor(Color.WHITE);
		tvPlatNo.getPaint().setFakeBoldText(true);
		tvPlatNo.setText(GsonHelperKt.joAsString(vehicleInfo, "vehicleNo"));

		initLv();
	}

	private String getVehicleNo() {
		// The call log gets the plate upper-cased ("粤b123" becomes "粤B123"), while the heading
		// shows it as entered.
		return GsonHelperKt.joAsString(vehicleInfo, "vehicleNo").toUpperCase();
	}

	private void initLv() {
		ListView lv = findViewById(R.id.lv);
		JsonElement data = vehicleInfo.get(HpTask.Companion.getPRO_DATA());
		// A PRO_DATA value that is not an array gives an empty list.
		JsonArray ja = data.isJsonArray() ? data.getAsJsonArray() : new JsonArray();
		// Clearing first stops a repeated call from listing each person twice.
		adapterSrc.clear();
		Observable.fromIterable(ja).map(JsonElement::getAsJsonObject).forEach(jo -> {
			Map<String, String> info = GsonHelperKt.toMapS(jo);
			// gender "1" shows 男; any other value, including a missing one, shows 女.
			info.put("_sex", "1".equals(info.get("gender")) ? "男" : "女");
			// The masked number is for display only; the raw number stays under "mobile" and is
			// what gets dialled.
			info.put("_tel", MyHelper.fuzzMobile(info.get("mobile")));
			adapterSrc.add(info);
		});
		SimpleAdapter adapter = new SimpleAdapter(this, adapterSrc, R.layout.driver_vehicle_item, new String[]{"user_name", "_sex", "_tel"}, new int[]{R.id.tvName, R.id.tvSex, R.id.tvPhone}) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				final View view = super.getView(position, convertView, parent);
				View tvOwner = view.findViewById(R.id.tvOwner);
				View tvDriver = view.findViewById(R.id.tvDriver);
				View tvPhone = view.findViewById(R.id.tvPhone);
				final Map<String, String> details = adapterSrc.get(position);
				// Visibility is set on every call because a recycled row view keeps the badges of
				// its previous row.
				tvOwner.setVisibility("1".equals(details.get("is_owner")) ? View.VISIBLE : View.GONE);
				tvDriver.setVisibility("1".equals(details.get("is_driver")) ? View.VISIBLE : View.GONE);
				// onClick reads this tag back to find the row that was tapped.
				tvPhone.setTag(position);
				return view;
			}
		};
		lv.setAdapter(adapter);
	}
	
	private void callPhone(String mobile, String userName, String vehicleId){
		MyHelper.callMobile(this, mobile);
		// The log request is sent after the dial is started, whatever its outcome.
		callPassengerLog(mobile, userName, vehicleId);
	}
	
	private void callPassengerLog(String mobile, String userName, String vehicleId){
		JsonObject trans = DriverApplicationKt.getDriverApp(this).getRepairTransParams("api_car", "call_log_read");
		trans.addProperty("vehicle_id", vehicleId);
		// The caller's id is copied from the driver_id already placed in the base parameters.
		trans.add("user_id", trans.get("driver_id"));
		trans.addProperty("carno", getVehicleNo());
		trans.addProperty("source_type", "2");
		trans.addProperty("call_to_mobile", mobile);
		trans.addProperty("call_to_username", userName);
		trans.addProperty("m", "dy_vehicle");
		
		// Sent with no context and no callbacks, so neither success nor failure is shown to the
		// user.
		new DyHpTask().launchTrans(null, trans, null, null);
	}

	@Override
	public void onClick(View view) {
		final int id = view.getId();
		if (id == R.id.tvPhone) {
			// The tag holds the Integer set in getView; it is read back through its string form.
			int position = Integer.valueOf(view.getTag().toString().trim());
			callPhone(adapterSrc.get(position).get("mobile"), adapterSrc.get(position).get("user_name"), adapterSrc.get(position).get("vehicle_id"));
		} else {
			super.onClick(view);
		}
	}
}
