package cn.quadavan.maindriver.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selsaza.p.dydriver.util.ImageHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览、加载、保存，pdf 转图片
 */
public class ImageUtil {

    private ImageUtil() {
    }

    public static void browseImage(Activity activity, String path) {
        ImageHelper.INSTANCE.browseImage(activity, path);
    }

    public static void browseImages(Activity activity, int position, List<String> images) {
        ImageHelper.INSTANCE.browseImages(activity, position, images);
    }

    public static void setImage(ImageView imageView, String path) {
        if (TextUtils.isEmpty(path)) {
            imageView.setImageDrawable(null);
            return;
        }
        Glide.with(imageView).load(path).into(imageView);
    }

    /**
     * pdf 每页渲染成一张白底图片
     */
    public static List<Bitmap> pdfToBitmap(Context context, File pdfFile) {
        List<Bitmap> bitmaps = new ArrayList<>();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = width * page.getHeight() / page.getWidth();
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    bitmaps.add(bitmap);
                }
            }
        } catch (IOException e) {
            Log.e("ImageUtil", "pdf " + pdfFile, e);
        }
        return bitmaps;
    }

    /**
     * 图片存为 jpg 放到相册目录并通知媒体库，返回保存的文件
     */
    public static List<File> saveImageToGallery(Context context, List<Bitmap> images) {
        List<File> files = new ArrayList<>();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) return files;
        for (Bitmap image : images) {
            File file = new File(dir, "img" + System.currentTimeMillis() + "_" + files.size() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                image.compress(Bitmap.CompressFormat.JPEG, 90, out);
                files.add(file);
            } catch (IOException e) {
                Log.e("ImageUtil", "save " + file, e);
            }
        }
        String[] paths = new String[files.size()];
        for (int i = 0; i < paths.length; i++) paths[i] = files.get(i).getAbsolutePath();
        MediaScannerConnection.scanFile(context, paths, null, null);
        return files;
    }
}
