/*
 * Pay-button handler for a row of WashAllFragment's order adapter. It builds a new PayWindow for
 * the captured string, anchored to the fragment's list view and using the fragment's listener,
 * only when no window exists or the current one is not showing. It does so only while the
 * fragment's loading flag is false. The flag is set before the window is built, so further taps
 * are ignored until something resets it, as WashAllTaskListener.onDismiss does.
 */
package repair.wash.listener;

import android.view.View;

import app.listener.PayWindow;

import com.jallalix.me.module.repair.washorder.WashAllFragment;

/**
 * Describe: 全部界面支付事件</p>
 */
public class WashAllPayClickListener implements View.OnClickListener {
    public final WashAllFragment.OrderAdapter adapter;
    public final String text;

    public WashAllPayClickListener(WashAllFragment.OrderAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }
    @Override
    public void onClick(View v) {
        PayWindow helper = WashAllFragment.getPayHelper(this.adapter.fragment);
        if (helper == null) {
            if (!WashAllFragment.isLoading(this.adapter.fragment)) {
                WashAllFragment.setLoading(this.adapter.fragment, true);
                WashAllFragment.setPayHelper(this.adapter.fragment, new PayWindow(WashAllFragment.OrderAdapter.getContext(this.adapter), WashAllFragment.getListView(this.adapter.fragment), text, "", WashAllFragment.getListener(this.adapter.fragment)));
            }
        } else if (!WashAllFragment.getPayHelper(this.adapter.fragment).isShowing() && !WashAllFragment.isLoading(this.adapter.fragment)) {
                WashAllFragment.setLoading(this.adapter.fragment, true);
                WashAllFragment.setPayHelper(this.adapter.fragment, new PayWindow(WashAllFragment.OrderAdapter.getContext(this.adapter), WashAllFragment.getListView(this.adapter.fragment), text, "", WashAllFragment.getListener(this.adapter.fragment)));
        }
        // Runs after every tap, whether or not a window was built, asking the fragment to begin
        // refreshing.
        this.adapter.fragment.onBGARefreshLayoutBeginRefreshing(WashAllFragment.getRefreshLayout(this.adapter.fragment));
    }
}
