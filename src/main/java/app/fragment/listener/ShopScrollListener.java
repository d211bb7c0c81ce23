/*
 * Keeps the shop fragment's realRl pinned as the scroll view moves, and sets the arrow's fade and
 * the isclick flag from the scroll offset relative to holderRl's top.
 */
package app.fragment.listener;

import android.util.Log;

import com.jallalix.anew.fragment.ShopFragment;
import com.jallalix.anew.view.CustomScrollView;
import com.jallalix.me.application.App;

public class ShopScrollListener implements CustomScrollView.OnScrollListener {

    public final ShopFragment fragment;

    public ShopScrollListener( ShopFragment shopFragment ) {
        super();
        fragment = shopFragment;
    }

    @Override
    public void onScrolled(int x, int y, int oldx, int oldy) {
        // Taking the larger of y and holderRl's top keeps realRl at its layout position until the
        // scroll passes it; after that it follows y.
        final int max = Math.max(y, fragment.holderRl.getTop());
        Log.i("DDDD", "y--" + y + "---getTop--" + fragment.holderRl.getTop());
        //当滚动到达position后
        fragment.realRl.setTranslationY(max);
        // For example, with holderRl's top at 400, a y of 200 gives alpha 0.5 and isclick false,
        // while a y of 400 or more sets isclick and the login-dialog flag true.
        float alpa = (float) y / fragment.holderRl.getTop();

        if (alpa < 1) {
            fragment.arrow.setAlpha(alpa);
            fragment.isclick = false;
            ((App) fragment.getActivity().getApplication()).setLoginDialogShowing(false);

        } else {
            Log.i("DDDD", "y------------------------------------------------------------------------------------");
            ((App) fragment.getActivity().getApplication()).setLoginDialogShowing(true);
            fragment.isclick = true;
        }

    }

    @Override
    public void onBottomReached() {
        Log.i("ghhghg", "y-----" + fragment.tablayoutHolder.getTop() + "回调");

    }

}
