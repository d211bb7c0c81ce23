/*
 * Builds and sends the index request for one user and routes its reply to GeneralizeIndexCallback.
 * The tag, loading view and result view live in the AbstractRequestBuilder base. Static getters
 * expose the last two so that the callback class in this package can report back.
 */
package app.generalize.presenter;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.GeneralizeIndexData;
import com.jallalix.net.common.ApiParams;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

public class GeneralizeIndexPresenter extends AbstractRequestBuilder<promoter.result.GeneralizeIndexCallback> {

    public GeneralizeIndexPresenter(Object tag, LoadingView loadingView, promoter.result.GeneralizeIndexCallback view) {
        super(tag, loadingView, view);
    }

    // Lets the callback of this package reach the inherited view.
    public static promoter.result.GeneralizeIndexCallback getView(GeneralizeIndexPresenter presenter) {
        return presenter.view;
    }

    // Lets the callback of this package reach the inherited loading view.
    public static LoadingView getLoadingView(GeneralizeIndexPresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * Sends userId to ApiUrl.generalizeIndexData() and expects a ResponseObject wrapping
     * GeneralizeIndexData. No loading indicator is shown first, so the callback never has one to
     * dismiss.
     */
    public void loadGeneralizeIndex(Long userId) {
        ApiParams apiParams = new ApiParams();
        apiParams.put("userId", userId);
        createRequest().url(ApiUrl.generalizeIndexData()).params(apiParams)
                .resultType(ResponseObject.class, GeneralizeIndexData.class).build()
                .execute(new GeneralizeIndexCallback(this));
    }

}
