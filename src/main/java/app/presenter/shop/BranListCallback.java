/*
 * Delivers the list loaded by BranListPresenter.loadBranList to the view. On failure it shows the
 * error message, and on token expiry it reports through the presenter's loadingView.
 */
package app.presenter.shop;

import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.pairmodel.BranLists;

import app.net.request.DataCallback;

public class BranListCallback extends DataCallback<ResponseArraySet<BranLists>> {

    public final BranListPresenter presenter;

    public BranListCallback(BranListPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(ResponseArraySet<BranLists> data) {
        // This cast throws ClassCastException unless the presenter's view is a
        // data.callback.BranListCallback.
        data.callback.BranListCallback callback = (data.callback.BranListCallback) BranListPresenter.getView(presenter);
        // No loading indicator is dismissed here, matching loadBranList, which shows none.
        callback.branList(data.getData());
    }

    @Override
    public void onError(String message, Integer code) {
        // The error code is ignored; only the message text is shown.
        BranListPresenter.getMessageView(presenter).showMessage(message);
    }

    @Override
    public void onTokenInvalid() {
        BranListPresenter.getTokenView(presenter).tokenInvalid();
    }

}
