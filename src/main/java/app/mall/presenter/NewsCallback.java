/*
 * Parses the news-list JSON with Gson into HomeNewsData and, for status code 200, passes the
 * result to IndexView.setNewsData. Other codes and transport errors change nothing.
 */
package app.mall.presenter;

import com.google.gson.Gson;
import com.jallalix.me.model.entity.HomeNewsData;

import com.lzy.okgo.callback.StringCallback;

import app.mall.view.IndexView;

public class NewsCallback extends StringCallback {

    public final IndexPresenter presenter;

    public NewsCallback(IndexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
        System.out.println("---------------------  onSuccess " + s);
        HomeNewsData example = new Gson().fromJson(s, HomeNewsData.class);
        if (example.getStatusCode() == 200) {
            // A null list and an empty list both reach the view as null, so the view gets a single
            // "no news" signal whichever form the server used.
            if (example.getData() != null && example.getData().size()>0)
                ((IndexView)IndexPresenter.getNewsView(presenter)).setNewsData(example.getData());
            else
                ((IndexView)IndexPresenter.getNewsEmptyView(presenter)).setNewsData(null);
        }
    }

    @Override
    public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {

    }
}
