package cn.quadavan.maindriver.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件读写
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * 把图片存为应用缓存目录下的 jpg，返回文件路径
     */
    public static String saveFile(Context context, String fileName, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e("FileUtil", "save " + fileName, e);
        }
        return file.getAbsolutePath();
    }
}
