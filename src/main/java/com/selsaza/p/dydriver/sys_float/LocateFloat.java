/*
 * Shows a draggable overlay window, kept as one shared instance, whose icon reflects the locating
 * status. The constructor builds the window parameters and inflates the view. show adds the view
 * once and only with overlay permission, and dismiss removes it. The touch listener moves the
 * window and also feeds the gesture detector, whose confirmed single tap opens the app's own
 * package and hides the window.
 */
package com.selsaza.p.dydriver.sys_float;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.selsaza.p.core.util.ScreenUtil;
import com.selsaza.p.dycom.common.SystemHelper;
import com.selsaza.p.dydriver.R;

/**
 * <p>
 * 定位状态的悬浮窗
 */
public class LocateFloat extends GestureDetector.SimpleOnGestureListener {

    private int mLastX;
    private int mLastY;

    private boolean isShowing = false;

    private Context context;
    private WindowManager WM;
    private WindowManager.LayoutParams LP;
    private GestureDetector detector;

    private View floatView;
    private ImageView ivFloatAbove;

    private static LocateFloat instance;

    /**
     * The first caller's context is kept for the life of the instance; later calls ignore their
     * context argument.
     */
    public static LocateFloat getInstance(Context context) {
        if (instance == null) {
            instance = new LocateFloat(context);
        }
        return instance;
    }

    private LocateFloat(Context context) {
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        WM = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        detector = new GestureDetector(context, this);

        initLP();
        initView();
    }

    private void initView() {
        floatView = LayoutInflater.from(context).inflate(R.layout.float_locate, null);
        ivFloatAbove = floatView.findViewById(R.id.ivFloatAbove);

        floatView.setOnTouchListener((v, event) -> {
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mLastX = (int) event.getRawX();
                    mLastY = (int) event.getRawY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Dragging adds the raw finger movement to the window offset: a move from raw
                    // x 100 to 130 shifts LP.x by 30 and relayouts at once.
                    int dx = x - mLastX;
                    int dy = y - mLastY;

                    LP.x += dx;
                    LP.y += dy;

                    mLastX = x;
                    mLastY = y;
                    WM.updateViewLayout(floatView, LP);

                    break;
            }
            // Returning the detector's result lets a tap without drag reach onSingleTapConfirmed.
            return detector.onTouchEvent(event);
        });
    }

    private void initLP() {
        LP = new WindowManager.LayoutParams();
        LP.width = WindowManager.LayoutParams.WRAP_CONTENT;
        LP.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LP.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            //noinspection deprecation
            LP.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        // Not focusable, so key input keeps going to the window underneath.
        LP.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // With TOP|START gravity x and y are offsets from the top-left, so the window starts at
        // the right edge, halfway down the screen.
        LP.gravity = Gravity.TOP | Gravity.START;
        LP.format = PixelFormat.TRANSLUCENT;
        LP.x = ScreenUtil.getScreenWidth(context);
        LP.y = ScreenUtil.getScreenHeight(context) / 2;
    }

    public void show() {
        if (isShowing) {
            return;
        }

        // Without overlay permission show returns silently and isShowing stays false, so a later
        // call tries again.
        if (!SystemHelper.canDrawOverlays(context)) {
            return;
        }

        WM.addView(floatView, LP);

        isShowing = true;

    }

    public void dismiss() {
        if (isShowing) {
            WM.removeView(floatView);
        }
        isShowing = false;
    }

    public void setContent(CharSequence str) {
        // Empty text leaves the icon unchanged; only the exact text 定位正常 selects icon_float_1, and
        // any other text selects icon_float_0.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        ivFloatAbove.setImageResource("定位正常".equals(str) ? R.mipmap.icon_float_1 : R.mipmap.icon_float_0);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        SystemHelper.openPackage(context, context.getPackageName());

        dismiss();
        return super.onSingleTapConfirmed(e);
    }
}
