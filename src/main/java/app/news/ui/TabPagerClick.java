/*
 * Click listener that always moves the activity's pager to index 4, the fifth page, whatever view
 * was clicked.
 */
package app.news.ui;

import android.view.View;

import com.jallalix.me.module.news.activity.TabAct;

public class TabPagerClick implements View.OnClickListener {
    public final TabAct activity;

    public TabPagerClick(TabAct activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mViewPager.setCurrentItem(4);
    }
}
