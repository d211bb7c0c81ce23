/*
 * One-time layout callback for ShopActivity: once the views are measured, it moves realRl to
 * holderRl's top, shows realRl and makes the arrow fully transparent. It then unregisters
 * activity.listener from the viewpager's tree observer.
 */
package app.listener;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import app.net.AppUtils;
import com.jallalix.anew.activity.ShopActivity;

public class ShopLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ShopActivity activity;

    public ShopLayoutListener(ShopActivity activity) {

        this.activity = activity;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onGlobalLayout() {
        AppUtils.getDisplayHeight(activity);
        AppUtils.getStatusBarHeight(activity);
        activity.holderRl.getHeight();
        activity.realRl.setTranslationY(activity.holderRl.getTop());
        Log.i("zzz", "初始化----" + activity.holderRl.getTop());
        activity.realRl.setVisibility(View.VISIBLE);
        activity.arrow.setAlpha(0f);
        // removeOnGlobalLayoutListener needs API 16, which is why the method is marked
        // RequiresApi; activity.listener must be this same object, registered on the viewpager,
        // for the removal to stop further calls.
        activity.viewpager.getViewTreeObserver().removeOnGlobalLayoutListener(activity.listener);
    }
}
