/*
 * A text button for confirming a money collection that can lock itself while a countdown runs.
 * initCountDownTimer must be called before startTimer, which swaps to the disabled background,
 * disables the button and starts the timer. stopTimer re-enables the button and restores the
 * normal background. Detaching from the window also writes the saved label back as the text.
 */
package com.jallalix.me.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import app.dialog.ConfirmCountDownTimer;

import com.jallalix.me.R;

/**
 * 确认买单按钮
 */

public class ConfirmCollectMoneyButton extends AppCompatTextView {
    /**
     * Label loaded from resources in init; resetLabel writes it back as the button text.
     */
    public String           countDownTimerText;
    public CountDownTimer timer;

    public ConfirmCollectMoneyButton(Context context) {
        super(context);
        init();
    }

    public ConfirmCollectMoneyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConfirmCollectMoneyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化视图
     */
    private void init() {
        countDownTimerText = getContext().getString(R.string.dialog_collect_money_label);
        setText(countDownTimerText);
        setBackgroundResource(R.drawable.selector_main_color_button_round_press);
    }

    public void initCountDownTimer(int leftTime) {
        // Converts seconds to milliseconds, e.g. 30 becomes 30000 ms, counted down in 1000 ms
        // ticks; calling this again replaces the timer object.
        long time = leftTime * 1000;
        timer = new ConfirmCountDownTimer(this, time, 1000);
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels first so no countdown keeps running on a detached view, then restores label,
        // background and enabled state.
        stopTimer();
        resetLabel();
        super.onDetachedFromWindow();
    }

    public void resetLabel() {
        setBackgroundResource(R.drawable.selector_main_color_button_round_press);
        setEnabled(true);
        setText(countDownTimerText);
    }

    public void startTimer() {
        // startTimer leaves the button disabled, so a second call while the countdown runs is
        // ignored here.
        if (timer != null && isEnabled()) {
            setBackgroundResource(R.drawable.shape_disenbled_round_button);
            setEnabled(false);
            timer.start();
        }
    }


    public void stopTimer() {
        if (timer != null) {

            setBackgroundResource(R.drawable.selector_main_color_button_round_press);
            setEnabled(true);
            timer.cancel();
        }
    }
}
