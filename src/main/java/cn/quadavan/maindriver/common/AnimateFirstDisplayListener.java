package cn.quadavan.maindriver.common;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 图片第一次显示时淡入
 */
public class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

    private static final Set<String> shownUris = Collections.synchronizedSet(new HashSet<>());

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null && view != null && shownUris.add(imageUri)) {
            FadeInBitmapDisplayer.animate(view, 500);
        }
    }
}
