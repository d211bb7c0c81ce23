/*
 * Delivers the single record fetched by BranTailPresenter.loadBranTail to the view, and sends
 * error messages and token expiry to the presenter's loadingView.
 */
package app.presenter.shop;

import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.pairmodel.BranTail;

import app.net.request.DataCallback;

public class BranTailCallback extends DataCallback<ResponseObjectSet<BranTail>> {

    public final BranTailPresenter presenter;

    public BranTailCallback(BranTailPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(ResponseObjectSet<BranTail> data) {
        // This cast throws ClassCastException unless the presenter's view is a
        // data.callback.BranTailCallback.
        data.callback.BranTailCallback callback = (data.callback.BranTailCallback) BranTailPresenter.getView(presenter);
        // Passes the unwrapped payload from getData, not the response wrapper.
        callback.branTail(data.getData());
    }

    @Override
    public void onError(String message, Integer code) {
        // Only the message is used and the code argument is dropped. No loading indicator is
        // closed, because none was opened.
        BranTailPresenter.getMessageView(presenter).showMessage(message);
    }

    @Override
    public void onTokenInvalid() {
        BranTailPresenter.getTokenView(presenter).tokenInvalid();
    }

}
