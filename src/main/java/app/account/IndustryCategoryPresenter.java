/*
 * Fetches the list of industry categories. loadIndustryCategories posts an empty parameter set to
 * the category URL. IndustryCategoryCallback reads the view through getView to deliver the
 * IndustryCategory list; failures reach neither the view nor any loading view.
 */
package app.account;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.IndustryCategory;
import com.jallalix.net.common.ApiParams;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;
import app.callback.IndustryCategoryListener;

public class IndustryCategoryPresenter extends AbstractRequestBuilder<IndustryCategoryListener> {

    public IndustryCategoryPresenter(Object tag, LoadingView loadingView, IndustryCategoryListener view) {
        super(tag, loadingView, view);
    }

    /**
     * This is the only accessor and is used by IndustryCategoryCallback; there is no loading-view
     * getter, since no message or loading is ever shown for this request.
     */
    public IndustryCategoryListener getView() {
        return view;
    }

    /**
     * Sends an empty parameter set and shows no loading. The view gets the categories only through
     * IndustryCategoryCallback on success.
     */
    public void loadIndustryCategories() {
        ApiParams params = new ApiParams();

        createRequest()
                .url(ApiUrl.industryCategory())
                .params(params)
                .responseType(ResponseArray.class, IndustryCategory.class)
                .build()
                .enqueue(new IndustryCategoryCallback(this));
    }
}
