/*
 * Checks the feedback text, shows a loading indicator and posts the user id and text to the
 * feedback URL. FeedbackCallback later closes the indicator and reports the outcome through this
 * presenter's accessors.
 */
package app.mine.presenter;

import android.text.TextUtils;

import app.user.callback.FeedBackCallback;
import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.BaseData;
import com.jallalix.net.common.ApiParams;

/**
 * Both LoadingView accessors return the same loadingView field. getView returns the callback
 * given at construction.
 */
public class FeedbackPresenter extends AbstractRequestBuilder<FeedBackCallback> {

    public FeedbackPresenter(Object tag, LoadingView loadingView, FeedBackCallback view) {
        super(tag, loadingView, view);
    }

    // Accessors used by FeedbackCallback
    public LoadingView getLoadingView() {
        return loadingView;
    }

    public FeedBackCallback getView() {
        return view;
    }

    public LoadingView getErrorView() {
        return loadingView;
    }

    public void submitFeedback(Long userId, String content) {

        // TextUtils.isEmpty is true for both null and "". Either one shows the prompt and returns
        // before any indicator is shown or any request is built.
        if (TextUtils.isEmpty(content)) {
            loadingView.showMessage("请输入反馈内容");
            return;
        }

        // FeedbackCallback closes this indicator in both onSuccess and onError.
        loadingView.showLoading(null);
        ApiParams params = new ApiParams();
        params.put("userId", userId);
        params.put("backContent", content);
        // The reply is parsed as plain BaseData, matching FeedbackCallback's type argument, since
        // success needs no payload here.
        createRequest().url(ApiUrl.feedback()).params(params).responseClass(BaseData.class).build().execute(new FeedbackCallback(this));
    }
}
