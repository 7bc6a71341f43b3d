package cn.quadavan.maindriver.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 考试结果圆环：圆环按百分比显示进度，中间显示分数(progressText)和评语(text)
 */
public class ExamResultProcess extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int bgRingColor = Color.LTGRAY;
    private int proRingColor = Color.BLUE;
    private int proColor = Color.BLUE;
    private int textColor = Color.BLACK;
    private float ringWidth;
    private int currentProgress;
    private String progressText = "";
    private String text = "";

    public ExamResultProcess(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringWidth = 10 * getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setBgRingColor(int bgRingColor) {
        this.bgRingColor = bgRingColor;
        invalidate();
    }

    public void setProRingColor(int proRingColor) {
        this.proRingColor = proRingColor;
        invalidate();
    }

    public void setProColor(int proColor) {
        this.proColor = proColor;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setRingWidth(float ringWidth) {
        this.ringWidth = ringWidth;
        invalidate();
    }

    /** 进度，0~100 */
    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = Math.max(0, Math.min(100, currentProgress));
        invalidate();
    }

    public void setProgressText(String progressText) {
        this.progressText = progressText;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = (size - ringWidth) / 2;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(bgRingColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(proRingColor);
        canvas.drawArc(oval, -90, 360f * currentProgress / 100, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(proColor);
        paint.setTextSize(size / 4);
        canvas.drawText(progressText, cx, cy, paint);
        paint.setColor(textColor);
        paint.setTextSize(size / 10);
        canvas.drawText(text, cx, cy + size / 6, paint);
    }
}
