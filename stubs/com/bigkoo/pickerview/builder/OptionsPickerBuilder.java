// Stand-in for Android-PickerView 4.x (not served): collects an options picker's settings (wheel styling is accepted and ignored).
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final PickerOptions o = new PickerOptions();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        o.context = context;
        o.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        o.textSubmit = text;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        o.textCancel = text;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        o.textTitle = text;
        return this;
    }

    public OptionsPickerBuilder setSubCalSize(int size) {
        o.subCalSize = size;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int size) {
        o.titleSize = size;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        o.titleColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        o.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        o.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        o.titleBgColor = color;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        o.bgColor = color;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        o.option1 = option1;
        o.option2 = option2;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        o.outSideCancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder isDialog(boolean isDialog) {
        o.isDialog = isDialog;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    public OptionsPickerBuilder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        return this;
    }

    /** The second column always restarts at its first item when the first column changes. */
    public OptionsPickerBuilder isRestoreItem(boolean restore) {
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(o);
    }
}
