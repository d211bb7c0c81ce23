/*
 * Click handler for one tab of PagerSlidingTabStrip: the position fixed at construction selects
 * the matching page in the strip's ViewPager.
 */
package app.mall.listener;

import android.view.View;

import com.jallalix.me.module.mallact.PagerSlidingTabStrip;

public class TabClickListener implements View.OnClickListener {
    public final int position;
    public final PagerSlidingTabStrip tabStrip;
    public TabClickListener(PagerSlidingTabStrip tabStrip, int position) {
        this.tabStrip = tabStrip;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PagerSlidingTabStrip.getViewPager(tabStrip).setCurrentItem(position);
    }
}
