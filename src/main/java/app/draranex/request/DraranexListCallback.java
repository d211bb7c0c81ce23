/*
 * Routes the plain list fetch's response. Data goes to the DraranexListView, errors show as a
 * message, and token expiry goes to the LoadingView.
 */
package app.draranex.request;

import app.draranex.view.DraranexListView;
import app.net.callback2.BaseCallback;

import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.DraranexListInfo;

/**
 * DraranexListCallback回调
 */

public class DraranexListCallback extends BaseCallback<ResponseArray<DraranexListInfo>> {
  public final DraranexListRequest request;

  public DraranexListCallback(DraranexListRequest request) {
    this.request = request;
  }

  /**
   * Only the data part of the ResponseArray is passed on to the view.
   */
  @Override
  public void onSuccess(ResponseArray<DraranexListInfo> result) {
    ((DraranexListView) DraranexListRequest.getView(request)).DraranexListData(result.getData());
  }

  /**
   * The HTTP code is not used; only the message reaches the LoadingView.
   */
  @Override
  public void onError(String message, Integer httpCode) {
    DraranexListRequest.getMessageView(request).showMessage(message);
  }

  @Override
  public void onTokenInvalid() {
    DraranexListRequest.getTokenView(request).tokenInvalid();
  }
}
