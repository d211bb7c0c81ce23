/*
 * Dismisses the payment popup when a touch is released above its content panel.
 */
package app.listener;

import android.view.MotionEvent;
import android.view.View;

import com.jallalix.anew.activity.FixSubmitActivity;
import com.jallalix.me.R;

public class FixSubmitPopupTouchListener implements View.OnTouchListener {
    public final FixSubmitActivity.PayWayPopup dialog;
    public final FixSubmitActivity activity;
    public final View popView;

    public FixSubmitPopupTouchListener(FixSubmitActivity.PayWayPopup dialog, FixSubmitActivity activity, View popView) {
        this.dialog = dialog;
        this.activity = activity;
        this.popView = popView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The top edge of pop_layout inside popView is the boundary. For example, with a top of
        // 600 px, lifting the finger at y 400 closes the popup, while lifting it at y 700 keeps it
        // open.
        int height = popView.findViewById(R.id.pop_layout).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                dialog.dismiss();
            }
        }
        // Returning false leaves the event unconsumed, so the views still receive it.
        return false;
    }
}
