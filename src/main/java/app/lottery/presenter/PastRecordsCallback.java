package app.lottery.presenter;

import app.lottery.view.LotteryView;

import com.google.gson.Gson;
import com.jallalix.me.model.entity.PastRecordsData;

import h.T;
import h.j_2;

/**
 * Parses the history response into PastRecordsData. Only code 200 reaches the view, which receives
 * the nested lottery result list.
 */
public class PastRecordsCallback extends c.g.a.c.e_2 {

    public final LotteryPresenter presenter;

    public PastRecordsCallback(LotteryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(String s, j_2 call, T response) {

        System.out.println("---------------------  onSuccess " + s);
        PastRecordsData entity = new Gson().fromJson(s, PastRecordsData.class);
        // getHostView returns the same view field as getView, so the LotteryView cast holds.
        if (entity.getCode() == 200) {
            ((LotteryView) LotteryPresenter.getHostView(presenter)).initPastRecordsAdapter(entity.getData().getResult().getLotteryResList());
        }
    }

    @Override
    public void a(j_2 call, T response, Exception e) {

    }
}
