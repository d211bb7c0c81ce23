/*
 * Sends the payment confirmation for an order together with an SMS code, and hands the reply to a
 * FirmPayObserver. It uses AbstractRequestBuilder's createRequest and resultType rather than the
 * newRequest path of the other presenters here. It also shows a loading indicator that the
 * observer later closes.
 */
package app.presenter.shop;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.pairmodel.MessFirmPay;
import com.jallalix.net.common.ApiParams;
import data.callback.FirmDataCallback;

public class FirmPayPresenter extends AbstractRequestBuilder<FirmDataCallback> {


    public FirmPayPresenter(Object tag, LoadingView loadingView,
                                FirmDataCallback view) {
        super(tag, loadingView, view);
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    public FirmDataCallback getView() {
        return view;
    }

    public void payFirm( String orderNoL5,String smsCode) {

        ApiParams params=new ApiParams();

        // The user id is read from the app's current login info each time this is called.
        params.put("userId", App.getInstance().getLoginInfo().getId());
        params.put("orderNo", orderNoL5);
        params.put("smsCode",smsCode);

        getLoadingView().showLoading("加载中");


        createRequest().
                url(ApiUrl.catdedpay()).
                params(params).
                resultType(ResponseObject.class,MessFirmPay.class).
                build().
                execute(new FirmPayObserver(this));
    }

}
