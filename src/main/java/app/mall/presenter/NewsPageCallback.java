package app.mall.presenter;

import com.google.gson.Gson;
import com.jallalix.me.model.entity.HomeNewsData;

import c.g.a.c.e_2;

import app.mall.view.IndexView;

/**
 * Parses one requested news page and forwards a non-empty result.
 */
public class NewsPageCallback extends e_2 {

    public final IndexPresenter presenter;
    public final int page;

    public NewsPageCallback(IndexPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void a(String s, h.j_2 call, h.T response) {
        // The page number is used only in this log line.
        System.out.println("---------------------  onSuccess  page :" + page + s);
        HomeNewsData example = new Gson().fromJson(s, HomeNewsData.class);
        if (example.getStatusCode() == 200) {
            // An empty page sends nothing, so the view keeps what it already shows.
            if (example.getData().size() > 0)
                ((IndexView) IndexPresenter.getNewsPageView(presenter)).setNewsData(example.getData());
        }
    }

    @Override
    public void a(h.j_2 call, h.T response, Exception e) {

    }
}
