/*
 * Receives a time picked in a BillFilterWindow and stores it as the start or end date, depending
 * on which field opened the picker. It also shows the time in that field, formatted down to the
 * hour.
 */
package app.dialog;

import com.bigkoo.pickerview.TimePickerView;
import com.jallalix.me.util.DateUtil;
import com.jallalix.me.widget.BillFilterWindow;

import java.util.Date;

public class BillTimeSelectListener implements TimePickerView.OnTimeSelectListener {
    public final BillFilterWindow window;

    public BillTimeSelectListener(BillFilterWindow window) {
        this.window = window;
    }

    @Override
    public void onTimeSelect(Date millisecond) {
        String text = DateUtil.formatTimeByFormat(millisecond.getTime(), "yyyy-MM-dd HH 时");
        // Target 1 is the start field and 2 is the end field. Any other value stores nothing and
        // changes no text.
        switch (BillFilterWindow.getPickerTarget(window)) {
            case 1:
                BillFilterWindow.setStartDate(window, millisecond);
                BillFilterWindow.getStartTimeText(window).setText(text);
                break;
            case 2:
                BillFilterWindow.setEndDate(window, millisecond);
                BillFilterWindow.getEndTimeText(window).setText(text);
                break;
        }
    }
}
