package app.news.ui;

import android.view.View;

import com.jallalix.me.module.news.activity.TabAct;

/**
 * Switches the pager of TabAct to the second tab.
 */
public class TabSecondClickListener implements View.OnClickListener {

    public final TabAct tabAct;

    public TabSecondClickListener(TabAct tabAct) {
        this.tabAct = tabAct;
    }

    @Override
    public void onClick(View view) {
        // Index 1; with fewer pages ViewPager moves to its last page.
        tabAct.mViewPager.setCurrentItem(1);
    }
}
