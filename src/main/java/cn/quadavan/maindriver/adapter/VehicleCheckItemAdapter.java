/*
 * Binds vehicle check sub-items to list rows, showing each item's name and a colour-coded status
 * label. The caller supplies the list through setList. getView reuses rows through a tagged
 * ViewHolder and attaches a click handler that opens the detail screen with the bound sub-item.
 */
package cn.quadavan.maindriver.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.bean.VehicleCheckSubItem;
import cn.quadavan.maindriver.ui.mine.VehicleCheckItemDetailActivity;

import java.util.ArrayList;

public class VehicleCheckItemAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	
	/**
	 * Null until setList is called, and getCount then reports zero rows. setList only swaps the
	 * reference, so the grid redraws only when notifyDataSetChanged is called.
	 */
	private ArrayList<VehicleCheckSubItem> list;
	
	public VehicleCheckItemAdapter(Context context) {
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

	public void setList(ArrayList<VehicleCheckSubItem> list) {
		this.list = list;
	}
	
	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		ViewHolder viewHolder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.vehicle_check_item, parent,
					false);
			viewHolder = new ViewHolder();
			viewHolder.tvItemName = (TextView) convertView.findViewById(R.id.tvItemName);
			viewHolder.tvItemStatus = (TextView) convertView.findViewById(R.id.tvItemStatus);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final VehicleCheckSubItem subItem = list.get(position);
		viewHolder.tvItemName.setText(subItem.getItemName());
		// "1" is pending (blue), "10" is repair advised and "5" is failed (both red), "15" is
		// passed (green), and any other value, null included, shows an error label in grey. Every
		// branch sets both text and colour, so a recycled row never keeps the previous item's
		// colour.
		if("1".equals(subItem.getStatus())){
			viewHolder.tvItemStatus.setText("待检测");
			viewHolder.tvItemStatus.setTextColor(Color.parseColor("#0459C8"));
		}
		else if("10".equals(subItem.getStatus())){
			viewHolder.tvItemStatus.setText("建议维修");
			viewHolder.tvItemStatus.setTextColor(Color.parseColor("#EE0000"));
		}
		else if("5".equals(subItem.getStatus())){
			viewHolder.tvItemStatus.setText("不合格");
			viewHolder.tvItemStatus.setTextColor(Color.parseColor("#EE0000"));
		}
		else if("15".equals(subItem.getStatus())){
			viewHolder.tvItemStatus.setText("合格");
			viewHolder.tvItemStatus.setTextColor(Color.parseColor("#008B00"));
		}
		else{
			viewHolder.tvItemStatus.setText("状态错误");
			viewHolder.tvItemStatus.setTextColor(Color.parseColor("#4F4F4F"));
		}

		// A new listener is set on every bind, so the captured subItem always matches the row's
		// current item even when the view is recycled.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle b = new Bundle();// 存放数据
				// putSerializable needs VehicleCheckSubItem to be Serializable. The detail screen
				// reads it back under the "vehicle_item" key.
				b.putSerializable("vehicle_item", subItem);

				Intent intent = new Intent();
				intent.setClass(context, VehicleCheckItemDetailActivity.class);
				intent.putExtras(b);
				context.startActivity(intent);
			}
		});

		return convertView;
	}

	class ViewHolder {
		TextView tvItemName;
		TextView tvItemStatus;
	}
}
