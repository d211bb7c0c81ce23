/*
 * Result handler for a request made for the mid-send fragment. On a response that reports success,
 * it shows the qxorder string and restarts the fragment's list through its begin-refreshing
 * handler.
 */
package app.repair.runorder.listeners;

import android.content.Context;
import android.widget.Toast;

import com.jallalix.me.R;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.me.module.repair.runorder.MidSendFragment;

import app.net.request.DataCallback;

/**
 * Shows the qxorder message and refreshes the mid-send run order list when the request succeeds.
 */
public class MidSendCancelCallback extends DataCallback<BaseDatamall> {

    public final MidSendFragment fragment;
    public final Context context;

    public MidSendCancelCallback(MidSendFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onSuccess(BaseDatamall data) {
        // A response whose isSuccess is false is ignored, with no toast and no refresh.
        if (data.isSuccess()) {
            Toast.makeText(context, context.getResources().getString(R.string.qxorder), Toast.LENGTH_SHORT).show();
            // The fragment's own layout is passed to its own handler, so the reload takes the same
            // path as a pull to refresh.
            fragment.onBGARefreshLayoutBeginRefreshing(MidSendFragment.getRefreshLayout(fragment));
        }
    }

    /**
     * Token expiry and errors are both swallowed, so a failed request shows nothing.
     */
    @Override
    public void onTokenInvalid() {}

    @Override
    public void onError(String message, Integer code) {}
}
