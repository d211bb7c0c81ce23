/*
 * Marks one address as the logged-in user's default and routes the reply through
 * SetDefaultCallback to this presenter's view or loading view.
 */
package app.mall.presenter2;

import app.base.request.RequestHolder;
import app.net.callback2.LoadingView;
import app.core.module.shop.mall.listener.DeListener;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;

public class SetDefaultPresenter extends RequestHolder<DeListener> {
    public SetDefaultPresenter(Object tag, LoadingView loadingView, DeListener view) {
        super(tag, loadingView, view);
    }

    // accessors used by SetDefaultCallback
    public static Object getView(SetDefaultPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getMessageView(SetDefaultPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(SetDefaultPresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * Address 7 for user 42 gives a URL ending in "?id=7&userid=42", with the two keys in the
     * reverse order of DeleteAddressPresenter's. Login info is read without a check, so it must
     * already be set.
     */
    public void setDefault(int id){
        newRequest()
                .url(ApiUrl.setdefault()+"?id="+id+"&userid="+App.getInstance().getLoginInfo().getId())
                .responseType(BaseDatamall.class)
                .build()
                .execute(new SetDefaultCallback(this));
    }
}
