/*
 * Requests the specification list of one product and routes the reply through SpecifCallback,
 * which reaches this presenter's view and loading view via the static accessors.
 */
package app.mall.presenter2;

import app.base.request.RequestHolder;
import app.net.callback2.LoadingView;
import app.core.module.shop.mall.listener.SpecifListener;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.mall.SpecifDatas;

public class SpecifPresenter extends RequestHolder<SpecifListener> {

    public SpecifPresenter(Object tag, LoadingView loadingView, SpecifListener view) {
        super(tag, loadingView, view);
    }

    // accessors used by SpecifCallback
    public static Object getView(SpecifPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getMessageView(SpecifPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(SpecifPresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * The id is sent under the key "proId", so proId 8 gives "?proId=8". The reply is parsed as an
     * array of SpecifDatas, which SpecifCallback unwraps with getData.
     */
    public void loadSpecifs(int proId) {
        newRequest()
                .url(ApiUrl.specifList()+"?proId="+proId)
                .responseType(ResponseArraySet.class,SpecifDatas.class)
                .build()
                .execute(new SpecifCallback(this));
    }
}
