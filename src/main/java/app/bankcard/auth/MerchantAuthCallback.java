/*
 * Finishes a merchant authentication submission. Success closes the loading indicator with null
 * and then tells the view, and an error closes it with the server's message. Token expiry goes to
 * the loading view.
 */
package app.bankcard.auth;

import com.jallalix.me.model.common.BaseData;

import app.net.callback2.BaseCallback;

/**
 * 商户认证回调.
 */
public class MerchantAuthCallback extends BaseCallback<BaseData> {

	/**
	 * Presenter whose loading view owns the indicator opened by submitMerchantAuth.
	 */
	public final MerchantAuthPresenter presenter;
	public MerchantAuthCallback(MerchantAuthPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(BaseData baseData) {
		presenter.loadingView.dismissLoading(null);
		presenter.view.onMerchantAuthSuccess();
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
