/*
 * Fetches a user's promoter info from the gateway method user.promoter.info in three variants.
 * Each variant opens the loading indicator first and sends its reply to its own callback class:
 * PromoterInfoCallback, PromoterInfoTypeCallback or PromoterInfoBranchCallback. Those three
 * callbacks share one behaviour: close the indicator, then hand PromoterOpenInfo to the view, or
 * close it with the error message. The static getters exist so those callbacks can reach the
 * inherited loading view and view.
 */
package app.generalize.presenter;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.PromoterOpenInfo;
import com.jallalix.net.common.ApiParams;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;
import promoter.result.PromoterOpenInfoCallback;

public class PromoterOpenPresenter extends AbstractRequestBuilder<PromoterOpenInfoCallback> {
    public PromoterOpenPresenter(Object tag, LoadingView loadingView, PromoterOpenInfoCallback view) {
        super(tag, loadingView, view);
    }

    // Lets the callbacks of this package reach the inherited loading view.
    public static LoadingView getLoadingView(PromoterOpenPresenter presenter) {
        return presenter.loadingView;
    }

    // Lets the callbacks of this package reach the inherited view.
    public static PromoterOpenInfoCallback getView(PromoterOpenPresenter presenter) {
        return presenter.view;
    }

    /**
     * Sends only method, version and userId, with no type. The reply goes to PromoterInfoCallback,
     * which closes the indicator opened here.
     */
    public void loadPromoterInfo(Long userId) {
        loadingView.showLoading(null);
        ApiParams apiParams = new ApiParams();
        apiParams.put("method", "user.promoter.info");
        apiParams.put("version", "1.0.2");
        apiParams.put("userId", userId);
        createRequest().url(ApiUrl.gateway()).params(apiParams)
                .resultType(ResponseObject.class, PromoterOpenInfo.class).build()
                .execute(new PromoterInfoCallback(this));
    }

    /**
     * Same request as loadPromoterInfo plus a type parameter, sent as given with no check of its
     * value. The reply is handled by PromoterInfoTypeCallback.
     */
    public void loadPromoterInfoWithType(Long userId, int type) {
        loadingView.showLoading(null);
        ApiParams apiParams = new ApiParams();
        apiParams.put("method", "user.promoter.info");
        apiParams.put("version", "1.0.2");
        apiParams.put("type", type);
        apiParams.put("userId", userId);
        createRequest().url(ApiUrl.gateway()).params(apiParams)
                .resultType(ResponseObject.class, PromoterOpenInfo.class).build()
                .execute(new PromoterInfoTypeCallback(this));
    }

    /**
     * The indicator is opened before the type is examined, so it shows for every type, and
     * PromoterInfoBranchCallback closes it.
     */
    public void loadPromoterInfoByType(Long userId, int type) {
        loadingView.showLoading(null);
        ApiParams apiParams = new ApiParams();
        // Types 4, 5 and 6 each put the same four parameters. For type 5, for example, it sends
        // method user.promoter.info, version 1.0.2, type 5 and userId. Any other type puts
        // nothing, and the request below is still sent with empty apiParams.
        switch (type) {
            case 4:
                apiParams.put("method", "user.promoter.info");
                apiParams.put("version", "1.0.2");
                apiParams.put("type", type);
                apiParams.put("userId", userId);
                break;
            case 5:
                apiParams.put("method", "user.promoter.info");
                apiParams.put("version", "1.0.2");
                apiParams.put("type", type);
                apiParams.put("userId", userId);
                break;
            case 6:
                apiParams.put("method", "user.promoter.info");
                apiParams.put("version", "1.0.2");
                apiParams.put("type", type);
                apiParams.put("userId", userId);
                break;
        }
        createRequest().url(ApiUrl.gateway()).params(apiParams)
                .resultType(ResponseObject.class, PromoterOpenInfo.class).build()
                .execute(new PromoterInfoBranchCallback(this));
    }
}
