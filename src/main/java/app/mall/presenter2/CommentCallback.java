/*
 * Delivers the comment data from a CommentPresenter request to the CommentListener view through
 * CommendData, and sends error text or token expiry to the presenter's loading view.
 */
package app.mall.presenter2;

import app.net.request.DataCallback;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.CommentDatas;
import app.core.module.shop.mall.listener.CommentListener;

public class CommentCallback extends DataCallback<ResponseObjectSet<CommentDatas>> {

    public final CommentPresenter presenter;

    public CommentCallback(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Passes only getData of the single-object response, so the response message does not reach
     * the view.
     */
    @Override
    public void onSuccess(ResponseObjectSet<CommentDatas> response) {
        ((CommentListener) CommentPresenter.getView(presenter)).CommendData(response.getData());

    }

    @Override
    public void onError(String msg, Integer requestCode) {
        CommentPresenter.getMessageView(presenter).showMessage(msg);

    }

    @Override
    public void onTokenInvalid() {
        CommentPresenter.getTokenView(presenter).tokenInvalid();

    }
}
