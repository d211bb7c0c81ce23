package com.jallalix.me.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * Text formatting for money and card numbers.
 */
public class TextFormterUtil {

    /**
     * Money text with exactly two decimals, rounded half up, e.g. "12.5" gives "12.50" and
     * "3.456" gives "3.46". Text that is not a number throws NumberFormatException.
     */
    public static String formatMoney(String money) {
        return new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Hides the middle of a card number, keeping the first and the last four characters, e.g.
     * "6222021234567890123" gives "6222 **** **** 0123". Numbers of eight characters or less are
     * only masked up to the last four; null gives "".
     */
    public static String replaceWithStar(String cardNo) {
        if (TextUtils.isEmpty(cardNo)) {
            return "";
        }
        String no = cardNo.trim();
        int length = no.length();
        if (length <= 4) {
            return no;
        }
        if (length <= 8) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < length - 4; i++) {
                sb.append('*');
            }
            return sb.append(no.substring(length - 4)).toString();
        }
        return no.substring(0, 4) + " **** **** " + no.substring(length - 4);
    }

    /**
     * Sets the text on the view with its number (from the first digit to the end, e.g. "12.50" in
     * "￥12.50") drawn at sizeSp; the rest, such as the currency sign, keeps the view's own size.
     */
    public static void setNumberTextStyle(TextView textView, String text, int sizeSp) {
        if (text == null) {
            textView.setText(null);
            return;
        }
        int start = -1;
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                start = i;
                break;
            }
        }
        if (start < 0) {
            textView.setText(text);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }
}
