// Stand-in for Android-PickerView 4.x (not served): a cancel/title/submit bar over one or two NumberPickers; submit reports the indexes.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker np1, np2;
    private final TextView tvTitle;
    private final int select1, select2;
    private List<List<T>> options2;

    public OptionsPickerView(PickerOptions o) {
        super(o.context, o.isDialog, o.gravity, o.outSideCancelable);
        Context c = o.context;
        LinearLayout bar = new LinearLayout(c);
        bar.setBackgroundColor(o.titleBgColor);
        TextView tvCancel = text(c, o.textCancel, o.subCalSize, o.cancelColor);
        tvTitle = text(c, o.textTitle, o.titleSize, o.titleColor);
        TextView tvSubmit = text(c, o.textSubmit, o.subCalSize, o.submitColor);
        bar.addView(tvCancel);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
        bar.addView(tvSubmit);
        LinearLayout wheels = new LinearLayout(c);
        np1 = new NumberPicker(c);
        np2 = new NumberPicker(c);
        wheels.addView(np1, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
        wheels.addView(np2, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(o.bgColor);
        root.addView(bar);
        root.addView(wheels);
        setContentView(root);
        np1.setOnValueChangedListener((p, old, now) -> fillSecond(0));
        tvCancel.setOnClickListener(v -> dismiss());
        tvSubmit.setOnClickListener(v -> {
            if (o.optionsSelectListener != null) {
                o.optionsSelectListener.onOptionsSelect(np1.getValue(), options2 == null ? 0 : np2.getValue(), 0, v);
            }
            dismiss();
        });
        select1 = o.option1;
        select2 = o.option2;
    }

    private static TextView text(Context c, String s, int sp, int color) {
        TextView tv = new TextView(c);
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(30, 24, 30, 24);
        return tv;
    }

    private static void fill(NumberPicker np, List<?> items, int selected) {
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) names[i] = String.valueOf(items.get(i));
        np.setDisplayedValues(null);
        np.setMinValue(0);
        np.setMaxValue(names.length - 1);
        np.setDisplayedValues(names);
        np.setValue(Math.min(selected, names.length - 1));
    }

    private void fillSecond(int selected) {
        int i = np1.getValue();
        if (options2 != null && i < options2.size()) fill(np2, options2.get(i), selected);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    /** Items are shown by toString(); options2 holds the second column for each first-column item. */
    public void setPicker(List<T> options1, List<List<T>> options2) {
        this.options2 = options2;
        fill(np1, options1, select1);
        np2.setVisibility(options2 == null ? NumberPicker.GONE : NumberPicker.VISIBLE);
        fillSecond(select2);
    }

    public void setTitleText(String text) {
        tvTitle.setText(text);
    }
}
