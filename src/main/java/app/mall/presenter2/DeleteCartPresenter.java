/*
 * Deletes the cart entries named by a caller-supplied id list and routes the reply through
 * DeleteCartCallback to this presenter's view or loading view.
 */
package app.mall.presenter2;

import app.base.request.RequestHolder;
import app.net.callback2.LoadingView;
import app.core.module.shop.mall.listener.DeleteCtListener;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;

public class DeleteCartPresenter extends RequestHolder<DeleteCtListener> {

    public DeleteCartPresenter(Object tag, LoadingView loadingView, DeleteCtListener view) {
        super(tag, loadingView, view);
    }

    // accessors used by DeleteCartCallback
    public static Object getView(DeleteCartPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getMessageView(DeleteCartPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(DeleteCartPresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * idList is appended to the query string exactly as given, and no user id is added. The caller
     * must therefore supply it already in the form the server expects.
     */
    public void deleteCart(String idList) {
        newRequest()
                .url(ApiUrl.deletect() + "?idList=" + idList)
                .responseType(BaseDatamall.class)
                .build()
                .execute(new DeleteCartCallback(this));
    }
}
