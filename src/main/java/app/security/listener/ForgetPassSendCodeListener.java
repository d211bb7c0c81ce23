/*
 * Handles a click on the forgot-password send-code button by asking the presenter whether the
 * trimmed phone number exists. The presenter validates the number first and reports the result
 * through its PhoneExistView.
 */
package app.security.listener;

import com.jallalix.me.module.security.ForgetPassActivity;
import com.jallalix.me.widget.CountDownTimerButton;

public class ForgetPassSendCodeListener implements CountDownTimerButton.OnClickCallback {
    public final ForgetPassActivity activity;

    public ForgetPassSendCodeListener(ForgetPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClicked() {
        /* 验证手机号存在性 */
        activity.checkPhoneExistPresenter.checkPhoneExist(activity.forget_password_et_phone.getText().toString().trim());
    }
}
