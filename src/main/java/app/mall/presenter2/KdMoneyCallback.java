/*
 * Receives the shipping-cost reply for KdMoneyPresenter. Success logs the reply and passes its
 * message text, not a data object, to the KdMoneyListener as the cost. Token expiry is reported
 * through the loading view.
 */
package app.mall.presenter2;

import android.util.Log;

import com.jallalix.me.model.common.mallcommon.BaseDatamall;

import app.core.module.shop.mall.listener.KdMoneyListener;
import app.net.request.DataCallback;

/**
 * 快递费用
 */

public class KdMoneyCallback extends DataCallback<BaseDatamall> {

    /**
     * Callback for the shipping-cost request. Token expiry goes through getLoadingView.
     */
    public final KdMoneyPresenter presenter;

    public KdMoneyCallback(KdMoneyPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseDatamall datamall) {
        // Writes the reply's toString output to the error log under a fixed tag.
        Log.e("jdjjd", datamall.toString());
        ((KdMoneyListener) KdMoneyPresenter.getView(presenter)).kdMoney(datamall.getMessage());

    }

    /**
     * Takes no action, so the listener gets no call when the request fails.
     */
    @Override
    public void onError(String Message, Integer code) {

    }

    @Override
    public void onTokenInvalid() {
        KdMoneyPresenter.getLoadingView(presenter).tokenInvalid();
    }
}
