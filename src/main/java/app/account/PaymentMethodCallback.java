/*
 * Receives the payment-method list requested by PaymentMethodPresenter. It holds that presenter
 * and reads its view and loading view on each event, so both getters must return non-null objects
 * by the time a response arrives.
 */
package app.account;

import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.PaymentMethodInfo;

import java.util.List;

import app.net.callback2.BaseCallback;
import app.callback.PaymentListListener;

public class PaymentMethodCallback extends BaseCallback<ResponseArray<PaymentMethodInfo>> {
    private final PaymentMethodPresenter presenter;

    public PaymentMethodCallback(PaymentMethodPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The list goes to the view unchanged. loadPaymentMethods shows no loading, so errors only
     * show the message without dismissing anything.
     */
    @Override
    public void onSuccess(ResponseArray<PaymentMethodInfo> responseArray) {
        PaymentListListener listener = presenter.getView();
        List<PaymentMethodInfo> list = responseArray.getData();
        listener.resultPaymentList(list);
    }

    @Override
    public void onError(String msg, Integer num) {
        presenter.getLoadingView().showMessage(msg);
    }

    @Override
    public void onTokenInvalid() {
        // Token invalidation goes to the loading view, not to the listener.
        presenter.getLoadingView().tokenInvalid();
    }
}
