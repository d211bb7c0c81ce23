/*
 * When a pull-to-refresh starts, reloads the share list for the logged-in user through the
 * fragment's ShareIndexPresenter.
 */
package index.listener;

import com.jallalix.me.application.App;
import com.jallalix.me.module.index.fragment.ShareFragment;

import app.ui.refresh.RefreshStartListener;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ShareRefreshListener implements RefreshStartListener
{
	public final ShareFragment fragment;

	public ShareRefreshListener(ShareFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onPullStart(PtrFrameLayout frame)
	{
		// With nobody logged in there is no id to send, so the refresh indicator is closed at once
		// instead of waiting for a response that will never come.
		if (App.getInstance().getLoginInfo() == null) {
			frame.refreshComplete();
			return;
		}
		fragment.shareIndexPresenter.loadShareList(App.getInstance().getLoginInfo().getId());
	}
}
