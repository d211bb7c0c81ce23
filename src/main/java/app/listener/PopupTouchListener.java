/*
 * Closes the pay-way popup when a touch ends above the top of its pop_layout content, so a tap on
 * the area outside the content dismisses it.
 */
package app.listener;

import android.view.MotionEvent;
import android.view.View;

import com.jallalix.anew.activity.SureOrder;
import com.jallalix.anew.activity.SureOrder.PayWayPopup;
import com.jallalix.me.R;

public class PopupTouchListener implements View.OnTouchListener {
    private final PayWayPopup popup;
    private final SureOrder sureOrder;

    public PopupTouchListener(PayWayPopup popup, SureOrder sureOrder) {
        this.popup = popup;
        this.sureOrder = sureOrder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int height = popup.activity.popView.findViewById(R.id.pop_layout).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                popup.dismiss();
            }
        }
        // Returning false leaves the event unconsumed, so the view's normal touch handling still
        // runs.
        return false;
    }
}
