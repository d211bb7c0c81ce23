package app.lottery.presenter;

import app.lottery.view.LotteryView;
import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

import c.g.a.c_2;

import com.jallalix.me.config.ApiUrl;

public class LotteryPresenter extends AbstractRequestBuilder<LotteryView> {


    public LotteryPresenter(Object targetView, LoadingView loadingView, LotteryView myView) {
        super(targetView, loadingView, myView);

    }

    /**
     * getView and getHostView both return the view field. The callbacks reach the view through
     * them.
     */
    public static Object getView(LotteryPresenter presenter) {
        return presenter.view;
    }

    public static Object getHostView(LotteryPresenter presenter) {
        return presenter.view;
    }

    public void queryLatestLottery(String lotteryId) {
        // Latest draw for one lottery, sent as parameter id.
        c_2.f(ApiUrl.baseUrl()+"app/discover/queryLotteryLatest.htm").a(this).a("id",lotteryId).a(new LotteryCallback(this));
    }

    public void queryLotteryHistory(String lotteryId,int page) {
        // History comes ten rows per page. page is passed through unchanged, and the id is sent as
        // lottery_id.
        c_2.f(ApiUrl.baseUrl()+"app/discover/queryLotteryHistoryResult.htm").a(this).a("lottery_id",lotteryId).a("page",page).a("pageSize",10).a(new PastRecordsCallback(this));
    }
}
