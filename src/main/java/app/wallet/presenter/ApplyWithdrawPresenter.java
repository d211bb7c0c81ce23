/*
 * Submits a balance withdrawal to the API gateway after checking the form inputs. applyWithdraw
 * validates, shows a loading indicator, packs the request into ApiParams and enqueues it with an
 * ApplyWithdrawCallback. That callback reports back through the static getView and getLoadingView
 * accessors. When validation fails, a message is shown and nothing is sent.
 */
package app.wallet.presenter;

import android.text.TextUtils;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;
import app.withdraw.view.ApplyWithdrawView;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.BaseData;
import com.jallalix.me.util.Base64Util;
import com.jallalix.net.common.ApiParams;

public class ApplyWithdrawPresenter extends AbstractRequestBuilder<ApplyWithdrawView> {
    public ApplyWithdrawPresenter(Object tag, LoadingView loadingView, ApplyWithdrawView view) {
        super(tag, loadingView, view);
    }

    /**
     * These static accessors expose the inherited view and loadingView fields to
     * ApplyWithdrawCallback; getView returns Object, so callers must cast it.
     */
    public static Object getView(ApplyWithdrawPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getLoadingView(ApplyWithdrawPresenter presenter) {
        return presenter.loadingView;
    }

    public void applyWithdraw(Long userId, Integer balanceType, Long bankCardId, Long transAmt, String payPwd) {
        // Validation runs before showLoading, so a rejected form never leaves a loading indicator
        // on screen.
        if (!validateInput(bankCardId, payPwd, transAmt)) {
            return;
        }
        this.loadingView.showLoading("正在处理");
        ApiParams params = new ApiParams();
        params.put("method", "user.balance.extract");
        params.put("version", "1.0.2");
        params.put("userId", userId);
        params.put("balanceType", balanceType);
        params.put("bankCardId", bankCardId);
        params.put("transAmt", transAmt);
        // Only the pay password goes through Base64Util.encode; every other value is put into the
        // params as given.
        params.put("payPwd", Base64Util.encode(payPwd));
        createRequest()
                .url(ApiUrl.gateway())
                .params(params)
                .responseClass(BaseData.class)
                .build()
                .enqueue(new ApplyWithdrawCallback(this));
    }

    /**
     * Checks the bank card, then the pay password, then the amount, and stops at the first missing
     * one, so only one message shows. For example, a null card with an empty password yields just
     * the bank-card prompt. transAmt is only null-checked, so a zero amount passes.
     */
    private boolean validateInput(Long bankCardId, String payPwd, Long transAmt) {
        if (bankCardId == null) {
            this.loadingView.showMessage("请选择银行卡");
            return false;
        }
        if (TextUtils.isEmpty(payPwd)) {
            this.loadingView.showMessage("请输入支付密码");
            return false;
        }
        if (transAmt == null) {
            this.loadingView.showMessage("请输入提现金额");
            return false;
        }
        return true;
    }
}
