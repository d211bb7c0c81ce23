/*
 * When a pull-to-refresh starts, clears the fragment's slideimgs list and then reloads the mall
 * home data through its MallHomePresenter.
 */
package index.listener;

import com.jallalix.me.module.index.fragment.UserBuyFragment;

import app.ui.refresh.RefreshStartListener;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class UserBuyRefreshListener implements RefreshStartListener
{
	public final UserBuyFragment fragment;

	public UserBuyRefreshListener(UserBuyFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onPullStart(PtrFrameLayout frame)
	{
		fragment.slideimgs.clear();
		fragment.getInforPresenter.loadMallHome();
	}
}
