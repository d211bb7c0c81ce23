/*
 * Passes a tapped industry category straight to IndustryCategorySearchActivity.returnResult; the
 * row position plays no part in the result.
 */
package app.common.ui;

import app.adapter.callback.ItemCallback;

import com.jallalix.me.model.entity.IndustryCategory;
import com.jallalix.me.module.common.activity.IndustryCategorySearchActivity;

public class IndustryCategoryPickListener implements ItemCallback<IndustryCategory> {
    public final IndustryCategorySearchActivity activity;

    public IndustryCategoryPickListener(IndustryCategorySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(IndustryCategory item, int position) {
        activity.returnResult(item);
    }
}
