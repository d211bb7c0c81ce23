package app.user.ui;

import com.jallalix.me.module.user.RegistActivity;
import com.jallalix.me.widget.CountDownTimerButton;

/**
 * Handles the countdown button on the register screen by checking whether the entered phone number
 * already exists.
 */
public class RegisterCountDownListener implements CountDownTimerButton.OnClickCallback {

    public final RegistActivity activity;

    public RegisterCountDownListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClicked() {
        // The text is trimmed first, so " 123 " is checked as "123".
        activity.checkPhoneExistPresenter.checkPhoneExist(activity.register_et_phone.getText().toString().trim());
    }
}
