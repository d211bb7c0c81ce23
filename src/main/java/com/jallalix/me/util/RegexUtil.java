package com.jallalix.me.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks and clean-ups of user input with regular expressions.
 */
public class RegexUtil {

    private static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5]+$");

    private static final Pattern EMAIL =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * The digits of the text, in order, e.g. "tel:400-123-4567" gives "4001234567".
     */
    public static String getNumStr(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("[^0-9]", "");
    }

    /**
     * True when the text is not empty and every character is a Chinese character (e.g. a real name).
     */
    public static boolean isChineseChar(String text) {
        return !TextUtils.isEmpty(text) && CHINESE.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && EMAIL.matcher(text.trim()).matches();
    }

    /**
     * The text with all white space taken out, e.g. "6222 0200 1234" gives "622202001234"; null
     * gives "".
     */
    public static String replaceSpace(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("\\s", "");
    }
}
