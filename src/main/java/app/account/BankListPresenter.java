/*
 * Requests the full bank list with no parameters, expecting a ResponseArray of BankInfo. The
 * static accessors let BankListCallback reach the view and loading view. No loading indicator is
 * shown, so the callback only shows messages.
 */
package app.account;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.BankInfo;
import com.jallalix.net.common.ApiParams;

import app.callback.BankInfoListListener;
import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

public class BankListPresenter extends AbstractRequestBuilder<BankInfoListListener> {
    public BankListPresenter(Object tag, LoadingView loadingView, BankInfoListListener view) {
        super(tag, loadingView, view);
    }

    public static Object getView(BankListPresenter presenter) {
        return presenter.view;
    }

    /**
     * getErrorView and getTokenView return the same loading view field.
     */
    public static LoadingView getErrorView(BankListPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(BankListPresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * 加载银行列表
     * */
    public void loadBankList() {
        ApiParams params = new ApiParams();
        // Each call builds its own BankListCallback, so repeated calls each deliver their own
        // reply to the same view.
        createRequest().url(ApiUrl.bankList()).params(params).responseType(ResponseArray.class, BankInfo.class).build().execute(new BankListCallback(this));
    }

}
