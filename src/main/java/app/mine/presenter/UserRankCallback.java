/*
 * Handles the reply to UserLevelPresenter.loadUserRank. It uses the presenter's loadingView
 * through several accessors and reports success through the same onGetUserLevelSuccess that
 * UserLevelCallback uses, so the view gets both replies through that one method.
 */
package app.mine.presenter;

import app.net.callback2.BaseCallback;

import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.UserLevelInfo;

public class UserRankCallback extends BaseCallback<ResponseObject<UserLevelInfo>> {

    private UserLevelPresenter presenter;

    public UserRankCallback(UserLevelPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(ResponseObject<UserLevelInfo> info) {
        // getDismissView, getRankLoadingView and getTokenView all return the same loadingView, so
        // this closes the indicator loadUserRank opened.
        presenter.getDismissView().dismissLoading(null);
        presenter.getView().onGetUserLevelSuccess(info.getData());
    }

    @Override
    public void onError(String desc, Integer erroCode) {
        // The error text is shown as the indicator is dismissed.
        presenter.getRankLoadingView().dismissLoading(desc);
    }

    @Override
    public void onTokenInvalid() {
        presenter.getTokenView().tokenInvalid();
    }
}
