/*
 * Requests the channels open to one user and, when the reply arrives, converts its auth status
 * into a fixed list of display items. loadAvailableChannels sends the userId and hands the reply
 * to AvailableChannelCallback. That callback reaches back through the static accessors here for
 * the view, the loading view and the private item builder. No loading indicator is shown before
 * the request.
 */
package app.account;

import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.AuthItem;
import com.jallalix.me.model.entity.ChannelAuthStatus;
import com.jallalix.me.model.response.AvailableChannelResponse;
import com.jallalix.net.common.ApiParams;

import app.callback.AvailableChannelListener;
import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class AvailableChannelPresenter extends AbstractRequestBuilder<AvailableChannelListener>  {
    public AvailableChannelPresenter(Object tag, LoadingView loadingView, AvailableChannelListener view) {
        super(tag, loadingView, view);
    }

    /**
     * This static bridge gives the callback access to the private buildAuthItems. It returns a new
     * list on each call.
     */
    public static List<AuthItem> authItemsOf(AvailableChannelPresenter presenter, ChannelAuthStatus exitsAuth) {
        return presenter.buildAuthItems(exitsAuth);
    }

    /**
     * getErrorView and getTokenView return the same loading view.
     */
    public static LoadingView getErrorView(AvailableChannelPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(AvailableChannelPresenter presenter) {
        return presenter.loadingView;
    }

    public static Object getView(AvailableChannelPresenter presenter) {
        return presenter.view;
    }

    public void loadAvailableChannels(Long userId) {
        ApiParams params = new ApiParams();
        params.put("userId", userId);
        // userId is put into the params as given, with no check here.
        createRequest().url(ApiUrl.getAvailableChannels()).params(params).responseType(ResponseObject.class, AvailableChannelResponse.class).build().execute(new AvailableChannelCallback(this));
    }

    /**
     * Builds five items in a fixed display order: real name, shop, settlement card, merchant,
     * credit card. The first constructor argument is an id that does not follow that order (1, 3,
     * 4, 2, 5). Anyone reordering items must keep each id together with its status getter, label
     * and four icon resources. exitsAuth is dereferenced directly, so it must be non-null.
     */
    private List<AuthItem> buildAuthItems(ChannelAuthStatus exitsAuth) {
        List<AuthItem> list = new ArrayList<>();
        // 实名认证
        AuthItem realname = new AuthItem(Integer.valueOf(1), exitsAuth.getRealauth(), "实名认证",
                R.mipmap.icon_realname_not_apply, R.mipmap.icon_realname_pending_autdit,
                R.mipmap.icon_realname_auth_pass, R.mipmap.icon_realname_audit_fail);
        list.add(realname);
        // 店铺认证
        AuthItem shopAuth = new AuthItem(Integer.valueOf(3), exitsAuth.getShopauth(), "店铺认证",
                R.mipmap.icon_shop_not_apply, R.mipmap.icon_shop_pending_autdit,
                R.mipmap.icon_shop_auth_pass, R.mipmap.icon_shop_audit_fail);
        list.add(shopAuth);
        // 结算卡认证
        AuthItem debitCardAuth = new AuthItem(Integer.valueOf(4), exitsAuth.getBundCardauth(), "结算卡认证",
                R.mipmap.icon_debit_card_not_apply, R.mipmap.icon_debit_card_pending_autdit,
                R.mipmap.icon_debit_card_auth_pass, R.mipmap.icon_debit_card_fail);
        list.add(debitCardAuth);
        // 商家认证
        AuthItem merchantAuth = new AuthItem(Integer.valueOf(2), exitsAuth.getMerchantauth(), "商家认证",
                R.mipmap.icon_merchant_not_apply, R.mipmap.icon_merchant_pending_autdit,
                R.mipmap.icon_merchant_pass, R.mipmap.icon_merchant_audit_fail);
        list.add(merchantAuth);
        // 信用卡认证
        AuthItem creditCardAuth = new AuthItem(Integer.valueOf(5), exitsAuth.getQuickCardauth(), "信用卡认证",
                R.mipmap.icon_credit_card_not_apply, R.mipmap.icon_credit_card_pending_autdit,
                R.mipmap.icon_credit_card_auth_pass, R.mipmap.icon_credit_card_fail);
        list.add(creditCardAuth);
        // The list always holds exactly five items, whatever status values they carry.
        return list;
    }
}
