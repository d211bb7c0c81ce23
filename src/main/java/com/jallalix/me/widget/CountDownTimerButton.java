/*
 * A full-size, centred text button for requesting a verification code, with a fixed 60-second
 * countdown in 1-second ticks. Clicks are only forwarded to the OnClickCallback; the countdown
 * begins only when startTimer is called. startTimer disables the view, so further taps do not
 * reach onClick until it is enabled again. stopTimer, which also runs on detachment, cancels the
 * countdown and runs its finish step early when one was in progress.
 */
package com.jallalix.me.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.SendCodeTimer;

/**
 * 重试获取验证码
 */
public class CountDownTimerButton extends AppCompatTextView implements View.OnClickListener {
    /**
     * Created once in init with 60000 ms total and a 1000 ms interval; startTimer and stopTimer
     * reuse this same instance.
     */
    public CountDownTimer timer;
    public OnClickCallback onClickCallback;

    public CountDownTimerButton(Context context) {
        super(context);
        init();
    }

    public CountDownTimerButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountDownTimerButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化视图
     */
    private void init() {
        // 设置宽高铺满父控件
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 设置上下文本框为发送验证码
        setText("发送验证码");

        // 设置文字居中
        setGravity(Gravity.CENTER);

        // 设置点击事件监听
        setOnClickListener(this);

        // 设置计时器
        timer = new SendCodeTimer(this, 60000, 1000);
    }

    /**
     * 点击事件的回调接口
     */
    public interface OnClickCallback {
        /**
         * 视图点击之后的回调
         */
        void onClicked();
    }

    @Override
    public void onClick(View view) {
        // Does nothing when no callback has been set; the callback decides whether to call
        // startTimer.
        if (onClickCallback != null) {
            onClickCallback.onClicked();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Stopping here keeps the countdown from running on after the view has left the window.
        stopTimer();
        super.onDetachedFromWindow();
    }

    /**
     * 设置视图点击之后的回调监听者
     *
     * @param onClickCallback 点击之后的回调监听者
     */
    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    /**
     * 开始倒计时
     */
    public void startTimer() {
        // Being disabled marks a running countdown, so a call while disabled is ignored; stopTimer
        // checks the same flag.
        if (timer != null && isEnabled()) {
            setEnabled(false);
            timer.start();
        }
    }

    /**
     * 停止计时器
     */
    public void stopTimer() {
        // Cancels the timer and, if a countdown was running, runs its finish step to re-enable the view.
        if (timer != null) {
            timer.cancel();
            if (!isEnabled()) {
                timer.onFinish();
            }
        }
    }
}
