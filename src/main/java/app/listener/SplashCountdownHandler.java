/*
 * Drives the skip-button countdown on AdvActivity. Message 1 sets the label to 跳过(2) and schedules
 * message 2 one second later. Message 2 sets 跳过(1) and schedules message 3.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.jallalix.anew.activity.AdvActivity;

public class SplashCountdownHandler implements Handler.Callback {
    public final AdvActivity advActivity;

    public SplashCountdownHandler(AdvActivity advActivity) {
        this.advActivity = advActivity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                advActivity.tv_guide_skip.setText("跳过(2)");
                advActivity.mHander.sendEmptyMessageDelayed(2, 1000);
                break;
            case 2:
                advActivity.tv_guide_skip.setText("跳过(1)");
                advActivity.mHander.sendEmptyMessageDelayed(3, 1000);
                break;

            default:
                break;
        }
        // Returning false passes each message on to the Handler's own handleMessage as well.
        return false;
    }
}
