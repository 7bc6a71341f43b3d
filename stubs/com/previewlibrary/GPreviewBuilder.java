// Stand-in for ZoomPreviewPicture (not served): puts the images, index and options in an intent and starts the preview screen.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.ThumbViewInfo;

import java.util.ArrayList;

public class GPreviewBuilder {
    static final String KEY_PATHS = "imagePaths", KEY_POSITION = "position", KEY_TYPE = "type", KEY_SINGLE_FLING = "isSingleFling";

    public enum IndicatorType { Number }

    private final Activity activity;
    private final Intent intent = new Intent();

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder to(Class<?> screen) {
        intent.setClass(activity, screen);
        return this;
    }

    public GPreviewBuilder setData(ArrayList<ThumbViewInfo> images) {
        intent.putParcelableArrayListExtra(KEY_PATHS, images);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        intent.putExtra(KEY_POSITION, index);
        return this;
    }

    /** A tap on an image closes the preview. */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        intent.putExtra(KEY_SINGLE_FLING, singleFling);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(KEY_TYPE, type);
        return this;
    }

    public void start() {
        activity.startActivity(intent);
    }
}
