/*
 * Routes the mall-home response to MallHomePresenter's views. On success the ColumnDatas payload
 * inside the ResponseObjectSet goes to MallHomeView.mallhomeData. An error message is shown
 * through the LoadingView, and an invalid token triggers tokenInvalid on that same LoadingView.
 */
package app.mall.presenter;

import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.ColumnDatas;

import app.net.callback2.LoadingView;
import app.net.request.DataCallback;
import app.mall.view.MallHomeView;

public class MallHomeCallback extends DataCallback<ResponseObjectSet<ColumnDatas>>
{
	public final MallHomePresenter presenter;

	public MallHomeCallback(MallHomePresenter presenter)
	{
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(ResponseObjectSet<ColumnDatas> responseObjectSet)
	{
		MallHomeView view = (MallHomeView) MallHomePresenter.getView(presenter);
		view.mallhomeData(responseObjectSet.getData());
	}

	@Override
	public void onError(String message, Integer status)
	{
		LoadingView view = MallHomePresenter.getMessageView(presenter);
		view.showMessage(message);
	}

	@Override
	public void onTokenInvalid()
	{
		LoadingView view = MallHomePresenter.getSessionView(presenter);
		view.tokenInvalid();
	}
}
