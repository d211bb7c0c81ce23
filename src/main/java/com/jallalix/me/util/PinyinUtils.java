package com.jallalix.me.util;

import android.icu.text.Transliterator;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Chinese characters to Hanyu Pinyin (lower case, no tone marks), for searching industry
 * categories by pinyin, by the first letters of each character and by the initial. Conversion is
 * done by ICU's "Han-Latin" transliteration; characters that are not Chinese are kept as they are.
 */
public class PinyinUtils {

    private static Transliterator transliterator;

    /**
     * Full pinyin of the text without separators, e.g. "餐饮美食" gives "canyinmeishi".
     */
    public static String ccs2Pinyin(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            sb.append(toPinyin(text.charAt(i)));
        }
        return sb.toString();
    }

    /**
     * The first letter of each character's pinyin, e.g. "餐饮美食" gives "cyms".
     */
    public static String getPinyinFirstLetters(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            String pinyin = toPinyin(text.charAt(i));
            if (pinyin.length() > 0) {
                sb.append(pinyin.charAt(0));
            }
        }
        return sb.toString();
    }

    /**
     * The first letter of the text's pinyin, e.g. "cyms" or "餐饮" give "c"; empty text gives "".
     */
    public static String getPinyinFirstLetter(String text) {
        String pinyin = ccs2Pinyin(text);
        return pinyin.length() > 0 ? pinyin.substring(0, 1) : "";
    }

    private static String toPinyin(char c) {
        if (c < 0x4E00 || c > 0x9FA5) {
            return Character.isWhitespace(c) ? "" : String.valueOf(c).toLowerCase(Locale.ENGLISH);
        }
        String pinyin;
        synchronized (PinyinUtils.class) {
            if (transliterator == null) {
                transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
            }
            pinyin = transliterator.transliterate(String.valueOf(c));
        }
        return pinyin.trim();
    }
}
