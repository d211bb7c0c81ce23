/*
 * Opens a web page for a tapped shop-mall banner slide. The position indexes the banner list of
 * the response captured at construction, and only an entry whose target is exactly WEB does
 * anything.
 */
package app.fragment.listener;

import com.jallalix.anew.fragment.ShopMallFragment;
import com.jallalix.me.model.entity.ImageTextInfo;
import com.jallalix.me.model.response.ShopMallIndexResponse;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.widget.banner.BaseBanner;

public class BannerItemClickListener implements BaseBanner.OnItemClickListener {
    private final ShopMallFragment fragment;
    private final ShopMallIndexResponse response;

    public BannerItemClickListener(ShopMallFragment fragment, ShopMallIndexResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void onItemClick(int position) {
        // Reads the response held since construction, so a refreshed index needs a new listener.
        ImageTextInfo imageTextInfo = response.getBanner().get(position);
        if ("WEB".equals(imageTextInfo.getTarget())) {
            WebActivity.start(fragment.context, imageTextInfo.getTargetUrl(), false, false, null);
        }
    }
}
