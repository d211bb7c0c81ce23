/*
 * Loads the areas under a given parent area. It shows a loading indicator first and hands the
 * reply to a PickAreaObserver, which closes the indicator on success and on error.
 */
package app.presenter.shop;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.pairmodel.AreaInfoDatas;
import app.base.request.RequestHolder;
import app.net.callback2.LoadingView;
import data.callback.PickAreaCallback;

public class PickAreaPresenter extends RequestHolder<PickAreaCallback> {

    public PickAreaPresenter(Object tag, LoadingView loadingView,
                          PickAreaCallback view) {
        super(tag, loadingView, view);
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    public PickAreaCallback getView() {
        return view;
    }



    public void loadAreas(String areaId){



        getLoadingView().showLoading("加载中");

        // The parent id is appended as parentid=value, so for areaId "110000" the URL is
        // distData() followed by parentid=110000. No params or headers are set on this request.
        newRequest().
                url(ApiUrl.distData()+"parentid="+areaId).
                responseType(ResponseArraySet.class,AreaInfoDatas.class).
                build().
                execute(new PickAreaObserver(this));
    }

}
