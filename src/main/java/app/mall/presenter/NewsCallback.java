package app.mall.presenter;

import com.google.gson.Gson;
import com.jallalix.me.model.entity.HomeNewsData;

import c.g.a.c.e_2;

import app.mall.view.IndexView;

/**
 * Parses the first news page and forwards it to the index view.
 */
public class NewsCallback extends e_2 {

    public final IndexPresenter presenter;

    public NewsCallback(IndexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(String s, h.j_2 call, h.T response) {
        System.out.println("---------------------  onSuccess " + s);
        HomeNewsData example = new Gson().fromJson(s, HomeNewsData.class);
        // A status other than 200 leaves the view unchanged.
        if (example.getStatusCode() == 200) {
            // Both a null list and an empty list reach the view as null, so it gets one signal for
            // "no news".
            if (example.getData() != null && example.getData().size()>0)
                ((IndexView)IndexPresenter.getNewsView(presenter)).setNewsData(example.getData());
            else
                ((IndexView)IndexPresenter.getNewsEmptyView(presenter)).setNewsData(null);
        }
    }

    @Override
    public void a(h.j_2 call, h.T response, Exception e) {

    }
}
