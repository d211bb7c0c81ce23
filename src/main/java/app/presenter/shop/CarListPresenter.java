/*
 * Requests the car list with no query arguments and one fixed extra header, then passes the reply
 * to a new CarListCallback.
 */
package app.presenter.shop;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.pairmodel.CarListDatas;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;

import app.base.request.RequestHolder;
import app.net.callback2.LoadingView;

/**
 * Loads the car list. The accessors give CarListCallback the inherited view and loadingView.
 */
public class CarListPresenter extends RequestHolder<data.callback.CarListCallback> {
    public CarListPresenter(Object tag, LoadingView loadingView, data.callback.CarListCallback view) {
        super(tag, loadingView, view);
    }

    public static Object getView(CarListPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getMessageView(CarListPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(CarListPresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * Takes no arguments, so every call asks for the same list.
     */
    public void loadCarList() {
        ApiParams params = new ApiParams();
        // The request carries a new empty ApiParams, one header pair and a ResponseArraySet of
        // CarListDatas as its parse type. No loading indicator is shown.
        newRequest().url(ApiUrl.carList()).params(new ApiParams(
        )).responseType(ResponseArraySet.class, CarListDatas.class).headers(new HttpHeader().with("post","post")).build().execute(new CarListCallback(this));
    }

}
