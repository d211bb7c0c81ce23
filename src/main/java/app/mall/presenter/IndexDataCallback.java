/*
 * Hands the result of the index-data gateway request to the presenter's views. On success the
 * IndexData payload is unwrapped from its ResponseObject and passed to IndexView. An error message
 * and an invalid token both go to the presenter's LoadingView.
 */
package app.mall.presenter;

import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.IndexData;

import app.net.callback2.BaseCallback;
import app.net.callback2.LoadingView;
import app.mall.view.IndexView;

public class IndexDataCallback extends BaseCallback<ResponseObject<IndexData>>
{
	public final IndexPresenter presenter;

	public IndexDataCallback(IndexPresenter presenter)
	{
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(ResponseObject<IndexData> responseObject)
	{
		// The cast relies on the presenter having been built with an IndexView.
		IndexView view = (IndexView) IndexPresenter.getView(presenter);
		view.resultIndexData(responseObject.getData());
	}

	@Override
	public void onError(String message, Integer status)
	{
		LoadingView view = IndexPresenter.getMessageView(presenter);
		view.showMessage(message);
	}

	@Override
	public void onTokenInvalid()
	{
		LoadingView view = IndexPresenter.getSessionView(presenter);
		view.tokenInvalid();
	}
}
