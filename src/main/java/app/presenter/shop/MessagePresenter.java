/*
 * Sends a message request for an order number and card number on behalf of the logged-in user. It
 * shows a loading indicator that MessageCallback closes.
 */
package app.presenter.shop;

import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.net.common.ApiParams;

import app.model.MessageData;
import app.ui.gallery.AbstractRequestBuilder;
import data.callback.SendMessCallback;
import app.net.callback2.LoadingView;

/**
 * Built on AbstractRequestBuilder: getView returns the view field, and all three LoadingView
 * accessors return the same loadingView field.
 */
public class MessagePresenter extends AbstractRequestBuilder<SendMessCallback> {

    public MessagePresenter(Object tag, LoadingView loadingView, SendMessCallback view) {
        super(tag, loadingView, view);
    }

    public static LoadingView getLoadingView(MessagePresenter presenter) {
        return presenter.loadingView;
    }

    public static Object getView(MessagePresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getErrorView(MessagePresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(MessagePresenter presenter) {
        return presenter.loadingView;
    }

    public void sendMessage(String orderNo, String cardNo) {
        ApiParams params = new ApiParams();
        // The user id comes from the app's current login info and is put as returned, not
        // converted to text as AddOrderPresenter does.
        params.put("userId", App.getInstance().getLoginInfo().getId());
        params.put("cardNo", cardNo);
        params.put("orderNo", orderNo);
        // Shown just before sending, so MessageCallback's dismissLoading closes it in both
        // onSuccess and onError.
        loadingView.showLoading("加载中");
        // Uses createRequest from AbstractRequestBuilder rather than newRequest. The URL from
        // ApiUrl.messend() gets no query string, because all values travel in params.
        createRequest().url(ApiUrl.messend()).params(params).responseType(ResponseObject.class, MessageData.class
        ).build().execute(new MessageCallback(this));
    }

}
