/*
 * Passes the cart list from ShopCartPresenter's request to the ExpanCartListener through
 * expanCart. An error shows its message and an invalid token is reported through the presenter's
 * loading view. No loading is dismissed here.
 */
package app.mall.presenter2;

import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.mall.ExpanCartDatas;

import app.core.module.shop.mall.listener.ExpanCartListener;
import app.net.request.DataCallback;

/**
 * 购物车
 */

public class ShopCartCallback extends DataCallback<ResponseArraySet<ExpanCartDatas>>{
    /**
     * Fixed at construction; this is the source of the listener and loading view.
     */
    public final ShopCartPresenter presenter;

    public ShopCartCallback(ShopCartPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseArraySet<ExpanCartDatas> expanCartDatasResponseArraySet) {
        ((ExpanCartListener) ShopCartPresenter.getView(presenter)).expanCart(expanCartDatasResponseArraySet.getData());
    }

    @Override
    public void onError(String Message, Integer httpCode) {
        ShopCartPresenter.getLoadingView(presenter).showMessage(Message);
    }

    @Override
    public void onTokenInvalid() {
        ShopCartPresenter.getLoadingView(presenter).tokenInvalid();
    }
}
