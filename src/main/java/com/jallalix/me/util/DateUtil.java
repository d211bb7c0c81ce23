package com.jallalix.me.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing in the device's time zone. Server times come as
 * "yyyy-MM-dd HH:mm:ss" (sometimes without seconds, or a date only).
 */
public class DateUtil {

    /** Patterns tried, in order, when a date string is parsed. */
    private static final String[] PARSE_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH", "yyyy-MM-dd"
    };

    /**
     * Formats a millisecond time with the given pattern, e.g. (t, "yyyy-MM-dd") gives "2018-05-20".
     */
    public static String formatTimeByFormat(long timeMillis, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(timeMillis));
    }

    /**
     * Today in the given pattern.
     */
    public static String getCurrentDate(String format) {
        return formatTimeByFormat(System.currentTimeMillis(), format);
    }

    /**
     * Milliseconds of a "yyyy-MM-dd HH:mm[:ss]" string; an unparsable one gives 0.
     */
    public static long getTimeMillisByDateStr(String dateStr) {
        Date date = parse(dateStr);
        return date == null ? 0L : date.getTime();
    }

    /**
     * Re-formats a server date string into the given pattern, e.g. ("yyyy-MM", "2018-05-20 10:00:00")
     * gives "2018-05". An unparsable string is returned unchanged.
     */
    public static String getFormatDate2(String format, String dateStr) {
        Date date = parse(dateStr);
        if (date == null) {
            return dateStr;
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    private static Date parse(String dateStr) {
        if (dateStr == null) {
            return null;
        }
        String text = dateStr.trim();
        for (String pattern : PARSE_PATTERNS) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            sdf.setLenient(false);
            try {
                return sdf.parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
