/*
 * Sends an order submission with address, remark, deduction, check and coupon fields plus the
 * logged-in user's id, shows a loading message, and hands the reply to AddOrderCallback. The
 * static getters let that callback reach the inherited view and loading view.
 */
package app.mall.presenter2;

import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.AddOrderDatas;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;

import app.base.request.RequestHolder;
import app.core.module.shop.mall.listener.AddOrderListener;
import app.net.callback2.LoadingView;

/**
 * 提交订单
 */

public class AddOrderPresenter extends RequestHolder<AddOrderListener> {
    /**
     * The loading view passed here shows and hides loading for submitOrder and its callback.
     */
    public AddOrderPresenter(Object tag, LoadingView loadingView, AddOrderListener view) {
        super(tag, loadingView, view);
    }

    public static LoadingView getLoadingView(AddOrderPresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * Returns the listener as Object; AddOrderCallback casts it to AddOrderListener, the type this
     * presenter's constructor accepts.
     */
    public static Object getView(AddOrderPresenter presenter) {
        return presenter.view;
    }

    public void submitOrder(String order,int addressid,String jm,boolean IsDeduction,int CheckInfo,String UserCouponId,boolean flag){
        ApiParams params = new ApiParams();
        params.put("order",order);
        // Needs a logged-in user, because getLoginInfo() is dereferenced with no check here,
        // unlike SignPresenter, which returns early.
        params.put("userid",""+App.getInstance().getLoginInfo().getId());
        // Numeric and boolean inputs are sent as text, so addressid 12 becomes "12" and true
        // becomes "true".
        params.put("addressid",""+addressid+"");
        params.put("remark",jm);
        params.put("IsDeduction",""+IsDeduction+"");
        params.put("CheckInfo",CheckInfo);
        params.put("UserCouponId",UserCouponId);
        params.put("IsDeduction",flag);
        // The loading opened here is closed in AddOrderCallback on both success and error.
        loadingView.showLoading("加载中");
        newRequest().url(ApiUrl.getOrderId()).headers(new HttpHeader().with("post", "post"))
                .params(params).responseType(ResponseObjectSet.class,AddOrderDatas.class)
                .build().execute(new AddOrderCallback(this));
    }
}
