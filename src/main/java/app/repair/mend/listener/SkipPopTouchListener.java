/*
 * Touch handler for SkipWebView's pay dialog. It dismisses the dialog when a finger lifts at a y
 * position above the top of pop_layout.
 */
package app.repair.mend.listener;

import android.view.MotionEvent;
import android.view.View;

import com.jallalix.me.R;
import com.jallalix.me.module.repair.mend.SkipWebView;

public class SkipPopTouchListener implements View.OnTouchListener {
    private final SkipWebView.PayDialog holder;
    private final View view;

    public SkipPopTouchListener(SkipWebView.PayDialog holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getTop is measured from pop_layout's parent, while y comes from the touched view.
        int height = view.findViewById(R.id.pop_layout).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                holder.dismiss();
            }
        }
        // Returns true for every event, so the touched view's own handling never runs.
        return true;
    }
}
