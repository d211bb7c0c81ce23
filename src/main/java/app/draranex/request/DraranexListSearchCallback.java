/*
 * Routes search responses from DraranexListRequest to the view, and errors and token expiry to its
 * LoadingView.
 */
package app.draranex.request;

import app.draranex.view.DraranexListView;
import app.net.callback2.BaseCallback;

import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.DraranexListInfo;

/**
 * DraranexListSearchCallback回调
 */

public class DraranexListSearchCallback extends BaseCallback<ResponseArray<DraranexListInfo>> {
  public final DraranexListRequest request;

  public DraranexListSearchCallback(DraranexListRequest request) {
    this.request = request;
  }

  /**
   * Search results go to the same DraranexListData method a plain fetch uses.
   */
  @Override
  public void onSuccess(ResponseArray<DraranexListInfo> result) {
    ((DraranexListView) DraranexListRequest.getSearchView(request)).DraranexListData(result.getData());
  }

  /**
   * The HTTP code is ignored; the message goes to the LoadingView that getSearchMessageView
   * returns.
   */
  @Override
  public void onError(String message, Integer httpCode) {
    DraranexListRequest.getSearchMessageView(request).showMessage(message);
  }

  /**
   * Token expiry goes to the same LoadingView as errors.
   */
  @Override
  public void onTokenInvalid() {
    DraranexListRequest.getSearchTokenView(request).tokenInvalid();
  }
}
