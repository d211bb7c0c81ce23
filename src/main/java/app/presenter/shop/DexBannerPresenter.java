/*
 * Starts the banner request and hands its reply to a new DexBannerObserver. The tag, loading view
 * and view are stored by RequestHolder, and the two getters expose them so the observer can reach
 * both once the reply arrives.
 */
package app.presenter.shop;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.pairmodel.DexBannerDatas;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;
import app.base.request.RequestHolder;
import app.net.callback2.LoadingView;
import data.callback.DexBannerCallback;

public class DexBannerPresenter extends RequestHolder<DexBannerCallback>{
    public DexBannerPresenter(Object tag, LoadingView loadingView,
                              DexBannerCallback view) {
        super(tag, loadingView, view);
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    public DexBannerCallback getView() {
        return view;
    }


    public void loadDexBanner(){

        ApiParams params=new ApiParams();


        // The response type must match the generic type of DexBannerObserver. No loading indicator
        // is shown before the call, and the observer dismisses none. The header entry has name and
        // value both "post", and no parameters are added.
        newRequest().
                url(ApiUrl.repairBannerHome()).
                params(params).
                responseType(ResponseArraySet.class,DexBannerDatas.class).
                headers(new HttpHeader().with("post","post")).
                build().
                execute(new DexBannerObserver(this));
    }
}
