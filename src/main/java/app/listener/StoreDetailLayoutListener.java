/*
 * Runs after the grid's layout pass to place the visible tab layout over its placeholder and show
 * it.
 */
package app.listener;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.jallalix.anew.activity.StoreDetail;

import app.net.AppUtils;

/**
 * StoreDetail 中的 gridview 加载完成后的动作
 */
public class StoreDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

    public final StoreDetail detail;

    public StoreDetailLayoutListener(StoreDetail storeDetail) {
        this.detail = storeDetail;
    }

    @android.support.annotation.RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onGlobalLayout() {
        AppUtils.getDisplayHeight(detail);
        AppUtils.getStatusBarHeight(detail);
        detail.tablayoutHolder.getHeight();

        // Moving tablayoutReal by the holder's top puts it where the placeholder sits in the
        // layout.
        detail.tablayoutReal.setTranslationY(detail.tablayoutHolder.getTop());
        Log.i("zzz", "初始化----" + detail.tablayoutHolder.getTop());
        detail.tablayoutReal.setVisibility(View.VISIBLE);
        // Removing detail.listener from the grid's observer stops later layout passes from moving
        // the tab layout again. removeOnGlobalLayoutListener exists only from API 16, which is why
        // the method is marked RequiresApi.
        detail.mygridview.getViewTreeObserver().removeOnGlobalLayoutListener(detail.listener);
    }
}
