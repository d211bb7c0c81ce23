/*
 * Builds and sends the paged message list request for one user and message type, delivering the
 * outcome through MessageListCallback to the view and loading view given at construction.
 */
package app.message.ui.api;

import app.ui.gallery.AbstractRequestBuilder;
import app.net.callback2.LoadingView;
import app.message.ui.callback.MessageListView;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.MessageInfo;
import com.jallalix.net.common.ApiParams;

public class MessageListRequest extends AbstractRequestBuilder<MessageListView> {

    public MessageListRequest(Object tag, LoadingView loadingView, MessageListView view) {
        super(tag, loadingView, view);
    }

    /**
     * Static accessor used by MessageListCallback; it returns Object, so the caller casts back to
     * MessageListView.
     */
    public static Object getView(MessageListRequest request) {
        return request.view;
    }

    public static LoadingView getLoadingView(MessageListRequest request) {
        return request.loadingView;
    }

    /**
     * Returns the same loading view as getLoadingView, used on the token-invalid path.
     */
    public static LoadingView getLoadingViewForTokenInvalid(MessageListRequest request) {
        return request.loadingView;
    }

    public void requestMessageList(Long userId, int pageNo, Integer type) {
        ApiParams params = new ApiParams();
        params.put("userId", userId);
        params.put("pageNo", pageNo);
        // Page size is fixed at 15 items; only pageNo moves through the list.
        params.put("pageSize", 15);
        params.put("type", type);

        // The result type pair tells the builder to parse a ResponseArray whose elements are
        // MessageInfo.
        createRequest().url(ApiUrl.messageList())
                .params(params)
                .resultType(ResponseArray.class, MessageInfo.class)
                .build()
                .execute(new MessageListCallback(this));
    }
}
