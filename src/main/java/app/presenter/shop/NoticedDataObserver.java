/*
 * Receives the notice list request started by NoticedDataPresenter and passes the NoticedDatas
 * list to that presenter's view. An error is shown as a message and token expiry is forwarded to
 * the loading view.
 */
package app.presenter.shop;

import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.pairmodel.NoticedDatas;
import app.net.request.DataCallback;

public class NoticedDataObserver extends DataCallback<ResponseArraySet<NoticedDatas>> {



    private final NoticedDataPresenter presenter;

    public NoticedDataObserver(NoticedDataPresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(ResponseArraySet<NoticedDatas> noticedDatas) {

        // There is no loading state to clear, since the request was started without one.
        presenter.getView().noticedData(noticedDatas.getData());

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
