/*
 * Requests a recommendation list whose size is given by the number query parameter;
 * RecommendCallback delivers the parsed list to the view.
 */
package app.mall.presenter2;

import app.net.callback2.LoadingView;
import app.base.request.RequestHolder;
import app.core.module.shop.mall.listener.RecommendListener;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.mall.RecommendDatas;

public class RecommendPresenter extends RequestHolder<RecommendListener> {
    public RecommendPresenter(Object tag, LoadingView loadingView, RecommendListener view) {
        super(tag, loadingView, view);
    }

    public void loadRecommend(int number) {
        // For number 6 the URL ends in ?number=6, and the reply is parsed as a ResponseArraySet of
        // RecommendDatas.
        newRequest().setUrl(ApiUrl.recommdList() + "?number=" + number + "").setDataTypes(ResponseArraySet.class, RecommendDatas.class)
                .build().execute(new RecommendCallback(this));
    }
}
