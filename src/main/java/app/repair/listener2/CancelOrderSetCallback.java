/*
 * Same flow as the single-object cancel callback, for replies wrapped in ResponseObjectSet. A
 * successful reply shows the qxorder toast and retriggers the fragment's refresh on lv; the other
 * callbacks are empty.
 */
package app.repair.listener2;

import android.widget.Toast;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseFragment;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.module.repair.fragment.FixOrderFragment;

import app.net.request.DataCallback;

public class CancelOrderSetCallback extends DataCallback<ResponseObjectSet<BaseDatamall>> {
    private final FixOrderFragment fragment;

    public CancelOrderSetCallback(FixOrderFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseObjectSet<BaseDatamall> t) {
        if (t.isSuccess()) {
            // The cast to BaseFragment is only used to reach the context field, which serves both
            // as the toast's context and as the source of the string.
            Toast.makeText(((BaseFragment) fragment).context, ((BaseFragment) fragment).context.getResources().getString(R.string.qxorder), Toast.LENGTH_SHORT).show();
            fragment.onBGARefreshLayoutBeginRefreshing(fragment.lv);
        }
    }

    /**
     * An invalid token or an error leaves the list as it is and shows nothing.
     */
    @Override
    public void onTokenInvalid() {}

    @Override
    public void onError(String message, Integer errorCode) {}
}
