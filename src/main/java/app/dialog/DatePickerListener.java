/*
 * Saves a date picked in the time picker as the window's start or end date, depending on the
 * picker type the window holds, then shows it in the matching text view.
 */
package app.dialog;

import com.bigkoo.pickerview.TimePickerView;
import com.jallalix.me.util.DateUtil;

import java.util.Date;

/**
 * 时间选择完毕的监听器
 *
 */
public class DatePickerListener implements TimePickerView.OnTimeSelectListener {

    public final WithdrawFilterWindow dateDialog;

    public DatePickerListener(WithdrawFilterWindow dateDialog) {
        this.dateDialog = dateDialog;
    }

    @Override
    public void onTimeSelect(Date date) {
        // Type 1 sets the start date and type 2 the end date; any other value ignores the pick.
        switch (WithdrawFilterWindow.getPickerType(dateDialog)){
            // 1: 选择开始日期
            case 1:
                WithdrawFilterWindow.setStartDate(dateDialog, date);
                // The date is read back after being stored and its getTime() milliseconds are
                // formatted as a zero-padded year-month-day string joined by hyphens.
                WithdrawFilterWindow.getStartDateView(dateDialog).setText(DateUtil.formatTimeByFormat(WithdrawFilterWindow.getStartDate(dateDialog).getTime(), "yyyy-MM-dd"));
                break;
            // 2: 选择结束日期
            case 2:
                WithdrawFilterWindow.setEndDate(dateDialog, date);
                WithdrawFilterWindow.getEndDateView(dateDialog).setText(DateUtil.formatTimeByFormat(WithdrawFilterWindow.getEndDate(dateDialog).getTime(), "yyyy-MM-dd"));
                break;
        }
    }

}
