/*
 * Receives banner taps for FixDetailActivity and takes no action on them, whatever the topic id.
 */
package app.listener;

import com.jallalix.anew.activity.FixDetailActivity;

import com.youth.banner.listener.OnBannerClickListener;

public class FixDetailListener implements OnBannerClickListener {
    public final FixDetailActivity activity;

    public FixDetailListener(FixDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnBannerClick(int topicId) {
    }
}
