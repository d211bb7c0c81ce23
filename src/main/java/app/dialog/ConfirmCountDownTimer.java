/*
 * Counts down on a ConfirmCollectMoneyButton, showing the button's countDownTimerText plus the
 * remaining seconds on each tick and restoring its label with resetLabel when done.
 */
package app.dialog;

import android.os.CountDownTimer;

import com.jallalix.me.widget.ConfirmCollectMoneyButton;

public class ConfirmCountDownTimer extends CountDownTimer {
    public final ConfirmCollectMoneyButton button;

    public ConfirmCountDownTimer(ConfirmCollectMoneyButton button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onFinish() {
        button.resetLabel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms shows as (4).
        button.setText(String.format(button.countDownTimerText.concat("(%d)"), millisUntilFinished / 1000));
    }
}
