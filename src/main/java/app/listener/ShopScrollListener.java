/*
 * Scroll callback that pins realRl in ShopActivity: once the scroll offset passes holderRl's top,
 * realRl is translated to the offset, and otherwise it rests at that top. The arrow's alpha
 * follows the ratio of offset to top, and both isclick and the app's LoginDialogShowing flag
 * switch to true once that ratio reaches 1.
 */
package app.listener;

import android.util.Log;

import com.jallalix.anew.activity.ShopActivity;
import com.jallalix.anew.view.CustomScrollView;
import com.jallalix.me.application.App;

public class ShopScrollListener implements CustomScrollView.OnScrollListener {
    private final ShopActivity activity;

    public ShopScrollListener(ShopActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onScrolled(int x, int y, int oldx, int oldy) {
        int i = y;
        if (y > activity.holderRl.getTop()) {
            i = y;
        } else {
            i = activity.holderRl.getTop();
        }
        Log.i("DDDD", "y--" + y + "---getTop--" + activity.holderRl.getTop());
        activity.realRl.setTranslationY(i);
        // For example, with holderRl at top 400, a scroll of 200 gives an alpha of 0.5 and both
        // flags false, while a scroll of 400 or more sets both flags true.
        float f = (float) y / activity.holderRl.getTop();
        if (f < 1) {
            activity.arrow.setAlpha(f);
            ((App) activity.getApplication()).setLoginDialogShowing(false);
            activity.isclick = false;
        } else {
            Log.i("DDDD", "y------------------------------------------------------------------------------------");
            ((App) activity.getApplication()).setLoginDialogShowing(true);
            activity.isclick = true;
        }
    }

    @Override
    public void onBottomReached() {
        Log.i("ghhghg", "y-----" + activity.tablayoutHolder.getTop() + "回调");
    }
}
