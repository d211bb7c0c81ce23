/*
 * Receives a BaseDatamall reply for WashAllFragment. When isSuccess() is true, it shows the
 * qxorder string as a short toast and asks the fragment to begin refreshing through its refresh
 * layout. The token-invalid and error callbacks do nothing.
 */
package repair.wash.listener;

import android.content.Context;
import android.widget.Toast;

import com.jallalix.me.R;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.me.module.repair.washorder.WashAllFragment;

import app.net.request.DataCallback;

/**
 * Describe: 全部界面取消订单回调</p>
 */
public class WashAllCancelCallback extends DataCallback<BaseDatamall> {
    public final WashAllFragment fragment;
    public final Context context;

    public WashAllCancelCallback(WashAllFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }
    @Override
    public void onSuccess(BaseDatamall baseData) {
        // A reply whose isSuccess() is false is dropped silently, so the list stays as it was and
        // no toast appears.
        if (baseData.isSuccess()) {
            Toast.makeText(context, context.getResources().getString(R.string.qxorder), Toast.LENGTH_SHORT).show();
            fragment.onBGARefreshLayoutBeginRefreshing(WashAllFragment.getRefreshLayout(fragment));
        }
    }

    @Override
    public void onTokenInvalid() {
    }

    @Override
    public void onError(String message, Integer code) {
    }
}
