/*
 * After each global layout it copies the ViewPager's current item into the tab strip's current
 * position and scrolls that tab into place with offset 0.
 */
package app.mall.listener;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

import com.jallalix.me.module.mallact.PagerSlidingTabStrip;

public class TabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

    public final PagerSlidingTabStrip tabStrip;

    public TabLayoutListener(PagerSlidingTabStrip tabStrip) {
        this.tabStrip = tabStrip;
    }
    @Override
    @SuppressLint("NewApi")
    public void onGlobalLayout() {
        // The listener never unregisters itself here, so this sync runs on every layout pass while
        // it is attached.
        PagerSlidingTabStrip.setCurrentPosition(tabStrip,PagerSlidingTabStrip.getViewPager(tabStrip).getCurrentItem()) ;
        PagerSlidingTabStrip.scrollToChild(tabStrip,PagerSlidingTabStrip.getCurrentPosition(tabStrip), 0);
    }
}
