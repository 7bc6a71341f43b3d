package cn.quadavan.maindriver.common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 编码（提交手机号、密码时使用）
 */
public class Base64Helper {

    private Base64Helper() {
    }

    public static String encode(String str) {
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
