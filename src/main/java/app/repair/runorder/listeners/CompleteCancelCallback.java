/*
 * Result handler for a request made for the completed-order fragment. When the response reports
 * success, it shows the qxorder string and then hands a refresh to the fragment's own
 * begin-refreshing handler.
 */
package app.repair.runorder.listeners;

import android.content.Context;
import android.widget.Toast;

import com.jallalix.me.R;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.me.module.repair.runorder.CompleFragment;

import app.net.request.DataCallback;

/**
 * Shows the qxorder message and refreshes the completed run order list when the request succeeds.
 */
public class CompleteCancelCallback extends DataCallback<BaseDatamall> {

    public final CompleFragment fragment;
    public final Context context;

    public CompleteCancelCallback(CompleFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onSuccess(BaseDatamall data) {
        // A delivered response whose isSuccess is false falls through silently, with no message
        // and no refresh.
        if (data.isSuccess()) {
            Toast.makeText(context, context.getResources().getString(R.string.qxorder), Toast.LENGTH_SHORT).show();
            // The fragment's refresh layout is passed back into its own handler, so the reload
            // follows the same path as a user pull.
            fragment.onBGARefreshLayoutBeginRefreshing(CompleFragment.getRefreshLayout(fragment));
        }
    }

    /**
     * Neither token expiry nor an error produces a message or a refresh here.
     */
    @Override
    public void onTokenInvalid() {}

    @Override
    public void onError(String message, Integer code) {}
}
