/*
 * Positions ShopDetail's floating tab bar after a layout pass. It moves tablayoutReal down to the
 * top of tablayoutHolder, shows it, and unregisters the listener stored in shopDetail.listener.
 */
package app.listener;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import app.net.AppUtils;
import com.jallalix.anew.activity.ShopDetail;

public class ShopDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ShopDetail shopDetail;

    public ShopDetailLayoutListener(ShopDetail shopDetail) {
        this.shopDetail = shopDetail;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onGlobalLayout() {
        // These three calls discard their results, so only the translation below changes what is
        // shown.
        AppUtils.getDisplayHeight(shopDetail);//屏幕高度
        AppUtils.getStatusBarHeight(shopDetail);//状态栏高度
        shopDetail.tablayoutHolder.getHeight();//导航栏高度
        shopDetail.tablayoutReal.setTranslationY(shopDetail.tablayoutHolder.getTop());
        Log.i("zzz", "初始化----" + shopDetail.tablayoutHolder.getTop());
        shopDetail.tablayoutReal.setVisibility(View.VISIBLE);
        // Removal goes through shopDetail.listener, so that field must refer to this object for
        // the callback to stop; otherwise it runs on every layout. removeOnGlobalLayoutListener
        // needs API 16, which is why the method carries the annotation.
        shopDetail.container.getViewTreeObserver().removeOnGlobalLayoutListener(shopDetail.listener);
    }
}
