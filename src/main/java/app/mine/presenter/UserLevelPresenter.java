package app.mine.presenter;

import android.util.Log;

import app.mine.view.UserLevelView;
import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.UserLevelInfo;
import com.jallalix.net.common.ApiParams;

/**
 * getOwner and getRankOwner return the same callback, and every LoadingView accessor returns the
 * same view. Both callbacks therefore report to one owner.
 */
public class UserLevelPresenter extends AbstractRequestBuilder<UserLevelView> {

    public UserLevelPresenter(Object owner, LoadingView view, UserLevelView callback) {
        super(owner, view, callback);
    }

    // Accessors used by UserLevelCallback and UserRankCallback
    public LoadingView getView() {
        return view;
    }

    public UserLevelView getOwner() {
        return callback;
    }

    public LoadingView getLoadingView() {
        return view;
    }

    public LoadingView getErrorView() {
        return view;
    }

    public LoadingView getDismissView() {
        return view;
    }

    public UserLevelView getRankOwner() {
        return callback;
    }

    public LoadingView getRankView() {
        return view;
    }

    public LoadingView getTokenView() {
        return view;
    }

    public void loadUserLevel(Long userId) {
        // showLoading is called without a null check, so view must be set. The same holds for
        // loadUserRank.
        view.showLoading(null);
        Log.i("hhhhhh","jinlai");
        ApiParams params = new ApiParams();
        params.put("method", "user.rank.search");
        params.put("version", "1.0.2");
        params.put("userId", userId);
        createRequest().a(ApiUrl.gateway()).a(params).a(ResponseObject.class, UserLevelInfo.class).a().a(new UserLevelCallback(this));
    }

    public void loadUserRank(Long userId,int type) {

        view.showLoading(null);

        ApiParams params = new ApiParams();
        // This uses the same method and version as loadUserLevel. Only the extra type value and
        // UserRankCallback set this request apart.
        params.put("method", "user.rank.search");
        params.put("version", "1.0.2");
        params.put("type", type);
        params.put("userId", userId);
        createRequest().a(ApiUrl.gateway()).a(params).a(ResponseObject.class, UserLevelInfo.class).a().a(new UserRankCallback(this));
    }
}
