/*
 * Asks the server to make one of the user's bound cards the default, showing a loading indicator
 * with no text while SetDefaultDebitCardCallback waits for the answer.
 */
package app.bankcard.auth;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.BaseData;
import com.jallalix.net.common.ApiParams;

import app.bankcard.view.DebitCardDefaultView;
import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

/**
 * 设置默认借记卡业务层.
 */
public class SetDefaultDebitCardPresenter extends AbstractRequestBuilder<DebitCardDefaultView> {
    public SetDefaultDebitCardPresenter(Object tag, LoadingView loadingView, DebitCardDefaultView view) {
        super(tag, loadingView, view);
    }

    /**
     * Neither id is checked; both are sent as given, under userId and bundCardId.
     */
    public void setDefaultDebitCard(Long userId, Long bundCardId){
        loadingView.showLoading(null);
        ApiParams params=new ApiParams();
        params.put("userId",userId);
        params.put("bundCardId",bundCardId);
        createRequest().url(ApiUrl.setDefaultDebitCard()).params(params).responseClass(BaseData.class).build().execute(new SetDefaultDebitCardCallback(this));
    }
}
