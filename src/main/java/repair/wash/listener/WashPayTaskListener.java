/*
 * Pay-window callback for WashPayFragment. On a successful payment, it sets the page index to 0,
 * clears and redraws the order list, loads that page through loadOrders and allows load-more
 * again. On dismissal, it resets hasLoaded so WashPayClickListener can open another window.
 */
package repair.wash.listener;

import app.listener.PayWindow;

import com.jallalix.me.module.repair.washorder.WashPayFragment;

/**
 * Describe: 待付款界面支付成功监听器</p>
 */
public class WashPayTaskListener implements PayWindow.PayCallback {
    public final WashPayFragment fragment;

    public WashPayTaskListener(WashPayFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onPayResult(boolean success) {
        if (success) {
            WashPayFragment.setPageIndex(fragment, 0);
            WashPayFragment.getOrders(fragment).clear();
            WashPayFragment.getAdapter(fragment).notifyDataSetChanged();
            fragment.loadOrders(WashPayFragment.getPageIndex(fragment));
            WashPayFragment.setCanLoadMore(fragment, true);
        }
    }
    @Override
    public void onDismiss() {
        WashPayFragment.setHasLoaded(fragment, false);
    }
}
