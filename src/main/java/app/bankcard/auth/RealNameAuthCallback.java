/*
 * Finishes the full real-name submission. Success closes the loading indicator with null before
 * telling the view, an error closes it with the server's message, and token expiry is passed to
 * the loading view.
 */
package app.bankcard.auth;

import com.jallalix.me.model.common.BaseData;

import app.net.callback2.BaseCallback;

/**
 * 提交实名认证回调.
 */
public class RealNameAuthCallback extends BaseCallback<BaseData> {

	/**
	 * Presenter whose loading view owns the indicator opened by submitRealNameAuth.
	 */
	public final RealNameAuthPresenter presenter;

	public RealNameAuthCallback(RealNameAuthPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(BaseData baseData) {
		presenter.loadingView.dismissLoading(null);
		presenter.view.onSubmitRealNameAuthSuccess();
	}

	@Override
	public void onError(String errorMessage, Integer errorCode) {
		presenter.loadingView.dismissLoading(errorMessage);
	}

	@Override
	public void onTokenInvalid() {
		presenter.loadingView.tokenInvalid();
	}
}
