/*
 * Looks up bank branches for a chosen city and bank. searchBank validates the input, builds the
 * areaCode, bankName and optional subName params and posts them to the bank-search URL.
 * BankSearchCallback uses the getters to deliver the BankDotInfo list or show an error message. No
 * loading indicator is shown at any step.
 */
package app.account;

import android.text.TextUtils;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.BankDotInfo;
import com.jallalix.net.common.ApiParams;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;
import app.callback.BankSearchListener;

public class BankSearchPresenter extends AbstractRequestBuilder<BankSearchListener> {

    public BankSearchPresenter(Object tag, LoadingView loadingView, BankSearchListener view) {
        super(tag, loadingView, view);
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    public BankSearchListener getView() {
        return view;
    }

    public void searchBank(String cityStr, String bankName, String keyword) {
        if (!validateSearch(cityStr, bankName)) {
            return;
        }
        ApiParams params = new ApiParams();
        params.put("areaCode", cityStr);
        params.put("bankName", bankName);
        // subName is sent only for a non-empty keyword, so null and "" both search all branches of
        // that bank in the city.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("subName", keyword);
        }
        createRequest()
                .url(ApiUrl.searchBank())
                .params(params)
                .responseType(ResponseArray.class, BankDotInfo.class)
                .build()
                .enqueue(new BankSearchCallback(this));
    }

    /**
     * The city is checked before the bank name, so with both empty only the city prompt is shown.
     */
    private boolean validateSearch(String cityStr, String bankName) {
        if (TextUtils.isEmpty(cityStr)) {
            loadingView.showMessage("请先选择城市");
            return false;
        }

        if (TextUtils.isEmpty(bankName)) {
            loadingView.showMessage("请先选择银行名称");
            return false;
        }
        return true;
    }
}
