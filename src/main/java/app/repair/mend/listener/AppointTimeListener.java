/*
 * Time picker callback that turns the picked date into text with a fixed pattern and writes it
 * into the appointment screen's time field.
 */
package app.repair.mend.listener;

import com.bigkoo.pickerview.TimePickerView;
import com.jallalix.me.module.repair.mend.AppointMentActivity;
import com.jallalix.me.util.DateUtil;

import java.util.Date;

/**
 * 预约时间选择监听器
 */
public class AppointTimeListener implements TimePickerView.OnTimeSelectListener {

    public final AppointMentActivity activity;

    public AppointTimeListener(AppointMentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date currentTime) {
        // The date is passed as epoch milliseconds. The pattern uses a 24-hour clock and includes
        // seconds, so the field always holds a full date-and-time string.
        String time = DateUtil.formatTimeByFormat(currentTime.getTime(), "yyyy-MM-dd HH:mm:ss");
        activity.timechose.setText(time);
    }
}
