package cn.quadavan.maindriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.bean.FlowDriverMoneyDetail;

import java.util.ArrayList;

/**
 * 分流费用明细列表适配器；timeWalletOption为2(往期)时显示费用
 */
public class FlowDriverMoneyDetailViewAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private ArrayList<FlowDriverMoneyDetail> list = new ArrayList<>();
    private int timeWalletOption = 1;

    public FlowDriverMoneyDetailViewAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setList(ArrayList<FlowDriverMoneyDetail> list) {
        this.list = list;
    }

    public void setTimeWalletOption(int timeWalletOption) {
        this.timeWalletOption = timeWalletOption;
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.custom_flow_driver_money_detail_item, parent, false);
        FlowDriverMoneyDetail item = list.get(position);
        ((TextView) view.findViewById(R.id.tvOrderNo)).setText("订单号：" + item.getOrderNo());
        ((TextView) view.findViewById(R.id.tvOrderTime)).setText("时间：" + item.getOrderTime());
        ((TextView) view.findViewById(R.id.tvFlowDistance)).setText("分流距离：" + item.getFlowDistance() + "公里");
        TextView tvFlowMoney = view.findViewById(R.id.tvFlowMoney);
        tvFlowMoney.setText("分流费用：" + item.getFlowMoney() + "元");
        tvFlowMoney.setVisibility(2 == timeWalletOption ? View.VISIBLE : View.GONE);
        return view;
    }
}
