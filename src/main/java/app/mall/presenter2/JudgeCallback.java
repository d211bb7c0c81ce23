/*
 * Handles the reply to a review submission from JudgePresenter. On success only the reply's
 * message text reaches the JudgeListener, not a data object. Errors and an invalid token go to the
 * presenter's loading view.
 */
package app.mall.presenter2;

import com.jallalix.me.model.common.mallcommon.BaseDatamall;

import app.core.module.shop.mall.listener.JudgeListener;
import app.net.request.DataCallback;

/**
 * 提交评价
 */

public class JudgeCallback extends DataCallback<BaseDatamall> {
    /**
     * Callback for submitting a review. Messages and token expiry go to the presenter's loading
     * view.
     */
    public final JudgePresenter presenter;

    /**
     * Binds the callback to the presenter whose listener receives the result.
     */
    public JudgeCallback(JudgePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseDatamall baseDatamall) {
        ((JudgeListener) JudgePresenter.getView(presenter)).judgeData(baseDatamall.getMessage());
    }

    @Override
    public void onError(String Message, Integer httpCode) {
        JudgePresenter.getLoadingView(presenter).showMessage(Message);
    }

    @Override
    public void onTokenInvalid() {
        JudgePresenter.getLoadingView(presenter).tokenInvalid();
    }
}
