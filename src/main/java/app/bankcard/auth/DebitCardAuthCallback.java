/*
 * Finishes a debit card authentication request. On success it closes the presenter's loading
 * indicator with null and then tells the view; on failure it closes it with the server's message.
 * Token expiry is forwarded to the loading view.
 */
package app.bankcard.auth;

import com.jallalix.me.model.common.BaseData;

import app.net.callback2.BaseCallback;

/**
 * 借记卡认证回调.
 */
public class DebitCardAuthCallback extends BaseCallback<BaseData> {

	/**
	 * Presenter whose loading view owns the loading indicator opened by submitDebitCardAuth.
	 */
	public final DebitCardAuthPresenter presenter;
	public DebitCardAuthCallback(DebitCardAuthPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(BaseData baseData) {
		presenter.loadingView.dismissLoading(null);
		presenter.view.onDebitCardAuthSuccess();
	}

	@Override
	public void onError(String errorMessage, Integer invSession) {
		presenter.loadingView.dismissLoading(errorMessage);
	}

	@Override
	public void onTokenInvalid() {
		presenter.loadingView.tokenInvalid();
	}
}
