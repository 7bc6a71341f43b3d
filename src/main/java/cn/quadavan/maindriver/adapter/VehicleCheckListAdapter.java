/*
 * Binds vehicle inspection records to list rows: plan and type names, a status label, planned
 * start and end dates, item counts and, for pending records, a footer saying when checking may
 * begin. The list arrives as a raw ArrayList through the setList shared with VehicleRecordAdapter,
 * and getView casts each element to VehicleCheckItem, so an element of any other type fails there.
 * Tapping a row opens the check item screen for that record's id.
 */
package cn.quadavan.maindriver.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.bean.VehicleCheckItem;
import cn.quadavan.maindriver.ui.mine.VehicleCheckItemActivity;
import com.selsaza.p.dycom.util.DateUtil;

import java.util.ArrayList;

public class VehicleCheckListAdapter extends VehicleRecordAdapter {

	private Context context;
	private LayoutInflater inflater;
	
	/**
	 * Raw type so that setList matches the base class signature. Null makes getCount return zero.
	 */
	private ArrayList list;
	
	public VehicleCheckListAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void setList(ArrayList list) {
		this.list = list;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listview_vehicle_check_item, parent,
					false);
			viewHolder = new ViewHolder();
			viewHolder.tvPlanName = (TextView) convertView.findViewById(R.id.tvPlanName);
			viewHolder.tvCheckTypeName = (TextView) convertView.findViewById(R.id.tvCheckTypeName);
			viewHolder.tvStatus = (TextView) convertView.findViewById(R.id.tvStatus);
			viewHolder.tvCheckTimeStart = (TextView) convertView.findViewById(R.id.tvCheckTimeStart);
			viewHolder.tvCheckTimeEnd = (TextView) convertView.findViewById(R.id.tvCheckTimeEnd);
			viewHolder.tvCheckItemNum = (TextView) convertView.findViewById(R.id.tvCheckItemNum);
			viewHolder.tvNotCheckItemNum = (TextView) convertView.findViewById(R.id.tvNotCheckItemNum);
			viewHolder.tvDidCheckItemNum = (TextView) convertView.findViewById(R.id.tvDidCheckItemNum);
			viewHolder.tvRemark = (TextView) convertView.findViewById(R.id.tvRemark);
			viewHolder.llBottom = (LinearLayout) convertView.findViewById(R.id.llBottom);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// The cast is where the element type is enforced, because setList accepts any ArrayList.
		final VehicleCheckItem info = (VehicleCheckItem) list.get(position);
		
		viewHolder.tvPlanName.setText(info.getPlanName());
		viewHolder.tvCheckTypeName.setText(info.getCheckTypeName());
		// The footer is hidden first on every bind and shown only for status "1", so a recycled
		// row from a pending record does not carry its footer onto other records.
		viewHolder.llBottom.setVisibility(View.GONE);
		
		// Codes here read "1" pending, "5" in progress, "10" failed and "15" passed; any other
		// value shows an error label. tvRemark is refreshed only in the pending branch, where its
		// footer is visible.
		if("1".equals(info.getStatus())){
			viewHolder.tvStatus.setText("待检测");
			// The date pattern wraps the date in the sentence, so the formatted start time reads
			// as "checkable after" that day rather than as a bare date.
			viewHolder.tvRemark.setText(DateUtil.getDateStringForTime(info.getCheckTimeStart(),"yyyy年M月d日后可检测"));
			viewHolder.llBottom.setVisibility(View.VISIBLE);
		}
		else if("5".equals(info.getStatus())){
			viewHolder.tvStatus.setText("检测中");
		}
		else if("10".equals(info.getStatus())){
			viewHolder.tvStatus.setText("不合格");
		}
		else if("15".equals(info.getStatus())){
			viewHolder.tvStatus.setText("合格");
		}
		else{
			viewHolder.tvStatus.setText("状态错误");
		}
		
		viewHolder.tvCheckTimeStart.setText(DateUtil.getDateStringForTime(info.getCheckTimeStart(),"yyyy年M月d日"));
		viewHolder.tvCheckTimeEnd.setText(DateUtil.getDateStringForTime(info.getCheckTimeEnd(),"yyyy年M月d日"));
		viewHolder.tvCheckItemNum.setText(info.getCheckItemNum());
		viewHolder.tvNotCheckItemNum.setText(info.getNotCheckItemNum());
		viewHolder.tvDidCheckItemNum.setText(info.getDidCheckItemNum());
		
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, VehicleCheckItemActivity.class);
				// VehicleCheckItemActivity receives the record through this id under the
				// "check_record_id" key, not the whole object.
				intent.putExtra("check_record_id", info.getId());
				context.startActivity(intent);
			}
		});
		
		return convertView;
	}

	class ViewHolder {
		TextView tvPlanName;//车辆检测信息
		TextView tvCheckTypeName;//检测分类名称
		TextView tvStatus;//检测状态
		TextView tvCheckTimeStart;//计划检测时间 开始时间
		TextView tvCheckTimeEnd;//计划检测时间 结束时间
		TextView tvCheckItemNum;//车辆总检测项
		TextView tvNotCheckItemNum;//车辆检测项未检测
		TextView tvDidCheckItemNum;//车辆检测项已检测
		TextView tvRemark;
		LinearLayout llBottom;
	}
}
