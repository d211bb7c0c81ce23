/*
 * Submits a product review made of product, commenting user, order number, text and star rating.
 * The reply goes to JudgeCallback, which passes the server's message to the JudgeListener. No
 * loading indicator is shown.
 */
package app.mall.presenter2;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;

import app.base.request.RequestHolder;
import app.core.module.shop.mall.listener.JudgeListener;
import app.net.callback2.LoadingView;

/**
 * 提交评价
 */

public class JudgePresenter extends RequestHolder<JudgeListener> {
    public JudgePresenter(Object tag, LoadingView loadingView, JudgeListener view) {
        super(tag, loadingView, view);
    }

    public static Object getView(JudgePresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getLoadingView(JudgePresenter presenter) {
        return presenter.loadingView;
    }

    public void submitJudge(int ProductId, Long CommentUserId, String OrderNo, String Comment, float StarLevel){
        ApiParams params = new ApiParams();
        params.put("ProductId",""+ProductId+"");
        // CommentUserId goes in as a Long object, while the numbers around it are sent as text.
        params.put("CommentUserId",CommentUserId);
        params.put("OrderNo",OrderNo);
        params.put("Comment",Comment);
        // StarLevel is sent as float text, so 4 becomes "4.0".
        params.put("StarLevel",""+StarLevel+"");
        newRequest().url(ApiUrl.judgeprod()).params(params).responseType(BaseDatamall.class).
                headers(new HttpHeader().with("post", "post")).build().execute(new JudgeCallback(this));
    }
}
