/*
 * Requests a phone top-up with the user, number, type, area and amount, all passed as strings. The
 * reply goes to PhoneChargeCallback, which forwards the resulting order number.
 */
package app.mall.presenter2;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.EasDatas;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;

import app.base.request.RequestHolder;
import app.core.module.shop.mall.listener.EasListener;
import app.net.callback2.LoadingView;

/**
 * 手机充值
 */

public class PhoneChargePresenter extends RequestHolder<EasListener> {
    public PhoneChargePresenter(Object tag, LoadingView loadingView, EasListener view) {
        super(tag, loadingView, view);
    }

    public static Object getView(PhoneChargePresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getLoadingView(PhoneChargePresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * The caller supplies the user id; this method does not read the login info as other
     * presenters do.
     */
    public void chargePhone(String uerid,String phone,String type,String area,String amont){
        ApiParams apiParams = new ApiParams();
        apiParams.put("userid",uerid);
        apiParams.put("phone",phone);
        apiParams.put("type",type);
        apiParams.put("area",area);
        apiParams.put("amont",amont);
        // A post header is added, and no loading indicator is shown.
        newRequest().url(ApiUrl.phonecharge()).headers(new HttpHeader().with("post", "post"))
                .params(apiParams).responseType(ResponseObjectSet.class, EasDatas.class).build().execute(new PhoneChargeCallback(this));
    }
}
