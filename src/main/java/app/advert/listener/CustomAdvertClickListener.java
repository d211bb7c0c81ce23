/*
 * Opens the custom info submission screen when an advert is tapped, handing over the owning custom
 * activity's context, its business type and the advert.
 */
package app.advert.listener;

import app.adapter.callback.ItemCallback;

import com.jallalix.me.model.entity.AdvertInfo;
import com.jallalix.me.module.advert.CustomAdvertActivity;
import com.jallalix.me.module.common.activity.CustomSubmitInfoActivity;

public class CustomAdvertClickListener implements ItemCallback<AdvertInfo> {
    public final CustomAdvertActivity activity;

    public CustomAdvertClickListener(CustomAdvertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdvertInfo advert, int index) {
        // Only the advert travels onward; the index argument is not read.
        CustomSubmitInfoActivity.start(activity.context, activity.businessType, advert);
    }
}
