/*
 * Sends one page request for the advert list and routes the reply through AdvertListCallback,
 * which reaches this object's view and loading view through the static accessors below.
 */
package app.advert.request;

import app.ui.gallery.AbstractRequestBuilder;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.AdvertInfo;
import com.jallalix.net.common.ApiParams;

import app.net.callback2.LoadingView;

public class AdvertListRequest extends AbstractRequestBuilder<app.auth.callback.AdvertListCallback> {

    public AdvertListRequest(Object tag, LoadingView loadingView, app.auth.callback.AdvertListCallback view) {
        super(tag, loadingView, view);
    }

    /**
     * Accessors used by AdvertListCallback.
     */
    public static Object getView(AdvertListRequest r) { return r.view; }
    public static LoadingView getLoadingView(AdvertListRequest r) { return r.loadingView; }

    /**
     * Each call sends a single page request. Results arrive through AdvertListCallback, which
     * reports to the view or the loading view.
     */
    public void requestAdvertList(int location, int pageNo, int pageSize, int type) {
        ApiParams params = new ApiParams();
        // The location argument goes out under the key code and type under the key location, so
        // callers must follow the parameter order, not the key names.
        params.put("pageSize", pageSize);
        params.put("code", location);
        params.put("pageNo", pageNo);
        params.put("location", type);

        // No loading indicator is shown before sending; a failure appears only as a message on the
        // loading view.
        createRequest()
                .setUrl(ApiUrl.advertList())
                .setParams(params)
                .setDataTypes(ResponseArray.class, AdvertInfo.class)
                .build()
                .execute(new AdvertListCallback(this));
    }
}
