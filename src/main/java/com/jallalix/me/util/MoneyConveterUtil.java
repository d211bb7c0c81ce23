package com.jallalix.me.util;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * The server keeps amounts in fen (1/100 yuan); screens show and take yuan. Conversions go
 * through BigDecimal so that no binary rounding error shows up.
 */
public class MoneyConveterUtil {

    private static final BigDecimal HUNDRED = new BigDecimal(100);

    /**
     * Yuan text to fen, e.g. "12.5" gives 1250. Digits past the fen are rounded half up; empty or
     * non-numeric text gives 0.
     */
    public static long conveterToFen(String yuan) {
        if (TextUtils.isEmpty(yuan)) {
            return 0L;
        }
        try {
            return new BigDecimal(yuan.trim()).multiply(HUNDRED)
                    .setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * Fen to yuan text with two decimals, e.g. 1250 gives "12.50".
     */
    public static String conveterToYuan(double fen) {
        return toYuan(fen).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Fen to yuan as a number, e.g. 1250 gives 12.5.
     */
    public static double conveterToYuanResultDouble(double fen) {
        return toYuan(fen).doubleValue();
    }

    private static BigDecimal toYuan(double fen) {
        return BigDecimal.valueOf(fen).divide(HUNDRED);
    }
}
