/*
 * Network callback for a cart request that shows the server's message in a short toast when the
 * request succeeds. The error and invalid-token callbacks have empty bodies, so nothing is shown
 * in those cases.
 */
package app.shop;

import android.widget.Toast;

import app.net.request.DataCallback;

import com.jallalix.me.model.common.mallcommon.BaseDatamall;

public class MessageCallback extends DataCallback<BaseDatamall> {
    public final ExpandableCartAdapter cartAdapter;

    public MessageCallback(ExpandableCartAdapter cartAdapter) {
        this.cartAdapter = cartAdapter;
    }

    /**
     * With this body empty, a failed request gives the user no message.
     */
    @Override
    public void onError(String message, Integer requestId) {

    }

    /**
     * The message comes from the BaseDatamall response body, as the server sends it.
     */
    @Override
    public void onSuccess(BaseDatamall baseDatamall) {
        // The context comes from ExpandableCartAdapter.getContext().
        Toast.makeText(cartAdapter.getContext(), baseDatamall.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTokenInvalid() {

    }
}
