/*
 * Closes the spec popup when a touch is released above its content panel. The panel's top edge is
 * read again on every event and used as the boundary.
 */
package app.listener;

import android.view.MotionEvent;
import android.view.View;

import com.jallalix.anew.activity.ShopDetail;
import com.jallalix.me.R;

/**
 * 功能描述: 点击弹窗内容区域以上时关闭弹窗
 */
public class ShopDetailPopupTouchListener implements View.OnTouchListener {


    private final ShopDetail.SpecPopupWindow popup;
    private final ShopDetail detail;
    private final View layout;

    public ShopDetailPopupTouchListener(ShopDetail.SpecPopupWindow popup, ShopDetail detail, View layout) {
        this.popup = popup;
        this.detail = detail;
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int height = layout.findViewById(R.id.pop_layout).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Example: with the panel top at 600, a release at y 400 dismisses the popup and a
            // release at y 700 does not.
            if (y < height) {
                popup.dismiss();
            }
        }
        // Returning true consumes every touch on this view, including touches that do not dismiss.
        return true;
    }
}
