/*
 * Sends a gift order with GiftId, SendUserId and TeacherId values and one fixed extra header, then
 * hands the reply to a new GiftOrderCallback.
 */
package app.presenter.shop;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.AmdOrderDatas;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;

import app.base.request.RequestHolder;
import data.callback.OrderCallback;
import app.net.callback2.LoadingView;

/**
 * Submits a gift order. The accessors give GiftOrderCallback the inherited view and loadingView.
 */
public class GiftOrderPresenter extends RequestHolder<OrderCallback> {
    public GiftOrderPresenter(Object tag, LoadingView loadingView, OrderCallback view) {
        super(tag, loadingView, view);
    }

    public static Object getView(GiftOrderPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getMessageView(GiftOrderPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(GiftOrderPresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * All three ids are sent as int parameters and none is read from login state, so the caller
     * must supply the id sent as SendUserId.
     */
    public void submitGiftOrder(int giftId, int userId, int teacherId) {
        ApiParams params = new ApiParams();
        params.put("GiftId", giftId);
        params.put("SendUserId", userId);
        params.put("TeacherId", teacherId);
        // No loading indicator is shown. The reply is parsed as a ResponseObjectSet of
        // AmdOrderDatas.
        newRequest().url(ApiUrl.addGiftOrder()).headers(new HttpHeader().with("post", "post")).params(params
        ).responseType(ResponseObjectSet.class, AmdOrderDatas.class).build().execute(new GiftOrderCallback(this));
    }

}
