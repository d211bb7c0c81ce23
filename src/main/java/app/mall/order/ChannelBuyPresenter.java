/*
 * Requests channel data from the API gateway and routes the reply by method name. The rate-list
 * method is parsed as a single ChannelBuyListResponse and handled by ChannelBuyListCallback; any
 * other method is parsed as an array of ChannelBuyInfo and handled by ChannelBuyInfoCallback. Both
 * callbacks report to the same ChannelBuyCallback view through resultChannelBuyList and reach the
 * presenter's fields through the static accessors at the bottom. No loading indicator is shown
 * before the request, and failures surface through showMessage.
 */
package app.mall.order;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.ChannelBuyInfo;
import com.jallalix.me.model.response.ChannelBuyListResponse;
import com.jallalix.net.common.ApiParams;

import app.mall.callback.ChannelBuyCallback;
import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

/**
 * 渠道商购买产品
 */
public class ChannelBuyPresenter extends AbstractRequestBuilder<ChannelBuyCallback> {

    //渠道商列表
    public static final String RATE_LIST_METHOD = "product.rate.list";

    //渠道信息
    public static final String CHANNEL_HAVE_SEARCH_METHOD = "channel.have.search";

    public ChannelBuyPresenter(Object tag, LoadingView loadingView, ChannelBuyCallback view) {
        super(tag, loadingView, view);
    }

    /**
     * The same five parameters go out for both methods; only the expected response shape and the
     * callback differ.
     */
    public void requestChannelBuyList(final String method, Long id, Integer type, Integer payTradeWay) {
        ApiParams params = new ApiParams();
        params.put("userId", id);
        params.put("productType", type);
        params.put("payTradeWay", payTradeWay);
        params.put("method", method);
        params.put("version", "1.0.2");
        // Calling equals on the constant lets a null method through without an exception. Null,
        // CHANNEL_HAVE_SEARCH_METHOD and any unknown string all take the array branch.
        if (RATE_LIST_METHOD.equals(method)) {
            createRequest()
                    .url(ApiUrl.gateway())
                    .params(params)
                    .responseType(ResponseObject.class, ChannelBuyListResponse.class)
                    .build()
                    .execute(new ChannelBuyListCallback(this));
        } else {
            createRequest()
                    .url(ApiUrl.gateway())
                    .params(params)
                    .responseType(ResponseArray.class, ChannelBuyInfo.class)
                    .build()
                    .execute(new ChannelBuyInfoCallback(this));
        }
    }

    /**
     * These static accessors give the two callback classes the inherited view and loadingView. All
     * four error and token accessors return the same LoadingView.
     */
    public static Object getChannelListView(ChannelBuyPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getChannelListErrorView(ChannelBuyPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getChannelListTokenView(ChannelBuyPresenter presenter) {
        return presenter.loadingView;
    }

    public static Object getChannelInfoView(ChannelBuyPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getChannelInfoErrorView(ChannelBuyPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getChannelInfoTokenView(ChannelBuyPresenter presenter) {
        return presenter.loadingView;
    }
}
