/*
 * Passes the message text of a collect-detail reply from CollectDetailPresenter to the
 * DetailCectListener view, and sends error text or token expiry to the loading view.
 */
package app.mall.presenter2;

import app.net.request.DataCallback;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import app.core.module.shop.mall.listener.DetailCectListener;

public class CollectDetailCallback extends DataCallback<BaseDatamall> {

    public final CollectDetailPresenter presenter;

    public CollectDetailCallback(CollectDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Only the message of the BaseDatamall response is forwarded to the view.
     */
    @Override
    public void onSuccess(BaseDatamall response) {
        ((DetailCectListener) CollectDetailPresenter.getView(presenter)).detailCect(response.getMessage());
    }

    @Override
    public void onError(String msg, Integer requestCode) {
        CollectDetailPresenter.getMessageView(presenter).showMessage(msg);

    }

    @Override
    public void onTokenInvalid() {
        CollectDetailPresenter.getTokenView(presenter).tokenInvalid();
    }

}
