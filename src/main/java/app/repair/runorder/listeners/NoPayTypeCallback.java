package app.repair.runorder.listeners;

import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.SelectTypeData;
import com.jallalix.me.module.repair.runorder.NoPayFragment;
import com.jallalix.me.util.ToastUtils;

import app.net.request.DataCallback;

/**
 * Hands the received type data to the no-payment fragment.
 */
public class NoPayTypeCallback extends DataCallback<ResponseObjectSet<SelectTypeData>> {

    public final NoPayFragment fragment;

    public NoPayTypeCallback(NoPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseObjectSet<SelectTypeData> data) {
        // The list is passed on as received; handlePayData runs only on success.
        fragment.handlePayData(data.getData());
    }

    @Override
    public void onTokenInvalid() {}

    @Override
    public void onError(String message, Integer code) {
        ToastUtils.showShortToast(message);
    }
}
