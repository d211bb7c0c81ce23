/*
 * Time picker confirm handler. It formats the chosen Date with the pattern yyyy-MM-dd HH:mm:ss
 * through DateUtil and writes the text into the fragment's timechose view.
 */
package app.repair.listener2;

import com.bigkoo.pickerview.TimePickerView;
import com.jallalix.me.module.repair.fragment.FootOrderFragment;
import com.jallalix.me.util.DateUtil;

import java.util.Date;

/**
 * 时间选择器确认
 */
public class TimePickedListener implements TimePickerView.OnTimeSelectListener {
    private final FootOrderFragment fragment;

    public TimePickedListener(FootOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSelect(Date time) {
        String timea = DateUtil.formatTimeByFormat(time.getTime(), "yyyy-MM-dd HH:mm:ss");
        this.fragment.timechose.setText(timea);
    }
}
