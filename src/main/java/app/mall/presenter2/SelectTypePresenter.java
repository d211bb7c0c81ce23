/*
 * Posts the chosen pay type for an order, with both values in the params map and the
 * ("post","post") header pair, and lets SelectTypeCallback pass the parsed SelectTypeData to the
 * view.
 */
package app.mall.presenter2;

import app.net.callback2.LoadingView;
import app.base.request.RequestHolder;
import app.core.module.shop.mall.listener.SelectTypeListener;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.SelectTypeData;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;

public class SelectTypePresenter extends RequestHolder<SelectTypeListener> {
    public SelectTypePresenter(Object tag, LoadingView loadingView, SelectTypeListener view) {
        super(tag, loadingView, view);
    }

    public void selectType(String orderNo,int PayType) {
        ApiParams dataMap = new ApiParams();
        dataMap.put("OrderNo",orderNo);
        // PayType goes in as an int while OrderNo stays a string; the code sets no range on the
        // pay type value.
        dataMap.put("PayType",PayType);
        newRequest().setUrl(ApiUrl.selectsType())
                .setHeaders(new HttpHeader().with("post","post"))
                .setParams(dataMap)
                .setDataTypes(ResponseObjectSet.class, SelectTypeData.class)
                .build().execute(new SelectTypeCallback(this));
    }
}
