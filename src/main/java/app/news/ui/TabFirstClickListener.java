package app.news.ui;

import android.view.View;

import com.jallalix.me.module.news.activity.TabAct;

/**
 * Switches the pager of TabAct to the first tab.
 */
public class TabFirstClickListener implements View.OnClickListener {

    public final TabAct tabAct;

    public TabFirstClickListener(TabAct tabAct) {
        this.tabAct = tabAct;
    }

    @Override
    public void onClick(View view) {
        // Index 0; ViewPager does nothing here when it has no pages.
        tabAct.mViewPager.setCurrentItem(0);
    }
}
