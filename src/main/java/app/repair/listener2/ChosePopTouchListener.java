/*
 * Touch handler for WashOrderFragment's branch popup. It dismisses the popup when the finger lifts
 * higher than the top of the pop_layout view inside popView.
 */
package app.repair.listener2;

import android.view.MotionEvent;
import android.view.View;

import com.jallalix.me.R;
import com.jallalix.me.module.repair.fragment.WashOrderFragment;

public class ChosePopTouchListener implements View.OnTouchListener {
    private final WashOrderFragment.BranchPopupWindow holder;
    private final WashOrderFragment fragment;

    public ChosePopTouchListener(WashOrderFragment.BranchPopupWindow holder, WashOrderFragment fragment) {
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getTop is in pop_layout's parent coordinates and getY is in v's, so the check assumes v
        // is that parent.
        int height = holder.fragment.popView.findViewById(R.id.pop_layout).getTop();
        int y = (int) event.getY();
        // releasing above the popup content closes the popup
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                holder.dismiss();
            }
        }
        // Every event reaching v is consumed, whatever its action or position, so v's default
        // touch handling is skipped.
        return true;
    }
}
