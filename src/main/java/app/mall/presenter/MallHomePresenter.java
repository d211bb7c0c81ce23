/*
 * Loads the mall home columns for the logged-in user through the request holder inherited from
 * RequestHolder. The parsed result goes to MallHomeCallback, which reads view and loadingView
 * through the static accessors below.
 */
package app.mall.presenter;

import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.ColumnDatas;

import app.net.callback2.LoadingView;
import app.base.request.RequestHolder;
import app.mall.view.MallHomeView;

public class MallHomePresenter extends RequestHolder<MallHomeView>
{
	public MallHomePresenter(Object tag, LoadingView loadingView, MallHomeView view)
	{
		super(tag, loadingView, view);
	}

	// Accessors for the callback classes
	public static Object getView(MallHomePresenter presenter)
	{
		return presenter.view;
	}

	public static LoadingView getMessageView(MallHomePresenter presenter)
	{
		return presenter.loadingView;
	}

	public static LoadingView getSessionView(MallHomePresenter presenter)
	{
		return presenter.loadingView;
	}

	public void loadMallHome()
	{
		// Callers must ensure a user is logged in, because getLoginInfo() is dereferenced without
		// a check; its id becomes the userid query value in the URL.
		newRequest().url(ApiUrl.getInformation()+"?userid="+ App.getInstance().getLoginInfo().getId())
				.responseType(ResponseObjectSet.class,ColumnDatas.class)
				.build()
				.execute(new MallHomeCallback(this));
	}

}
