package app.dialog;

import android.text.InputFilter;
import android.text.Spanned;

import com.jallalix.me.widget.HintEditText;

/**
 * 输入过滤器 限定小数位数
 */
public class DecimalInputFilter implements InputFilter {

    public final HintEditText editText;

    public DecimalInputFilter(HintEditText editText) {
        this.editText = editText;
    }

    /**
     * Returning "" rejects the typed text, and returning null accepts it unchanged.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String dValue = dest.toString();
        // Number of characters from the dot to the edit point. For example, with "12.34" and an
        // edit at 5, 5 - 2 = 3, which is rejected when mDecimalNumber is 2.
        int length = dend - dValue.indexOf(".");
        if (dValue.contains(".") && length >= editText.mDecimalNumber + 1) {
            return "";
        } else {
            return null;
        }
    }
}
