/*
 * Builds and sends the message list request with the given params, declaring a ResponseArray of
 * String as the expected data, and hands the outcome to a new MessageListCallback.
 */
package app.net;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.net.common.ApiParams;

import app.net.json.ApiRequestBuilder;

public class MessageListRequester {
    public static void requestMessageList(String url, ApiParams params) {
        new ApiRequestBuilder()
                .setUrl(ApiUrl.messageList())
                .setParams(params)
                .setDataTypes(ResponseArray.class, String.class)
                .build()
                .execute(new MessageListCallback());
    }
}
