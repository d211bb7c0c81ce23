package app.mine.presenter;

import app.net.callback2.BaseCallback;

import com.jallalix.me.model.common.BaseData;

public class ModifyHeadCallback extends BaseCallback<BaseData> {

    private ModifyHeadPresenter presenter;

    public ModifyHeadCallback(ModifyHeadPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(BaseData baseData) {
        // Loading is dismissed before the view is notified, so onModifyHeadSuccess runs with the
        // indicator already closed.
        presenter.getLoadingView().dismissLoading(null);
        presenter.getView().onModifyHeadSuccess();
    }

    @Override
    public void onError(String desc, Integer code) {
        presenter.getLoadingView().dismissLoading(desc);
    }

    @Override
    public void onTokenInvalid() {
        presenter.getErrorView().tokenInvalid();
    }
}
