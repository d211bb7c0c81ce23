/*
 * Dismisses the pay dialog when a touch is released above the top of its pop_layout. It returns
 * true for every event, so all touches on the view are consumed.
 */
package app.mall.listener;

import android.view.MotionEvent;
import android.view.View;

import com.jallalix.me.R;
import com.jallalix.me.module.mallact.OrderDetailActivity;

public class PopDismissTouchListener implements View.OnTouchListener {

    public final OrderDetailActivity.PayBottomDialog popup;
    public final View popRoot;

    public PopDismissTouchListener(OrderDetailActivity.PayBottomDialog popup, View popRoot) {
        this.popup = popup;
        this.popRoot = popRoot;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int top = popRoot.findViewById(R.id.pop_layout).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // For example, with top at 400, a release at y 150 dismisses the dialog and a release
            // at y 500 leaves it open.
            if (y < top) {
                popup.dismiss();
            }
        }
        return true;
    }
}
