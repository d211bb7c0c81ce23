/*
 * Finishes the photo-less real-name submission. Success closes the loading indicator with null and
 * raises the same view event as the full submission, and an error closes it with the server's
 * message. Token expiry goes to the loading view.
 */
package app.bankcard.auth;

import com.jallalix.me.model.common.BaseData;

import app.net.callback2.BaseCallback;

/**
 * 提交实名认证基本回调.
 */
public class RealNameAuthBasicCallback extends BaseCallback<BaseData> {

	/**
	 * Presenter whose loading view owns the indicator opened by submitRealNameAuthBasic.
	 */
	public final RealNameAuthPresenter presenter;

	public RealNameAuthBasicCallback(RealNameAuthPresenter presenter) {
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
