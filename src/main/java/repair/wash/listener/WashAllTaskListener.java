/*
 * Pay-window callback for WashAllFragment. A successful payment resets paging to page 0, empties
 * and redraws the order list, requests that page again and re-enables load-more. Dismissing the
 * window clears the fragment's loading flag, so the pay button can open a new window.
 */
package repair.wash.listener;

import app.listener.PayWindow;

import com.jallalix.me.module.repair.washorder.WashAllFragment;

/**
 * Describe: 全部界面支付成功监听器</p>
 */
public class WashAllTaskListener implements PayWindow.PayCallback {
    public final WashAllFragment fragment;

    public WashAllTaskListener(WashAllFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onPayResult(boolean success) {
        if (success) {
            WashAllFragment.setPageIndex(fragment, 0);
            WashAllFragment.getOrders(fragment).clear();
            WashAllFragment.getAdapter(fragment).notifyDataSetChanged();
            fragment.requestPage(WashAllFragment.getPageIndex(fragment));
            WashAllFragment.setCanLoadMore(fragment, true);
        }
    }
    @Override
    public void onDismiss() {
        WashAllFragment.setLoading(fragment, false);
    }
}
