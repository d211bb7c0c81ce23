/*
 * One-shot layout listener that moves realRl to holderRl's top and makes it visible. It then hides
 * the arrow and unregisters itself from the view pager's tree observer.
 */
package app.listener;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.jallalix.anew.activity.ShopDetailTest;

import app.net.AppUtils;

/**
 * Description: 设置初始高度
 */

public class ShopLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ShopDetailTest shopDetail;

    public ShopLayoutListener2(ShopDetailTest shopDetailTest) {
        shopDetail = shopDetailTest;
    }

    @android.support.annotation.RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onGlobalLayout() {
        int displayHeight = AppUtils.getDisplayHeight(shopDetail);
        int statusHeight = AppUtils.getStatusBarHeight(shopDetail);
        int height = shopDetail.holderRl.getHeight();
        shopDetail.realRl.setTranslationY(shopDetail.holderRl.getTop());
        Log.i("zzz", "初始化----" + shopDetail.holderRl.getTop());
        shopDetail.realRl.setVisibility(View.VISIBLE);
        shopDetail.arrow.setAlpha(0.0f);
        // Removal uses the activity's listener field, so that field must hold this instance or the
        // callback keeps firing; removeOnGlobalLayoutListener needs API 16, hence the RequiresApi
        // annotation.
        shopDetail.viewpager.getViewTreeObserver().removeOnGlobalLayoutListener(shopDetail.listener);
    }
}
