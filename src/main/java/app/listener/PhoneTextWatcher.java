/*
 * Watches the login phone field and hides the saved-account list once the text reaches 11
 * characters or more. Empty or shorter text leaves the list as it is.
 */
package app.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.jallalix.anew.activity.AdvActivity;

/**
 * 功能描述: 输入手机号监听
 */
public class PhoneTextWatcher implements TextWatcher {

    private final AdvActivity activity;

    public PhoneTextWatcher(AdvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (!TextUtils.isEmpty(charSequence)) {
            // Example: typing the eleventh digit hides the list; deleting back to ten digits does
            // not show it again.
            if (charSequence.length() >= 11) {
                activity.accountListVisible(View.GONE);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
