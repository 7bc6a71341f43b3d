// Stand-in for ZoomPreviewPicture (not served): how the preview screen has an image drawn (the app gives a Glide-based one).
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

public interface IZoomMediaLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
