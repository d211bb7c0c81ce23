/*
 * Starts the address-list request for the logged-in user and hands the response to an
 * AddressCallback, which reads this presenter's view and loading view back through the static
 * accessors below.
 */
package app.mall.presenter2;

import app.base.request.RequestHolder;
import app.net.callback2.LoadingView;
import app.core.module.shop.mall.listener.RessDataListener;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.mall.UserRessDatas;

public class AddressListPresenter extends RequestHolder<RessDataListener> {
    public AddressListPresenter(Object tag, LoadingView loadingView, RessDataListener view) {
        super(tag, loadingView, view);
    }

    // accessors used by AddressCallback
    public static Object getView(AddressListPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getMessageView(AddressListPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(AddressListPresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * Puts the user id in the query string, so for id 42 the URL ends in "?userid=42".
     * getLoginInfo is dereferenced without a check, so login info must already be set.
     */
    public void loadAddresses(){
        newRequest()
                .url(ApiUrl.mangeAddress() +"?userid="+ App.getInstance().getLoginInfo().getId())
                .responseType(ResponseArraySet.class,UserRessDatas.class)
                .build()
                .execute(new AddressCallback(this));
    }
}
