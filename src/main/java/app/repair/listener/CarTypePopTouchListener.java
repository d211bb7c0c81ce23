/*
 * Touch handler on the PayDialog's root view that dismisses the dialog when a touch is released
 * above the top edge of pop_layout.
 */
package app.repair.listener;

import android.view.MotionEvent;
import android.view.View;

import com.jallalix.me.R;
import com.jallalix.me.module.repair.CarTypeActivity;

public class CarTypePopTouchListener implements View.OnTouchListener {

    public final CarTypeActivity.PayDialog popup;
    public final View view;

    public CarTypePopTouchListener(CarTypeActivity.PayDialog popup, View view) {
        this.popup = popup;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 这里如果返回true的话，touch事件将被拦截
        // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
        int height = view.findViewById(R.id.pop_layout).getTop();
        // getY is relative to the touched view, and getTop is pop_layout's offset inside its
        // parent, so the two values line up when pop_layout sits directly inside view.
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // For example, with pop_layout starting at 400, a release at y 250 dismisses the
            // dialog and a release at 500 does not.
            if (y < height) {
                popup.dismiss();
            }
        }
        return true;
    }
    
}
