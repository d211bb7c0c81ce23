/*
 * Makes the reject-reason list act as a single choice. Clicking a row unchecks the previously
 * clicked row, toggles the clicked one and redraws the list.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.activity.rejectOrder;
import com.jallalix.anew.bean.CheckBoxBean;

public class RejectOrderItemClickListener implements AdapterView.OnItemClickListener {

    public final rejectOrder rejectOrderActivity;

    public RejectOrderItemClickListener(rejectOrder rejectOrderActivity) {
        this.rejectOrderActivity = rejectOrderActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // A lastClick of -1 means nothing was clicked yet. Clicking the same row again first sets
        // it false here; the toggle below then sees false and sets it true, so the row stays
        // checked.
        if (rejectOrderActivity.lastClick != -1) {
            rejectOrderActivity.texts.get(rejectOrderActivity.lastClick).setCheck(false);
        }
        rejectOrderActivity.lastClick = position;

        CheckBoxBean cb = rejectOrderActivity.texts.get(position);

        if (cb.isCheck()) {
            cb.setCheck(false);
        } else {
            cb.setCheck(true);

        }
        rejectOrderActivity.adapter.notifyDataSetChanged();
    }
}
