/*
 * Opens the user-info submission screen when an advert is tapped, passing the owning activity's
 * context, its business type and the tapped advert.
 */
package app.advert.listener;

import app.adapter.callback.ItemCallback;

import com.jallalix.me.model.entity.AdvertInfo;
import com.jallalix.me.module.advert.AdvertActivity;
import com.jallalix.me.module.common.activity.SubmitUserInfoActivity;

public class AdvertClickListener implements ItemCallback<AdvertInfo> {
    public final AdvertActivity activity;

    public AdvertClickListener(AdvertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdvertInfo advert, int index) {
        // The list position in index is not passed on; only the advert object reaches the next
        // screen.
        SubmitUserInfoActivity.start(activity.context, activity.businessType, advert);
    }
}
