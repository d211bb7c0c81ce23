/*
 * Requests cargo details for an order, showing the loading view first so that CargoCallback can
 * close it once the reply or an error arrives.
 */
package app.mall.presenter2;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;
import app.core.module.shop.mall.listener.CargalListener;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.pairmodel.Cargaldata;
import com.jallalix.net.common.ApiParams;

/**
 * This builds on AbstractRequestBuilder, so CargoCallback reaches the loading view through
 * loadingView and the listener through view.
 */
public class CargoPresenter extends AbstractRequestBuilder<CargalListener>{
    public CargoPresenter(Object tag, LoadingView loadingView, CargalListener view) {
        super(tag, loadingView, view);
    }
    public void loadCargo(String oid,String uId,String secretKey) {
        // Shown before the request is built; CargoCallback dismisses it in both onSuccess and
        // onError, so this call must come first.
        loadingView.showLoading(null);
        ApiParams dataMap = new ApiParams();
        dataMap.put("oId", oid);
        dataMap.put("userId", uId);
        dataMap.put("secretKey", secretKey);
        // The reply is parsed as a ResponseObject wrapping Cargaldata.
        createRequest().setUrl(ApiUrl.caregOrder()).setParams(dataMap)
                .setDataTypes(ResponseObject.class, Cargaldata.class)
                .build().execute(new CargoCallback(this));
    }
}
