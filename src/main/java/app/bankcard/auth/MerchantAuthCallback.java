package app.bankcard.auth;

import com.jallalix.me.model.common.BaseData;

import app.bankcard.view.MerchantAuthView;
import app.net.callback2.BaseCallback;

/**
 * 商户认证回调.
 */
public class MerchantAuthCallback extends BaseCallback<BaseData> {

	/**
	 * Presenter whose options own the indicator opened by submitMerchantAuth.
	 */
	public final MerchantAuthPresenter presenter1;
	public MerchantAuthCallback(MerchantAuthPresenter presenter) {
		this.presenter1 = presenter;
	}

	/**
	 * Loading is dismissed before the view is told of success.
	 */
	@Override
	public void onSuccess(BaseData baseData) {
		presenter1.options.dismissLoading(null);
		((MerchantAuthView)presenter1.value).onMerchantAuthSuccess();
	}

	@Override
	public void onError(String errorMessage, Integer invSession) {
		// The error text goes to dismissLoading, since an indicator is open.
		presenter1.options.dismissLoading(errorMessage);
	}

	@Override
	public void onTokenInvalid() {
		presenter1.options.tokenInvalid();
	}
}
