/*
 * Builds and sends an order request with the logged-in user's id, a detail id, a car type and one
 * fixed extra header, then hands the reply to a new AddOrderCallback bound to this presenter.
 */
package app.presenter.shop;

import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.AddOrderDatas;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;

import app.base.request.RequestHolder;
import app.net.callback2.LoadingView;

/**
 * Creates an order for a detail entry and car type. The accessors give AddOrderCallback the
 * inherited view and loadingView.
 */
public class AddOrderPresenter extends RequestHolder<data.callback.AddOrderCallback> {
    public AddOrderPresenter(Object tag, LoadingView loadingView, data.callback.AddOrderCallback view) {
        super(tag, loadingView, view);
    }

    public static Object getView(AddOrderPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getMessageView(AddOrderPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(AddOrderPresenter presenter) {
        return presenter.loadingView;
    }

    public void submitAddOrder(int tailId, int typeId) {
        ApiParams params = new ApiParams();
        // The user id comes from the app's current login info and is sent as text, because
        // appending "" turns an id of 42 into "42". DetailId and CarType go in as ints.
        params.put("UserId",App.getInstance().getLoginInfo().getId()+"");
        params.put("DetailId", tailId);
        params.put("CarType", typeId);
        // A fresh callback per call ties each reply to this presenter. No loading indicator is
        // shown here or closed in the callback.
        newRequest().url(ApiUrl.branOrder()).headers(new HttpHeader().with("post","post")).params(params
        ).responseType(ResponseObjectSet.class, AddOrderDatas.class).build().execute(new AddOrderCallback(this));
    }

}
