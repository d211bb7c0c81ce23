/*
 * Routes the outcome of the address-list request started by AddressListPresenter. Data goes to the
 * presenter's view, while error text and token expiry go to its loading view, reached through the
 * presenter's static accessors.
 */
package app.mall.presenter2;

import app.net.request.DataCallback;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.mall.UserRessDatas;
import app.core.module.shop.mall.listener.RessDataListener;

/**
 * Delivers the current user's address list to a RessDataListener, or the error message to the
 * loading view.
 */
public class AddressCallback extends DataCallback<ResponseArraySet<UserRessDatas>> {
    /**
     * Kept so that each outcome can find the presenter's view and loading view when the response
     * arrives.
     */
    public final AddressListPresenter presenter;
    public AddressCallback(AddressListPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(ResponseArraySet<UserRessDatas> response) {
        ((RessDataListener) AddressListPresenter.getView(presenter)).ressData(response.getData());
    }

    @Override
    public void onError(String msg, Integer requestCode) {
        AddressListPresenter.getMessageView(presenter).showMessage(msg);
    }

    @Override
    public void onTokenInvalid() {
        AddressListPresenter.getTokenView(presenter).tokenInvalid();
    }
}
