// Stand-in for Android-PickerView 4.x (not served): the app's custom layout above a framework DatePicker that reports each change.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimePickerView extends BasePickerView {
    private DatePicker picker;
    private boolean quiet;

    public TimePickerView(PickerOptions o) {
        super(o.context, o.isDialog, o.gravity, o.outSideCancelable);
        LinearLayout root = new LinearLayout(o.context);
        root.setOrientation(LinearLayout.VERTICAL);
        View custom = null;
        if (o.layoutRes != 0) {
            custom = LayoutInflater.from(o.context).inflate(o.layoutRes, root, false);
            root.addView(custom, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (o.type != null && (o.type[0] || o.type[1] || o.type[2])) {
            picker = new DatePicker(o.context);
            root.addView(picker);
            if (o.startDate != null) picker.setMinDate(o.startDate.getTimeInMillis());
            if (o.endDate != null) picker.setMaxDate(o.endDate.getTimeInMillis());
            Calendar date = o.date != null ? o.date : Calendar.getInstance();
            quiet = true;
            picker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), (v, year, month, day) -> {
                if (!quiet && o.timeSelectChangeListener != null) {
                    o.timeSelectChangeListener.onTimeSelectChanged(new GregorianCalendar(year, month, day).getTime());
                }
            });
            quiet = false;
        }
        setContentView(root);
        if (custom != null && o.customListener != null) o.customListener.customLayout(custom);
    }

    /** Moves the picker to the date without reporting a change. */
    public void setDate(Calendar date) {
        if (picker == null) return;
        quiet = true;
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        quiet = false;
    }
}
