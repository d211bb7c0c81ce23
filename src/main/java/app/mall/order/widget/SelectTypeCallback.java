package app.mall.order.widget;

import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.SelectTypeData;
import com.jallalix.me.util.ToastUtils;

import app.net.request.DataCallback;

/**
 * Hands the server's pay-type response to the dialog, which starts the chosen payment. An error
 * is shown as a toast; token expiry does nothing.
 */
public class SelectTypeCallback extends DataCallback<ResponseObjectSet<SelectTypeData>> {

    public final PayDialog dialog;

    public SelectTypeCallback(PayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(ResponseObjectSet<SelectTypeData> data) {
        // launchPayment does nothing when the inner data is null.
        dialog.launchPayment(data.getData());
    }

    @Override
    public void onError(String message, Integer status) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void onTokenInvalid() {

    }
}
