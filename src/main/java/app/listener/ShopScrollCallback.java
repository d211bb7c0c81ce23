/*
 * Scroll listener for ShopDetailTest that keeps realRl from moving above holderRl's top. How far
 * the scroll has come toward that top sets the arrow's alpha, the isclick flag and the app's
 * login-dialog flag.
 */
package app.listener;

import android.util.Log;

import com.jallalix.anew.activity.ShopDetailTest;
import com.jallalix.anew.view.CustomScrollView;
import com.jallalix.me.application.App;

/**
 * Description: 商店滚动回调
 */

public class ShopScrollCallback implements CustomScrollView.OnScrollListener {
    public final ShopDetailTest shopDetail;

    public ShopScrollCallback(ShopDetailTest shopDetailTest) {
        shopDetail = shopDetailTest;
    }

    @Override
    public void onScrolled(int l, int y, int oldl, int oldt) {
        // With holderRl's top at 400, y = 150 gives translation 400, and y = 600 gives 600, so the
        // bar follows the scroll only after the top is reached.
        int max = Math.max(y, shopDetail.holderRl.getTop());
        Log.i("DDDD", "y--" + y + "---getTop--" + shopDetail.holderRl.getTop());
        //判断一下 如果y值 大于topNF 的值 用y值否则用holder的值
        shopDetail.realRl.setTranslationY(max);

        // y over the top sets the alpha, e.g. 200 / 400 = 0.5. A ratio of 1 or more takes the else
        // branch, which sets both flags to true.
        float an2 = (float) y / shopDetail.holderRl.getTop();
        if (an2 < 1.0f) {
            shopDetail.arrow.setAlpha(an2);
            shopDetail.isclick = false;
            App application = (App) shopDetail.getApplication();
            application.setLoginDialogShowing(false);
        } else {
            Log.i("DDDD", "y------------------------------------------------------------------------------------");
            App application = (App) shopDetail.getApplication();
            application.setLoginDialogShowing(true);
            shopDetail.isclick = true;
        }
    }

    @Override
    public void onBottomReached() {
        // Only logs; reaching the bottom changes no state.
        Log.i("ghhghg", "y-----" + shopDetail.tablayoutHolder.getTop() + "回调");
    }
}
