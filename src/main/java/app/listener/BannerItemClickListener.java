/*
 * Opens banner links from the MyGeneralize screen. The clicked position indexes the banner list of
 * the ShopMallIndexResponse captured at construction, and only items whose target is "WEB" launch
 * WebActivity with their URL.
 */
package app.listener;

import com.jallalix.anew.activity.MyGeneralize;
import com.jallalix.me.model.entity.ImageTextInfo;
import com.jallalix.me.model.response.ShopMallIndexResponse;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.widget.banner.BaseBanner;

public class BannerItemClickListener implements BaseBanner.OnItemClickListener {
    public final MyGeneralize generalize;
    public final ShopMallIndexResponse response;

    public BannerItemClickListener(MyGeneralize generalize, ShopMallIndexResponse response) {
        this.generalize = generalize;
        this.response = response;
    }

    @Override
    public void onItemClick(int position) {
        // The position must lie within the banner list of the response passed in at construction;
        // a response loaded later is not seen here.
        ImageTextInfo imageTextInfo = response.getBanner().get(position);
        // Putting the constant first keeps a null target from throwing; any other target does
        // nothing.
        if ("WEB".equals(imageTextInfo.getTarget())) {
            WebActivity.start(generalize.context, imageTextInfo.getTargetUrl(), false, false, null);
        }
    }
}
