/*
 * Receives a ResponseObjectSet of SelectTypeData for WashPayFragment and passes its data to the
 * fragment's startPay; an error message is shown as a short toast.
 */
package repair.wash.listener;

import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.SelectTypeData;
import com.jallalix.me.module.repair.washorder.WashPayFragment;
import com.jallalix.me.util.ToastUtils;

import app.net.request.DataCallback;

/**
 * Describe: 待付款界面支付类型回调</p>
 */
public class WashPayTypeCallback extends DataCallback<ResponseObjectSet<SelectTypeData>> {
    public final WashPayFragment fragment;

    public WashPayTypeCallback(WashPayFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(ResponseObjectSet<SelectTypeData> rst) {
        fragment.startPay(rst.getData());
    }
    /**
     * Token expiry is ignored: no payment starts and nothing is shown.
     */
    @Override
    public void onTokenInvalid() {

    }
    @Override
    public void onError(String message, Integer code) {
        // Only the message is used; the numeric code is discarded.
        ToastUtils.showShortToast(message);
    }
}
