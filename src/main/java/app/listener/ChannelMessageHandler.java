/*
 * Drives a short blink of the channel screen's error view through the activity's handler. Message
 * 1 starts the blink, and each step posts the next one. Returning false lets the Handler's own
 * handleMessage run after this callback as well.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jallalix.anew.activity.MyChannel;

public class ChannelMessageHandler implements Handler.Callback {

    public final MyChannel channel;

    public ChannelMessageHandler(MyChannel channel) {
        this.channel = channel;
    }

    // Blinks the error view: shown, hidden after 300 ms, shown again after another 300 ms
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                channel.error.setVisibility(View.VISIBLE);
                channel.handler.sendEmptyMessageDelayed(2, 300);
                break;
            case 2:
                channel.error.setVisibility(View.GONE);
                channel.handler.sendEmptyMessageDelayed(3, 300);
                break;
            case 3:
                channel.error.setVisibility(View.VISIBLE);
                break;
        }
        return false;
    }
}
