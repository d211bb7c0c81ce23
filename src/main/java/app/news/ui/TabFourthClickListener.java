package app.news.ui;

import android.view.View;

import com.jallalix.me.module.news.activity.TabAct;

/**
 * Switches the pager of TabAct to the fourth tab.
 */
public class TabFourthClickListener implements View.OnClickListener {

    public final TabAct tabAct;

    public TabFourthClickListener(TabAct tabAct) {
        this.tabAct = tabAct;
    }

    @Override
    public void onClick(View view) {
        // Index 3; with fewer pages ViewPager moves to its last page.
        tabAct.mViewPager.setCurrentItem(3);
    }
}
