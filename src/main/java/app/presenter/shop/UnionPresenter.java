/*
 * Loads the unions for one user id through AbstractRequestBuilder's createRequest and hands the
 * reply to a new UnionCallback.
 */
package app.presenter.shop;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.pairmodel.UnionsData;
import com.jallalix.net.common.ApiParams;

import app.ui.gallery.AbstractRequestBuilder;
import data.callback.UnionsDataCallback;
import app.net.callback2.LoadingView;

/**
 * Uses AbstractRequestBuilder, whose view field getView returns and whose loadingView field
 * serves as the LoadingView.
 */
public class UnionPresenter extends AbstractRequestBuilder<UnionsDataCallback> {
    public UnionPresenter(Object tag, LoadingView loadingView, UnionsDataCallback view) {
        super(tag, loadingView, view);
    }

    public static Object getView(UnionPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getMessageView(UnionPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(UnionPresenter presenter) {
        return presenter.loadingView;
    }

    public void loadUnions(Long id) {
        ApiParams params = new ApiParams();
        // The id is put into the params as a Long, and the URL below carries it again.
        params.put("userId", id);
        // Unlike the other loaders here, this URL adds its own "?", so id 8 gives
        // ApiUrl.unionList() followed by ?userId=8. A null id becomes the text null in the URL,
        // and no loading indicator is shown.
        createRequest().url(ApiUrl.unionList() + "?userId=" + id).params(params).responseType(ResponseArray.class, UnionsData.class).build(

        ).execute(new UnionCallback(this));
    }

}
