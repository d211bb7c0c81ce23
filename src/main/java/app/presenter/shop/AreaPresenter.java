/*
 * Requests the areas under one parent id and opens a loading indicator that AreaCallback later
 * dismisses.
 */
package app.presenter.shop;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.pairmodel.AreaInfoDatas;

import app.base.request.RequestHolder;
import data.callback.AreaDataCallback;
import app.net.callback2.LoadingView;

/**
 * Loads the child areas of a parent area. All four LoadingView accessors return the same inherited
 * loadingView, which AreaCallback uses under role names.
 */
public class AreaPresenter extends RequestHolder<AreaDataCallback> {
    public AreaPresenter(Object tag, LoadingView loadingView, AreaDataCallback view) {
        super(tag, loadingView, view);
    }

    public static Object getView(AreaPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getLoadingView(AreaPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getMessageView(AreaPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getErrorView(AreaPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(AreaPresenter presenter) {
        return presenter.loadingView;
    }

    public void loadAreas(String parentId) {
        // Shown before the request is sent, so AreaCallback's dismissLoading in onSuccess or
        // onError has an open indicator to close.
        loadingView.showLoading("加载中");
        // No separator is added here, so the parent id is joined straight after "parentid=". With
        // parentId "310000" the URL is ApiUrl.distData() followed by parentid=310000, and a null
        // parentId becomes the text null.
        newRequest().url(ApiUrl.distData() + "parentid=" + parentId
        ).responseType(ResponseArraySet.class, AreaInfoDatas.class).build().execute(new AreaCallback(this));
    }

}
