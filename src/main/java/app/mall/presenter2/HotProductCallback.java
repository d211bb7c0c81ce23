/*
 * Delivers the hot-product list from HotProductPresenter's request to the HotMdListener. An error
 * is shown as a message and an invalid token is reported, both through the presenter's loading
 * view; nothing here shows or dismisses loading.
 */
package app.mall.presenter2;

import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.mall.HotMdDatas;

import app.core.module.shop.mall.listener.HotMdListener;
import app.net.request.DataCallback;

/**
 * 热门产品
 */

public class HotProductCallback extends DataCallback<ResponseArraySet<HotMdDatas>> {
    /**
     * Set once; gives the callback its listener and loading view.
     */
    public final HotProductPresenter presenter;

    public HotProductCallback(HotProductPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseArraySet<HotMdDatas> hotMdDatasResponseArraySet) {
        ((HotMdListener) HotProductPresenter.getView(presenter)).hotMdData(hotMdDatasResponseArraySet.getData());
    }

    @Override
    public void onError(String Message, Integer httpCode) {
        HotProductPresenter.getLoadingView(presenter).showMessage(Message);
    }

    @Override
    public void onTokenInvalid() {
        HotProductPresenter.getLoadingView(presenter).tokenInvalid();
    }
}
