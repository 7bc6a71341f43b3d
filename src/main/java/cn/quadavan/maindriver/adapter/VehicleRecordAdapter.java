/*
 * Gives the check and maintenance list adapters one type whose row list can be replaced.
 */
package cn.quadavan.maindriver.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * 车检记录和保养记录的公共基类
 *
 */
public abstract class VehicleRecordAdapter extends BaseAdapter {

	public abstract void setList(ArrayList list);
}
