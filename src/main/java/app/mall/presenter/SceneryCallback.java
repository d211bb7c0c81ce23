package app.mall.presenter;

import com.google.gson.Gson;
import com.jallalix.me.model.entity.HomeSceneryData;

import c.g.a.c.e_2;

import app.mall.view.IndexView;

/**
 * Forwards the scenery list only when the status is 200 and the list is non-null and non-empty.
 */
public class SceneryCallback extends e_2 {

    public final IndexPresenter presenter;

    public SceneryCallback(IndexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(String s, h.j_2 call, h.T response) {
        System.out.println("---------------------  onSuccess " + s);
        HomeSceneryData example = new Gson().fromJson(s, HomeSceneryData.class);
        // If any condition fails, the view is not called at all.
        if (example.getStatusCode() == 200 && example.getData()!=null && example.getData().size()>0) {
            ((IndexView)IndexPresenter.getSceneryView(presenter)).setSceneryData(example.getData());
        }
    }

    @Override
    public void a(h.j_2 call, h.T response, Exception e) {

    }
}
