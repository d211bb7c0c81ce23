/*
 * Fetches a user's bank cards of one card type from the gateway endpoint, naming the operation
 * through the method and version parameters. BankCardListCallback hands the decoded list to the
 * view, and no loading indicator is shown.
 */
package app.bankcard.auth;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.BankCardInfo;
import com.jallalix.net.common.ApiParams;

import app.bankcard.view.BankCardListView;
import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

public class BankCardListPresenter extends AbstractRequestBuilder<BankCardListView> {
    public BankCardListPresenter(Object tag, LoadingView loadingView, BankCardListView view) {
        super(tag, loadingView, view);
    }

    /**
     * userId and type are sent as given, null included. The response is decoded as a ResponseArray
     * of BankCardInfo.
     */
    public void getBankCardList(Long userId, Integer type) {
        ApiParams params = new ApiParams();
        params.put("method", "user.bankcard.list");
        params.put("userId", userId);
        params.put("cardType", type);
        params.put("version", "1.0.2");
        createRequest().url(ApiUrl.gateway())
                .params(params)
                .responseType(ResponseArray.class, BankCardInfo.class)
                .build().execute(new BankCardListCallback(this));
    }


}
