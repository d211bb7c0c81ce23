/*
 * Finishes a shop authentication submission. Success closes the loading indicator with null and
 * then tells the view, and an error closes it with the server's message. Token expiry is forwarded
 * to the loading view.
 */
package app.bankcard.auth;

import com.jallalix.me.model.common.BaseData;

import app.net.callback2.BaseCallback;

/**
 * 提交店铺认证信息回调.
 */
public class ShopAuthCallback extends BaseCallback<BaseData> {

	/**
	 * Presenter whose loading view owns the indicator opened by submitShopAuth.
	 */
	public final ShopAuthPresenter presenter;

	public ShopAuthCallback(ShopAuthPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(BaseData baseData) {
		presenter.loadingView.dismissLoading(null);
		presenter.view.onShopAuthSuccess();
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
