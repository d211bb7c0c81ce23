/*
 * Requests a user's share list from the gateway and hands it to ShareIndexCallback, which reaches
 * the view and loadingView through the static accessors. The request follows the same pattern as
 * IndexPresenter.loadIndexData with a different method name.
 */
package app.mall.presenter;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.ImageTextInfo;
import com.jallalix.net.common.ApiParams;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;
import app.mall.view.ShareIndexView;

public class ShareIndexPresenter extends AbstractRequestBuilder<ShareIndexView>
{
	public ShareIndexPresenter(Object tag, LoadingView loadingView, ShareIndexView view)
	{
		super(tag, loadingView, view);
	}

	// Accessors for the callback classes
	public static Object getView(ShareIndexPresenter presenter)
	{
		// getView returns the view given to the constructor, while getMessageView and
		// getSessionView both return the same loadingView.
		return presenter.view;
	}

	public static LoadingView getMessageView(ShareIndexPresenter presenter)
	{
		return presenter.loadingView;
	}

	public static LoadingView getSessionView(ShareIndexPresenter presenter)
	{
		return presenter.loadingView;
	}

	public void loadShareList(Long userId)
	{
		ApiParams apiParams = new ApiParams();
		apiParams.put("method", "share.index.list");
		apiParams.put("version", "1.0.2");
		apiParams.put("userId", userId);
		// responseType makes the builder parse the body as a ResponseArray of ImageTextInfo, which
		// matches the generic type ShareIndexCallback expects.
		createRequest()
				.url(ApiUrl.gateway())
				.params(apiParams)
				.responseType(ResponseArray.class, ImageTextInfo.class)
				.build().execute(new ShareIndexCallback(this));
	}
}
