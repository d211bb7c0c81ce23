/*
 * Checks that an avatar URL is present, shows a loading indicator and posts the user id and URL to
 * the modify-head endpoint. ModifyHeadCallback closes the indicator and notifies the view through
 * the accessors below.
 */
package app.mine.presenter;

import android.text.TextUtils;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.BaseData;
import com.jallalix.net.common.ApiParams;

/**
 * Both LoadingView accessors return the same loadingView field. getView returns the callback
 * given at construction.
 */
public class ModifyHeadPresenter extends AbstractRequestBuilder<app.user.callback.ModifyHeadCallback> {

    public ModifyHeadPresenter(Object tag, LoadingView loadingView, app.user.callback.ModifyHeadCallback view) {
        super(tag, loadingView, view);
    }

    // Accessors used by ModifyHeadCallback
    public LoadingView getLoadingView() {
        return loadingView;
    }

    public app.user.callback.ModifyHeadCallback getView() {
        return view;
    }

    public LoadingView getErrorView() {
        return loadingView;
    }

    public void modifyHead(Long userId, String imgUrl) {

        // Both null and an empty imgUrl show the prompt and return without showing loading or
        // sending anything.
        if (TextUtils.isEmpty(imgUrl)) {
            loadingView.showMessage("请先上传头像");
            return;
        }

        // ModifyHeadCallback dismisses this indicator in onSuccess and in onError.
        loadingView.showLoading("正在更新头像");
        ApiParams params = new ApiParams();
        params.put("userId", userId);
        params.put("imgUrl", imgUrl);

        // Parsed as BaseData, which is the type ModifyHeadCallback accepts.
        createRequest().url(ApiUrl.modifyHead()).params(params).responseClass(BaseData.class).build().execute(new ModifyHeadCallback(this));
    }
}
