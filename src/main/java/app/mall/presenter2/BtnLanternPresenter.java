/*
 * Requests the lantern top-image list with empty parameters and a post header, and routes the
 * reply to BtnLanternCallback. No loading indicator is shown, which matches the callback, since it
 * never dismisses one.
 */
package app.mall.presenter2;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.mall.BtnLantDatas;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;

import app.base.request.RequestHolder;
import app.core.module.shop.mall.listener.BtnLantListener;
import app.net.callback2.LoadingView;

/**
 * 点亮的顶部图片
 */

public class BtnLanternPresenter extends RequestHolder<BtnLantListener> {
    public BtnLanternPresenter(Object tag, LoadingView loadingView, BtnLantListener view) {
        super(tag, loadingView, view);
    }

    /**
     * Exposes the listener as Object for BtnLanternCallback, which casts it to BtnLantListener.
     */
    public static Object getView(BtnLanternPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getLoadingView(BtnLanternPresenter presenter) {
        return presenter.loadingView;
    }

    public void loadBtnLantern(){
        // An empty parameter set is still passed to the builder.
        ApiParams params = new ApiParams();
        newRequest().url(ApiUrl.btnimgeList()).params(params)
                .responseType(ResponseArraySet.class,BtnLantDatas.class).headers(new HttpHeader().with("post", "post"))
                .build().execute(new BtnLanternCallback(this));
    }
}
