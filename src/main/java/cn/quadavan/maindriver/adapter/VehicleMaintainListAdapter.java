/*
 * Binds vehicle maintenance records to list rows: plan and category names, a status label, the
 * planned mileage, and the planned and actual start and end times. Like the check list adapter, it
 * receives a raw list through VehicleRecordAdapter.setList and casts each element to
 * VehicleMaintainItem in getView. Rows get no click handler, so this list only displays records.
 */
package cn.quadavan.maindriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.bean.VehicleMaintainItem;
import com.selsaza.p.dycom.util.DateUtil;

import java.util.ArrayList;

public class VehicleMaintainListAdapter extends VehicleRecordAdapter {

    /**
     * Only the inflater is kept, because no screen is launched from these rows.
     */
    private LayoutInflater inflater;
    /**
     * Null until setList is called, and getCount then returns zero. Replacing it does not refresh
     * the list by itself.
     */
    private ArrayList list;

    public VehicleMaintainListAdapter(Context context) {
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
            convertView = inflater.inflate(R.layout.listview_vehicle_maintain_item, parent,
                    false);
            viewHolder = new ViewHolder();
            viewHolder.tvPlanName = (TextView) convertView.findViewById(R.id.tvPlanName);
            viewHolder.tvMaintainName = (TextView) convertView.findViewById(R.id.tvMaintainName);
            viewHolder.tvStatus = (TextView) convertView.findViewById(R.id.tvStatus);
            viewHolder.tvMaintainMile = (TextView) convertView.findViewById(R.id.tvMaintainMile);
            viewHolder.tvMaintainTimeStart = (TextView) convertView.findViewById(R.id.tvMaintainTimeStart);
            viewHolder.tvMaintainTimeEnd = (TextView) convertView.findViewById(R.id.tvMaintainTimeEnd);
            viewHolder.tvActualMaintainStartTime = (TextView) convertView.findViewById(R.id.tvActualMaintainStartTime);
            viewHolder.tvActualMaintainEndTime = (TextView) convertView.findViewById(R.id.tvActualMaintainEndTime);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Elements of any other type passed through the base setList fail at this cast.
        VehicleMaintainItem info = (VehicleMaintainItem) list.get(position);

        viewHolder.tvPlanName.setText(info.getPlanName());
        viewHolder.tvMaintainName.setText(info.getMaintainName());

        // "1" waiting for maintenance, "5" in the maintenance period, "10" failed and "15" passed.
        // Any other value, including null, shows an error label.
        if ("1".equals(info.getStatus())) {
            viewHolder.tvStatus.setText("待保养");
        } else if ("5".equals(info.getStatus())) {
            viewHolder.tvStatus.setText("保养期中");
        } else if ("10".equals(info.getStatus())) {
            viewHolder.tvStatus.setText("不合格");
        } else if ("15".equals(info.getStatus())) {
            viewHolder.tvStatus.setText("合格");
        } else {
            viewHolder.tvStatus.setText("状态错误");
        }

        // All four times use one pattern with hour and minute, while the check list shows dates
        // only.
        viewHolder
                .tvMaintainTimeStart.setText(DateUtil.getDateStringForTime(info.getMaintainTimeStart(), "yyyy年M月d日 H:mm"));
        viewHolder
                .tvMaintainTimeEnd.setText(DateUtil.getDateStringForTime(info.getMaintainTimeEnd(), "yyyy年M月d日 H:mm"));
        viewHolder.tvActualMaintainStartTime
                .setText(DateUtil.getDateStringForTime(info.getActualMaintainStartTime(), "yyyy年M月d日 H:mm"));
        viewHolder.tvActualMaintainEndTime
                .setText(DateUtil.getDateStringForTime(info.getActualMaintainEndTime(), "yyyy年M月d日 H:mm"));

        // String concatenation turns whatever getMaintainMile returns into text before the
        // kilometre unit is appended, so the TextView always gets a string, never a resource id.
        String mile = info.getMaintainMile() + "公里";
        viewHolder.tvMaintainMile.setText(mile);

        return convertView;
    }

    class ViewHolder {
        TextView tvPlanName;//保养信息
        TextView tvMaintainName;//保养分类名称
        TextView tvStatus;//保养状态
        TextView tvMaintainMile;//计划保养里程
        TextView tvMaintainTimeStart;//计划保养时间 开始时间
        TextView tvMaintainTimeEnd;//计划保养时间 结束时间
        TextView tvActualMaintainStartTime;//实际保养时间 开始时间
        TextView tvActualMaintainEndTime;//实际保养时间 结束时间
    }
}
