/*
 * Click listener for one banner item that forwards the item's position, fixed at construction, to
 * the outer banner's item-click listener.
 */
package ui.banner.handlers;

import android.view.View;

import com.jallalix.me.widget.banner.BaseBanner;

public class BannerItemClickListener implements View.OnClickListener {
    public final BaseBanner.InnerBannerAdapter adapter;
    public final int position;

    public BannerItemClickListener(BaseBanner.InnerBannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens when the outer banner has no item-click listener set.
        if (BaseBanner.getOnItemClickListener(adapter.outerBanner) != null) {
            BaseBanner.getOnItemClickListener(adapter.outerBanner).onItemClick(position);
        }
    }
}
