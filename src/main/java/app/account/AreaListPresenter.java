/*
 * Sends the area list request with no parameters, expecting a ResponseArray of AreaInfo. It
 * exposes its view so AreaListCallback can deliver the list. No loading indicator is shown or
 * closed anywhere on this path.
 */
package app.account;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.AreaInfo;
import com.jallalix.net.common.ApiParams;

import app.callback.AreaInfoListener;
import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

public class AreaListPresenter extends AbstractRequestBuilder<AreaInfoListener> {
    public AreaListPresenter(Object tag, LoadingView loadingView, AreaInfoListener view) {
        super(tag, loadingView, view);
    }

    /**
     * This static accessor lets AreaListCallback reach the protected view field. It returns
     * Object, so callers cast it to AreaInfoListener.
     */
    public static Object getView(AreaListPresenter presenter) {
        return presenter.view;
    }

    /**
     * 加载省市区列表
     * */
    public void loadAreaList() {
        ApiParams params = new ApiParams();
        // Sends an empty parameter set; the view hears back only on success.
        createRequest().url(ApiUrl.areaList()).params(params).responseType(ResponseArray.class, AreaInfo.class).build().execute(new AreaListCallback(this));
    }

}
