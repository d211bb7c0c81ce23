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
 * Built on AbstractRequestBuilder: value is returned as the view, and all three LoadingView
 * accessors return the same options field.
 */
public class MessagePresenter extends AbstractRequestBuilder<SendMessCallback> {

    public MessagePresenter(Object tag, LoadingView loading, SendMessCallback callback) {
        super(tag, loading, callback);
    }

    public static LoadingView getLoadingView(MessagePresenter presenter) {
        return presenter.options;
    }

    public static Object getView(MessagePresenter presenter) {
        return presenter.value;
    }

    public static LoadingView getErrorView(MessagePresenter presenter) {
        return presenter.options;
    }

    public static LoadingView getTokenView(MessagePresenter presenter) {
        return presenter.options;
    }

    public void sendMessage(String orderNo, String cardNo) {
        ApiParams params = new ApiParams();
        // Requires a logged-in user, because the id is read from App's login info when the call is
        // made.
        params.put("userId", App.getInstance().getLoginInfo().getId());
        params.put("cardNo", cardNo);
        params.put("orderNo", orderNo);
        // Shown before the request starts. MessageCallback dismisses it on success or error, but
        // not on token expiry.
        options.showLoading("加载中");
        createRequest().url(ApiUrl.messend()).params(params).responseType(ResponseObject.class, MessageData.class
        ).build().execute(new MessageCallback(this));
    }

}
