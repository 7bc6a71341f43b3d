// Stand-in for Android-PickerView 4.x (not served): what the builders were given, read by the picker views.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.Gravity;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public boolean isDialog, outSideCancelable = true;
    public int gravity = Gravity.CENTER;
    // time picker
    public int layoutRes;
    public CustomListener customListener;
    public boolean[] type;
    public Calendar date, startDate, endDate;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    // options picker
    public OnOptionsSelectListener optionsSelectListener;
    public String textSubmit = "确定", textCancel = "取消", textTitle = "";
    public int subCalSize = 17, titleSize = 18, option1, option2;
    public int titleColor = 0xFF000000, submitColor = 0xFF057DFF, cancelColor = 0xFF057DFF;
    public int titleBgColor = 0xFFF5F5F5, bgColor = 0xFFFFFFFF;
}
