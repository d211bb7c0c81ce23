/*
 * Keeps ShopDetail's tab bar pinned while the page scrolls, records the scroll state on
 * ShopDetail, and passes bottom-reached events to the estimate fragment.
 */
package app.listener;

import android.util.Log;

import com.jallalix.anew.activity.ShopDetail;
import com.jallalix.anew.view.CustomScrollView;

public class ShopDetailScrollListener implements CustomScrollView.OnScrollListener {
    public final ShopDetail shopDetail;

    public ShopDetailScrollListener(ShopDetail shopDetail) {
        this.shopDetail = shopDetail;
    }

    @Override
    public void onScrolled(int l, int t, int oldl, int oddt) {
        shopDetail.scrollviewY = t;
        // isjump turns true once the scroll offset passes the holder's top.
        shopDetail.isjump = t > shopDetail.tablayoutHolder
                .getTop();

        // The bar sits at the larger of the scroll offset and the holder's top. With the holder at
        // 500, a scroll of 200 gives 500, while a scroll of 800 gives 800, so the bar follows the
        // scroll once it has passed the holder.
        int setCurrentPage = Math.max(t, shopDetail.tablayoutHolder
                .getTop());
        Log.i("zzz", "y--" + t + "---"
                + shopDetail.tablayoutHolder.getTop()
                + "setCurrentPage" + setCurrentPage);
        shopDetail.top = shopDetail.tablayoutHolder
                .getTop();
        shopDetail.tablayoutReal.setTranslationY(setCurrentPage);
    }

    @Override
    public void onBottomReached() {
        this.shopDetail.estimateFragment.setOnButtom();
    }
}
