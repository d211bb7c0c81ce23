/*
 * Handler callback driving a countdown in RepairOrderTail. Message 2 carries an end time string,
 * which is parsed into targetTime before message 1 is sent through handlershow. Message 1 passes
 * the remaining milliseconds to time2time.
 */
package app.repair.mend.listener;

import android.os.Handler;
import android.os.Message;

import com.jallalix.me.module.repair.mend.RepairOrderTail;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CountdownHandler implements Handler.Callback{
    private final RepairOrderTail tail;
    private long targetTime;

    public CountdownHandler(RepairOrderTail tail) {
        this.tail = tail;
    }

    @Override
    public boolean handleMessage(Message msg) {
        long nowTime = System.currentTimeMillis();
        switch (msg.what) {
            case 1:
                // The remaining time becomes negative once the end time has passed, and time2time
                // receives it unchanged.
                tail.time2time(targetTime - nowTime);
                break;

            case 2:
                String endtime = (String) msg.obj;
                SimpleDateFormat formattertime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    // A string that does not match yyyy-MM-dd HH:mm:ss is only logged, so
                    // targetTime stays as it was and no message 1 is sent.
                    Date enddate = formattertime.parse(endtime);
                    targetTime = enddate.getTime();
                    tail.handlershow.sendEmptyMessage(1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
