/*
 * Handles the raw string reply of the latest-lottery query. It parses the JSON with Gson into
 * LotteryDatas and passes the parsed data list to the presenter's LotteryView, but only when the
 * reply code is 200.
 */
package app.lottery.presenter;

import app.lottery.view.LotteryView;

import com.google.gson.Gson;
import com.jallalix.me.model.entity.LotteryDatas;

import okhttp3.Response;
import okhttp3.Call;

public class LotteryCallback extends com.lzy.okgo.callback.StringCallback {

    public final LotteryPresenter presenter;

    public LotteryCallback(LotteryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {

        System.out.println("---------------------  onSuccess " + s);
        LotteryDatas entity = new Gson().fromJson(s, LotteryDatas.class);
        // Any other code leaves the view untouched.
        if (entity.getCode() == 200) {
            ((LotteryView) LotteryPresenter.getView(presenter)).initAdapter(entity.getData());
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {

    }
}
