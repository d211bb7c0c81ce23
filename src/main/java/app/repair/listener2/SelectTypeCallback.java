package app.repair.listener2;

import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.SelectTypeData;
import com.jallalix.me.module.repair.fragment.FootOrderFragment;
import com.jallalix.me.util.ToastUtils;

import app.net.request.DataCallback;

/**
 * 动态获取申请交易信息
 */
public class SelectTypeCallback extends DataCallback<ResponseObjectSet<SelectTypeData>> {
    /**
     * On success the response data goes to SelectType. An error is shown as a toast; token-invalid
     * does nothing.
     */
    private final FootOrderFragment fragment;

    public SelectTypeCallback(FootOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTokenInvalid() {

    }

    @Override
    public void onSuccess(ResponseObjectSet<SelectTypeData> mdata) {
        this.fragment.SelectType(mdata.getData());
    }

    @Override
    public void onError(String errCode, Integer code) {
        ToastUtils.showShortToast(errCode);
    }
}
