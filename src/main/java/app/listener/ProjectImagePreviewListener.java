/*
 * Opens the full-screen image viewer when a ShopDetail banner image is tapped. It passes the image
 * list, the tapped position and the banner's on-screen bounds.
 */
package app.listener;

import android.content.Intent;

import app.net.AppUtils;
import com.jallalix.anew.activity.ProjectImageDescActivity;
import com.jallalix.anew.activity.ShopDetail;

public class ProjectImagePreviewListener implements com.youth.banner.listener.OnBannerClickListener {
    public final ShopDetail shopDetail;

    public ProjectImagePreviewListener(ShopDetail shopDetail) {
        this.shopDetail = shopDetail;
    }

    @Override
    public void OnBannerClick(int position) {
        Intent intent1 = new Intent(shopDetail,
                ProjectImageDescActivity.class);
        intent1.putStringArrayListExtra("images", shopDetail.imgs);
        intent1.putExtra("position", position);
        // The start location is fixed at 0,0. The size is the window width by 280 dp in pixels,
        // e.g. 840 px on a 3x density screen.
        int locationX = 0;
        int locationY = 0;
        intent1.putExtra("locationX", locationX);
        intent1.putExtra("locationY", locationY);
        intent1.putExtra("width", AppUtils.getWindowWidth(shopDetail.context));
        intent1.putExtra("height", AppUtils.dpToPx(shopDetail.context, 280f));
        shopDetail.startActivity(intent1);
        // Zero animation ids turn off the default transition between the two screens.
        shopDetail.overridePendingTransition(0, 0);
    }
}
