package cn.quadavan.maindriver.util;

import android.text.TextUtils;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 字符串校验与脱敏
 */
public class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static boolean isMobile(String mobile) {
        return mobile != null && Pattern.matches("^1\\d{10}$", mobile);
    }

    /**
     * 身份证号（驾驶证号同身份证号）：15 位数字，或 17 位数字加数字/X
     */
    public static boolean isLegalId(String id) {
        return id != null && Pattern.matches("^(\\d{15}|\\d{17}[\\dXx])$", id);
    }

    /**
     * 手机号中间四位打码：138****1234
     */
    public static String dimMobile(String mobile) {
        if (mobile == null || mobile.length() < 11) return mobile;
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * 姓名只留姓：张*、欧阳**
     */
    public static String dimPersonName(String name) {
        if (name == null || name.length() < 2) return name;
        int keep = name.length() > 3 ? 2 : 1;
        StringBuilder sb = new StringBuilder(name.substring(0, keep));
        for (int i = keep; i < name.length(); i++) sb.append('*');
        return sb.toString();
    }

    public static String listToStr(List<String> list, String separator) {
        return list == null ? "" : TextUtils.join(separator, list);
    }
}
