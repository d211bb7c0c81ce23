/*
 * Drives a CountDownTimerButton's label while a code is being resent. Each tick shows the
 * remaining whole seconds, and on finish the button is enabled again with the label 重新发送. The
 * caller is expected to disable the button, because this timer only re-enables it.
 */
package app.dialog;

import android.os.CountDownTimer;

import com.jallalix.me.widget.CountDownTimerButton;

/**
 * 发送后倒计时
 */
public class SendCodeTimer extends CountDownTimer {

    public final CountDownTimerButton button;

    public SendCodeTimer(CountDownTimerButton button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新发送");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division rounds the seconds down, so 59,800 ms shows as 59.
        button.setText(String.format("已发送(%d)", millisUntilFinished/ 1000));
    }
}
