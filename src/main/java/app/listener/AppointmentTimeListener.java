/*
 * Checks a date picked in the appointment time picker against two limits held on the
 * AppointmentFix activity. The date must be more than allowTime hours from now and must fall
 * inside the workTime range. When both checks pass, the picker is dismissed and the formatted time
 * is written into the activity's timeset view. Otherwise a short toast names the limit that
 * failed. Nothing happens until the activity has set both allowTime and workTime.
 */
package app.listener;

import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.jallalix.anew.activity.AppointmentFix;
import com.jallalix.me.util.DateUtil;

import app.net.AppUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Description: 获取预约时间
 */

public class AppointmentTimeListener implements TimePickerView.OnTimeSelectListener {
    public final AppointmentFix fixActivity;

    public AppointmentTimeListener(AppointmentFix appointmentFix) {
        fixActivity = appointmentFix;
    }

    @Override
    public void onTimeSelect(Date date) {
        long timeTemp = date.getTime();
        long curTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Both limits come from the activity; if either is still null, the selection is ignored
        // and the picker stays open.
        if (fixActivity.allowTime == null || fixActivity.workTime == null)
            return;
        // workTime is read as "start-end"; if splitting gives fewer than two parts, nothing is
        // checked and no toast appears.
        String[] time = fixActivity.workTime.split("-");

        if(time.length>1) {
            String starttime = time[0];
            String endtime = time[1];
            String start = starttime;
            // A time shorter than six characters, such as "9:00" or "18:30", gets ":00" appended,
            // e.g. "18:30:00", so both ends carry seconds before the range check.
            if (starttime.length() < 6) {
                start = start + ":00";
            }
            String end = endtime;
            if (endtime.length() < 6) {
                end = end + ":00";
            }

            // The decimal part is dropped on the activity field itself, so "2.5" becomes "2" both
            // here and in later toasts.
            if (fixActivity.allowTime.contains(".")) {
                fixActivity.allowTime = fixActivity.allowTime.substring(0, fixActivity.allowTime.indexOf("."));
            }

            int allow = Integer.parseInt(fixActivity.allowTime);
            // The lead time is in milliseconds; allow 2 gives 7,200,000 ms, so a date only one
            // hour ahead fails this test.
            if (timeTemp > (curTime + allow * 60 * 60 * 1000)) {
                if (AppUtils.isTimeInRange(date, start, end)) {
                    fixActivity.timePickerView.dismiss();
                    String timeStr = DateUtil.formatTimeByFormat(date.getTime(), "yyyy-MM-dd HH:mm:ss");
                    fixActivity.timeset.setText(timeStr);
                } else {
                    Toast.makeText(fixActivity.context, "请确保预约时间在" + fixActivity.workTime, Toast.LENGTH_SHORT).show();

                }
            } else {
                Toast.makeText(fixActivity.context, "请确保预约时间在" + fixActivity.allowTime+"个小时之后", Toast.LENGTH_SHORT).show();
            }
        }
    }


}
