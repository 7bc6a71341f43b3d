package cn.quadavan.maindriver.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import cn.quadavan.maindriver.R;

/**
 * 题型标签（单选/多选/判断）：蓝底白字的圆角块
 */
public class SubjectSpan extends ReplacementSpan {
    private final int bgColor;
    private final float padding;

    public SubjectSpan(Context context) {
        bgColor = context.getResources().getColor(R.color.ml_text_blue);
        padding = 4 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) (paint.measureText(text, start, end) + 2 * padding);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        paint.setColor(bgColor);
        canvas.drawRoundRect(new RectF(x, top, x + paint.measureText(text, start, end) + 2 * padding, bottom), padding, padding, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, start, end, x + padding, y, paint);
        paint.setColor(color);
    }
}
