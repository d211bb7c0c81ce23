/*
 * Drives the wheel's settle animation one step per message. It moves the scroll offset toward
 * zero, and once the offset is within 2 it snaps to zero, stops the timer and the task, and
 * reports that scrolling has finished.
 */
package app.mall.listener;

import android.os.Handler;
import android.os.Message;

import com.jallalix.me.module.mallact.WheelView;

import java.util.Timer;

public class WheelScrollHandler extends Handler {
    public final WheelView wheelView;

    public WheelScrollHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void handleMessage(Message msg) {
        // Because offset divided by its absolute value is its sign, an offset of 5 steps to 3 and
        // then 1, and the next message snaps it to 0; -5 steps to -3 in the same way.
        if (Math.abs(WheelView.getScrollOffset(wheelView)) < 2.0F) {
            WheelView.setScrollOffset(wheelView, 0.0F);
            if (WheelView.getTimer(wheelView) != null) {
                WheelView.getTimer(wheelView).cancel();
                WheelView.getTimer(wheelView).purge();
                WheelView.setTimer(wheelView, (Timer) null);
            }
            // onScrollFinished runs only when a task was still set, so a further small-offset
            // message after cleanup does not report the finish again.
            if (WheelView.getTask(wheelView) != null) {
                WheelView.getTask(wheelView).cancel();
                WheelView.setTask(wheelView,null);
                WheelView.onScrollFinished(wheelView);
            }
        } else {
            // step the offset 2 units toward zero
            WheelView.setScrollOffset(wheelView, WheelView.getScrollOffset(wheelView) - WheelView.getScrollOffset(wheelView) / Math.abs(WheelView.getScrollOffset(wheelView)) * 2.0F);
        }
        // The view is invalidated on every message, so each step and the final snap are redrawn.
        wheelView.invalidate();
    }
}
