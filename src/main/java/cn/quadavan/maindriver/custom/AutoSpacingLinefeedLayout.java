package cn.quadavan.maindriver.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * 自动换行的流式标签布局，排满的行把剩余宽度均分为标签间距
 */
public class AutoSpacingLinefeedLayout extends WarpLinearLayout {
    public AutoSpacingLinefeedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int lineGap(List<View> line, int available, boolean lastLine) {
        if (lastLine || line.size() < 2) return spacing;
        int used = 0;
        for (View child : line) used += child.getMeasuredWidth();
        return (available - used) / (line.size() - 1);
    }
}
