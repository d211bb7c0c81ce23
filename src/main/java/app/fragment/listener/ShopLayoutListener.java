/*
 * One-shot layout listener for the shop fragment. It moves realRl to holderRl's top offset, makes
 * it visible, hides the arrow and then unregisters fragment.listener from the viewpager's tree
 * observer.
 */
package app.fragment.listener;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import app.net.AppUtils;
import com.jallalix.anew.fragment.ShopFragment;

public class ShopLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ShopFragment fragment;

    public ShopLayoutListener( ShopFragment shopFragment ) {
        super();
        fragment = shopFragment;
    }

    @Override
    @android.support.annotation.RequiresApi(api = 16)
    public void onGlobalLayout() {
        //屏幕高度
        int screenHeight = AppUtils.getDisplayHeight(fragment.getContext()) - AppUtils.getStatusBarHeight(fragment.getContext());
        final int holderHeight = fragment.holderRl.getHeight();
        //初始化holder
        fragment.realRl.setTranslationY(fragment.holderRl.getTop());

        Log.i("zzz", "初始化222----" + fragment.holderRl.getTop());
        fragment.realRl.setVisibility(View.VISIBLE);
        fragment.arrow.setAlpha(0.0F);
        // Removing fragment.listener ends these callbacks only if it is this same instance;
        // removeOnGlobalLayoutListener needs API 16, as the annotation above records.
        fragment.viewpager.getViewTreeObserver().removeOnGlobalLayoutListener(fragment.listener);

    }

}
