/*
 * Network callback for the message list request: a successful response hands its MessageInfo list
 * to the request's view, an error shows its text on the loading view, and an invalid token is
 * reported to the loading view as well.
 */
package app.message.ui.api;

import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.MessageInfo;

import app.message.ui.callback.MessageListView;
import app.net.callback2.BaseCallback;

public class MessageListCallback extends BaseCallback<ResponseArray<MessageInfo>> {
      /**
       * Holds the request itself; the request's static accessors reach the view and loading view
       * stored in it.
       */
      public final MessageListRequest presenterRef;

    public MessageListCallback(MessageListRequest request) {
        presenterRef = request;
    }

    @Override
    public void onSuccess(ResponseArray<MessageInfo> data) {
        ((MessageListView) MessageListRequest.getView(presenterRef)).resultMessageList(data.getData());
    }

    @Override
    public void onError(String error, Integer code) {
        MessageListRequest.getLoadingView(presenterRef).showMessage(error);
    }

    @Override
    public void onTokenInvalid() {
        MessageListRequest.getLoadingViewForTokenInvalid(presenterRef).tokenInvalid();
    }
}
