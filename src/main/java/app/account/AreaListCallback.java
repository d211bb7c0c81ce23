/*
 * Passes the area list from AreaListPresenter.loadAreaList to the view. It never touches the
 * loading view, because that request never shows one.
 */
package app.account;

import app.callback.AreaInfoListener;
import app.net.callback2.BaseCallback;
import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.AreaInfo;

/**
 * Only success reaches the view; a failed or expired request produces no callback and no message.
 */
public class AreaListCallback extends BaseCallback<ResponseArray<AreaInfo>> {
    public final AreaListPresenter presenter;

    public AreaListCallback(AreaListPresenter areaListPresenter) {
        this.presenter = areaListPresenter;
    }

    @Override
    public void onSuccess(ResponseArray<AreaInfo> baseEntity) {
        // getView returns Object, so the view is cast back to the listener before use.
        AreaInfoListener view = (AreaInfoListener) AreaListPresenter.getView(presenter);
        // The data is handed over exactly as returned, with no check for null or empty.
        view.onAreaListLoaded(baseEntity.getData());
    }

    @Override
    public void onTokenInvalid() {

    }

    @Override
    public void onError(String errorMsg, Integer errorCode) {

    }
}
