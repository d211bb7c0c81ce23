package repair.wash.listener;

import android.view.View;

import app.listener.PayWindow;

import com.jallalix.me.module.repair.washorder.WashPayFragment;

/**
 * Describe: 待付款界面支付事件</p>
 */
public class WashPayClickListener implements View.OnClickListener {
    public final WashPayFragment.OrderAdapter listener;
    public final String text;

    public WashPayClickListener(WashPayFragment.OrderAdapter listener, String text) {
        this.listener = listener;
        this.text = text;
    }
    @Override
    public void onClick(View v) {
        // A new PayWindow is created only when none exists or the current one is hidden, and
        // hasLoaded is false.
        PayWindow helper = WashPayFragment.getPageHelper(this.listener.fragment);
        if (helper == null) {
            if (!WashPayFragment.getHasLoaded(this.listener.fragment)) {
                // The hasLoaded flag blocks a second window from repeated taps.
                // WashPayTaskListener.onDismiss clears it.
                WashPayFragment.setHasLoaded(this.listener.fragment, true);
                WashPayFragment.setPageHelper(this.listener.fragment, new PayWindow(WashPayFragment.OrderAdapter.getContext(this.listener), WashPayFragment.getListView(this.listener.fragment), text, "", WashPayFragment.getPageHelperCallback(this.listener.fragment)));
            }
        } else if (!WashPayFragment.getPageHelper(this.listener.fragment).isShowing() && !WashPayFragment.getHasLoaded(this.listener.fragment)) {
                WashPayFragment.setHasLoaded(this.listener.fragment, true);
                WashPayFragment.setPageHelper(this.listener.fragment, new PayWindow(WashPayFragment.OrderAdapter.getContext(this.listener), WashPayFragment.getListView(this.listener.fragment), text, "", WashPayFragment.getPageHelperCallback(this.listener.fragment)));
        }
        // The refresh runs on every click, even when no window is created.
        this.listener.fragment.onBGARefreshLayoutBeginRefreshing(WashPayFragment.getRefreshLayout(this.listener.fragment));
    }
}
