package app.bankcard.auth;

import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.BankCardInfo;

import app.net.callback2.BaseCallback;

/**
 * 查询银行卡列表回调.
 */
public class BankCardListCallback extends BaseCallback<ResponseArray<BankCardInfo>> {

	/**
	 * Presenter whose view receives the card list and whose loading view reports errors and token
	 * expiry.
	 */
	public final BankCardListPresenter presenter;
	public BankCardListCallback(BankCardListPresenter presenter) {
		this.presenter = presenter;
	}

	/**
	 * The data goes straight to the view. The list request never shows a loading indicator, so
	 * nothing is dismissed here.
	 */
	@Override
	public void onSuccess(ResponseArray<BankCardInfo> responseArray) {
		presenter.view.resutlBankCardList(responseArray.getData());
	}

	@Override
	public void onError(String errorMessage, Integer invSession) {
		presenter.loadingView.showMessage(errorMessage);
	}

	@Override
	public void onTokenInvalid() {
		presenter.loadingView.tokenInvalid();
	}
}
