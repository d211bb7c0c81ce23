/*
 * Callback type for the message list request. All three handlers have empty bodies, so success,
 * errors and invalid tokens are received and ignored.
 */
package app.net;

import com.jallalix.me.model.common.ResponseArray;

import app.net.callback2.BaseCallback;

public final class MessageListCallback extends BaseCallback<ResponseArray<String>> {

    @Override
    public void onTokenInvalid() {

    }

    @Override
    public void onSuccess(ResponseArray<String> response) {
    }

    @Override
    public void onError(String msg, Integer code) {

    }
}
