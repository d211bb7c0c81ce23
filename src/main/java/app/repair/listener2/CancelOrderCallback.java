/*
 * Result handler for a cancel-order request made from FixOrderFragment. On a successful reply it
 * shows the qxorder toast and restarts the fragment's list refresh. Token and error callbacks do
 * nothing.
 */
package app.repair.listener2;

import android.content.Context;
import android.widget.Toast;

import com.jallalix.me.R;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.me.module.repair.fragment.FixOrderFragment;

import app.net.request.DataCallback;

public class CancelOrderCallback extends DataCallback<BaseDatamall> {
    private final FixOrderFragment fragment;
    private final Context context;

    public CancelOrderCallback(FixOrderFragment fragment, Context context) {
        super();
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onSuccess(BaseDatamall t) {
        // A reply that arrives but reports failure is dropped with no message.
        if (t.isSuccess()) {
            Toast.makeText(context, context.getResources().getString(R.string.qxorder), Toast.LENGTH_SHORT).show();
            // Calls the fragment's pull-to-refresh handler by hand with lv, as if the user had
            // pulled, so the list is fetched again.
            fragment.onBGARefreshLayoutBeginRefreshing(fragment.lv);
        }
    }

    @Override
    public void onTokenInvalid() {}

    @Override
    public void onError(String message, Integer errorCode) {}
}
