/*
 * Loads one page of the logged-in user's collect list, with user and page given as URL query
 * parameters.
 */
package app.mall.presenter2;

import app.net.callback2.LoadingView;
import app.base.request.RequestHolder;
import app.core.module.shop.mall.listener.CollectListListener;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.mall.CollectListDatas;

public class CollectListPresenter extends RequestHolder<CollectListListener> {
    public CollectListPresenter(Object tag, LoadingView loadingView, CollectListListener view) {
        super(tag, loadingView, view);
    }

    public void loadCollectList(int pageindex) {
        // For user 7 and page 2 the URL gains ?userid=7&pageindex=2; the trailing empty string
        // adds nothing, and the page number is passed with no range check.
        newRequest().setUrl(ApiUrl.collectlist() + "?userid=" + App.getInstance().getLoginInfo().getId() + "&pageindex="+pageindex+"")
                .setDataTypes(ResponseArraySet.class, CollectListDatas.class)
                .build().execute(new CollectListCallback(this));
    }
}
