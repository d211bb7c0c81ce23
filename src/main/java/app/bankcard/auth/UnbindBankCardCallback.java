package app.bankcard.auth;

import com.jallalix.me.model.common.BaseData;

import app.net.callback2.BaseCallback;

/**
 * 解绑定银行卡回调.
 */
public class UnbindBankCardCallback extends BaseCallback<BaseData> {

	/**
	 * Presenter whose view is told of a successful unbind and whose loading view handles errors and
	 * token expiry.
	 */
	public final UnbindBankCardPresenter presenter;
	public UnbindBankCardCallback(UnbindBankCardPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(BaseData baseData) {
		presenter.view.onUnBindBankCardSuccess();
	}

	/**
	 * The error text goes to dismissLoading rather than showMessage.
	 */
	@Override
	public void onError(String errorMessage, Integer invSession) {
		presenter.loadingView.dismissLoading(errorMessage);
	}

	@Override
	public void onTokenInvalid() {
		presenter.loadingView.tokenInvalid();
	}
}
