// Stand-in for HPRT CPCL printer SDK (not served): no printer; each label's commands are kept in memory when printed.
package cpcl;

import android.graphics.Bitmap;
import java.util.ArrayList;
import java.util.List;

public class PrinterHelper {
    /** The labels printed so far, each as the commands sent for it. */
    public static final List<String> printed = new ArrayList<>();
    private static final StringBuilder page = new StringBuilder();

    public static void printText(String text) {
        page.append(text);
    }

    public static void Expanded(String x, String y, Bitmap bitmap, int type, int light) {
        page.append("EXPANDED ").append(x).append(' ').append(y).append(' ')
                .append(bitmap.getWidth()).append('x').append(bitmap.getHeight()).append("\r\n");
    }

    public static void Print() {
        printed.add(page.append("FORM\r\nPRINT\r\n").toString());
        page.setLength(0);
    }
}
