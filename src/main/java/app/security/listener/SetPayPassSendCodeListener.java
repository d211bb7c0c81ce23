/*
 * When the countdown button is clicked, requests a verification code for the phone stored in the
 * current user session. The activity's bizType picks the second argument.
 */
package app.security.listener;

import app.cache.UserSession;

import com.jallalix.me.module.security.SetPayPassActivity;
import com.jallalix.me.widget.CountDownTimerButton;

/**
 * 发送验证码
 */
public class SetPayPassSendCodeListener implements CountDownTimerButton.OnClickCallback {
    public final SetPayPassActivity activity;

    public SetPayPassSendCodeListener(SetPayPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClicked() {
        // A bizType of 1 sends 4 and any other value sends 3. The phone comes from UserSession,
        // not from an input field.
        activity.sendVerifyPresenter.sendVerifyCode(UserSession.getInstance().getUserInfo().getPhone(), 1 == activity.bizType ? 4 : 3);
    }
}
