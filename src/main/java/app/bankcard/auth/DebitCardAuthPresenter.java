/*
 * Validates a debit card authentication form and, only if every required field is present, shows a
 * loading indicator and posts the form to the debit card authentication endpoint.
 * DebitCardAuthCallback closes the indicator afterwards. Validation runs before the indicator
 * appears, so a rejected form leaves nothing to dismiss. Problems are reported through the shared
 * loading view, not by exceptions.
 */
package app.bankcard.auth;

import android.text.TextUtils;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.BaseData;
import com.jallalix.me.util.RegexUtil;
import com.jallalix.net.common.ApiParams;

import app.bankcard.view.DebitCardAuthView;
import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

/**
 * 借记卡认证业务层.
 */
public class DebitCardAuthPresenter extends AbstractRequestBuilder<DebitCardAuthView> {

    public DebitCardAuthPresenter(Object tag, LoadingView loadingView, DebitCardAuthView view) {
        super(tag, loadingView, view);
    }

    public void submitDebitCardAuth(Long userId,
                                    String userName,
                                    String idCardNo,
                                    Long bankId,
                                    String bankName,
                                    String bankBranch,
                                    String bankCardCode,
                                    String bankCardPhone,
                                    String openAreaCodes,
                                    String openAreaTexts,
                                    Integer accountType) {

        // userId and the phone number are not validated. A false result has already shown its
        // message, so returning is all that is needed.
        if (!validateDebitCardAuth(userName, idCardNo, bankId, bankName, bankBranch, bankCardCode, openAreaCodes, openAreaTexts, accountType)) {
            return;
        }
        loadingView.showLoading("正在提交");
        ApiParams params = new ApiParams();
        params.put("userId", userId);
        params.put("customerName", userName);
        params.put("certId", idCardNo);

        params.put("bankId", bankId);
        params.put("bankName", bankName);
        params.put("subBankName", bankBranch);
        // The card number goes through RegexUtil.replaceSpace before it is sent, while validation
        // only checked that the raw text was non-empty.
        params.put("acctNo", RegexUtil.replaceSpace(bankCardCode));
        // The phone number is optional: when it is null or empty, the phoneNo key is left out
        // entirely rather than sent blank.
        if (!TextUtils.isEmpty(bankCardPhone)) {
            params.put("phoneNo", bankCardPhone);
        }

        params.put("areaCodes", openAreaCodes);
        params.put("areaNames", openAreaTexts);
        params.put("accountType", accountType);
        createRequest().url(ApiUrl.debitCardAuth()).params(params).responseClass(BaseData.class).build().execute(new DebitCardAuthCallback(this));
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing only that message
     * and returning false. True means every checked field is non-null and, for strings, non-empty;
     * no format is checked, only presence.
     */
    public boolean validateDebitCardAuth(String userName,
                                         String idCardNo,
                                         Long bankId,
                                         String bankName,
                                         String bankBranch,
                                         String bankCardCode,
                                         String openAreaCodes,
                                         String openAreaTexts,
                                         Integer accountType) {
        if (TextUtils.isEmpty(userName)) {
            loadingView.showMessage("请输入开户姓名");
            return false;
        }
        if (TextUtils.isEmpty(idCardNo)) {
            loadingView.showMessage("请输入身份证号码");
            return false;
        }
        // A bank counts as chosen only when both its id and its name are set; either one missing
        // shows the same prompt.
        if (bankId == null || TextUtils.isEmpty(bankName)) {
            loadingView.showMessage("请选择开户银行");
            return false;
        } else if (TextUtils.isEmpty(bankBranch)) {
            loadingView.showMessage("请输入或者选择开户支行");
            return false;
        } else if (TextUtils.isEmpty(bankCardCode)) {
            loadingView.showMessage("请输入银行账号");
            return false;
        }
        if (TextUtils.isEmpty(openAreaCodes) || TextUtils.isEmpty(openAreaTexts)) {
            loadingView.showMessage("请选择开户城市");
            return false;
        }

        if (accountType == null) {
            loadingView.showMessage("请选择账户类型");
            return false;
        }
        return true;
    }


}
