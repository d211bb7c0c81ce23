/*
 * Parses the scenery JSON into HomeSceneryData. The list reaches IndexView.setSceneryData only
 * when the status code is 200 and the list is non-null and non-empty. Otherwise, including on
 * errors, the view is not called, so no empty state is signalled as NewsCallback does.
 */
package app.mall.presenter;

import com.google.gson.Gson;
import com.jallalix.me.model.entity.HomeSceneryData;

import com.lzy.okgo.callback.StringCallback;

import app.mall.view.IndexView;

public class SceneryCallback extends StringCallback {

    public final IndexPresenter presenter;

    public SceneryCallback(IndexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
        System.out.println("---------------------  onSuccess " + s);
        HomeSceneryData example = new Gson().fromJson(s, HomeSceneryData.class);
        if (example.getStatusCode() == 200 && example.getData()!=null && example.getData().size()>0) {
            ((IndexView)IndexPresenter.getSceneryView(presenter)).setSceneryData(example.getData());
        }
    }

    @Override
    public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {

    }
}
