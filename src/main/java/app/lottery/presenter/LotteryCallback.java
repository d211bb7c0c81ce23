package app.lottery.presenter;

import app.lottery.view.LotteryView;

import com.google.gson.Gson;
import com.jallalix.me.model.entity.LotteryDatas;

import h.T;
import h.j_2;

/**
 * Parses the response string with Gson into LotteryDatas. The view's adapter is filled only when
 * the code is 200.
 */
public class LotteryCallback extends c.g.a.c.e_2 {

    public final LotteryPresenter presenter;

    public LotteryCallback(LotteryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(String s, j_2 call, T response) {

        System.out.println("---------------------  onSuccess " + s);
        LotteryDatas entity = new Gson().fromJson(s, LotteryDatas.class);
        if (entity.getCode() == 200) {
            ((LotteryView) LotteryPresenter.getView(presenter)).initAdapter(entity.getData());
        }
    }

    @Override
    public void a(j_2 call, T response, Exception e) {

    }
}
