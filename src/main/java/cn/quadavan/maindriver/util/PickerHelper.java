package cn.quadavan.maindriver.util;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * 统一样式的选择器
 */
public class PickerHelper {

    private PickerHelper() {
    }

    public static OptionsPickerBuilder optionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        return new OptionsPickerBuilder(context, listener)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFFFFFFF)
                .setLineSpacingMultiplier(1.8f)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .isDialog(false);
    }
}
