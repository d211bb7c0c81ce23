/*
 * Tab strip click handler: it selects the tapped child of the radio group, deselects every other
 * child, and moves the pager to the tapped child's index.
 */
package app.news.ui;

import android.view.View;

import com.jallalix.me.module.news.activity.NewsActivity;

public class NewsTabClick implements View.OnClickListener {
    public final NewsActivity activity;

    public NewsTabClick(NewsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < activity.mRadioGroup_content.getChildCount(); i++) {
            View childAt = activity.mRadioGroup_content.getChildAt(i);
            // The child index doubles as the page index; with three tabs, tapping the second
            // selects index 1 and shows page 1.
            if (childAt != v) {
                childAt.setSelected(false);
            } else {
                childAt.setSelected(true);
                activity.mViewPager.setCurrentItem(i);
            }
        }
    }

}
