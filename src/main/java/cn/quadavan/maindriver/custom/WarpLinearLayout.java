package cn.quadavan.maindriver.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 子控件横向排列，一行放不下时换行
 */
public class WarpLinearLayout extends ViewGroup {
    protected final int spacing;
    private final List<List<View>> lines = new ArrayList<>();

    public WarpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        lines.clear();
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        List<View> line = null;
        int lineWidth = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (line == null || lineWidth + spacing + child.getMeasuredWidth() > maxWidth) {
                line = new ArrayList<>();
                lines.add(line);
                lineWidth = child.getMeasuredWidth();
            } else {
                lineWidth += spacing + child.getMeasuredWidth();
            }
            line.add(child);
            width = Math.max(width, lineWidth);
        }
        int height = spacing * Math.max(0, lines.size() - 1);
        for (List<View> l : lines) height += lineHeight(l);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int y = getPaddingTop();
        for (int i = 0; i < lines.size(); i++) {
            List<View> line = lines.get(i);
            int gap = lineGap(line, available, i == lines.size() - 1);
            int x = getPaddingLeft();
            for (View child : line) {
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                x += child.getMeasuredWidth() + gap;
            }
            y += lineHeight(line) + spacing;
        }
    }

    /** 一行中相邻子控件的间距 */
    protected int lineGap(List<View> line, int available, boolean lastLine) {
        return spacing;
    }

    private static int lineHeight(List<View> line) {
        int height = 0;
        for (View child : line) height = Math.max(height, child.getMeasuredHeight());
        return height;
    }
}
