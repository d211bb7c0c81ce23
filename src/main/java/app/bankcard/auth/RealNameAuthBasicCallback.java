package app.bankcard.auth;

import com.jallalix.me.model.common.BaseData;

import app.bankcard.view.RealNameAuthView;
import app.net.callback2.BaseCallback;

/**
 * 提交实名认证基本回调.
 */
public class RealNameAuthBasicCallback extends BaseCallback<BaseData> {

	/**
	 * Presenter whose options own the indicator opened by submitRealNameAuthBasic.
	 */
	public final RealNameAuthPresenter presenter2;

	public RealNameAuthBasicCallback(RealNameAuthPresenter presenter) {
		this.presenter2 = presenter;
	}

	/**
	 * Same view method as the full submission, so the view cannot tell the two apart.
	 */
	@Override
	public void onSuccess(BaseData baseData) {
		presenter2.options.dismissLoading(null);
		((RealNameAuthView)presenter2.value).onSubmitRealNameAuthSuccess();
	}

	@Override
	public void onError(String errorMessage, Integer errorCode) {
		presenter2.options.dismissLoading(errorMessage);
	}

	@Override
	public void onTokenInvalid() {
		presenter2.options.tokenInvalid();
	}
}
