/*
 * Handles the response to the quick card binding request. It reaches the presenter's loading view
 * and view through static accessors: on success it closes loading and notifies the view, on
 * failure it shows the server message, and it reports an invalid token.
 */
package gathering.presenter;

import app.net.callback2.BaseCallback;
import app.payment.callback.BindFastUnionPayCardListener;

import com.jallalix.me.model.common.BaseData;

/**
 * 银联快捷
 */
public class BindCardCallback extends BaseCallback<BaseData> {
    public final BindFastUnionPayPresenter presenter;

    public BindCardCallback(BindFastUnionPayPresenter bindFastUnionPayPresenter) {
        this.presenter = bindFastUnionPayPresenter;
    }

    /**
     * The view is cast to BindFastUnionPayCardListener, so it must implement that
     * listener or this throws.
     */
    @Override
    public void onSuccess(BaseData data) {
        // dismissLoading(null) closes the spinner with no message, unlike onError, which passes
        // the server message.
        BindFastUnionPayPresenter.getLoadingViewForSuccess(this.presenter).dismissLoading(null);
        ((BindFastUnionPayCardListener)BindFastUnionPayPresenter.getView(this.presenter)).onBindFastUnionPayCardSuccess();

    }

    @Override
    public void onError(String message, Integer code) {
        BindFastUnionPayPresenter.getLoadingViewForError(this.presenter).dismissLoading(message);
    }

    @Override
    public void onTokenInvalid() {
        BindFastUnionPayPresenter.getLoadingViewForTokenInvalid(this.presenter).tokenInvalid();
    }
}
