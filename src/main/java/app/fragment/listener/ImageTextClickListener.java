/*
 * Item callback for image-and-text entries. It hands the selected entry to the shop-mall
 * fragment's startActivityByImageTextInfo, which decides where to navigate.
 */
package app.fragment.listener;

import app.adapter.callback.ItemCallback;

import com.jallalix.anew.fragment.ShopMallFragment;
import com.jallalix.me.model.entity.ImageTextInfo;

public class ImageTextClickListener implements ItemCallback<ImageTextInfo> {
    private final ShopMallFragment fragment;

    public ImageTextClickListener(ShopMallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(ImageTextInfo item, int position) {
        fragment.startActivityByImageTextInfo(item);
    }
}
