/*
 * Sends two lottery queries as OkGo POST requests tagged with this presenter. One asks for the
 * latest draw of a lottery and is answered by LotteryCallback. The other asks for a page of past
 * results and is answered by PastRecordsCallback. Both callbacks reach the view through getView.
 */
package app.lottery.presenter;

import app.lottery.view.LotteryView;
import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

import com.lzy.okgo.OkGo;

import com.jallalix.me.config.ApiUrl;

public class LotteryPresenter extends AbstractRequestBuilder<LotteryView> {


    public LotteryPresenter(Object tag, LoadingView loadingView, LotteryView view) {
        super(tag, loadingView, view);

    }

    /**
     * Returns the view field; the callbacks reach the view through it.
     */
    public static Object getView(LotteryPresenter presenter) {
        return presenter.view;
    }

    public void queryLatestLottery(String lotteryId) {
        OkGo.post(ApiUrl.baseUrl()+"app/discover/queryLotteryLatest.htm").tag(this).params("id",lotteryId).execute(new LotteryCallback(this));
    }

    public void queryLotteryHistory(String lotteryId,int page) {
        // The page size is always sent as 10, so only the lottery id and the page number vary
        // between calls.
        OkGo.post(ApiUrl.baseUrl()+"app/discover/queryLotteryHistoryResult.htm").tag(this).params("lottery_id",lotteryId).params("page",page).params("pageSize",10).execute(new PastRecordsCallback(this));
    }
}
