/*
 * Touch handler for the pay type dialog that dismisses the dialog when a finger lifts above the
 * pop_layout view, and consumes every touch event it receives.
 */
package app.repair.runorder.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.jallalix.me.R;
import com.jallalix.me.module.repair.runorder.NoPayFragment;

/**
 * Touch listener for no-payment payment dialog; dismisses it on a release above the pop layout.
 */
public class NoPayTouchListener implements View.OnTouchListener {

    public final NoPayFragment.PayTypeDialog dialog;
    public final View anchor;

    public NoPayTouchListener(NoPayFragment.PayTypeDialog dialog, View anchor) {
        this.dialog = dialog;
        this.anchor = anchor;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The threshold is pop_layout's top offset, compared with y relative to the touched view.
        // With a top of 400, a release at y 120 dismisses the dialog, while a release at 500 does
        // not.
        int height = anchor.findViewById(R.id.pop_layout).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                this.dialog.dismiss();
            }
        }
        // Returning true for every action, including down and move, stops the touch from reaching
        // anything else.
        return true;
    }
}
