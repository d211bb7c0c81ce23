/*
 * Looks up bank details for a card number entered by the user and passes the reply to
 * BankInfoCallback. That callback reaches this presenter's view and loading view through the
 * static accessors. An empty number is rejected locally with a prompt, and no request is made.
 */
package app.account;

import android.text.TextUtils;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.BankInfo;
import com.jallalix.net.common.ApiParams;

import app.callback.BankInfoListener;
import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

public class BankInfoPresenter extends AbstractRequestBuilder<BankInfoListener> {
    public BankInfoPresenter(Object tag, LoadingView loadingView, BankInfoListener view) {
        super(tag, loadingView, view);
    }

    /**
     * getLoadingView, getErrorView and getTokenView all return the same loading view field.
     */
    public static LoadingView getLoadingView(BankInfoPresenter presenter) {
        return presenter.loadingView;
    }

    public static Object getView(BankInfoPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getErrorView(BankInfoPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(BankInfoPresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * 加载银行卡信息
     * */
    public void requestBankInfo(String bankNumber) {
        // TextUtils.isEmpty treats null and "" alike, so both stop here. Any other string, even
        // whitespace, is sent unchanged.
        if (TextUtils.isEmpty(bankNumber)) {
            loadingView.showMessage("请输入银行卡卡号");
            return;
        }
        // Loading is shown only after validation, so the early return never leaves a spinner for
        // the callback to close.
        loadingView.showLoading(null);
        ApiParams params = new ApiParams();
        params.put("bankno", bankNumber);
        createRequest().url(ApiUrl.getBankInfoByBankNo()).params(params).responseType(ResponseObject.class, BankInfo.class).build().execute(new BankInfoCallback(this));
    }
}
