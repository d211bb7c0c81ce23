/*
 * Requests the column list with no parameters and hands the reply to ColumnsCallback. The callback
 * uses the static accessors here to reach the ColumnsListener view and the loading view.
 */
package app.mall.presenter2;

import app.base.request.RequestHolder;
import app.net.callback2.LoadingView;
import app.core.module.shop.mall.listener.ColumnsListener;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.pairmodel.ColumnsDatas;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;

public class ColumnsPresenter extends RequestHolder<ColumnsListener> {

    public ColumnsPresenter(Object tag, LoadingView loadingView, ColumnsListener view) {
        super(tag, loadingView, view);
    }

    // accessors used by ColumnsCallback
    public static Object getView(ColumnsPresenter presenter) {
        return presenter.view;
    }

    /**
     * Messages and token expiry both go to the same loading view, so getMessageView and getTokenView
     * return one object.
     */
    public static LoadingView getMessageView(ColumnsPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(ColumnsPresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * The request takes no input: an empty ApiParams is passed and no user id is read, so this
     * call does not depend on login state. The response is typed as a ResponseArraySet of
     * ColumnsDatas, which ColumnsCallback unwraps with getData.
     */
    public void loadColumns() {
        ApiParams params = new ApiParams();
        newRequest()
                .url(ApiUrl.columShow())
                .params(new ApiParams())
                .responseType(ResponseArraySet.class,ColumnsDatas.class)
                .headers(new HttpHeader().with("post", "post"))
                .build()
                .execute(new ColumnsCallback(this));
    }
}
