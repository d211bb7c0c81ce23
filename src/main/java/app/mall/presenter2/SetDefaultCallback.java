/*
 * Reports the reply to a set-default-address request from SetDefaultPresenter. The response
 * message goes to the DeListener view, and error text or token expiry go to the loading view.
 */
package app.mall.presenter2;

import app.net.request.DataCallback;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import app.core.module.shop.mall.listener.DeListener;

public class SetDefaultCallback extends DataCallback<BaseDatamall> {

    public final SetDefaultPresenter presenter;

    public SetDefaultCallback(SetDefaultPresenter presenter) {
        this.presenter = presenter;
    }


    /**
     * The view receives only the response message, through deData.
     */
    @Override
    public void onSuccess(BaseDatamall response) {
        ((DeListener) SetDefaultPresenter.getView(presenter)).deData(response.getMessage());
    }

    @Override
    public void onError(String msg, Integer requestCode) {
        SetDefaultPresenter.getMessageView(presenter).showMessage(msg);
    }

    @Override
    public void onTokenInvalid() {
        SetDefaultPresenter.getTokenView(presenter).tokenInvalid();
    }
}
