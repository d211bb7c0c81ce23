/*
 * Sends one page request for the custom advert list and routes the reply through
 * CustomAdvertListCallback, which reaches this object's view and loading view through the static
 * accessors.
 */
package app.advert.request;

import app.ui.gallery.AbstractRequestBuilder;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.AdvertInfo;
import com.jallalix.net.common.ApiParams;

import app.net.callback2.LoadingView;

public class CustomAdvertListRequest extends AbstractRequestBuilder<app.auth.callback.AdvertListCallback> {

    public CustomAdvertListRequest(Object tag, LoadingView loadingView, app.auth.callback.AdvertListCallback view) {
        super(tag, loadingView, view);
    }

    /**
     * Accessors used by CustomAdvertListCallback.
     */
    public static Object getView(CustomAdvertListRequest r) { return r.view; }
    public static LoadingView getLoadingView(CustomAdvertListRequest r) { return r.loadingView; }

    public void requestCustomAdvertList(int location, int pageNo, int pageSize, int type) {
        ApiParams params = new ApiParams();
        params.put("pageSize", pageSize);
        // The location argument is sent under the key code and type under the key location;
        // callers must follow the parameter order, not the key names.
        params.put("code", location);
        params.put("pageNo", pageNo);
        params.put("location", type);

        // Only the URL differs from the plain advert-list request; the reply is parsed as the same
        // ResponseArray of AdvertInfo.
        createRequest()
                .setUrl(ApiUrl.customAdvertList())
                .setParams(params)
                .setDataTypes(ResponseArray.class, AdvertInfo.class)
                .build()
                .execute(new CustomAdvertListCallback(this));
    }
}
