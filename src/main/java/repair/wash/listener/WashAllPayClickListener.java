package repair.wash.listener;

import android.view.View;

import app.listener.PayWindow;

import com.jallalix.me.module.repair.washorder.WashAllFragment;

/**
 * Describe: 全部界面支付事件</p>
 */
public class WashAllPayClickListener implements View.OnClickListener {
    public final WashAllFragment.OrderAdapter listener;
    public final String text;

    public WashAllPayClickListener(WashAllFragment.OrderAdapter listener, String text) {
        this.listener = listener;
        this.text = text;
    }
    @Override
    public void onClick(View v) {
        // A new PayWindow is created only when none exists or the current one is hidden, and no
        // payment is pending.
        PayWindow helper = WashAllFragment.getPayHelper(this.listener.fragment);
        if (helper == null) {
            if (!WashAllFragment.isLoading(this.listener.fragment)) {
                // The loading flag blocks a second window from repeated taps.
                // WashAllTaskListener.onDismiss clears it.
                WashAllFragment.setLoading(this.listener.fragment, true);
                WashAllFragment.setPayHelper(this.listener.fragment, new PayWindow(WashAllFragment.OrderAdapter.getContext(this.listener), WashAllFragment.getListView(this.listener.fragment), text, "", WashAllFragment.getListener(this.listener.fragment)));
            }
        } else if (!WashAllFragment.getPayHelper(this.listener.fragment).isShowing() && !WashAllFragment.isLoading(this.listener.fragment)) {
                WashAllFragment.setLoading(this.listener.fragment, true);
                WashAllFragment.setPayHelper(this.listener.fragment, new PayWindow(WashAllFragment.OrderAdapter.getContext(this.listener), WashAllFragment.getListView(this.listener.fragment), text, "", WashAllFragment.getListener(this.listener.fragment)));
        }
        // The refresh runs on every click, even when no window is created.
        this.listener.fragment.onBGARefreshLayoutBeginRefreshing(WashAllFragment.getRefreshLayout(this.listener.fragment));
    }
}
