// Stand-in for Android-PickerView 4.x (not served): the date each time the picked date changes.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
