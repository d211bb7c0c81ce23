/*
 * Closes the spec popup when a touch ends above its content. The release y is compared with the
 * top edge of pop_layout: with a top of 400, a release at y 300 dismisses the popup, while one at
 * y 500 does not.
 */
package app.mall.listener;

import android.view.MotionEvent;
import android.view.View;

import com.jallalix.me.R;
import com.jallalix.me.module.mallact.ShopDetailActivity;

public class PopupTouchListener implements View.OnTouchListener {
    public final ShopDetailActivity.SpecifPopupWindow detailRef;
    public final ShopDetailActivity activity;

    public PopupTouchListener(ShopDetailActivity.SpecifPopupWindow detailRef, ShopDetailActivity activity) {
        this.detailRef = detailRef;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int height = detailRef.activity.popView.findViewById(R.id.pop_layout).getTop();
        int y = (int) event.getY();
        // dismiss when the touch is released above the popup content
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                detailRef.dismiss();
            }
        }
        // Every touch is reported as handled, whatever its action or position.
        return true;
    }
}
