package app.bankcard.auth;

import com.jallalix.me.model.common.BaseData;

import app.bankcard.view.DebitCardAuthView;
import app.net.callback2.BaseCallback;

/**
 * 借记卡认证回调.
 */
public class DebitCardAuthCallback extends BaseCallback<BaseData> {

	/**
	 * Presenter whose options own the loading indicator opened by submitDebitCardAuth.
	 */
	public final DebitCardAuthPresenter presenter;
	public DebitCardAuthCallback(DebitCardAuthPresenter presenter) {
		this.presenter = presenter;
	}

	/**
	 * Loading is dismissed before the view is told the card was accepted.
	 */
	@Override
	public void onSuccess(BaseData baseData) {
		presenter.options.dismissLoading(null);
		((DebitCardAuthView)presenter.value).onDebitCardAuthSuccess();
	}

	/**
	 * The error text goes to dismissLoading because an indicator is open.
	 */
	@Override
	public void onError(String errorMessage, Integer invSession) {
		presenter.options.dismissLoading(errorMessage);
	}

	@Override
	public void onTokenInvalid() {
		presenter.options.tokenInvalid();
	}
}
