/*
 * Requests one page of a user's referee list from the gateway method share.refferee.list, filtered
 * by level and optionally by userName, and routes the reply to ProfitListCallback. The method name
 * and version travel as parameters to ApiUrl.gateway(). No loading indicator is shown before
 * sending.
 */
package app.generalize.presenter;

import android.text.TextUtils;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.ProfitInfo;
import com.jallalix.net.common.ApiParams;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;
import promoter.result.ProfitCallback;

public class ProfitListPresenter extends AbstractRequestBuilder<ProfitCallback> {

    public ProfitListPresenter(Object tag, LoadingView loadingView, ProfitCallback view) {
        super(tag, loadingView, view);
    }

    // Lets the callback of this package reach the inherited view.
    public static ProfitCallback getView(ProfitListPresenter presenter) {
        return presenter.view;
    }

    // Lets the callback of this package reach the inherited loading view.
    public static LoadingView getLoadingView(ProfitListPresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * level and pageNo are passed through unchecked, and pageSize is fixed at 15 per page.
     */
    public void loadProfitList(Long userId, String userName, String level, int pageNo) {
        ApiParams apiParams = new ApiParams();
        apiParams.put("method", "share.refferee.list");
        apiParams.put("version", "1.0.2");
        apiParams.put("userId", userId);
        // TextUtils.isEmpty is true for both null and a zero-length name, so either one is put as
        // null. A name such as "ab" is sent unchanged.
        apiParams.put("userName", TextUtils.isEmpty(userName) ? null : userName);
        apiParams.put("level", level);
        apiParams.put("pageNo", pageNo);
        apiParams.put("pageSize", 15);
        createRequest().url(ApiUrl.gateway()).params(apiParams)
                .resultType(ResponseArray.class, ProfitInfo.class).build()
                .execute(new ProfitListCallback(this));
    }
}
