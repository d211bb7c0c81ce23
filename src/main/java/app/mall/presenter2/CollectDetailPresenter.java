/*
 * Sends the collect-detail request for one product and the logged-in user, with the result routed
 * back through CollectDetailCallback to this presenter's view and loading view.
 */
package app.mall.presenter2;

import app.base.request.RequestHolder;
import app.net.callback2.LoadingView;
import app.core.module.shop.mall.listener.DetailCectListener;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;

public class CollectDetailPresenter extends RequestHolder<DetailCectListener> {

    public CollectDetailPresenter(Object tag, LoadingView loadingView, DetailCectListener view) {
        super(tag, loadingView, view);
    }

    // accessors used by CollectDetailCallback
    public static Object getView(CollectDetailPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getMessageView(CollectDetailPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(CollectDetailPresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * Unlike the presenters that build a query string, this one sends userid and productid as
     * ApiParams. Both are turned into strings by concatenation with an empty string, so productid
     * 15 is sent as "15". Login info is read without a check, so it must already be set.
     */
    public void collectDetail(int productid){
        ApiParams params = new ApiParams();
        params.put("userid",""+ App.getInstance().getLoginInfo().getId());
        params.put("productid",""+productid);
        // Besides the params, one header entry with name and value "post" is added through
        // HttpHeader.with.
        newRequest()
                .url(ApiUrl.deatilcollect())
                .params(params)
                .responseType(BaseDatamall.class)
                .headers(new HttpHeader().with("post", "post"))
                .build()
                .execute(new CollectDetailCallback(this));
    }
}
