/*
 * Receives the lantern top-image list for BtnLanternPresenter. Success passes the list data to the
 * BtnLantListener. An error message or an invalid token goes to the presenter's loading view, and
 * no path dismisses a loading indicator.
 */
package app.mall.presenter2;

import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.mall.BtnLantDatas;

import app.core.module.shop.mall.listener.BtnLantListener;
import app.net.request.DataCallback;

/**
 * 点亮的顶部图片
 */

public class BtnLanternCallback extends DataCallback<ResponseArraySet<BtnLantDatas>> {
    /**
     * Callback for the lantern top-image list. Messages and token expiry go to the presenter's
     * loading view.
     */
    public final BtnLanternPresenter presenter;

    /**
     * Keeps the presenter so each reply can find the listener and loading view through its static
     * getters.
     */
    public BtnLanternCallback(BtnLanternPresenter presenter) {
        super();
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(ResponseArraySet<BtnLantDatas> btnLantDatasResponseArraySet) {
        ((BtnLantListener) BtnLanternPresenter.getView(presenter)).btnLantData(btnLantDatasResponseArraySet.getData());
    }

    @Override
    public void onError(String Message, Integer httpCode) {
        BtnLanternPresenter.getLoadingView(presenter).showMessage(Message);
    }

    @Override
    public void onTokenInvalid() {
        BtnLanternPresenter.getLoadingView(presenter).tokenInvalid();
    }
}
