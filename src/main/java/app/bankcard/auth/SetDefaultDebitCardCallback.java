/*
 * Reports the result of making a bound card the default. Success is passed straight to the view,
 * an error goes to dismissLoading with the server's message, and token expiry goes to the loading
 * view.
 */
package app.bankcard.auth;

import com.jallalix.me.model.common.BaseData;

import app.net.callback2.BaseCallback;

/**
 * 设置默认借记卡回调.
 */
public class SetDefaultDebitCardCallback extends BaseCallback<BaseData> {

	/**
	 * Presenter whose loading view owns the indicator opened by setDefaultDebitCard.
	 */
	public final SetDefaultDebitCardPresenter presenter;
	public SetDefaultDebitCardCallback(SetDefaultDebitCardPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(BaseData baseData) {
		presenter.view.onSetDebitCardDefaultSuccess();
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
