/*
 * Pay-button handler for a row of WashPayFragment's order adapter. It opens a new PayWindow for
 * the captured string, anchored to the fragment's list view and wired to getPageHelperCallback,
 * but only when no window is stored or the stored one is not showing. It also requires the
 * fragment's hasLoaded flag to be false. Setting hasLoaded to true first blocks repeat taps until
 * it is cleared again, as WashPayTaskListener.onDismiss does.
 */
package repair.wash.listener;

import android.view.View;

import app.listener.PayWindow;

import com.jallalix.me.module.repair.washorder.WashPayFragment;

/**
 * Describe: 待付款界面支付事件</p>
 */
public class WashPayClickListener implements View.OnClickListener {
    public final WashPayFragment.OrderAdapter adapter;
    public final String text;

    public WashPayClickListener(WashPayFragment.OrderAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }
    @Override
    public void onClick(View v) {
        PayWindow helper = WashPayFragment.getPageHelper(this.adapter.fragment);
        if (helper == null) {
            if (!WashPayFragment.getHasLoaded(this.adapter.fragment)) {
                WashPayFragment.setHasLoaded(this.adapter.fragment, true);
                WashPayFragment.setPageHelper(this.adapter.fragment, new PayWindow(WashPayFragment.OrderAdapter.getContext(this.adapter), WashPayFragment.getListView(this.adapter.fragment), text, "", WashPayFragment.getPageHelperCallback(this.adapter.fragment)));
            }
        } else if (!WashPayFragment.getPageHelper(this.adapter.fragment).isShowing() && !WashPayFragment.getHasLoaded(this.adapter.fragment)) {
                WashPayFragment.setHasLoaded(this.adapter.fragment, true);
                WashPayFragment.setPageHelper(this.adapter.fragment, new PayWindow(WashPayFragment.OrderAdapter.getContext(this.adapter), WashPayFragment.getListView(this.adapter.fragment), text, "", WashPayFragment.getPageHelperCallback(this.adapter.fragment)));
        }
        // Called on every tap, even when no window was built, so the fragment begins refreshing
        // each time.
        this.adapter.fragment.onBGARefreshLayoutBeginRefreshing(WashPayFragment.getRefreshLayout(this.adapter.fragment));
    }
}
