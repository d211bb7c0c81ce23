/*
 * Deletes one saved address of the logged-in user and routes the server's reply through
 * DeleteAddressCallback to this presenter's view or loading view.
 */
package app.mall.presenter2;

import app.base.request.RequestHolder;
import app.net.callback2.LoadingView;
import app.core.module.shop.mall.listener.DeleteRessListener;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;

public class DeleteAddressPresenter  extends RequestHolder<DeleteRessListener> {

    public DeleteAddressPresenter(Object tag, LoadingView loadingView, DeleteRessListener view) {
        super(tag, loadingView, view);
    }

    // accessors used by DeleteAddressCallback
    public static Object getView(DeleteAddressPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getMessageView(DeleteAddressPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(DeleteAddressPresenter presenter) {
        return presenter.loadingView;
    }

    public void deleteAddress(int id){
        // Without login info the method returns before any request is built, so no callback runs
        // and the view hears nothing.
        if (App.getInstance().getLoginInfo() == null) {
            return;
        }
        // Both ids go into the query string: user 42 deleting address 7 gives a URL ending in
        // "?userid=42&id=7".
        newRequest()
                .url(ApiUrl.deleteress()+"?userid="+App.getInstance().getLoginInfo().getId()+"&id="+id)
                .responseType(BaseDatamall.class)
                .build()
                .execute(new DeleteAddressCallback(this));
    }
}
