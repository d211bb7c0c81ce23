/*
 * Banner click listener for FixedIndexActivity whose click method is empty, so banner taps have no
 * effect.
 */
package app.repair.listener;

import com.jallalix.me.module.repair.FixedIndexActivity;

public class FixedIndexPageListener implements com.youth.banner.listener.OnBannerClickListener {

    public final FixedIndexActivity activity;

    public FixedIndexPageListener(FixedIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnBannerClick(int state) {
    }

}
