/*
 * Delivers the user info fetched by UserInfoPresenter.loadUserInfo to a UserDataCallback view.
 * Errors and token expiry go to the presenter's loadingView.
 */
package app.presenter.shop;

import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.pairmodel.UserInfoDatas;

import data.callback.UserDataCallback;
import app.net.request.DataCallback;

public class UserInfoCallback extends DataCallback<ResponseObjectSet<UserInfoDatas>> {

    public final UserInfoPresenter presenter;

    public UserInfoCallback(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(ResponseObjectSet<UserInfoDatas> data) {
        // This cast throws ClassCastException unless the presenter's view is a UserDataCallback.
        UserDataCallback callback = (UserDataCallback) UserInfoPresenter.getView(presenter);
        // Only the unwrapped UserInfoDatas reaches the view. No loading indicator is closed,
        // because loadUserInfo opens none.
        callback.userData(data.getData());
    }

    @Override
    public void onError(String message, Integer code) {
        // The numeric code is dropped; only the message text is shown.
        UserInfoPresenter.getMessageView(presenter).showMessage(message);
    }

    @Override
    public void onTokenInvalid() {
        UserInfoPresenter.getTokenView(presenter).tokenInvalid();
    }

}
