// Stand-in for BigImageViewPager (not served): start() hands the image at the index to an image viewer (ACTION_VIEW).
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private int index;
    private List<String> images;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> images) {
        this.images = images;
        return this;
    }

    /** The viewer's own menu offers saving; nothing to set here. */
    public ImagePreview setShowDownButton(boolean show) {
        return this;
    }

    public void start() {
        context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(images.get(index)), "image/*")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
