/*
 * Issues list requests for DraranexListView through AbstractRequestBuilder. Both fetch and search
 * post the user id to the same URL and expect a ResponseArray of DraranexListInfo. Each one hands
 * its own callback instance, which pulls the view and LoadingView back out through the static
 * getters here.
 */
package app.draranex.request;

import app.draranex.view.DraranexListView;
import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.DraranexListInfo;
import com.jallalix.net.common.ApiParams;

public class DraranexListRequest extends AbstractRequestBuilder<DraranexListView> {

  public DraranexListRequest(
          Object tag,
          LoadingView loadingView, DraranexListView view) {
    super(tag, loadingView,view);
  }

  /**
   * The callbacks cast this to DraranexListView, so the view field must hold one.
   */
  public static Object getView(DraranexListRequest request) {
    return request.view;
  }

  /**
   * Also returned by getTokenView, so errors and token expiry both land on the same LoadingView.
   */
  public static LoadingView getMessageView(DraranexListRequest request) {
    return request.loadingView;
  }

  public static LoadingView getTokenView(DraranexListRequest request) {
    return request.loadingView;
  }

  public static Object getSearchView(DraranexListRequest request) {
    return request.view;
  }

  /**
   * This and the other message and token getters all return loadingView.
   */
  public static LoadingView getSearchMessageView(DraranexListRequest request) {
    return request.loadingView;
  }

  public static LoadingView getSearchTokenView(DraranexListRequest request) {
    return request.loadingView;
  }

  /**
   * Each call builds a fresh request, and results arrive asynchronously in DraranexListCallback.
   */
  public void fetchDraranexList(Long uid) {
    ApiParams apiParams = new ApiParams();
    // String concatenation turns a null uid into the text "null" instead of throwing.
    apiParams.put("userId", "" + uid);
    createRequest()
            .setUrl(ApiUrl.draranexListUrl())
            .setParams(apiParams)
            .setDataTypes(ResponseArray.class, DraranexListInfo.class)
            .build()
            .execute(new DraranexListCallback(this));
  }

  /**
   * Uses the same URL as fetchDraranexList and differs only by the "key" parameter.
   */
  public void searchDraranexList(Long uid, String key) {
    // Results go to DraranexListSearchCallback, which reads the view through the search getters.
    ApiParams apiParams = new ApiParams();
    apiParams.put("userId", "" + uid);
    apiParams.put("key", key);
    createRequest()
            .setUrl(ApiUrl.draranexListUrl())
            .setParams(apiParams)
            .setDataTypes(ResponseArray.class, DraranexListInfo.class)
            .build()
            .execute(new DraranexListSearchCallback(this));
  }
}
