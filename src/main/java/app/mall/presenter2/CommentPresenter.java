/*
 * Requests the comments of one product and routes the reply through CommentCallback, which reaches
 * this presenter's view and loading view via the static accessors.
 */
package app.mall.presenter2;

import app.base.request.RequestHolder;
import app.net.callback2.LoadingView;
import app.core.module.shop.mall.listener.CommentListener;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.CommentDatas;

public class CommentPresenter extends RequestHolder<CommentListener> {

    public CommentPresenter(Object tag, LoadingView loadingView, CommentListener view) {
        super(tag, loadingView, view);
    }

    // accessors used by CommentCallback
    public static Object getView(CommentPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getMessageView(CommentPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(CommentPresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * The product id goes into the query string, so proId 8 gives a URL ending in "?proid=8". The
     * response is parsed as one CommentDatas object rather than an array.
     */
    public void loadComments(int proId) {
        newRequest()
                .url(ApiUrl.commendInfo()+"?proid="+proId)
                .responseType(ResponseObjectSet.class,CommentDatas.class)
                .build()
                .execute(new CommentCallback(this));
    }
}
