/*
 * Parses the raw message-list JSON with Gson into HomeMessageData. When its code is 200, the data
 * goes to IndexView.setMessageData; any other code or a transport error leaves the view untouched.
 */
package app.mall.presenter;

import com.google.gson.Gson;
import com.jallalix.me.model.entity.HomeMessageData;

import com.lzy.okgo.callback.StringCallback;

import app.mall.view.IndexView;

public class MessageListCallback extends StringCallback {

    public final IndexPresenter presenter;

    public MessageListCallback(IndexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
        System.out.println("---------------------  getMessageList " + s);
        HomeMessageData example = new Gson().fromJson(s, HomeMessageData.class);
        // This check reads getCode, whereas the news, scenery and sign-in callbacks test
        // getStatusCode.
        if (example.getCode() == 200) {
            ((IndexView)IndexPresenter.getMessageListView(presenter)).setMessageData(example.getData());
        }
    }

    @Override
    public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {

    }
}
