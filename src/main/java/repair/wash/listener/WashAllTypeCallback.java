/*
 * Receives a ResponseObjectSet of SelectTypeData for WashAllFragment and passes its data straight
 * to the fragment's startPay; on an error it shows the message as a short toast.
 */
package repair.wash.listener;

import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.SelectTypeData;
import com.jallalix.me.module.repair.washorder.WashAllFragment;
import com.jallalix.me.util.ToastUtils;

import app.net.request.DataCallback;

/**
 * Describe: 全部界面支付类型回调</p>
 */
public class WashAllTypeCallback extends DataCallback<ResponseObjectSet<SelectTypeData>> {
    public final WashAllFragment fragment;

    public WashAllTypeCallback(WashAllFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(ResponseObjectSet<SelectTypeData> rst) {
        fragment.startPay(rst.getData());
    }
    /**
     * Left empty: token expiry starts no payment and shows nothing.
     */
    @Override
    public void onTokenInvalid() {

    }
    @Override
    public void onError(String message, Integer code) {
        // The message is shown as-is; the code argument is not used.
        ToastUtils.showShortToast(message);
    }
}
