/*
 * Receives the order detail reply that OrderTailPresenter starts and passes its PairOrderTail
 * payload to that presenter's view through taildata. An error is shown as a message and token
 * expiry is forwarded to the loading view.
 */
package app.presenter.shop;

import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.pairmodel.PairOrderTail;
import app.net.request.DataCallback;

public class TailDataObserver extends DataCallback<ResponseObjectSet<PairOrderTail>> {



    private final OrderTailPresenter presenter;

    public TailDataObserver(OrderTailPresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(ResponseObjectSet<PairOrderTail> pairOrderTail) {

        presenter.getView().taildata(pairOrderTail.getData());

    }

    @Override
    public void onError(String message, Integer code) {

        presenter.getLoadingView().showMessage(message);

    }

    @Override
    public void onTokenInvalid() {

        presenter.getLoadingView().tokenInvalid();

    }
}
