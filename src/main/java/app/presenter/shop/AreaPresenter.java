package app.presenter.shop;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.pairmodel.AreaInfoDatas;

import app.base.request.RequestHolder;
import data.callback.AreaDataCallback;
import app.net.callback2.LoadingView;

/**
 * Loads the child areas of a parent area. All four LoadingView accessors return the same inherited
 * client, which AreaCallback uses under role names.
 */
public class AreaPresenter extends RequestHolder<AreaDataCallback> {
    public AreaPresenter(Object tag, LoadingView loading, AreaDataCallback callback) {
        super(tag, loading, callback);
    }

    public static Object getView(AreaPresenter presenter) {
        return presenter.target;
    }

    public static LoadingView getLoadingView(AreaPresenter presenter) {
        return presenter.client;
    }

    public static LoadingView getMessageView(AreaPresenter presenter) {
        return presenter.client;
    }

    public static LoadingView getErrorView(AreaPresenter presenter) {
        return presenter.client;
    }

    public static LoadingView getTokenView(AreaPresenter presenter) {
        return presenter.client;
    }

    public void loadAreas(String parentId) {
        // Shown before the request so that AreaCallback can dismiss it on success or error.
        client.showLoading("加载中");
        // parentId is appended as given; a null value yields "parentid=null".
        newRequest().url(ApiUrl.distData() + "parentid=" + parentId
        ).responseType(ResponseArraySet.class, AreaInfoDatas.class).build().execute(new AreaCallback(this));
    }

}
