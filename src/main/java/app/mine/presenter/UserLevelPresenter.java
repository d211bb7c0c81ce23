package app.mine.presenter;

import android.util.Log;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.UserLevelInfo;
import com.jallalix.net.common.ApiParams;

/**
 * Both callbacks use getView, and every LoadingView accessor returns the same loadingView. Both callbacks therefore report to one view.
 */
public class UserLevelPresenter extends AbstractRequestBuilder<app.user.callback.UserLevelCallback> {

    public UserLevelPresenter(Object tag, LoadingView loadingView, app.user.callback.UserLevelCallback view) {
        super(tag, loadingView, view);
    }

    // Accessors used by UserLevelCallback and UserRankCallback
    public LoadingView getLoadingView() {
        return loadingView;
    }

    public app.user.callback.UserLevelCallback getView() {
        return view;
    }

    public LoadingView getErrorView() {
        return loadingView;
    }

    public LoadingView getDismissView() {
        return loadingView;
    }

    public LoadingView getRankLoadingView() {
        return loadingView;
    }

    public LoadingView getTokenView() {
        return loadingView;
    }

    public void loadUserLevel(Long userId) {
        // showLoading is called without a null check, so loadingView must be set. The same holds for
        // loadUserRank.
        loadingView.showLoading(null);
        Log.i("hhhhhh","jinlai");
        ApiParams params = new ApiParams();
        params.put("method", "user.rank.search");
        params.put("version", "1.0.2");
        params.put("userId", userId);
        createRequest().url(ApiUrl.gateway()).params(params).responseType(ResponseObject.class, UserLevelInfo.class).build().execute(new UserLevelCallback(this));
    }

    public void loadUserRank(Long userId,int type) {

        loadingView.showLoading(null);

        ApiParams params = new ApiParams();
        // This uses the same method and version as loadUserLevel. Only the extra type value and
        // UserRankCallback set this request apart.
        params.put("method", "user.rank.search");
        params.put("version", "1.0.2");
        params.put("type", type);
        params.put("userId", userId);
        createRequest().url(ApiUrl.gateway()).params(params).responseType(ResponseObject.class, UserLevelInfo.class).build().execute(new UserRankCallback(this));
    }
}
