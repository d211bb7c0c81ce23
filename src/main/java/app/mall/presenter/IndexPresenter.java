/*
 * Sends the requests that fill the index screen and routes each response to a callback that
 * updates the IndexView. loadIndexData goes to the gateway through the request builder inherited
 * from AbstractRequestBuilder. Sign-in state, messages, news, scenery and paged news are posted
 * directly with OkGo, tagged with this presenter, and their callbacks parse the raw JSON strings
 * themselves. The static accessors let those callbacks reach the view and loadingView fields set
 * by the constructor.
 */
package app.mall.presenter;

import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.IndexData;
import com.jallalix.net.common.ApiParams;

import com.lzy.okgo.OkGo;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;
import app.mall.view.IndexView;

public class IndexPresenter extends AbstractRequestBuilder<IndexView> {
    public IndexPresenter(Object tag, LoadingView loadingView, IndexView view) {
        super(tag, loadingView, view);
    }

    // Accessors for the callback classes
    public static Object getView(IndexPresenter presenter) {
        // Each Object accessor in this class returns this same view field, and both LoadingView
        // accessors return loadingView; callers cast the Object result to IndexView.
        return presenter.view;
    }

    public static LoadingView getMessageView(IndexPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getSessionView(IndexPresenter presenter) {
        return presenter.loadingView;
    }

    public static Object getNewsView(IndexPresenter presenter) {
        return presenter.view;
    }

    public static Object getNewsEmptyView(IndexPresenter presenter) {
        return presenter.view;
    }

    public static Object getNewsPageView(IndexPresenter presenter) {
        return presenter.view;
    }

    public static Object getSceneryView(IndexPresenter presenter) {
        return presenter.view;
    }

    public static Object getSigninView(IndexPresenter presenter) {
        return presenter.view;
    }

    public static Object getMessageListView(IndexPresenter presenter) {
        return presenter.view;
    }

    /**
     * The gateway picks the operation from the method and version entries, and userId goes along
     * with them. responseType makes the builder parse the body as a ResponseObject wrapping
     * IndexData, which IndexDataCallback then unwraps.
     */
    public void loadIndexData(Long userId) {
        ApiParams apiParams = new ApiParams();
        apiParams.put("method", "mydj.index.info.query");
        apiParams.put("version", "1.0.2");
        apiParams.put("userId", userId);
        createRequest()
                .url(ApiUrl.gateway())
                .params(apiParams)
                .responseType(ResponseObject.class, IndexData.class)
                .build().execute(new IndexDataCallback(this));
    }

    public void loadSignState() {
        // With no logged-in user the method returns before any request, so getId below is never
        // read from a null login.
        if (App.getInstance().getLoginInfo() == null)
            return;
        OkGo.post(ApiUrl.baseShopUrl() + "api/home/GetAuthenticationOrSigned").tag(this)
                .params("userId", App.getInstance().getLoginInfo().getId().longValue()).execute(new SigninCallback(this));
    }

    public void loadMessages() {
        // This request sends a fixed JSON body rather than form parameters, and
        // MessageListCallback handles the reply.
        OkGo.post(ApiUrl.baseUrl() + "app/message/messageList.htm")
                .tag(this)
                .upJson("{\"type\":4}")
                .execute(new MessageListCallback(this));
    }

    public void loadNews() {
        // Both paging values are sent as empty strings, unlike loadNewsPage, which sends numbers.
        // NewsCallback forwards an empty result to the view as null.
        OkGo.post(ApiUrl.baseShopUrl() + "api/home/GetQLNewsList").tag(this)
                .params("pageindex", "")
                .params("pagesize", "")
                .execute(new NewsCallback(this));
    }

    public void loadScenery() {
        OkGo.post(ApiUrl.baseShopUrl() + "api/home/GetQLSceneryList").tag(this)
                .params("pageindex", "")
                .params("pagesize", "")
                .execute(new SceneryCallback(this));
    }

    public void loadNewsPage(int page) {
        // For example, loadNewsPage(3) posts pageindex=3, pagesize=10 and type=2. The page number
        // is also handed to the callback for its log line.
        OkGo.post(ApiUrl.baseShopUrl() + "api/home/GetQLNewsList").tag(this)
                .params("pageindex", page)
                .params("pagesize", 10)
                .params("type", "2")
                .execute(new NewsPageCallback(this, page));
    }
}
