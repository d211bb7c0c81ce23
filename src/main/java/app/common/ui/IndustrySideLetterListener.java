/*
 * Jumps the pinned category list to the section for the letter picked on the SideLetterBar, using
 * the adapter's section position for that letter.
 */
package app.common.ui;

import com.jallalix.me.module.common.activity.IndustryCategorySearchActivity;
import com.jallalix.me.widget.SideLetterBar;

public class IndustrySideLetterListener implements SideLetterBar.OnLetterChangedListener {
    public final IndustryCategorySearchActivity activity;

    public IndustrySideLetterListener(IndustryCategorySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterChanged(String letter) {
        activity.category_search_pinned_lv.setSelection(activity.industryCategoryAdapter.getSectionPosition(letter));
    }

}
