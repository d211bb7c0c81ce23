/*
 * Handles one page of news requested by IndexPresenter.loadNewsPage and keeps the page number for
 * its log line. With status 200 and a non-empty list it calls setNewsData. Unlike NewsCallback it
 * sends nothing for an empty page, so an empty page leaves what the view already shows.
 */
package app.mall.presenter;

import com.google.gson.Gson;
import com.jallalix.me.model.entity.HomeNewsData;

import com.lzy.okgo.callback.StringCallback;

import app.mall.view.IndexView;

public class NewsPageCallback extends StringCallback {

    public final IndexPresenter presenter;
    public final int page;

    public NewsPageCallback(IndexPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
        System.out.println("---------------------  onSuccess  page :" + page + s);
        HomeNewsData example = new Gson().fromJson(s, HomeNewsData.class);
        if (example.getStatusCode() == 200) {
            if (example.getData() != null && example.getData().size() > 0)
                ((IndexView) IndexPresenter.getNewsPageView(presenter)).setNewsData(example.getData());
        }
    }

    @Override
    public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {

    }
}
