/*
 * Takes the book list reply from BookInfoPresenter.loadBookInfo and hands the data list unchanged
 * to the view's BookData; an error message or token expiry goes to the loading view instead.
 */
package app.mall.presenter2;

import app.net.request.DataCallback;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.mall.BookInfo;

public class BookInfoCallback extends DataCallback<ResponseArraySet<BookInfo>> {
    public final BookInfoPresenter presenter;

    public BookInfoCallback(BookInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseArraySet<BookInfo> responseArraySet) {
        presenter.view.BookData(responseArraySet.getData());
    }

    @Override
    public void onError(String errorMessage, Integer errorCode) {
        presenter.loadingView.showMessage(errorMessage);
    }

    @Override
    public void onTokenInvalid() {
        presenter.loadingView.tokenInvalid();
    }
}
