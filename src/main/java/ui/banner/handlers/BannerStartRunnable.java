/*
 * Runnable that sends an empty message to the banner's scroll handler, so that handler's message
 * handling runs on the handler's own looper.
 */
package ui.banner.handlers;

import com.jallalix.me.widget.banner.BaseBanner;

public class BannerStartRunnable implements Runnable {
    public final BaseBanner banner;

    public BannerStartRunnable(BaseBanner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        BaseBanner.getScrollHandler(banner).obtainMessage().sendToTarget();
    }
}
