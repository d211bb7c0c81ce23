/*
 * Handler that, for any message it receives, advances the banner from its current position through
 * BaseBanner.scrollToNextItem. The message content is not read.
 */
package ui.banner.handlers;

import android.os.Handler;
import android.os.Message;

import com.jallalix.me.widget.banner.BaseBanner;

public class BannerHandler extends Handler {
    public final BaseBanner banner;

    public BannerHandler(BaseBanner banner) {
        this.banner = banner;
    }

    @Override
    public void handleMessage(Message msg) {
        BaseBanner.scrollToNextItem(banner, banner.currentPosition);
    }
}
