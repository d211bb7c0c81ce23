/*
 * Forwards a click on the countdown send-code button to the change-phone activity's presenter. It
 * asks for a verification code for the trimmed phone number typed into the field.
 */
package app.security.listener;

import com.jallalix.me.module.security.ChangePhoneActivity;
import com.jallalix.me.widget.CountDownTimerButton;

public class ChangePhoneSendCodeListener implements CountDownTimerButton.OnClickCallback {
    public final ChangePhoneActivity activity;

    public ChangePhoneSendCodeListener(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClicked() {
        // The phone is read from the field at click time, and the second argument is always 5.
        activity.sendVerifyPresenter.sendVerifyCode(activity.change_phone_et_phone.getText().toString().trim(), 5);
    }
}
