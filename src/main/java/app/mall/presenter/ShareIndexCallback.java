/*
 * Delivers the share-list response to ShareIndexPresenter's views. On success the ImageTextInfo
 * list inside the ResponseArray is logged and then passed to ShareIndexView.resultShareIndexData.
 * Errors show their message through the LoadingView, and an invalid token calls tokenInvalid on
 * that same LoadingView.
 */
package app.mall.presenter;

import android.util.Log;

import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.ImageTextInfo;

import java.util.List;

import app.net.callback2.BaseCallback;
import app.net.callback2.LoadingView;
import app.mall.view.ShareIndexView;

public class ShareIndexCallback extends BaseCallback<ResponseArray<ImageTextInfo>>
{
	public final ShareIndexPresenter presenter;

	public ShareIndexCallback(ShareIndexPresenter presenter)
	{
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(ResponseArray<ImageTextInfo> responseArray)
	{
		// The cast requires the presenter to have been built with a ShareIndexView.
		ShareIndexView view = (ShareIndexView) ShareIndexPresenter.getView(presenter);
		List<ImageTextInfo> imageTextInfos = responseArray.getData();
		// A null data list is logged as "null" and still passed to the view.
		Log.i("ghhg7777h",String.valueOf(imageTextInfos));
		view.resultShareIndexData(imageTextInfos);
	}

	@Override
	public void onError(String message, Integer status)
	{
		LoadingView view = ShareIndexPresenter.getMessageView(presenter);
		view.showMessage(message);
	}

	@Override
	public void onTokenInvalid()
	{
		LoadingView view = ShareIndexPresenter.getSessionView(presenter);
		view.tokenInvalid();
	}
}
