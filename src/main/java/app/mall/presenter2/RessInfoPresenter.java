/*
 * Fetches the details of one address by id, parsed as a single RessInfoDatas object rather than a
 * list, and passed on by RessInfoCallback.
 */
package app.mall.presenter2;

import app.net.callback2.LoadingView;
import app.base.request.RequestHolder;
import app.core.module.shop.mall.listener.RessInfoListener;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.RessInfoDatas;

public class RessInfoPresenter extends RequestHolder<RessInfoListener> {
    public RessInfoPresenter(Object tag, LoadingView loadingView, RessInfoListener view) {
        super(tag, loadingView, view);
    }

    public void loadRessInfo(int addressId) {
        // For address 15 the URL ends in ?addressId=15; no params map or headers are set.
        newRequest().setUrl(ApiUrl.ressInfo() + "?addressId=" + addressId + "")
                .setDataTypes(ResponseObjectSet.class, RessInfoDatas.class)
                .build().execute(new RessInfoCallback(this));
    }
}
