/*
 * Unregisters itself from the tab layout holder's view tree observer at the first global layout,
 * so it runs once and does nothing else.
 */
package app.listener;

import android.view.ViewTreeObserver;

import com.jallalix.anew.activity.ShopDetail;

public class TabLayoutLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ShopDetail detail;

    public TabLayoutLayoutListener(ShopDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onGlobalLayout() {
        detail.tablayoutHolder.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
