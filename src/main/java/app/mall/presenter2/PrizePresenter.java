/*
 * Requests prize information with no parameters and a post header, and routes the object response
 * to PrizeCallback. The static getters hand that callback the inherited listener and loading view.
 */
package app.mall.presenter2;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.PrizeIfDatas;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;

import app.base.request.RequestHolder;
import app.core.module.shop.mall.listener.PrizeIfListener;
import app.net.callback2.LoadingView;

/**
 * 抽奖
 */

public class PrizePresenter extends RequestHolder<PrizeIfListener> {
    public PrizePresenter(Object tag, LoadingView loadingView, PrizeIfListener view) {
        super(tag, loadingView, view);
    }

    public static Object getView(PrizePresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getLoadingView(PrizePresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * Each call builds a new request and a new callback; no loading indicator is shown.
     */
    public void loadPrize(){
        ApiParams params = new ApiParams();
        newRequest().url(ApiUrl.roundprize()).headers(new HttpHeader().with("post", "post"))
                .params(params).responseType(ResponseObjectSet.class,PrizeIfDatas.class)
                .build().execute(new PrizeCallback(this));
    }
}
