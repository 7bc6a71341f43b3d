package cn.quadavan.maindriver.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式
 */
public class TimeUtil {

    private TimeUtil() {
    }

    public static String getCurrentDayStr(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * 把 fromPattern 格式的时间串转成 toPattern 格式，解析不了时原样返回
     */
    public static String formatDate(String date, String fromPattern, String toPattern) {
        try {
            Date d = new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date);
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(d);
        } catch (ParseException e) {
            return date;
        }
    }
}
