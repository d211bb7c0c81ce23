/*
 * Picks a time slot on SelectTimeActivity. Only a slot marked clickable reacts: it becomes
 * selectTimeBean and the only checked slot, the grid refreshes, and the submit button is
 * recoloured and enabled. This reverses the disabled state that DateClickListener sets when a day
 * is chosen.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.activity.SelectTimeActivity;
import com.jallalix.me.R;

public class TimeItemClickListener implements AdapterView.OnItemClickListener {
    public final SelectTimeActivity activity;

    public TimeItemClickListener(SelectTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a slot that is not clickable keeps the previous selection and the button's
        // state.
        if (activity.showTimeBeans.get(position).isClickable()) {
            for (int i = 0; i < activity.showTimeBeans.size(); i++) {
                if (i == position) {
                    activity.selectTimeBean = activity.showTimeBeans.get(i);
                    activity.selectTimeBean.setChecked(true);
                } else {
                    activity.showTimeBeans.get(i).setChecked(false);
                }
            }
            activity.timeGridAdapter.notifyDataSetChanged();
            activity.buttonConmit.setBackgroundColor(activity.getResources().getColor(R.color.main_titil));
            activity.buttonConmit.setClickable(true);
        }
    }
}
