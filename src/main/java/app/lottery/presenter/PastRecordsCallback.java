/*
 * Handles the string reply of the lottery history query. The JSON is parsed with Gson into
 * PastRecordsData. Only when its code is 200 is the nested result list handed to the presenter's
 * LotteryView for the past-records adapter. Other codes leave the view unchanged.
 */
package app.lottery.presenter;

import app.lottery.view.LotteryView;

import com.google.gson.Gson;
import com.jallalix.me.model.entity.PastRecordsData;

import okhttp3.Response;
import okhttp3.Call;

public class PastRecordsCallback extends com.lzy.okgo.callback.StringCallback {

    public final LotteryPresenter presenter;

    public PastRecordsCallback(LotteryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {

        System.out.println("---------------------  onSuccess " + s);
        PastRecordsData entity = new Gson().fromJson(s, PastRecordsData.class);
        // getView returns the view field, which is a LotteryView, so the cast holds.
        if (entity.getCode() == 200) {
            ((LotteryView) LotteryPresenter.getView(presenter)).initPastRecordsAdapter(entity.getData().getResult().getLotteryResList());
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {

    }
}
