/*
 * Static helpers that push loosely typed values into views: an image source into an ImageView, a
 * number into a progress bar and a bold flag into a TextView's style. Each returns without doing
 * anything when the view is null.
 */
package com.selsaza.p.dycom.common;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.selsaza.p.dycom.util.NumUtil;

/**
 * <pre>
 *     desc   : 绑定属性
 * </pre>
 */
public class BindAttr {

    private BindAttr() {
    }

    public static void loadImage(ImageView view, Object url) {
        if (view == null) {
            return;
        }
        // The source is handed to Glide unchanged, so any model Glide accepts, such as a URL
        // string or a File, works here.
        Glide.with(view.getContext()).load(url).into(view);
    }

    public static void setProgress(NumberProgressBar view, Object progress) {
        if (view == null) {
            return;
        }
        view.setProgress(NumUtil.getInt(progress));
    }

    public static void setBoldText(TextView view, Object isBold) {
        if (view == null) {
            return;
        }
        boolean bold;
        // A Boolean is used directly. Any other value is converted with NumUtil.getInt, and only a
        // result of 1 makes the text bold.
        if (isBold instanceof Boolean) {
            bold = (Boolean) isBold;
        } else {
            bold = NumUtil.getInt(isBold) == 1;
        }
        // Passing a null typeface keeps the default family and changes only the style.
        view.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
    }
}
