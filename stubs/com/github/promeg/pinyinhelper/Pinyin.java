// Stand-in for TinyPinyin (not served): no pinyin table here, so every character (Chinese ones too) comes back as itself.
package com.github.promeg.pinyinhelper;

public class Pinyin {
    public static String toPinyin(char c) {
        return String.valueOf(c);
    }
}
