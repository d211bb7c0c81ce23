/*
 * Ends the loading state that WheelPresenter.loadWheels shows. On success it passes the area data
 * to the WheelListener view and then dismisses loading; on failure it shows the error and
 * dismisses loading with that same text.
 */
package app.mall.presenter2;

import app.net.request.DataCallback;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.mall.WheelDatas;
import app.core.module.shop.mall.listener.WheelListener;

public class WheelCallback extends DataCallback<ResponseArraySet<WheelDatas>> {
    public final WheelPresenter presenter;

    public WheelCallback(WheelPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(ResponseArraySet<WheelDatas> response) {
        ((WheelListener) WheelPresenter.getView(presenter)).wheelData(response.getData());
        // Loading is dismissed only after the view has the data, with an empty string as the
        // message on success.
        WheelPresenter.getMessageView(presenter).dismissLoading("");
    }

    @Override
    public void onError(String msg, Integer requestCode) {
        WheelPresenter.getErrorView(presenter).showMessage(msg);
        WheelPresenter.getLoadingView(presenter).dismissLoading(msg);
    }

    @Override
    public void onTokenInvalid() {
        WheelPresenter.getTokenView(presenter).tokenInvalid();
    }

}
