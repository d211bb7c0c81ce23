/*
 * Builds and sends the disc list request, and hands its outcome to DiscListCallback. The request
 * carries an empty parameter set and expects an array of DiscListData. The callback reads this
 * presenter's view and loading view through the two static accessors.
 */
package app.lottery.presenter;

import app.lottery.view.DiscListView;
import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.news.DiscListData;
import com.jallalix.net.common.ApiParams;

public class DiscListPresenter extends AbstractRequestBuilder<DiscListView> {

    public DiscListPresenter(Object tag, LoadingView loadingView, DiscListView view) {
        super(tag, loadingView, view);
    }

    /**
     * Static accessors used by DiscListCallback.
     */
    public static Object getView(DiscListPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getLoadingView(DiscListPresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * Each call builds a new request and a new callback bound to this presenter.
     */
    public void loadDiscList() {
        ApiParams params = new ApiParams();

        createRequest()
                .url(ApiUrl.discNewList())
                .params(params)
                .responseType(ResponseArray.class, DiscListData.class)
                .build()
                .execute(new DiscListCallback(this));

    }
}
