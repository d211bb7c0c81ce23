/*
 * Shows the content for the selected tab by passing its index to ShareBenefit.showIndex.
 * Unselecting a tab does nothing, and tapping the current tab again does not call showIndex.
 */
package app.listener;

import android.support.design.widget.TabLayout;

import com.jallalix.anew.activity.ShareBenefit;

public class ShareTabListener implements TabLayout.OnTabSelectedListener {
    public final ShareBenefit benefit;

    public ShareTabListener(ShareBenefit benefit) {
        this.benefit = benefit;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        benefit.showIndex(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
