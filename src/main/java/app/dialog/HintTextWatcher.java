/*
 * Switches the HintEditText font size between its hint size and its text size as the content
 * empties or fills, so the hint can be drawn at a different size from typed text; only
 * onTextChanged does any work.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;

import com.jallalix.me.widget.HintEditText;

/**
 * EditText中设置hint与text的大小
 */
public class HintTextWatcher implements TextWatcher {

    public final HintEditText editText;

    public HintTextWatcher(HintEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty content means the hint is showing. Both sizes are applied as raw pixels, so
        // hintTextSize and textSize must already hold px values.
        if (s.length() == 0) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editText.hintTextSize);
        } else {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editText.textSize);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
