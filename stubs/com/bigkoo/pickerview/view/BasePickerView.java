// Stand-in for Android-PickerView 4.x (not served): a picker shown in a plain Dialog (at the bottom unless isDialog).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bigkoo.pickerview.listener.OnDismissListener;

public class BasePickerView {
    private final Dialog dialog;
    private final boolean isDialog;
    private final int gravity;

    BasePickerView(Context context, boolean isDialog, int gravity, boolean outSideCancelable) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        this.isDialog = isDialog;
        this.gravity = gravity;
    }

    void setContentView(View content) {
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        window.setGravity(isDialog ? gravity : Gravity.BOTTOM);
        window.setLayout(isDialog ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public <T extends View> T findViewById(int id) {
        return dialog.findViewById(id);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        dialog.setOnDismissListener(d -> listener.onDismiss(this));
    }
}
