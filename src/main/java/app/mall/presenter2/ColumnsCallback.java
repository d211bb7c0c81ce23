package app.mall.presenter2;

import app.net.request.DataCallback;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.pairmodel.ColumnsDatas;
import app.core.module.shop.mall.listener.ColumnsListener;

/**
 * Delivers the result of the column list request to the presenter's view, or its message to the
 * presenter's loading view.
 */
public class ColumnsCallback extends DataCallback<ResponseArraySet<ColumnsDatas>> {

    public final ColumnsPresenter presenter;

    public ColumnsCallback(ColumnsPresenter presenter) {
        this.presenter = presenter;
    }


    /**
     * The view is cast to ColumnsListener, so a presenter built with any other view type fails
     * here.
     */
    @Override
    public void onSuccess(ResponseArraySet<ColumnsDatas> response) {
        ((ColumnsListener) ColumnsPresenter.getView(presenter)).columnsData(response.getData());

    }

    @Override
    public void onError(String msg, Integer requestCode) {
        ColumnsPresenter.getMessageView(presenter).showMessage(msg);
    }

    @Override
    public void onTokenInvalid() {
        ColumnsPresenter.getTokenView(presenter).tokenInvalid();
    }
}
