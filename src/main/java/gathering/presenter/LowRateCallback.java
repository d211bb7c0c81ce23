/*
 * Handles the reduced rate query response. On success it closes loading and hands the response's
 * LowRateInfo to the view; on failure it shows the server message, and an expired token goes to
 * the loading view's tokenInvalid.
 */
package gathering.presenter;

import app.net.callback2.BaseCallback;
import app.payment.callback.LowRateListener;

import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.LowRateInfo;

public class LowRateCallback extends BaseCallback<ResponseObject<LowRateInfo>> {
    public final LowRatePresenter presenter;

    public LowRateCallback(LowRatePresenter lowRatePresenter) {
        this.presenter = lowRatePresenter;
    }

    @Override
    public void onSuccess(ResponseObject<LowRateInfo> lowRateInfoResponseObject) {
        LowRatePresenter.getLoadingView(this.presenter).dismissLoading(null);
        ((LowRateListener)LowRatePresenter.getView(this.presenter)).onLowRateSuccess((lowRateInfoResponseObject.getData()));

    }

    @Override
    public void onError(String message, Integer code) {
        // The error code is ignored; only the message reaches the user.
        LowRatePresenter.getErrorView(this.presenter).dismissLoading(message);
    }

    @Override
    public void onTokenInvalid() {
        LowRatePresenter.getTokenView(this.presenter).tokenInvalid();
    }
}
