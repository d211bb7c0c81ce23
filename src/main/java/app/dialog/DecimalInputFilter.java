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
        // Number of decimals after the edit. For example, with "12.34" and one digit typed at
        // 5, 5 - 2 - 1 + 1 = 3, which is rejected when mDecimalNumber is 2.
        int dot = dValue.indexOf(".");
        int length = dValue.length() - dot - 1 - (dend - dstart) + (end - start);
        if (dValue.contains(".") && dstart > dot && length > editText.mDecimalNumber) {
            return "";
        } else {
            return null;
        }
    }
}
