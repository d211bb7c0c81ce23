/*
 * Switches the selected day on SelectTimeActivity. It moves the highlight and checked flag from
 * the previous day view to the tapped one. It then refills showTimeBeans with that day's slots and
 * disables the submit button until a slot is picked.
 */
package app.listener;

import android.view.View;

import com.jallalix.anew.activity.SelectTimeActivity;
import com.jallalix.anew.bean.DateBean;
import com.jallalix.me.R;

public class DateClickListener implements View.OnClickListener {
    public final SelectTimeActivity activity;
    public final View view;
    public final DateBean bean;

    public DateClickListener(SelectTimeActivity activity, View view, DateBean bean) {
        this.activity = activity;
        this.view = view;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        activity.setViewBackground(activity.lastView, false);
        activity.setViewBackground(view, true);
        // lastclick must already index datebeans. The new index is read from the view's tag, which
        // must hold an Integer.
        activity.datebeans.get(activity.lastclick).setChecked(false);
        bean.setChecked(true);
        activity.lastclick = (Integer) view.getTag();
        activity.lastView = view;
        // The old slots are unchecked before the list is cleared, so a day's slots are not still
        // checked when that day is picked again.
        for (int i = 0; i < activity.showTimeBeans.size(); i++) {
            activity.showTimeBeans.get(i).setChecked(false);
        }
        activity.showTimeBeans.clear();
        activity.selectday = bean.getDay();
        activity.showTimeBeans.addAll(bean.getTimeBeans());
        activity.timeGridAdapter.notifyDataSetChanged();
        
        activity.buttonConmit.setBackgroundColor(activity.getResources().getColor(R.color.new_FontLight));
        activity.buttonConmit.setClickable(false);
    }
}
