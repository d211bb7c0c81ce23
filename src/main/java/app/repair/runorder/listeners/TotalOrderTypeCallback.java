package app.repair.runorder.listeners;

import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.SelectTypeData;
import com.jallalix.me.module.repair.runorder.TotalOrderFragment;
import com.jallalix.me.util.ToastUtils;

import app.net.request.DataCallback;

/**
 * Hands the received type data to the total order fragment.
 */
public class TotalOrderTypeCallback extends DataCallback<ResponseObjectSet<SelectTypeData>> {

    public final TotalOrderFragment fragment;

    public TotalOrderTypeCallback(TotalOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseObjectSet<SelectTypeData> data) {
        // The list goes straight to startPayment, so payment starts only after a successful
        // response.
        fragment.startPayment(data.getData());
    }

    @Override
    public void onTokenInvalid() {}

    @Override
    public void onError(String message, Integer code) {
        ToastUtils.showShortToast(message);
    }
}
