/*
 * Keeps the tab layout in line with scrolling and loads more products when the bottom is reached.
 */
package app.listener;

import android.util.Log;

import com.jallalix.anew.activity.StoreDetail;
import com.jallalix.anew.view.CustomScrollView;

/**
 * CustomScrollView 滚动监听
 */
public class StoreScrollListener implements CustomScrollView.OnScrollListener{
    public final StoreDetail detail;

    public StoreScrollListener(StoreDetail storeDetail) {
        this.detail = storeDetail;
    }

    @Override
    public void onScrolled(int x, int y, int oldx, int oldy) {
        // The tab layout stays at the holder's top until y passes it, then follows y: with a top
        // of 300, y 120 gives 300 and y 450 gives 450.
        int which=Math.max(y,detail.tablayoutHolder.getTop());
        Log.i("zzz", "y--" + y + "---" + detail.tablayoutHolder.getTop()+"setCurrentPage"+which);
        detail.tablayoutReal.setTranslationY(which);
    }

    @Override
    public void onBottomReached() {
        Log.i("ghhghg", "y-----" + detail.tablayoutHolder.getTop()+"回调");
        detail.getData();
    }
}
