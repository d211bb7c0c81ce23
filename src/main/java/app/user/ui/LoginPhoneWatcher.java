package app.user.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.jallalix.me.module.user.LoginActivity;

/**
 * Hides the login screen's saved-account list once the phone field holds at least 11 characters.
 */
public class LoginPhoneWatcher implements TextWatcher {

    public final LoginActivity activity;

    public LoginPhoneWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: typing the 11th digit hides the list, while deleting back to 10 does not show
        // it again.
        if (!TextUtils.isEmpty(s) && s.length() >= 11) activity.accountListVisible(View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
