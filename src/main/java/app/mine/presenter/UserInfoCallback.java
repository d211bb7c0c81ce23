package app.mine.presenter;

import android.util.Log;

import app.net.callback2.BaseCallback;

import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.UserInfo;

public class UserInfoCallback extends BaseCallback<ResponseObject<UserInfo>> {
    private UserInfoPresenter presenter;
    public UserInfoCallback(UserInfoPresenter presenter) {
        this.presenter=presenter;
    }


    @Override
    public void onSuccess(ResponseObject<UserInfo> info) {
// The view is notified even when there is no loading view.
if(presenter.getLoadingView()!=null){
    presenter.getLoadingView().dismissLoading(null);
}
        Log.i("jfjjg","getUserInfo退出-----"+info.getData());
        presenter.getView().resultUserInfo(info.getData());
    }

    @Override
    public void onError(String desc, Integer erroCode) {

        Log.i("jfjjg",erroCode+"返回失败不错 "+desc);
        // getErrorView and getDismissView return the same loadingView field. Without a loading view,
        // the error is only logged.
        if(presenter.getErrorView()!=null){
            Log.i("jfjjg","返回失败--"+desc);
            presenter.getDismissView().dismissLoading(desc);
        }
    }

    @Override
    public void onTokenInvalid() {
        Log.i("jfjjg","返回失效");
        if(presenter.getEmptyView()!=null){
            Log.i("jfjjg","返回失效---");
            presenter.getTokenView().tokenInvalid();
        }
    }
}
