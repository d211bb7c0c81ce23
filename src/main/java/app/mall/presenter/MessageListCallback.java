package app.mall.presenter;

import com.google.gson.Gson;
import com.jallalix.me.model.entity.HomeMessageData;

import c.g.a.c.e_2;

import app.mall.view.IndexView;

/**
 * Forwards the message list when this response type's getCode() is 200.
 */
public class MessageListCallback extends e_2 {

    public final IndexPresenter presenter;

    public MessageListCallback(IndexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(String s, h.j_2 call, h.T response) {
        System.out.println("---------------------  getMessageList " + s);
        HomeMessageData example = new Gson().fromJson(s, HomeMessageData.class);
        // This response reports its status through getCode(), not getStatusCode().
        if (example.getCode() == 200) {
            ((IndexView)IndexPresenter.getMessageListView(presenter)).setMessageData(example.getData());
        }
    }

    @Override
    public void a(h.j_2 call, h.T response, Exception e) {

    }
}
