/*
 * Dismisses the pay dialog when a touch is released at a y above the top of the pop_layout child
 * of the given view.
 */
package app.mall.order.widget;

import android.view.MotionEvent;
import android.view.View;

import com.jallalix.me.R;

public class DismissTouchListener implements View.OnTouchListener {

    public final PayDialog dialog;
    public final View view;

    public DismissTouchListener(PayDialog dialog, View view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int height = view.findViewById(R.id.pop_layout).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                dialog.dismiss();
            }
        }
        // Every event is consumed, including those that do not dismiss the dialog.
        return true;
    }
}
